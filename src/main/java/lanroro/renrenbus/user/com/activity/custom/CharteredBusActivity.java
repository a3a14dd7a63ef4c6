/*
 * Runs a chartered-bus booking form. The user picks start and end addresses, optional stop points,
 * departure and end times, a trip kind, a charter purpose, vehicle types and an optional policy
 * holder, and each change re-checks the form and asks the order presenter for a new price
 * estimate. All booking data builds up in the static orderDetail, which initFromIntent creates
 * during onCreate, so every other handler expects onCreate to have run. Map picks, remarks and
 * policy-holder edits come back through onActivityResult by request code. Submitting builds an
 * OrderInfoBean and passes both objects to the confirmation screen.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jaaksi.pickerview.widget.PickerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.pay.OrderPayActivity;
import lanroro.renrenbus.user.com.adapter.CharterUseAdapter;
import lanroro.renrenbus.user.com.adapter.RoadLineRvAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PolicyHolderAdapter;
import lanroro.renrenbus.user.com.adapter.customized.SeatTypeListAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter2;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.application.AppConfig;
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
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * 包车
 */
public class CharteredBusActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OrderDetailView, org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener, TextWatcher, CouponView, PolicyHolderView {

    /**
     * Static, so each new instance of this screen replaces it in initFromIntent. Every handler
     * below reads and writes this one object, and it stays null until onCreate has run.
     */
    public static OrderDetail orderDetail;
    /**
     * Used only for the on-screen time labels: date, short weekday name in the default locale,
     * then hours and minutes. timestampFormat below produces the value sent to the server instead.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd E HH:mm");
    /**
     * 提交数据到后台的格式
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the day column of the time picker as date plus weekday, with weekday names always
     * taken from the Chinese locale whatever the device setting.
     */
    public static final SimpleDateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
    SharedPreferences preferences;
    /**
     * Created once in loadPreferenceState and reused by onClick to commit isCustomFirst and
     * isReadAgree, so it must exist before any click is handled.
     */
    SharedPreferences.Editor preferencesEditor;
    /**
     * Rebuilt on every showTimePicker call; pickerMode decides whether its selection is stored as
     * the start or the end time in onTimeSelect.
     */
    public org.jaaksi.pickerview.picker.TimePicker timePicker;
    /**
     * Last stop point built from a map result in onActivityResult; the same object is also
     * inserted into stopPoints at the edited index.
     */
    public StopPoint currentStopPoint;
    /**
     * Loads car types, sends price estimates and remarks; attached to this screen in
     * initPresenters.
     */
    private OrderPresenter2 orderPresenter;
    /**
     * 定位城市
     */
    private String city;
    /**
     * 当前修改或添加的停靠点索引
     */
    private int selectedStopIndex;
    /**
     * 包车用途
     */
    private int vehicleUseCode;
    /**
     * Label of a purpose preset by the launching intent, shown in tvCharterUse only when
     * vehicleUseCode is non-zero.
     */
    private String vehicleUseName;
    /**
     * Passenger capacity of the chosen cars, copied from totalSeatNum and compared with the typed
     * passenger count in onSeatConfirmClick.
     */
    private int maxSeatCount;
    /**
     * Created only when the intent carries an order id, so that start and end can be prefilled
     * from that order through showOrderDetail.
     */
    private OrderPresenter3 detailPresenter;
    private PolicyHolderAdapter policyHolderAdapter;
    /**
     * Set from the page info in showPolicyHolder; load-more advances policyPageIndex only while
     * this is true.
     */
    private boolean hasNextPolicyPage;
    /**
     * Enabled and blue only after a successful estimate or when every summary label is filled;
     * grey and disabled otherwise.
     */
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    /**
     * The three include checkboxes all feed onCheckedChanged, which stores 1 when checked and 2
     * when unchecked and then re-estimates.
     */
    @BindView(R.id.cb_inclounde_eat)
    CheckBox cbIncloundeEat;
    @BindView(R.id.cb_inclounde_live)
    CheckBox cbIncloundeLive;
    @BindView(R.id.cb_inclounde_stop)
    CheckBox cbIncloundeStop;
    /**
     * Passenger count. Its own watcher debounces estimates, the seat dialog shows it and parses it
     * as an int, and submit parses it as a long.
     */
    @BindView(R.id.et_riding_num)
    LastInputEditText etRidingNumber;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.iv_add_road)
    ImageView ivAddRoad;
    @BindView(R.id.iv_custom_line)
    ImageView ivCustomLine;
    @BindView(R.id.iv_detail_expense)
    ImageView ivDetailExpense;
    @BindView(R.id.iv_return_time)
    ImageView ivReturnTime;
    @BindView(R.id.ll_add_policy_view)
    LinearLayout llAddPolicyView;
    @BindView(R.id.ll_charter_use)
    LinearLayout llCharterUse;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.ll_driver_fees_view)
    LinearLayout llDriverFeesView;
    @BindView(R.id.ll_go_back_view)
    LinearLayout llGoBackView;
    @BindView(R.id.ll_label_view)
    LinearLayout llLabelView;
    @BindView(R.id.ll_single_time_view)
    LinearLayout llSingleTimeView;
    @BindView(R.id.ll_total_money)
    RelativeLayout llTotalMoney;
    /**
     * Shows stopPointMaps through roadLineAdapter; a row's position is also its index in
     * stopPoints.
     */
    @BindView(R.id.rv_road_add_list_view)
    RecyclerView lvRoadAddListView;
    @BindView(R.id.rl_order_type_view)
    RelativeLayout rlGoBackView;
    @BindView(R.id.rl_policy_holder_view)
    RelativeLayout rlPolicyHolderView;
    @BindView(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @BindView(R.id.tv_add_policy_holder)
    TextView tvAddPolicyHolder;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.tv_custom_chartered_car)
    TextView tvCustomCharteredCar;
    @BindView(R.id.tv_custom_single_car)
    TextView tvCustomSingleCar;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.tv_go_back_time)
    TextView tvGoBackTime;
    /**
     * This and the two labels below show the chosen holder; they are filled from a
     * PolicyHolderBean entry and emptied by clearInsurePolicy.
     */
    @BindView(R.id.tv_insure_code)
    TextView tvInsureCode;
    @BindView(R.id.tv_insure_email)
    TextView tvInsureEmail;
    @BindView(R.id.tv_insure_name)
    TextView tvInsureName;
    /**
     * First-use hint, visible until onClick handles any click and writes isCustomFirst as false.
     */
    @BindView(R.id.tv_new_road_des)
    TextView tvNewRoadDes;
    @BindView(R.id.tv_offline_pay_des)
    TextView tvOfflinePayDes;
    @BindView(R.id.tv_one_way_trip)
    TextView tvOneWayTrip;
    @BindView(R.id.tv_online_pay_des)
    TextView tvOnlinePayDes;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_riding_number)
    TextView tvRidingNumber;
    @BindView(R.id.tv_select_car_num)
    TextView tvSelectCarNum;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    /**
     * 保司列表
     */
    private List<InsuranceBean.InsuListBean> insuranceList = new ArrayList<>();
    /**
     * Row data for the stop-point list. It is kept index-aligned with stopPoints, so every add,
     * remove or replace changes both lists at the same position.
     */
    private List<Map<String, Object>> stopPointMaps = new ArrayList<>();
    /**
     * Typed stop points. A row added by addStopPoint has no adCode until a map result fills it,
     * and such rows are left out when stops are sent.
     */
    private List<StopPoint> stopPoints = new ArrayList<>();
    public final int singleTripType = 1;
    public final int roundTripType = 2;
    public final int multiTripType = 3;
    /**
     * Toggled by the check image and by the agreement spans, restored from isReadAgree at start;
     * submit stops with a toast while it is false.
     */
    private Boolean agreementChecked = false;
    /**
     * Text returned by the remark screen under request code 4. showCustomOrder2 sends a non-empty
     * value through loadSeatMap after the order is created.
     */
    public String remarks = "";
    /**
     * 选项1为上车时间 2为结束时间
     */
    private int pickerMode = 1;
    /**
     * Summary for the confirm screen, rebuilt by buildOrderInfo on each submit.
     */
    private OrderInfoBean orderInfo;
    /**
     * 系统中此项服务分为两大类，1=包车 2=单接单送
     */
    public int serviceType = 1;
    /**
     * 1=单程 2=往返 3=一接一送 4=单接单送
     */
    public int goBackType = 1;
    /**
     * One slot shared by the charter-use, seat-type and policy-holder dialogs. Each show replaces
     * it, so a dismiss acts on whichever dialog opened last.
     */
    Dialog popupDialog;
    /**
     * Paging state for the policy-holder list: refresh resets the index to 1, and load-more
     * increments it while more pages exist.
     */
    public int policyPageIndex = 1;
    public int pageSize = 20;
    private SmartRefreshLayout policyRefreshLayout;
    /**
     * Total holder count from the last showPolicyHolder. onClick opens the picker dialog when it
     * is positive and the add-holder screen otherwise.
     */
    private int policyTotal;
    /**
     * Set before opening the add-holder screen when no holders exist yet; it makes
     * showPolicyHolder prefill the first holder returned.
     */
    public boolean policyFirstEnter = false;
    /**
     * No grouping, up to eleven fraction digits, trailing zeros dropped: 120.50 prints as 120.5
     * and 300.0 as 300.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    /**
     * Main-thread handler used to debounce the passenger-count estimate.
     */
    Handler handler = new Handler();
    /**
     * Posted 1500 ms after the last passenger-count edit. It hides the keyboard and then estimates
     * with the count the user settled on.
     */
    private Runnable submitCheckTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.hideKeyboard(CharteredBusActivity.this);
            requestPriceEstimate(orderDetail);
        }
    };

    /**
     * Current page of holders shown in the picker dialog; the check flag on each entry marks the
     * chosen one.
     */
    List<PolicyHolderBean.ListBean> policyHolders = new ArrayList<>();
    /**
     * Copy of a returned page, used on first entry to prefill the holder summary from its first
     * entry.
     */
    List<PolicyHolderBean.ListBean> selectedPolicyHolders = new ArrayList<>();
    /**
     * Fixed purpose options filled by initCharterUses; the check flag on each entry holds the
     * single selection.
     */
    List<CharterUseBean> charterUses = new ArrayList<>();
    /**
     * Car types from the server, appended in showCarSeat. Each entry's seatNum is used as the
     * number of cars of that type chosen, not as a seat count.
     */
    List<CarSeat.CarList> carList = new ArrayList<>();
    /**
     * Rebuilt in confirmSeats from the carList entries whose count is above zero.
     */
    List<CarSeat.CarList> selectedCars = new ArrayList<>();
    /**
     * 当前选中车型内的座位数
     */
    private int currentSeatNum = 0;
    /**
     * 当前选中的车辆数
     */
    private int selectedCarCount = 0;
    /**
     * 当前可乘坐人数
     */
    private int totalSeatNum = 0;
    /**
     * This and seatCountText below hold the HTML for the seat-dialog counters; they are rebuilt on
     * each change and rendered through Html.fromHtml.
     */
    private String selectedCarText = "";
    private String seatCountText = "";

    /**
     * Handles the plus and minus buttons on a car-type row. Plus adds one car of that type and
     * adds its realMaxSeat to totalSeatNum. Minus undoes this only when the row's count is above
     * zero, so counts never go negative. Example: two taps on plus for a type with realMaxSeat 33
     * give a row count of 2, selectedCarCount 2 and capacity 66. These changes stay in carList;
     * orderDetail changes only when the dialog is confirmed.
     */
    private void onSeatCountClick(SeatTypeListAdapter seatTypeListAdapter, TextView tvSelectedCar, TextView tvRidingNumber, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Reads the row's current count before changing it; currentSeatNum is scratch state shared
        // across calls.
        currentSeatNum = carList.get(position).getSeatNum();

        switch (view.getId()) {
            case R.id.iv_add:
                currentSeatNum++;
                totalSeatNum += carList.get(position).getRealMaxSeat();
                carList.get(position).setSeatNum(currentSeatNum);
                seatTypeListAdapter.setNewData(carList);
                seatTypeListAdapter.notifyDataSetChanged();
                selectedCarCount++;
                break;
            case R.id.iv_subtract:
                if (carList.get(position).getSeatNum() != 0) {
                    currentSeatNum--;
                    selectedCarCount--;
                    totalSeatNum -= carList.get(position).getRealMaxSeat();
                    carList.get(position).setSeatNum(currentSeatNum);
                }
                // The list refreshes in both cases, so the row redraws even when minus was ignored
                // at zero.
                seatTypeListAdapter.setNewData(carList);
                seatTypeListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // maxSeatCount follows totalSeatNum and is zero when no car is chosen.
        if (totalSeatNum != 0) {
            maxSeatCount = totalSeatNum;
        } else {
            maxSeatCount = 0;
        }
        // The label views passed in belong to the popup, so these counters update inside the
        // dialog, not on the main form.
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        seatCountText = "可乘坐 <font color='#FF6C1E'>" + maxSeatCount + "</font> 人";
        tvSelectedCar.setText(Html.fromHtml(selectedCarText));
        tvRidingNumber.setText(Html.fromHtml(seatCountText));
    }

    /**
     * 清空用户选择的选择
     *
     * @param seatTypeListAdapter
     * @param tvSelectedCar
     * @param carNumTextView
     */
    private void clearSeatSelection(SeatTypeListAdapter seatTypeListAdapter, TextView tvSelectedCar, TextView carNumTextView, View view) {
        // Resets every row count and running total and empties seatType in orderDetail at once,
        // before any confirm, so isFormValid fails until cars are chosen again.
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setSeatNum(0);
        }
        seatTypeListAdapter.setNewData(carList);
        seatTypeListAdapter.notifyDataSetChanged();
        selectedCarCount = 0;
        currentSeatNum = 0;
        totalSeatNum = 0;
        maxSeatCount = 0;
        orderDetail.setSeatType("");
        selectedCarText = "已选择 <font color='#FF6C1E'>0</font> 车辆";
        seatCountText = "可乘坐 <font color='#FF6C1E'>0</font> 人";
        // tvSelectedCar and carNumTextView are popup labels. tvSelectCarNum and tvRidingNumber
        // below are this activity's fields, so clearing also resets the main form summary, and the
        // new tvSelectCarNum text fires afterTextChanged.
        tvSelectedCar.setText(Html.fromHtml("已选择 <font color='#FF6C1E'>0</font> 车辆"));
        carNumTextView.setText(Html.fromHtml(seatCountText));
        tvSelectCarNum.setText("请选择车辆");
        tvRidingNumber.setText("可乘坐0人");
    }

    /**
     * Closes whichever dialog popupDialog currently holds.
     */
    private void dismissPopup(View view) {
        popupDialog.dismiss();
    }

    /**
     * Seeds the popup counters from the current totals, so reopening the dialog shows the earlier
     * choice, then wires the row, clear, close and confirm actions. The tvRidingNumber parameter
     * here is the popup's capacity label and hides the activity field of the same name.
     */
    @SuppressLint("SetTextI18n")
    private void bindSeatPopupListeners(ImageView ivDismiss, Button btnConfirm, TextView tvClearSelect, TextView tvCarNum, TextView tvRidingNumber, SeatTypeListAdapter seatTypeListAdapter) {
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        seatCountText = "可乘坐 <font color='#FF6C1E'>" + maxSeatCount + "</font> 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvRidingNumber.setText(Html.fromHtml(seatCountText));
        seatTypeListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onSeatCountClick(seatTypeListAdapter, tvCarNum, tvRidingNumber, baseQuickAdapter, view, position));
        tvClearSelect.setOnClickListener(view -> clearSeatSelection(seatTypeListAdapter, tvCarNum, tvRidingNumber, view));
        ivDismiss.setOnClickListener(view -> dismissPopup(view));
        btnConfirm.setOnClickListener(view -> onSeatConfirmClick(view));
    }

    /**
     * Copies the price breakdown of a successful estimate into orderDetail. Each optional value is
     * copied only when present, so a missing value leaves the previous one in place. Amounts
     * become BigDecimal through their string form.
     */
    private void applyPriceResult(ComputerMarginBean computerMarginBean) {
        if (computerMarginBean.getResult().getDriverBudgetPrice() != null) {
            String driverBudgetPrice = "" + computerMarginBean.getResult().getDriverBudgetPrice();
            orderDetail.setDriverBudgetPrice(new BigDecimal(driverBudgetPrice));
        }
        if (computerMarginBean.getResult().getMargin() != null) {
            orderDetail.setMargin(new BigDecimal("" + computerMarginBean.getResult().getMargin()));
        }
        if (computerMarginBean.getResult().getUserBudgetSubsidy() != null) {
            String budgetSubsidy = "" + computerMarginBean.getResult().getUserBudgetSubsidy();
            orderDetail.setUserBudgetSubsidy(new BigDecimal(budgetSubsidy));
        }
        if (computerMarginBean.getResult().getUserSubsidyStatus() != null) {
            String userSubsidyStatus = "" + computerMarginBean.getResult().getUserSubsidyStatus();
            if (priceFormat != null) {
                // The status arrives as a number such as 1.0. priceFormat drops the zero fraction,
                // so Integer.valueOf receives "1" and stores 1.
                orderDetail.setUserSubsidyStatus(Integer.valueOf(priceFormat.format(Double.valueOf(userSubsidyStatus))));
            }
        }
        if (computerMarginBean.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney("" + computerMarginBean.getResult().getDiscountMoney());
            orderDetail.setDiscountMoneyStr("" + computerMarginBean.getResult().getDiscountMoneyStr());
        }
        if (computerMarginBean.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney("" + computerMarginBean.getResult().getDiscountMoney());
            orderDetail.setDiscountMoneyStr("" + computerMarginBean.getResult().getDiscountMoneyStr());
        }
        if (computerMarginBean.getResult().getInsurancePrice() != null) {
            orderDetail.setInsurancePrice("" + computerMarginBean.getResult().getInsurancePrice());
        }
        if (computerMarginBean.getResult().getBudgetPrice() != null) {
            // Budget price is normalised through priceFormat before it becomes a BigDecimal, for
            // example 250.0 becomes 250.
            String parseDouble = priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getBudgetPrice()));
            orderDetail.setBudgetPrice(new BigDecimal(parseDouble));
        }
        orderDetail.setOriginalPrice("" + priceFormat.format(computerMarginBean.getResult().getOriginalPrice()));
        // These travel fields are written without a null check; string concatenation turns a
        // missing value into the four-letter text null.
        orderDetail.setTravelGoldPrice("" + computerMarginBean.getResult().getTravelGoldPrice());
        orderDetail.setTravelReducePrice("" + computerMarginBean.getResult().getTravelReducePrice());
        orderDetail.setTravelDesc("" + computerMarginBean.getResult().getTravelDesc());
        orderDetail.setPredictTravelPrice("" + computerMarginBean.getResult().getPredictTravelPrice());
    }

    /**
     * Shows the controls for type 1, charter, with the round-trip switch, end time and day count,
     * or for type 2, single pickup or drop, with the return-time toggle instead. The return-time
     * toggle is reset to its add state first on every call, so switching tabs drops any return
     * time added before. Other values only do that reset.
     */
    private void switchServiceType(int type) {
        tvGoBackTime.setText("添加返程时间");
        tvGoBackTime.setTextColor(Color.parseColor("#007AFF"));
        ivReturnTime.setImageResource(R.mipmap.icon_btn_add_return_time);
        switch (type) {
            case 1:
                serviceType = 1;
                llLabelView.setBackgroundResource(R.mipmap.icon_card_label_custom_checked);
                tvGoBackTime.setVisibility(View.GONE);
                rlGoBackView.setVisibility(View.VISIBLE);
                llSingleTimeView.setVisibility(View.GONE);
                tvTimeDay.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                break;
            case 2:
                serviceType = 2;
                llLabelView.setBackgroundResource(R.mipmap.icon_card_label_custom_uncheck);
                tvGoBackTime.setVisibility(View.VISIBLE);
                rlGoBackView.setVisibility(View.GONE);
                llSingleTimeView.setVisibility(View.VISIBLE);
                tvTimeDay.setVisibility(View.INVISIBLE);
                tvEndTime.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets trip kind 1, one way, or 2, round trip, in both the field and orderDetail and swaps the
     * toggle background; other values change nothing. Callers re-estimate afterwards because
     * goBack is part of the price request.
     */
    private void switchGoBackType(int type) {
        switch (type) {
            case 1:
                goBackType = 1;
                orderDetail.setGoBack(1);
                llGoBackView.setBackgroundResource(R.mipmap.bg_custom_go_back_label_trip);
                orderDetail.setGoBack(goBackType);
                break;
            case 2:
                goBackType = 2;
                orderDetail.setGoBack(2);
                llGoBackView.setBackgroundResource(R.mipmap.bg_custom_go_back_label_single);
                orderDetail.setGoBack(goBackType);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the summary passed to the confirm screen from orderDetail and the form. goBack 1
     * becomes one way, 2 round trip, 3 one pickup and one drop, and any other value single pickup
     * or drop. The total is read from the estimate label, so it is "---" when the last estimate
     * did not succeed.
     */
    private void buildOrderInfo() {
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
        orderInfo.setPNumber(etRidingNumber.getText().toString());
        orderInfo.setStartTimeStr("" + orderDetail.getStartTimeStr());
        orderInfo.setEndTimeStr("" + orderDetail.getEndTimeStr());
        orderInfo.setStartStreet("" + orderDetail.getStartStreet());
        orderInfo.setEndStreet("" + orderDetail.getEndStreet());
        orderInfo.setTotalPayMoney(tvEstimateMoney.getText().toString());
        orderInfo.setInsuranceType("" + orderDetail.getInsuranceType());
        orderInfo.setInsuranceInfoId("" + orderDetail.getInsuranceInfoId());
        orderInfo.setContentMessage(remarks);
        // Only car types with a count above zero go into the summary, in carList order.
        List<CarSeat.CarList> checkedCars = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getSeatNum() > 0) {
                for (int j = 0; j < checkedCars.size(); j++) {
                    if (carList.get(i).getTitle().equals(checkedCars.get(j).getTitle())) {
                        checkedCars.get(j).getSeatNum();
                    }
                }
                checkedCars.add(carList.get(i));
            }
        }
        orderInfo.setCarsSeat(checkedCars);
        // The full stopPoints list is passed, including rows never filled from the map, while the
        // JSON sent with the order leaves those rows out.
        orderInfo.setStopPoint(stopPoints);
        orderInfo.setTravelGoldPrice("" + orderDetail.getTravelGoldPrice());
        orderInfo.setTravelReducePrice("" + orderDetail.getTravelReducePrice());
        orderInfo.setTravelDesc("" + orderDetail.getTravelDesc());
        orderInfo.setPredictTravelPrice("" + orderDetail.getPredictTravelPrice());
    }

    /**
     * Toggles by the current label text. From the add state it switches to kind 3 and shows the
     * end-time fields; from the delete state it switches to kind 4 and hides them. Both paths
     * clear the end time, so a new end time must be picked after a return is added, and clearing
     * tvEndTime fires afterTextChanged to re-check the form.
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

    /**
     * Appends an empty row to both stop lists while they are below AppConfig.MAX_STOP_POINTS and
     * hides the add button once the limit is reached; at the limit it only shows a toast. The new
     * row has no adCode, so price requests skip it until a map result fills it.
     */
    private void addStopPoint() {
        ivCustomLine.setVisibility(View.GONE);
        if (stopPointMaps != null && stopPointMaps.size() < AppConfig.MAX_STOP_POINTS) {
            Map<String, Object> stopPointMap = new HashMap<>();
            StopPoint stopPoint = new StopPoint();
            stopPointMap.put("stopPointStreet", "");
            stopPointMap.put("stopPointStreetHint", "请输入停靠点");
            stopPointMaps.add(stopPointMap);
            stopPoints.add(stopPoint);
            roadLineAdapter.setNewData(stopPointMaps);
            roadLineAdapter.notifyDataSetChanged();
            if (stopPointMaps.size() >= AppConfig.MAX_STOP_POINTS) {
                ivAddRoad.setVisibility(View.GONE);
            }
        } else {
            showToast2("最多添加" + AppConfig.MAX_STOP_POINTS + "个停靠点");
        }
    }

    /**
     * Checks the fields a price estimate needs, in this order: both address labels, the start
     * time, the end time only for charter with its field visible, a seat type together with a
     * purpose, then the stored start and end area, street and coordinates. Missing summary fields
     * fail without a message; missing stored address parts show a toast asking the user to pick
     * the address again. Returns true only when every check passes.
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
        // Single pickup or drop, or a hidden end-time field, needs no end time.
        if (serviceType == 1 && tvEndTime.getVisibility() == View.VISIBLE) {
            if (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals("")) {
                return false;
            }
        }
        // An empty or null seat type fails, and so does a seat type without a purpose.
        if (orderDetail.getSeatType() != null && !orderDetail.getSeatType().equals("")) {
            if (orderDetail.getVehicleUse() == null) {
                return false;
            }
        } else {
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
     * Removes the chosen holder from the form and orderDetail and shows the add link again; submit
     * then stops if an insurance type is set.
     */
    private void clearInsurePolicy() {
        tvInsureName.setText("");
        tvInsureCode.setText("");
        tvInsureEmail.setText("");
        orderDetail.setInsuranceInfoId("");
        tvAddPolicyHolder.setVisibility(View.VISIBLE);
        rlPolicyHolderView.setVisibility(View.GONE);
    }

    /**
     * Every re-estimate goes through here. An invalid form resets the price area to "---", greys
     * the submit button and returns without a request. Otherwise stop points are serialised into
     * stopPointListString and the form fields are sent as strings, where a null field becomes the
     * text null through concatenation. Every caller passes the static orderDetail, so the
     * parameter is that same object.
     */
    private void requestPriceEstimate(OrderDetail orderDetail) {
        if (!isFormValid()) {
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvEstimateMoney.setText("---");
            ivDetailExpense.setVisibility(View.GONE);
            llDetailed.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.GONE);
            return;
        }

        // Only rows with both adCode and district are sent; for example three rows with one filled
        // from the map send a one-element array.
        List<StopPoint> restPointList = new ArrayList<>();
        for (int i = 0; i < stopPoints.size(); i++) {
            if (stopPoints.get(i).getAdCode() != null && stopPoints.get(i).getDistrict() != null) {
                restPointList.add(stopPoints.get(i));
            }
        }

        orderDetail.setStopPointListString(JSON.toJSONString(restPointList));
        // showComputerMargin2 and hideLoading dismiss this dialog when the reply arrives.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The passenger count is sent trimmed, and the last argument is always an empty string.
        orderPresenter.submitCustomOrder(etRidingNumber.getText().toString().trim(), "" + orderDetail.getGrade(), "" + orderDetail.getUseType(), "" + orderDetail.getGoBack(), "" + orderDetail.getStartArea(), "" + orderDetail.getStartStreet(), "" + orderDetail.getStartLongitude(), "" + orderDetail.getStartLatitude(), "" + orderDetail.getEndArea(), "" + orderDetail.getEndStreet(), "" + orderDetail.getEndLongitude(), "" + orderDetail.getEndLatitude(), "" + orderDetail.getStartTimeStr(), "" + orderDetail.getEndTimeStr(), "" + orderDetail.getIncloudeEat(), "" + orderDetail.getIncloudeLive(), "" + orderDetail.getIncloudeStop(), "" + orderDetail.getHowLong(), "" + orderDetail.getStopPointListString(), "" + orderDetail.getVehicleUse(), "" + orderDetail.getSeatType(), "" + orderDetail.getInsuranceType(), "" + orderDetail.getUseTravelPrice(), "");
    }

    /**
     * Applies the seat dialog's choice. It rebuilds selectedCars and encodes seatType as
     * code:count pairs joined by ';'. Example: counts 2 and 1 for types with codes X and Y give
     * "X:2;Y:1" once the trailing separator is cut. With no cars chosen seatType is empty, which
     * isFormValid and submit both reject.
     */
    @SuppressLint("SetTextI18n")
    private void confirmSeats(int selectedCarCount, int maxSeatCount) {
        popupDialog.dismiss();
        selectedCars.clear();
        String seatType = "";
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getSeatNum() > 0) {
                selectedCars.add(carList.get(i));
                seatType += carList.get(i).getCode() + ":" + carList.get(i).getSeatNum() + ";";
            }
        }
        // Cuts the trailing ';'; with nothing chosen there is none, so the string stays empty.
        if (seatType.contains(";")) {
            seatType = seatType.substring(0, seatType.length() - 1);
        }
        orderDetail.setSeatType(seatType);
        // Changing these labels fires afterTextChanged, which starts a new estimate when the rest
        // of the form is filled.
        if (selectedCarCount == 0) {
            tvSelectCarNum.setText("请选择车辆");
        } else {
            tvSelectCarNum.setText("已选择" + selectedCarCount + "辆");
        }
        tvRidingNumber.setText("可乘坐" + maxSeatCount + "人");
    }

    @Override
    public void showCoupons(SelectCouponBean selectCouponBean) {

    }

    /**
     * Reads the private "share" preferences: isCustomFirst, default true, shows the new-route
     * hint, and isReadAgree, default false, restores the agreement tick. It sets only
     * agreementChecked, not orderDetail.checkRead. It also creates preferencesEditor, which
     * onClick needs.
     */
    private void loadPreferenceState() {
        preferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isCustomFirst = preferences.getBoolean("isCustomFirst", true);
        boolean isReadAgree = preferences.getBoolean("isReadAgree", false);
        preferencesEditor = preferences.edit();
        if (isCustomFirst) {
            tvNewRoadDes.setVisibility(View.VISIBLE);
        } else {
            tvNewRoadDes.setVisibility(View.GONE);
        }
        if (isReadAgree) {
            agreementChecked = true;
            imCheck.setImageResource(R.mipmap.icon_custom_check);
        } else {
            agreementChecked = false;
            imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
        }
    }

    /**
     * Makes parts of the agreement sentence tappable. Characters 0 to 11 toggle the agreement like
     * the check image, 11 to 17 open the guidelines page, and any text after index 17, up to the
     * last character, toggles as well. The sentence passed from initFromIntent has exactly 17
     * characters, so only the first two spans apply, and new wording needs new offsets.
     * LinkMovementMethod is what routes taps to the spans.
     */
    private void setupAgreementText(String text) {
        int length = text.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ClickableSpan guideSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Loads the guidelines article by its type key and opens it in a web view through
                // openWebPage.
                openWebPage("包车须知", "charterGuidelines");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan agreePrefixSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same toggle as the check image in onClick: flips the flag, mirrors it into
                // orderDetail.checkRead and swaps the image.
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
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

        ClickableSpan agreeSuffixSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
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

        spannableStringBuilder.setSpan(guideSpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(agreePrefixSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (length > 17) {
            spannableStringBuilder.setSpan(agreeSuffixSpan, 17, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(spannableStringBuilder);

    }

    /**
     * Opens a bottom sheet listing charterUses in a four-column grid. A row tap only moves the
     * check flag. The button copies the checked purpose into orderDetail and the label, while
     * closing with the cross keeps the moved flag but leaves the form unchanged.
     */
    private void showCharterUseDialog() {
        View view = View.inflate(this, R.layout.popup_charter_use, null);
        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        RecyclerView rvCharterUseList = (RecyclerView) view.findViewById(R.id.rv_charter_list);
        Button btnCharterUse = (Button) view.findViewById(R.id.btn_charter_use);

        rvCharterUseList.setLayoutManager(new GridLayoutManager(this, 4));
        CharterUseAdapter charterUseAdapter = new CharterUseAdapter(R.layout.item_charter_use, charterUses);
        rvCharterUseList.setAdapter(charterUseAdapter);
        charterUseAdapter.setNewData(charterUses);
        charterUseAdapter.notifyDataSetChanged();
        charterUseAdapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> onCharterUseSelected(charterUseAdapter, baseQuickAdapter, view1, position));

        dismiss.setOnClickListener(v -> closeCharterDialog(v));

        btnCharterUse.setOnClickListener(v -> confirmCharterUse(v));

        // Stored in popupDialog so the close and confirm handlers can dismiss it; the window spans
        // the full width and sits at the bottom.
        popupDialog = new Dialog(this, R.style.common_dialog_theme);
        popupDialog.setContentView(view);
        Window window = popupDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        popupDialog.show();
    }

    /**
     * Fills the fixed purpose list with codes and labels, with the first entry, code 100, checked.
     * Called once from initFromIntent; each call appends all seven entries again.
     */
    private void initCharterUses() {
        charterUses.add(new CharterUseBean(100, "旅游", true));
        charterUses.add(new CharterUseBean(600, "校务", false));
        charterUses.add(new CharterUseBean(200, "会务", false));
        charterUses.add(new CharterUseBean(300, "婚庆", false));
        charterUses.add(new CharterUseBean(400, "扫墓", false));
        charterUses.add(new CharterUseBean(500, "白事", false));
        charterUses.add(new CharterUseBean(700, "其他", false));
    }

    /**
     * Attaches this screen to the order presenter and requests car types for the key "bs";
     * showCarSeat receives them and fills carList for the seat dialog.
     */
    private void initPresenters() {
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter2();
        }
        orderPresenter.attachView(this, null);
        orderPresenter.loadSeat("bs");
    }

    /**
     * All three checkboxes share onCheckedChanged, which tells them apart by view id.
     */
    private void setupCheckboxListeners() {
        cbIncloundeEat.setOnCheckedChangeListener(this);
        cbIncloundeLive.setOnCheckedChangeListener(this);
        cbIncloundeStop.setOnCheckedChangeListener(this);
    }

    /**
     * Registers this activity as watcher on six summary labels, so any change to them goes through
     * afterTextChanged. The total-money row stays disabled until showComputerMargin2 reports a
     * successful estimate.
     */
    private void setupTextWatchers() {
        llTotalMoney.setEnabled(false);
        tvStartAddress.addTextChangedListener(this);
        tvEndAddress.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        tvCharterUse.addTextChangedListener(this);
        tvSelectCarNum.addTextChangedListener(this);
        // The passenger count gets its own debounced watcher instead of the shared one, so typing
        // does not send a request per keystroke.
        etRidingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (submitCheckTask != null) {
                    handler.removeCallbacks(submitCheckTask);
                }
                // Example: typing 2 and then 5 within a second cancels the first post, and one
                // estimate runs 1500 ms after the 5.
                handler.postDelayed(submitCheckTask, 1500);
            }
        });
    }

    /**
     * Shared watcher for the summary labels. It enables submit and re-estimates only when all the
     * labels are filled; for single pickup or drop, serviceType 2, the end time is not required.
     * The purpose label counts as empty while it still shows its prompt text. requestPriceEstimate
     * can grey the button again when its own checks fail.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (serviceType == 2) {
            if (tvStartAddress.getText().toString().equals("") || tvEndAddress.getText().toString().equals("") || tvStartTime.getText().toString().equals("") || tvCharterUse.getText().toString().equals("请选择包车用途") || tvSelectCarNum.getText().toString().equals("")) {
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
                requestPriceEstimate(orderDetail);
            }
        } else {
            if (tvStartAddress.getText().toString().equals("") || tvEndAddress.getText().toString().equals("") || tvStartTime.getText().toString().equals("") || tvEndTime.getText().toString().equals("") || tvCharterUse.getText().toString().equals("请选择包车用途") || tvSelectCarNum.getText().toString().equals("")) {
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
                requestPriceEstimate(orderDetail);
            }
        }
    }

    /**
     * Presenter error callback; shows the message as a toast.
     */
    @Override
    public void showError8(String msg) {
        showToast2(msg);
    }

    /**
     * Builds a time picker whose earliest time is two hours after now for the start, or two hours
     * after the chosen start for the end, with a minute offset of 10. Example: a start at 09:00
     * lets the end begin at 11:00. The end branch reads orderDetail.getStartTime, which onClick
     * guards by requiring a start label first.
     */
    private void showTimePicker() {

        Long minDate;
        if (pickerMode == 1) {
            // 60 * 60 * 2 * 1000 ms is two hours; the long literal keeps the product in long
            // arithmetic.
            minDate = System.currentTimeMillis() + 60L * 60 * 2 * 1000;
        } else {
            minDate = orderDetail.getStartTime().getTime() + 60L * 60 * 2 * 1000;
        }
        Long maxDate = System.currentTimeMillis() * 1000;
        timePicker = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 56, this).setContainsStarDate(false).setTimeMinuteOffset(10).setRangDate(minDate, maxDate).setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
            @Override
            public CharSequence format(org.jaaksi.pickerview.picker.TimePicker picker, int type, int position, long millis) {
                // 32 为日期列，按天显示
                if (type == 32) {
                    org.jaaksi.pickerview.util.DateUtil.getDayOffset(millis, System.currentTimeMillis());
                    return dayDateFormat.format(millis);
                } else {
                    return super.format(picker, type, position, millis);
                }
            }
        }).setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                pickerView.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            }
        }).create();

        // The dialog is cast to the library's default picker dialog so its title can be set for
        // start or end.
        org.jaaksi.pickerview.dialog.DefaultPickerDialog pickerDialog = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) timePicker.dialog();
        if (pickerMode == 1) {
            // When the matching label is filled, the picker opens at the stored time instead of
            // the earliest one.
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
     * Opens the holder picker over policyHolders after marking only the holder whose id equals
     * orderDetail.insuranceInfoId as checked. A row tap moves the check, a row's child view opens
     * AddPolicyHolderActivity with request code 6 for that holder, and cancel, confirm and add go
     * to onClickView. The adapter is kept in policyHolderAdapter so showPolicyHolder can refresh
     * it.
     */
    private void showPolicyHolderDialog() {
        View view = View.inflate(this, R.layout.popup_poplicy_holder, null);
        RecyclerView rvPolicyHolderList = (RecyclerView) view.findViewById(R.id.rv_policy_holder_list);

        policyRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        policyRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                policyPageIndex = 1;
            }
        });

        // Load-more advances the page index while hasNextPolicyPage is true; otherwise it marks
        // the list as having no more data.
        policyRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasNextPolicyPage) {
                    policyPageIndex++;
                } else {
                    policyRefreshLayout.setNoMoreData(true);
                    return;
                }
            }
        });

        for (int i = 0; i < policyHolders.size(); i++) {
            policyHolders.get(i).setCheck(false);
            // With no holder chosen yet, every row stays unchecked.
            if (!TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                if (orderDetail.getInsuranceInfoId().equals(policyHolders.get(i).getId())) {
                    policyHolders.get(i).setCheck(true);
                }
            }
        }

        rvPolicyHolderList.setLayoutManager(new LinearLayoutManager(this));
        policyHolderAdapter = new PolicyHolderAdapter(R.layout.item_policy_holder, policyHolders);
        rvPolicyHolderList.setAdapter(policyHolderAdapter);
        policyHolderAdapter.setNewData(policyHolders);
        policyHolderAdapter.notifyDataSetChanged();
        policyHolderAdapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> onPolicyHolderSelected(baseQuickAdapter, view1, position));
        policyHolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("delete", "删除");
                bundle.putSerializable("listBean", policyHolders.get(i));
                bundle.putString("authType", "" + policyHolders.get(i).getType());
                bundle.putBoolean("isFirstEnter", false);
                ActivityNavigator.startForResult(CharteredBusActivity.this, AddPolicyHolderActivity.class, bundle, 6);
            }
        });
        // These three buttons share onClickView, which reads the chosen holder back from the check
        // flags.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.tv_add_policy_holder}) {
            view.findViewById(id).setOnClickListener(this::onClickView);
        }
        popupDialog = new Dialog(this, R.style.common_dialog_theme);
        popupDialog.setContentView(view);
        Window window = popupDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        popupDialog.show();

    }

    /**
     * 线路列表
     */
    private RoadLineRvAdapter roadLineAdapter;

    /**
     * Binds the stop-point list to stopPointMaps. A row tap opens the map picker for that row, and
     * a row's child view removes the row.
     */
    private void initStopPointList() {
        lvRoadAddListView.setLayoutManager(new LinearLayoutManager(this));
        roadLineAdapter = new RoadLineRvAdapter(R.layout.item_road_address, stopPointMaps);
        lvRoadAddListView.setAdapter(roadLineAdapter);
        roadLineAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onStopPointClick(baseQuickAdapter, view, position));
        roadLineAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onStopPointRemove(baseQuickAdapter, view, position));
    }

    /**
     * Opens the seat-type sheet over carList with the typed passenger count, the current car count
     * and the capacity. Row counts change carList at once, but orderDetail.seatType changes only
     * on confirm, and only when capacity covers the passengers, or on clear, which empties it at
     * once.
     */
    @SuppressLint("SetTextI18n")
    private void showSeatTypeDialog() {
        View view = View.inflate(this, R.layout.popup_select_seat_type, null);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        RecyclerView rvSelectCarList = (RecyclerView) view.findViewById(R.id.rv_select_car_list);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        TextView tvClearSelect = (TextView) view.findViewById(R.id.tv_clear_select);
        TextView tvRidingNumber = (TextView) view.findViewById(R.id.tv_riding_number);
        TextView tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
        TextView tvPassengerNumber = (TextView) view.findViewById(R.id.tv_passenger_number);
        // In the popup, tv_riding_number shows the typed passenger count, while
        // tv_passenger_number shows the seat capacity and is the label bindSeatPopupListeners
        // keeps up to date.
        tvRidingNumber.setText(Html.fromHtml("乘车 <font color='#FF6C1E'>" + etRidingNumber.getText().toString().trim() + "</font> 人"));
        tvCarNum.setText("" + selectedCarCount);
        tvPassengerNumber.setText("" + totalSeatNum);
        rvSelectCarList.setLayoutManager(new LinearLayoutManager(this));
        SeatTypeListAdapter seatTypeListAdapter = new SeatTypeListAdapter(R.layout.item_seat_type, carList);
        rvSelectCarList.setAdapter(seatTypeListAdapter);
        seatTypeListAdapter.setNewData(carList);
        seatTypeListAdapter.notifyDataSetChanged();
        bindSeatPopupListeners(ivDismiss, btnConfirm, tvClearSelect, tvCarNum, tvPassengerNumber, seatTypeListAdapter);
        popupDialog = new Dialog(this, R.style.common_dialog_theme);
        popupDialog.setContentView(view);
        Window window = popupDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        popupDialog.show();
    }

    /**
     * Reads an optional preset purpose and an optional order id from the intent, then creates a
     * new orderDetail with defaults: order type 1, trip kind from goBackType, use type 1, grade
     * "1", all three include flags 1, empty insurance fields and travel price use 0. The detail
     * request for an order id is sent before orderDetail is created here, and its reply in
     * showOrderDetail writes into the new object.
     */
    private void initFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vehicleUseCode = extras.getInt("vehicleUse", 0);
            vehicleUseName = extras.getString("vehicleUseName", "");
            int id = extras.getInt("id", -1);
            if (id != -1) {
                if (detailPresenter == null) {
                    detailPresenter = new OrderPresenter3();
                }
                detailPresenter.attachView(this);
                detailPresenter.loadOrderDetail(ProjectApplication.accessToken, id);
            }
        }

        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderDetail = new OrderDetail();
        orderDetail.setOrderType(1);
        orderDetail.setGoBack(goBackType);
        orderDetail.setUseType(1);
        orderDetail.setGrade("1");
        orderDetail.setIncloudeEat(1);
        orderDetail.setIncloudeLive(1);
        orderDetail.setIncloudeStop(1);
        orderDetail.setInsuranceType("");
        orderDetail.setInsuranceInfoId("");
        orderDetail.setUseTravelPrice(0);
        // A preset purpose is locked: the purpose row is disabled so the dialog cannot change it.
        if (vehicleUseCode != 0) {
            orderDetail.setVehicleUse(vehicleUseCode);
            tvCharterUse.setText(vehicleUseName);
            llCharterUse.setEnabled(false);
        }
        setTransparentStatusBar();
        loadPreferenceState();
        // The screen starts on the charter tab, which also resets the return-time toggle.
        switchServiceType(1);
        initStopPointList();
        initCharterUses();
        setupCheckboxListeners();
        // setupAgreementText counts its span offsets for this exact sentence.
        setupAgreementText("我已阅读并同意星途客运《包车须知》");
    }

    /**
     * Single choice: clears every flag, then checks the tapped row.
     */
    private void onCharterUseSelected(CharterUseAdapter charterUseAdapter, BaseQuickAdapter baseQuickAdapter, View view1, int position) {
        for (int i = 0; i < charterUses.size(); i++) {
            charterUses.get(i).setCheck(false);
        }
        charterUses.get(position).setCheck(true);
        charterUseAdapter.notifyDataSetChanged();
    }

    private void closeCharterDialog(View view) {
        popupDialog.dismiss();
    }

    /**
     * Applies the checked purpose. If several were checked the last one wins, and with none
     * checked the form stays as it was. Setting the label fires afterTextChanged.
     */
    private void confirmCharterUse(View v) {
        popupDialog.dismiss();
        for (int i = 0; i < charterUses.size(); i++) {
            if (charterUses.get(i).isCheck()) {
                orderDetail.setVehicleUse(charterUses.get(i).getCharterUseCode());
                tvCharterUse.setText("" + charterUses.get(i).getCharterUseName());
            }
        }
    }

    /**
     * Single choice: clears every holder's flag, then checks the tapped one; confirm in
     * onClickView reads it back.
     */
    private void onPolicyHolderSelected(BaseQuickAdapter baseQuickAdapter, View view1, int position) {
        for (int i = 0; i < policyHolders.size(); i++) {
            policyHolders.get(i).setCheck(false);
        }
        policyHolders.get(position).setCheck(true);
        policyHolderAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the edited row in selectedStopIndex and opens the map picker for a stop point; its
     * result returns with request code 3 and replaces that row.
     */
    private void onStopPointClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (null != stopPointMaps && stopPointMaps.size() <= 10 && position <= stopPointMaps.size() - 1 && position >= 0) {
            selectedStopIndex = position;
            openLocationPicker(0);
        }
    }

    /**
     * Removes the row from both lists at the same index, shows the add button again once they are
     * below the limit, and re-estimates because the stop list is part of the price request.
     */
    private void onStopPointRemove(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (null != stopPointMaps && stopPointMaps.size() <= AppConfig.MAX_STOP_POINTS && position <= stopPointMaps.size() - 1 && position >= 0) {
            stopPointMaps.remove(position);
            stopPoints.remove(position);
            roadLineAdapter.notifyDataSetChanged();
            if (stopPointMaps.size() < AppConfig.MAX_STOP_POINTS) {
                ivAddRoad.setVisibility(View.VISIBLE);
            }
            requestPriceEstimate(orderDetail);
        }
    }

    /**
     * Confirms only when total capacity covers the typed passengers. Example: 40 passengers with
     * one 33-seat and one 19-seat car, capacity 52, confirms; with the 33-seat car alone a toast
     * appears and the dialog stays open. onClick opens this dialog only after checking the
     * passenger field is not empty.
     */
    private void onSeatConfirmClick(View v) {
        int ridingNumber = Integer.parseInt(etRidingNumber.getText().toString().trim());
        if (totalSeatNum != 0) {
            maxSeatCount = totalSeatNum;
        } else {
            maxSeatCount = 0;
        }
        if (maxSeatCount < ridingNumber) {
            showToast2("可乘坐人数必须大于等于乘车人数！");
        } else {
            confirmSeats(selectedCarCount, maxSeatCount);
        }
    }

    /**
     * Ends a load-more on the holder list and blocks further loading when the page reports no next
     * page. Does nothing before showPolicyHolderDialog has created policyRefreshLayout.
     */
    public void finishPolicyLoad(Boolean success, PolicyHolderBean.PageBean page) {
        if (policyRefreshLayout != null) {
            if (success) {
                Boolean hasNextPage = page.isHasNextPage();
                policyRefreshLayout.setNoMoreData(!hasNextPage);
            } else {
                policyRefreshLayout.finishLoadMore(false);
            }
            policyRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends a pull-to-refresh on the holder list with success or failure; also does nothing before
     * the dialog exists.
     */
    public void finishPolicyRefresh(Boolean success) {
        if (policyRefreshLayout != null) {
            if (success) {
                policyRefreshLayout.finishRefresh();
            } else {
                policyRefreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * 按文章类型获取链接并打开网页
     *
     * @param title
     */
    @Override
    public void openWebPage(String title, String type) {
        if (progressDialog != null) {
            progressDialog.show();
        }

        // Asynchronous: both callbacks run after this method returns and close the loading dialog
        // first. A null body closes it and does nothing else.
        ApiClient.getRetrofit().create(UserApi2.class).getArticleManagement(type).enqueue(new Callback<ArtManagerBean>() {
            @Override
            public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.show("网络错误");
            }

            @Override
            public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // 检查返回的success字段，失败时提示msg，成功时打开返回的链接
                ArtManagerBean baseResult = response.body();
                if (baseResult != null) {
                    Boolean success = baseResult.getSuccess();
                    if (success != null && success) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(CharteredBusActivity.this, WebViewActivity.class, bundle);
                    } else {
                        String msg = baseResult.getMsg();
                        ToastUtil.show(msg);
                    }
                }
            }
        });
    }

    /**
     * Handles the order-creation reply. On success it stores orderId and the numeric id in
     * orderDetail. With remarks it sends them next through loadSeatMap and stays on this screen;
     * without remarks it closes this screen and opens payment with the order id, id and order
     * type.
     */
    @Override
    public void showCustomOrder2(CustomOrderBean customOrderBean) {
        hideLoading();
        if (customOrderBean != null) {
            if (customOrderBean.getSuccess() != null && customOrderBean.getSuccess()) {
                orderDetail.setOrderId(customOrderBean.getOrderId());
                orderDetail.setId(Long.valueOf(customOrderBean.getId()));
                if (!remarks.equals("")) {
                    orderPresenter.loadSeatMap(remarks, "" + orderDetail.getId());
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", "" + orderDetail.getOrderId());
                    // The id goes through its string form into an int, so it must fit in int
                    // range.
                    bundle.putInt("id", Integer.parseInt("" + orderDetail.getId()));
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

    /**
     * Reads the reply map's success and msg keys. On success it opens the confirm screen with
     * orderDetail and its ids and closes this screen; otherwise it shows msg.
     */
    @Override
    public void showOrderParams(Map<String, Object> jsonObject) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (jsonObject != null) {
            Boolean success = (Boolean) jsonObject.get("success");
            String msg = "" + jsonObject.get("msg");
            if (success != null && success) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putString("orderId", orderDetail.getOrderId());
                bundle.putInt("id", Integer.parseInt("" + orderDetail.getId()));
                bundle.putInt("orderType", orderDetail.getOrderType());
                ActivityNavigator.startWithExtras(this, ConfirmOrderActivity.class, bundle);
                finish();
            } else {
                showToast2(msg);
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Appends the returned car types to carList; each successful call adds to the list rather than
     * replacing it.
     */
    @Override
    public void showCarSeat(CarSeat carSeat) {
        if (carSeat != null) {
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
     * 投保人
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPolicyHolder(PolicyHolderBean policyHolderBean) {
        if (policyHolderBean != null) {
            Boolean success = policyHolderBean.getSuccess();
            String msg = policyHolderBean.getMsg();
            PolicyHolderBean.PageBean page = policyHolderBean.getPage();
            if (success != null && success) {
                if (policyHolderBean.getList() == null || policyHolderBean.getList().isEmpty()) {
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    clearInsurePolicy();
                }
                if (policyFirstEnter && policyHolderBean.getList() != null && !policyHolderBean.getList().isEmpty()) {
                    selectedPolicyHolders.clear();
                    selectedPolicyHolders.addAll(policyHolderBean.getList());
                    rlPolicyHolderView.setVisibility(View.VISIBLE);
                    tvAddPolicyHolder.setVisibility(View.GONE);
                    // An existing choice is kept; only an empty insuranceInfoId is filled from the
                    // first holder.
                    if (TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                        orderDetail.setInsuranceInfoId("" + selectedPolicyHolders.get(0).getId());
                        tvInsureName.setText(selectedPolicyHolders.get(0).getContactPerson());
                        tvInsureCode.setText("身份证号：" + selectedPolicyHolders.get(0).getCardNo());
                        if (TextUtils.isEmpty(selectedPolicyHolders.get(0).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + selectedPolicyHolders.get(0).getEmail());
                        }
                    }
                }
                // policyTotal decides in onClick whether the picker or the add screen opens next.
                policyTotal = policyHolderBean.getTotal();
                policyHolders.clear();
                if (policyHolderBean.getList() != null) {
                    policyHolders.addAll(policyHolderBean.getList());
                }
                // Only index 0 is checked here; the other rows keep the flags they arrived with.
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
                    hasNextPolicyPage = page.isHasNextPage();
                    finishPolicyLoad(true, page);
                }
                finishPolicyRefresh(true);
            } else {
                finishPolicyRefresh(false);
                showToast2(msg);
            }
        }
    }

    @Override
    public void showError2(String msg) {
        showToast2(msg);
    }

    /**
     * Prefills start and end from a loaded order: area codes, city, street, district text made of
     * province plus street, coordinates as strings and doubles, and duration. The two labels are
     * set last because setting them fires afterTextChanged, which may estimate from orderDetail.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        orderDetail.setStartArea("" + orderDetailBean.getResult().getStartAreaCode());
        orderDetail.setStartCity("" + orderDetailBean.getResult().getStartCity());
        orderDetail.setStartStreet("" + orderDetailBean.getResult().getStartStreet());
        orderDetail.setStart_district(orderDetailBean.getResult().getStartProvince() + orderDetailBean.getResult().getStartStreet());
        orderDetail.setStartLatitude("" + orderDetailBean.getResult().getStartLat());
        orderDetail.setStartLongitude("" + orderDetailBean.getResult().getStartLong());
        orderDetail.setStartLatitudeDouble(Double.parseDouble(orderDetailBean.getResult().getStartLat()));
        orderDetail.setStartLongitudeDouble(Double.parseDouble(orderDetailBean.getResult().getStartLong()));

        orderDetail.setEndArea("" + orderDetailBean.getResult().getEndAreaCode());
        orderDetail.setEndCity("" + orderDetailBean.getResult().getEndCity());
        orderDetail.setEndStreet("" + orderDetailBean.getResult().getEndStreet());
        orderDetail.setEnd_district(orderDetailBean.getResult().getEndProvince() + orderDetailBean.getResult().getEndStreet());

        orderDetail.setEndLatitude("" + orderDetailBean.getResult().getEndLat());
        orderDetail.setEndLongitude("" + orderDetailBean.getResult().getEndLong());
        orderDetail.setEndLatitudeDouble(Double.parseDouble(orderDetailBean.getResult().getEndLat()));
        orderDetail.setEndLongitudeDouble(Double.parseDouble(orderDetailBean.getResult().getEndLong()));

        orderDetail.setHowLong(orderDetailBean.getResult().getHowLong());
        tvStartAddress.setText("" + orderDetailBean.getResult().getStartStreet());
        tvEndAddress.setText("" + orderDetailBean.getResult().getEndStreet());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker picker, Date date) {

        // For a start time it stores the Date and the server string, then sets the label. If an
        // end time is set and now falls before the new start, the end is cleared with a toast;
        // otherwise the day count is refreshed. Stored values come before the label because the
        // label fires the estimate.
        if (pickerMode == 1) {
            orderDetail.setStartTime(date);
            orderDetail.setStartTimeStr(timestampFormat.format(date));
            tvStartTime.setText(displayDateFormat.format(date));
            if (!tvEndTime.getText().toString().equals("")) {
                if (orderDetail.getStartTime().getTime() > orderDetail.getEndTime().getTime()) {
                    orderDetail.setEndTime(null);
                    orderDetail.setEndTimeStr("");
                    tvEndTime.setText("");
                    tvTimeDay.setText("");
                    showToast2("上车时间不能大于结束时间");
                } else {
                    // Day count is the library's day offset from start to end plus one, so the
                    // departure day itself counts.
                    int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
                    tvTimeDay.setText((day) + "天");
                }
            }
        } else if (pickerMode == 2) {
            // End time and its day count go into orderDetail.dayOffset before tvEndTime is set,
            // since setting that label fires the estimate.
            orderDetail.setEndTime(date);
            orderDetail.setEndTimeStr(timestampFormat.format(date));
            int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
            orderDetail.setDayOffset(day);
            tvTimeDay.setText((day) + "天");
            tvEndTime.setText(displayDateFormat.format(date));
        }
    }

    /**
     * @param type 0=停靠点 1=出发地 2=目的地
     */
    public void openLocationPicker(int type) {
        // Without fine-location permission it requests it with code 123 and does not open the map,
        // so the user must tap again after granting. With permission it opens the map screen with
        // the current text, city and coordinates for the target, using request code 3, 1 or 2 to
        // match onActivityResult. Below KITKAT nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            } else {
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    // For a stop point, the row in selectedStopIndex supplies text and
                    // coordinates, and the city comes from the last stop-point result.
                    bundle.putString("cityName", "" + stopPointMaps.get(selectedStopIndex).get("stopPointStreet"));
                    if (stopPoints != null) {
                        bundle.putDouble("latitude", stopPoints.get(selectedStopIndex).getLatitude());
                        bundle.putDouble("longitude", stopPoints.get(selectedStopIndex).getLongitude());
                    }
                    bundle.putString("city", city);
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 3);
                } else if (type == 1) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public void showComputerMargin2(ComputerMarginBean computerMarginBean) {
        // On success it enables the total row and submit, copies the breakdown through
        // applyPriceResult, then shows the total formatted by priceFormat, for example 1280.50
        // shown as 1280.5. A false success flag resets the price area to "---", disables submit
        // and shows the server message; a null reply shows only a network-error toast.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (computerMarginBean != null) {
            if (computerMarginBean.getSuccess() != null && computerMarginBean.getSuccess()) {
                llTotalMoney.setEnabled(true);
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_007aff));
                ivDetailExpense.setVisibility(View.VISIBLE);
                applyPriceResult(computerMarginBean);
                if (priceFormat != null) {
                    String totalPayMoney = priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getTotalPayMoney()));
                    orderDetail.setTotalPayMoney(totalPayMoney);
                    tvEstimateMoney.setText("" + totalPayMoney);
                }
                // intValue truncates, so a discount between 0 and 1 (for example 0.5) counts as 0
                // and the discount row stays hidden. A null discount hides the row too.
                if (computerMarginBean.getResult().getDiscountMoney() != null && computerMarginBean.getResult().getDiscountMoney().intValue() > 0) {
                    llDetailed.setVisibility(View.VISIBLE);
                    tvDiscountMoney.setVisibility(View.VISIBLE);
                    // The original price appears beside the discount and is struck through by the
                    // paint flag set in initFromIntent.
                    tvOriginalPrice.setText(priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getOriginalPrice())) + "元");
                    String realPrice = priceFormat.format(Double.parseDouble("" + computerMarginBean.getResult().getDiscountMoney()));
                    // The server's discount text is followed by the amount in orange HTML; the
                    // formatted amount also replaces orderDetail.discountMoney.
                    String text = computerMarginBean.getResult().getDiscountMoneyStr() + "<font color='#FF7322'>" + realPrice + "</font> 元";
                    tvDiscountMoney.setText(Html.fromHtml(text));
                    orderDetail.setDiscountMoney(realPrice);
                } else {
                    llDetailed.setVisibility(View.GONE);
                    tvDiscountMoney.setVisibility(View.GONE);
                }
            } else {
                llTotalMoney.setEnabled(false);
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
                tvEstimateMoney.setText("---");
                ivDetailExpense.setVisibility(View.GONE);
                llDetailed.setVisibility(View.GONE);
                tvDiscountMoney.setVisibility(View.GONE);
                showToast2("" + computerMarginBean.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Closes the loading dialog if one exists; presenters call this to end a request.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code: 1 start address, 3 stop point and 2 end address from
        // the map screen, 234 return from app settings, 4 remark text, 5 holder added with no
        // action, 6 holder edited or deleted. Results that are not RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                /** 发送通知 **/
                EventBus.getDefault().post(new MapAddressEvent());
                // The city is stored even when no street comes back. Area code, street and
                // district are stored whenever a street is returned, and coordinates and detailed
                // address only when the detail string is also non-empty.
                String startAdCode = data.getStringExtra("adCode");
                double startLng = data.getDoubleExtra("lng", 0);
                double startLat = data.getDoubleExtra("lat", 0);
                String startAddressString = data.getStringExtra("addressString");
                String start_district = data.getStringExtra("startandendaddress");
                String start_city = data.getStringExtra("city");
                orderDetail.setStartCity(start_city);
                String startDetailAddressString = data.getStringExtra("addressDetailString");
                if (startAddressString == null || "".equals(startAddressString)) {
                    ToastUtil.show("没有获取到数据");
                } else {
                    orderDetail.setStartArea(startAdCode);
                    orderDetail.setStartStreet(startAddressString);
                    orderDetail.setStart_district(start_district);

                    if (!startAddressString.equals("") && !startDetailAddressString.equals("")) {
                        orderDetail.setStartArea(startAdCode);
                        orderDetail.setStartLongitude("" + startLng);
                        orderDetail.setStartLongitudeDouble(startLng);
                        orderDetail.setStartLatitude("" + startLat);
                        orderDetail.setStartLatitudeDouble(startLat);
                        orderDetail.setStartStreet(startAddressString);
                        orderDetail.setStartAddress(startDetailAddressString);
                        orderDetail.setStart_district(start_district);
                    }
                    // The label is set last because it fires afterTextChanged, which may estimate
                    // from the values just stored.
                    tvStartAddress.setText(startAddressString);
                }
            } else if (requestCode == 3) {
                /** 发送通知 **/
                EventBus.getDefault().post(new MapAddressEvent());
                String stopPointAdCode = data.getStringExtra("adCode");
                double stopPointLng = data.getDoubleExtra("lng", 0);
                double stopPointLat = data.getDoubleExtra("lat", 0);
                String stopPointAddressString = data.getStringExtra("addressString");
                String stopPointDetailAddressString = data.getStringExtra("addressDetailString");
                city = data.getStringExtra("city");
                // The edited row is replaced in place, removed at selectedStopIndex and inserted
                // at that index in both lists, so their order and alignment hold.
                if (!stopPointAddressString.equals("") && !stopPointDetailAddressString.equals("")) {
                    Map<String, Object> stopPointMap = new HashMap<>();

                    if (stopPointMaps != null && stopPointMaps.size() > 0) {
                        stopPointMaps.remove(selectedStopIndex);
                        if (stopPointMaps.contains(stopPointMap)) {
                            ToastUtil.show("停靠点重复");
                            return;
                        }
                        stopPointMap.put("stopPointArea", stopPointAdCode);
                        stopPointMap.put("stopPointLongitude", stopPointLng);
                        stopPointMap.put("stopPointLatitude", stopPointLat);
                        stopPointMap.put("stopPointStreet", stopPointAddressString);
                        stopPointMap.put("stopPointDetailString", stopPointDetailAddressString);
                        stopPointMaps.add(selectedStopIndex, stopPointMap);
                    }

                    if (stopPoints != null && stopPoints.size() > 0) {
                        stopPoints.remove(selectedStopIndex);
                        currentStopPoint = new StopPoint();
                        currentStopPoint.setAdCode(stopPointAdCode);
                        currentStopPoint.setDistrict(stopPointAddressString);
                        currentStopPoint.setLongitude(stopPointLng);
                        currentStopPoint.setLatitude(stopPointLat);
                        currentStopPoint.setAddressDetail(stopPointDetailAddressString);
                        stopPoints.add(selectedStopIndex, currentStopPoint);
                    }

                    if (roadLineAdapter != null) {
                        roadLineAdapter.setNewData(stopPointMaps);
                        roadLineAdapter.notifyDataSetChanged();
                    }
                    // Stop-point rows are not watched labels, so the estimate is requested here
                    // directly.
                    requestPriceEstimate(orderDetail);
                }
            } else if (requestCode == 2) {
                /** 发送通知 **/
                EventBus.getDefault().post(new MapAddressEvent());
                // End address follows the same steps as the start address, writing the end fields
                // of orderDetail.
                String endAdCode = data.getStringExtra("adCode");
                double endLng = data.getDoubleExtra("lng", 0);
                double endLat = data.getDoubleExtra("lat", 0);
                String endAddressString = data.getStringExtra("addressString");
                String endDetailAddressString = data.getStringExtra("addressDetailString");
                String end_district = data.getStringExtra("startandendaddress");
                String end_city = data.getStringExtra("city");
                orderDetail.setEndCity(end_city);
                if (endAddressString == null || "".equals(endAddressString)) {
                    ToastUtil.show("没有获取到数据");
                } else {
                    orderDetail.setEndArea(endAdCode);
                    orderDetail.setEndStreet(endAddressString);
                    orderDetail.setEnd_district(end_district);

                    if (!endAddressString.equals("") && !endDetailAddressString.equals("")) {
                        orderDetail.setEndArea(endAdCode);
                        orderDetail.setEndLongitude("" + endLng);
                        orderDetail.setEndLongitudeDouble(endLng);
                        orderDetail.setEndLatitude("" + endLat);
                        orderDetail.setEndLatitudeDouble(endLat);
                        orderDetail.setEndStreet(endAddressString);
                        orderDetail.setEndAddress(endDetailAddressString);
                        orderDetail.setEnd_district(end_district);
                    }
                    tvEndAddress.setText(endAddressString);
                }
            } else {
                // Back from app settings, reports whether fine location is now granted.
                if (requestCode == 234) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                            if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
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
                        return;
                    }
                    // Remark text returns under "content", and the hint changes to show that a
                    // remark exists.
                    remarks = data.getExtras().getString("content");
                    tvRemarksName.setHint("已备注");
                } else if (requestCode != 5) {
                    if (requestCode == 6) {
                        clearInsurePolicy();
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked stores 1 and unchecked stores 2 for meals, lodging or parking.
        switch (buttonView.getId()) {
            case R.id.cb_inclounde_eat:
                if (isChecked) {
                    orderDetail.setIncloudeEat(1);
                } else {
                    orderDetail.setIncloudeEat(2);
                }
                break;
            case R.id.cb_inclounde_live:
                if (isChecked) {
                    orderDetail.setIncloudeLive(1);
                } else {
                    orderDetail.setIncloudeLive(2);
                }
                break;
            case R.id.cb_inclounde_stop:
                if (isChecked) {
                    orderDetail.setIncloudeStop(1);
                } else {
                    orderDetail.setIncloudeStop(2);
                }
                break;
            default:
                break;
        }

        // The eight branches cover every flag combination: items with flag 2 appear in the online
        // label and items with flag 1 in the offline label, so all flags 1 leave the online label
        // as none.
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
        // Include flags are part of the price request, so any change re-estimates.
        requestPriceEstimate(orderDetail);
    }

    @OnClick
    public void onClick(View view) {
        // Any handled click first marks the first-use hint as seen and hides it, before the switch
        // on the view id.
        Bundle bundle = new Bundle();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
        tvNewRoadDes.setVisibility(View.GONE);
        switch (view.getId()) {
            // Submit checks in order: tap throttle, agreement, passenger count, chosen cars, a
            // holder when an insurance type is set, and the end time when its field is visible.
            // The first failure shows a toast and stops.
            case R.id.btn_submit_order:
                // ClickUtil.isFastClick with key 4 gates repeated taps; a false result drops this
                // click.
                if (!ClickUtil.isFastClick(4)) {
                    return;
                }
                if (!agreementChecked) {
                    showToast2("请先阅读并同意包车须知");
                    return;
                }
                // isReadAgree is written only after the agreement check passes.
                preferencesEditor.putBoolean("isReadAgree", true);
                preferencesEditor.commit();

                if (TextUtils.isEmpty(etRidingNumber.getText().toString().trim())) {
                    showToast2("请填写乘车人数");
                    return;
                }

                // Unlike requestPriceEstimate, only adCode is required here, so a stop with adCode
                // but no district is still sent.
                List<StopPoint> restPointList = new ArrayList<>();
                for (int i = 0; i < stopPoints.size(); i++) {
                    if (stopPoints.get(i).getAdCode() != null) {
                        restPointList.add(stopPoints.get(i));
                    }
                }

                // Empty after clearSeatSelection or after a confirm with no cars chosen.
                if (orderDetail.getSeatType().equals("")) {
                    showToast2("请选择车辆");
                    return;
                }

                if (!TextUtils.isEmpty(orderDetail.getInsuranceType())) {
                    if (TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                        showToast2("请选择投保人信息");
                        return;
                    }
                }

                if (tvEndTime.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(orderDetail.getEndTimeStr())) {
                        showToast2("请先选择结束时间");
                        return;
                    }
                }

                String json = JSON.toJSONString(restPointList);

                // orderDetail keeps both the full stop list and the filtered JSON; the passenger
                // count is parsed as a long.
                orderDetail.setListStopPoint(stopPoints);
                orderDetail.setStopPointListString(json);
                orderDetail.setPNumber(Long.valueOf(etRidingNumber.getText().toString()));
                buildOrderInfo();
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putSerializable("orderInfo", orderInfo);
                // This screen stays open behind the confirm screen.
                ActivityNavigator.startWithExtras(this, ConfirmOrderActivity.class, bundle);
                break;

            case R.id.iv_add_road:
                addStopPoint();
                break;

            // Flips between one way and round trip, then re-estimates because goBack changed.
            case R.id.ll_go_back_view:
                if (goBackType == 1) {
                    switchGoBackType(2);
                } else {
                    switchGoBackType(1);
                }
                requestPriceEstimate(orderDetail);
                break;

            case R.id.tv_go_back_time:
                toggleReturnTime();
                break;

            case R.id.tv_start_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openLocationPicker(1);
                break;

            case R.id.tv_end_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openLocationPicker(2);
                break;

            case R.id.tv_start_time:
                pickerMode = 1;
                showTimePicker();
                break;

            // The end picker needs a start time because its earliest value is two hours after the
            // start.
            case R.id.tv_end_time:
                if (tvStartTime.getText().toString().equals("")) {
                    showToast2("请先选择上车时间");
                    return;
                } else {
                    pickerMode = 2;
                    showTimePicker();
                }
                break;

            case R.id.ll_charter_use:
                if (!ClickUtil.isFastClick(1)) {
                    return;
                }
                showCharterUseDialog();
                break;

            // With no holders loaded yet, it goes straight to the add screen with code 5 and sets
            // policyFirstEnter so the first holder returned is prefilled.
            case R.id.rl_policy_holder_view:
            case R.id.tv_add_policy_holder:
                if (policyTotal > 0) {
                    showPolicyHolderDialog();
                } else {
                    policyFirstEnter = true;
                    Bundle bundles = new Bundle();
                    bundles.putBoolean("isFirstEnter", true);
                    ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, bundles, 5);
                }
                break;

            case R.id.iv_policy_holder:
                clearInsurePolicy();
                break;

            case R.id.ll_remarks:
                bundle.putString("content", remarks);
                ActivityNavigator.startForResult(this, OrderRemarkActivity.class, bundle, 4);
                break;

            case R.id.ll_total_money:
                if (!ClickUtil.isFastClick(3)) {
                    return;
                }
                bundle.putSerializable("orderDetail", orderDetail);
                ActivityNavigator.startWithExtras(this, PlaceOrderDetailActivity.class, bundle);
                break;

            case R.id.iv_back:
                finish();
                break;

            // The seat dialog needs a passenger count to compare capacity against.
            case R.id.ll_select_cars:
                if (!ClickUtil.isFastClick(2)) {
                    return;
                }
                if (TextUtils.isEmpty(etRidingNumber.getText().toString())) {
                    showToast2("请先填写乘车人数");
                    return;
                }
                showSeatTypeDialog();
                break;

            // Shows or hides the driver fee details.
            case R.id.iv_driver_fees:
            case R.id.ll_driver_fees_view:
                if (llDriverFeesView.getVisibility() == View.VISIBLE) {
                    llDriverFeesView.setVisibility(View.GONE);
                } else {
                    llDriverFeesView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_accident_protection:
                openWebPage("驾乘意外保障", "insuranceDetail");
                break;

            // Charter tab: back to one way, stop points allowed again, and the tab made
            // unclickable while selected.
            case R.id.tv_custom_chartered_car:
                serviceType = 1;
                goBackType = 1;
                tvCustomCharteredCar.setClickable(false);
                tvCustomSingleCar.setClickable(true);
                orderDetail.setGoBack(goBackType);
                ivAddRoad.setVisibility(View.VISIBLE);
                switchServiceType(1);
                requestPriceEstimate(orderDetail);
                break;

            // Single pickup or drop tab: clears all stop points, the end time and the day count,
            // sets kind 4, then re-estimates. Switching back to charter does not restore the
            // cleared stops.
            case R.id.tv_custom_single_car:
                serviceType = 2;
                if (stopPoints != null && stopPointMaps != null) {
                    stopPoints.clear();
                    stopPointMaps.clear();
                    roadLineAdapter.notifyDataSetChanged();
                }
                ivAddRoad.setVisibility(View.INVISIBLE);
                goBackType = 4;
                orderDetail.setGoBack(4);
                tvCustomSingleCar.setClickable(false);
                tvCustomCharteredCar.setClickable(true);
                orderDetail.setEndTime(null);
                orderDetail.setEndTimeStr("");
                tvEndTime.setText("");
                tvTimeDay.setText("");
                orderDetail.setDayOffset(0);
                switchServiceType(2);
                requestPriceEstimate(orderDetail);
                break;
            // Same toggle as the agreement spans: flips the flag, mirrors it into
            // orderDetail.checkRead and swaps the image.
            case R.id.im_check:
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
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
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void onClickView(View view) {
        // Handles the buttons of the holder dialog built in showPolicyHolderDialog.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                break;
            // Confirm copies each checked holder into the summary; row taps keep at most one
            // checked. Holder type "1" shows an ID card number, and any other type shows a credit
            // code.
            case R.id.btn_confirm:
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                for (int i = 0; i < policyHolders.size(); i++) {
                    if (policyHolders.get(i).isCheck()) {
                        tvAddPolicyHolder.setVisibility(View.GONE);
                        rlPolicyHolderView.setVisibility(View.VISIBLE);
                        orderDetail.setInsuranceInfoId("" + policyHolders.get(i).getId());
                        tvInsureName.setText(policyHolders.get(i).getContactPerson());
                        if (policyHolders.get(i).getType().equals("1")) {
                            tvInsureCode.setText("身份证号：" + policyHolders.get(i).getCardNo());
                        } else {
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
            // Adding from inside the dialog uses code 5 without setting policyFirstEnter, so no
            // prefill follows.
            case R.id.tv_add_policy_holder:
                ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, new Bundle(), 5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initFromIntent uses them, orderDetail exists
        // before presenter replies arrive, and watchers are added last so labels set during setup
        // do not start estimates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chartered_bus);
        ButterKnife.bind(this);
        initFromIntent();
        initPresenters();
        setupTextWatchers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request, code 123 from openLocationPicker, is handled. A denial that
        // still allows a rationale only warns. A denial without one, or an empty result, opens
        // this app's settings page with code 234, which onActivityResult handles.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取地理位置权限成功");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 应用没有获取到定位权限，判断是否还能向用户说明
                        boolean should = shouldShowRequestPermissionRationale(permissions[0]);
                        if (should) {// 提示定位权限尚未开启
                            ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
                        } else {// 用户选择了不再提示，引导到应用设置页
                            ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 234);
                        }
                    }
                }
            } else {
                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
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

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
