/*
 * Collects the details of a city pick-up charter order on one screen and hands them on for
 * confirmation. One static OrderDetail is filled from map results, time pickers, bottom-sheet
 * dialogs and text fields. Each change to a watched text field, and each driver-fee confirmation,
 * calls requestBudgetPrice, which asks OrderPresenter2 for a price only once isFormComplete
 * passes. The price callback copies the result into OrderDetail and enables submission. The submit
 * tap validates again, builds an OrderInfoBean snapshot for display, sends the basic fields
 * through InfoSubmitPresenter and opens ConfirmOrderActivity with both objects.
 */
package lanroro.renrenbus.user.com.activity.custom;

import lanroro.renrenbus.user.com.activity.order.pay.OrderPayActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jaaksi.pickerview.widget.PickerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.adapter.CharterUseAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PolicyHolderAdapter;
import lanroro.renrenbus.user.com.adapter.customized.SeatTypeListAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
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
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.network.InfoSubmitPresenter;
import lanroro.renrenbus.user.com.presenter2.PolicyHolderPresenter;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter2;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * 接送订单页面
 */
public class PickUpCarActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OrderDetailView,
        org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener, TextWatcher, CouponView, PolicyHolderView, DataViewMarker {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 订单内容信息
     */
    @BindView(R.id.iv_return_time)
    ImageView ivReturnTime;
    @BindView(R.id.tv_go_back_time)
    TextView tvGoBackTime;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.ll_charter_use)
    LinearLayout llCharterUse;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.tv_select_car_num)
    TextView tvSelectCarNum;
    @BindView(R.id.tv_select_driver_fees)
    TextView tvSelectDriverFees;
    @BindView(R.id.ll_driver_fees_view)
    LinearLayout llDriverFeesView;
    @BindView(R.id.tv_riding_number)
    TextView tvRidingNumber;
    /**
     * Rider count. Unlike the other watched views it goes through the delayed refresh set up in
     * addInputListeners, so each keystroke does not start its own price request.
     */
    @BindView(R.id.et_riding_num)
    LastInputEditText etRidingNumber;
    /**
     * 保险信息
     */
    @BindView(R.id.tv_insure_name)
    TextView tvInsureName;
    @BindView(R.id.tv_insure_code)
    TextView tvInsureCode;
    @BindView(R.id.tv_insure_email)
    TextView tvInsureEmail;
    @BindView(R.id.tv_add_policy_holder)
    TextView tvAddPolicyHolder;
    @BindView(R.id.rl_policy_holder_view)
    RelativeLayout rlPolicyHolderView;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.ll_total_money)
    RelativeLayout llTotalMoney;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.iv_detail_expense)
    ImageView ivDetailExpense;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_online_pay_des)
    TextView tvOnlinePayDes;
    @BindView(R.id.tv_offline_pay_des)
    TextView tvOfflinePayDes;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ll_single_time_view)
    LinearLayout llSingleTimeView;
    @BindView(R.id.ll_add_policy_view)
    LinearLayout llAddPolicyView;
    @BindView(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.cb_inclounde_eat)
    CheckBox cbIncloundeEat;
    @BindView(R.id.cb_inclounde_live)
    CheckBox cbIncloundeLive;
    @BindView(R.id.cb_inclounde_stop)
    CheckBox cbIncloundeStop;
    /**
     * 司机费用
     */
    public CheckBox checkEat;
    /**
     * These six boxes are looked up again from a freshly inflated layout each time
     * showDriverFeesDialog runs, and confirmDriverFees and onCheckedChanged read whichever dialog
     * was shown last. They stay null until that dialog has been opened once.
     */
    public CheckBox uncheckEat;
    public CheckBox checkLive;
    public CheckBox uncheckLive;
    public CheckBox checkStop;
    public CheckBox uncheckStop;
    /**
     * timeStampFormat produces the second-precision text stored in startTimeStr and endTimeStr and
     * sent to the server. displayDateFormat produces the shorter weekday-and-minute text shown in
     * the two time views. Both use the device default locale.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd E HH:mm");
    /**
     * Used only by the time picker's formatter. The fixed Chinese locale keeps the weekday name in
     * Chinese whatever the device language is.
     */
    public static final SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
    /**
     * Holds the isReadAgree flag in the "share" preferences file. loadReadAgreement reads it at
     * start, and the submit tap writes the current choice back through prefsEditor.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * The bottom sheet currently in use. Each show*Dialog method replaces it, so the close and
     * confirm handlers dismiss whichever sheet was opened last.
     */
    Dialog dialog;
    /**
     * 保险列表
     */
    private List<InsuranceBean.InsuListBean> insuranceList = new ArrayList<>();
    /**
     * 底部的停靠点集合
     */
    private List<StopPoint> stopPoints = new ArrayList<>();
    /**
     * Passed to openMapPicker. The same values 1 and 2 are the request codes that onActivityResult
     * matches to fill the start or the end location.
     */
    public final int startType = 1;
    public final int endType = 2;
    /**
     * Mirrors the agreement tick image. It is seeded from preferences and toggled both by im_check
     * and by the leading part of the agreement sentence.
     */
    private Boolean agreedToTerms = false;
    public org.jaaksi.pickerview.picker.TimePicker timePicker;
    public String remarks = "";
    /**
     * Set just before showTimePicker so that onTimeSelect knows which field the picked date
     * belongs to.
     */
    private int pickType = 1;  //1--起点时间 2--终点时间
    private OrderPresenter2 orderPresenter;
    public int roundTripCode = 2;
    /**
     * toggleGoBackTime flips it between 3 and 4. buildOrderInfo labels 3 as 一接一送 and any value
     * other than 1, 2 or 3, including this default 4, as 单接单送.
     */
    public int goBackType = 4;  //不选择返回时间，传的是4
    /**
     * pageNum resets to 1 on pull-to-refresh and grows by one on each load-more. Every reload
     * after adding or editing a holder asks for the current pageNum.
     */
    public int pageNum = 1, pageSize = 20;//默认一次获取20条保险人信息
    /**
     * Only ever set to true, on the path that adds the first holder. From then on showPolicyHolder
     * fills in the first returned holder whenever none is chosen yet.
     */
    public boolean fromAddPolicy = false;//是否从添加保险人页面进入
    /**
     * 包车用途
     */
    private int vehicleUse;
    /**
     * When the launching intent supplies a non-zero vehicleUse, initData fixes the charter purpose
     * to it and disables the purpose row, so the purpose dialog cannot be opened.
     */
    private String vehicleUseName;
    /**
     * The pattern has no grouping and only optional digits, so formatting drops trailing zeros:
     * 120.50 becomes "120.5" and 200.0 becomes "200". Up to 11 fraction digits are kept and any
     * further digits are rounded.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    /**
     * 延时线程
     */
    Handler handler = new Handler();
    /**
     * Runs 1500 ms after the last edit of the rider count. It hides the keyboard, then reruns the
     * price request with the shared orderDetail.
     */
    private Runnable priceRefreshTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.hideKeyboard(PickUpCarActivity.this);
            requestBudgetPrice(orderDetail);
        }
    };
    private OrderPresenter3 orderDetailPresenter;
    /**
     * Static, so it outlives this instance and other classes can read it. initData replaces it
     * with a fresh object on each onCreate, discarding the previous order's values.
     */
    public static OrderDetail orderDetail;
    /**
     * Display-only snapshot, built by buildOrderInfo just before the screen navigates to
     * ConfirmOrderActivity.
     */
    private OrderInfoBean orderInfo;
    /**
     * 投保人---被保人
     */
    List<PolicyHolderBean.ListBean> policyHolders = new ArrayList<>();
    private PolicyHolderAdapter policyHolderAdapter;
    /**
     * Copy of the last list received after adding a holder. Only its first entry is read, to fill
     * the insured-person block automatically.
     */
    List<PolicyHolderBean.ListBean> selectedPolicyHolders = new ArrayList<>();
    private PolicyHolderPresenter policyPresenter;
    /**
     * Set only from the total in showPolicyHolder. While it is 0, a tap on the insured-person row
     * opens AddPolicyHolderActivity instead of the selection dialog.
     */
    private int totalPolicyHolders;
    private SmartRefreshLayout refreshLayout;
    /**
     * Copied from the page info in showPolicyHolder. Load-more asks for the next page only while
     * it is true.
     */
    private boolean hasNextPage;
    /**
     * 包车用途
     */
    List<CharterUseBean> charterUseList = new ArrayList<>();
    /**
     * 车辆列表
     */
    List<CarSeat.CarList> carList = new ArrayList<>();
    /**
     * Rebuilt by confirmSeatSelection from the carList entries whose count is above zero.
     */
    List<CarSeat.CarList> selectedCars = new ArrayList<>();
    /**
     * seatCount is scratch for one tap, reloaded by changeSeatCount from the tapped car.
     * selectedCarCount and totalSeats are running totals over all vehicle types, changed by every
     * plus or minus tap and zeroed by resetSeatSelection. totalSeats is what the submit tap
     * compares with the rider count.
     */
    private int seatCount = 0;
    private int selectedCarCount = 0;
    /**
     * Copy of totalSeats, shown in the vehicle sheet and passed to confirmSeatSelection.
     */
    private int maxPassengers;
    private int totalSeats = 0;
    /**
     * HTML strings for the vehicle sheet's counters, rendered with Html.fromHtml so that the
     * numbers get their own colour.
     */
    private String selectedCarText = "";
    private String capacityText = "";

    /**
     * Order matters here. ButterKnife must bind the views before initData writes to them. initData
     * must create orderDetail before the watchers are attached, because the watcher callback
     * passes it to isFormComplete. initPresenters then starts the vehicle list load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_car);
        ButterKnife.bind(this);
        initData();
        initPresenters();
        addInputListeners();
    }

    /**
     * Reads the launch extras: an optional title (default 市内接送), a fixed charter purpose and an
     * existing order id. With an id other than -1 it asks OrderPresenter3 for that order, whose
     * answer in showOrderDetail fills in both addresses. It then builds a new orderDetail with the
     * defaults below and seeds the agreement state, the purpose list and the agreement text.
     */
    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            //  标题
            if (!TextUtils.isEmpty(bundle.getString("title"))) {
                tvTitle.setText(bundle.getString("title"));
            } else {
                tvTitle.setText("市内接送");
            }
            // 0 means no fixed purpose; the check further down applies the fixed one only when the
            // value is non-zero.
            vehicleUse = bundle.getInt("vehicleUse", 0);
            vehicleUseName = bundle.getString("vehicleUseName", "");
            int orderId = bundle.getInt("id", -1);
            if (orderId != -1) {
                if (null == orderDetailPresenter) {
                    orderDetailPresenter = new OrderPresenter3();
                }
                orderDetailPresenter.attachView(this);
                orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, orderId);
            }
        }
        //加载
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        // Strikes through the original price, so it reads as the pre-discount amount next to the
        // estimate.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //新建Bean
        orderDetail = new OrderDetail();
        // Defaults sent with every price request: order type 1, goBack from goBackType (4 unless
        // toggled), use type 1, grade "1", no end time, no insurance and travel-price use 0.
        orderDetail.setOrderType(1);
        orderDetail.setGoBack(goBackType); //行程类型，1--单程，2--往返
        orderDetail.setUseType(1);
        orderDetail.setGrade("1");
        orderDetail.setEndTime(null);
        orderDetail.setEndTimeStr("");
        orderDetail.setInsuranceType("");
        orderDetail.setInsuranceInfoId("");
        orderDetail.setUseTravelPrice(0);
        if (vehicleUse != 0) {
            orderDetail.setVehicleUse(vehicleUse);
            tvCharterUse.setText(vehicleUseName);
            llCharterUse.setEnabled(false);//禁用选择包车
        }
        loadReadAgreement();
        initCharterUseList();
        //设置同意包车须知协议
        setAgreementText("我已阅读并同意星途客运《包车须知》");
    }

    /**
     * Restores the agreement tick from the "share" preferences, false when nothing was saved, and
     * keeps an editor for the submit tap to write back. orderDetail's checkRead is not set here;
     * only the tap handlers in this class update it.
     */
    private void loadReadAgreement() {
        prefs = getSharedPreferences("share", MODE_PRIVATE);
        boolean isReadAgree = prefs.getBoolean("isReadAgree", false);
        prefsEditor = prefs.edit();
        if (isReadAgree) {
            agreedToTerms = true;
            imCheck.setImageResource(R.mipmap.icon_custom_check);
        } else {
            agreedToTerms = false;
            imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
        }
    }

    /**
     * Fixed purpose choices, each with the code sent as vehicleUse; for example, choosing 会务
     * stores 200. The first entry starts checked, so confirming the dialog without any tap selects
     * 旅游 with code 100.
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
     * Creates each presenter once and attaches this activity as its view; the policy presenter
     * receives it through its constructor. loadSeat("bs") starts the vehicle-type request whose
     * answer fills carList in showCarSeat, and the seat dialog needs that list.
     */
    private void initPresenters() {
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter2();
        }
        orderPresenter.attachView(this, null);
        if (policyPresenter == null) {
            policyPresenter = new PolicyHolderPresenter(this, null);
        }
        // model is a field of BaseActivity. It is cast back to InfoSubmitPresenter on the submit
        // tap.
        if (model == null) {
            model = new InfoSubmitPresenter(this);
        }
        orderPresenter.loadSeat("bs");
    }

    /**
     * 给Edittext添加监听
     */
    private void addInputListeners() {
        // The estimate row stays disabled until showComputerMargin2 reports a successful price, so
        // its fee-explanation page cannot be opened before that.
        llTotalMoney.setEnabled(false);//禁用预估总价
        // These six views share the activity's afterTextChanged. Any change to an address, a time,
        // the purpose or the vehicle label therefore re-evaluates the submit button and may
        // request a price.
        tvStartAddress.addTextChangedListener(this);
        tvEndAddress.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        tvCharterUse.addTextChangedListener(this);
        tvSelectCarNum.addTextChangedListener(this);
        //乘车人数edittext监听输入
        etRidingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending run before posting a new one debounces typing. Entering 1,
                // 2 and 0 within a second produces a single price request, 1.5 s after the 0.
                if (priceRefreshTask != null) {
                    handler.removeCallbacks(priceRefreshTask);
                }
                handler.postDelayed(priceRefreshTask, 1500);
            }
        });
    }

    /**
     * 请求联网计算价格
     */
    private void requestBudgetPrice(OrderDetail orderDetail) {
        if (isFormComplete()) {
            // Only stop points that carry both an area code and a district are sent. The JSON of
            // the filtered list is stored on orderDetail before the call below reads it back.
            List<StopPoint> elements = new ArrayList<>();
            for (int i = 0; i < stopPoints.size(); i++) {
                if (stopPoints.get(i).getAdCode() != null && stopPoints.get(i).getDistrict() != null) {
                    elements.add(stopPoints.get(i));
                }
            }
            //停靠点信息
            String STOP_POINT_LIST = JSON.toJSONString(elements);
            orderDetail.setStopPointListString(STOP_POINT_LIST);
            if (progressDialog != null) {
                progressDialog.show();
            }
            // Every argument is turned into text with "" +, so a null field is sent as the word
            // null rather than left out. The rider count is sent as typed, trimmed, and the last
            // argument is an empty string.
            orderPresenter.submitCustomOrder(etRidingNumber.getText().toString().trim(),
                    "" + orderDetail.getGrade(),
                    "" + orderDetail.getUseType(),
                    "" + orderDetail.getGoBack(),
                    "" + orderDetail.getStartArea(),
                    "" + orderDetail.getStartStreet(),
                    "" + orderDetail.getStartLongitude(),
                    "" + orderDetail.getStartLatitude(),
                    "" + orderDetail.getEndArea(),
                    "" + orderDetail.getEndStreet(),
                    "" + orderDetail.getEndLongitude(),
                    "" + orderDetail.getEndLatitude(),
                    "" + orderDetail.getStartTimeStr(),
                    "" + orderDetail.getEndTimeStr(),
                    "" + orderDetail.getIncloudeEat(),
                    "" + orderDetail.getIncloudeLive(),
                    "" + orderDetail.getIncloudeStop(),
                    "" + orderDetail.getHowLong(),
                    "" + orderDetail.getStopPointListString(),
                    "" + orderDetail.getVehicleUse(),
                    "" + orderDetail.getSeatType(),
                    "" + orderDetail.getInsuranceType(),
                    "" + orderDetail.getUseTravelPrice(),
                    "");
        } else {
            // Incomplete form: grey disabled submit button and a --- estimate. This can run right
            // after afterTextChanged has enabled the button, so filled labels alone are not enough
            // to submit.
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvEstimateMoney.setText("---");
            ivDetailExpense.setVisibility(View.GONE);
            llDetailed.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否补全了信息,信息不完善不请求网络
     *
     * @return
     */
    private boolean isFormComplete() {
        //地址为空的话
        if (tvStartAddress.getText().toString().equals("")) {
            // The checks run in a fixed order. The silent ones (visible addresses, times, vehicle,
            // purpose, driver fees) come first, so the address toasts further down appear only
            // once everything else is filled but the chosen place lacks an area, street or
            // coordinate.
            return false;
        }
        //目的地地址为空的话
        else if (tvEndAddress.getText().toString().equals("")) {
            return false;
        }
        //上车时间为空的话
        else if ((orderDetail.getStartTimeStr() == null) || (orderDetail.getStartTimeStr().equals(""))
                ) {
            return false;
        }
        //当结束时间已开放显示时
        else if (tvEndTime.getVisibility() == View.VISIBLE) {
            // The end time counts only while tvEndTime is visible, that is after toggleGoBackTime
            // has added a return time; while it is hidden, an empty end time passes.
            if ((orderDetail.getEndTimeStr() == null)
                    || (orderDetail.getEndTimeStr().equals(""))) {
                return false;
            }
        }
        //车辆类型为空
        if ((orderDetail.getSeatType() == null) || (orderDetail.getSeatType().equals(""))) {
            // confirmSeatSelection sets this to code:count pairs and resetSeatSelection empties
            // it, so an empty string here means no vehicle is chosen.
            return false;
        }
        //包车用途
        if (orderDetail.getVehicleUse() == null) {
            // Non-null once the intent fixed a purpose or the purpose dialog was confirmed.
            return false;
        }
        //司机的餐、住、停车费用必须全部选择
        if ((orderDetail.getIncloudeEat() == null) || ((orderDetail.getIncloudeLive() == null)
                || (orderDetail.getIncloudeStop() == null))) {
            // confirmDriverFees sets all three options together to 1 or 2, so they stay null until
            // that dialog has been confirmed once.
            return false;
        }
        //起点信息
        if ((orderDetail.getStartArea() == null) || (orderDetail.getStartArea().equals(""))) {
            // From here on each failure shows a toast. Because this runs on every watched text
            // change, the toast repeats while the place stays incomplete.
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if ((orderDetail.getStartStreet() == null) || (orderDetail.getStartStreet().equals(""))) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if ((orderDetail.getStartLongitude() == null) || (orderDetail.getStartLongitude().equals(""))) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if ((orderDetail.getStartLatitude() == null) || (orderDetail.getStartLatitude().equals(""))) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        }
        //终点信息
        else if ((orderDetail.getEndArea() == null) || (orderDetail.getEndArea().equals(""))) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        } else if ((orderDetail.getEndStreet() == null) || (orderDetail.getEndStreet().equals(""))) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        } else if ((orderDetail.getEndLongitude() == null) || (orderDetail.getEndLongitude().equals(""))) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        } else if ((orderDetail.getEndLatitude() == null) || (orderDetail.getEndLatitude().equals(""))) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        }
        return true;
    }

    /**
     * 保存价格计算结果
     *
     * @param back
     */
    private void fillPriceDetail(ComputerMarginBean back) {
        //车辆信息
        if (back.getResult().getDriverBudgetPrice() != null) {
            // Copies the estimate result into orderDetail for the confirm screen. Values go
            // through their string form into BigDecimal, so a value of 120.5 is stored as exactly
            // 120.5.
            String valueOf = back.getResult().getDriverBudgetPrice() + "";
            orderDetail.setDriverBudgetPrice(new BigDecimal(valueOf));
        }
        if (back.getResult().getMargin() != null) {
            orderDetail.setMargin(new BigDecimal(back.getResult().getMargin() + ""));
        }
        if (back.getResult().getUserBudgetSubsidy() != null) {
            String valueOf = back.getResult().getUserBudgetSubsidy() + "";
            orderDetail.setUserBudgetSubsidy(new BigDecimal(valueOf));
        }
        if (back.getResult().getUserSubsidyStatus() != null) {
            String valueOf = back.getResult().getUserSubsidyStatus() + "";
            // The status passes through priceFormat, so a value such as 1.0 becomes "1" before
            // Integer.valueOf. A fractional status would fail to parse.
            if (priceFormat != null) {
                orderDetail.setUserSubsidyStatus(Integer.valueOf(priceFormat.format(Double.valueOf(valueOf))));
            }
        }
        if (back.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney("" + back.getResult().getDiscountMoney());
            orderDetail.setDiscountMoneyStr(back.getResult().getDiscountMoneyStr() + "");
        }
        if (back.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney("" + back.getResult().getDiscountMoney());
            orderDetail.setDiscountMoneyStr("" + back.getResult().getDiscountMoneyStr());
        }
        if (back.getResult().getInsurancePrice() != null) {
            orderDetail.setInsurancePrice("" + back.getResult().getInsurancePrice());
        }
        if (back.getResult().getBudgetPrice() != null) {
            // The budget price is parsed as a double and reformatted, so 300.00 is stored as a
            // BigDecimal of 300.
            double totalPayMoney = Double.parseDouble("" + back.getResult().getBudgetPrice());
            String format = priceFormat.format(totalPayMoney);
            orderDetail.setBudgetPrice(new BigDecimal(format));
        }
        // The fields below are copied without a null check: "" + turns a missing value into the
        // text null, and priceFormat.format rejects a null original price.
        orderDetail.setOriginalPrice("" + priceFormat.format(back.getResult().getOriginalPrice()));
        orderDetail.setTravelGoldPrice("" + back.getResult().getTravelGoldPrice());
        orderDetail.setTravelReducePrice("" + back.getResult().getTravelReducePrice());
        orderDetail.setTravelDesc("" + back.getResult().getTravelDesc());
        orderDetail.setPredictTravelPrice("" + back.getResult().getBaseBudgetPrice());
    }

    /**
     * 设置用于显示的行程详情
     */
    private void buildOrderInfo() {
        // Builds the display snapshot from orderDetail and the visible texts. The go/back label
        // follows the code: 1 单程, 2 往返, 3 一接一送, anything else 单接单送. The total is copied from the
        // estimate text, that is, whatever the last price callback showed.
        orderInfo = new OrderInfoBean();
        if (orderDetail.getGoBack() == 1) {
            orderInfo.setGoBackName("单程");
        } else if (orderDetail.getGoBack() == 2) {
            orderInfo.setGoBackName("往返");
        } else if (orderDetail.getGoBack() == 3) {
            orderInfo.setGoBackName("一接一送");
        } else {
            orderInfo.setGoBackName("单接单送");
        }
        // The rider count is taken as typed, not from orderDetail's pNumber.
        orderInfo.setPNumber(etRidingNumber.getText().toString());
        //上车时间
        orderInfo.setStartTimeStr("" + orderDetail.getStartTimeStr());
        //回程时间
        orderInfo.setEndTimeStr("" + orderDetail.getEndTimeStr());
        //出发地
        orderInfo.setStartStreet("" + orderDetail.getStartStreet());
        //目的地
        orderInfo.setEndStreet("" + orderDetail.getEndStreet());
        //预估费用
        orderInfo.setTotalPayMoney(tvEstimateMoney.getText().toString());
        //行程保险
        orderInfo.setInsuranceType(orderDetail.getInsuranceType() + "");
        //投保人信息ID
        orderInfo.setInsuranceInfoId(orderDetail.getInsuranceInfoId() + "");
        //备注说明
        orderInfo.setContentMessage(remarks);
        //已选车型
        List<CarSeat.CarList> carsSeat = new ArrayList<>();
        // Each car type with a count above zero is added once, in carList order, and keeps its
        // seatNum as the chosen count. Two coaches of one type plus one bus of another type give
        // two entries.
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getSeatNum() > 0) {
                for (int j = 0; j < carsSeat.size(); j++) {
                    if (carList.get(i).getTitle().equals(carsSeat.get(j).getTitle())) {
                        carsSeat.get(j).getSeatNum();
                    }
                }
                carsSeat.add(carList.get(i));
            }
        }
        orderInfo.setCarsSeat(carsSeat);
        //停靠点
        orderInfo.setStopPoint(stopPoints);
        orderInfo.setTravelGoldPrice("" + orderDetail.getTravelGoldPrice());
        orderInfo.setTravelReducePrice("" + orderDetail.getTravelReducePrice());
        orderInfo.setTravelDesc("" + orderDetail.getTravelDesc());
        orderInfo.setPredictTravelPrice("" + orderDetail.getPredictTravelPrice());
    }

    /**
     * Switches on the current label text. While it reads 添加返程时间, the tap sets goBack to 3, shows
     * the end-time and day-count views and relabels the button; otherwise it sets 4 and hides
     * them. Both ways clear any end time, so a new return time must be picked after each switch.
     * INVISIBLE keeps the space of the hidden views.
     */
    private void toggleGoBackTime() {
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

    /**
     * 删除投保人
     */
    private void clearInsuranceInfo() {
        tvInsureName.setText("");
        tvInsureCode.setText("");
        tvInsureEmail.setText("");
        // With the id emptied, the submit tap again requires a holder whenever an insurance type
        // is set, and showPolicyHolderDialog no longer marks any entry.
        orderDetail.setInsuranceInfoId("");
        tvAddPolicyHolder.setVisibility(View.VISIBLE);
        rlPolicyHolderView.setVisibility(View.GONE);
    }

    /**
     * Shared watcher for the six views registered in addInputListeners. It checks only visible
     * texts: both addresses, the start time, a purpose other than the placeholder, and a non-empty
     * vehicle label. The vehicle placeholder 请选择车辆 is not empty, so that case is left to the
     * seat-type check in isFormComplete, which requestBudgetPrice runs and which disables the
     * button again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (tvStartAddress.getText().toString().equals("")
                || tvEndAddress.getText().toString().equals("")
                || tvStartTime.getText().toString().equals("")
                || tvCharterUse.getText().toString().equals("请选择包车用途")
                || tvSelectCarNum.getText().toString().equals("")) {
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            btnSubmitOrder.setEnabled(true);
            btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
            requestBudgetPrice(orderDetail);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @OnClick({R.id.ll_back, R.id.tv_go_back_time, R.id.tv_end_address, R.id.tv_start_address, R.id.tv_end_time
            , R.id.tv_start_time, R.id.ll_remarks, R.id.ll_charter_use, R.id.iv_driver_fees, R.id.ll_select_driver_fees_view
            , R.id.ll_select_cars, R.id.iv_policy_holder, R.id.tv_add_policy_holder, R.id.rl_policy_holder_view, R.id.iv_accident_protection
            , R.id.btn_submit_order, R.id.im_check, R.id.ll_total_money, R.id.ll_driver_fees_view
    })
    public void onClick(View v) {
        // One handler for all bound taps. The bundle is created up front, but only the branches
        // that start another screen use it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_total_money:
                //预估费用
                if (!ClickUtil.isFastClick(3)) {
                    return;
                }
                // The estimate row is enabled only after a successful price, so this page can be
                // opened only then.
                openWebPage("费用说明", "expenseDescription");
                break;
            case R.id.tv_go_back_time:
                //调整返程时间
                toggleGoBackTime();
                break;
            case R.id.tv_start_time:
                pickType = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time:
                // The end-time picker derives its earliest date from orderDetail's start time, so
                // it must not open before a start time is chosen.
                if ((tvStartTime.getText().toString().equals(""))) {
                    showToast2("请先选择上车时间");
                    return;
                }
                pickType = 2;
                showTimePicker();
                break;
            case R.id.tv_start_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openMapPicker(startType);
                break;
            case R.id.tv_end_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openMapPicker(endType);
                break;
            case R.id.ll_charter_use:
                //选择包车用途
                if (!ClickUtil.isFastClick(1)) {
                    return;
                }
                showCharterUseDialog();
                break;
            case R.id.ll_remarks:
                //填写备注
                bundle.putString("content", remarks);
                // Request code 4. onActivityResult reads the returned content into remarks and
                // changes the row hint; the current remark is passed in so it can be edited.
                ActivityNavigator.startForResult(this, OrderRemarkActivity.class, bundle, 4);
                break;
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
            case R.id.ll_select_cars:
                //选择车型
                if (!ClickUtil.isFastClick(2)) {
                    return;
                }
                // The seat sheet shows the rider count and validateSeatSelection parses it, so the
                // sheet is refused while the field is empty.
                if (TextUtils.isEmpty(etRidingNumber.getText().toString())) {
                    showToast2("请先填写乘车人数");
                    return;
                }
                showSeatTypeDialog();
                break;
            case R.id.tv_add_policy_holder:
            case R.id.rl_policy_holder_view:
                //查询投保人信息
                if (totalPolicyHolders > 0) {
                    showPolicyHolderDialog();
                } else {
                    fromAddPolicy = true;
                    bundle.putBoolean("isFirstEnter", true);
                    ActivityNavigator.startForResult(PickUpCarActivity.this,
                            AddPolicyHolderActivity.class, bundle, 5);
                }
                break;
            case R.id.iv_policy_holder:
                //删除投保人
                clearInsuranceInfo();
                break;
            case R.id.iv_accident_protection:
                openWebPage("驾乘意外保障", "insuranceDetail");
                break;
            case R.id.im_check:
                //选择包车协议
                agreedToTerms = !agreedToTerms;
                if (agreedToTerms) {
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
            case R.id.btn_submit_order:
                if (!ClickUtil.isFastClick(4)) {
                    return;
                }
                // The agreement choice is saved before it is checked, so even a rejected submit
                // remembers whether the box was ticked. commit writes synchronously.
                prefsEditor.putBoolean("isReadAgree", agreedToTerms);
                prefsEditor.commit();
                if (!agreedToTerms) {
                    showToast2("请先阅读并同意包车须知");
                    return;
                }
                //判断乘车人数
                if (TextUtils.isEmpty(etRidingNumber.getText().toString().trim())) {
                    showToast2("请填写乘车人数");
                    return;
                }
                //判断可乘座人数
                else if (Integer.parseInt(etRidingNumber.getText().toString()) > totalSeats) {
                    showToast2("可乘座人数必须大于等于乘车人数！");
                    return;
                }
                // Unlike the price request, this filter keeps a stop point that has an area code
                // even when its district is missing. Both the filtered JSON and the unfiltered
                // list are stored.
                List<StopPoint> elements = new ArrayList<>();
                for (int i = 0; i < stopPoints.size(); i++) {
                    if (stopPoints.get(i).getAdCode() != null) {
                        elements.add(stopPoints.get(i));
                    }
                }
                //选择车型
                if (orderDetail.getSeatType().equals("")) {
                    showToast2("请选择车辆");
                    return;
                }
                //是否有投保信息
                if (!TextUtils.isEmpty(orderDetail.getInsuranceType())) {
                    if (TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                        showToast2("请选择投保人信息");
                        return;
                    }
                }
                //结束时间
                if (tvEndTime.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(orderDetail.getEndTimeStr())) {
                        showToast2("请先选择结束时间");
                        return;
                    }
                }
                //停靠点信息
                String STOP_POINT_LIST = JSON.toJSONString(elements);
                orderDetail.setListStopPoint(stopPoints);
                orderDetail.setStopPointListString(STOP_POINT_LIST);
                //乘车人数
                orderDetail.setPNumber(Long.valueOf(etRidingNumber.getText().toString()));
                //生成用于显示的行程信息
                buildOrderInfo();
                //基本信息提交
                ((InfoSubmitPresenter) model).submitInfo(PickUpCarActivity.this, orderDetail.getStartArea() + "",
                        orderDetail.getStartStreet() + "",
                        orderDetail.getStartTimeStr() + "",
                        orderDetail.getEndArea() + "",
                        orderDetail.getEndStreet() + "",
                        orderDetail.getEndTimeStr() + "",
                        orderDetail.getPNumber() + "",
                        orderDetail.getSeatType() + "");
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putSerializable("orderInfo", orderInfo);
                ActivityNavigator.startWithExtras(PickUpCarActivity.this, ConfirmOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 投保人弹窗按钮响应
     *
     * @param v
     */
    @SuppressLint("SetTextI18n")
    public void onClickView(View v) {
        switch (v.getId()) {
            // Code 5 reloads the holder list when the add screen returns OK. Unlike the row tap in
            // onClick, this path does not set fromAddPolicy.
            case R.id.tv_add_policy_holder://添加投保人信息
                ActivityNavigator.startForResult(PickUpCarActivity.this,
                        AddPolicyHolderActivity.class, new Bundle(), 5);
                break;
            case R.id.btn_confirm:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Every checked entry is applied in turn; since onPolicyHolderSelected keeps a
                // single check, one holder ends up shown. Type "1" is labelled with an ID card
                // number and any other type with a credit code.
                for (int i = 0; i < policyHolders.size(); i++) {
                    if (policyHolders.get(i).isCheck()) {
                        tvAddPolicyHolder.setVisibility(View.GONE);
                        rlPolicyHolderView.setVisibility(View.VISIBLE);
                        orderDetail.setInsuranceInfoId("" + policyHolders.get(i).getId());
                        tvInsureName.setText(policyHolders.get(i).getContactPerson());
                        if (policyHolders.get(i).getType().equals("1")) {//个人
                            tvInsureCode.setText("身份证号：" + policyHolders.get(i).getCardNo());
                        } else {//企业
                            tvInsureCode.setText("信用代码：" + policyHolders.get(i).getCardNo());
                        }
                        if (TextUtils.isEmpty(policyHolders.get(i).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + policyHolders.get(i).getEmail());
                        }
                    }
                }
                break;
            case R.id.btn_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        //最早可选时间为当前（或出发时间）两小时后
        Long startMillis = pickType == 1 ? Long.valueOf(System.currentTimeMillis() + 7200000L)
                : Long.valueOf(orderDetail.getStartTime().getTime() + 7200000L);
        // The range end is the current time in milliseconds multiplied by 1000, far beyond any
        // practical date, so in effect the picker is bounded only from below.
        Long endMillis = System.currentTimeMillis() * 1000L;
        // The formatter replaces the text of the column whose type is 32 with weekDateFormat
        // output; all other columns keep the library default. The interceptor sets the text
        // colours of each wheel.
        timePicker = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 56, this).setContainsStarDate(false).setTimeMinuteOffset(10).setRangDate(startMillis, endMillis)
                .setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(org.jaaksi.pickerview.picker.TimePicker picker, int type, int position, long value) {
                        if (type == 32) {
                            org.jaaksi.pickerview.util.DateUtil.getDayOffset(value, System.currentTimeMillis());
                            return weekDateFormat.format(Long.valueOf(value));
                        }
                        return super.format(picker, type, position, value);
                    }
                }).setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView view, LinearLayout.LayoutParams params) {
                        view.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
                    }
                }).create();
        // The dialog is cast to DefaultPickerDialog to reach its title view.
        org.jaaksi.pickerview.dialog.DefaultPickerDialog topBar = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) timePicker.dialog();
        // A previous choice is preselected only when its field shows text, because the stored Date
        // is what the picker is set to.
        if (pickType == 1) {
            if (!tvStartTime.getText().toString().equals("")) {
                timePicker.setSelectedDate(orderDetail.getStartTime().getTime());
            }
            topBar.getTitleView().setText("请选择出发时间");
        } else {
            if (!tvEndTime.getText().toString().equals("")) {
                timePicker.setSelectedDate(orderDetail.getEndTime().getTime());
            }
            topBar.getTitleView().setText("请选择结束时间");
        }
        timePicker.show();
    }

    /**
     * 选择地址
     *
     * @param type
     */
    public void openMapPicker(int type) {
        // From API 19 upward, the fine location permission is checked first. Without it, the
        // permission is requested with code 123 and the tap ends, so the user must tap again after
        // granting. Below API 19 nothing happens. With the permission, NewMapActivity opens with
        // the chosen end's current text, city and coordinates, using request code 1 for the start
        // and 2 for the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int permission = ContextCompat.checkSelfPermission(PickUpCarActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            if ((permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PickUpCarActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
                return;
            } else {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvStartAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getStartCity());
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    ActivityNavigator.startForResult(PickUpCarActivity.this, NewMapActivity.class, bundle, 1);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvEndAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getEndCity());
                    bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
                    ActivityNavigator.startForResult(PickUpCarActivity.this, NewMapActivity.class, bundle, 2);
                }
            }

        }
    }

    /**
     * 展示车辆列表
     *
     * @param carSeat
     */
    @Override
    public void showCarSeat(CarSeat carSeat) {
        // Presenter answer to loadSeat. On success the types are appended to carList, which the
        // seat sheet edits in place. The list is not cleared first, so a second answer would
        // append again.
        if (null != carSeat) {
            if (carSeat.getSuccess() != null && carSeat.getSuccess()) {
                carList.addAll(carSeat.getCarList());
            } else {
                showToast2(carSeat.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * 订单参数
     *
     * @param map
     */
    @Override
    public void showOrderParams(Map<String, Object> map) {
        // On success the confirm screen opens with the stored order ids and this screen finishes.
        // id is parsed through its text, so it must fit in an int.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (null != map) {
            Boolean success = (Boolean) map.get("success");
            String msg = map.get("msg") + "";
            if ((success != null && success)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putString("orderId", orderDetail.getOrderId());
                bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
                bundle.putInt("orderType", orderDetail.getOrderType());
                ActivityNavigator.startWithExtras(PickUpCarActivity.this, ConfirmOrderActivity.class, bundle);
                finish();
            } else {
                showToast2(msg);
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * 提交订单
     *
     * @param customOrderBean
     */
    @Override
    public void showCustomOrder2(CustomOrderBean customOrderBean) {
        // On success the server's order ids go into orderDetail. With remarks present they are
        // sent through loadSeatMap and the screen stays open; without remarks the screen closes
        // and OrderPayActivity opens with orderId, id and orderType. A failure shows the server
        // message.
        hideLoading();
        if (customOrderBean != null) {
            if ((customOrderBean.getSuccess() != null && customOrderBean.getSuccess())) {
                orderDetail.setOrderId(customOrderBean.getOrderId());
                orderDetail.setId(Long.valueOf(customOrderBean.getId()));
                if (!remarks.equals("")) {
                    orderPresenter.loadSeatMap(remarks, orderDetail.getId() + "");
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderDetail.getOrderId() + "");
                    bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
                    bundle.putInt("orderType", orderDetail.getOrderType());
                    ActivityNavigator.startWithExtras(this, OrderPayActivity.class, bundle);
                }
            } else {
                showToast2(customOrderBean.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showCoupons(SelectCouponBean selectCouponBean) {

    }

    @Override
    public void showError2(String message) {
        showToast2(message);
    }

    @Override
    public void showComputerMargin2(ComputerMarginBean computerMarginBean) {
        // Handles the price answer. Success enables the estimate row and submit, copies the result
        // through fillPriceDetail, then shows the total formatted by priceFormat. Failure returns
        // the form to its disabled state and shows the message. A null answer only shows a toast
        // and leaves the previous price on screen.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        if (null != computerMarginBean) {
            if ((computerMarginBean.getSuccess() != null && computerMarginBean.getSuccess())) {
                //设置可用,价格计算成功
                llTotalMoney.setEnabled(true);
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_007aff));
                ivDetailExpense.setVisibility(View.VISIBLE);
                //把价格计算值保存
                fillPriceDetail(computerMarginBean);
                if (priceFormat != null) {
                    String format = priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getTotalPayMoney()));
                    orderDetail.setTotalPayMoney(format);
                    //总费用
                    tvEstimateMoney.setText("" + format);
                }
                // The discount block appears only when intValue is above 0, so a discount of 0.5
                // truncates to 0 and stays hidden. The text is HTML so that the amount gets its
                // own colour, and the formatted discount overwrites what fillPriceDetail stored.
                if (computerMarginBean.getResult().getDiscountMoney() != null
                        && computerMarginBean.getResult().getDiscountMoney().intValue() > 0) {
                    //优惠金额
                    llDetailed.setVisibility(View.VISIBLE);
                    tvDiscountMoney.setVisibility(View.VISIBLE);
                    String s = priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getOriginalPrice()));
                    tvOriginalPrice.setText(s + "元");
                    String format1 = priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getDiscountMoney()));
                    String str = computerMarginBean.getResult().getDiscountMoneyStr() + "<font color='#FF7322'>" + format1 + "</font> 元";
                    tvDiscountMoney.setText(Html.fromHtml(str));
                    orderDetail.setDiscountMoney(format1);
                } else {
                    llDetailed.setVisibility(View.GONE);
                    tvDiscountMoney.setVisibility(View.GONE);
                }
            } else {
                //价格计算失败,设置不可用
                llTotalMoney.setEnabled(false);
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
                tvEstimateMoney.setText("---");
                ivDetailExpense.setVisibility(View.GONE);
                llDetailed.setVisibility(View.GONE);
                tvDiscountMoney.setVisibility(View.GONE);
                showToast2(computerMarginBean.getMsg() + "");
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Fills start and end from the existing order requested in initData. Coordinates are stored
     * both as text and as doubles parsed from the same strings, so a missing coordinate makes
     * parseDouble throw. Setting the two address texts at the end fires afterTextChanged, which
     * may request a price.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        //出发地
        orderDetail.setStartArea("" + orderDetailBean.getResult().getStartAreaCode());
        orderDetail.setStartCity("" + orderDetailBean.getResult().getStartCity());
        orderDetail.setStartStreet("" + orderDetailBean.getResult().getStartStreet());
        orderDetail.setStart_district(orderDetailBean.getResult().getStartProvince() + orderDetailBean.getResult().getStartStreet());
        orderDetail.setStartLatitude(orderDetailBean.getResult().getStartLat() + "");
        orderDetail.setStartLongitude(orderDetailBean.getResult().getStartLong() + "");
        orderDetail.setStartLatitudeDouble(Double.parseDouble(orderDetailBean.getResult().getStartLat()));
        orderDetail.setStartLongitudeDouble(Double.parseDouble(orderDetailBean.getResult().getStartLong()));
        //目的地
        orderDetail.setEndArea("" + orderDetailBean.getResult().getEndAreaCode());
        orderDetail.setEndCity("" + orderDetailBean.getResult().getEndCity());
        orderDetail.setEndStreet("" + orderDetailBean.getResult().getEndStreet());
        orderDetail.setEnd_district(orderDetailBean.getResult().getEndProvince() + orderDetailBean.getResult().getEndStreet());
        orderDetail.setEndLatitude(orderDetailBean.getResult().getEndLat() + "");
        orderDetail.setEndLongitude(orderDetailBean.getResult().getEndLong() + "");
        orderDetail.setEndLatitudeDouble(Double.parseDouble(orderDetailBean.getResult().getEndLat()));
        orderDetail.setEndLongitudeDouble(Double.parseDouble(orderDetailBean.getResult().getEndLong()));
        //预估时间
        orderDetail.setHowLong(orderDetailBean.getResult().getHowLong());
        //出发地
        tvStartAddress.setText("" + orderDetailBean.getResult().getStartStreet());
        //目的地
        tvEndAddress.setText("" + orderDetailBean.getResult().getEndStreet());
    }

    @Override
    public void showError8(String message) {
        showToast2(message);
    }

    /**
     * 时间选择回调
     *
     * @param picker
     * @param date
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker picker, Date date) {
        // pickType decides the target. For a start time, the server string and display text are
        // set, then any end time already chosen is checked: an end earlier than the new start is
        // cleared with a toast, otherwise the day count is recalculated. For an end time, the day
        // count is the library's day offset plus one, so an offset of 2 is stored and shown as 3天.
        if (pickType == 1) {
            orderDetail.setStartTime(date);
            orderDetail.setStartTimeStr(timeStampFormat.format(date));
            String format = displayDateFormat.format(date);
            tvStartTime.setText(format);
            if (!tvEndTime.getText().toString().equals("")) {
                if (orderDetail.getStartTime().getTime() > orderDetail.getEndTime().getTime()) {
                    orderDetail.setEndTime(null);
                    orderDetail.setEndTimeStr("");
                    tvEndTime.setText("");
                    tvTimeDay.setText("");
                    showToast2("上车时间不能大于结束时间");
                } else {
                    int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
                    tvTimeDay.setText((day + 1) + "天");
                }
            }
        } else if (pickType == 2) {
            orderDetail.setEndTime(date);
            orderDetail.setEndTimeStr(timeStampFormat.format(date));
            int dayOffset = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
            orderDetail.setDayOffset(dayOffset + 1);
            String day = (dayOffset + 1) + "天";
            tvTimeDay.setText(day);
            tvEndTime.setText(displayDateFormat.format(date));
        }
    }

    /**
     * Only RESULT_OK is handled. Codes 1 and 2 come from NewMapActivity, 234 from the system
     * settings page, 4 from the remark screen, 5 from adding a holder and 6 from editing or
     * deleting one.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // A MapAddressEvent is posted on EventBus first. The city is written to
                // orderDetail even when the address turns out empty and the method returns.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double lng = data.getDoubleExtra("lng", 0);
                double lat = data.getDoubleExtra("lat", 0);
                String addressString = data.getStringExtra("addressString");
                String startandendaddress = data.getStringExtra("startandendaddress");
                orderDetail.setStartCity(data.getStringExtra("city"));
                String addressDetailString = data.getStringExtra("addressDetailString");
                if (addressString == null || "".equals(addressString)) {
                    ToastUtil.showToast("没有获取到数据");
                    return;
                } else {
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartStreet(addressString);
                    orderDetail.setStart_district(startandendaddress);
                }
                // With a non-empty detail address the full set is written, including the
                // coordinates as text and as double. Without one, only area, street and district
                // change and the old coordinates stay. Setting tvStartAddress afterwards fires
                // afterTextChanged and, with it, a new price request.
                if (!(addressString.equals("")) && !(addressDetailString.equals(""))) {
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartLongitude("" + lng);
                    orderDetail.setStartLongitudeDouble(lng);
                    orderDetail.setStartLatitude("" + lat);
                    orderDetail.setStartLatitudeDouble(lat);
                    orderDetail.setStartStreet(addressString);
                    orderDetail.setStartAddress(addressDetailString);
                    orderDetail.setStart_district(startandendaddress);
                }
                tvStartAddress.setText(addressString);
            } else if (requestCode == 2) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MapAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double lng = data.getDoubleExtra("lng", 0);
                double lat = data.getDoubleExtra("lat", 0);
                String addressString = data.getStringExtra("addressString");
                String addressDetailString = data.getStringExtra("addressDetailString");
                String startandendaddress = data.getStringExtra("startandendaddress");
                orderDetail.setEndCity(data.getStringExtra("city"));
                if (addressString == null || "".equals(addressString)) {
                    ToastUtil.showToast("没有获取到数据");
                    return;
                } else {
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEnd_district(startandendaddress);
                }
                // Same handling as the start branch, applied to the end fields and to
                // tvEndAddress.
                if (!(addressString.equals("")) && !(addressDetailString.equals(""))) {
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndLongitude("" + lng);
                    orderDetail.setEndLongitudeDouble(lng);
                    orderDetail.setEndLatitude("" + lat);
                    orderDetail.setEndLatitudeDouble(lat);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEndAddress(addressDetailString);
                    orderDetail.setEnd_district(startandendaddress);
                }
                tvEndAddress.setText(addressString);
            } else if (requestCode == 234) {
                //从系统设置返回后检查定位权限
                try {
                    // The new permission state is only reported in a toast; the map is not
                    // reopened.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showToast("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.showToast("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("选择错误，请重新选择");
                }
            } else if (requestCode == 4) {
                if (null != data && null != data.getExtras()) {
                    // Only the hint of the remark row changes; the remark text itself is sent
                    // after the order is created, in showCustomOrder2.
                    remarks = data.getExtras().getString("content");
                    tvRemarksName.setHint("已备注");
                }

            } else if (requestCode == 5) {
                // Reloads with the current page number. The answer arrives in showPolicyHolder,
                // which fills in the new holder when fromAddPolicy is set and none is chosen.
                policyPresenter.loadPolicyHolders(pageNum, pageSize);//添加投保人后重新请求
            } else if (requestCode == 6) {
                //投保人删除
                policyPresenter.loadPolicyHolders(pageNum, pageSize);
                clearInsuranceInfo();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 123 from openMapPicker. A grant only shows a toast. A denial on API
        // 23 and above separates a plain refusal, which just warns, from a refusal with "don't ask
        // again", which opens the app's system settings page with code 234. An empty result array
        // also leads to the settings page.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取地理位置权限成功");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                    //表示该权不是第一次申请--你选择了拒绝，但是没选择禁止再次提醒
                    if (b) {
                        ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用");
                    } else {
                        //进入到这里代表，你选择了拒绝，且选择了禁止再次提醒
                        ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 234);
                    }
                }
            } else {
                //权限请求未返回结果，引导手动设置
                ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uri = Uri.fromParts("package", getPackageName(), null);
                }
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }
        }
    }

    /**
     * Looks up the page for a content key through the article API and opens it in WebViewActivity
     * under the given title. This class uses the keys expenseDescription, insuranceDetail and
     * charterGuidelines. A failed call shows a toast, an empty body only closes the loading
     * dialog, and a false success flag shows the server message.
     */
    @Override
    public void openWebPage(String title, String type) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getRetrofit().create(UserApi2.class).getArticleManagement(type).enqueue(new Callback<ArtManagerBean>() {
            @Override
            public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast("网络错误");
            }

            @Override
            public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ArtManagerBean artManagerBean = response.body();
                if (artManagerBean != null) {
                    if (artManagerBean.getSuccess() != null && artManagerBean.getSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(PickUpCarActivity.this, WebViewActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(artManagerBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示投保人选择弹窗
     */
    private void showPolicyHolderDialog() {
        // Builds the holder sheet over policyHolders, the list that showPolicyHolder refreshes, so
        // answers to refresh or load-more appear in the open sheet through policyHolderAdapter.
        // refreshLayout is kept so that finishRefresh and finishPolicyLoad can stop its
        // animations.
        View view = View.inflate(this, R.layout.popup_poplicy_holder, null);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.rv_policy_holder_list);
        //下拉刷新
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNum = 1;
                policyPresenter.loadPolicyHolders(pageNum, pageSize);
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Past the last page the footer switches to no-more-data instead of sending a
                // request.
                if (hasNextPage) {
                    pageNum++;
                    policyPresenter.loadPolicyHolders(pageNum, pageSize);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
        // All marks are reset, then the entry whose id equals the stored insuranceInfoId is
        // marked, so the sheet opens on the current choice.
        for (int i = 0; i < policyHolders.size(); i++) {
            policyHolders.get(i).setCheck(false);
            if (!TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                if (orderDetail.getInsuranceInfoId().equals(policyHolders.get(i).getId())) {
                    policyHolders.get(i).setCheck(true);
                }
            }
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        policyHolderAdapter = new PolicyHolderAdapter(R.layout.item_policy_holder, policyHolders);
        listView.setAdapter(policyHolderAdapter);
        policyHolderAdapter.setNewData(policyHolders);
        policyHolderAdapter.notifyDataSetChanged();
        // Item taps keep a single checked entry. The child-view tap below opens
        // AddPolicyHolderActivity with code 6 and passes that holder's data.
        policyHolderAdapter.setOnItemClickListener((adapter, view1, position) -> onPolicyHolderSelected(adapter, view1, position));
        //选中投保人的编辑按钮响应
        policyHolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("delete", "删除");
                bundle.putSerializable("listBean", policyHolders.get(position));
                bundle.putString("authType", policyHolders.get(position).getType() + "");
                bundle.putBoolean("isFirstEnter", false);
                ActivityNavigator.startForResult(PickUpCarActivity.this, AddPolicyHolderActivity.class, bundle, 6);
            }
        });
        // Cancel, confirm and add all route to onClickView.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.tv_add_policy_holder}) {
            view.findViewById(id).setOnClickListener(this::onClickView);
        }
        // Shown as a full-width sheet anchored to the bottom of the screen; the other dialogs in
        // this class repeat the same window setup.
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 选中投保人
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onPolicyHolderSelected(BaseQuickAdapter adapter, View view, int position) {
        // Clears every mark and sets the tapped one, keeping exactly one holder checked for the
        // confirm loop in onClickView.
        for (int i = 0; i < policyHolders.size(); i++) {
            policyHolders.get(i).setCheck(false);
        }
        policyHolders.get(position).setCheck(true);
        policyHolderAdapter.notifyDataSetChanged();
    }

    /**
     * 加载投保人
     *
     * @param toBoolean
     * @param pageBean
     */
    public void finishPolicyLoad(Boolean toBoolean, PolicyHolderBean.PageBean pageBean) {
        // Stops the load-more animation; on success the footer shows no more data when the page
        // reports none. refreshLayout is assigned only in showPolicyHolderDialog, so this does
        // nothing before that sheet has been opened.
        if (refreshLayout != null) {
            if (toBoolean) {
                //获取了list
                Boolean hasNextPage = pageBean.isHasNextPage();
                refreshLayout.setNoMoreData(!hasNextPage);
            } else {
                //没有获取到数据,就是加载失败了
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 完成刷新
     *
     * @param toBoolean
     */
    public void finishRefresh(Boolean toBoolean) {
        // Ends the pull-to-refresh animation as a success or a failure; it also does nothing while
        // refreshLayout is null.
        if (refreshLayout != null) {
            if (toBoolean) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * 展示投保人
     *
     * @param policyHolderBean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPolicyHolder(PolicyHolderBean policyHolderBean) {
        // Answer to loadPolicyHolders. On success an empty list closes the sheet and clears the
        // chosen holder, and after an add the first returned holder is selected when none is
        // chosen yet. Then the total is saved, policyHolders is replaced by this page, the first
        // entry is marked, the adapter is refreshed and the paging state updated. A failure only
        // ends the refresh and shows the message.
        if (policyHolderBean != null) {
            Boolean success = policyHolderBean.getSuccess();
            String msg = policyHolderBean.getMsg();
            PolicyHolderBean.PageBean page = policyHolderBean.getPage();
            if (success != null && success) {
                //列表为空时关闭弹窗并清除投保人信息
                if (policyHolderBean.getList() == null || policyHolderBean.getList().isEmpty()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    clearInsuranceInfo();
                }
                if (fromAddPolicy) {
                    if (policyHolderBean.getList() != null && !policyHolderBean.getList().isEmpty()) {
                        selectedPolicyHolders.clear();
                        selectedPolicyHolders.addAll(policyHolderBean.getList());
                        //添加投保人成功后,隐藏添加按钮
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
                totalPolicyHolders = policyHolderBean.getTotal();
                //刷新列表
                policyHolders.clear();
                if (policyHolderBean.getList() != null) {
                    policyHolders.addAll(policyHolderBean.getList());
                }
                // Marks the first entry so the sheet shows a default choice.
                for (int i = 0; i < policyHolders.size(); i++) {
                    if (i == 0) {
                        policyHolders.get(i).setCheck(true);
                    }
                }
                if (policyHolderAdapter != null) {
                    policyHolderAdapter.setNewData(policyHolders);
                    policyHolderAdapter.notifyDataSetChanged();
                }
                if (page != null) {
                    hasNextPage = page.isHasNextPage();
                    finishPolicyLoad(true, page);
                }
                finishRefresh(true);
            } else {
                finishRefresh(false);
                showToast2(msg);
            }
        }
    }

    /**
     * 显示包车用途选择
     */
    private void showCharterUseDialog() {
        // Shows the purposes in a four-column grid. The check flags in charterUseList persist
        // between openings, so the sheet reopens on the last tapped purpose even if it was never
        // confirmed.
        View view = View.inflate(this, R.layout.popup_charter_use, null);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        RecyclerView rvCharterList = (RecyclerView) view.findViewById(R.id.rv_charter_list);
        Button btnCharterUse = (Button) view.findViewById(R.id.btn_charter_use);
        rvCharterList.setLayoutManager(new GridLayoutManager(this, 4));
        CharterUseAdapter charterUseAdapter = new CharterUseAdapter(R.layout.item_charter_use, charterUseList);
        rvCharterList.setAdapter(charterUseAdapter);
        charterUseAdapter.setNewData(charterUseList);
        charterUseAdapter.notifyDataSetChanged();
        charterUseAdapter.setOnItemClickListener(((adapter, view1, position) -> onCharterUseSelected(charterUseAdapter, adapter, view1, position)));
        ivDismiss.setOnClickListener((v) -> closeCharterDialog(v));
        btnCharterUse.setOnClickListener((v) -> confirmCharterUse(v));
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 包车用途item点击响应
     */
    private void onCharterUseSelected(CharterUseAdapter charterUseAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Keeps exactly one purpose checked; the adapter redraws from these flags.
        for (int i = 0; i < charterUseList.size(); i++) {
            charterUseList.get(i).setCheck(false);
        }
        charterUseList.get(position).setCheck(true);
        charterUseAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭包车用途选择对话框
     *
     * @param v
     */
    private void closeCharterDialog(View v) {
        dialog.dismiss();
    }

    /**
     * 确认包车用途选择
     *
     * @param v
     */
    private void confirmCharterUse(View v) {
        // Writes the checked purpose's code to orderDetail and its name to tvCharterUse. The text
        // change fires afterTextChanged, which re-evaluates submit and may request a price.
        dialog.dismiss();
        for (int i = 0; i < charterUseList.size(); i++) {
            if (charterUseList.get(i).isCheck()) {
                orderDetail.setVehicleUse(charterUseList.get(i).getCharterUseCode());
                tvCharterUse.setText("" + charterUseList.get(i).getCharterUseName());
            }
        }
    }

    /**
     * Handles the plus and minus icons of one vehicle row; seatNum on each carList entry is the
     * number of vehicles of that type. Plus raises it, selectedCarCount by one and totalSeats by
     * the type's realMaxSeat. Minus does the reverse, but only while the count is above zero. Two
     * taps on a 45-seat type and one on a 33-seat type give 3 vehicles and 123 seats. Only the
     * sheet's counters are redrawn; the main screen changes on confirm.
     */
    private void changeSeatCount(SeatTypeListAdapter seatTypeListAdapter, TextView tvCarNum, TextView tvPassengerNumber, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        seatCount = carList.get(position).getSeatNum();
        switch (view.getId()) {
            case R.id.iv_add:
                seatCount++;
                totalSeats = totalSeats + carList.get(position).getRealMaxSeat();
                carList.get(position).setSeatNum(seatCount);
                seatTypeListAdapter.setNewData(carList);
                seatTypeListAdapter.notifyDataSetChanged();
                selectedCarCount++;
                break;
            case R.id.iv_subtract:
                if (carList.get(position).getSeatNum() != 0) {
                    seatCount--;
                    selectedCarCount--;
                    totalSeats = totalSeats - carList.get(position).getRealMaxSeat();
                    carList.get(position).setSeatNum(seatCount);
                }
                seatTypeListAdapter.setNewData(carList);
                seatTypeListAdapter.notifyDataSetChanged();
                break;
            default:

                break;
        }
        // maxPassengers ends up equal to totalSeats in both branches.
        if (totalSeats != 0) {
            maxPassengers = totalSeats;
        } else {
            maxPassengers = 0;
        }
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        capacityText = "可乘座 <font color='#FF6C1E'>" + maxPassengers + "</font> 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvPassengerNumber.setText(Html.fromHtml(capacityText));
    }

    /**
     * 清空选择
     */
    private void resetSeatSelection(SeatTypeListAdapter seatTypeListAdapter, TextView tvCarNum, TextView tvPassengerNumber, View view) {
        // Zeros every count and total, empties seatType and resets both the sheet counters and the
        // main-screen labels at once, without closing the sheet. The new vehicle label fires
        // afterTextChanged; the empty seatType then fails isFormComplete, so the price area
        // resets.
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setSeatNum(0);
        }
        seatTypeListAdapter.setNewData(carList);
        seatTypeListAdapter.notifyDataSetChanged();
        selectedCarCount = 0;
        seatCount = 0;
        totalSeats = 0;
        maxPassengers = 0;
        orderDetail.setSeatType("");
        selectedCarText = "已选择 <font color='#FF6C1E'>" + 0 + "</font> 车辆";
        capacityText = "可乘座 <font color='#FF6C1E'>" + 0 + "</font> 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvPassengerNumber.setText(Html.fromHtml(capacityText));
        tvSelectCarNum.setText("请选择车辆");
        tvRidingNumber.setText("可乘坐0人");
    }

    /**
     * 关闭对话框
     *
     * @param view
     */
    private void dismissDialog(View view) {
        // Closing keeps the counts already changed in carList; they are not rolled back.
        dialog.dismiss();
    }

    /**
     * 确认车辆选择
     *
     * @param selectedCarCount
     * @param maxPassengers
     */
    @SuppressLint("SetTextI18n")
    private void confirmSeatSelection(int selectedCarCount, int maxPassengers) {
        //返回车辆信息
        String seatType = "";
        // Collects the vehicle types with a positive count into selectedCars and encodes them as
        // code:count pairs joined by semicolons; types X with 2 and Y with 1 give X:2;Y:1. The
        // trailing semicolon is cut, and with no vehicle seatType stays empty. The label change
        // fires afterTextChanged and with it a price request.
        dialog.dismiss();
        selectedCars.clear();
        //选中的车辆
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getSeatNum() > 0) {
                selectedCars.add(carList.get(i));
                seatType = seatType + carList.get(i).getCode() + ":" + carList.get(i).getSeatNum() + ";";
            }
        }
        if (seatType.contains(";")) {
            seatType = seatType.substring(0, seatType.length() - 1);
        }
        orderDetail.setSeatType(seatType);
        if (selectedCarCount == 0) {
            tvSelectCarNum.setText("请选择车辆");
        } else {
            tvSelectCarNum.setText("已选择" + selectedCarCount + "辆");
        }
        // maxPassengers here is the value validateSeatSelection passed in, equal to totalSeats.
        tvRidingNumber.setText("可乘坐" + maxPassengers + "人");
    }

    /**
     * 文字点击事件
     *
     * @param fullText
     */
    private void setAgreementText(String fullText) {
        //总长
        int wholeLen = fullText.length();
        // Splits the sentence into click zones by fixed character positions. Characters 0 to 11
        // toggle the agreement like the tick image, characters 11 to 17 open the charter
        // guidelines page, and a third toggle zone from 17 exists only for longer texts. The
        // sentence passed from initData has exactly 17 characters, with the bracketed title at 11
        // to 17, so the offsets and the text must change together.
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        ClickableSpan mClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转界面
                openWebPage("包车须知", "charterGuidelines");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan unCheckClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreedToTerms = !agreedToTerms;
                if (agreedToTerms) {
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
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan unCheckClickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreedToTerms = !agreedToTerms;
                if (agreedToTerms) {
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
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(mClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(unCheckClickSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (wholeLen > 17) {
            spannable.setSpan(unCheckClickSpan2, 17, fullText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the text would not
        // react.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(spannable);
    }

    @SuppressLint("SetTextI18n")
    private void showSeatTypeDialog() {
        // Opens the vehicle sheet directly over carList, so plus and minus taps change the shared
        // counts. The counter views first get plain numbers, which bindSeatDialog immediately
        // replaces with the HTML texts.
        View view = View.inflate(this, R.layout.popup_select_seat_type, null);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        RecyclerView rvCarList = (RecyclerView) view.findViewById(R.id.rv_select_car_list);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        TextView tvClearSelect = (TextView) view.findViewById(R.id.tv_clear_select);
        TextView tvRidingNumber = (TextView) view.findViewById(R.id.tv_riding_number);
        TextView tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
        TextView tvPassengerNumber = (TextView) view.findViewById(R.id.tv_passenger_number);
        tvRidingNumber.setText(Html.fromHtml("乘车 <font color='#FF6C1E'>" + etRidingNumber.getText().toString().trim() + "</font> 人"));
        tvCarNum.setText(selectedCarCount + "");
        tvPassengerNumber.setText(totalSeats + "");
        rvCarList.setLayoutManager(new LinearLayoutManager(this));
        SeatTypeListAdapter seatTypeListAdapter = new SeatTypeListAdapter(R.layout.item_seat_type, carList);
        rvCarList.setAdapter(seatTypeListAdapter);
        seatTypeListAdapter.setNewData(carList);
        seatTypeListAdapter.notifyDataSetChanged();
        bindSeatDialog(ivDismiss, btnConfirm, tvClearSelect, tvCarNum, tvPassengerNumber, seatTypeListAdapter);
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void bindSeatDialog(ImageView ivDismiss, Button btnConfirm, TextView tvClearSelect, TextView tvCarNum, TextView tvPassengerNumber, SeatTypeListAdapter seatTypeListAdapter) {
        // Wires the sheet: the row icons go to changeSeatCount, clear to resetSeatSelection, close
        // to dismissDialog and confirm to validateSeatSelection. The lambdas capture this sheet's
        // views, so each opening's handlers update that sheet's own counters.
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        capacityText = "可乘座 <font color='#FF6C1E'>" + maxPassengers + "</font> 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvPassengerNumber.setText(Html.fromHtml(capacityText));
        seatTypeListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> changeSeatCount(seatTypeListAdapter, tvCarNum, tvPassengerNumber, baseQuickAdapter, view, position));
        tvClearSelect.setOnClickListener((view) -> resetSeatSelection(seatTypeListAdapter, tvCarNum, tvPassengerNumber, view));
        ivDismiss.setOnClickListener(((view) -> dismissDialog(view)));
        btnConfirm.setOnClickListener((v) -> validateSeatSelection(v));
    }

    /**
     * 司机费用点击响应
     */
    private void showDriverFeesDialog() {
        // Each option is a pair of boxes, include and exclude. A stored 1 restores the include box
        // and any other stored value the exclude box. Previous choices are restored before the
        // listeners are attached, so restoring does not trigger onCheckedChanged.
        View view = View.inflate(this, R.layout.popup_driver_fees, null);
        checkEat = (CheckBox) view.findViewById(R.id.cb_check_eat);
        uncheckEat = (CheckBox) view.findViewById(R.id.cb_uncheck_eat);
        checkLive = (CheckBox) view.findViewById(R.id.cb_check_live);
        uncheckLive = (CheckBox) view.findViewById(R.id.cb_uncheck_live);
        checkStop = (CheckBox) view.findViewById(R.id.cb_check_stop);
        uncheckStop = (CheckBox) view.findViewById(R.id.cb_uncheck_stop);
        //读取历史选择
        if (null != orderDetail.getIncloudeEat()) {
            if (orderDetail.getIncloudeEat() == 1) {
                checkEat.setChecked(true);
            } else {
                uncheckEat.setChecked(true);
            }
        }
        if (null != orderDetail.getIncloudeLive()) {
            if (orderDetail.getIncloudeLive() == 1) {
                checkLive.setChecked(true);
            } else {
                uncheckLive.setChecked(true);
            }
        }
        if (null != orderDetail.getIncloudeStop()) {
            if (orderDetail.getIncloudeStop() == 1) {
                checkStop.setChecked(true);
            } else {
                uncheckStop.setChecked(true);
            }
        }
        checkEat.setOnCheckedChangeListener(this);
        uncheckEat.setOnCheckedChangeListener(this);
        checkLive.setOnCheckedChangeListener(this);
        uncheckLive.setOnCheckedChangeListener(this);
        checkStop.setOnCheckedChangeListener(this);
        uncheckStop.setOnCheckedChangeListener(this);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        Button btnDriverFees = (Button) view.findViewById(R.id.btn_driver_fees);
        ivDismiss.setOnClickListener((v) -> closeDriverFeesDialog(v));
        btnDriverFees.setOnClickListener((v) -> confirmDriverFees(v));
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 关闭司机费用对话框
     *
     * @param v
     */
    private void closeDriverFeesDialog(View v) {
        dialog.dismiss();
    }

    /**
     * 司机费用点击 响应
     *
     * @param v
     */
    private void confirmDriverFees(View v) {
        // Requires one box of each pair, checking meals, lodging and parking in that order and
        // showing a toast for the first one missing. Then 1 or 2 is stored for each option and a
        // price request is started directly, because the label it changes is not watched.
        if (checkEat.isChecked() || uncheckEat.isChecked()) {
            if (checkLive.isChecked() || uncheckLive.isChecked()) {
                if (checkStop.isChecked() || uncheckStop.isChecked()) {
                    if (checkEat.isChecked()) {
                        orderDetail.setIncloudeEat(1);
                    } else {
                        orderDetail.setIncloudeEat(2);
                    }
                    if (checkLive.isChecked()) {
                        orderDetail.setIncloudeLive(1);
                    } else {
                        orderDetail.setIncloudeLive(2);
                    }
                    if (checkStop.isChecked()) {
                        orderDetail.setIncloudeStop(1);
                    } else {
                        orderDetail.setIncloudeStop(2);
                    }
                    tvSelectDriverFees.setText("已选择");
                    dialog.dismiss();
                    requestBudgetPrice(orderDetail);
                } else {
                    showToast2("请确认是否提供司机停车");
                }
            } else {
                showToast2("请确认是否提供司机住宿");
            }
        } else {
            showToast2("请确认是否提供司机三餐");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Makes each pair mutually exclusive by unchecking the partner when one box gets checked.
        // The partner's own callback then arrives with isChecked false and does nothing, so there
        // is no loop. Tapping the checked box can still leave both unchecked.
        switch (buttonView.getId()) {
            case R.id.cb_check_eat:
                if (isChecked) {
                    uncheckEat.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_eat:
                if (isChecked) {
                    checkEat.setChecked(false);
                }
                break;
            case R.id.cb_check_live:
                if (isChecked) {
                    uncheckLive.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_live:
                if (isChecked) {
                    checkLive.setChecked(false);
                }
                break;
            case R.id.cb_check_stop:
                if (isChecked) {
                    uncheckStop.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_stop:
                if (isChecked) {
                    checkStop.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the rider count, which onClick ensured is not empty, and confirms only if the chosen
     * seats cover it. With 45 seats, 40 riders pass; 50 riders do not, and the sheet stays open
     * with a toast.
     */
    private void validateSeatSelection(View view) {
        //多个车信息确认
        int chongzuo = Integer.parseInt(etRidingNumber.getText().toString().trim());
        //计算最大可乘坐人数
        if (totalSeats != 0) {
            maxPassengers = totalSeats;
        } else {
            maxPassengers = 0;
        }
        if (maxPassengers >= chongzuo) {
            confirmSeatSelection(selectedCarCount, maxPassengers);
        } else {
            showToast2("可乘座人数必须大于等于乘车人数！");
        }
    }

    /**
     * Presenter hook that shows the shared loading dialog; hideLoading closes it.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
