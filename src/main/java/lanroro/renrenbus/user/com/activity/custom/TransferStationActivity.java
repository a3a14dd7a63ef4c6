/*
 * Drives a single booking form for a chartered or transfer vehicle: the user picks start and end
 * places through a map screen, a start time and an optional return time, a passenger count,
 * vehicle types and counts, a charter use, driver meal, lodging and parking terms, and an optional
 * insurance plan with a policy holder. Every input is written into the shared static orderDetail.
 * Whenever the form passes isFormValid, requestPriceEstimate sends it through OrderPresenter2, and
 * showComputerMargin2 copies a returned price into orderDetail and the total label. The submit
 * button runs its own checks, builds an OrderInfoBean snapshot and opens ConfirmOrderActivity. The
 * four bottom-sheet dialogs share the one seatDialog field, so only the dialog opened last can be
 * dismissed through it.
 */
package lanroro.renrenbus.user.com.activity.custom;

import lanroro.renrenbus.user.com.activity.order.pay.OrderPayActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jaaksi.pickerview.widget.PickerView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.adapter.CharterUseAdapter;
import lanroro.renrenbus.user.com.adapter.customized.InsuranceAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PolicyHolderAdapter;
import lanroro.renrenbus.user.com.adapter.customized.SeatTypeListAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.CharterUseBean;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;
import lanroro.renrenbus.user.com.bean.InsuranceBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderInfoBean;
import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.contract.OrderDetailView;
import lanroro.renrenbus.user.com.contract.PolicyHolderView;
import lanroro.renrenbus.user.com.contract.contracts.DataViewMarker;
import lanroro.renrenbus.user.com.enums.OrderGoBackEnum;
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.presenter.network.InfoSubmitPresenter;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter2;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * The activity is its own listener for the presenters' view callbacks, the time picker, the six
 * watched labels and the driver-fee check boxes, so each of those callbacks below works on the
 * same fields and on orderDetail.
 */
public class TransferStationActivity extends BaseActivity implements OrderDetailView, org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener, TextWatcher, CouponView, PolicyHolderView, DataViewMarker, CompoundButton.OnCheckedChangeListener {

    /**
     * Format for the start and end time labels; the E pattern adds the weekday name in the
     * device's default locale, so the label text changes with the device language.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd E HH:mm");
    /**
     * Format of startTimeStr and endTimeStr, which are the strings sent with the price request and
     * with the submitted order.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used only for the date column of the time picker; pinning Locale.CHINA keeps the weekday
     * names in Chinese whatever the device locale is.
     */
    public static final SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
    /**
     * Being static, one instance is shared by every instance of this activity and can be reached
     * by name from other classes; initData replaces it on every onCreate, so an order from an
     * earlier screen is dropped.
     */
    public static OrderDetail orderDetail;
    @BindView(R.id.tv_add_policy_holder)
    TextView tvAddPolicyHolder;
    @BindView(R.id.tv_insure_name)
    TextView tvInsureName;
    @BindView(R.id.tv_insure_code)
    TextView tvInsureCode;
    @BindView(R.id.tv_insure_email)
    TextView tvInsureEmail;
    @BindView(R.id.tv_select_driver_fees)
    TextView tvSelectDriverFees;
    /**
     * Opened in loadReadAgreement; the submit branch of onClick writes the agreement flag through
     * prefsEditor, so loadReadAgreement must run first or that write fails with a
     * NullPointerException.
     */
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * These six boxes belong to the driver-fee dialog and are reassigned each time
     * showDriverFeesDialog inflates it; they are null until that dialog has been opened once, and
     * onCheckedChanged uses them to make each yes/no pair exclusive.
     */
    public CheckBox cbCheckEat;
    public CheckBox cbUncheckEat;
    public CheckBox cbCheckLive;
    public CheckBox cbUncheckLive;
    public CheckBox cbCheckStop;
    public CheckBox cbUncheckStop;
    @BindView(R.id.iv_detail_expense)
    ImageView ivDetailExpense;
    @BindView(R.id.ll_driver_fees_view)
    LinearLayout llDriverFeesView;
    @BindView(R.id.rl_policy_holder_view)
    RelativeLayout rlPolicyHolderView;
    @BindView(R.id.ll_add_policy_view)
    LinearLayout llAddPolicyView;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    /**
     * Reused by all four bottom-sheet dialogs (charter use, driver fees, policy holders, seat
     * types); each show method overwrites it, so every dismiss call closes whichever dialog was
     * opened last.
     */
    Dialog seatDialog;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @BindView(R.id.ll_label_view)
    LinearLayout llLabelView;
    @BindView(R.id.cb_inclounde_eat)
    CheckBox cbIncloundeEat;
    @BindView(R.id.cb_inclounde_live)
    CheckBox cbIncloundeLive;
    @BindView(R.id.cb_inclounde_stop)
    CheckBox cbIncloundeStop;
    @BindView(R.id.tv_online_pay_des)
    TextView tvOnlinePayDes;
    @BindView(R.id.tv_offline_pay_des)
    TextView tvOfflinePayDes;
    @BindView(R.id.ll_total_money)
    RelativeLayout llTotalMoney;
    /**
     * Rebuilt by every showTimePicker call, so its range and preselected date always follow the
     * current timePickMode.
     */
    public org.jaaksi.pickerview.picker.TimePicker timePicker;
    /**
     * Charter use code taken from the intent; 0 means none was given and the user must pick one in
     * the charter use dialog.
     */
    private int vehicleUse;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_go_back_time)
    TextView tvGoBackTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.tv_riding_number)
    TextView tvRidingNumber;
    //乘车人数
    @BindView(R.id.et_riding_num)
    LastInputEditText etRidingNumber;
    /**
     * Created only when an existing order id arrives in the intent, to load that order for
     * editing.
     */
    private OrderPresenter3 orderInfoPresenter;
    private InsuranceAdapter insuranceAdapter;
    private PolicyHolderAdapter policyHolderAdapter;
    /**
     * Taken from the page data of the last policy holder response; load-more only advances
     * policyPage while it is true.
     */
    private boolean hasNextPage;
    /**
     * Belongs to the policy holder dialog and stays null until that dialog is first shown, which
     * is why the finish methods check it.
     */
    private SmartRefreshLayout refreshLayout;
    private List<InsuranceBean.InsuListBean> insuranceList = new ArrayList<>();
    private List<Map<String, Object>> pendingMapList = new ArrayList<>();
    /**
     * Stop points that go out as JSON: the estimate keeps only entries with both an ad code and a
     * district, while submit keeps every entry with an ad code.
     */
    private List<StopPoint> stopPoints = new ArrayList<>();
    //包车用途名称
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.tv_select_car_num)
    TextView tvSelectCarNum;
    //订单id
    private int orderRecordId;
    @BindView(R.id.ll_charter_use)
    LinearLayout llCharterUse;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    public final int singleTripType = 1;
    public final int roundTripType = 2;
    /**
     * Agreement tick state, loaded from preferences and flipped by the check icon and by two of
     * the agreement spans; submit is refused while it is false.
     */
    private Boolean readAgreed = false;
    private OrderPresenter2 orderPresenter;
    public String remarkContent = "";
    //默认为开始时间
    private int timePickMode = 1;
    public int tripMode = 1;
    /**
     * Starts at 4 (no return time); toggleReturnTime switches it between 3 and 4 together with
     * orderDetail's goBack.
     */
    public int goBackType = 4;
    private String vehicleUseName;
    /**
     * Sum of the seats of all chosen cars, shown as the capacity label; it is the same figure as
     * totalSeatCount after each seat dialog change.
     */
    private int passengerCapacity;

    public int policyPage = 1;
    public int pageSize = 20;
    /**
     * Total holder count from the last policy holder response; above zero, tapping add opens the
     * list dialog, otherwise it goes straight to the add-holder screen.
     */
    private int policyHolderTotal;
    /**
     * Set just before the add-holder screen opens when no holders exist; while it is true,
     * showPolicyHolder selects the first returned holder on its own.
     */
    public boolean addingPolicyHolder = false;
    /**
     * A pattern of only # digits drops trailing zeros and uses no grouping, with up to 11 fraction
     * digits: 120.50 formats as 120.5 and 300.0 as 300.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    private OrderInfoBean orderInfo;
    /**
     * Created during field initialisation on the UI thread, so posted runnables run on the main
     * looper, where the views can be touched.
     */
    Handler handler = new Handler();
    /**
     * Debounced estimate: the passenger-count watcher removes and re-posts this runnable, so only
     * the last edit in a burst triggers a request, after the keyboard is hidden.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.hideKeyboard(TransferStationActivity.this);
            requestPriceEstimate(orderDetail);
        }
    };
    List<PolicyHolderBean.ListBean> policyHolderList = new ArrayList<>();
    List<PolicyHolderBean.ListBean> selectedPolicyHolders = new ArrayList<>();
    /**
     * Filled once by initCharterUseList; the checked flags hold the selection inside the charter
     * use dialog between openings.
     */
    List<CharterUseBean> charterUseList = new ArrayList<>();
    /**
     * Car types from showCarSeat; each item's seatNum is the number of cars of that type the user
     * has chosen, not a seat count.
     */
    List<CarSeat.CarList> carSeatList = new ArrayList<>();
    List<CarSeat.CarList> selectedCars = new ArrayList<>();
    private int currentSeatNum = 0;
    /**
     * Total cars chosen across all types; like the other counters it lives in the activity, so it
     * survives closing the seat dialog without confirming.
     */
    private int selectedCarCount = 0;
    /**
     * Sum of realMaxSeat for every chosen car, e.g. two cars of 33 seats plus one of 49 gives 115;
     * submit compares the passenger count against it.
     */
    private int totalSeatCount = 0;
    private String selectedCarText = "";
    private String seatCapacityText = "";

    /**
     * Copies a price result into orderDetail; each nullable field is copied only when present, so
     * a missing value keeps the one from an earlier estimate. Values go through their string form
     * into BigDecimal, which keeps the decimal digits as printed.
     */
    private void applyPriceResult(ComputerMarginBean bean) {
        if (bean.getResult().getDriverBudgetPrice() != null) {
            String priceStr = bean.getResult().getDriverBudgetPrice() + "";
            BigDecimal driverBudgetPrice = new BigDecimal(priceStr);
            orderDetail.setDriverBudgetPrice(driverBudgetPrice);
        }

        if (bean.getResult().getMargin() != null) {
            BigDecimal margin = new BigDecimal(bean.getResult().getMargin() + "");
            orderDetail.setMargin(margin);
        }

        if (bean.getResult().getUserBudgetSubsidy() != null) {
            String priceStr = bean.getResult().getUserBudgetSubsidy() + "";
            BigDecimal userBudgetSubsidy = new BigDecimal(priceStr);

            orderDetail.setUserBudgetSubsidy(userBudgetSubsidy);
        }

        // The status is passed through priceFormat first so a value printed as 1.0 becomes "1";
        // Integer.valueOf on "1.0" would throw NumberFormatException.
        if (bean.getResult().getUserSubsidyStatus() != null) {
            String priceStr = bean.getResult().getUserSubsidyStatus() + "";
            if (priceFormat != null) {
                String subsidyStatus = priceFormat.format(Double.valueOf(priceStr));
                orderDetail.setUserSubsidyStatus(Integer.valueOf(subsidyStatus));
            }
        }

        if (bean.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney(bean.getResult().getDiscountMoney() + "");
            orderDetail.setDiscountMoneyStr(bean.getResult().getDiscountMoneyStr() + "");
        }

        if (bean.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney(bean.getResult().getDiscountMoney() + "");
            orderDetail.setDiscountMoneyStr(bean.getResult().getDiscountMoneyStr() + "");
        }

        if (bean.getResult().getInsurancePrice() != null) {
            orderDetail.setInsurancePrice(bean.getResult().getInsurancePrice() + "");
        }

        // Formatting before BigDecimal strips trailing zeros, so 250.0 is stored as 250.
        if (bean.getResult().getBudgetPrice() != null) {
            String priceStr = priceFormat.format(Double.parseDouble(bean.getResult().getBudgetPrice() + ""));
            BigDecimal budgetPrice = new BigDecimal(priceStr);
            orderDetail.setBudgetPrice(budgetPrice);
        }

        String originalPrice = priceFormat.format(bean.getResult().getOriginalPrice());
        orderDetail.setOriginalPrice(originalPrice + "");
        // These travel fields are written without a null check; string concatenation turns a null
        // into the text "null".
        orderDetail.setTravelGoldPrice(bean.getResult().getTravelGoldPrice() + "");
        orderDetail.setTravelReducePrice(bean.getResult().getTravelReducePrice() + "");
        orderDetail.setTravelDesc(bean.getResult().getTravelDesc() + "");
        orderDetail.setPredictTravelPrice(bean.getResult().getBaseBudgetPrice() + "");
    }

    /**
     * Builds the read-only summary handed to ConfirmOrderActivity together with orderDetail. The
     * passenger count and the total come from the labels, so the total is whatever the last
     * estimate showed, or "---" if none succeeded.
     */
    private void buildOrderInfo() {
        orderInfo = new OrderInfoBean();
        // goBack 1, 2 and 3 get their own labels; any other value, including 4 and the value set
        // in initData, falls to the last label.
        if (orderDetail.getGoBack() == 1) {
            orderInfo.setGoBackName("单程");
        } else if (orderDetail.getGoBack() == 2) {
            orderInfo.setGoBackName("往返");
        } else if (orderDetail.getGoBack() == 3) {
            orderInfo.setGoBackName("一接一送");
        } else {
            orderInfo.setGoBackName("单接单送");
        }
        orderInfo.setPNumber(etRidingNumber.getText().toString());
        orderInfo.setStartTimeStr(orderDetail.getStartTimeStr() + "");
        orderInfo.setEndTimeStr(orderDetail.getEndTimeStr() + "");
        orderInfo.setStartStreet(orderDetail.getStartStreet() + "");
        orderInfo.setEndStreet(orderDetail.getEndStreet() + "");
        orderInfo.setTotalPayMoney(tvEstimateMoney.getText().toString());
        orderInfo.setInsuranceType(orderDetail.getInsuranceType() + "");
        orderInfo.setInsuranceInfoId(orderDetail.getInsuranceInfoId() + "");
        orderInfo.setContentMessage(remarkContent);
        // Each car type with at least one chosen car is added once, in carSeatList order.
        List<CarSeat.CarList> carsSeats = new ArrayList<>();
        for (int i = 0; i < carSeatList.size(); i++) {
            if (carSeatList.get(i).getSeatNum() > 0) {
                for (int j = 0; j < carsSeats.size(); j++) {
                    if (carSeatList.get(i).getTitle().equals(carsSeats.get(j).getTitle())) {
                        carsSeats.get(j).getSeatNum();
                    }
                }
                carsSeats.add(carSeatList.get(i));
            }
        }
        orderInfo.setCarsSeat(carsSeats);
        orderInfo.setStopPoint(stopPoints);
        orderInfo.setTravelGoldPrice(orderDetail.getTravelGoldPrice() + "");
        orderInfo.setTravelReducePrice(orderDetail.getTravelReducePrice() + "");
        orderInfo.setTravelDesc(orderDetail.getTravelDesc() + "");
        orderInfo.setPredictTravelPrice(orderDetail.getPredictTravelPrice() + "");
    }

    /**
     * The label text decides the direction. Mode 3 shows the end-time row; mode 4 hides it with
     * INVISIBLE, which keeps its space in the layout. Both branches clear the end time, so a stale
     * end time never survives a switch. isFormValid and submit require an end time only while the
     * row is visible.
     */
    private void toggleReturnTime() {
        if (tvGoBackTime.getText().toString().equals("添加返程时间")) {
            goBackType = 3;
            orderDetail.setGoBack(3);
            tvGoBackTime.setText("删除返程时间");
            ivReturnTime.setImageResource(R.mipmap.icon_btn_delete_return_time);
            tvGoBackTime.setTextColor(Color.parseColor("#F7534F"));
            tvTimeDay.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
            orderDetail.setEndTime(null);
            orderDetail.setEndTimeStr("");
            tvEndTime.setText("");
            tvTimeDay.setText("");
        } else {
            goBackType = 4;
            orderDetail.setGoBack(4);
            tvGoBackTime.setText("添加返程时间");
            ivReturnTime.setImageResource(R.mipmap.icon_btn_add_return_time);
            tvGoBackTime.setTextColor(Color.parseColor("#007AFF"));
            tvTimeDay.setVisibility(View.INVISIBLE);
            tvEndTime.setVisibility(View.INVISIBLE);
            orderDetail.setEndTime(null);
            orderDetail.setEndTimeStr("");
            tvEndTime.setText("");
            tvTimeDay.setText("");
        }
    }

    @BindView(R.id.iv_return_time)
    ImageView ivReturnTime;

    /**
     * Returns false without a message while a UI choice is missing, and shows a toast only for
     * address data; only the first failing address check shows one. The address checks need the
     * fields filled from the map result, not just the label text.
     */
    private boolean isFormValid() {
        if (tvStartAddress.getText().toString().equals("")) {
            return false;
        }
        if (tvEndAddress.getText().toString().equals("")) {
            return false;
        }
        if (orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
            return false;
        }
        // An end time is required only while the end-time row is visible, that is after a return
        // time was added.
        if (tvEndTime.getVisibility() == View.VISIBLE && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
            return false;
        }
        if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            return false;
        }
        if (orderDetail.getVehicleUse() == null) {
            return false;
        }
        // The three driver-fee flags start null, so the form stays invalid until the driver-fee
        // dialog or the three inclusion boxes have set each of them to 1 or 2.
        if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeStop() == null) {
            return false;
        }
        if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        }
        if (orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        }
        if (orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        }
        if (orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        }
        if (orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        }
        if (orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        }
        if (orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        }
        if (orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        }
        return true;
    }

    /**
     * Resets only the policy holder display and id and brings back the add button; the chosen
     * insurance type stays as it is.
     */
    private void clearInsurancePolicyHolder() {
        tvInsureName.setText("");
        tvInsureCode.setText("");
        tvInsureEmail.setText("");
        orderDetail.setInsuranceInfoId("");
        tvAddPolicyHolder.setVisibility(View.VISIBLE);
        rlPolicyHolderView.setVisibility(View.GONE);
    }

    /**
     * On a valid form, writes the filtered stop point JSON into the given detail, shows the
     * loading dialog and sends every order field as a string, where a null field becomes the text
     * "null". On an invalid form it sends nothing and resets the price area instead.
     */
    private void requestPriceEstimate(OrderDetail detail) {
        if (isFormValid()) {
            List<StopPoint> pointList = new ArrayList<>();
            for (int i = 0; i < stopPoints.size(); i++) {
                if (stopPoints.get(i).getAdCode() != null && stopPoints.get(i).getDistrict() != null) {
                    pointList.add(stopPoints.get(i));
                }
            }
            detail.setStopPointListString(JSON.toJSONString(pointList));
            if (progressDialog != null) {
                progressDialog.show();
            }
            orderPresenter.submitCustomOrder(etRidingNumber.getText().toString().trim(), detail.getGrade() + "", detail.getUseType() + ""
                    , detail.getGoBack() + "", detail.getStartArea() + "", detail.getStartStreet() + "", detail.getStartLongitude() + ""
                    , detail.getStartLatitude() + "", detail.getEndArea() + "", detail.getEndStreet() + ""
                    , detail.getEndLongitude() + "", detail.getEndLatitude() + "", detail.getStartTimeStr() + ""
                    , detail.getEndTimeStr() + "", detail.getIncloudeEat() + "", detail.getIncloudeLive() + ""
                    , detail.getIncloudeStop() + "", detail.getHowLong() + "", detail.getStopPointListString() + ""
                    , detail.getVehicleUse() + "", detail.getSeatType() + "", detail.getInsuranceType() + ""
                    , detail
                            .getUseTravelPrice() + "", "");
        } else {
            // The price area and the submit button are reset so that a price from an earlier,
            // complete form is not left on screen.
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvEstimateMoney.setText("---");
            ivDetailExpense.setVisibility(View.GONE);
            llDetailed.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.GONE);
        }
    }

    /**
     * The parameters shadow the fields of the same name. The seat type is built as code:count
     * pairs joined by semicolons, e.g. types with codes X (2 cars) and Y (1 car) give X:2;Y:1.
     */
    @SuppressLint("SetTextI18n")
    private void applySeatSelection(int selectedCarCount, int passengerCapacity) {
        seatDialog.dismiss();
        selectedCars.clear();
        String temp = "";
        for (int i = 0; i < carSeatList.size(); i++) {
            if (carSeatList.get(i).getSeatNum() > 0) {
                selectedCars.add(carSeatList.get(i));
                temp += carSeatList.get(i).getCode() + ":" + carSeatList.get(i).getSeatNum() + ";";
            }
        }
        // Only the trailing semicolon is cut; with no cars chosen the string stays empty, which
        // isFormValid and submit both reject.
        if (temp.contains(";")) {
            temp = temp.substring(0, temp.length() - 1);
        }
        orderDetail.setSeatType(temp);
        if (selectedCarCount == 0) {
            tvSelectCarNum.setText("请选择车辆");
        } else {
            tvSelectCarNum.setText("已选择" + selectedCarCount + "辆");
        }
        tvRidingNumber.setText("可乘坐" + passengerCapacity + "人");
    }

    /**
     * Restores the agreement tick from the "share" preferences and keeps an editor open for
     * submit, which stores true there once the agreement check passes.
     */
    private void loadReadAgreement() {
        sharedPrefs = getSharedPreferences("share", Context.MODE_PRIVATE);
        boolean isAgree = sharedPrefs.getBoolean("isReadAgree", false);
        prefsEditor = sharedPrefs.edit();
        if (isAgree) {
            readAgreed = true;
            imCheck.setImageResource(R.mipmap.icon_custom_check);
        } else {
            readAgreed = false;
            imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
        }
    }

    /**
     * Span offsets are fixed character positions: 0 to 11 toggles the agreement, 11 to 17 opens
     * the guideline page, and from 17 to one before the end toggles it again. They match the two
     * texts passed in; new wording must move the offsets with it.
     */
    private void setAgreementText(String text) {
        int len = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // openWebPage comes from the base activity; the second argument selects which page
                // opens under the given title.
                openWebPage("包车须知", "charterGuidelines");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Blue text without underline marks the guideline link; the two toggle spans use
                // grey so they read as plain text.
                ds.setColor(Color.parseColor("#007AFF"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // This toggle repeats the im_check case in onClick so that tapping the words
                // behaves like tapping the icon.
                readAgreed = !readAgreed;
                if (readAgreed) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                readAgreed = !readAgreed;
                if (readAgreed) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };
        // The short agreement text is exactly 17 characters, so it gets no third span; the longer
        // one is 29 characters and gets a span from 17 to 28, which leaves the final full stop
        // outside it.
        builder.setSpan(clickableSpan1, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (len > 17) {
            builder.setSpan(clickableSpan3, 17, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(builder);
    }

    /**
     * Single choice in a 4-column grid: a tap clears every item and checks the tapped one. Confirm
     * copies the checked item's code into orderDetail and its name into the label, which goes
     * through afterTextChanged. The first item starts checked, so confirming without a tap picks
     * it.
     */
    private void showCharterUseDialog() {
        View view = View.inflate(this, R.layout.popup_charter_use, null);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        RecyclerView rvCharterList = view.findViewById(R.id.rv_charter_list);
        Button btnCharterUse = view.findViewById(R.id.btn_charter_use);
        rvCharterList.setLayoutManager(new GridLayoutManager(this, 4));
        CharterUseAdapter charterUseAdapter = new CharterUseAdapter(R.layout.item_charter_use, charterUseList);
        rvCharterList.setAdapter(charterUseAdapter);
        charterUseAdapter.setNewData(charterUseList);
        charterUseAdapter.notifyDataSetChanged();
        charterUseAdapter.setOnItemClickListener((adapter, viewParams, position) -> {
            for (int i = 0; i < charterUseList.size(); i++) {
                charterUseList.get(i).setCheck(false);
            }
            charterUseList.get(position).setCheck(true);
            charterUseAdapter.notifyDataSetChanged();
        });
        ivDismiss.setOnClickListener(v -> {
            seatDialog.dismiss();
        });
        // If nothing is checked, confirm only closes the dialog and leaves the current use
        // unchanged.
        btnCharterUse.setOnClickListener(v -> {
            seatDialog.dismiss();
            for (int i = 0; i < charterUseList.size(); i++) {
                if (charterUseList.get(i).isCheck()) {
                    orderDetail.setVehicleUse(charterUseList.get(i).getCharterUseCode());
                    tvCharterUse.setText(charterUseList.get(i).getCharterUseName() + "");
                }
            }
        });
        // Each opening builds a new dialog as a full-width sheet at the bottom of the screen; the
        // other dialogs use the same steps.
        seatDialog = new Dialog(this, R.style.common_dialog_theme);
        seatDialog.setContentView(view);
        Window dialogWindow = seatDialog.getWindow();
        WindowManager.LayoutParams dm = dialogWindow.getAttributes();
        dm.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        dm.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(dm);
        dialogWindow.setGravity(Gravity.BOTTOM);
        seatDialog.show();
    }

    /**
     * Each entry is a code, a label and a checked flag; the code is the vehicleUse value sent to
     * the server. Called once from initData; a second call would add every entry again.
     */
    private void initCharterUseList() {
        charterUseList.add(new CharterUseBean(100, "旅游", true));
        charterUseList.add(new CharterUseBean(600, "校务", false));
        charterUseList.add(new CharterUseBean(200, "会务", false));
        charterUseList.add(new CharterUseBean(300, "婚庆", false));
        charterUseList.add(new CharterUseBean(400, "扫墓", false));
        charterUseList.add(new CharterUseBean(500, "白事", false));
        charterUseList.add(new CharterUseBean(700, "其他", false));
    }

    /**
     * Needs orderDetail from initData to exist. model is inherited and created here only if
     * absent; submit later casts it to InfoSubmitPresenter. loadSeat("bs") requests the car types
     * that showCarSeat appends to carSeatList.
     */
    private void initPresenters() {
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter2();
        }
        orderPresenter.attachView(this, null);
        if (model == null) {
            model = new InfoSubmitPresenter(this);
        }
        orderPresenter.loadSeat("bs");
    }

    /**
     * Pre-checks each pair from the current flags, where 1 checks the yes box and any other value
     * the no box, and null leaves both empty. The listeners are attached only after that preset,
     * so it does not go through onCheckedChanged.
     */
    private void showDriverFeesDialog() {
        View view = View.inflate(this, R.layout.popup_driver_fees, null);
        cbCheckEat = view.findViewById(R.id.cb_check_eat);
        cbUncheckEat = view.findViewById(R.id.cb_uncheck_eat);
        cbCheckLive = view.findViewById(R.id.cb_check_live);
        cbUncheckLive = view.findViewById(R.id.cb_uncheck_live);
        cbCheckStop = view.findViewById(R.id.cb_check_stop);
        cbUncheckStop = view.findViewById(R.id.cb_uncheck_stop);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        Button btnDriverFees = view.findViewById(R.id.btn_driver_fees);
        if (orderDetail.getIncloudeEat() != null) {
            if (orderDetail.getIncloudeEat() == 1) {
                cbCheckEat.setChecked(true);
            } else {
                cbUncheckEat.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeLive() != null) {
            if (orderDetail.getIncloudeLive() == 1) {
                cbCheckLive.setChecked(true);
            } else {
                cbUncheckLive.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeStop() != null) {
            if (orderDetail.getIncloudeStop() == 1) {
                cbCheckStop.setChecked(true);
            } else {
                cbUncheckStop.setChecked(true);
            }
        }
        cbCheckEat.setOnCheckedChangeListener(this);
        cbUncheckEat.setOnCheckedChangeListener(this);
        cbCheckLive.setOnCheckedChangeListener(this);
        cbUncheckLive.setOnCheckedChangeListener(this);
        cbCheckStop.setOnCheckedChangeListener(this);
        cbUncheckStop.setOnCheckedChangeListener(this);
        ivDismiss.setOnClickListener(v -> {
            seatDialog.dismiss();
        });
        // Confirm requires one box of each pair; then a checked yes box stores 1 and otherwise 2,
        // the label changes and a new estimate is requested. The pay description labels are not
        // updated here.
        btnDriverFees.setOnClickListener(v -> {
            if (cbCheckEat.isChecked() || cbUncheckEat.isChecked()) {
                ;
            } else {
                showToast2("请确认是否提供司机三餐");
                return;
            }
            if (cbCheckLive.isChecked() || cbUncheckLive.isChecked()) {
                ;
            } else {
                showToast2("请确认是否提供司机住宿");
                return;
            }
            if (cbCheckStop.isChecked() || cbUncheckStop.isChecked()) {
                ;
            } else {
                showToast2("请确认是否提供司机停车");
                return;
            }
            if (cbCheckEat.isChecked()) {
                orderDetail.setIncloudeEat(1);
            } else {
                orderDetail.setIncloudeEat(2);
            }
            if (cbCheckLive.isChecked()) {
                orderDetail.setIncloudeLive(1);
            } else {
                orderDetail.setIncloudeLive(2);
            }
            if (cbCheckStop.isChecked()) {
                orderDetail.setIncloudeStop(1);
            } else {
                orderDetail.setIncloudeStop(2);
            }
            tvSelectDriverFees.setText("已选择");
            seatDialog.dismiss();
            requestPriceEstimate(orderDetail);
        });
        seatDialog = new Dialog(this, R.style.common_dialog_theme);
        seatDialog.setContentView(view);
        Window dialogWindow = seatDialog.getWindow();
        WindowManager.LayoutParams dm = dialogWindow.getAttributes();
        dm.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        dm.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(dm);
        dialogWindow.setGravity(Gravity.BOTTOM);
        seatDialog.show();
    }

    /**
     * The six labels share afterTextChanged; the passenger count has its own watcher that delays
     * the estimate.
     */
    private void initInputWatchers() {
        // The total row stays disabled until a successful estimate enables it, so the cost page
        // cannot open before a price exists.
        llTotalMoney.setEnabled(false);
        tvStartAddress.addTextChangedListener(this);
        tvEndAddress.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        tvCharterUse.addTextChangedListener(this);
        tvSelectCarNum.addTextChangedListener(this);
        etRidingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an order loaded by id the passenger-count edit never triggers an estimate,
                // including the setText done in showOrderDetail.
                if (orderRecordId != -1) {
                    return;
                }
                if (refreshRunnable != null) {
                    handler.removeCallbacks(refreshRunnable);
                }
                // Typing two digits quickly produces a single request 1500 ms after the second
                // key.
                handler.postDelayed(refreshRunnable, 1500);
            }
        });
    }

    /**
     * The earliest start is 2000 × 60 × 60 = 7,200,000 ms, two hours from now; the earliest end is
     * two hours after the chosen start. End mode reads getStartTime, which onClick guarantees by
     * refusing the end picker while the start label is empty.
     */
    private void showTimePicker() {
        Long minTime;
        if (timePickMode == 1) {
            minTime = System.currentTimeMillis() + (2000L * 60L * 60L);
        } else {
            minTime = orderDetail.getStartTime().getTime() + (2000L * 60L * 60L);
        }
        Long maxTime = System.currentTimeMillis() * 1000;
        timePicker = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 56, this).setContainsStarDate(false).setTimeMinuteOffset(10).setRangDate(minTime, maxTime).setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
            @Override
            public CharSequence format(org.jaaksi.pickerview.picker.TimePicker picker, int type, int value, long millions) {
                // For the type value 32 the text is the date with its weekday from weekDateFormat;
                // every other type uses the library's default text.
                if (type == 32) {
                    org.jaaksi.pickerview.util.DateUtil.getDayOffset(millions, System.currentTimeMillis());
                    return weekDateFormat.format(millions);
                } else {
                    return super.format(picker, type, value, millions);
                }
            }
        }).setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                pickerView.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            }
        }).create();
        org.jaaksi.pickerview.dialog.DefaultPickerDialog pickerDialog = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) timePicker.dialog();
        // A non-empty label means a time was chosen before, so the picker opens on that time
        // instead of the earliest allowed one.
        if (timePickMode == 1) {
            if (!tvStartTime.getText().toString().equals("")) {
                timePicker.setSelectedDate(orderDetail.getStartTime().getTime());
            }
            pickerDialog.getTitleView().setText("请选择出发时间");
        } else {
            if (!tvEndTime.getText().toString().equals("")) {
                timePicker.setSelectedDate(orderDetail.getEndTime().getTime());
            }
            pickerDialog.getTitleView().setText("请选择结束时间");
        }
        timePicker.show();
    }

    /**
     * A tap on the checked plan unchecks it and clears the insurance type and holder; a tap on
     * another plan makes it the only checked one and shows the holder section. Both paths switch
     * the agreement text and re-estimate, since the insurance type is part of the price request.
     */
    private void initInsuranceList() {
        rvInsuranceList.setLayoutManager(new LinearLayoutManager(this));
        insuranceAdapter = new InsuranceAdapter(R.layout.item_insurance_item, insuranceList);
        rvInsuranceList.setAdapter(insuranceAdapter);
        insuranceAdapter.openLoadAnimation();
        insuranceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (insuranceList.get(position).isCheck()) {
                setAgreementText("我已阅读并同意星河客运《包车须知》");
                insuranceList.get(position).setCheck(false);
                llAddPolicyView.setVisibility(View.GONE);
                tvInsureName.setText("");
                tvInsureCode.setText("");
                tvInsureEmail.setText("");
                orderDetail.setInsuranceType("");
                orderDetail.setInsuranceInfoId("");
                rlPolicyHolderView.setVisibility(View.GONE);
            } else {
                setAgreementText("我已阅读并同意星河客运《包车须知》，代为办理出行保障方案。");
                for (int i = 0; i < insuranceList.size(); i++) {
                    insuranceList.get(i).setCheck(false);
                }
                llAddPolicyView.setVisibility(View.VISIBLE);
                // The add button is shown only while no holder is displayed, so a holder picked
                // earlier stays visible when switching plans.
                if (rlPolicyHolderView.getVisibility() == View.VISIBLE) {
                    tvAddPolicyHolder.setVisibility(View.GONE);
                } else {
                    tvAddPolicyHolder.setVisibility(View.VISIBLE);
                }
                insuranceList.get(position).setCheck(true);
                orderDetail.setInsuranceType(insuranceList.get(position).getInsuranceType());
            }
            insuranceAdapter.notifyDataSetChanged();
            requestPriceEstimate(orderDetail);
        });
    }

    /**
     * Pull-to-refresh resets policyPage to 1, and load-more advances it only while hasNextPage is
     * set, otherwise it marks the list as complete. The list itself comes from policyHolderList as
     * showPolicyHolder last filled it.
     */
    @SuppressLint("SetTextI18n")
    private void showPolicyHolderDialog() {
        View view = View.inflate(this, R.layout.popup_poplicy_holder, null);
        RecyclerView rlvPolicyHolderList = view.findViewById(R.id.rv_policy_holder_list);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                policyPage = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (hasNextPage) {
                    policyPage++;
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
        // Only the holder whose id equals the stored insuranceInfoId is re-marked; with no stored
        // id every holder starts unchecked.
        for (int i = 0; i < policyHolderList.size(); i++) {
            policyHolderList.get(i).setCheck(false);
            if (!TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                if (orderDetail.getInsuranceInfoId().equals(policyHolderList.get(i).getId())) {
                    policyHolderList.get(i).setCheck(true);
                }
            }
        }
        rlvPolicyHolderList.setLayoutManager(new LinearLayoutManager(this));
        policyHolderAdapter = new PolicyHolderAdapter(R.layout.item_policy_holder, policyHolderList);
        rlvPolicyHolderList.setAdapter(policyHolderAdapter);
        policyHolderAdapter.setNewData(policyHolderList);
        policyHolderAdapter.notifyDataSetChanged();
        policyHolderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            for (int i = 0; i < policyHolderList.size(); i++) {
                policyHolderList.get(i).setCheck(false);
            }
            policyHolderList.get(position).setCheck(true);
            policyHolderAdapter.notifyDataSetChanged();
        });
        // The item's child view opens the holder edit screen with request code 6; onActivityResult
        // then clears the holder shown on this screen.
        policyHolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("delete", "删除");
                bundle.putSerializable("listBean", policyHolderList.get(position));
                bundle.putString("authType", policyHolderList.get(position).getType() + "");
                bundle.putBoolean("isFirstEnter", false);
                ActivityNavigator.startForResult(TransferStationActivity.this, AddPolicyHolderActivity.class, bundle, 6);
            }
        });
        // These buttons live inside the dialog view, which ButterKnife does not bind, so they are
        // routed to onClickView by hand.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.tv_add_policy_holder}) {
            view.findViewById(id).setOnClickListener(this::onClickView);
        }
        seatDialog = new Dialog(this, R.style.common_dialog_theme);
        seatDialog.setContentView(view);
        Window dialogWindow = seatDialog.getWindow();
        WindowManager.LayoutParams dm = dialogWindow.getAttributes();
        dm.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        dm.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(dm);
        dialogWindow.setGravity(Gravity.BOTTOM);
        seatDialog.show();
    }

    /**
     * Counts are kept in each car type's seatNum and in the activity counters, so they carry over
     * between openings. Adding a car of a type with realMaxSeat 45 twice gives 2 cars and 90
     * seats; subtract does nothing at zero.
     */
    @SuppressLint("SetTextI18n")
    private void showSeatTypeDialog() {
        View view = View.inflate(this, R.layout.popup_select_seat_type, null);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        RecyclerView rvSelectCarList = view.findViewById(R.id.rv_select_car_list);
        Button btnSubmit = view.findViewById(R.id.btn_confirm);
        TextView tvClearSelect = view.findViewById(R.id.tv_clear_select);
        TextView tvPopupRidingNumber = view.findViewById(R.id.tv_riding_number);
        TextView tvCarNum = view.findViewById(R.id.tv_car_num);
        TextView tvPassengerNumber = view.findViewById(R.id.tv_passenger_number);
        // Html.fromHtml colours only the passenger number inside the label.
        tvPopupRidingNumber.setText(Html.fromHtml("乘车 <font color='#FF6C1E'>" + etRidingNumber.getText().toString().trim() + "</font> 人"));
        tvCarNum.setText(selectedCarCount + "");
        tvPassengerNumber.setText(totalSeatCount + "");
        rvSelectCarList.setLayoutManager(new LinearLayoutManager(this));
        SeatTypeListAdapter seatTypeListAdapter = new SeatTypeListAdapter(R.layout.item_seat_type, carSeatList);
        rvSelectCarList.setAdapter(seatTypeListAdapter);
        seatTypeListAdapter.setNewData(carSeatList);
        seatTypeListAdapter.notifyDataSetChanged();
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        seatCapacityText = "可乘坐 <font color='#FF6C1E'>" + passengerCapacity + "</font> 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
        seatTypeListAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view1, position) -> {
            currentSeatNum = carSeatList.get(position).getSeatNum();
            switch (view1.getId()) {
                case R.id.iv_add:
                    currentSeatNum += 1;
                    totalSeatCount += carSeatList.get(position).getRealMaxSeat();
                    carSeatList.get(position).setSeatNum(currentSeatNum);
                    seatTypeListAdapter.setNewData(carSeatList);
                    seatTypeListAdapter.notifyDataSetChanged();
                    selectedCarCount += 1;
                    break;
                case R.id.iv_subtract:
                    if (carSeatList.get(position).getSeatNum() != 0) {
                        currentSeatNum -= 1;
                        selectedCarCount -= 1;
                        totalSeatCount -= carSeatList.get(position).getRealMaxSeat();
                        carSeatList.get(position).setSeatNum(currentSeatNum);
                    }
                    seatTypeListAdapter.setNewData(carSeatList);
                    seatTypeListAdapter.notifyDataSetChanged();
                    break;
            }
            if (totalSeatCount != 0) {
                passengerCapacity = totalSeatCount;
            } else {
                passengerCapacity = 0;
            }
            selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
            seatCapacityText = "可乘坐 <font color='#FF6C1E'>" + passengerCapacity + "</font> 人";
            tvCarNum.setText(Html.fromHtml(selectedCarText));
            tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
        });
        // Clearing resets every counter, the seat type and the main screen labels at once, without
        // waiting for confirm.
        tvClearSelect.setOnClickListener(v -> {
            for (int i = 0; i < carSeatList.size(); i++) {
                carSeatList.get(i).setSeatNum(0);
            }
            seatTypeListAdapter.setNewData(carSeatList);
            seatTypeListAdapter.notifyDataSetChanged();
            selectedCarCount = 0;
            currentSeatNum = 0;
            totalSeatCount = 0;
            passengerCapacity = 0;
            orderDetail.setSeatType("");
            selectedCarText = "已选择 <font color='#FF6C1E'>" + 0 + "</font> 车辆";
            seatCapacityText = "可乘坐 <font color='#FF6C1E'>" + 0 + "</font> 人";
            tvCarNum.setText(Html.fromHtml("已选择 <font color='#FF6C1E'>" + 0 + "</font> 车辆"));
            tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
            tvSelectCarNum.setText("请选择车辆");
            tvRidingNumber.setText("可乘坐0人");
        });
        ivDismiss.setOnClickListener(v -> {
            seatDialog.dismiss();
        });
        // Parsing relies on the passenger field being non-empty, which ll_select_cars checks
        // before opening this dialog. With 50 passengers and 45 seats the confirm is refused.
        btnSubmit.setOnClickListener(v -> {
            int num = Integer.parseInt(etRidingNumber.getText().toString().trim());
            if (totalSeatCount != 0) {
                passengerCapacity = totalSeatCount;
            } else {
                passengerCapacity = 0;
            }
            if (passengerCapacity < num) {
                showToast2("可乘坐人数必须大于等于乘车人数！");
                return;
            }
            applySeatSelection(selectedCarCount, passengerCapacity);
        });
        seatDialog = new Dialog(this, R.style.common_dialog_theme);
        seatDialog.setContentView(view);
        Window dialogWindow = seatDialog.getWindow();
        WindowManager.LayoutParams dm = dialogWindow.getAttributes();
        dm.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        dm.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(dm);
        dialogWindow.setGravity(Gravity.BOTTOM);
        seatDialog.show();
    }

    /**
     * Extras decide the mode: an id other than -1 loads that order for editing. orderDetail is
     * created after that load request, so the order's values land in the new object only because
     * the result arrives later. The defaults set here are what the first estimate sends.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleUse = bundle.getInt("vehicleUse", 0);
            vehicleUseName = bundle.getString("vehicleUseName", "");
            orderRecordId = bundle.getInt("id", -1);
            if (orderRecordId != -1) {
                if (orderInfoPresenter == null) {
                    orderInfoPresenter = new OrderPresenter3();
                }
                orderInfoPresenter.attachView(this);
                orderInfoPresenter.loadOrderDetail(ProjectApplication.accessToken, orderRecordId);
            }
        }
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间的横线
        orderDetail = new OrderDetail();
        orderDetail.setOrderType(1);
        orderDetail.setGoBack(goBackType);
        orderDetail.setGrade("1");
        orderDetail.setInsuranceType("");
        orderDetail.setInsuranceInfoId(""); //投保人信息
        orderDetail.setUseTravelPrice(0);
        orderDetail.setEndTimeStr(""); //结束时间

        orderDetail.setType(2);

        // The goBack written from goBackType a few lines up is replaced here, so new orders start
        // with this enum value.
        orderDetail.setGoBack(OrderGoBackEnum.SINGLE_DELIVERY.getValue());
        orderDetail.setUseType(2);
        // A use given by the caller is fixed: the label shows its name and the charter use row is
        // disabled.
        if (vehicleUse != 0) {
            orderDetail.setVehicleUse(vehicleUse); //包车用途
            tvCharterUse.setText(vehicleUseName);
            llCharterUse.setEnabled(false);
        }
        setTransparentStatusBar();
        loadReadAgreement();
        initCharterUseList();
        initInsuranceList();
        setAgreementText("我已阅读并同意星河客运《包车须知》");
    }

    /**
     * On success the server's ids are stored. With a remark the remark is sent next through
     * loadSeatMap and showOrderParams continues; without one the activity finishes and opens
     * payment for the new order.
     */
    @Override
    public void showCustomOrder2(CustomOrderBean bean) {
        hideLoading();
        if (bean == null) {
            showToast2("网络请求错误");
            return;
        }
        if (bean.getSuccess() == null || !bean.getSuccess()) {
            showToast2(bean.getMsg());
            return;
        }
        orderDetail.setOrderId(bean.getOrderId());
        orderDetail.setId(Long.valueOf(bean.getId()));
        if (!remarkContent.equals("")) {
            orderPresenter.loadSeatMap(remarkContent, orderDetail.getId() + "");
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderDetail.getOrderId() + "");
            // The id goes through its string form into Integer.parseInt, so an id beyond the int
            // range would throw NumberFormatException.
            bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
            bundle.putInt("orderType", orderDetail.getOrderType());
            ActivityNavigator.startWithExtras(this, OrderPayActivity.class, bundle);
        }
    }

    /**
     * Continues after the remark has been saved: a success flag of true opens ConfirmOrderActivity
     * with the created order and closes this screen; a missing flag counts as failure.
     */
    @Override
    public void showOrderParams(Map<String, Object> map) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (map == null) {
            showToast2("网络请求错误");
            return;
        }
        Boolean success = (Boolean) map.get("success");
        String msg = map.get("msg") + "";
        if (success == null || !success) {
            showToast2(msg);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetail", orderDetail);
        bundle.putString("orderId", orderDetail.getOrderId());
        bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
        bundle.putInt("orderType", orderDetail.getOrderType());
        ActivityNavigator.startWithExtras(this, ConfirmOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void showCoupons(SelectCouponBean bean) {

    }

    /**
     * Appends rather than replaces, so each successful call adds the car types again;
     * initPresenters requests them once.
     */
    @Override
    public void showCarSeat(CarSeat seat) {
        if (seat == null) {
            showToast2("网络请求错误");
            return;
        }
        if (seat.getSuccess() == null || !seat.getSuccess()) {
            showToast2(seat.getMsg());
            return;
        }
        carSeatList.addAll(seat.getCarList());
    }

    /**
     * Maps the three flags to the two labels: a flag of 1 puts that item in the offline text, 2 in
     * the online text. With meals 1, lodging 2 and parking 1, lodging shows online and meals and
     * parking offline. All three flags must be set, since comparing a null Integer with 1 unboxes
     * it and throws NullPointerException; any other value leaves both labels unchanged.
     */
    public void updatePayDescriptions() {
        if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("无");
            tvOfflinePayDes.setText("餐饮 住宿 停车费");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("餐饮 住宿 停车费");
            tvOfflinePayDes.setText("无");
        } else if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("住宿");
            tvOfflinePayDes.setText("餐饮 停车费");
        } else if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("住宿 停车费");
            tvOfflinePayDes.setText("餐饮");
        } else if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("停车费");
            tvOfflinePayDes.setText("餐饮 住宿");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("餐饮");
            tvOfflinePayDes.setText("住宿 停车费");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("餐饮 住宿");
            tvOfflinePayDes.setText("停车费");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("餐饮 停车费");
            tvOfflinePayDes.setText("住宿");
        }
    }

    /**
     * Both error callbacks only show the message; they do not close the loading dialog.
     */
    @Override
    public void showError8(String msg) {
        showToast2(msg);
    }

    @Override
    public void showError2(String msg) {
        showToast2(msg);
    }

    /**
     * Does nothing while the policy holder dialog has never been opened; success is unboxed, so it
     * must not be null.
     */
    public void finishPolicyHolderRefresh(Boolean success) {
        if (refreshLayout != null) {
            if (success) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * On success the no-more-data state follows the page's next-page flag; finishLoadMore then
     * ends the loading indicator either way.
     */
    public void finishPolicyHolderLoad(Boolean success, PolicyHolderBean.PageBean page) {
        if (refreshLayout != null) {
            if (success) {
                Boolean isLogMore = page.isHasNextPage();
                refreshLayout.setNoMoreData(!isLogMore);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A failure ends the refresh and shows the message. An empty list closes the dialog and clears
     * the holder. While addingPolicyHolder is set, the first holder becomes the order's holder,
     * but only if none is chosen yet. The list is then replaced, its first item checked, and the
     * total and paging state are stored.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showPolicyHolder(PolicyHolderBean bean) {
        if (bean == null) {
            return;
        }
        Boolean isSuccess = bean.getSuccess();
        String msg = bean.getMsg();
        PolicyHolderBean.PageBean page = bean.getPage();
        if (isSuccess == null || !isSuccess) {
            finishPolicyHolderRefresh(false);
            showToast2(msg);
            return;
        }
        if (bean.getList() == null || bean.getList().isEmpty()) {
            if (seatDialog != null) {
                seatDialog.dismiss();
            }
            clearInsurancePolicyHolder();
        }
        if (addingPolicyHolder) {
            if (bean.getList() != null && !bean.getList().isEmpty()) {
                selectedPolicyHolders.clear();
                selectedPolicyHolders.addAll(bean.getList());
                rlPolicyHolderView.setVisibility(View.VISIBLE);
                tvAddPolicyHolder.setVisibility(View.GONE);
                if (TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                    orderDetail.setInsuranceInfoId(selectedPolicyHolders.get(0).getId() + "");
                    tvInsureName.setText(selectedPolicyHolders.get(0).getContactPerson());
                    tvInsureCode.setText("身份证号：" + selectedPolicyHolders.get(0).getCardNo());
                    if (TextUtils.isEmpty(selectedPolicyHolders.get(0).getEmail())) {
                        tvInsureEmail.setText("发票接收邮箱：未填写");
                    } else {
                        tvInsureEmail.setText("发票接收邮箱：" + selectedPolicyHolders.get(0).getEmail());
                    }
                }
            }
        }
        policyHolderTotal = bean.getTotal();
        policyHolderList.clear();
        if (bean.getList() != null) {
            policyHolderList.addAll(bean.getList());
        }
        // Only index 0 is checked here; the dialog recomputes the checked item from
        // insuranceInfoId when it opens.
        for (int i = 0; i < policyHolderList.size(); i++) {
            if (i == 0) {
                policyHolderList.get(i).setCheck(true);
            }
        }
        if (policyHolderAdapter != null) {
            policyHolderAdapter.setNewData(policyHolderList);
            policyHolderAdapter.notifyDataSetChanged();
        }
        if (page != null) {
            hasNextPage = page.isHasNextPage();
            finishPolicyHolderLoad(true, page);
        }
        finishPolicyHolderRefresh(true);
    }

    /**
     * Copies a stored order into orderDetail and the form labels. Only ParseException is caught,
     * so a coordinate that is not a number throws out of this method. The label updates go through
     * afterTextChanged, which can start an estimate.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        try {
            OrderDetailBean.ResultBean result = bean.getResult();
            orderDetail.setStartArea(result.getStartAreaCode() + "");
            orderDetail.setStartCity(result.getStartCity() + "");
            orderDetail.setStartStreet(result.getStartStreet() + "");
            orderDetail.setStart_district(result.getStartProvince() + result.getStartStreet());
            orderDetail.setStartLatitude(result.getStartLat() + "");
            orderDetail.setStartLongitude(result.getStartLong() + "");
            orderDetail.setStartLatitudeDouble(Double.parseDouble(result.getStartLat()));
            orderDetail.setStartLongitudeDouble(Double.parseDouble(result.getStartLong()));
            orderDetail.setEndArea(result.getEndAreaCode() + "");
            orderDetail.setEndCity(result.getEndCity() + "");
            orderDetail.setEndStreet(result.getEndStreet() + "");
            orderDetail.setEnd_district(result.getEndProvince() + result.getEndStreet());
            orderDetail.setEndLatitude(result.getEndLat() + "");
            orderDetail.setEndLongitude(result.getEndLong() + "");
            orderDetail.setEndLatitudeDouble(Double.parseDouble(result.getEndLat()));
            orderDetail.setEndLongitudeDouble(Double.parseDouble(result.getEndLong()));
            orderDetail.setHowLong(result.getHowLong());
            orderDetail.setStartTimeStr(result.getStartTimeStr());
            orderDetail.setEndTimeStr(result.getEndTimeStr());
            orderDetail.setGoBack(result.getGoBack());
            orderDetail.setPNumber(Long.valueOf(result.getPNumber() + ""));
            orderDetail.setVehicleUse(result.getVehicleUse());
            if (result.getIncloudeEat() == 1) {
                cbIncloundeEat.setChecked(true);
            } else {
                cbIncloundeEat.setChecked(false);
            }
            if (result.getIncloudeLive() == 1) {
                cbIncloundeLive.setChecked(true);
            } else {
                cbIncloundeLive.setChecked(false);
            }
            if (result.getIncloudeStop() == 1) {
                cbIncloundeStop.setChecked(true);
            } else {
                cbIncloundeStop.setChecked(false);
            }
            orderDetail.setIncloudeEat(result.getIncloudeEat());
            orderDetail.setIncloudeLive(result.getIncloudeLive());
            orderDetail.setIncloudeStop(result.getIncloudeStop());
            updatePayDescriptions();
            Date endDate = null;
            String startTimeStr = result.getStartTimeStr();
            if (startTimeStr.contains(".0")) {
                startTimeStr.replace(".0", "");
            }
            Date startDate = DateUtil.parseDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");
            String endTimeStr = result.getEndTimeStr();
            if (endTimeStr != null && endTimeStr.contains(".0")) {
                endTimeStr.replace(".0", "");
                endDate = DateUtil.parseDate(endTimeStr, "yyyy-MM-dd HH:mm:ss");
            }
            orderDetail.setStartTime(startDate);
            if (endDate != null) {
                orderDetail.setEndTime(endDate);
                // The label is one more than the offset, so an offset of 2 shows 3 days.
                int dayOffset = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
                orderDetail.setDayOffset(1 + dayOffset);
                tvTimeDay.setVisibility(View.VISIBLE);
                tvTimeDay.setText((1 + dayOffset) + "天");
                tvEndTime.setText(dateTimeFormat.format(endDate));
            }
            tvStartAddress.setText(result.getStartStreet() + "");
            tvEndAddress.setText(result.getEndStreet() + "");
            tvStartTime.setText(dateTimeFormat.format(startDate));
            etRidingNumber.setText(result.getPNumber() + "");
            tvCharterUse.setText(result.getVehicleUseName() + "");
            // Capacity counts realMaxSeat times the number of cars: 2 cars of 33 seats and 1 of 49
            // give 115.
            List<OrderDetailBean.CarsSeatBean> carsSeat = bean.getCarsSeat();
            orderDetail.setSeatType(bean.getCarSeatStr());
            for (int i = 0; i < carsSeat.size(); i++) {
                carsSeat.get(i).getCarNumber();
                passengerCapacity += (carsSeat.get(i).getRealMaxSeat() * carsSeat.get(i).getCarNumber());
                totalSeatCount += (carsSeat.get(i).getRealMaxSeat() * carsSeat.get(i).getCarNumber());
            }
            // Car counts are matched to the loaded car types by title, so they appear only if
            // showCarSeat has already filled carSeatList; otherwise selectedCarCount stays 0 and
            // the car labels keep their defaults.
            for (int i = 0; i < carSeatList.size(); i++) {
                for (int j = 0; j < carsSeat.size(); j++) {
                    if (carSeatList.get(i).getTitle().equals(carsSeat.get(j).getTitle())) {
                        carSeatList.get(i).setSeatNum(carsSeat.get(j).getCarNumber());
                        selectedCarCount += carsSeat.get(j).getCarNumber();
                    }
                }
            }
            if (selectedCarCount > 0) {
                selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
                tvSelectCarNum.setText("已选择" + selectedCarCount + "辆");
                tvRidingNumber.setText("可乘坐" + totalSeatCount + "人");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shared by the six watched labels: the button is enabled once they are filled and a charter
     * use other than the prompt text is shown, then an estimate is requested. If isFormValid still
     * fails, requestPriceEstimate disables the button again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (tvStartAddress.getText().toString().equals("") || tvEndAddress.getText().toString().equals("")
                || tvStartTime.getText().toString().equals("") || tvCharterUse.getText().toString().equals("请选择包车用途")
                || tvSelectCarNum.getText().toString().equals("")) {
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            btnSubmitOrder.setEnabled(true);
            btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
            requestPriceEstimate(orderDetail);
        }
    }

    /**
     * A new start later than the chosen end clears the end time and warns; otherwise only the day
     * label is recomputed, and dayOffset keeps its old value. The end mode does not compare with
     * the start itself, because the picker's lower limit already sits two hours after it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker picker, Date selectTime) {
        if (timePickMode == 1) {
            orderDetail.setStartTime(selectTime);
            orderDetail.setStartTimeStr(fullDateFormat.format(selectTime));
            tvStartTime.setText(dateTimeFormat.format(selectTime));
            if (!tvEndTime.getText().toString().equals("")) {
                if (orderDetail.getStartTime().getTime() > orderDetail.getEndTime().getTime()) {
                    orderDetail.setEndTime(null);
                    orderDetail.setEndTimeStr("");
                    tvEndTime.setText("");
                    tvTimeDay.setText("");
                    showToast2("上车时间不能大于结束时间");
                    return;
                } else {
                    int dayOffset = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
                    tvTimeDay.setText((1 + dayOffset) + "天");
                }
            }
        } else if (timePickMode == 2) {
            orderDetail.setEndTime(selectTime);
            orderDetail.setEndTimeStr(fullDateFormat.format(selectTime));
            int dayOffset = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
            orderDetail.setDayOffset(1 + dayOffset);
            tvTimeDay.setText((1 + dayOffset) + "天");
            tvEndTime.setText(dateTimeFormat.format(selectTime));
        }
    }

    /**
     * Without location permission it only requests it with code 123 and returns, so the user has
     * to tap again after granting. Types 1 and 2 open the map with request codes 1 and 2, passing
     * the current label and coordinates.
     */
    public void openMapForAddress(int type) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (ContextCompat.checkSelfPermission(TransferStationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(TransferStationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            } else {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvStartAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getStartCity());
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 1);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvEndAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getEndCity());
                    bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 2);
                }
            }
        }
    }

    /**
     * On failure the total shows "---", the submit button and total row are disabled and the
     * message is shown. On success they are enabled, the result is copied into orderDetail and the
     * total is shown without trailing zeros.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showComputerMargin2(ComputerMarginBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (bean == null) {
            showToast2("网络请求错误");
            return;
        }
        if (bean.getSuccess() == null || !bean.getSuccess()) {
            llTotalMoney.setEnabled(false);
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvEstimateMoney.setText("---");
            ivDetailExpense.setVisibility(View.GONE);
            llDetailed.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.GONE);
            showToast2(bean.getMsg() + "");
            return;
        }
        llTotalMoney.setEnabled(true);
        btnSubmitOrder.setEnabled(true);
        btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_007aff));
        ivDetailExpense.setVisibility(View.VISIBLE);
        applyPriceResult(bean);
        if (priceFormat != null) {
            String totalPayMoney = priceFormat.format(Double.parseDouble(bean.getResult().getTotalPayMoney() + ""));
            orderDetail.setTotalPayMoney(totalPayMoney);
            tvEstimateMoney.setText(totalPayMoney + "");
        }
        // intValue truncates, so a discount of 0.5 counts as 0 and the original price and discount
        // stay hidden.
        if (bean.getResult().getDiscountMoney() != null && bean.getResult().getDiscountMoney().intValue() > 0) {
            llDetailed.setVisibility(View.VISIBLE);
            tvDiscountMoney.setVisibility(View.VISIBLE);
            String originalPrice = priceFormat.format(Double.parseDouble(bean.getResult().getOriginalPrice() + ""));
            tvOriginalPrice.setText(originalPrice + "元");
            String discountMoney = priceFormat.format(Double.parseDouble(bean.getResult().getDiscountMoney() + ""));
            // The server's discount text comes first, followed by the amount in orange and the
            // unit.
            String priceHtml = bean.getResult().getDiscountMoneyStr() + "<font color='#FF7322'>" + discountMoney + "</font> 元";
            tvDiscountMoney.setText(Html.fromHtml(priceHtml));
            orderDetail.setDiscountMoney(discountMoney);
        } else {
            llDetailed.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Only RESULT_OK results are handled. Codes 1 and 2 are the start and end map picks, 4 the
     * remark screen, 5 and 6 the policy holder screens. A map result without an address text shows
     * a toast and keeps the previous area and street, though the city has already been replaced.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0.0d);
                double latitude = data.getDoubleExtra("lat", 0.0d);
                String detailAddressString = data.getStringExtra("addressString");
                String startAndEndAddressString = data.getStringExtra("startandendaddress");
                orderDetail.setStartCity(data.getStringExtra("city"));
                String addressString = data.getStringExtra("addressDetailString");
                if (detailAddressString == null || "".equals(detailAddressString)) {
                    ToastUtil.show("没有获取到数据");
                    return;
                }
                orderDetail.setStartArea(adCode);
                orderDetail.setStartStreet(detailAddressString);
                orderDetail.setStart_district(startAndEndAddressString);
                // Coordinates and the full address are replaced only when the detailed address
                // text is also present; setting the label afterwards goes through
                // afterTextChanged.
                if (!detailAddressString.equals("") && !addressString.equals("")) {
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartLongitude(longitude + "");
                    orderDetail.setStartLongitudeDouble(longitude);
                    orderDetail.setStartLatitude(latitude + "");
                    orderDetail.setStartLatitudeDouble(latitude);
                    orderDetail.setStartStreet(detailAddressString);
                    orderDetail.setStartAddress(addressString);
                    orderDetail.setStart_district(startAndEndAddressString);
                }
                tvStartAddress.setText(detailAddressString);
            } else if (requestCode == 2) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0.0d);
                double latitude = data.getDoubleExtra("lat", 0.0d);
                String detailAddress = data.getStringExtra("addressString");
                String addressString = data.getStringExtra("addressDetailString");
                String startAndEndAddressString = data.getStringExtra("startandendaddress");
                orderDetail.setEndCity(data.getStringExtra("city"));
                if (detailAddress == null || "".equals(detailAddress)) {
                    ToastUtil.show("没有获取到数据");
                    return;
                }
                orderDetail.setEndArea(adCode);
                orderDetail.setEndStreet(detailAddress);
                orderDetail.setEnd_district(startAndEndAddressString);
                if (!detailAddress.equals("") && !addressString.equals("")) {
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndLongitude(longitude + "");
                    orderDetail.setEndLongitudeDouble(longitude);
                    orderDetail.setEndLatitude(latitude + "");
                    orderDetail.setEndLatitudeDouble(latitude);
                    orderDetail.setEndStreet(detailAddress);
                    orderDetail.setEndAddress(addressString);
                    orderDetail.setEnd_district(startAndEndAddressString);
                }
                tvEndAddress.setText(detailAddress);
            } else if (requestCode == 234) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.CALL_PHONE};
                        int checkPermission = ContextCompat.checkSelfPermission(this, perms[0]);
                        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.show("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.show("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show("选择错误，请重新选择");
                }
            } else if (requestCode == 4) {
                if (data == null || data.getExtras() == null) {
                } else {
                    // The remark is kept only in remarkContent; after the order is created,
                    // showCustomOrder2 sends it through loadSeatMap.
                    remarkContent = data.getExtras().getString("content");
                    tvRemarksName.setHint("已备注");
                }
            } else if (requestCode == 5) {
            } else if (requestCode == 6) {
                // Code 6 comes from the holder edit screen; the holder on this screen is cleared,
                // since the edited or deleted holder may no longer match.
                clearInsurancePolicyHolder();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Checking one box of a pair unchecks its partner; unchecking never checks the partner, so
     * both can be empty, which the driver-fee confirm button rejects.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_check_eat:
                if (b) {
                    cbUncheckEat.setChecked(false);
                }
                break;
            case R.id.cb_check_live:
                if (b) {
                    cbUncheckLive.setChecked(false);
                }
                break;
            case R.id.cb_check_stop:
                if (b) {
                    cbUncheckStop.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_eat:
                if (b) {
                    cbCheckEat.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_live:
                if (b) {
                    cbCheckLive.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_stop:
                if (b) {
                    cbCheckStop.setChecked(false);
                }
                break;
        }
    }

    /**
     * ButterKnife binds these ids to this method. Where ClickUtil.isFastClick returns false the
     * tap is dropped before any work.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_back_time, R.id.tv_start_address, R.id.tv_end_address, R.id.tv_start_time, R.id.tv_end_time, R.id.cb_inclounde_eat, R.id.cb_inclounde_live,
            R.id.cb_inclounde_stop, R.id.ll_select_cars, R.id.ll_remarks, R.id.btn_submit_order, R.id.ll_charter_use, R.id.ll_select_driver_fees_view, R.id.ll_driver_fees_view,
            R.id.tv_pick_up_train_car, R.id.tv_pick_up_aircraft_car, R.id.ll_total_money, R.id.im_check, R.id.iv_driver_fees, R.id.iv_policy_holder, R.id.tv_add_policy_holder, R.id.rl_policy_holder_view, R.id.iv_accident_protection})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_back_time:
                toggleReturnTime();
                break;
            case R.id.tv_start_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openMapForAddress(1);
                break;
            case R.id.tv_end_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openMapForAddress(2);
                break;
            case R.id.tv_start_time:
                timePickMode = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time:
                if (tvStartTime.getText().toString().equals("")) {
                    showToast2("请先选择上车时间");
                    return;
                }
                timePickMode = 2;
                showTimePicker();
                break;
            // The box has already flipped when onClick runs, so its new state gives the flag: 1
            // when checked, 2 when not.
            case R.id.cb_inclounde_eat:
                if (cbIncloundeEat.isChecked()) {
                    cbIncloundeEat.setChecked(true);
                    orderDetail.setIncloudeEat(1);
                } else {
                    cbIncloundeEat.setChecked(false);
                    orderDetail.setIncloudeEat(2);
                }
                updatePayDescriptions();
                requestPriceEstimate(orderDetail);
                break;
            case R.id.cb_inclounde_live:
                if (cbIncloundeLive.isChecked()) {
                    cbIncloundeLive.setChecked(true);
                    orderDetail.setIncloudeLive(1);
                } else {
                    cbIncloundeLive.setChecked(false);
                    orderDetail.setIncloudeLive(2);
                }
                updatePayDescriptions();
                requestPriceEstimate(orderDetail);
                break;
            case R.id.cb_inclounde_stop:
                if (cbIncloundeStop.isChecked()) {
                    cbIncloundeStop.setChecked(true);
                    orderDetail.setIncloudeStop(1);
                } else {
                    cbIncloundeStop.setChecked(false);
                    orderDetail.setIncloudeStop(2);
                }
                updatePayDescriptions();
                requestPriceEstimate(orderDetail);
                break;
            case R.id.ll_select_cars:
                if (!ClickUtil.isFastClick(2)) {
                    return;
                }
                if (TextUtils.isEmpty(etRidingNumber.getText().toString())) {
                    showToast2("请先填写乘车人数");
                } else {
                    showSeatTypeDialog();
                }
                break;
            case R.id.ll_remarks:
                bundle.putString("content", remarkContent);
                ActivityNavigator.startForResult(this, OrderRemarkActivity.class, bundle, 4);
                break;
            // Checks run in order: agreement, passenger count, capacity, vehicle selection, policy
            // holder when insurance is chosen, then end time; the first failure stops with a
            // toast. On success the order is sent through submitInfo and ConfirmOrderActivity
            // opens; this screen stays open.
            case R.id.btn_submit_order:
                if (!ClickUtil.isFastClick(4)) {
                    return;
                }
                // The stored flag is written true only after the agreement check passes, so
                // loadReadAgreement shows the box ticked on the next visit.
                if (!readAgreed) {
                    showToast2("请先阅读并同意包车须知");
                    return;
                }
                prefsEditor.putBoolean("isReadAgree", true);
                prefsEditor.commit();
                if (TextUtils.isEmpty(etRidingNumber.getText().toString().trim())) {
                    showToast2("请填写乘车人数");
                    return;
                }
                // With 40 passengers and 33 seats the order is refused.
                int num = Integer.parseInt(etRidingNumber.getText().toString());
                if (num > totalSeatCount) {
                    showToast2("可乘坐人数必须大于等于乘车人数！");
                    return;
                }
                List<StopPoint> pointList = new ArrayList<>();
                for (int i = 0; i < stopPoints.size(); i++) {
                    if (stopPoints.get(i).getAdCode() != null) {
                        pointList.add(stopPoints.get(i));
                    }
                }
                if (orderDetail.getSeatType().equals("")) {
                    showToast2("请选择车辆");
                    return;
                }
                if (!TextUtils.isEmpty(orderDetail.getInsuranceType()) && TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                    showToast2("请选择投保人信息");
                    return;
                }
                if (tvEndTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(orderDetail.getEndTimeStr())) {
                    showToast2("请先选择结束时间");
                    return;
                }
                String stopPointJson = JSON.toJSONString(pointList);
                orderDetail.setListStopPoint(stopPoints);
                orderDetail.setStopPointListString(stopPointJson);
                orderDetail.setPNumber(Long.valueOf(etRidingNumber.getText().toString()));
                buildOrderInfo();
                ((InfoSubmitPresenter) model).submitInfo(TransferStationActivity.this, orderDetail.getStartArea() + "", orderDetail.getStartStreet() + "",
                        orderDetail.getStartTimeStr() + "", orderDetail.getEndArea() + "",
                        orderDetail.getEndStreet() + "", orderDetail.getEndTimeStr() + "", orderDetail.getPNumber() + "", orderDetail.getSeatType() + ""
                );
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putSerializable("orderInfo", orderInfo);
                ActivityNavigator.startWithExtras(this, ConfirmOrderActivity.class, bundle);
                break;
            case R.id.ll_charter_use:
                if (!ClickUtil.isFastClick(1)) {
                    return;
                }
                showCharterUseDialog();
                break;
            // The two tabs switch useType between 3 and 2, swap the tab background and
            // re-estimate, since useType is part of the price request.
            case R.id.tv_pick_up_train_car:
                llLabelView.setBackgroundResource(R.mipmap.icon_card_label_custom_checked);
                orderDetail.setUseType(3);
                requestPriceEstimate(orderDetail);
                break;
            case R.id.tv_pick_up_aircraft_car:
                llLabelView.setBackgroundResource(R.mipmap.icon_card_label_custom_uncheck);
                orderDetail.setUseType(2);
                requestPriceEstimate(orderDetail);
                break;
            // Both ids toggle the visibility of the driver-fee detail view.
            case R.id.iv_driver_fees:
            case R.id.ll_driver_fees_view:
                if (llDriverFeesView.getVisibility() == View.VISIBLE) {
                    llDriverFeesView.setVisibility(View.GONE);
                } else {
                    llDriverFeesView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_select_driver_fees_view:
                showDriverFeesDialog();
                break;
            case R.id.ll_total_money:
                if (!ClickUtil.isFastClick(3)) {
                    return;
                }
                openWebPage("费用说明", "expenseDescription");
                break;
            case R.id.im_check:
                readAgreed = !readAgreed;
                if (readAgreed) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
                break;
            case R.id.iv_accident_protection:
                openWebPage("驾乘意外保障", "insuranceDetail");
                break;
            case R.id.iv_policy_holder:
                clearInsurancePolicyHolder();
                break;
            case R.id.tv_add_policy_holder:
            case R.id.rl_policy_holder_view:
                // With known holders the selection dialog opens; otherwise the add screen opens
                // with code 5 and addingPolicyHolder set, so the next showPolicyHolder fills in
                // the first holder.
                if (policyHolderTotal > 0) {
                    showPolicyHolderDialog();
                } else {
                    addingPolicyHolder = true;
                    bundle.putBoolean("isFirstEnter", true);
                    ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, bundle, 5);
                }
                break;
        }
    }

    /**
     * Handles the buttons inside the policy holder dialog. Confirm copies the checked holder to
     * the order and the holder labels; a holder type of "1" shows the ID number caption, any other
     * type the credit code caption. If several were checked, the last one wins.
     */
    @SuppressLint("SetTextI18n")
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (seatDialog != null) {
                    seatDialog.dismiss();
                }
                break;
            case R.id.btn_confirm:
                if (seatDialog != null) {
                    seatDialog.dismiss();
                }
                for (int i = 0; i < policyHolderList.size(); i++) {
                    if (policyHolderList.get(i).isCheck()) {
                        tvAddPolicyHolder.setVisibility(View.GONE);
                        rlPolicyHolderView.setVisibility(View.VISIBLE);
                        orderDetail.setInsuranceInfoId(policyHolderList.get(i).getId() + "");
                        tvInsureName.setText(policyHolderList.get(i).getContactPerson());
                        if (policyHolderList.get(i).getType().equals("1")) {
                            tvInsureCode.setText("身份证号：" + policyHolderList.get(i).getCardNo());
                        } else {
                            tvInsureCode.setText("信用代码：" + policyHolderList.get(i).getCardNo());
                        }
                        if (TextUtils.isEmpty(policyHolderList.get(i).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + policyHolderList.get(i).getEmail());
                        }
                    }
                }
                break;
            case R.id.tv_add_policy_holder:
                ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, new Bundle(), 5);
                break;
        }
    }

    /**
     * Views are bound before initData uses them, initData creates orderDetail before
     * initPresenters needs it, and the watchers are added last so the labels set during setup do
     * not start an estimate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_station);
        ButterKnife.bind(this);
        initData();
        initPresenters();
        initInputWatchers();
    }

    /**
     * Handles the location request (code 123) from openMapForAddress. A denial with no rationale
     * to show, or an empty result, opens the app settings page with request code 234.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取地理位置权限成功");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
                        } else {
                            ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 234);
                        }
                    }
                }
            } else {
                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivityForResult(intent, 234);
            }
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
