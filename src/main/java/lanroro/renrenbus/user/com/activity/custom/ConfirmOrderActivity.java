/*
 * Shows a customised bus order for final confirmation. The order draft (OrderDetail) and its
 * display data (OrderInfoBean) arrive as serialized intent extras, are drawn into the route, time,
 * stop-point, vehicle and fare views, and a price quote is requested from OrderPresenter2 as soon
 * as the screen opens. Choosing a travel-fund option in the bottom dialog or coming back from the
 * coupon screen changes orderDetail or the coupon fields and requests a new quote; the quote
 * callbacks then rewrite the pay amount and the fund and coupon rows. The pay button submits the
 * draft through placeOrder or confirmOrder, chosen by the static MainActivity.isOutbound flag,
 * which also picks the quote request. Submit callbacks either chain a seat-map request or open the
 * order detail screen and finish this and earlier booking screens, while a payment-password sheet
 * and its dialogs are driven by the password callbacks.
 */
package lanroro.renrenbus.user.com.activity.custom;

import lanroro.renrenbus.user.com.activity.order.pay.PayOrderSuccessActivity;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.bean.TieBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;
import lanroro.renrenbus.user.com.adapter.ConfirmOrderCarsSeatAdapter;
import lanroro.renrenbus.user.com.adapter.customized.ConfirmOrderPointAdapter;
import lanroro.renrenbus.user.com.adapter.customized.TravelFundBalanceAdapter;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.OrderInfoBean;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.bean.TravelFundBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.ComputerMarginView;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.OrderDetailView;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.contract.order.OrderPayDetailView;
import lanroro.renrenbus.user.com.presenter3.BankCardPresenter;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter2;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.view.PayPasswordView;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;
import lanroro.renrenbus.user.com.view.dialog.CustomSelectDialog;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity implements OrderPayDetailView, TokenCallback2, PayPwdInfoCallback, BindPhoneView, OrderDetailView, ComputerMarginView {
    /**
     * Arrow next to the "more" label; toggleCarsList swaps it between the down and up icons as the
     * vehicle list collapses or expands.
     */
    @BindView(R.id.iv_open)
    ImageView ivOpen;

    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;

    @BindView(R.id.tv_cost_content)
    TextView tvCostContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tap target for expanding the vehicle list; showOrderInfo makes it visible only when there
     * are more than two vehicle types.
     */
    @BindView(R.id.ll_open_view)
    LinearLayout llOpenView;
    @BindView(R.id.tv_is_open)
    TextView tvIsOpen;
    @BindView(R.id.lv_road_add_list_view)
    RecyclerView lvRoadAddListView;
    @BindView(R.id.tv_travel_contract_name)
    TextView tvTravelContract;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.iv_travel_back)
    ImageView ivTravelBack;
    @BindView(R.id.tv_travel_fund_price)
    TextView tvTravelFundPrice;
    /**
     * Displays the amount to pay. The coupon entry parses this text with Double.parseDouble, so it
     * has to hold a plain number by then or the tap throws NumberFormatException.
     */
    @BindView(R.id.tv_advance_money)
    TextView tvAdvanceMoney;
    @BindView(R.id.ll_confirm_pay_count_price)
    LinearLayout llConfirmPayCountPrice;
    /**
     * Disabled by showLoading and by both quote builders; re-enabled by a successful quote and by
     * each failed or empty submit response.
     */
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.tv_start_address_name)
    TextView tvStartAddressName;
    @BindView(R.id.tv_end_address_name)
    TextView tvEndAddressName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_go_back)
    TextView tvGoBack;
    @BindView(R.id.tv_predict_total_money)
    TextView tvPredictTotalMoney;
    @BindView(R.id.tv_insurance_money)
    TextView tvInsuranceMoney;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_travel_fund_money)
    TextView tvTravelFundMoney;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;
    @BindView(R.id.ll_insurance_view)
    LinearLayout llInsuranceView;
    @BindView(R.id.ll_discount_view)
    LinearLayout llDiscountView;
    @BindView(R.id.ll_coupon_view)
    LinearLayout llCouponView;
    @BindView(R.id.ll_travel_fund_view)   //出行金账户余额和折抵金额布局
    LinearLayout llTravelFundView;
    @BindView(R.id.ll_travel_view) //申请使用账户余额布局
     LinearLayout llTravelView;

    // adapter 区域
    private ConfirmOrderCarsSeatAdapter carsSeatAdapter;
    /**
     * Bound in initViews to the stopPoints list itself, so refilling that list and passing it to
     * setNewData keeps adapter and field on the same data.
     */
    private ConfirmOrderPointAdapter stopPointAdapter;
    private TravelFundBalanceAdapter travelFundAdapter; // 申请使用出行基金


    // 数据区域
    private List<StopPoint> stopPoints = new ArrayList<>();
    /**
     * Backing list shared with carsSeatAdapter; it holds either the first two vehicle types or all
     * of them, depending on carsListExpanded.
     */
    private List<CarSeat.CarList> carsList = new ArrayList<>();
    private boolean carsListExpanded = false; // true=完全展开 false=展开两个车型
    private OrderInfoBean orderInfo;
    private OrderDetail orderDetail;


    /**
     * An empty string means no coupon. It is replaced from the coupon screen's result and sent
     * with both quote requests and both order submissions.
     */
    private String couponId = "";
    /**
     * Taken from the coupon screen result and reset to 0 when the coupon is removed;
     * showComputerMargin2 treats the value 1 as a coupon that can't be combined with the travel
     * fund.
     */
    private int mutexScenario;

    /**
     * Holds the incoming extras after initViews, and is later overwritten with the outgoing bundle
     * for the contact picker or the coupon screen.
     */
    private Bundle extrasBundle;
    private CustomSelectDialog contractDialog;
    /**
     * Both start empty; only when both are non-empty does tapping the contact row open the
     * cancel/change menu instead of going straight to the contact picker.
     */
    private String contractName = "";
    private String contractPhone = "";

    private String orderId;
    /**
     * margin and budgetPrice are written by showOrderPayDetail.
     */
    private String margin;
    private String budgetPrice;
    private int orderMode = 1;

    private BankCardPresenter orderPayPresenter;
    /**
     * Passed with orderId to queryProgress once onResult reports a successful password check.
     */
    private String payMethod = "";
    private String payBudgetPrice = "";

    // 密码弹窗区域
    private PayPasswordView payPasswordView;
    /**
     * Bottom sheet wrapping the PayPasswordView; a new one is built each time password info
     * arrives for a user who already has a password.
     */
    private BottomSheetDialog passwordSheet;
    private PayPwdPresenter payPasswordPresenter;
    /**
     * Shared by the set-password prompt and the password-error dialog; the handlers that dismiss
     * it act on whichever of the two was created last.
     */
    private CommonDialog2 passwordDialog;

    /**
     * Created lazily in requestOrderPrice, which has to run before any quote or submission because
     * they all go through this field.
     */
    private OrderPresenter2 orderSubmitPresenter;  // 订单信息操作

    // 工具区域 + 可见性
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    /**
     * Filled once in showOrderInfo with two options; their check flags carry the user's choice
     * across repeated openings of the fund dialog.
     */
    private List<TravelFundBean> travelFundItems = new ArrayList<>();
    Dialog travelFundDialog;
    /**
     * Coupon deduction returned by the coupon screen; null when none is chosen. The coupon entry
     * adds it back onto the shown price, and the coupon row displays it.
     */
    private String couponMoney;

    /**
     * Requests a price quote for the current draft through queryMarginPrice. orderInfo and its
     * stop-point list must be non-null, since the loop calls size() on them. The travel-fund flag
     * is not among the arguments in this variant.
     */
    private void submitDefaultOrder(OrderDetail detail) {
        btnGoPay.setEnabled(false);
        // Only stop points with a non-null adCode are kept; entries without one are left out of
        // the serialized list.
        List<StopPoint> mStopPoints = new ArrayList<>();
        for (int i = 0; i < orderInfo.getStopPoint().size(); i++) {
            StopPoint stopPoint = orderInfo.getStopPoint().get(i);
            if (orderInfo.getStopPoint().get(i).getAdCode() != null) {
                mStopPoints.add(stopPoint);
            }
        }
        // fastjson serializes the filtered list, and the string is stored on the draft so that the
        // later order submission sends the same stop points.
        String stopPointJson = JSON.toJSONString(mStopPoints);
        detail.setStopPointListString(stopPointJson);
        // Shows the progress dialog and disables the pay button until a quote callback hides it
        // again.
        showLoading();
        // Each "" + prefix turns a value into its string form, so a null getter result is sent as
        // the text "null"; insuranceType is passed as returned.
        orderSubmitPresenter.queryMarginPrice(
                "" + detail.getPNumber(),
                "" + detail.getGrade(),
                "" + detail.getUseType()  , 
                "" + detail.getGoBack() ,
                "" + detail.getStartArea(),
                "" + detail.getStartStreet(),
                "" + detail.getStartLongitude(),
                "" + detail.getStartLatitude(),
                "" + detail.getEndArea(),
                "" + detail.getEndStreet() ,
                "" + detail.getEndLongitude() ,
                "" + detail.getEndLatitude() ,
                "" + detail.getStartTimeStr() ,
                "" + detail.getEndTimeStr() ,
                "" + detail.getIncloudeEat() ,
                "" + detail.getIncloudeLive(),
                "" + detail.getIncloudeStop(),
                "" + detail.getHowLong()  , // howLong
                "" + detail.getStopPointListString()  , // stopPoints
                "" + detail.getSeatType() , // seatType
                detail.getInsuranceType() , // insuranceType
                couponId  // couponId
        );
    }

    /**
     * Quote request used when MainActivity.isOutbound is set. It sends the same route fields as
     * submitDefaultOrder through submitCustomOrder, and adds vehicleUse and the travel-fund flag.
     * orderInfo's stop-point list must be non-null here as well.
     */
    private void submitExtendedOrder(OrderDetail detail) {
        btnGoPay.setEnabled(false);
        List<StopPoint> mStopPoints = new ArrayList<>();
        for (int i = 0; i < orderInfo.getStopPoint().size(); i++) {
            StopPoint stopPoint = orderInfo.getStopPoint().get(i);
            if (orderInfo.getStopPoint().get(i).getAdCode() != null) {
                mStopPoints.add(stopPoint);
            }
        }
        // Stored on the draft as in submitDefaultOrder, so placeOrder later reads this string.
        String stopPointJson = JSON.toJSONString(mStopPoints);
        detail.setStopPointListString(stopPointJson);
        showLoading();
        orderSubmitPresenter.submitCustomOrder(
                "" + detail.getPNumber(),
                "" + detail.getGrade(),
                "" + detail.getUseType()  ,
                "" + detail.getGoBack() ,
                "" + detail.getStartArea(),
                "" + detail.getStartStreet(),
                "" + detail.getStartLongitude(),
                "" + detail.getStartLatitude(),
                "" + detail.getEndArea(),
                "" + detail.getEndStreet() ,
                "" + detail.getEndLongitude() ,
                "" + detail.getEndLatitude() ,
                "" + detail.getStartTimeStr() ,
                "" + detail.getEndTimeStr() ,
                "" + detail.getIncloudeEat() ,
                "" + detail.getIncloudeLive(),
                "" + detail.getIncloudeStop(),
                "" + detail.getHowLong()  , // howLong
                "" + detail.getStopPointListString()  , // stopPoints
                "" + detail.getVehicleUse() ,
                "" + detail.getSeatType() , // seatType
                "" + detail.getInsuranceType() , // insuranceType
                "" + detail.getUseTravelPrice(),
                couponId  // couponId
        );
    }

    // 初始化界面数据
    @SuppressLint("SetTextI18n")
    private void showOrderInfo(){
        // Runs once from onCreate after initViews, so orderInfo, orderDetail and both adapters
        // must already exist.
        tvGoBack.setText("" + orderInfo.getGoBackName());
        // A range is shown when the end time is non-empty; otherwise only the start time is shown.
        if (!TextUtils.isEmpty(orderInfo.getEndTimeStr()) && !TextUtils.isEmpty(orderInfo.getEndTimeStr())) {
            tvOrderTime.setText(orderInfo.getStartTimeStr() + " - " + orderInfo.getEndTimeStr());
        } else {
            tvOrderTime.setText("" + orderInfo.getStartTimeStr());

        }
        tvStartAddressName.setText("" + orderInfo.getStartStreet());
        tvEndAddressName.setText("" + orderInfo.getEndStreet());

        //预付金（智能预估成本）
        tvAdvanceMoney.setText("" +orderInfo.getTotalPayMoney());

        //预计总费用(智能预估费用)
        tvPredictTotalMoney.setText("¥" + orderInfo.getPredictTravelPrice());

        //保险费用
        if (orderDetail.getInsurancePrice() !=null &&
                Double.parseDouble(orderDetail.getInsurancePrice()+"") > 0) {
            // The insurance row appears only when the price is non-null and parses above zero; a
            // non-numeric value would throw NumberFormatException in the check above.
            llInsuranceView.setVisibility(View.VISIBLE);
            tvInsuranceMoney.setText("¥" + orderDetail.getInsurancePrice());
        } else {
            llInsuranceView.setVisibility(View.GONE);
        }
        //折扣
        if (!TextUtils.isEmpty(orderDetail.getDiscountMoney()) &&
                Double.parseDouble(orderDetail.getDiscountMoney()) > 0) {
            // An empty or zero discount hides the row; a positive one is shown as a deduction, so
            // "5" becomes "- ¥5".
            llDiscountView.setVisibility(View.VISIBLE);
            tvDiscountMoney.setText("- ¥" + orderDetail.getDiscountMoney());
        } else {
            llDiscountView.setVisibility(View.GONE);
        }

        //途径地
        if (orderInfo.getStopPoint() != null && orderInfo.getStopPoint().size() > 0) {
            // The list is cleared before refilling. Here a stop point needs both adCode and
            // district, a stricter test than the adCode-only filter used when building the quote
            // requests.
            stopPoints.clear();
            for (int j = 0; j < orderInfo.getStopPoint().size(); j++) {
                StopPoint stopPoint = orderInfo.getStopPoint().get(j);
                if (orderInfo.getStopPoint().get(j).getAdCode() != null
                        && orderInfo.getStopPoint().get(j).getDistrict() != null) {
                    stopPoints.add(stopPoint);
                }
            }
            // setNewData receives the same list the adapter was built with, and the explicit
            // notify redraws it.
            stopPointAdapter.setNewData(stopPoints);
            stopPointAdapter.notifyDataSetChanged();
        }
        //选择车型
        if (orderInfo.getCarsSeat() != null && orderInfo.getCarsSeat().size() > 0) {
            // With three or more vehicle types only indices 0 and 1 are added and the expand
            // control is shown; with one or two types the whole list is added and the control is
            // hidden.
            if (orderInfo.getCarsSeat().size() > 2) {
                llOpenView.setVisibility(View.VISIBLE); // 车型多于2个时出现“展开更多”
                for (int i = 0; i < orderInfo.getCarsSeat().size(); i++) { // 显示头两个车型
                    if (i == 0 || i == 1) {
                        carsList.add(orderInfo.getCarsSeat().get(i));
                    }
                }
                carsSeatAdapter.setNewData(carsList);
                carsSeatAdapter.notifyDataSetChanged();
            } else {
                llOpenView.setVisibility(View.GONE);
                // carsList is not cleared first, so this relies on showOrderInfo running once, on
                // an empty list.
                carsList.addAll(orderInfo.getCarsSeat());
                carsSeatAdapter.setNewData(carsList);
                carsSeatAdapter.notifyDataSetChanged();
            }
        }

        //申请使用出行基金
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                // Two options are appended: the server's travel description, unchecked, and "不使用"
                // (don't use), checked, so the dialog opens with the fund off.
                travelFundItems.add(new TravelFundBean(orderInfo.getTravelDesc(), false));
            } else {
                travelFundItems.add(new TravelFundBean("不使用", true));
            }
        }

    }

    //获取订单支付金额
    private void requestOrderPrice(){
        // Creates the presenter only once and attaches this activity as the view for its callbacks
        // before the first quote is requested.
        if (orderSubmitPresenter == null) {
            orderSubmitPresenter = new OrderPresenter2();
        }
        orderSubmitPresenter.attachView(this, this);
        // The static MainActivity.isOutbound flag picks the quote request; the same flag picks the
        // submission call behind the pay button.
        if (MainActivity.isOutbound) {
            submitExtendedOrder(orderDetail);
        } else {
            submitDefaultOrder(orderDetail);
        }

    }

    /**
     * 申请使用出行金弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showTravelFundDialog() {
        // Builds a new view, adapter and Dialog on every call; the selected option survives
        // between openings only because it is stored in the shared travelFundItems beans.
        View view = View.inflate(this, R.layout.popup_travel_fund, null);
        TextView tvUserBalance = (TextView) view.findViewById(R.id.tv_travel_fund_balance);
        RecyclerView rvBalanceList = (RecyclerView) view.findViewById(R.id.rv_travel_fund_list);
        ImageView ivDialogDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        // The balance comes from orderInfo as loaded at startup; the quote callbacks shown here do
        // not change it.
        tvUserBalance.setText("账户余额：¥" + orderInfo.getTravelGoldPrice());

        rvBalanceList.setLayoutManager(new LinearLayoutManager(this));
        travelFundAdapter = new TravelFundBalanceAdapter(R.layout.item_balance_item, travelFundItems);
        rvBalanceList.setAdapter(travelFundAdapter);
        travelFundAdapter.setNewData(travelFundItems);
        travelFundAdapter.notifyDataSetChanged();
        // Item taps only move the check mark; nothing is applied to the order until the confirm
        // button.
        travelFundAdapter.setOnItemClickListener((adapter, view1, position) -> onTravelFundItemClick(adapter, view1, position));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the checked option: the literal "不使用" sets useTravelPrice to 0, any
                // other title sets 1. The label takes the title and a new quote is requested with
                // the updated flag. onTravelFundItemClick keeps exactly one option checked, so one
                // request is sent per confirm.
                travelFundDialog.dismiss();
                for (int i = 0; i < travelFundItems.size(); i++) {
                    if (travelFundItems.get(i).isCheck()) {
                        if (travelFundItems.get(i).getTitle().equals("不使用")) {
                            orderDetail.setUseTravelPrice(0);
                        } else {
                            orderDetail.setUseTravelPrice(1);
                        }
                        tvTravelFundPrice.setText(travelFundItems.get(i).getTitle());
                        if (MainActivity.isOutbound) {
                            submitExtendedOrder(orderDetail);
                        } else {
                            submitDefaultOrder(orderDetail);
                        }
                    }
                }
            }
        });

        ivDialogDismiss.setOnClickListener(v -> dismissTravelFundDialog(v));
        // Full-width dialog anchored to the bottom of the window and sized to its content.
        travelFundDialog = new Dialog(this, R.style.common_dialog_theme);
        travelFundDialog.setContentView(view);
        Window window = travelFundDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
        travelFundDialog.show();
    }
    private void dismissTravelFundDialog(View v){
        travelFundDialog.dismiss();
    }

    /**
     * Single-choice rule: every item is unchecked before the tapped one is checked, so exactly one
     * option is selected afterwards.
     */
    private void onTravelFundItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < travelFundItems.size(); i++) {
            travelFundItems.get(i).setCheck(false);
        }
        travelFundItems.get(position).setCheck(true);
        travelFundAdapter.notifyDataSetChanged();

    }

    // 找回密码
    private void onForgetPasswordVerify() {
        // Opens phone verification to reset the password, then clears the typed digits and closes
        // the error dialog.
        ActivityNavigator.start(ConfirmOrderActivity.this, VerifyPhoneActivity.class);
        payPasswordView.clearPassword();
        passwordDialog.dismiss();
    }


    private void dismissSetPasswordDialog(){
        passwordDialog.dismiss();
    }


    /**
     * Confirm action of the "set a payment password first" prompt: closes it and goes to phone
     * verification.
     */
    private void onSetPasswordConfirm(){
        passwordDialog.dismiss();
        ActivityNavigator.start(ConfirmOrderActivity.this, VerifyPhoneActivity.class);
    }

    /**
     * 取消支付密码
     */
    private void onCancelPayPassword() {
        // Cancel ("re-enter") action of the password-error dialog: clears the digits so the next
        // attempt starts empty, and closes the dialog.
        payPasswordView.clearPassword();
        passwordDialog.dismiss();
    }

    // 初始化界面
    @SuppressLint("SetTextI18n")
    private void initViews(){
        // Reads the serialized draft and display data. Without extras orderDetail stays null and
        // the next line throws, so the starting intent has to carry both.
        extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            orderDetail = (OrderDetail) extrasBundle.getSerializable("orderDetail");
            orderInfo = (OrderInfoBean) extrasBundle.getSerializable("orderInfo");
        }
        // The travel fund starts off; the first quote callback then shows the not-used state.
        orderDetail.setUseTravelPrice(0);
        tvTitle.setText("确认订单");
        tvCostContent.setText("" + AppConfig.expenseDescription);
        // progressDialog is the inherited loading dialog that showLoading and hideLoading toggle;
        // touches outside do not close it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        //rv设置
        rvVehicleList.setLayoutManager(new LinearLayoutManager(this));
        lvRoadAddListView.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter is bound to the activity's own list, which showOrderInfo and toggleCarsList
        // later change in place.
        stopPointAdapter = new ConfirmOrderPointAdapter(R.layout.item_confirm_stop_point, stopPoints);
        lvRoadAddListView.setAdapter(stopPointAdapter);

        carsSeatAdapter = new ConfirmOrderCarsSeatAdapter(R.layout.item_confirm_vehicle, carsList);
        rvVehicleList.setAdapter(carsSeatAdapter);
    }


    /**
     * 乘车人选项
     */
    private void onContractMenuClick(View v, int pos) {
        // Position 0 clears the chosen contact and its label; position 1 opens the contact picker
        // pre-filled with the current name and phone, whose result comes back under request code
        // 2.
        switch (pos) {
            case 0: // 取消设置
                contractName = "";
                contractPhone= "";
                tvTravelContract.setText("");
                contractDialog.dismiss();
                break;
            case 1: // 更改乘车人
                extrasBundle = new Bundle();
                extrasBundle.putString("name", contractName);
                extrasBundle.putString("phone", contractPhone);
                ActivityNavigator.startForResult(this, TravelContractActivity.class, extrasBundle, 2);
                contractDialog.dismiss();
                break;
        }
    }

    /**
     * 点击展开/收起车型列表
     */
    private void toggleCarsList() {
        // Does nothing until orderInfo and its vehicle list exist. Collapsing clears the list and
        // re-adds indices 0 and 1; expanding appends every index from 2 up, so with five types the
        // shown order becomes 0, 1, 2, 3, 4.
        if (orderInfo != null && orderInfo.getCarsSeat() != null) {
            if (carsListExpanded) {
                carsListExpanded = false;
                tvIsOpen.setText("更多");
                ivOpen.setImageResource(R.mipmap.icon_affirm_downarrow);
                if (carsList != null) {
                    carsList.clear();
                }
                for (int j = 0; j < orderInfo.getCarsSeat().size(); j++) {
                    if (j == 1 || j == 0) {
                        carsList.add(orderInfo.getCarsSeat().get(j));
                    }
                }
                carsSeatAdapter.setNewData(carsList);
                carsSeatAdapter.notifyDataSetChanged();
            } else {
                carsListExpanded = true;
                tvIsOpen.setText("收起");
                ivOpen.setImageResource(R.mipmap.icon_affirm_uparrow);
                for (int j = 0; j < orderInfo.getCarsSeat().size(); j++) {
                    if (j != 0 && j != 1) {
                        carsList.add(orderInfo.getCarsSeat().get(j));
                    }
                }
                carsSeatAdapter.setNewData(carsList);
                carsSeatAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Submission response. On success it records the response's orderId and numeric id on the
     * draft; getId has to parse as a long or Long.valueOf throws. A non-empty contentMessage
     * chains loadSeatMap with that id; otherwise the order detail screen opens,
     * TrainAirReturnActivity is finished and this screen closes.
     */
    @Override
    public void showCustomOrder(CustomOrderBean bean) {
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                orderDetail.setOrderId(bean.getOrderId());
                orderDetail.setId(Long.valueOf(bean.getId()));

                // getContentMessage must not be null here, since equals is called on it.
                if (!orderInfo.getContentMessage().equals("")) {
                    orderSubmitPresenter.loadSeatMap(orderInfo.getContentMessage() , "" + orderDetail.getId());
                } else {
                    Bundle bun = new Bundle();
                    bun.putString("confirmOrderId", "" + orderDetail.getOrderId());
                    bun.putString("confirmId", "" + orderDetail.getId());
                    // orderId and confirmId both carry the numeric id, while confirmOrderId
                    // carries the response's orderId string.
                    bun.putString("orderId", "" + orderDetail.getId());
                    bun.putInt("orderType" , orderDetail.getOrderType());
                    bun.putInt("confirm" , 1);
                    ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bun);
                    hideLoading();
                    ActivityStackManager.getInstance().finishActivityByClass(TrainAirReturnActivity.class);
                    finish();
                }
            } else {
                // On a failed or missing response the pay button is re-enabled so the user can
                // submit again.
                hideLoading();
                btnGoPay.setEnabled(true);
                showToast2(bean.getMsg());
            }
        } else {
            hideLoading();
            btnGoPay.setEnabled(true);
            showToast2("网络请求错误");
        }
    }

    /**
     * Same flow as showCustomOrder, except that the success path finishes CustomCarActivity and
     * PickUpCarActivity instead of TrainAirReturnActivity.
     */
    @Override
    public void showCustomOrder2(CustomOrderBean bean) {
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                orderDetail.setOrderId(bean.getOrderId());
                orderDetail.setId(Long.valueOf(bean.getId()));
                if (!orderInfo.getContentMessage().equals("")) {
                    orderSubmitPresenter.loadSeatMap(orderInfo.getContentMessage() , "" + orderDetail.getId());
                } else {
                    Bundle bun = new Bundle();
                    bun.putString("confirmOrderId", "" + orderDetail.getOrderId());
                    bun.putString("confirmId", "" + orderDetail.getId());
                    bun.putString("orderId", "" + orderDetail.getId());
                    bun.putInt("orderType" , orderDetail.getOrderType());
                    bun.putInt("confirm" , 1);
                    ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bun);
                    ActivityStackManager.getInstance().finishActivityByClass(CustomCarActivity.class);
                    ActivityStackManager.getInstance().finishActivityByClass(PickUpCarActivity.class);
                    hideLoading();
                    finish();
                }
            } else {
                hideLoading();
                btnGoPay.setEnabled(true);

                showToast2(bean.getMsg());
            }
        } else {
            hideLoading();
            btnGoPay.setEnabled(true);
            showToast2("网络请求错误");
        }
    }


    /**
     * Response given as a raw map: "success" has to be a Boolean or the cast throws
     * ClassCastException, and a missing "msg" shows as the text "null". Success opens the order
     * detail screen with the draft's ids and finishes CharteredBusActivity and this screen.
     */
    @Override
    public void showOrderParams(Map<String, Object> map) {
        if (map != null) {
            Boolean success = (Boolean) map.get("success");
            String msg = "" + map.get("msg");
            if (success != null && success) {
                Bundle bun = new Bundle();
                bun.putString("confirmOrderId", "" + orderDetail.getOrderId());
                bun.putString("confirmId", "" + orderDetail.getId());
                bun.putString("orderId", "" + orderDetail.getId());
                bun.putInt("orderType" , orderDetail.getOrderType());
                bun.putInt("confirm" , 1);
                ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bun);
                hideLoading();
                ActivityStackManager.getInstance().finishActivityByClass(CharteredBusActivity.class);
                finish();
            } else {
                hideLoading();
                btnGoPay.setEnabled(true);
                showToast2(msg);

            }
        } else {
            hideLoading();
            btnGoPay.setEnabled(true);
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showCodeSent(String message) {
        showToast2(message);
    }

    @Override
    public void showLoading() {
        // Disabling the pay button here blocks a second submission while a request is pending;
        // hideLoading does not re-enable it, the result callbacks do.
        btnGoPay.setEnabled(false);
        if (progressDialog !=null){
            progressDialog.show();
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showComputerMargin(ComputerMarginBean bean) {
        // The dialog is hidden first, but the pay button is re-enabled only when the quote
        // succeeded.
        hideLoading();
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                btnGoPay.setEnabled(true);

                // The amount is parsed through its string form and reformatted, so 199.50 becomes
                // "199.5" on both the draft and the screen.
                String price = priceFormat.format(Double.parseDouble("" + bean.getResult().getTotalPayMoney()));
                orderDetail.setTotalPayMoney(price);

                tvAdvanceMoney.setText(price + "");
                tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());

                // When the fund can reduce the price, the user's current choice is kept: 0 hides
                // the deduction row, 1 shows it. Whatever label either branch sets is replaced a
                // few lines below by the server's travel description.
                if (bean.getResult().getTravelCanReducePrice() > 0) {
                    if (orderDetail.getUseTravelPrice() ==0 ) { //默认不使用出行金
                        orderDetail.setUseTravelPrice(0);
                        llTravelFundView.setVisibility(View.GONE);
                        tvTravelFundPrice.setText("不使用");
                    } else {
                        orderDetail.setUseTravelPrice(1);
                        llTravelFundView.setVisibility(View.VISIBLE);
                        tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());
                    }
                    llTravelView.setClickable(true);
                    ivTravelBack.setVisibility(View.VISIBLE);
                    // The deduction amount is written here without the "- ¥" prefix that
                    // showComputerMargin2 adds.
                    tvTravelFundMoney.setText("" + bean.getResult().getTravelReducePrice());
                    tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());
                    tvTravelFundPrice.setTextColor(Color.parseColor("#111A34"));
                } else {
                    // With nothing to reduce, the fund is forced off and its row becomes
                    // unclickable, with a grey label and no arrow.
                    llTravelFundView.setVisibility(View.GONE);
                    orderDetail.setUseTravelPrice(0);
                    llTravelView.setClickable(false);
                    ivTravelBack.setVisibility(View.GONE);
                    tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());
                    tvTravelFundPrice.setTextColor(Color.parseColor("#858B9C"));
                }
                // The row shows couponMoney kept from the coupon screen, not an amount from this
                // response; the response only decides visibility and supplies the description.
                if (bean.getResult().getCouponDeductionPrice() > 0) {
                    llCouponView.setVisibility(View.VISIBLE);
                    tvCouponMoney.setText("- ¥" + couponMoney);
                    tvCouponDesc.setText("" + bean.getResult().getCouponDesc());

                } else {
                    llCouponView.setVisibility(View.GONE);
                    tvCouponMoney.setText("");
                }

            } else {
                showToast2("" + bean.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Closes the loading dialog. An empty message shows a generic network error; otherwise the
     * message is shown and the payment success screen opens with orderId. In both cases the shared
     * defaultCount is reset to 1 and this screen finishes.
     */
    @Override
    public void showCancelSuccess(String s) {
        if (progressDialog != null ){
            progressDialog.dismiss();
        }
        if (s == null || "".equals(s)) {
            showToast2("网络错误");
        } else {
            showToast2(s);
            Bundle bun = new Bundle();
            bun.putString("orderId", "" + orderId);
            ActivityNavigator.startWithExtras(ConfirmOrderActivity.this, PayOrderSuccessActivity.class, bun);
        }
        AppConstants.defaultCount = 1;
        finish();
    }

    /**
     * Same message handling as showCancelSuccess, but without navigation and without finishing
     * this screen.
     */
    @Override
    public void showUnbindResult(String msg) {
        if (progressDialog != null ){
            progressDialog.dismiss();
        }
        if (msg == null || "".equals(msg)) {
            showToast2("网络错误");
        } else {
            showToast2(msg);
        }
        AppConstants.defaultCount = 1;
    }

    /**
     * Only the exact message "查询成功" counts as success and opens the payment success screen; any
     * other non-empty message is just shown.
     */
    @Override
    public void showCodeError(String s) {
        if (progressDialog != null ){
            progressDialog.dismiss();
        }
        if (s == null || "".equals(s)) {
            showToast2("网络错误");
        } else {
            if ("查询成功".equals(s)) {
                Bundle bun = new Bundle();
                bun.putString("orderId", "" + orderId);
                ActivityNavigator.startWithExtras(ConfirmOrderActivity.this, PayOrderSuccessActivity.class, bun);
                finish();
            } else {
                showToast2(s);
            }
        }
    }

    /**
     * Keeps the margin and budget price from the pay-detail response.
     */
    @Override
    public void showOrderPayDetail(OrderPayDetailBean orderPayDetailBean) {
        margin = orderPayDetailBean.getMargin();
        budgetPrice = orderPayDetailBean.getBudgetPrice();
    }

    @Override
    public void showError2(String error) {
        showToast2(error);
    }

    @Override
    public void onSendCodeFailure(String error) {
        showToast2(error);
    }

    /**
     * Built with setDismissible(false) and two actions: "重新输入" clears the digits and closes it,
     * "找回密码" sends the user to phone verification.
     */
    public void showPasswordErrorDialog(String s) {
        passwordDialog = new CommonDialog2(ConfirmOrderActivity.this, R.style.common_dialog_theme)
                .setCancelText("重新输入")
                .setConfirmText("找回密码")
                .setContentText(s)
                .setDismissible(false)
                .setCancelTextColor(R.color.color_ff2626)
                .setConfirmTextColor(R.color.color_ff2626)
                .setRootBackground(R.drawable.bg_common_shape)

                .setCancelListener(() -> onCancelPayPassword())
                .setConfirmListener(() -> onForgetPasswordVerify())
                .showFullWidth();
    }

    @Override
    public void showVerifyError(String error) {
        showToast2(error);
    }

    /**
     * After the password check, success shows the loading dialog and queries payment progress with
     * orderId, payMethod and payBudgetPrice; failure opens the password-error dialog with the
     * server message.
     */
    @Override
    public void onResult(BaseResult result) {
        if (result.getSuccess()) {
            if (progressDialog != null){
                progressDialog.show();
            }
            orderPayPresenter.queryProgress(orderId, payMethod, payBudgetPrice);
        } else {
            showPasswordErrorDialog(result.getMsg());
        }
    }

    @Override
    public void showSendError(String error) {
        showToast2(error);
    }


    /**
     * Quote result variant that also takes mutexScenario into account. As in showComputerMargin,
     * the pay button is re-enabled only on success.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showComputerMargin2(ComputerMarginBean bean) {
        hideLoading();
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                btnGoPay.setEnabled(true);

                String price = priceFormat.format(Double.parseDouble("" + bean.getResult().getTotalPayMoney()));
                orderDetail.setTotalPayMoney(price);
                tvAdvanceMoney.setText(price + "");

                tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());

                if (bean.getResult().getTravelCanReducePrice() > 0) {
                    // Fund off: a mutexScenario of 1 blocks the picker with a no-stacking message;
                    // any other value keeps the row selectable and asks the user to choose. In the
                    // fund-on branch the row's clickability is left as it was.
                    if (orderDetail.getUseTravelPrice() == 0) {
                        if(mutexScenario==1){
                            tvTravelFundPrice.setText("出行金不与当前优惠券叠加");
                            llTravelView.setClickable(false);
                        }else {
                            llTravelView.setClickable(true);
                            orderDetail.setUseTravelPrice(0);
                            llTravelFundView.setVisibility(View.GONE);
                            tvTravelFundPrice.setText("请选择");
                        }

                    } else {
                        orderDetail.setUseTravelPrice(1);
                        llTravelFundView.setVisibility(View.VISIBLE);
                        tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());
                    }
                    ivTravelBack.setVisibility(View.VISIBLE);
                    // The deduction is shown with a minus sign, so 12 appears as "- ¥12".
                    tvTravelFundMoney.setText("- ¥" + bean.getResult().getTravelReducePrice());

                    tvTravelFundPrice.setTextColor(Color.parseColor("#111A34"));
                } else {
                    //不显示出行金抵扣布局（该项已经默认选择不使用）
                    llTravelFundView.setVisibility(View.GONE);
                    // Forced off because there is nothing to deduct.
                    orderDetail.setUseTravelPrice(0);

                    llTravelView.setClickable(false);
                    ivTravelBack.setVisibility(View.GONE);
                    tvTravelFundPrice.setText("" + bean.getResult().getTravelDesc());
                    tvTravelFundPrice.setTextColor(Color.parseColor("#858B9C"));
                }


                // Coupon row as in showComputerMargin: visibility comes from the response, the
                // amount from couponMoney.
                if (bean.getResult().getCouponDeductionPrice() > 0) {
                    llCouponView.setVisibility(View.VISIBLE);
                    tvCouponMoney.setText("- ¥" + couponMoney);
                    tvCouponDesc.setText("" + bean.getResult().getCouponDesc());
                } else {
                    llCouponView.setVisibility(View.GONE);
                    tvCouponMoney.setText("");
                }

            } else {
                showToast2("" + bean.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void onPayPwdError(String errorMessage) {
        showToast2(errorMessage);
    }

    @Override
    public void showTimeout(String message) {
        showToast2(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择优惠券后回传
        if (requestCode == 1 && resultCode == RESULT_OK) { /*选择优惠券的value值*/
            // RESULT_OK without extras means the coupon was removed. The coupon id, the coupon
            // amount, the mutex flag and the label are reset, and a new quote is requested.
            if (data == null || data.getExtras() == null) {
                couponId = "";
                couponMoney = null;
                mutexScenario = 0;
                tvCouponPrice.setText("");
                llCouponView.setVisibility(View.GONE);
                if (MainActivity.isOutbound) {
                    submitExtendedOrder(orderDetail);
                } else {
                    submitDefaultOrder(orderDetail);
                }
            } else {
                // A selected coupon replaces the id, the amount and the mutex value, then a new
                // quote is requested; a result without "mutexScenario" gives 0, the Bundle.getInt
                // default.
                Bundle bun = data.getExtras();
                couponId = bun.getString("couponId");
                couponMoney = bun.getString("couponMoney");/*使用优惠券抵扣的金额*/
                mutexScenario = bun.getInt("mutexScenario");
                tvCouponPrice.setText("优惠 ¥" + couponMoney);
                if (MainActivity.isOutbound) {
                    submitExtendedOrder(orderDetail);
                } else {
                    submitDefaultOrder(orderDetail);
                }

            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Contact picker result (request code 2): stores the returned name and phone and shows
            // the name; a result without extras changes nothing.
            if (data != null && data.getExtras() != null) {
                Bundle bun = data.getExtras();
                contractName = bun.getString("name");
                contractPhone = bun.getString("phone");
                tvTravelContract.setText(contractName);
            }
        }
    }

    /**
     * Binding has to come before initViews, which uses the bound views; initViews has to come
     * before showOrderInfo, which needs the draft and the adapters; the first quote is requested
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        initViews();
        showOrderInfo();
        requestOrderPrice();

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle logging only.
        Log.e(TAG, "onPause: 我被执行了");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: 我被执行了");
    }

    @Override
    public void showCarSeat(CarSeat carSeat) {
    }


    @OnClick({R.id.iv_back, R.id.ll_open_view, R.id.ll_travel_contract, R.id.ll_travel_view, R.id.btn_go_pay, R.id.tv_cost_des, R.id.tv_coupon_price, R.id.tv_travel_rules})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick(0) returns true; otherwise it is
        // dropped.
        if (!ClickUtil.isFastClick(0)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_open_view:
                toggleCarsList();
                break;
            case R.id.ll_travel_contract:

                // Without a complete contact, the picker opens directly under request code 2.
                if (TextUtils.isEmpty(contractName) || TextUtils.isEmpty(contractPhone)) {
                    ActivityNavigator.startForResult(this, TravelContractActivity.class, new Bundle(), 2);
                } else {
                    // A token equal to the empty string stops here with a login prompt.
                    String token = ProjectApplication.accessToken;
                    if (token != null && token.equals("")) {
                        showToast2("请先登录");
                        return;
                    }

                    //显示底部弹窗
                    List<TieBean> tieBean = new ArrayList<>();
                    tieBean.add(new TieBean("取消设置",0));
                    tieBean.add(new TieBean("更改乘车人",1));
                    // Bottom menu whose positions 0 and 1 match the cases in onContractMenuClick.
                    contractDialog = new CustomSelectDialog(this, R.style.common_dialog_theme,
                            tieBean, Gravity.BOTTOM, "取消",
                            true, true, (v, pos) -> onContractMenuClick(v, pos));
                        contractDialog.showAtGravity();
                }

                break;
            case R.id.ll_travel_view: // 出行金抵扣弹窗显示
                showTravelFundDialog();

                break;
            case R.id.btn_go_pay:
                // Disables the pay button before submitting; the submit callbacks re-enable it on
                // failure.
                showLoading();

                if (MainActivity.isOutbound) {
                    // Outbound submission. The passenger count comes from orderInfo and the other
                    // fields from the draft, including the stop-point string stored by the last
                    // quote; a fixed "1" sits between seatType and insuranceType, and the coupon
                    // id and contact come last.
                    orderSubmitPresenter.placeOrder(
                            "" + orderInfo.getPNumber() ,
                            "" + orderDetail.getGrade() ,
                            "" + orderDetail.getUseType() ,
                            "" + orderDetail.getGoBack() ,
                            "" + orderDetail.getStartArea() ,
                            "" + orderDetail.getStartStreet() ,
                            "" + orderDetail.getStartLongitude() ,
                            "" + orderDetail.getStartLatitude() ,
                            "" + orderDetail.getEndArea() ,
                            "" + orderDetail.getEndStreet() ,
                            "" + orderDetail.getEndLongitude() ,
                            "" + orderDetail.getEndLatitude() ,
                            "" + orderDetail.getStartTimeStr() ,
                            "" + orderDetail.getEndTimeStr() ,
                            "" + orderDetail.getIncloudeEat() ,
                            "" + orderDetail.getIncloudeLive(),
                            "" + orderDetail.getIncloudeStop(),
                            "" + orderDetail.getHowLong() ,
                            "" + orderDetail.getStopPointListString() ,
                            "" + orderDetail.getMargin(),
                            "" + orderDetail.getBudgetPrice(),
                            "" + orderDetail.getDriverBudgetPrice(),
                            "" + orderDetail.getVehicleUse(),
                            "" + orderDetail.getSeatType(),
                            "1",
                            "" + orderDetail.getInsuranceType(),
                            "" + orderDetail.getInsuranceInfoId(),
                            "" + orderDetail.getUseTravelPrice(),
                            "" + couponId,
                            "" + contractName,
                            "" + contractPhone
                    );
                } else {
                    // Same argument order for the non-outbound submission; insuranceType and
                    // insuranceInfoId are passed as returned rather than converted with "" +.
                    orderSubmitPresenter.confirmOrder(
                            "" + orderInfo.getPNumber(),
                            "" + orderDetail.getGrade(),
                            "" + orderDetail.getUseType()  ,
                            "" + orderDetail.getGoBack() ,
                            "" + orderDetail.getStartArea(),
                            "" + orderDetail.getStartStreet(),
                            "" + orderDetail.getStartLongitude(),
                            "" + orderDetail.getStartLatitude(),
                            "" + orderDetail.getEndArea(),
                            "" + orderDetail.getEndStreet() ,
                            "" + orderDetail.getEndLongitude() ,
                            "" + orderDetail.getEndLatitude() ,
                            "" + orderDetail.getStartTimeStr() ,
                            "" + orderDetail.getEndTimeStr() ,
                            "" + orderDetail.getIncloudeEat() ,
                            "" + orderDetail.getIncloudeLive() ,
                            "" + orderDetail.getIncloudeStop() ,
                            "" + orderDetail.getHowLong()  , // howLong
                            "" + orderDetail.getStopPointListString()  , // stopPoints
                            "" + orderDetail.getMargin() ,
                            "" + orderDetail.getBudgetPrice(),
                            "" + orderDetail.getDriverBudgetPrice() ,
                            "" + orderDetail.getVehicleUse(),
                            "" + orderDetail.getSeatType() , // seatType
                            "1",
                            orderDetail.getInsuranceType(), // insuranceType
                            orderDetail.getInsuranceInfoId(),
                            "" +orderDetail.getUseTravelPrice(),
                            "" + couponId,
                            "" + contractName,
                            "" + contractPhone
                    );

                }
                break;
            case R.id.tv_cost_des:
                // Opens the fee explanation page by its key; the rules entry below uses the same
                // helper with another key.
                openWebPage("费用说明", "expenseDescription");
                break;
            case R.id.tv_coupon_price: // 添加优惠券
                extrasBundle = new Bundle();
                extrasBundle.putString("couponId", couponId);
                // The price sent to the coupon screen is the amount before any coupon: with "180"
                // shown and a coupon of "20" applied, it sends "200.0".
                double orderPrice = Double.parseDouble(tvAdvanceMoney.getText().toString());
                if (couponMoney != null ) {
                    orderPrice = orderPrice + Double.parseDouble(couponMoney);
                }
                extrasBundle.putString("orderPrice", orderPrice + "");
                // Also sends whether the travel fund is on (0 or 1); the chosen coupon returns
                // under request code 1 to onActivityResult.
                extrasBundle.putInt("isUseTravelMoney", orderDetail.getUseTravelPrice());/*是否启用了出行金*/
                ActivityNavigator.startForResult(this, UsedCouponActivity.class, extrasBundle, 1);
                break;
            case R.id.tv_travel_rules:
                openWebPage("使用规则", "activity-use-rule-bomb");
                break;
        }
    }

    /**
     * Password info: on success the phone number is saved through SpUtil. An unset password (0)
     * shows a prompt leading to phone verification; otherwise a new password sheet is built and
     * shown. On failure only the message is shown.
     */
    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean payPwdInfo) {
        hideLoading();
        if (payPwdInfo.isSuccess()) {
            SpUtil.putString2("phone",payPwdInfo.getPhone());
            if (payPwdInfo.getIsSetPassword() == 0) {
                passwordDialog =new CommonDialog2(ConfirmOrderActivity.this, R.style.common_dialog_theme) // 未设置支付密码
                        .setContentText("请您先设置支付密码")
                        .setConfirmText("去设置")
                        .setConfirmTextColor(R.color.color_5582ff)
                        .setCancelListener(() -> dismissSetPasswordDialog())
                        .setConfirmListener(() -> onSetPasswordConfirm())
                        .showFullWidth();
            } else {
                // 输入支付密码
                payPasswordView = new PayPasswordView(ConfirmOrderActivity.this);
                payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_forget_pwd:
                                // Forgot password: closes the sheet, clears the digits, opens
                                // phone verification and also closes passwordDialog if one exists.
                                if (passwordSheet != null) {
                                    passwordSheet.dismiss();
                                }
                                payPasswordView.clearPassword();

                                ActivityNavigator.start(ConfirmOrderActivity.this, VerifyPhoneActivity.class);
                                payPasswordView.clearPassword();
                                if (passwordDialog != null) {
                                    passwordDialog.dismiss();
                                }

                                break;
                            case R.id.iv_close: // 关闭
                                if (passwordSheet != null) {
                                    passwordSheet.dismiss();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onPasswordComplete(String inputPassword) {
                        // The typed password is hashed with MD5, and only the hash is passed to
                        // the password presenter.
                        payPasswordPresenter.showError(Md5Util.md5(inputPassword));
                    }
                });

                // Tapping outside the sheet cancels it.
                passwordSheet = new BottomSheetDialog(ConfirmOrderActivity.this);
                passwordSheet.setContentView(payPasswordView);
                passwordSheet.setCanceledOnTouchOutside(true);
                passwordSheet.show();
            }
        } else {
            showToast2(payPwdInfo.getMsg());
        }
    }

    /**
     * Only hides the dialog; the pay button stays as the caller left it.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

}
