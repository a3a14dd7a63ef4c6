/*
 * Runs the booking form for a chartered coach trip and gathers every choice into the static
 * orderDetail, which the price request, the submit path and the next screens all read. onCreate
 * binds the views, then calls initData, which resets orderDetail and may start loading an existing
 * order, then initPresenters, which asks for the seat types, and attaches the text watchers last
 * in initListeners. Map pickers, the remark screen and the policy-holder screens answer through
 * onActivityResult by request code. The seat, driver-cost, charter-use and policy-holder bottom
 * sheets share one dialog field, and stops are held in two index-aligned lists.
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
import android.graphics.Canvas;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jaaksi.pickerview.widget.PickerView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.adapter.CharterUseAdapter;
import lanroro.renrenbus.user.com.adapter.RoadLineRvAdapter;
import lanroro.renrenbus.user.com.adapter.customized.InsuranceAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PolicyHolderAdapter;
import lanroro.renrenbus.user.com.adapter.customized.SeatTypeListAdapter;
import lanroro.renrenbus.user.com.application.AppConfig;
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
import lanroro.renrenbus.user.com.contract.contracts.DataViewMarker;
import lanroro.renrenbus.user.com.contract.OrderDetailView;
import lanroro.renrenbus.user.com.contract.PolicyHolderView;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.presenter.network.InfoSubmitPresenter;
import lanroro.renrenbus.user.com.presenter2.PolicyHolderPresenter;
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
 * Form for a custom charter order. Start, end and stop points, times, seats, driver costs,
 * insurance and remarks all collect in the shared orderDetail. Whenever a field changes and
 * isFormComplete passes, orderPresenter is asked for a price. Results come back through the
 * view-interface methods below, and the submit button leads on to ConfirmOrderActivity.
 */
public class CustomCarActivity extends BaseActivity implements CouponView, TextWatcher, OrderDetailView, PolicyHolderView, DataViewMarker, org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_custom_line)
    ImageView ivCustomLine;
    @BindView(R.id.iv_detail_expense)
    ImageView ivDetailExpense;
    @BindView(R.id.iv_add_road)
    ImageView ivAddRoad;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    /**
     * Main-screen driver-cost checkboxes. onClick turns each one into 1 for ticked or 2 for
     * unticked in orderDetail, and showOrderDetail ticks them from a loaded order.
     */
    @BindView(R.id.cb_inclounde_eat)
    CheckBox cbIncloundeEat;
    @BindView(R.id.cb_inclounde_live)
    CheckBox cbIncloundeLive;
    @BindView(R.id.cb_inclounde_stop)
    CheckBox cbIncloundeStop;
    /**
     * Yes and no checkboxes from the driver-cost sheet. They are looked up again each time
     * showDriverFeesDialog inflates it, so they refer to the most recent sheet. onCheckedChanged
     * keeps each pair exclusive, and confirmDriverFees reads them.
     */
    public CheckBox checkEat;
    public CheckBox uncheckEat;
    public CheckBox checkLive;
    public CheckBox uncheckLive;
    public CheckBox checkStop;
    public CheckBox uncheckStop;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.ll_charter_use)
    LinearLayout llCharterUse;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.ll_total_money)
    RelativeLayout llTotalMoney;
    @BindView(R.id.tv_riding_number)
    TextView tvRidingNumber;
    @BindView(R.id.tv_select_car_num)
    TextView tvSelectCarNum;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.ll_add_policy_view)
    LinearLayout llAddPolicyView;
    @BindView(R.id.tv_insure_name)
    TextView tvInsureName;
    @BindView(R.id.tv_insure_code)
    TextView tvInsureCode;
    @BindView(R.id.tv_insure_email)
    TextView tvInsureEmail;
    @BindView(R.id.rl_policy_holder_view)
    RelativeLayout rlPolicyHolderView;
    @BindView(R.id.tv_add_policy_holder)
    TextView tvAddPolicyHolder;
    @BindView(R.id.ll_driver_fees_view)
    LinearLayout llDriverFeesView;
    @BindView(R.id.tv_select_driver_fees)
    TextView tvSelectDriverFees;
    @BindView(R.id.tv_new_road_des)
    TextView tvNewRoadDes;
    /**
     * Passenger count. Its own watcher from initListeners delays the price request, and the seat
     * and submit paths parse it with Integer.parseInt only after checking that it is not empty.
     */
    @BindView(R.id.et_riding_num)
    LastInputEditText etRidingNum;
    @BindView(R.id.rb_one_way_trip)
    RadioButton rbOneWayTrip;
    @BindView(R.id.rb_return)
    RadioButton rbReturn;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.rv_road_add_list_view)
    RecyclerView rvRoadAddListView;
    @BindView(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @BindView(R.id.tv_online_pay_des)
    TextView tvOnlinePayDes;
    @BindView(R.id.tv_offline_pay_des)
    TextView tvOfflinePayDes;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.ll_go_back_view)
    LinearLayout llGoBackView;
    /**
     * Backed by the private file named share, which holds isCustomFirst for the first-run guide
     * and isReadAgree for the agreement tick. The editor is created in initPreferences, which must
     * run before onClick because every click writes through it.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Backing list handed to insuranceAdapter. selectInsurance flips the check flags on these same
     * objects, so the adapter only needs notifyDataSetChanged to redraw.
     */
    private List<InsuranceBean.InsuListBean> insuranceList = new ArrayList<>();
    private InsuranceAdapter insuranceAdapter;
    private PolicyHolderAdapter policyHolderAdapter;
    /**
     * Selects which time the picker sets: 1 for the start, 2 for the end. onClick sets it before
     * showTimePicker, and both showTimePicker and onTimeSelect branch on it.
     */
    private int timePickTarget = 1;
    /**
     * Display maps for the stop list adapter, index-aligned with stopPointList. addStopPoint,
     * removeRoadItem, the drag listener and request 3 in onActivityResult each change both lists
     * at the same index, so entry i in one describes entry i in the other.
     */
    private List<Map<String, Object>> stopPointMaps = new ArrayList<>();
    /**
     * StopPoint objects that are serialized with fastjson for the server. An entry added by
     * addStopPoint has no adCode until a map result replaces it, and that is how the price and
     * submit paths skip unfinished stops.
     */
    private List<StopPoint> stopPointList = new ArrayList<>();
    private RoadLineRvAdapter roadLineAdapter;
    public org.jaaksi.pickerview.picker.TimePicker timePicker;
    /**
     * Agreement tick, toggled by im_check and by two of the spans in setAgreementText. Submit
     * refuses to go on while it is false. Once past that check, submit stores isReadAgree so the
     * next launch starts ticked.
     */
    private Boolean readAgreed = Boolean.FALSE;
    /**
     * Remark text returned by OrderRemarkActivity under request 4, sent back to it as content when
     * the screen is reopened. showCustomOrder2 chooses its follow-up call by whether this is
     * empty.
     */
    public String remarks = "";
    public StopPoint stopPoint;
    /**
     * Attached in initPresenters. This activity calls loadSeat, submitCustomOrder and loadSeatMap
     * on it.
     */
    private OrderPresenter2 orderPresenter;
    private PolicyHolderPresenter policyHolderPresenter;
    /**
     * Single slot reused by the seat, driver-cost, charter-use and policy-holder sheets. Each show
     * method overwrites it, so every dismiss handler closes whichever sheet was opened last.
     */
    Dialog dialog;
    /**
     * Index of the stop row being edited. onRoadItemClick sets it, and openMapPicker(0) and
     * request 3 in onActivityResult read it to replace the entry at that index in both stop lists.
     */
    private int clickedPosition;
    /**
     * City from the last stop-point map result, passed to the map picker the next time a stop is
     * edited.
     */
    private String city;
    /**
     * Charter-use code from the intent extra vehicleUse. The default 0 means none was given; any
     * other value locks the charter-use row in initData.
     */
    private int vehicleUseCode;
    private String vehicleUseName;
    private OrderPresenter3 orderDetailPresenter;
    /**
     * Order id from the intent extra id. The default -1 means a new form; any other value makes
     * initData load that order so showOrderDetail can fill the form.
     */
    private int detailId;
    private boolean fillingOrderDetail = false;

    public final int modeOne = 1;
    public final int modeTwo = 2;
    public final int modeThree = 3;
    /**
     * Chooses the rule set in afterTextChanged and isFormComplete. It starts at 1, where an end
     * time is required, while modeTwo leaves the end time out of afterTextChanged's check.
     */
    public int timeMode = 1;

    /**
     * 1 for one way, 2 for return. setGoBackType keeps it and orderDetail's goBack in step and
     * swaps the toggle's background.
     */
    public int goBackType = 1;
    /**
     * Static, so it outlives this activity and is shared with any other instance. initData
     * replaces it with a fresh object on every onCreate, and every handler in this class reads and
     * writes that one object.
     */
    public static OrderDetail orderDetail;
    /**
     * Display format with the weekday name in the default locale. The start and end labels use it,
     * while orderDetail's time strings use fullDateFormat.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat weekTimeFormat = new SimpleDateFormat("yyyy-MM-dd E HH:mm");
    /**
     * Format of the time strings stored in orderDetail and sent with requests. showOrderDetail
     * parses loaded times back with this same pattern.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Labels the day column of the time picker, with weekday names fixed to the Chinese locale.
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);

    /**
     * Paging for the policy-holder list. Pull-to-refresh resets pageNum to 1 and load-more
     * advances it, with pages of 20.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Total policy holders from the last showPolicyHolder. Above zero, the holder row opens the
     * chooser sheet; otherwise it goes straight to AddPolicyHolderActivity.
     */
    private int policyHolderTotal;
    private SmartRefreshLayout refreshLayout;
    /**
     * Whether the server reported a next page. Load-more asks for another page only while this is
     * true.
     */
    private boolean hasMorePages;
    /**
     * Summary built by buildOrderInfo right before submit and handed to ConfirmOrderActivity
     * together with orderDetail.
     */
    private OrderInfoBean orderInfo;
    /**
     * Set when the add-holder screen is opened because no holders exist yet. showPolicyHolder then
     * fills the first returned holder into the form if no holder id is chosen.
     */
    public boolean firstPolicyEnter = false;
    /**
     * Pattern with no required digits, so whole values lose the decimal part and trailing zeros
     * are dropped: 120.0 formats as 120 and 350.50 as 350.5. No grouping separator is used.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");

    /**
     * Each skip button dismisses the guide and stores isCustomFirst as false. commit writes
     * synchronously, so initPreferences skips the guide next time. The view parameter only matches
     * the click lambda.
     */
    private void skipNoviceGuideOne(Dialog tipsDialog, View view) {
        tipsDialog.dismiss();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
    }

    private void skipNoviceGuideTwo(Dialog tipsDialog, View view) {
        tipsDialog.dismiss();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
    }

    private void skipNoviceGuideThree(Dialog tipsDialog, View view) {
        tipsDialog.dismiss();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
    }

    private void skipNoviceGuideFour(Dialog tipsDialog, View view) {
        tipsDialog.dismiss();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
    }

    /**
     * Reached from the fourth page's next button, and ends the guide the same way a skip does.
     */
    private void completeNoviceGuide(Dialog tipsDialog, View view) {
        tipsDialog.dismiss();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
    }

    /**
     * Bottom sheet for choosing cars by seat type. Its adapter is built over carSeatList itself,
     * so plus and minus taps change the counts stored on those objects, and the choice survives
     * closing and reopening the sheet.
     */
    @SuppressLint("SetTextI18n")
    private void showSeatDialog() {
        View dialogView = View.inflate(this, R.layout.popup_select_seat_type, null);
        ImageView ivDismiss = dialogView.findViewById(R.id.iv_dismiss);
        RecyclerView rvSelectCarList = dialogView.findViewById(R.id.rv_select_car_list);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView tvClearSelect = dialogView.findViewById(R.id.tv_clear_select);
        // This local hides the main-screen field of the same name, so within this method the
        // sheet's own passenger label is the one written.
        TextView tvRidingNumber = dialogView.findViewById(R.id.tv_riding_number);
        TextView tvCarNum = dialogView.findViewById(R.id.tv_car_num);
        TextView tvPassengerNumber = dialogView.findViewById(R.id.tv_passenger_number);
        // onClick opens this sheet only after the passenger field is non-empty, so the header
        // always shows a number.
        String riding = etRidingNum.getText().toString().trim();
        tvRidingNumber.setText(Html.fromHtml("乘车 <font color='#FF6C1E'>" + riding + "</font> 人"));
        rvSelectCarList.setLayoutManager(new LinearLayoutManager(this));
        SeatTypeListAdapter seatTypeListAdapter;
        seatTypeListAdapter = new SeatTypeListAdapter(R.layout.item_seat_type, carSeatList);
        rvSelectCarList.setAdapter(seatTypeListAdapter);
        seatTypeListAdapter.setNewData(carSeatList);
        seatTypeListAdapter.notifyDataSetChanged();
        bindSeatDialog(ivDismiss, btnConfirm, tvClearSelect, tvCarNum, tvPassengerNumber, seatTypeListAdapter);
        // Stored in the shared dialog field, which dismissSeatDialog and confirmSeatSelection
        // close.
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Full width and content height, placed at the bottom, so the dialog opens as a bottom
        // sheet.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Sets every seat-type count to zero and resets all four counters, then writes the zero text
     * to both the sheet and the main screen. Emptying seatType makes isFormComplete fail, so the
     * next price request clears the estimate.
     */
    private void clearSeatSelection(SeatTypeListAdapter seatTypeListAdapter, TextView tvCarNum, TextView tvPassengerNumber, View view) {
        for (int i = 0; i < carSeatList.size(); i++) {
            carSeatList.get(i).setSeatNum(0);
        }
        seatTypeListAdapter.setNewData(carSeatList);
        seatTypeListAdapter.notifyDataSetChanged();
        totalCarCount = 0;
        currentCarSeatNum = 0;
        totalSeatCount = 0;
        seatCapacity = 0;
        orderDetail.setSeatType("");
        selectedCarText = "已选择 " + "<font color='#FF6C1E'>0</font>" + " 车辆";
        seatCapacityText = "可乘坐 " + "<font color='#FF6C1E'>0</font>" + " 人";
        tvCarNum.setText(Html.fromHtml("已选择 <font color='#FF6C1E'>0</font> 车辆"));
        tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
        // tvSelectCarNum is watched by afterTextChanged, so this text change can lead to a price
        // request, which then finds no seat type and resets the price area.
        tvSelectCarNum.setText("请选择车辆");
        tvRidingNumber.setText("可乘坐0人");
    }

    /**
     * Accepts the selection only if the chosen seats cover the passengers. Two cars of 33 real
     * seats give 66, so 50 passengers pass, while 70 get a toast and the sheet stays open.
     */
    private void confirmSeatCount(View btnConfirm) {
        int currentSeat = Integer.parseInt(etRidingNum.getText().toString().trim());
        // Either branch leaves seatCapacity equal to totalSeatCount.
        if (totalSeatCount != 0) {
            seatCapacity = totalSeatCount;
        } else {
            seatCapacity = 0;
        }
        if (seatCapacity >= currentSeat) {
            confirmSeatSelection(totalCarCount, seatCapacity);
        } else {
            showToast2("可乘坐人数必须大于等于乘车人数！");
        }
    }

    /**
     * Closes the sheet, collects every type with a count above zero into selectedCarList, and
     * builds the seatType string sent with the price request and the order.
     */
    @SuppressLint("SetTextI18n")
    private void confirmSeatSelection(int carNum, int seatCapacity) {
        dialog.dismiss();
        selectedCarList.clear();
        String orderSeatType = "";
        // Each chosen type adds code:count; so types x with 2 cars and y with 1 give x:2;y:1; and
        // the trim below leaves x:2;y:1.
        for (int i = 0; i < carSeatList.size(); i++) {
            if (carSeatList.get(i).getSeatNum() > 0) {
                selectedCarList.add(carSeatList.get(i));
                orderSeatType += carSeatList.get(i).getCode() + ":" + carSeatList.get(i).getSeatNum() + ";";
            }
        }
        // Drops only the final separator. With nothing chosen the string stays empty, and
        // isFormComplete will refuse it.
        if (orderSeatType.contains(";")) {
            orderSeatType = orderSeatType.substring(0, orderSeatType.length() - 1);
        }
        orderDetail.setSeatType(orderSeatType);
        // This label is watched by afterTextChanged, so changing it is what triggers the new price
        // request after a seat change.
        if (carNum == 0) {
            tvSelectCarNum.setText("请选择车辆");
        } else {
            tvSelectCarNum.setText("已选择" + carNum + "辆");
        }
        // Here the main-screen field is meant, since no local hides it in this method.
        tvRidingNumber.setText("可乘坐" + seatCapacity + "人");
    }

    /**
     * Shows the current totals in the sheet's header before any tap, then wires the row buttons,
     * clear, close and confirm.
     */
    @SuppressLint("SetTextI18n")
    private void bindSeatDialog(ImageView btnDismiss, Button btnConfirm, TextView tvClearSelect, TextView tvCarNum, TextView tvPassengerNumber, SeatTypeListAdapter seatTypeListAdapter) {
        selectedCarText = "已选择 " + "<font color='#FF6C1E'>" + totalCarCount + "</font>" + " 车辆";
        seatCapacityText = "可乘坐 " + "<font color='#FF6C1E'>" + seatCapacity + "</font>" + " 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
        seatTypeListAdapter.setOnItemChildClickListener((adapter, view, position) -> onSeatChildClick(seatTypeListAdapter, tvCarNum, tvPassengerNumber, adapter, view, position));
        tvClearSelect.setOnClickListener(v -> clearSeatSelection(seatTypeListAdapter, tvCarNum, tvPassengerNumber, v));
        btnDismiss.setOnClickListener(v -> dismissSeatDialog(v));
        btnConfirm.setOnClickListener(v -> confirmSeatCount(v));
    }

    /**
     * Applies one plus or minus tap to the tapped row and to the running totals. Each tap reloads
     * the row's count first, so the scratch counter never carries over between rows.
     */
    private void onSeatChildClick(SeatTypeListAdapter seatTypeListAdapter, TextView tvCarNum, TextView tvPassengerNumber, BaseQuickAdapter adapter, View view, int position) {

        currentCarSeatNum = carSeatList.get(position).getSeatNum();
        switch (view.getId()) {
            case R.id.iv_subtract:
                // Minus is ignored at zero, so counts and totals never go negative.
                if (carSeatList.get(position).getSeatNum() != 0) {
                    currentCarSeatNum--;
                    totalCarCount--;
                    totalSeatCount -= carSeatList.get(position).getRealMaxSeat();
                    carSeatList.get(position).setSeatNum(currentCarSeatNum);
                }
                seatTypeListAdapter.setNewData(carSeatList);
                seatTypeListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_add:
                // Plus has no upper bound. A second tap on a 33-seat type makes its count 2,
                // raises totalCarCount by 1 and raises totalSeatCount by 33.
                currentCarSeatNum++;
                totalSeatCount += carSeatList.get(position).getRealMaxSeat();
                carSeatList.get(position).setSeatNum(currentCarSeatNum);
                seatTypeListAdapter.setNewData(carSeatList);
                seatTypeListAdapter.notifyDataSetChanged();
                totalCarCount++;
                break;
            default:
                break;
        }
        if (totalSeatCount != 0) {
            seatCapacity = totalSeatCount;
        } else {
            seatCapacity = 0;
        }
        // Header text is rewritten only while at least one car is chosen. clearSeatSelection is
        // the path that writes the zero text.
        if (totalCarCount > 0) {
            selectedCarText = "已选择 " + "<font color='#FF6C1E'>" + totalCarCount + "</font>" + " 车辆";
            seatCapacityText = "可乘坐 " + "<font color='#FF6C1E'>" + seatCapacity + "</font>" + " 人";
            tvCarNum.setText(Html.fromHtml(selectedCarText));
            tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
        }
    }

    private void dismissSeatDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Filled once by initCharterUseList and shared with the charter-use adapter, so the checked
     * flag persists between openings of that sheet.
     */
    List<CharterUseBean> charterUseList = new ArrayList<>();

    /**
     * Seat types appended by showCarSeat after loadSeat. seatNum on each entry holds the chosen
     * car count for that type, and showOrderDetail matches loaded cars to entries by title.
     */
    List<CarSeat.CarList> carSeatList = new ArrayList<>();

    /**
     * Rebuilt by confirmSeatSelection with only the types that have a count above zero.
     */
    List<CarSeat.CarList> selectedCarList = new ArrayList<>();

    /**
     * Current page of policy holders from showPolicyHolder, shared with policyHolderAdapter. The
     * check flag on each entry marks the chooser's selection.
     */
    List<PolicyHolderBean.ListBean> policyHolderList = new ArrayList<>();

    /**
     * Copy of the list from the first load after adding a holder. Its first entry is what
     * showPolicyHolder fills into the form.
     */
    List<PolicyHolderBean.ListBean> selectedPolicyHolders = new ArrayList<>();

    /**
     * Created while the activity is constructed on the main thread, so priceRefreshTask runs there
     * and may touch views.
     */
    Handler handler = new Handler();
    // Recalculates the price a while after the passenger count was typed
    private Runnable priceRefreshTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.hideKeyboard(CustomCarActivity.this);
            requestPriceEstimate(orderDetail);
        }
    };
    /**
     * Scratch count for the row being tapped, reloaded from the row on every tap.
     */
    private int currentCarSeatNum = 0;
    /**
     * Sum of car counts across all seat types.
     */
    private int totalCarCount = 0;
    /**
     * Sum of real seats times car count across all types. Submit compares the passenger count
     * against this value.
     */
    private int totalSeatCount = 0;
    private String selectedCarText = "";
    private String seatCapacityText = "";
    /**
     * Seat total last shown in the sheet and on the main screen.
     */
    private int seatCapacity;

    /**
     * Bottom sheet asking whether meals, lodging and parking for the driver are provided. Each
     * item has a yes and a no checkbox, and nothing is written to orderDetail until
     * confirmDriverFees.
     */
    private void showDriverFeesDialog() {
        View dialogView = View.inflate(this, R.layout.popup_driver_fees, null);
        checkEat = dialogView.findViewById(R.id.cb_check_eat);
        uncheckEat = dialogView.findViewById(R.id.cb_uncheck_eat);
        checkLive = dialogView.findViewById(R.id.cb_check_live);
        uncheckLive = dialogView.findViewById(R.id.cb_uncheck_live);
        checkStop = dialogView.findViewById(R.id.cb_check_stop);
        uncheckStop = dialogView.findViewById(R.id.cb_uncheck_stop);
        // A stored 1 ticks yes, and any other non-null value ticks no. Null leaves both clear, so
        // the user must answer.
        if (orderDetail.getIncloudeEat() != null) {
            if (orderDetail.getIncloudeEat() == 1) {
                checkEat.setChecked(true);
            } else {
                uncheckEat.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeLive() != null) {
            if (orderDetail.getIncloudeLive() == 1) {
                checkLive.setChecked(true);
            } else {
                uncheckLive.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeStop() != null) {
            if (orderDetail.getIncloudeStop() == 1) {
                checkStop.setChecked(true);
            } else {
                uncheckStop.setChecked(true);
            }
        }
        // Listeners are attached after the prefill, so setting the stored answers does not run the
        // exclusivity logic.
        checkEat.setOnCheckedChangeListener(this);
        uncheckEat.setOnCheckedChangeListener(this);
        checkLive.setOnCheckedChangeListener(this);
        uncheckLive.setOnCheckedChangeListener(this);
        checkStop.setOnCheckedChangeListener(this);
        uncheckStop.setOnCheckedChangeListener(this);
        ImageView ivDismiss = dialogView.findViewById(R.id.iv_dismiss);
        Button btnDriverFees = dialogView.findViewById(R.id.btn_driver_fees);
        ivDismiss.setOnClickListener(v -> dismissDriverFeesDialog(v));
        btnDriverFees.setOnClickListener(v -> confirmDriverFees(v));
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void dismissDriverFeesDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Refuses to close until each pair has a tick. It checks meals, then lodging, then parking, so
     * the toast names the first unanswered item.
     */
    private void confirmDriverFees(View view) {
        if (!checkEat.isChecked() && !uncheckEat.isChecked()) {
            showToast2("请确认是否提供司机三餐");
            return;
        }
        if (!checkLive.isChecked() && !uncheckLive.isChecked()) {
            showToast2("请确认是否提供司机住宿");
            return;
        }
        if (!checkStop.isChecked() && !uncheckStop.isChecked()) {
            showToast2("请确认是否提供司机停车");
            return;
        }
        // Yes stores 1 and no stores 2, the same coding that updatePayDescription reads.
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
        // Requested directly because no watched label changes here.
        requestPriceEstimate(orderDetail);
    }

    /**
     * Gate for every price request. The first checks return false silently for fields the user has
     * not filled. The later address checks show a toast and fall through to the final false, so
     * the toast appears only once all visible fields are set but a map result lacked area, street
     * or coordinates.
     */
    private boolean isFormComplete() {
        if (tvStartAddress.getText().toString().equals("")) {
            return false;
        } else if (tvEndAddress.getText().toString().equals("")) {
            return false;
        } else if (orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
            return false;
        } else if (timeMode == 1 && tvEndTime.getVisibility() == View.VISIBLE && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
            return false;
        } else if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            return false;
        } else if (orderDetail.getVehicleUse() == null) {
            return false;
        } else if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeStop() == null) {
            return false;
        } else if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
        } else if (orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
        } else if (orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
        } else if (orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
        } else if (orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
        } else if (orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
        } else if (orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
        } else if (orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
        } else {
            return true;
        }
        // Reached only after one of the address checks above has shown its toast.
        return false;
    }

    /**
     * Shared watcher on the address, time, charter-use and car labels. When all of them hold text
     * it enables submit and asks for a price. requestPriceEstimate may then disable submit again
     * if isFormComplete finds a gap.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (timeMode == modeTwo) {
            // Charter use counts as filled only once it differs from its placeholder text. In mode
            // 2 the end time is not required.
            if (!tvStartAddress.getText().toString().equals("") && !tvEndAddress.getText().toString().equals("")
                    && !tvStartTime.getText().toString().equals("") && !tvCharterUse.getText().toString().equals("请选择包车用途") && !tvSelectCarNum.getText().toString().equals("")) {
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
                requestPriceEstimate(orderDetail);
            } else {
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
            }
        } else {
            if (!tvStartAddress.getText().toString().equals("") && !tvEndAddress.getText().toString().equals("")
                    && !tvStartTime.getText().toString().equals("") && !tvEndTime.getText().toString().equals("") && !tvCharterUse.getText().toString().equals("请选择包车用途") && !tvSelectCarNum.getText().toString().equals("")) {
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
                requestPriceEstimate(orderDetail);
            } else {
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads both flags and creates the editor that every later click uses. It then either shows
     * the first-run guide or hides the new-stop hint, and restores the agreement tick from
     * isReadAgree.
     */
    private void initPreferences() {
        preferences = getSharedPreferences("share", Context.MODE_PRIVATE);
        boolean isCustomFirst = preferences.getBoolean("isCustomFirst", true);
        boolean isReadAgree = preferences.getBoolean("isReadAgree", false);
        preferencesEditor = preferences.edit();
        if (isCustomFirst) {
            showNoviceGuide();
        } else {
            tvNewRoadDes.setVisibility(View.GONE);
        }
        if (isReadAgree) {
            readAgreed = true;
            imCheck.setImageResource(R.mipmap.icon_custom_check);
        } else {
            readAgreed = false;
            imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
        }
    }

    /**
     * Four guide pages are swapped into one full-screen dialog by setContentView. Every page's
     * skip button and the last page's next button close it and clear isCustomFirst.
     */
    private void showNoviceGuide() {
        View dialogView_novice_guidance1 = LayoutInflater.from(this).inflate(R.layout.dialog_custom_novice_guidance1, null);
        View dialogView_novice_guidance2 = LayoutInflater.from(this).inflate(R.layout.dialog_custom_novice_guidance2, null);
        View dialogView_novice_guidance3 = LayoutInflater.from(this).inflate(R.layout.dialog_custom_novice_guidance3, null);
        View dialogView_novice_guidance4 = LayoutInflater.from(this).inflate(R.layout.dialog_custom_novice_guidance4, null);
        TextView tvSkip1 = dialogView_novice_guidance1.findViewById(R.id.tv_skip);
        TextView tvNext1 = dialogView_novice_guidance1.findViewById(R.id.tv_next_step);
        TextView tvSkip2 = dialogView_novice_guidance2.findViewById(R.id.tv_skip);
        TextView tvNext2 = dialogView_novice_guidance2.findViewById(R.id.tv_next_step);
        TextView tvSkip3 = dialogView_novice_guidance3.findViewById(R.id.tv_skip);
        TextView tvNext3 = dialogView_novice_guidance3.findViewById(R.id.tv_next_step);
        TextView tvSkip4 = dialogView_novice_guidance4.findViewById(R.id.tv_skip);
        TextView tvNext4 = dialogView_novice_guidance4.findViewById(R.id.tv_next_step);
        Dialog noviceTipsDialog = new Dialog(this, R.style.common_dialog_theme);
        noviceTipsDialog.setContentView(dialogView_novice_guidance1);
        // Back and outside taps do not close the dialog, so only the buttons can end the guide.
        noviceTipsDialog.setCancelable(false);
        noviceTipsDialog.setCanceledOnTouchOutside(false);
        Window window = noviceTipsDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        noviceTipsDialog.show();
        tvSkip1.setOnClickListener(v -> skipNoviceGuideOne(noviceTipsDialog, v));
        tvSkip2.setOnClickListener(v -> skipNoviceGuideTwo(noviceTipsDialog, v));
        tvSkip3.setOnClickListener(v -> skipNoviceGuideThree(noviceTipsDialog, v));
        tvSkip4.setOnClickListener(v -> skipNoviceGuideFour(noviceTipsDialog, v));
        // Each next button replaces the dialog's content with the following page while keeping the
        // same dialog object.
        tvNext1.setOnClickListener(v -> noviceTipsDialog.setContentView(dialogView_novice_guidance2));
        tvNext2.setOnClickListener(v -> noviceTipsDialog.setContentView(dialogView_novice_guidance3));
        tvNext3.setOnClickListener(v -> noviceTipsDialog.setContentView(dialogView_novice_guidance4));
        tvNext4.setOnClickListener(v -> completeNoviceGuide(noviceTipsDialog, v));
    }

    /**
     * Builds and shows the date and time picker for whichever time timePickTarget selects. The
     * earliest start is two hours from now, and the earliest end is two hours after the chosen
     * start.
     */
    private void showTimePicker() {
        long startDate = 0;
        if (timePickTarget == 1) {
            // 7,200,000 ms is 120 minutes, so tapping at 08:00 makes 10:00 the earliest start
            // offered.
            startDate = System.currentTimeMillis() + 7200000L;
        } else {
            // Needs a start time already chosen; onClick ensures this by refusing the end picker
            // while the start label is empty. A start of 09:00 allows ends from 11:00.
            startDate = orderDetail.getStartTime().getTime() + 7200000L;
        }
        // Current milliseconds times 1000 lies many thousands of years ahead, so the range has no
        // practical upper limit.
        long endData = System.currentTimeMillis() * 1000;
        timePicker = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 56, this)
                .setContainsStarDate(false)
                .setTimeMinuteOffset(10)
                .setRangDate(startDate, endData)
                .setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(org.jaaksi.pickerview.picker.TimePicker picker, int type, int pos, long value) {
                        if (type == 32) {
                            org.jaaksi.pickerview.util.DateUtil.getDayOffset(value, System.currentTimeMillis());
                            return dayFormat.format(value);
                        }
                        return super.format(picker, type, pos, value);
                    }
                })
                .setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView view, LinearLayout.LayoutParams params) {
                        view.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
                    }
                })
                .create();
        // Cast to reach the title view, so the start and end uses show different titles.
        org.jaaksi.pickerview.dialog.DefaultPickerDialog pickerDialog = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) timePicker.dialog();
        if (timePickTarget == 1) {
            // Reopens on the value already chosen when the label shows one.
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
     * Opens the map picker for a stop (mode 0), the start (1) or the end (2), with request codes
     * 3, 1 and 2. Without location permission it only asks for it under code 123 and returns, so
     * the user must tap again after granting.
     */
    public void openMapPicker(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                123)
                ;

            } else {
                // Seeds the picker with the street and coordinates stored for the stop at
                // clickedPosition, plus the city from the last stop result.
                if (mode == 0) {// 停靠点选择
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", "" + stopPointMaps.get(clickedPosition).get("stopPointStreet"));
                    if (stopPointList != null) {
                        bundle.putDouble("latitude", stopPointList.get(clickedPosition).getLatitude());
                        bundle.putDouble("longitude", stopPointList.get(clickedPosition).getLongitude());
                    }
                    bundle.putString("city", city);
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 3);
                } else if (mode == 1) {// startPoint
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvStartAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getStartCity());
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 1);
                } else if (mode == 2) {// end point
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
     * Handles only code 123. Granted shows a toast, and denied with a rationale still allowed
     * shows a warning. Denied without a rationale, or an empty result, opens this app's system
     * settings page under code 234, which onActivityResult checks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取地理位置权限成功");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // False here after a denial means the system will not ask again, so the
                    // settings page is the only way left.
                    boolean needToRequest = shouldShowRequestPermissionRationale(permissions[0]);
                    if (needToRequest) {
                        ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
                    } else {
                        ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 234);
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

    /**
     * Opens the map picker for the tapped stop after a bounds check, remembering the row in
     * clickedPosition.
     */
    private void onRoadItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (stopPointMaps != null && stopPointMaps.size() <= 10 && position <= stopPointMaps.size() - 1 && position >= 0) {
            clickedPosition = position;
            openMapPicker(0);
        }
    }

    /**
     * A child click removes the stop at the same index from both lists. The add icon shows again
     * once the list is below the maximum, and the price is requested again without the stop.
     */
    private void removeRoadItem(BaseQuickAdapter adapter, View view, int position) {
        if (stopPointMaps != null && stopPointMaps.size() <= AppConfig.MAX_STOP_POINTS && position <= stopPointMaps.size() - 1 && position >= 0) {
            stopPointMaps.remove(position);
            stopPointList.remove(position);
            roadLineAdapter.notifyDataSetChanged();
            if (stopPointMaps.size() < AppConfig.MAX_STOP_POINTS) {
                ivAddRoad.setVisibility(View.VISIBLE);
            }
            requestPriceEstimate(orderDetail);
        }
    }

    /**
     * Sets up the stop list with drag to reorder and swipe to delete. The adapter moves or removes
     * entries in its own list, stopPointMaps, so the listeners here only mirror that change in
     * stopPointList to keep both aligned.
     */
    private void initRoadList() {
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                Log.d(TAG, "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Swaps the two StopPoint entries at the positions read from the holders, matching
                // the swap of their display maps.
                Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                StopPoint soucePoint = stopPointList.get(source.getAdapterPosition());
                StopPoint targetPoint = stopPointList.get(target.getAdapterPosition());
                stopPointList.set(target.getAdapterPosition(), soucePoint);
                stopPointList.set(source.getAdapterPosition(), targetPoint);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                Log.d(TAG, "drag end");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                Log.d(TAG, "onItemDragEnd: " + stopPointMaps.toString() + stopPointList.toString());
            }
        };
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, final int position) {
                Log.d(TAG, "view swiped start: " + position);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, final int position) {
                Log.d(TAG, "View reset: " + position);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                Log.d(TAG, "View Swiped: " + position);
                if (position >= 0 && position < stopPointList.size()) {
                    stopPointList.remove(position);
                }
                requestPriceEstimate(orderDetail);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Paints the area uncovered during a swipe with the app's black text colour.
                canvas.drawColor(ContextCompat.getColor(CustomCarActivity.this,  R.color.color_text_black));
            }
        };
        // The adapter's data is stopPointMaps itself, so changes to that list show after a notify.
        rvRoadAddListView.setLayoutManager(new LinearLayoutManager(this));
        roadLineAdapter = new RoadLineRvAdapter(R.layout.item_road_address, stopPointMaps);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(roadLineAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvRoadAddListView);
        // Drag works in all four directions; swipe works toward either horizontal edge.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        roadLineAdapter.enableSwipeItem();
        roadLineAdapter.setOnItemSwipeListener(onItemSwipeListener);
        roadLineAdapter.enableDragItem(itemTouchHelper);
        roadLineAdapter.setOnItemDragListener(onItemDragListener);
        rvRoadAddListView.setAdapter(roadLineAdapter);
        roadLineAdapter.setOnItemClickListener((adapter, view, position) -> onRoadItemClick(adapter, view, position));
        roadLineAdapter.setOnItemChildClickListener((adapter, view, position) -> removeRoadItem(adapter, view, position));
    }

    /**
     * Insurance options backed by insuranceList; a row tap goes to selectInsurance.
     */
    private void initInsuranceList() {
        rvInsuranceList.setLayoutManager(new LinearLayoutManager(this));
        insuranceAdapter = new InsuranceAdapter(R.layout.item_insurance_item, insuranceList);
        rvInsuranceList.setAdapter(insuranceAdapter);
        insuranceAdapter.openLoadAnimation();
        insuranceAdapter.setOnItemClickListener((adapter, view, position) -> selectInsurance(adapter, view, position));
    }

    /**
     * Single-choice toggle. Tapping the checked plan clears insurance, the holder fields and the
     * holder row. Tapping another plan unchecks all plans, checks that one and stores its
     * insurance type. Either way the agreement text and the price are refreshed.
     */
    private void selectInsurance(BaseQuickAdapter adapter, View view, int position) {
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
            // The longer text adds a clause after character 17, which makes setAgreementText add
            // its third clickable span.
            setAgreementText("我已阅读并同意星河客运《包车须知》，代为办理出行保障方案。");
            for (int i = 0; i < insuranceList.size(); i++) {
                insuranceList.get(i).setCheck(false);
            }
            llAddPolicyView.setVisibility(View.VISIBLE);
            // Keeps only one of the two holder views visible: the filled holder row if it is
            // shown, otherwise the add link.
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
    }

    /**
     * Seven charter uses with their codes. The first is pre-checked, so confirming the sheet
     * without a tap picks code 100.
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
     * Any click here also marks the guide as seen and hides the new-stop hint. Buttons guarded by
     * ClickUtil.isFastClick each pass their own argument, and a false result drops the tap.
     */
    @OnClick({R.id.ll_charter_use, R.id.ll_remarks, R.id.cb_inclounde_eat, R.id.cb_inclounde_live, R.id.cb_inclounde_stop,
            R.id.btn_submit_order, R.id.tv_start_time, R.id.tv_end_time, R.id.ll_back, R.id.tv_end_address, R.id.im_check,
            R.id.iv_policy_holder, R.id.tv_add_policy_holder, R.id.iv_driver_fees, R.id.ll_driver_fees_view,
            R.id.ll_select_driver_fees_view, R.id.iv_add_road, R.id.iv_accident_protection, R.id.ll_total_money,
            R.id.tv_start_address, R.id.ll_select_cars, R.id.rl_policy_holder_view, R.id.ll_go_back_view})
    public void onClick(View v) {
        // Shared by the cases below that start another screen; cases that start none leave it
        // unused.
        Bundle bundle = new Bundle();
        preferencesEditor.putBoolean("isCustomFirst", false);
        preferencesEditor.commit();
        tvNewRoadDes.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_start_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openMapPicker(1);
                break;
            case R.id.tv_end_address:
                if (!ClickUtil.isFastClick(0)) {
                    return;
                }
                openMapPicker(2);
                break;
            case R.id.iv_add_road:
                addStopPoint();
                break;
            case R.id.im_check:
                // Flips the tick and mirrors it into orderDetail. The null checks cover clicks
                // that arrive when orderDetail has not been set.
                readAgreed = !readAgreed;
                if (readAgreed) {
                    if (null != orderDetail) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (null != orderDetail) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
                break;
            case R.id.tv_start_time:
                // Marks the picker as choosing the start before it opens.
                timePickTarget = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time:
                if (tvStartTime.getText().toString().equals("")) {
                    showToast2("请先选择上车时间");
                    return;
                }
                timePickTarget = 2;
                showTimePicker();
                break;
            case R.id.ll_charter_use:
                if (!ClickUtil.isFastClick(1)) {
                    return;
                }
                showCharterDialog();
                break;
            case R.id.btn_submit_order:
                if (!ClickUtil.isFastClick(4)) {
                    return;
                }
                // Checks run in this order: agreement, passenger count, seat capacity, seat type,
                // policy holder and end time. The first failure shows its toast and stops submit.
                if (!readAgreed) {
                    showToast2("请先阅读并同意包车须知");
                    return;
                }
                // Stored only once the agreement is ticked at submit, so the next launch starts
                // ticked.
                preferencesEditor.putBoolean("isReadAgree", true);
                preferencesEditor.commit();
                if (TextUtils.isEmpty(etRidingNum.getText().toString().trim())) {
                    showToast2("请填写乘车人数");
                    return;
                }
                // Seats must cover passengers, so 50 riders with 45 chosen seats stop here.
                if (Integer.parseInt(etRidingNum.getText().toString()) > totalSeatCount) {
                    showToast2("可乘坐人数必须大于等于乘车人数！");
                    return;
                }
                // Only stops that a map result has filled carry an adCode, so unfinished
                // placeholders are left out of the JSON.
                List<StopPoint> stopPointListJson = new ArrayList<>();
                for (int i = 0; i < stopPointList.size(); i++) {
                    if (stopPointList.get(i).getAdCode() != null) {
                        stopPointListJson.add(stopPointList.get(i));
                    }
                }
                // An empty seat type means no cars were confirmed in the seat sheet.
                if (orderDetail.getSeatType().equals("")) {
                    showToast2("请选择车辆");
                    return;
                }
                // A chosen plan without a chosen holder blocks submit; with no plan, no holder is
                // needed.
                if (!TextUtils.isEmpty(orderDetail.getInsuranceType()) && TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                    showToast2("请选择投保人信息");
                    return;
                }
                // Covers forms where the end time is shown but was cleared, such as after a new
                // start moved past it.
                if (tvEndTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(orderDetail.getEndTimeStr())) {
                    showToast2("请先选择结束时间");
                    return;
                }
                String stopPointJson = JSON.toJSONString(stopPointListJson);
                // The full list, placeholders included, goes onto orderDetail, while the JSON
                // string holds only finished stops.
                orderDetail.setListStopPoint(stopPointList);
                orderDetail.setStopPointListString(stopPointJson);
                orderDetail.setPNumber(Long.valueOf(etRidingNum.getText().toString()));
                // Builds the summary, sends the form fields through submitInfo, and opens
                // ConfirmOrderActivity right away. It does not wait for an answer and does not
                // finish this screen.
                buildOrderInfo();
                ((InfoSubmitPresenter) model).submitInfo(this, orderDetail.getStartArea() + "", orderDetail.getStartStreet() + "", orderDetail.getStartTimeStr() + "",
                        orderDetail.getEndArea() + "", orderDetail.getEndStreet() + "", orderDetail.getEndTimeStr() + "",
                        orderDetail.getPNumber() + "", orderDetail.getSeatType() + "");
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putSerializable("orderInfo", orderInfo);
                ActivityNavigator.startWithExtras(this, ConfirmOrderActivity.class, bundle);
                break;
            case R.id.cb_inclounde_eat:
                // The checkbox has already toggled itself by the time the click arrives, so its
                // state is the new answer: 1 for ticked, 2 for not.
                if (cbIncloundeEat.isChecked()) {
                    cbIncloundeEat.setChecked(true);
                    orderDetail.setIncloudeEat(1);
                } else {
                    cbIncloundeEat.setChecked(false);
                    orderDetail.setIncloudeEat(2);
                }
                // Refreshes the online and offline payment labels before asking for a new price.
                updatePayDescription();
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
                updatePayDescription();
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
                updatePayDescription();
                requestPriceEstimate(orderDetail);
                break;
            case R.id.ll_total_money:
                if (!ClickUtil.isFastClick(3)) {
                    return;
                }
                openWebPage("费用说明", "expenseDescription");
                break;
            case R.id.ll_remarks:
                // Sends the current remark so the remark screen opens with it; the result returns
                // under request 4.
                bundle.putString("content", remarks);
                ActivityNavigator.startForResult(this, OrderRemarkActivity.class, bundle, 4);
                break;
            case R.id.iv_driver_fees:
            case R.id.ll_driver_fees_view:
                // Shows or hides the driver-cost panel.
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
                if (!ClickUtil.isFastClick(2)) {
                    return;
                }
                if (TextUtils.isEmpty(etRidingNum.getText().toString())) {
                    showToast2("请先填写乘车人数");
                    return;
                }
                showSeatDialog();
                break;
            case R.id.iv_policy_holder:
                clearInsuranceInfo();
                break;
            case R.id.tv_add_policy_holder:
            case R.id.rl_policy_holder_view:
                // With no holders on record it opens the add screen directly under request 5. It
                // also sets firstPolicyEnter, so the first holder returned is filled in
                // automatically.
                if (policyHolderTotal > 0) {
                    showPolicyHolderDialog();
                } else {
                    firstPolicyEnter = true;
                    bundle.putBoolean("isFirstEnter", true);
                    ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, bundle, 5);
                }
                break;
            case R.id.iv_accident_protection:
                openWebPage("驾乘意外保障", "insuranceDetail");
                break;
            case R.id.ll_go_back_view:
                // Flips between one way and return, then asks for a new price.
                if (goBackType == 1) {
                    setGoBackType(2);
                } else {
                    setGoBackType(1);
                }
                requestPriceEstimate(orderDetail);
                break;
            default:
                break;
        }
    }

    /**
     * Marks only the tapped holder. Nothing goes into orderDetail until the sheet's confirm button
     * is pressed.
     */
    private void selectPolicyHolder(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < policyHolderList.size(); i++) {
            policyHolderList.get(i).setCheck(false);
        }
        policyHolderList.get(position).setCheck(true);
        policyHolderAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the holder fields and id but keeps the insurance type, so submit will ask for a
     * holder while a plan is still chosen.
     */
    private void clearInsuranceInfo() {
        tvInsureName.setText("");
        tvInsureCode.setText("");
        tvInsureEmail.setText("");
        orderDetail.setInsuranceInfoId("");
        tvAddPolicyHolder.setVisibility(View.VISIBLE);
        rlPolicyHolderView.setVisibility(View.GONE);
    }

    /**
     * Copies the confirmed values into a fresh OrderInfoBean for the confirmation screen. Values
     * joined with an empty string turn a null field into the text null.
     */
    private void buildOrderInfo() {
        orderInfo = new OrderInfoBean();
        // goBack values 1 to 3 each have their own name; any other value gets the fourth name.
        if (orderDetail.getGoBack() == 1) {
            orderInfo.setGoBackName("单程");
        } else if (orderDetail.getGoBack() == 2) {
            orderInfo.setGoBackName("往返");
        } else if (orderDetail.getGoBack() == 3) {
            orderInfo.setGoBackName("一接一送");
        } else {
            orderInfo.setGoBackName("单接单送");
        }
        orderInfo.setPNumber(etRidingNum.getText().toString());
        orderInfo.setStartTimeStr(orderDetail.getStartTimeStr() + "");
        orderInfo.setEndTimeStr(orderDetail.getEndTimeStr() + "");
        orderInfo.setStartStreet(orderDetail.getStartStreet() + "");
        orderInfo.setEndStreet(orderDetail.getEndStreet() + "");
        // The total is taken from the price label, so it is whatever the last estimate displayed.
        orderInfo.setTotalPayMoney(tvEstimateMoney.getText().toString());
        orderInfo.setInsuranceType(orderDetail.getInsuranceType() + "");
        orderInfo.setInsuranceInfoId(orderDetail.getInsuranceInfoId() + "");
        orderInfo.setContentMessage(remarks);
        // Every seat type with a count above zero is added as the same object that carSeatList
        // holds.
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
        orderInfo.setStopPoint(stopPointList);
        orderInfo.setTravelGoldPrice(orderDetail.getTravelGoldPrice() + "");
        orderInfo.setTravelReducePrice(orderDetail.getTravelReducePrice() + "");
        orderInfo.setTravelDesc(orderDetail.getTravelDesc() + "");
        orderInfo.setPredictTravelPrice(orderDetail.getPredictTravelPrice() + "");
    }

    /**
     * Maps the three driver-cost flags onto the two payment labels. A flag of 1 lists that item
     * under the offline label and 2 lists it under the online label. All eight combinations of 1
     * and 2 are covered; any other value leaves both labels as they were. The getters are compared
     * with ==, so the method returns early while any of the three is null.
     */
    public void updatePayDescription() {
        if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeStop() == null) {
            return;
        }
        if (orderDetail.getIncloudeEat() == 1 &&
                orderDetail.getIncloudeLive() == 1 &&
                orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("无");
            tvOfflinePayDes.setText("餐饮 住宿 停车费");
        } else if (orderDetail.getIncloudeEat() == 2 &&
                orderDetail.getIncloudeLive() == 2 &&
                orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("餐饮 住宿 停车费");
            tvOfflinePayDes.setText("无");
        } else if (orderDetail.getIncloudeEat() == 1 &&
                orderDetail.getIncloudeLive() == 2 &&
                orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("住宿");
            tvOfflinePayDes.setText("餐饮 停车费");
        } else if (orderDetail.getIncloudeEat() == 1 &&
                orderDetail.getIncloudeLive() == 2 &&
                orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("住宿 停车费");
            tvOfflinePayDes.setText("餐饮");
        } else if (orderDetail.getIncloudeEat() == 1 &&
                orderDetail.getIncloudeLive() == 1 &&
                orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("停车费");
            tvOfflinePayDes.setText("餐饮 住宿");
        } else if (orderDetail.getIncloudeEat() == 2 &&
                orderDetail.getIncloudeLive() == 1 &&
                orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("餐饮");
            tvOfflinePayDes.setText("住宿 停车费");
        } else if (orderDetail.getIncloudeEat() == 2 &&
                orderDetail.getIncloudeLive() == 2 &&
                orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("餐饮 住宿");
            tvOfflinePayDes.setText("停车费");
        } else if (orderDetail.getIncloudeEat() == 2 &&
                orderDetail.getIncloudeLive() == 1 &&
                orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("餐饮 停车费");
            tvOfflinePayDes.setText("住宿");
        }
    }

    /**
     * Appends an empty stop to both lists. Its StopPoint has no adCode, so the price and submit
     * paths skip it until the user picks it on the map. At the maximum, it shows a toast instead.
     */
    private void addStopPoint() {
        // The hint image is hidden as soon as the first stop is added.
        ivCustomLine.setVisibility(View.GONE);
        if (stopPointMaps != null && stopPointMaps.size() < AppConfig.MAX_STOP_POINTS) {
            Map<String, Object> stopPointMap = new HashMap<>();
            StopPoint stopPoint = new StopPoint();
            stopPointMap.put("stopPointStreet", "");
            stopPointMap.put("stopPointStreetHint", "请输入停靠点");
            stopPointMaps.add(stopPointMap);
            stopPointList.add(stopPoint);
            roadLineAdapter.setNewData(stopPointMaps);
            roadLineAdapter.notifyDataSetChanged();
            // Hides the add icon once the list is full; removeRoadItem shows it again.
            if (stopPointMaps.size() >= AppConfig.MAX_STOP_POINTS) {// 达到最大添加数,不显示添加图标
                ivAddRoad.setVisibility(View.GONE);
            }
        } else {
            showToast2("最多添加" + AppConfig.MAX_STOP_POINTS + "个停靠点");
        }
    }

    /**
     * Bottom sheet with the charter uses in a four-column grid. The adapter shares charterUseList,
     * so the checked use stays checked between openings.
     */
    private void showCharterDialog() {
        View dialogView = View.inflate(CustomCarActivity.this, R.layout.popup_charter_use, null);
        ImageView ivDismiss = dialogView.findViewById(R.id.iv_dismiss);
        RecyclerView rvCharterList = dialogView.findViewById(R.id.rv_charter_list);
        Button btnCharter = dialogView.findViewById(R.id.btn_charter_use);
        rvCharterList.setLayoutManager(new GridLayoutManager(CustomCarActivity.this, 4));
        CharterUseAdapter charterUseAdapter;
        charterUseAdapter = new CharterUseAdapter(R.layout.item_charter_use, charterUseList);
        rvCharterList.setAdapter(charterUseAdapter);
        charterUseAdapter.setNewData(charterUseList);
        charterUseAdapter.notifyDataSetChanged();
        charterUseAdapter.setOnItemClickListener((adapter, view, position) -> selectCharterUse(charterUseAdapter, adapter, view, position));
        ivDismiss.setOnClickListener(v -> dismissCharterDialog(v));
        btnCharter.setOnClickListener(v -> confirmCharterUse(v));
        dialog = new Dialog(CustomCarActivity.this, R.style.common_dialog_theme);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Keeps exactly one use checked; orderDetail changes only on confirm.
     */
    private void selectCharterUse(CharterUseAdapter charterUseAdapter, BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < charterUseList.size(); i++) {
            charterUseList.get(i).setCheck(false);
        }
        charterUseList.get(position).setCheck(true);
        charterUseAdapter.notifyDataSetChanged();
    }

    private void dismissCharterDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Stores the checked use's code and shows its name. Changing the watched label runs
     * afterTextChanged, which asks for a new price.
     */
    private void confirmCharterUse(View view) {
        dialog.dismiss();
        for (int i = 0; i < charterUseList.size(); i++) {
            if (charterUseList.get(i).isCheck()) {
                orderDetail.setVehicleUse(charterUseList.get(i).getCharterUseCode());
                tvCharterUse.setText("" + charterUseList.get(i).getCharterUseName());
            }
        }
    }

    /**
     * Stores the picked date for the start or the end, as both a Date and a fullDateFormat string,
     * and updates the labels. Changing the watched labels can lead to a price request through
     * afterTextChanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker picker, Date date) {// 日期设置回调
        if (timePickTarget == 1) {
            orderDetail.setStartTime(date);
            orderDetail.setStartTimeStr(fullDateFormat.format(date));
            tvStartTime.setText(weekTimeFormat.format(date));
            int offsetDay = 0;
            if (!tvEndTime.getText().toString().equals("")) {
                // A new start later than the chosen end clears the end and its day count, so the
                // user must pick the end again.
                if (orderDetail.getStartTime().getTime() > orderDetail.getEndTime().getTime()) {
                    orderDetail.setEndTime(null);
                    orderDetail.setEndTimeStr("");
                    tvEndTime.setText("");
                    tvTimeDay.setText("");
                    showToast2("上车时间不能大于结束时间");
                } else {
                    // Inclusive day count: a library offset of 1 between start and end shows 2天.
                    offsetDay = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
                    tvTimeDay.setText(offsetDay + "天");
                }
            }
        } else if (timePickTarget == 2) {
            orderDetail.setEndTime(date);
            orderDetail.setEndTimeStr(fullDateFormat.format(date));
            // The day count is also stored in orderDetail here; the start branch only updates the
            // label.
            int offsetDay = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
            orderDetail.setDayOffset(offsetDay);
            tvTimeDay.setText(offsetDay + "天");
            tvEndTime.setText(weekTimeFormat.format(date));
        }
    }

    /**
     * Views are bound before initData uses them, and orderDetail exists before the presenters'
     * callbacks can touch it. Watchers are added last so the setText calls in initData do not fire
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        ButterKnife.bind(this);
        initData();
        initPresenters();
        initListeners();
    }

    private void initListeners() {
        // The price-detail row stays disabled until a successful estimate enables it.
        llTotalMoney.setEnabled(false);
        tvStartAddress.addTextChangedListener(this);
        tvEndAddress.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        tvCharterUse.addTextChangedListener(this);
        tvSelectCarNum.addTextChangedListener(this);
        // Changing the trip type updates orderDetail and asks for a new price.
        rgBtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_one_way_trip:
                        setGoBackType(1);
                        break;
                    case R.id.rb_return:
                        setGoBackType(2);
                        break;
                    default:
                        break;
                }
                requestPriceEstimate(orderDetail);
            }
        });
        etRidingNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The passenger-count edit schedules a refresh unless the text is being filled in
                // from an order loaded through showOrderDetail; that load schedules nothing.
                if (fillingOrderDetail) {
                    return;
                }
                // Removing the pending run first restarts the 1.5-second wait on each keystroke,
                // so typing 4 then 5 within that time sends one request for 45.
                if (priceRefreshTask != null) {
                    handler.removeCallbacks(priceRefreshTask);
                }
                handler.postDelayed(priceRefreshTask, 1500);
            }
        });
    }

    /**
     * Only 1 and 2 are handled. Any other value leaves goBackType and the toggle background as
     * they were.
     */
    private void setGoBackType(int type) {
        switch (type) {
            case 1:// 单程
                goBackType = 1;
                orderDetail.setGoBack(1);
                llGoBackView.setBackgroundResource(R.mipmap.bg_custom_go_back_label_trip);
                orderDetail.setGoBack(goBackType);
                break;
            case 2:// 往返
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
     * Creates presenters only if they are missing, so a second call would reuse them. The seat
     * types requested at the end arrive in showCarSeat and fill carSeatList.
     */
    private void initPresenters() {
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter2();
        }
        orderPresenter.attachView(this, null);
        if (policyHolderPresenter == null) {
            policyHolderPresenter = new PolicyHolderPresenter(this, null);
        }
        // model is inherited and is cast to InfoSubmitPresenter at submit.
        if (model == null) {
            model = new InfoSubmitPresenter(this);
        }
        orderPresenter.loadSeat("bs");
    }

    /**
     * Applies the intent extras, then resets orderDetail to defaults and builds the list views.
     * The defaults set order type, use type and grade to 1, insurance to empty and the
     * travel-price flag to 0.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        tvTitle.setText("定制包车");
        if (null != bundle) {
            if (!TextUtils.isEmpty(bundle.getString("title"))) {
                tvTitle.setText(bundle.getString("title"));
            }
            vehicleUseCode = bundle.getInt("vehicleUse", 0);
            vehicleUseName = bundle.getString("vehicleUseName", "");
            // A real id starts loading that order, and showOrderDetail fills the form when it
            // arrives.
            detailId = bundle.getInt("id", -1);
            if (detailId != -1) {
                if (orderDetailPresenter == null) {
                    orderDetailPresenter = new OrderPresenter3();
                }
                orderDetailPresenter.attachView(this);
                orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, detailId);
            }
        }
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        // Strike-through marks the original price shown next to a discounted total.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderDetail = new OrderDetail();
        orderDetail.setOrderType(1);
        orderDetail.setGoBack(goBackType);
        orderDetail.setUseType(1);
        orderDetail.setGrade(1 + "");
        orderDetail.setInsuranceType("");
        orderDetail.setInsuranceInfoId("");
        orderDetail.setUseTravelPrice(0);
        // A preset use is stored and shown, and the row is disabled so the user cannot change it.
        if (vehicleUseCode != 0) {
            orderDetail.setVehicleUse(vehicleUseCode);
            tvCharterUse.setText(vehicleUseName);
            llCharterUse.setEnabled(false);
        }
        initPreferences();
        initRoadList();
        initCharterUseList();
        initInsuranceList();
        setAgreementText("我已阅读并同意星河客运《包车须知》");
    }

    /**
     * Splits the agreement text into clickable parts. Characters 0 to 10 toggle the tick and 11 to
     * 16 open the notice page. When the text is longer than 17 characters, everything from 17 up
     * to but not including the last character toggles the tick as well.
     */
    private void setAgreementText(String textContent) {
        // In the short text, index 11 is the opening bracket of the notice title and 17 is one
        // past its closing bracket.
        int myRegistPositionBeginOne = 11;
        int myRegistPositionEndOne = 17;
        int allTextSize = textContent.length();
        SpannableStringBuilder style = new SpannableStringBuilder(textContent);
        ClickableSpan clickableSpanLocation = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                openWebPage("包车须知", "charterGuidelines");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanAgree = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                readAgreed = !readAgreed;
                if (readAgreed) {
                    if (null != orderDetail) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (null != orderDetail) {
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
        ClickableSpan clickableSpanAgreeTwo = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                readAgreed = !readAgreed;
                if (readAgreed) {
                    if (null != orderDetail) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (null != orderDetail) {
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
        style.setSpan(clickableSpanLocation, myRegistPositionBeginOne, myRegistPositionEndOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpanAgree, 0, myRegistPositionBeginOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The short text is exactly 17 characters, so only the longer text with the insurance
        // clause gets the third span, which ends before its closing full stop.
        if (allTextSize > 17) {
            style.setSpan(clickableSpanAgreeTwo, 17, textContent.length() - 1 /*去掉最后个。点*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the spans would draw but not receive taps.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(style);
    }

    /**
     * Results count only with RESULT_OK. Codes 1, 2 and 3 come from the map picker, 234 from the
     * settings page, 4 from the remark screen, and 5 and 6 from the policy-holder screens.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {// 获取出发地地址
                EventBus.getDefault().post(new MapAddressEvent());
                String area = data.getStringExtra("adCode");
                double longititude = data.getDoubleExtra("lng", 0.0);
                double latItude = data.getDoubleExtra("lat", 0.0);
                String addString = data.getStringExtra("addressString");
                String startAndEndAddress = data.getStringExtra("startandendaddress");
                // The city is stored before the empty-address check, so it changes even when the
                // result is then rejected.
                orderDetail.setStartCity(data.getStringExtra("city"));
                String addStringDetail = data.getStringExtra("addressDetailString");
                if (addString == null || "".equals(addString)) {
                    ToastUtil.show("没有获取到数据");
                    return;
                }
                // Area, street and district are stored even if the detail address is empty.
                // Coordinates and detail are stored only when both texts are non-empty.
                orderDetail.setStartArea(area);// 地区代码。
                orderDetail.setStartStreet(addString);
                orderDetail.setStart_district(startAndEndAddress);
                if (!addString.equals("") && !addStringDetail.equals("")) {// 起始地
                    orderDetail.setStartArea(area);
                    orderDetail.setStartLongitude(longititude + "");
                    orderDetail.setStartLongitudeDouble(longititude);
                    orderDetail.setStartLatitude(latItude + "");
                    orderDetail.setStartLatitudeDouble(latItude);
                    orderDetail.setStartStreet(addString);
                    orderDetail.setStartAddress(addStringDetail);
                    orderDetail.setStart_district(startAndEndAddress);
                }
                // Changing the watched label lets afterTextChanged request a price with the new
                // start.
                tvStartAddress.setText(addString);
            } else if (requestCode == 3) {// 停靠点获取数据
                EventBus.getDefault().post(new MapAddressEvent());
                String area = data.getStringExtra("adCode");
                double longititude = data.getDoubleExtra("lng", 0.0);
                double latItude = data.getDoubleExtra("lat", 0.0);
                String addString = data.getStringExtra("addressString");
                String addStringDetail = data.getStringExtra("addressDetailString");
                city = data.getStringExtra("city");
                // A stop result is used only when both the short and the detail address are
                // non-empty.
                if (!addString.equals("") && !addStringDetail.equals("")) {
                    Map<String, Object> stopPointMap = new HashMap<>();
                    if (stopPointMaps != null && stopPointMaps.size() > 0) {
                        // The entry at clickedPosition is removed, and a new one is inserted at
                        // the same index, so the stop keeps its place in the list.
                        stopPointMaps.remove(clickedPosition);
                        if (stopPointMaps.contains(stopPointMap)) {
                            ToastUtil.show("停靠点重复");
                            return;
                        }
                        stopPointMap.put("stopPointArea", area);
                        stopPointMap.put("stopPointLongitude", longititude);
                        stopPointMap.put("stopPointLatitude", latItude);
                        stopPointMap.put("stopPointStreet", addString);
                        stopPointMap.put("stopPointDetailString", addStringDetail);
                        stopPointMaps.add(clickedPosition, stopPointMap);
                    }
                    // The same replacement in stopPointList keeps the two lists aligned. The new
                    // StopPoint has an adCode, so the stop now counts in price and submit.
                    if (stopPointList != null && stopPointList.size() > 0) {
                        stopPointList.remove(clickedPosition);
                        stopPoint = new StopPoint();
                        stopPoint.setAdCode(area);
                        stopPoint.setDistrict(addString);
                        stopPoint.setLongitude(longititude);
                        stopPoint.setLatitude(latItude);
                        stopPoint.setAddressDetail(addStringDetail);
                        stopPointList.add(clickedPosition, stopPoint);
                    }
                    if (null != roadLineAdapter) {
                        roadLineAdapter.setNewData(stopPointMaps);
                        roadLineAdapter.notifyDataSetChanged();
                    }
                    // Priced directly, since the stop list is not a watched label.
                    requestPriceEstimate(orderDetail);
                }
            } else if (requestCode == 2) {
                EventBus.getDefault().post(new MapAddressEvent());
                String area = data.getStringExtra("adCode");
                double longititude = data.getDoubleExtra("lng", 0.0);
                double latItude = data.getDoubleExtra("lat", 0.0);
                String addString = data.getStringExtra("addressString");
                String addStringDetail = data.getStringExtra("addressDetailString");
                String startAndEndAddress = data.getStringExtra("startandendaddress");
                orderDetail.setEndCity(data.getStringExtra("city"));
                if (addString == null || "".equals(addString)) {
                    ToastUtil.show("没有获取到数据");
                    return;
                }
                orderDetail.setEndArea(area);
                orderDetail.setEndStreet(addString);
                orderDetail.setEnd_district(startAndEndAddress);
                if (!addString.equals("") && !addStringDetail.equals("")) {//目的地
                    orderDetail.setEndArea(area);
                    orderDetail.setEndLongitude(longititude + "");
                    orderDetail.setEndLongitudeDouble(longititude);
                    orderDetail.setEndLatitude(latItude + "");
                    orderDetail.setEndLatitudeDouble(latItude);
                    orderDetail.setEndStreet(addString);
                    orderDetail.setEndAddress(addStringDetail);
                    orderDetail.setEnd_district(startAndEndAddress);
                }
                // As with the start, the change to the watched label leads to a new price request.
                tvEndAddress.setText(addString);
            } else if (requestCode == 234) {
                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        String permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION}[0];
                        int sdkPermission = ContextCompat.checkSelfPermission(this, permission);
                        if (sdkPermission != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.show("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.show("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show("选择错误，请重新选择");
                }
            } else if (requestCode == 4) {//备注
                // Stores the remark and changes the hint, so the row shows that a remark exists.
                if (data != null && data.getExtras() != null) {
                    remarks = data.getExtras().getString("content");
                    tvRemarksName.setHint("已备注");
                }
            } else if (requestCode == 5) {
                // Reloads the current page after adding a holder; showPolicyHolder fills the
                // holder in if firstPolicyEnter is set.
                policyHolderPresenter.loadPolicyHolders(pageNum, pageSize);
            } else if (requestCode == 6) {
                policyHolderPresenter.loadPolicyHolders(pageNum, pageSize);
                // After the edit screen opened from a list row, the page is reloaded and the
                // chosen holder cleared, so the user picks again.
                clearInsuranceInfo();
            }
        }
    }

    /**
     * Closes the shared loading dialog if initData has created it.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the whole form for a price only when isFormComplete passes; otherwise it disables
     * submit and shows --- as the price. At every call in this class, the parameter carries the
     * same object as the static field.
     */
    private void requestPriceEstimate(OrderDetail orderDetail) {
        boolean isFormComplete = isFormComplete();
        if (isFormComplete) {
            List<StopPoint> stopPointListJson = new ArrayList<>();
            for (int i = 0; i < stopPointList.size(); i++) {
                // Stricter than the submit filter: a stop needs both adCode and district to be
                // priced.
                if (stopPointList.get(i).getAdCode() != null && stopPointList.get(i).getDistrict() != null) {
                    stopPointListJson.add(stopPointList.get(i));
                }
            }
            String stopPointJson = JSON.toJSONString(stopPointListJson);
            orderDetail.setStopPointListString(stopPointJson);
            if (progressDialog != null) {
                progressDialog.show();
            }
            // Every value is turned into a string by joining it with empty text, so a null field
            // is sent as the text null. The loading dialog shown above is dismissed in
            // showComputerMargin2 or hideLoading.
            orderPresenter.submitCustomOrder(etRidingNum.getText().toString().trim(),
                    orderDetail.getGrade() + "", orderDetail.getUseType() + "", orderDetail.getGoBack() + "",
                    orderDetail.getStartArea() + "", orderDetail.getStartStreet() + "", orderDetail.getStartLongitude() + "",
                    orderDetail.getStartLatitude() + "", orderDetail.getEndArea() + "", orderDetail.getEndStreet() + "",
                    orderDetail.getEndLongitude() + "", orderDetail.getEndLatitude() + "", orderDetail.getStartTimeStr() + "", orderDetail.getEndTimeStr() + "",
                    orderDetail.getIncloudeEat() + "", orderDetail.getIncloudeLive() + "", orderDetail.getIncloudeStop() + "",
                    orderDetail.getHowLong() + "", orderDetail.getStopPointListString() + "", orderDetail.getVehicleUse() + "",
                    orderDetail.getSeatType() + "", orderDetail.getInsuranceType() + "", orderDetail.getUseTravelPrice() + "", "");
        } else {
            btnSubmitOrder.setEnabled(false);
            btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvEstimateMoney.setText("---");
            ivDetailExpense.setVisibility(View.GONE);
            llDetailed.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.GONE);
        }
    }


    /**
     * Same reset as a failed estimate, and it also disables the price-detail row.
     */
    @Override
    public void showError2(String arg0) {
        showToast2(arg0);
        llTotalMoney.setEnabled(false);
        btnSubmitOrder.setEnabled(false);
        btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
        tvEstimateMoney.setText("---");
        ivDetailExpense.setVisibility(View.GONE);
        llDetailed.setVisibility(View.GONE);
        tvDiscountMoney.setVisibility(View.GONE);
    }

    @Override
    public void showCoupons(SelectCouponBean arg0) {

    }

    /**
     * On success, opens ConfirmOrderActivity with the order and its ids and finishes this screen.
     * A false or missing success flag shows the server message instead.
     */
    @Override
    public void showOrderParams(Map<String, Object> arg0) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (arg0 != null) {
            Boolean success = (Boolean) arg0.get("success");
            String msg = arg0.get("msg") + "";
            if (success != null && success) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putString("orderId", orderDetail.getOrderId());
                // The id goes through its text form to an int, which needs it to be a number
                // within int range.
                bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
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
     * A successful order stores the returned ids. With a remark, it sends the remark with
     * loadSeatMap and stays; without one, it finishes and opens OrderPayActivity.
     */
    @Override
    public void showCustomOrder2(CustomOrderBean arg0) {
        hideLoading();
        if (arg0 != null) {
            if (arg0.getSuccess() != null && arg0.getSuccess()) {
                orderDetail.setOrderId(arg0.getOrderId());
                orderDetail.setId(Long.valueOf(arg0.getId()));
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
                showToast2(arg0.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Appends the seat types to carSeatList. It is loaded once from initPresenters, so the list is
     * filled a single time per screen.
     */
    @Override
    public void showCarSeat(CarSeat carSeat) {
        if (carSeat != null) {
            if (carSeat.getSuccess() != null && carSeat.getSuccess()) {
                carSeatList.addAll(carSeat.getCarList());
            } else {
                showToast2(carSeat.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showError8(String arg0) {
        showToast2(arg0);
    }

    /**
     * Handles a page of policy holders. An empty page closes the sheet and clears the holder
     * fields. On the first load after adding, it fills the first holder into the form if none was
     * chosen. The page then replaces policyHolderList with its first entry pre-checked, and the
     * refresh views are settled.
     */
    @Override
    public void showPolicyHolder(PolicyHolderBean policyHolderBeans) {
        if (policyHolderBeans != null) {
            Boolean success = policyHolderBeans.getSuccess();
            String msg = policyHolderBeans.getMsg();
            PolicyHolderBean.PageBean page = policyHolderBeans.getPage();
            if (success != null && success) {
                if (policyHolderBeans.getList() == null || policyHolderBeans.getList().isEmpty()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    clearInsuranceInfo();
                }
                // Runs only when arriving from the add screen with holders, and fills in only if
                // no holder id is stored yet.
                if (firstPolicyEnter && policyHolderBeans.getList() != null && !policyHolderBeans.getList().isEmpty()) {
                    selectedPolicyHolders.clear();
                    selectedPolicyHolders.addAll(policyHolderBeans.getList());
                    rlPolicyHolderView.setVisibility(View.VISIBLE);
                    tvAddPolicyHolder.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                        orderDetail.setInsuranceInfoId(selectedPolicyHolders.get(0).getId() + "");
                        tvInsureName.setText(selectedPolicyHolders.get(0).getContactPerson());
                        tvInsureCode.setText("身份证号：" + selectedPolicyHolders.get(0).getCardNo());
                        if (TextUtils.isEmpty(selectedPolicyHolders.get(0).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：" + "未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + selectedPolicyHolders.get(0).getEmail());
                        }
                    }
                }
                // The list is replaced, not appended to, so a load-more shows just the new page.
                policyHolderTotal = policyHolderBeans.getTotal();
                policyHolderList.clear();
                if (policyHolderBeans.getList() != null) {
                    policyHolderList.addAll(policyHolderBeans.getList());
                }
                // Only index 0 is checked, so the chooser opens on the first holder unless
                // showPolicyHolderDialog marks another.
                for (int i = 0; i < policyHolderList.size(); i++) {
                    if (i == 0) {
                        policyHolderList.get(i).setCheck(true);
                    }
                }
                if (policyHolderAdapter != null) {
                    policyHolderAdapter.setNewData(policyHolderList);
                    policyHolderAdapter.notifyDataSetChanged();
                }
                // Page details may be absent; then only the pull-to-refresh state is ended.
                if (page != null) {
                    hasMorePages = page.isHasNextPage();
                    finishPolicyRefresh(true, page);
                }
                finishPolicyLoadMore(true);
            } else {
                finishPolicyLoadMore(false);
                showToast2(msg);
            }
        }
    }

    /**
     * Bottom sheet listing policy holders with pull-to-refresh and load-more. Before showing, it
     * marks the row whose id equals the stored holder id, so the chooser opens on the current
     * holder.
     */
    private void showPolicyHolderDialog() {
        View dialogView = View.inflate(this, R.layout.popup_poplicy_holder, null);
        RecyclerView rvPolicyHolder = dialogView.findViewById(R.id.rv_policy_holder_list);
        refreshLayout = dialogView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh always starts again from the first page.
                pageNum = 1;
                policyHolderPresenter.loadPolicyHolders(pageNum, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (hasMorePages) {
                    // Advances to the next page while the server says one exists; otherwise it
                    // marks the list as having no more data.
                    pageNum = ++pageNum;
                    policyHolderPresenter.loadPolicyHolders(pageNum, pageSize);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
        for (int i = 0; i < policyHolderList.size(); i++) {
            policyHolderList.get(i).setCheck(false);
            if (!TextUtils.isEmpty(orderDetail.getInsuranceInfoId()) && orderDetail.getInsuranceInfoId().equals(policyHolderList.get(i).getId())) {
                policyHolderList.get(i).setCheck(true);
            }
        }
        rvPolicyHolder.setLayoutManager(new LinearLayoutManager(this));
        policyHolderAdapter = new PolicyHolderAdapter(R.layout.item_policy_holder, policyHolderList);
        rvPolicyHolder.setAdapter(policyHolderAdapter);
        policyHolderAdapter.setNewData(policyHolderList);
        policyHolderAdapter.notifyDataSetChanged();
        policyHolderAdapter.setOnItemClickListener((adapter, view, position) -> selectPolicyHolder(adapter, view, position));
        // A row's child view opens the edit screen for that holder under request 6, whose result
        // reloads the page and clears the chosen holder.
        policyHolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("delete", "删除");
                bundle.putSerializable("listBean", policyHolderList.get(position));
                bundle.putString("authType", policyHolderList.get(position).getType() + "");
                bundle.putBoolean("isFirstEnter", false);
                ActivityNavigator.startForResult(CustomCarActivity.this, AddPolicyHolderActivity.class, bundle, 6);
            }
        });
        // Cancel, confirm and add in the sheet all go to onClickView.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.tv_add_policy_holder}) {
            dialogView.findViewById(id).setOnClickListener(this::onClickView);
        }
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Ends the load-more state. On success it sets the no-more-data flag from the page; on failure
     * it finishes load-more as failed; then it finishes load-more. Nothing happens before the
     * holder sheet has created refreshLayout.
     */
    public void finishPolicyRefresh(Boolean success, PolicyHolderBean.PageBean page) {
        if (refreshLayout != null) {
            if (success) {
                Boolean hasNextPage = page.isHasNextPage();
                refreshLayout.setNoMoreData(!hasNextPage);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the pull-to-refresh state as passed or failed. Before the holder sheet exists,
     * refreshLayout is null and nothing happens.
     */
    public void finishPolicyLoadMore(Boolean success) {
        if (refreshLayout != null) {
            if (success) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * Handles the holder sheet's buttons. Confirm copies the checked holder's id into orderDetail
     * and its name, number and email into the form.
     */
    @SuppressLint("SetTextI18n")
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.btn_confirm:
                if (dialog != null) {
                    dialog.dismiss();
                }
                for (int i = 0; i < policyHolderList.size(); i++) {
                    if (policyHolderList.get(i).isCheck()) {
                        tvAddPolicyHolder.setVisibility(View.GONE);
                        rlPolicyHolderView.setVisibility(View.VISIBLE);
                        orderDetail.setInsuranceInfoId(policyHolderList.get(i).getId() + "");
                        tvInsureName.setText(policyHolderList.get(i).getContactPerson());
                        // Type 1 labels the number as an ID card number; other types label it as a
                        // credit code.
                        if (policyHolderList.get(i).getType().equals("1")) {
                            tvInsureCode.setText("身份证号：" + policyHolderList.get(i).getCardNo());
                        } else {
                            tvInsureCode.setText("信用代码：" + policyHolderList.get(i).getCardNo());
                        }
                        if (TextUtils.isEmpty(policyHolderList.get(i).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：" + "未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + policyHolderList.get(i).getEmail());
                        }
                    }
                }
                break;
            case R.id.tv_add_policy_holder:
                ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, new Bundle(), 5);
                break;
            default:
                break;
        }
    }

    /**
     * Makes each yes and no pair exclusive, so ticking one unticks the other. Unticking leaves
     * both clear, which confirmDriverFees then refuses.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        }
    }

    /**
     * Copies the estimate's price parts into orderDetail for the later screens. A null part keeps
     * the earlier value, and amounts become BigDecimal from their text form.
     */
    private void applyMarginResult(ComputerMarginBean arg0) {
        //预估金额
        if (null != arg0.getResult().getDriverBudgetPrice()) {
            String driverEstimateCost = arg0.getResult().getDriverBudgetPrice() + "";
            orderDetail.setDriverBudgetPrice(new BigDecimal(driverEstimateCost));
        }
        if (null != arg0.getResult().getMargin()) {
            orderDetail.setMargin(new BigDecimal(arg0.getResult().getMargin() + ""));
        }
        if (null != arg0.getResult().getUserBudgetSubsidy()) {
            String userBudgetSubsidy = arg0.getResult().getUserBudgetSubsidy() + "";
            orderDetail.setUserBudgetSubsidy(new BigDecimal(userBudgetSubsidy));
        }
        if (null != arg0.getResult().getUserSubsidyStatus()) {
            String eliminationBudget = arg0.getResult().getUserSubsidyStatus() + "";
            if (null != priceFormat) {
                // Goes through priceFormat, so a whole value like 1.0 becomes 1, which
                // Integer.valueOf accepts.
                orderDetail.setUserSubsidyStatus(Integer.valueOf(priceFormat.format(Double.valueOf(eliminationBudget))));
            }
        }
        if (null != arg0.getResult().getDiscountMoney()) {
            orderDetail.setDiscountMoney(arg0.getResult().getDiscountMoney() + "");
            orderDetail.setDiscountMoneyStr(arg0.getResult().getDiscountMoneyStr() + "");
        }
        if (null != arg0.getResult().getDiscountMoney()) {
            orderDetail.setDiscountMoney(arg0.getResult().getDiscountMoney() + "");
            orderDetail.setDiscountMoneyStr(arg0.getResult().getDiscountMoneyStr() + "");
        }
        if (null != arg0.getResult().getInsurancePrice()) {
            orderDetail.setInsurancePrice(arg0.getResult().getInsurancePrice() + "");
        }
        if (null != arg0.getResult().getBudgetPrice()) {
            String budgetPrice = arg0.getResult().getBudgetPrice() + "";
            // Formatting first drops trailing zeros, so 350.50 is stored as 350.5.
            String bugetMoney = priceFormat.format(Double.parseDouble(budgetPrice));
            orderDetail.setBudgetPrice(new BigDecimal(bugetMoney));
        }
        orderDetail.setOriginalPrice(priceFormat.format(arg0.getResult().getOriginalPrice()) + "");
        orderDetail.setTravelGoldPrice(arg0.getResult().getTravelGoldPrice() + "");
        orderDetail.setTravelReducePrice(arg0.getResult().getTravelReducePrice() + "");
        orderDetail.setTravelDesc(arg0.getResult().getTravelDesc() + "");
        // The base budget price is stored under the predicted travel price.
        orderDetail.setPredictTravelPrice(arg0.getResult().getBaseBudgetPrice() + "");
    }

    /**
     * Shows the result of a price request. Success enables submit and the detail row and stores
     * the price parts. Failure resets the price area and shows the server message.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showComputerMargin2(final ComputerMarginBean arg0) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (arg0 != null) {
            if (arg0.getSuccess() != null && arg0.getSuccess()) {
                llTotalMoney.setEnabled(true);
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_007aff));
                ivDetailExpense.setVisibility(View.VISIBLE);
                applyMarginResult(arg0);
                if (null != priceFormat) {
                    // The total is formatted before display, so 480.0 shows as 480.
                    String totalPayMoney = priceFormat.format(Double.parseDouble(arg0.getResult().getTotalPayMoney() + ""));
                    orderDetail.setTotalPayMoney(totalPayMoney);
                    tvEstimateMoney.setText(totalPayMoney + "");
                }
                // intValue drops the fraction, so a discount of 0.8 hides the discount line, while
                // a discount of 1.0 or more shows it with the struck-through original price.
                if (arg0.getResult().getDiscountMoney().intValue() > 0) {
                    llDetailed.setVisibility(View.VISIBLE);
                    tvDiscountMoney.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText(priceFormat.format(Double.parseDouble(arg0.getResult().getOriginalPrice() + "")) + "元");
                    String discountMoney = priceFormat.format(Double.parseDouble(arg0.getResult().getDiscountMoney() + ""));
                    String discountAddress = arg0.getResult().getDiscountMoneyStr();
                    // Server text goes before the amount, and the amount is coloured.
                    String discountMoneyText = discountAddress + "<font color='#FF7322'>" + discountMoney + "</font> 元";
                    tvDiscountMoney.setText(Html.fromHtml(discountMoneyText));
                    orderDetail.setDiscountMoney(discountMoney);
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
                showToast2(arg0.getMsg() + "");
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Fills the form from a loaded order: stops, start and end, times, trip type, passengers,
     * charter use, driver costs and cars. Only ParseException is caught, so a date parse problem
     * leaves the form as far as it was filled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        try {
            OrderDetailBean.ResultBean resultBean = orderDetailBean.getResult();
            List<OrderDetailBean.stopPoint> stopPoints = orderDetailBean.getStopPoint();
            // Each loaded stop becomes a display map and a StopPoint at the same index, with the
            // detail text joined from province, city and district.
            if (stopPoints.size() > 0) {
                ivCustomLine.setVisibility(View.GONE);
                for (int i = 0; i < stopPoints.size(); i++) {
                    Map<String, Object> stopPointMap = new HashMap<>();
                    stopPointMap.put("stopPointArea", stopPoints.get(i).getAdCode());
                    stopPointMap.put("stopPointLongitude", stopPoints.get(i).getLongitude());
                    stopPointMap.put("stopPointLatitude", stopPoints.get(i).getLatitude());
                    stopPointMap.put("stopPointStreet", stopPoints.get(i).getDistrict());
                    stopPointMap.put("stopPointDetailString", stopPoints.get(i).getProvinceName() + stopPoints.get(i).getCityName() + stopPoints.get(i).getDistrict());
                    stopPointMaps.add(stopPointMap);
                    stopPoint = new StopPoint();
                    stopPoint.setAdCode(stopPoints.get(i).getAdCode());
                    stopPoint.setDistrict(stopPoints.get(i).getDistrict());
                    stopPoint.setLongitude(Double.parseDouble(stopPoints.get(i).getLongitude()));
                    stopPoint.setLatitude(Double.parseDouble(stopPoints.get(i).getLatitude()));
                    stopPoint.setAddressDetail(stopPoints.get(i).getProvinceName() + stopPoints.get(i).getCityName() + stopPoints.get(i).getDistrict());
                    stopPointList.add(stopPoint);
                }
                roadLineAdapter.setNewData(stopPointMaps);
                roadLineAdapter.notifyDataSetChanged();
            }
            orderDetail.setStartArea(resultBean.getStartAreaCode() + "");
            orderDetail.setStartCity(resultBean.getStartCity() + "");
            orderDetail.setStartStreet(resultBean.getStartStreet() + "");
            orderDetail.setStart_district(resultBean.getStartProvince() + resultBean.getStartStreet());
            orderDetail.setStartLatitude(resultBean.getStartLat() + "");
            orderDetail.setStartLongitude(resultBean.getStartLong() + "");
            orderDetail.setStartLatitudeDouble(Double.parseDouble(resultBean.getStartLat()));
            orderDetail.setStartLongitudeDouble(Double.parseDouble(resultBean.getStartLong()));
            orderDetail.setEndArea(resultBean.getEndAreaCode() + "");
            orderDetail.setEndCity(resultBean.getEndCity() + "");
            orderDetail.setEndStreet(resultBean.getEndStreet() + "");
            orderDetail.setEnd_district(resultBean.getEndProvince() + resultBean.getEndStreet());
            orderDetail.setEndLatitude(resultBean.getEndLat() + "");
            orderDetail.setEndLongitude(resultBean.getEndLong() + "");
            orderDetail.setEndLatitudeDouble(Double.parseDouble(resultBean.getEndLat()));
            orderDetail.setEndLongitudeDouble(Double.parseDouble(resultBean.getEndLong()));
            orderDetail.setHowLong(resultBean.getHowLong());
            orderDetail.setStartTimeStr(resultBean.getStartTimeStr());
            orderDetail.setEndTimeStr(resultBean.getEndTimeStr());
            orderDetail.setGoBack(resultBean.getGoBack());
            orderDetail.setPNumber(Long.valueOf(resultBean.getPNumber() + ""));
            orderDetail.setVehicleUse(resultBean.getVehicleUse());
            // Ticking the main checkboxes from code does not reach onClick, so orderDetail is set
            // separately below.
            if (resultBean.getIncloudeEat() == 1) {
                cbIncloundeEat.setChecked(true);
            } else {
                cbIncloundeEat.setChecked(false);
            }
            if (resultBean.getIncloudeLive() == 1) {
                cbIncloundeLive.setChecked(true);
            } else {
                cbIncloundeLive.setChecked(false);
            }
            if (resultBean.getIncloudeStop() == 1) {
                cbIncloundeStop.setChecked(true);
            } else {
                cbIncloundeStop.setChecked(false);
            }
            orderDetail.setIncloudeEat(resultBean.getIncloudeEat());
            orderDetail.setIncloudeLive(resultBean.getIncloudeLive());
            orderDetail.setIncloudeStop(resultBean.getIncloudeStop());
            updatePayDescription();
            Date startDate = null;
            Date endDate = null;
            String startTimeStr = resultBean.getStartTimeStr();
            if (startTimeStr.contains(".0")) {
                startTimeStr.replace(".0", "");
            }
            // Parsed with the same pattern that fullDateFormat writes.
            startDate = DateUtil.parseDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");
            String endTimeStr = resultBean.getEndTimeStr();
            if (null != endTimeStr && endTimeStr.contains(".0")) {
                endTimeStr.replace(".0", "");
            }
            // An order without an end time leaves endDate null, and the end label and day count
            // stay empty.
            if (!TextUtils.isEmpty(endTimeStr)) {
                endDate = DateUtil.parseDate(endTimeStr, "yyyy-MM-dd HH:mm:ss");
            }
            orderDetail.setStartTime(startDate);
            if (null != endDate) {
                orderDetail.setEndTime(endDate);
                int offsetDay = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
                orderDetail.setDayOffset(offsetDay);
                tvTimeDay.setVisibility(View.VISIBLE);
                tvTimeDay.setText(offsetDay + "天");
                tvEndTime.setText(weekTimeFormat.format(endDate));
            }
            tvStartAddress.setText(resultBean.getStartStreet() + "");
            tvEndAddress.setText(resultBean.getEndStreet() + "");
            tvStartTime.setText(weekTimeFormat.format(startDate));
            // setGoBackType handles only 1 and 2, so other trip types leave the toggle unchanged.
            setGoBackType(resultBean.getGoBack());
            // fillingOrderDetail is set around this setText, so it schedules no debounced price
            // request.
            fillingOrderDetail = true;
            etRidingNum.setText(resultBean.getPNumber() + "");
            fillingOrderDetail = false;
            tvCharterUse.setText(resultBean.getVehicleUseName() + "");
            List<OrderDetailBean.CarsSeatBean> carsSeatBeans = orderDetailBean.getCarsSeat();
            // The seat type string comes straight from the order, while the counts below are
            // rebuilt for the seat sheet.
            orderDetail.setSeatType(orderDetailBean.getCarSeatStr());
            // Each type adds real seats times cars, so two 45-seat cars add 90 to both totals.
            for (int j = 0; j < carsSeatBeans.size(); j++) {
                carsSeatBeans.get(j).getCarNumber();
                seatCapacity += carsSeatBeans.get(j).getRealMaxSeat() * carsSeatBeans.get(j).getCarNumber();
                totalSeatCount += carsSeatBeans.get(j).getRealMaxSeat() * carsSeatBeans.get(j).getCarNumber();
            }
            // Matches loaded cars to seat types by title, so carSeatList must already be filled by
            // showCarSeat; otherwise no counts are set and totalCarCount stays 0.
            for (int i = 0; i < carSeatList.size(); i++) {
                for (int j = 0; j < carsSeatBeans.size(); j++) {
                    if (carSeatList.get(i).getTitle().equals(carsSeatBeans.get(j).getTitle())) {
                        carSeatList.get(i).setSeatNum(carsSeatBeans.get(j).getCarNumber());
                        totalCarCount += carsSeatBeans.get(j).getCarNumber();
                    }
                }
            }
            // Labels are written only when at least one car matched. The change to tvSelectCarNum
            // runs afterTextChanged.
            if (totalCarCount > 0) {
                selectedCarText = "已选择 " + "<font color='#FF6C1E'>" + totalCarCount + "</font>" + " 车辆";
                tvSelectCarNum.setText("已选择" + totalCarCount + "辆");
                tvRidingNumber.setText("可乘坐" + totalSeatCount + "人");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared loading dialog if initData has created it.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
