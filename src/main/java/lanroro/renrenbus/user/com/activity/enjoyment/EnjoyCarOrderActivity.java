/*
 * Collects the details of an exclusive charter-car order on one screen and submits it. The driver
 * id and seat details come in through the Intent extras. Several inputs fill one shared static
 * OrderDetail: a map screen opened for a result (start, end and stop points), a date picker (start
 * and end times), two bottom dialogs (charter use and driver fees), an agreement toggle and a
 * remarks screen. onCreate must bind the views before initData creates the order, the formats and
 * the stop-point adapter, then initOrderDefaults and setListeners use them. On confirm,
 * validateOrder gates two presenter calls, and a successful save reply leads to the order-details
 * screen.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.activity.custom.OrderRemarkActivity;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.adapter.CharterUseAdapter;
import lanroro.renrenbus.user.com.adapter.RoadLineRvAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.CharterUseBean;
import lanroro.renrenbus.user.com.bean.DriverFeesBean;
import lanroro.renrenbus.user.com.bean.EnjoyOrderBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.presenter.network.EnjoyOrderPresenter;
import lanroro.renrenbus.user.com.presenter.network.InfoSubmitPresenter;
import lanroro.renrenbus.user.com.contract.contracts.EnjoyOrderView;
import lanroro.renrenbus.user.com.contract.contracts.DataViewMarker;
import lanroro.renrenbus.user.com.enums.OrderVehicleUseEnum;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * Description:专享车下单
 */
public class EnjoyCarOrderActivity extends BaseActivity implements org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener, DataViewMarker,
        EnjoyOrderView, CompoundButton.OnCheckedChangeListener {

    /**
     * The order being built. It is static and is replaced by a fresh instance in initData on every
     * onCreate. Each dialog, picker callback and onActivityResult branch writes into it, and the
     * commit branch of onViewClicked reads every submitted value back out of it.
     */
    public static OrderDetail orderDetail;
    /**
     * Adapter over stopPointMaps, created in initData. setListeners and addStopPoint dereference
     * it, so initData must run first.
     */
    private RoadLineRvAdapter roadLineAdapter;
    /**
     * Gives the two-line date, weekday and time label shown in tvStartTime and tvEndTime.
     */
    public static DateFormat displayTimeFormat;
    /**
     * Produces the StartTimeStr and EndTimeStr strings that validateOrder checks and that are sent
     * to the server.
     */
    public static DateFormat dateTimeFormat;
    /**
     * Formats the picker's date column as the date plus the weekday in Chinese, through the
     * formatter in showTimePicker.
     */
    public static SimpleDateFormat dayFormat;
    public static DecimalFormat decimalFormat;
    public static Bundle extrasBundle;
    /**
     * Tells both showTimePicker and onTimeSelect which bound and which field to use. onViewClicked
     * sets it just before opening the picker.
     */
    public static int timePickType = 1;//1:开始时间，2：结束时间
    /**
     * Row of the stop point being edited. onRoadItemClick sets it, and both chooseLocation(0) and
     * the stop-point branch of onActivityResult read it after the map screen returns.
     */
    public static int stopPointIndex = 0;//停靠点
    /**
     * Stays at -1 when the launching Intent has extras but no driverId.
     */
    public static long driverId;//司机ID
    /**
     * City of the last chosen stop point; it is handed to the map screen the next time a stop
     * point is picked.
     */
    public static String stopCity;
    public static String seatType;//车型
    public static String carsSeatString;//几座车
    /**
     * Request codes passed to the map screen, matched again in onActivityResult to decide which
     * part of the order the returned address fills. The remarks screen uses the literal 4, and the
     * app settings screen uses 234.
     */
    public final int startAddressRequest = 1;//开始地址
    public final int endAddressRequest = 2;//结束地址
    public final int stopPointRequest = 3;//停靠点
    /**
     * Shared by both bottom dialogs; each show method overwrites it. The dismiss lambdas read the
     * field when clicked, so they close whichever dialog was shown last.
     */
    Dialog dialog;
    @BindView(R.id.cb_one_way)
    CheckBox cbOneWay;
    @BindView(R.id.cb_return)
    CheckBox cbReturn;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.tv_start_address_name)
    TextView tvStartAddressName;
    @BindView(R.id.tv_end_address_name)
    TextView tvEndAddressName;
    @BindView(R.id.rv_road_add_list_view)
    RecyclerView rvRoadAddListView;
    @BindView(R.id.iv_add_road)
    ImageView ivAddRoad;
    @BindView(R.id.et_riding_num)
    LastInputEditText etRidingNum;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.tv_driver_fees)
    TextView tvDriverFees;
    @BindView(R.id.btn_commit_order)
    Button btnCommitOrder;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.tv_read)
    TextView tvRead;
    /**
     * Flipped both by the im_check image and by the clickable span in tvRead. validateOrder
     * refuses the order until it is true.
     */
    private Boolean checkedRead = false;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    /**
     * Text returned from OrderRemarkActivity under request 4. It is sent separately through
     * checkEnjoyOrder only after the save succeeds.
     */
    private String remarks = "";
    //停靠点
    private List<StopPoint> stopPoints = new ArrayList<>();
    /**
     * Kept parallel to stopPoints: index i in both lists is the same stop. The maps drive the
     * adapter rows and the StopPoint objects are serialised at submit, so every add, remove and
     * replace must touch both lists at the same index.
     */
    private List<Map<String, Object>> stopPointMaps = new ArrayList<>();
    //包车用途
    List<CharterUseBean> charterUses = new ArrayList<>();
    /**
     * Three yes/no checkbox pairs, re-found each time showDriverFeesDialog inflates a new layout.
     * onCheckedChanged keeps each pair mutually exclusive.
     */
    public CheckBox eatYesCheck;//是否提供餐饮
    public CheckBox eatNoCheck;
    public CheckBox liveYesCheck;//是否提供住宿
    public CheckBox liveNoCheck;
    public CheckBox stopYesCheck;//是否提供停车
    public CheckBox stopNoCheck;
    /**
     * Last StopPoint built from a map result before it is inserted into stopPoints.
     */
    public StopPoint tempStopPoint;

    private EnjoyOrderPresenter orderPresenter;
    private List<DriverFeesBean> driverFeesList = new ArrayList<>();

    /**
     * Appends a blank placeholder row to both lists. The map carries an empty street and a hint,
     * and the new StopPoint has no adCode, so the submit filter drops it unless a location is
     * chosen for it. When the list reaches AppConfig.MAX_STOP_POINTS the add icon is hidden;
     * onRoadItemChildClick shows it again after a delete.
     */
    private void addStopPoint() {
        if (stopPointMaps != null && stopPointMaps.size() < AppConfig.MAX_STOP_POINTS) {
            Map<String, Object> stopPointMap = new HashMap<>();
            StopPoint stopPoint = new StopPoint();
            stopPointMap.put("stopPointStreet", "");
            stopPointMap.put("stopPointStreetHint", "请输入停靠点");
            stopPointMaps.add(stopPointMap);
            stopPoints.add(stopPoint);
            // Rebinds the same list object and refreshes every row, so the new placeholder appears
            // at the end.
            roadLineAdapter.setNewData(stopPointMaps);
            roadLineAdapter.notifyDataSetChanged();
            if (stopPointMaps.size() >= AppConfig.MAX_STOP_POINTS) {
                ivAddRoad.setVisibility(View.GONE);
            }
        } else {
            // Reached when the list is already at the maximum, or when the list is null.
            showToast2("最多添加" + AppConfig.MAX_STOP_POINTS + "个停靠点");
        }
    }

    /**
     * 包车须知
     */
    private void setupReadAgreement() {
        // Spans are laid over fixed character ranges of the existing label text, so that text must
        // have at least 17 characters with its two phrases at these positions.
        SpannableStringBuilder builder = new SpannableStringBuilder(tvRead.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage("包车须知", "charterGuidelines");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));    //设置文字颜色
                ds.setUnderlineText(false);      //设置下划线
            }
        };
        // Tapping the leading part of the label acts exactly like tapping im_check in
        // onViewClicked: both flip checkedRead, mirror it into orderDetail and swap the icon, so
        // the two controls stay in sync.
        ClickableSpan checkAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                checkedRead = !checkedRead;
                if (checkedRead) {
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
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));    //设置文字颜色
                ds.setUnderlineText(false);      //设置下划线
            }
        };
        // Ranges are half-open and adjoin without overlap: characters 0–10 toggle the agreement,
        // and characters 11–16 open the guidelines page.
        builder.setSpan(clickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(checkAgreement, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(builder);
    }

    //包车用途
    @SuppressLint("SetTextI18n")
    private void showCharterUseDialog() {
        // Each opening builds a new adapter over the shared charterUses list. The check flags live
        // in the list's beans, so the last selection is still marked the next time the dialog
        // opens.
        View view = View.inflate(this, R.layout.popup_charter_use, null);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        RecyclerView rvCharterUse = view.findViewById(R.id.rv_charter_list);
        Button btnCharterUse = view.findViewById(R.id.btn_charter_use);
        rvCharterUse.setLayoutManager(new GridLayoutManager(this, 4));
        CharterUseAdapter adapter = new CharterUseAdapter(R.layout.item_charter_use, charterUses);
        rvCharterUse.setAdapter(adapter);
        adapter.setNewData(charterUses);
        adapter.notifyDataSetChanged();
        // Single choice: every flag is cleared before the tapped item is marked. Example: tapping
        // position 2 leaves only 会务 checked.
        adapter.setOnItemClickListener((baseAdapter, view1, p) -> {
            for (int i = 0; i < charterUses.size(); i++) {
                charterUses.get(i).setCheck(false);
            }
            charterUses.get(p).setCheck(true);
            adapter.notifyDataSetChanged();
        });
        ivDismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Copies the code and name of the checked item into the order and the label. tvCharterUse
        // is only filled here, so validateOrder demands one confirmation even though
        // initOrderDefaults already set a default vehicle use.
        btnCharterUse.setOnClickListener(v -> {
            dialog.dismiss();
            for (int i = 0; i < charterUses.size(); i++) {
                if (charterUses.get(i).isCheck()) {
                    orderDetail.setVehicleUse(charterUses.get(i).getCharterUseCode());
                    tvCharterUse.setText("" + charterUses.get(i).getCharterUseName());
                }
            }
        });
        // Shown full-width and anchored to the bottom of the screen; the driver-fees dialog uses
        // the same window setup.
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Clears first so repeated calls do not duplicate entries. Seven options are loaded, and only
     * the first starts checked.
     */
    private void initCharterUses() {
        charterUses.clear();
        charterUses.add(new CharterUseBean(100, "旅游", true));
        charterUses.add(new CharterUseBean(600, "校务", false));
        charterUses.add(new CharterUseBean(200, "会务", false));
        charterUses.add(new CharterUseBean(300, "婚庆", false));
        charterUses.add(new CharterUseBean(400, "扫墓", false));
        charterUses.add(new CharterUseBean(500, "白事", false));
        charterUses.add(new CharterUseBean(700, "其他", false));
    }

    /**
     * 初始化订单数据
     */
    private void initOrderDefaults() {
        // Needs the orderDetail created in initData and the intent values read there. GoBack 1
        // matches the one-way choice in onViewClicked, and 2 means return.
        orderDetail.setDriverId(driverId);
        orderDetail.setSeatType(seatType);
        orderDetail.setCarsSeatString(carsSeatString);
        orderDetail.setGoBack(1);
        orderDetail.setUseType(4);
        orderDetail.setVehicleUse(OrderVehicleUseEnum.TOURISM.getValue());
        tvStartAddressName.getPaint().setFakeBoldText(true); //设置文本为粗体
        tvEndAddressName.getPaint().setFakeBoldText(true); //设置文本为粗体

        initCharterUses();
        // Must run after ButterKnife binding, because it reads and rewrites tvRead's text.
        setupReadAgreement();
    }

    //司机费用
    private void showDriverFeesDialog() {
        // Inflates a fresh layout on every call. Choices stored in orderDetail are restored: 1
        // checks the yes box, any other non-null value checks the no box, and null leaves both
        // boxes of the pair empty.
        View view = View.inflate(this, R.layout.popup_driver_fees, null);
        eatYesCheck = view.findViewById(R.id.cb_check_eat);
        eatNoCheck = view.findViewById(R.id.cb_uncheck_eat);
        liveYesCheck = view.findViewById(R.id.cb_check_live);
        liveNoCheck = view.findViewById(R.id.cb_uncheck_live);
        stopYesCheck = view.findViewById(R.id.cb_check_stop);
        stopNoCheck = view.findViewById(R.id.cb_uncheck_stop);
        if (orderDetail.getIncloudeEat() != null) {
            if (orderDetail.getIncloudeEat() == 1) {
                eatYesCheck.setChecked(true);
            } else {
                eatNoCheck.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeLive() != null) {
            if (orderDetail.getIncloudeLive() == 1) {
                liveYesCheck.setChecked(true);
            } else {
                liveNoCheck.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeStop() != null) {
            if (orderDetail.getIncloudeStop() == 1) {
                stopYesCheck.setChecked(true);
            } else {
                stopNoCheck.setChecked(true);
            }
        }
        // Listeners are attached only after restoring, so the restore does not run the exclusivity
        // logic in onCheckedChanged.
        eatYesCheck.setOnCheckedChangeListener(this);
        eatNoCheck.setOnCheckedChangeListener(this);
        liveYesCheck.setOnCheckedChangeListener(this);
        liveNoCheck.setOnCheckedChangeListener(this);
        stopYesCheck.setOnCheckedChangeListener(this);
        stopNoCheck.setOnCheckedChangeListener(this);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        Button btnDriverFee = view.findViewById(R.id.btn_driver_fees);
        ivDismiss.setOnClickListener(v -> dialog.dismiss());
        // Confirm requires a choice in every pair and checks them in the order eat, live, stop.
        // The first pair without a choice shows its toast and keeps the dialog open. Otherwise yes
        // is stored as 1 and no as 2. Example: eat yes, live no, stop no gives 1, 2, 2. The
        // non-empty label then satisfies validateOrder.
        btnDriverFee.setOnClickListener(v -> {
            if (!eatYesCheck.isChecked() && !eatNoCheck.isChecked()) {
                showToast2("请确认是否提供司机三餐");
                return;
            } else if (!liveYesCheck.isChecked() && !liveNoCheck.isChecked()) {
                showToast2("请确认是否提供司机住宿");
                return;
            } else if (!stopYesCheck.isChecked() && !stopNoCheck.isChecked()) {
                showToast2("请确认是否提供司机停车");
                return;
            }
            if (eatYesCheck.isChecked()) {
                orderDetail.setIncloudeEat(1);
            } else {
                orderDetail.setIncloudeEat(2);
            }
            if (liveYesCheck.isChecked()) {
                orderDetail.setIncloudeLive(1);
            } else {
                orderDetail.setIncloudeLive(2);
            }
            if (stopYesCheck.isChecked()) {
                orderDetail.setIncloudeStop(1);
            } else {
                orderDetail.setIncloudeStop(2);
            }
            tvDriverFees.setText("已选择");
            dialog.dismiss();
        });
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 给每一个点击事件设置监听器
     */
    private void setListeners() {
        //条目点击事件
        roadLineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row opens the map for that stop point. A child-view click deletes the row.
            onRoadItemClick(adapter, view, position);
        });
        //子条目点击事件
        roadLineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onRoadItemChildClick(adapter, view, position);
        });
    }

    /**
     * Earliest selectable time is two hours after now for the start, and two hours after the
     * chosen start for the end. Example: a start of 09:00 allows an end from 11:00.
     */
    private void showTimePicker() {
        Long minMillis;
        if (timePickType == 1) {
            minMillis = System.currentTimeMillis() + 2 * 60 * 60 * 1000;
        } else {
            // Assumes a start time exists; onViewClicked only sets type 2 once tvStartTime is
            // non-empty, which happens together with setStartTime in onTimeSelect.
            minMillis = orderDetail.getStartTime().getTime() + 2 * 60 * 60 * 1000;
        }
        Long maxMillis = System.currentTimeMillis() * 1000;
        org.jaaksi.pickerview.picker.TimePicker pickerView = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 56, this)
                .setContainsStarDate(false)
                .setTimeMinuteOffset(10)
                .setRangDate(minMillis, maxMillis)
                .setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(org.jaaksi.pickerview.picker.TimePicker pickerView, int type, int index, long millisecond) {
                        if (type == 32) {
                            org.jaaksi.pickerview.util.DateUtil.getDayOffset(millisecond, System.currentTimeMillis());
                            String result = dayFormat.format(millisecond);
                            return result;
                        }
                        return super.format(pickerView, type, index, millisecond);
                    }
                })
                .setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams lineParams) {
                        pickerView.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
                    }
                })
                .create();
        // The cast gives access to the title view so the same picker can be labelled as the start
        // or the end.
        org.jaaksi.pickerview.dialog.DefaultPickerDialog vPicker = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) pickerView.dialog();
        if (timePickType == 1) {
            // Preselects the earlier choice only when its label is non-empty, because onTimeSelect
            // fills the label and the Date together.
            if (!tvStartTime.getText().toString().equals("")) {
                pickerView.setSelectedDate(orderDetail.getStartTime().getTime());
            }
            vPicker.getTitleView().setText("请选择出发时间");
        } else {
            if (!tvEndTime.getText().toString().equals("")) {
                pickerView.setSelectedDate(orderDetail.getEndTime().getTime());
            }
            vPicker.getTitleView().setText("请选择结束时间");
        }
        pickerView.show();
    }

    //初始化数据
    @SuppressLint("SimpleDateFormat")
    private void initData() {
        //Intent接收车型和司机id
        extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            driverId = extrasBundle.getLong("driverId", -1);
            seatType = extrasBundle.getString("seatType");//车型
            carsSeatString = extrasBundle.getString("carsSeatString");//几座车
        }
        orderDetail = new OrderDetail();
        displayTimeFormat = new SimpleDateFormat("MM月dd日 E \nHH:mm");
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dayFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
        decimalFormat = new DecimalFormat("###################.###########");
        model = new InfoSubmitPresenter(this);
        orderPresenter = new EnjoyOrderPresenter(this);
        //路线适配器
        rvRoadAddListView.setLayoutManager(new LinearLayoutManager(this));
        roadLineAdapter = new RoadLineRvAdapter(R.layout.item_yx_road_address, stopPointMaps);
        rvRoadAddListView.setAdapter(roadLineAdapter);

    }

    /**
     * Ignores positions outside the list, then remembers the row so the map result can replace
     * that same index.
     */
    private void onRoadItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (stopPointMaps != null && stopPointMaps.size() <= 10) {
            if (position <= (stopPointMaps.size() - 1) && position >= 0) {
                stopPointIndex = position;
                chooseLocation(0);
            }
        }
    }

    /**
     * Removes the row at the same index from both lists to keep them parallel, and shows the add
     * icon again once the count is below the maximum.
     */
    private void onRoadItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (stopPointMaps != null && stopPointMaps.size() <= AppConfig.MAX_STOP_POINTS) {
            if (position <= (stopPointMaps.size() - 1) && position >= 0) {
                stopPointMaps.remove(position);
                stopPoints.remove(position);
                roadLineAdapter.notifyDataSetChanged();
                if (stopPointMaps.size() < AppConfig.MAX_STOP_POINTS) {
                    ivAddRoad.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //0:停靠点，1：出发地址，2：结束地址
    public void chooseLocation(int t) {
        // Without location permission, the permission is requested under code 123 and no map
        // opens; the user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= 19) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            } else {
                // Mode 0 opens the map for the stop at stopPointIndex, with the row's current
                // street and stored coordinates. Modes 1 and 2 pass the start or end label and
                // coordinates. Each mode uses its own request code so onActivityResult can route
                // the result.
                if (t == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", "" + stopPointMaps.get(stopPointIndex).get("stopPointStreet"));
                    if (stopPoints != null) {
                        bundle.putDouble("latitude", stopPoints.get(stopPointIndex).getLatitude());
                        bundle.putDouble("longitude", stopPoints.get(stopPointIndex).getLongitude());
                    }
                    bundle.putString("city", stopCity);
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, stopPointRequest);
                } else if (t == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvStartAddressName.getText().toString().trim());
                    bundle.putString("city", orderDetail.getStartCity());
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, startAddressRequest);
                } else if (t == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvEndAddressName.getText().toString().trim());
                    bundle.putString("city", orderDetail.getEndCity());
                    bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, endAddressRequest);
                }
            }
        }
    }

    //错误信息
    @Override
    public void onError(String errorMsg) {
        // Presenter failures and unsuccessful save replies end up as a toast here.
        showToast2(errorMsg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker pickerView, Date date) {
        // Choosing a start stores the Date, the server string and the label. If an end already
        // exists and now falls before the start, every end field and the day count are cleared.
        // Otherwise the day count is recalculated.
        if (timePickType == 1) {
            orderDetail.setStartTime(date);
            orderDetail.setStartTimeStr(dateTimeFormat.format(date));
            tvStartTime.setText(displayTimeFormat.format(date));
            if (!tvEndTime.getText().toString().equals("")) {
                if (orderDetail.getStartTime().getTime() > orderDetail.getEndTime().getTime()) {
                    orderDetail.setEndTime(null);
                    orderDetail.setEndTimeStr("");
                    tvEndTime.setText("");
                    tvTimeDay.setText("");
                    showToast2("出发时间不能大于结束时间");
                } else {
                    // Adds one so both ends are counted: a same-day offset of 0 shows 1天, and a
                    // start on the 1st with an end on the 3rd shows 3天.
                    int days = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
                    tvTimeDay.setText(days + "天");
                }
            }
        } else if (timePickType == 2) {
            // The end branch also stores the day count in orderDetail, which the start branch does
            // not change.
            orderDetail.setEndTime(date);
            orderDetail.setEndTimeStr(dateTimeFormat.format(date));
            int days = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;
            orderDetail.setDayOffset(days);
            tvTimeDay.setText(days + "天");
            tvEndTime.setText(displayTimeFormat.format(date));
        }
    }


    @Override
    public void onEnjoyOrderLoaded(EnjoyOrderBean bean) {
        // On success this screen closes, the two earlier screens of this booking flow are removed
        // from the stack, and order details open with the new id. The remarks are then sent
        // against that id.
        if (bean.isSuccess()) {
            finish();
            ActivityStackManager.getInstance().finishActivityByClass(CompanyDetailActivity.class);
            ActivityStackManager.getInstance().finishActivityByClass(EnjoymentCompanyActivity.class);
            extrasBundle = new Bundle();
            extrasBundle.putString("orderId", bean.getId() + "");
            ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, extrasBundle);
            orderPresenter.checkEnjoyOrder(this, remarks, bean.getId() + "");
        } else {
            onError("" + bean.getMsg());
        }
    }

    @Override
    public void showLoading() {
        // progressDialog belongs to the base activity and may not exist, hence the null checks.
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Returns the first problem found in a fixed order, or an empty string when the order is
     * complete; the commit branch treats "" as valid. The addresses and times are read from the
     * order, while the passenger count, charter use and driver fees are read from the view texts.
     * The parameter shadows the static field of the same name.
     */
    public String validateOrder(final OrderDetail orderDetail) {
        if (TextUtils.isEmpty(orderDetail
                .getStartAddress())) {
            return "请选择出发地址";
        }
        if (TextUtils.isEmpty(orderDetail
                .getEndAddress())) {
            return "请选择结束地址";
        }
        if (TextUtils.isEmpty(orderDetail.getStartTimeStr())) {
            return "请选择出发时间";
        }
        if (TextUtils.isEmpty(orderDetail.getEndTimeStr())) {
            return "请选择结束时间";
        }
        if (TextUtils.isEmpty(etRidingNum.getText().toString())) {
            return "请先输入乘车人数";
        }
        if (TextUtils.isEmpty(tvCharterUse.getText().toString())) {
            return "请选择包车用途";
        }
        if (TextUtils.isEmpty(tvDriverFees.getText().toString())) {
            return "请选择司机费用";
        }
        if (!checkedRead) {
            return "请先阅读并同意包车须知";
        }
        return "";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled screen changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == startAddressRequest) {//出发地
                EventBus.getDefault().post(new MapAddressEvent());
                final String adCode = data.getStringExtra("adCode");
                final double lng = data.getDoubleExtra("lng", 0);
                final double lat = data.getDoubleExtra("lat", 0);
                final String addressString = data.getStringExtra("addressString");
                final String startandendaddress = data.getStringExtra("startandendaddress");
                // The city is stored before the empty-address check, so it is updated even when
                // the result is rejected.
                orderDetail.setStartCity(data.getStringExtra("city"));
                final String addressDetailString = data.getStringExtra("addressDetailString");
                if (addressString == null || "".equals(addressString)) {
                    ToastUtil.showToast("没有获取到数据");
                    return;
                } else {
                    // Area, street and district are taken from any non-empty address string.
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartStreet(addressString);
                    orderDetail.setStart_district(startandendaddress);
                }
                // Coordinates and StartAddress are set only when the detail string is also
                // non-empty. validateOrder checks StartAddress, so a result without detail still
                // leaves the start unset.
                if (!addressString.equals("") && !addressDetailString.equals("")) {
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartLongitude(lng + "");
                    orderDetail.setStartLongitudeDouble(lng);
                    orderDetail.setStartLatitude(lat + "");
                    orderDetail.setStartLatitudeDouble(lat);
                    orderDetail.setStartStreet(addressString);
                    orderDetail.setStartAddress(addressDetailString);
                    orderDetail.setStart_district(startandendaddress);
                }
                tvStartAddressName.setText(addressString);
            } else if (requestCode == stopPointRequest) {//停靠点
                EventBus.getDefault().post(new MapAddressEvent());
                final String adCode = data.getStringExtra("adCode");
                final double lng = data.getDoubleExtra("lng", 0);
                final double lat = data.getDoubleExtra("lat", 0);
                final String addressString = data.getStringExtra("addressString");
                final String addressDetail = data.getStringExtra("addressDetailString");
                stopCity = data.getStringExtra("city");
                // Replaces the entry at stopPointIndex in both lists with one built from the
                // result. Keeping the stopPointStreet key lets the row show the new street.
                // Setting adCode on the StopPoint lets it pass the submit filter.
                if (!addressString.equals("") && !addressDetail.equals("")) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    if (stopPointMaps != null && stopPointMaps.size() > 0) {
                        stopPointMaps.remove(stopPointIndex);
                        if (stopPointMaps.contains(map)) {
                            ToastUtil.showToast("停靠点重复");
                            return;
                        }
                        map.put("stopPointArea", adCode);
                        map.put("stopPointLongitude", lng);
                        map.put("stopPointLatitude", lat);
                        map.put("stopPointStreet", addressString);
                        map.put("stopPointDetailString", addressDetail);
                        stopPointMaps.add(stopPointIndex, map);
                    }
                    if (stopPoints != null && stopPoints.size() > 0) {
                        stopPoints.remove(stopPointIndex);
                        tempStopPoint = new StopPoint();
                        tempStopPoint.setAdCode(adCode);
                        tempStopPoint.setDistrict(addressString);
                        tempStopPoint.setLongitude(lng);
                        tempStopPoint.setLatitude(lat);
                        tempStopPoint.setAddressDetail(addressDetail);
                        stopPoints.add(stopPointIndex, tempStopPoint);
                    }

                    // Rebinds so the edited row shows the returned street.
                    if (roadLineAdapter != null) {
                        roadLineAdapter.setNewData(stopPointMaps);
                        roadLineAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == endAddressRequest) {//目的地
                EventBus.getDefault().post(new MapAddressEvent());
                final String adCode = data.getStringExtra("adCode");
                final double lng = data.getDoubleExtra("lng", 0);
                final double lat = data.getDoubleExtra("lat", 0);
                final String addressString = data.getStringExtra("addressString");
                final String addressDetailString = data.getStringExtra("addressDetailString");
                final String startandendaddress = data.getStringExtra("startandendaddress");
                orderDetail.setEndCity(data.getStringExtra("city"));
                if (addressString == null || "".equals(addressString)) {
                    ToastUtil.showToast("没有获取到数据");
                    return;
                } else {
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEnd_district(startandendaddress);
                }
                if (!addressString.equals("") && !addressDetailString.equals("")) {
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndLongitude(lng + "");
                    orderDetail.setEndLongitudeDouble(lng);
                    orderDetail.setEndLatitude(lat + "");
                    orderDetail.setEndLatitudeDouble(lat);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEndAddress(addressDetailString);
                    orderDetail.setEnd_district(startandendaddress);
                }
                tvEndAddressName.setText(addressString);
            } else if (requestCode == 234) {
                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showToast("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.showToast("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("选择错误，请重新选择");
                }
            } else if (requestCode == 4) {
                if (data != null && data.getExtras() != null) {
                    remarks = data.getExtras().getString("content");
                    tvRemarksName.setHint("已备注");
                }

            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Keeps each yes/no pair exclusive by unchecking the partner when one box is checked.
        // Unchecks are ignored, so the partner's own callback, which receives false, does nothing
        // and no loop forms. A pair can still end up fully unchecked, which the confirm button
        // rejects.
        switch (compoundButton.getId()) {
            case R.id.cb_check_eat:
                if (isChecked) {
                    eatNoCheck.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_eat:
                if (isChecked) {
                    eatYesCheck.setChecked(false);
                }
                break;
            case R.id.cb_check_live:
                if (isChecked) {
                    liveNoCheck.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_live:
                if (isChecked) {
                    liveYesCheck.setChecked(false);
                }
                break;
            case R.id.cb_check_stop:
                if (isChecked) {
                    stopNoCheck.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_stop:
                if (isChecked) {
                    stopYesCheck.setChecked(false);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must precede initData and initOrderDefaults, which use the bound views. initData
        // must also precede setListeners, which needs the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enjoy_car_order);
        ButterKnife.bind(this);
        setStatusBarTextDark();
        initData();
        initOrderDefaults();
        setListeners();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the request made in chooseLocation. A grant only shows a toast and does not open
        // the map. A denial that still allows a rationale shows a warning. A denial with no
        // rationale, or an empty result, opens this app's system settings page under request 234.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                // Permission Granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取地理位置权限成功");
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用");
                        } else {//选择不再提醒后执行的事件
                            ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= 19) {
                                uri = Uri.fromParts("package", getPackageName(), null);
                            } else {
                                uri = null;
                            }
                            intent.setData(uri);
                            startActivityForResult(intent, 234);
                        }
                    }
                }
            } else {
                ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 19) {
                    uri = Uri.fromParts("package", getPackageName(), null);
                } else {
                    uri = null;
                }
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }
        }
    }

    //专享车下单
    @OnClick({R.id.iv_back, R.id.cb_return, R.id.cb_one_way, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_start_address_name, R.id.tv_end_address_name, R.id.iv_add_road, R.id.tv_driver_fees, R.id.tv_charter_use,
            R.id.btn_commit_order, R.id.im_check, R.id.tv_remarks_name})
    public void onViewClicked(View view) {
        // cb_one_way and cb_return behave as a radio pair, and each sets GoBack to match.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.cb_one_way://单程
                cbOneWay.setChecked(true);
                cbReturn.setChecked(false);
                orderDetail.setGoBack(1);
                break;
            case R.id.cb_return://往返
                cbOneWay.setChecked(false);
                cbReturn.setChecked(true);
                orderDetail.setGoBack(2);
                break;
            case R.id.tv_start_time://出发时间
                // The type must be set before showTimePicker, because both the picker bounds and
                // onTimeSelect read it.
                timePickType = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time://结束时间
                // The end picker needs a start time, because its lower bound is derived from it.
                if (tvStartTime.getText().toString().equals("")) {
                    showToast2("请先选择出发时间");
                } else {
                    timePickType = 2;
                    showTimePicker();
                }
                break;
            case R.id.tv_start_address_name://出发地址
                chooseLocation(1);
                break;
            case R.id.tv_end_address_name://结束地址
                chooseLocation(2);
                break;
            case R.id.iv_add_road://添加路点
                addStopPoint();
                break;
            case R.id.tv_charter_use://包车用途
                showCharterUseDialog();
                break;
            case R.id.tv_driver_fees://司机费用
                showDriverFeesDialog();
                break;
            case R.id.btn_commit_order://确认下单
                // Validation runs first, then ClickUtil may swallow a repeated tap, and only then
                // are both presenter calls made.
                String validateStr = validateOrder(orderDetail);
                if (!validateStr.equals("")) {
                    showToast2(validateStr);
                    return;
                }
                if (!ClickUtil.isViewClickAllowed(btnCommitOrder)) {
                    return;
                }
                ((InfoSubmitPresenter) model).submitInfo(this, "" + orderDetail.getStartArea(),
                        "" + orderDetail.getStartStreet(), "" + orderDetail.getStartTimeStr(), "" + orderDetail.getEndArea(),
                        "" + orderDetail.getEndStreet(), "" + orderDetail.getEndTimeStr(), "" + etRidingNum.getText().toString(),
                        "" + orderDetail.getSeatType());
                // Only stop points with an adCode are sent, so placeholder rows that never
                // received a map result are left out.
                List<StopPoint> stopPointList = new ArrayList<>();
                for (int i = 0; i < stopPoints.size(); i++) {
                    if (stopPoints.get(i).getAdCode() != null) {
                        stopPointList.add(stopPoints.get(i));
                    }
                }
                // The filtered list is serialised to JSON and stored on the order, which passes it
                // to saveEnjoyOrder.
                String endPointListString = JSON.toJSONString(stopPointList);
                orderDetail.setStopPointListString(endPointListString);
                orderPresenter.saveEnjoyOrder(this, "" + etRidingNum.getText().toString(),
                        "" + orderDetail.getGoBack(),
                        "" + orderDetail.getStartArea(),
                        "" + orderDetail.getStartStreet(),
                        "" + orderDetail.getStartLongitude(),
                        "" + orderDetail.getStartLatitude(),
                        "" + orderDetail.getEndArea(),
                        "" + orderDetail.getEndStreet(),
                        "" + orderDetail.getStopPointListString(),
                        "" + orderDetail.getEndLongitude(),
                        "" + orderDetail.getEndLatitude(),
                        "" + orderDetail.getStartTimeStr(),
                        "" + orderDetail.getEndTimeStr(),
                        "" + orderDetail.getDriverId(),
                        "" + orderDetail.getSeatType(),
                        "" + orderDetail.getIncloudeEat(),
                        "" + orderDetail.getIncloudeLive(),
                        "" + orderDetail.getIncloudeStop(),
                        "" + orderDetail.getVehicleUse(),
                        "" + orderDetail.getCarsSeatString());
                break;
            case R.id.im_check://勾选包车须知
                // Same toggle as the clickable span in setupReadAgreement, so whichever control is
                // tapped, both reflect one shared state.
                checkedRead = !checkedRead;
                if (checkedRead) {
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
            case R.id.tv_remarks_name:
                // Passes the current remarks so the editor opens with them, and the edited text
                // comes back through onActivityResult under request 4.
                Bundle bundles = new Bundle();
                bundles.putString("content", remarks);
                ActivityNavigator.startForResult(this, OrderRemarkActivity.class, bundles, 4);
                break;
        }
    }
}
