/*
 * Lets a user revise the route, times, passenger count, vehicles, usage and driver-fee options of
 * an existing charter order, see the new quoted price, and submit the change. loadData runs
 * initData2, which reads the fragment arguments, sets row visibility by charterType, and copies
 * the server order into the mutable orderDetail through bindOrderDetail and applyResult before
 * asking for a first quote. Every later edit writes into orderDetail and calls requestPrice;
 * showPriceInfo renders the response. Edits come from the time pickers, the stop-point adapter
 * callbacks, the people-count watcher, or a picker activity returning to onActivityResult. The
 * confirm button validates with validateOrderToast and calls submitChange, which either passes a
 * payment bundle to ChangeTripConfirmPayActivity or finishes the host activity. stopPoints (shown
 * in the list) and stopPointList (uploaded as JSON) are parallel lists that must be changed at the
 * same index.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.car.CharterUseActivity;
import lanroro.renrenbus.user.com.activity.main.car.OtherTypeActivity;
import lanroro.renrenbus.user.com.activity.main.car.SeatTypeActivity;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.pay.ChangeTripConfirmPayActivity;
import lanroro.renrenbus.user.com.adapter.BeforeDriveRoadAddressAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.base.LazyFragment;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ChangeTripPriceBean;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.event.StartAddressEvent;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CustomListView;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.picker.DateTimePicker;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.CommonDialog;

/**
 * Receives both date pickers' selections and the stop-point adapter's delete and address taps
 * through the two implemented interfaces. All of these handlers write into the one orderDetail
 * held here, so they depend on initData2 having created it first.
 */
public class CharterChangeFragment extends LazyFragment implements DateTimePicker.OnTimeSelectedListener, BeforeDriveRoadAddressAdapter.BeforeDriveAddressListener {
    @BindView(R.id.iv_detailed_img)
    ImageView ivDetailedImg;
    @BindView(R.id.rl_detail_view)
    RelativeLayout rlDetailView;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.tv_vehicle_saddle)
    TextView tvVehicleSaddle;
    @BindView(R.id.tv_modify_stroke_start_address)
    TextView tvModifyStrokeStartAddress;
    @BindView(R.id.tv_modify_stroke_end_address)
    TextView tvModifyStrokeEndAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_round_trip_check)
    TextView tvRoundTripCheck;
    @BindView(R.id.ll_round_trip_type)
    LinearLayout llRoundTripType;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    /**
     * Typed passenger count. The watchers registered in initData and setUserVisibleHint parse this
     * text and store it as orderDetail's PNumber, so this field is where that value comes from.
     */
    @BindView(R.id.tv_people_num)
    EditText tvPeopleNum;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.tv_driver_fees)
    TextView tvDriverFees;
    @BindView(R.id.tv_change_des)
    TextView tvChangeDes;
    @BindView(R.id.tv_change_trip_money)
    TextView tvChangeTripMoney;
    /**
     * Refund row. showPriceInfo makes it visible only for a positive formatted refund and
     * otherwise sets it INVISIBLE.
     */
    @BindView(R.id.ll_change_refund_money)
    LinearLayout llChangeCefundMoney;
    @BindView(R.id.tv_original_trip_money)
    TextView tvOriginalTripMoney;
    @BindView(R.id.tv_new_trip_money)
    TextView tvNewTripMoney;
    @BindView(R.id.tv_confirm_revision)
    TextView tvConfirmRevision;
    @BindView(R.id.ll_address_trip)
    LinearLayout llAddressTrip;

    /**
     * Hidden together with llAddressTrip for every charterType other than 0.
     */
    @BindView(R.id.ll_return_type)
    LinearLayout llReturnTime;
    @BindView(R.id.tv_add_way_to)
    TextView tvAddWayTo;
    /**
     * Displays stopPoints through stopPointAdapter. Its rows call back into onDeleteTimeClick and
     * onAddressClick with the row position.
     */
    @BindView(R.id.lv_road_add_list_view)
    CustomListView lvRoadAddListView;
    /**
     * Dim overlay behind the price detail panel. Tapping it collapses the panel the same way the
     * back arrow does.
     */
    @BindView(R.id.view_alpha)
    View viewAlpha;
    @BindView(R.id.tv_service_charge_money)
    TextView tvServiceChargeMoney;
    @BindView(R.id.address_view)
    View addressView;
    @BindView(R.id.time_view)
    View timeView;
    @BindView(R.id.ll_end_return_time)
    LinearLayout llEndReturnTime;

    /**
     * Mirrors orderDetail's goBack for charterType 0. setRoundTripType stores 1 or 2 both here and
     * in goBack, and the round-trip toggle in onClick reads this field to choose the next state.
     */
    private int roundTripType;
    /**
     * Server order passed in through the arguments. initData2 and bindOrderDetail read it to seed
     * the views and orderDetail.
     */
    private OrderDetaiBean detailBean;
    /**
     * Mutable request model for both the price quote and the final change request. initData2
     * rebuilds it from scratch on every call, so edits made before such a call are lost.
     */
    private OrderDetail orderDetail;
    /**
     * Read from the "charterType" argument. 0 shows the address, return-time and stop-point rows.
     * 1 hides the addresses and relabels the end time as a return time. Any other value also hides
     * the end-time field, which turns off the end-time checks in both validators.
     */
    private int charterType;
    /**
     * Stop points as shown in the list. The placeholder district text marks rows whose address has
     * not been chosen yet. bindOrderDetail replaces this list with the one inside detailBean.
     */
    private List<OrderDetaiBean.stopPoint> stopPoints;
    /**
     * Stop points serialized to JSON for both requests. Kept index-aligned with stopPoints, so
     * add, delete and address edits touch both lists at the same position.
     */
    private List<StopPoint> stopPointList;
    private BeforeDriveRoadAddressAdapter stopPointAdapter;
    private CommonDialog confirmDialog;
    /**
     * Separate pickers for start and end time. Both report to onTimeSelected, which tells them
     * apart by the view id passed through.
     */
    DateTimePicker startTimePicker;
    DateTimePicker endTimePicker;
    /**
     * Refund amount as text produced by decimalFormat in showPriceInfo. It is parsed back to
     * decide whether the refund row is shown.
     */
    private String refundMoney;
    /**
     * Request codes for the picker activities. onActivityResult compares against the literals 1,
     * 2, 3, 4, 6 and 7, and openMapForAddress passes 1, 2 and 3 as literals, so these values and
     * those literals must stay equal.
     */
    public final int requestStartAddress = 1;
    public final int requestEndAddress = 2;
    public final int requestStopPoint = 3;
    public final int requestCharterUse = 4;
    public final int requestSeatType = 6;
    public final int requestDriverFees = 7;
    /**
     * Shown while a quote or change request is in flight and dismissed in the callbacks of those
     * requests.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Sum of carNumber over the order's car entries, shown as the vehicle count. It starts at 0
     * for a new instance, and bindOrderDetail adds to it rather than assigning it.
     */
    private int totalCarCount;
    /**
     * Seat type returned by SeatTypeActivity, with its final character trimmed when it contains
     * ';'.
     */
    private String seatTypeStr;
    private String carSeatStr;
    /**
     * Vehicle rows passed to SeatTypeActivity as "newList". bindOrderDetail fills this list from
     * the order's car entries and hands it to orderDetail.
     */
    private List<CarSeat.CarList> carList;
    private OrderApi2 orderApi;
    /**
     * Row chosen in onAddressClick. It is read when the map returns with code 3, so that the same
     * row is updated in both stop lists.
     */
    private int selectedStopIndex;
    /**
     * Last-call times for isClickAllowed, one per click kind. Because they start at 0, the first
     * tap of each kind passes: the current epoch time minus 0 far exceeds the interval.
     */
    private long lastStartAddressClick;
    private long lastEndAddressClick;
    private long lastStartTimeClick;
    private long lastEndTimeClick;
    private long lastCharterUseClick;
    private long lastSeatClick;
    private long lastDriverFeesClick;
    private long lastClick7;
    private long lastClick8;
    /**
     * Minimum gap in milliseconds between two accepted taps of one kind. isClickAllowed kind 8
     * raises it to 3000, and the new value then applies to every kind for the rest of this
     * instance.
     */
    private int clickIntervalMs = 1000;
    /**
     * The pattern has only optional '#' digits and no grouping, so trailing zeros vanish and whole
     * values lose the decimal point: 3.0 becomes "3" and 35.50 becomes "35.5". At most eleven
     * fraction digits are kept, rounded half-even by DecimalFormat's default.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    /**
     * Creates the lists before initView so the adapter gets a non-null list. roundTripType starts
     * at 1 until bindOrderDetail sets it from the order.
     */
    public CharterChangeFragment() {
        stopPoints = new ArrayList<>();
        stopPointList = new ArrayList<>();
        startTimePicker = new DateTimePicker();
        endTimePicker = new DateTimePicker();
        roundTripType = 1;
        carSeatStr = "";
        carList = new ArrayList<>();
    }

    /**
     * initData2 later reads these arguments: "charterType", "type" and the serialized order under
     * AppConstants.serializableKey.
     */
    public static CharterChangeFragment newInstance(Bundle bundle) {
        CharterChangeFragment f = new CharterChangeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charter_change;
    }

    @Override
    protected void initView() {
        // The loading dialog cannot be dismissed by tapping outside it, so it stays until a
        // request callback closes it.
        loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The adapter starts on the empty constructor list. bindOrderDetail later swaps in the
        // order's stop points with setStopPoints.
        stopPointAdapter = new BeforeDriveRoadAddressAdapter(getContext(), stopPoints, this);
        lvRoadAddListView.setAdapter(stopPointAdapter);
    }

    /**
     * Picker text comes without seconds, so ":00" is appended before parsing with yyyy-MM-dd
     * HH:mm:ss; a picked 08:30 is parsed as 08:30:00. That extended string is also what gets shown
     * and stored in orderDetail.
     */
    @Override
    public void onTimeSelected(View view, String time) {
        time += ":00";
        Date selectedDate = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");
        try {
            switch (view.getId()) {
                case R.id.tv_start_time:
                    // A start time not later than now is rejected. The field shows the hint again,
                    // orderDetail's start time is cleared, and no quote is requested.
                    if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(selectedDate)) {
                        ToastUtil.show("出发日期必须大于当前时间");
                        tvStartTime.setText("请选择出发时间");
                        orderDetail.setStartTimeStr("");
                        return;
                    }

                    // If a real end time is already shown (not empty and not the hint containing
                    // 结束时间), a start at or after it clears the end time. The new start is still
                    // accepted and priced below.
                    if (tvEndTime.getText() != null && !tvEndTime.getText().toString().equals("") && !tvEndTime.getText().toString().contains("结束时间")) {
                        Date endDate = DateUtil.parse(tvEndTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");
                        if (DateUtil.toMillis(selectedDate) >= DateUtil.toMillis(endDate)) {
                            ToastUtil.show("出发日期必须小于结束用车日期");
                            tvEndTime.setText("请选择结束时间");
                            orderDetail.setEndTimeStr("");
                        }
                    }
                    tvStartTime.setText(time);
                    orderDetail.setStartTimeStr(time);
                    requestPrice(orderDetail);

                    break;
                case R.id.tv_end_time:
                    // An end time not later than now resets the field and returns without a quote.
                    // orderDetail's end time is left as it was.
                    if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(selectedDate)) {
                        ToastUtil.show("结束日期必须大于当前时间");
                        tvEndTime.setText("请选择结束时间");
                        return;
                    }
                    // With a start time shown, the end must be strictly later. Otherwise the end
                    // is cleared in both the view and orderDetail, and no quote is requested.
                    if (tvStartTime.getText() != null && !tvStartTime.getText().toString().equals("")
                            && !tvStartTime.getText().toString().contains("出发时间")) {
                        Date startDate = DateUtil.parse(tvStartTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");

                        if (DateUtil.toMillis(startDate) >= DateUtil.toMillis(selectedDate)) {
                            ToastUtil.show("结束时间必须大于出发时间");
                            tvEndTime.setText("请选择结束时间");
                            orderDetail.setEndTimeStr("");
                            return;
                        }
                    }

                    tvEndTime.setText(time);
                    orderDetail.setEndTimeStr(time);
                    requestPrice(orderDetail);

                    break;
            }
        } catch (Exception e) {
            // Parse or comparison failures are only printed. Whatever had not yet been stored when
            // the exception was thrown stays unset, and no quote follows.
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteTimeClick(View view, int position) {
        // Removes the row from both lists at the same position so they stay aligned, then
        // re-quotes. The position must be a valid row index.
        if (stopPoints != null && stopPoints.size() > 0) {
            stopPoints.remove(position);
            stopPointList.remove(position);
            stopPointAdapter.setStopPoints(stopPoints);
            stopPointAdapter.notifyDataSetChanged();
            requestPrice(orderDetail);
        }
    }

    @Override
    public void onAddressClick(View view, int position) {

        // Accepts only a position inside the list, and only while there are at most 5 rows. The
        // index is remembered because the map result arrives later in onActivityResult under code
        // 3.
        if (stopPoints != null && stopPoints.size() <= 5 && position <= stopPoints.size() - 1 && position >= 0) {
            selectedStopIndex = position;
            openMapForAddress(0);
        }
    }

    @Override
    public void loadData() {
        // LazyFragment calls this when it decides to load. The content view is made visible only
        // after initData2 has bound the order.
        initData2();
        rlView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Watcher on the passenger count. A value from 1 to 10000 is stored in orderDetail, and a
        // quote is posted to run 3000 ms later. A value of 0 or less, or above 10000, only shows a
        // toast and keeps the previous count.
        tvPeopleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!tvPeopleNum.equals("") && tvPeopleNum.getText() != null && !"".equals(tvPeopleNum.getText().toString())) {
                    // Long.parseLong throws on text that is not a whole number, and nothing in
                    // this watcher catches it.
                    long people = Long.parseLong("" + tvPeopleNum.getText());
                    if (people <= 0) {
                        ToastUtil.show("人数必须大于0");
                    } else if (people > 10000) {
                        ToastUtil.show("人数必须小于10000");
                    } else {
                        if (orderDetail != null) {
                            orderDetail.setPNumber(people);
                            if (orderDetail.getPNumber() != null) {
                                // Each accepted keystroke schedules its own delayed quote. Typing
                                // "1" then "2" within three seconds posts two runnables; both read
                                // orderDetail when they run, so both send 12.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestPrice(orderDetail);
                                    }
                                }, 3000);


                            }
                        }
                    }
                } else {
                    // Clearing the field sets the count to null. validateOrder then reports the
                    // missing passenger count, which blocks quotes.
                    if (orderDetail != null) {
                        orderDetail.setPNumber(null);
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling a picker leaves orderDetail unchanged and
        // requests no quote.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {      //用于处理开始地址
                // Posts StartAddressEvent on the default EventBus as soon as a start-address
                // result arrives, before any extras are checked.
                EventBus.getDefault().post(new StartAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double lng = data.getDoubleExtra("lng", 0);
                double lat = data.getDoubleExtra("lat", 0);
                String addressString = data.getStringExtra("addressString");
                String startandendaddress = data.getStringExtra("startandendaddress");
                String addressDetailString = data.getStringExtra("addressDetailString");
                // An empty street name returns early with a toast and no quote. Otherwise area
                // code, street and district are stored here. Coordinates and the detailed address
                // are stored only in the block below, when both street and detail are non-empty;
                // with an empty detail, the previous coordinates stay.
                if (tvModifyStrokeStartAddress != null) {
                    if (addressString == null || "".equals(addressString)) {
                        ToastUtil.show("没有获取到数据");
                        return;
                    }
                    tvModifyStrokeStartAddress.setText(addressString);
                    orderDetail.setStartArea(adCode);//行政区域编码
                    orderDetail.setStartStreet(addressString);//出发地街道
                    orderDetail.setStart_district(startandendaddress);
                }
                if (addressString.equals("") || addressDetailString.equals("")) {
                } else {
                    orderDetail.setStartArea(adCode);//行政区域编码
                    orderDetail.setStartLongitude("" + lng);
                    orderDetail.setStartLongitudeDouble(lng);
                    orderDetail.setStartLatitude("" + lat);
                    orderDetail.setStartLatitudeDouble(lat);
                    orderDetail.setStartStreet(addressString);//出发地街道
                    orderDetail.setStartAddress(addressDetailString);//详细地址
                    orderDetail.setStart_district(startandendaddress);
                }
                requestPrice(orderDetail);
            } else if (requestCode == 2) {   //用于处理结束地址
                String adCode2 = data.getStringExtra("adCode");
                double lng2 = data.getDoubleExtra("lng", 0);
                double lat2 = data.getDoubleExtra("lat", 0);
                String addressString2 = data.getStringExtra("addressString");
                String addressDetailString2 = data.getStringExtra("addressDetailString");
                String startandendaddress = data.getStringExtra("startandendaddress");
                // Same split as for the start address, except that the end text view is updated
                // only in the second block, when both street and detail are non-empty.
                if (tvModifyStrokeEndAddress != null) {
                    if (addressString2 == null || "".equals(addressString2)) {
                        ToastUtil.show("没有获取到数据");
                        return;
                    }
                    orderDetail.setEndArea(adCode2);//行政区域编码
                    orderDetail.setEndStreet(addressString2);//目的地街道
                    orderDetail.setEnd_district(startandendaddress);
                }

                if (addressString2.equals("") || addressDetailString2.equals("")) {
                } else {
                    tvModifyStrokeEndAddress.setText(addressString2);
                    orderDetail.setEndArea(adCode2);//行政区域编码
                    orderDetail.setEndLongitude("" + lng2);
                    orderDetail.setEndLongitudeDouble(lng2);
                    orderDetail.setEndLatitude("" + lat2);
                    orderDetail.setEndLatitudeDouble(lat2);
                    orderDetail.setEndStreet(addressString2);//目的地街道
                    orderDetail.setEndAddress(addressDetailString2);//详细地址
                    orderDetail.setEnd_district(startandendaddress);
                }
                requestPrice(orderDetail);
            } else if (requestCode == 3) {  //用于处理途径地址
                String adCode3 = data.getStringExtra("adCode");
                double lng3 = data.getDoubleExtra("lng", 0);
                double lat3 = data.getDoubleExtra("lat", 0);
                String addressString3 = data.getStringExtra("addressString");
                String addressDetailString3 = data.getStringExtra("addressDetailString");
                // Both rows use selectedStopIndex from onAddressClick. The shown row gets the new
                // district, so it no longer matches the placeholder text that validateOrderToast
                // and the add-stop button look for. The uploaded row gets the same data plus the
                // detailed address.
                if (addressString3.equals("") || addressDetailString3.equals("")) {
                } else {
                    OrderDetaiBean.stopPoint stopPoint = stopPoints.get(selectedStopIndex);
                    stopPoint.setAdCode(adCode3);
                    stopPoint.setLatitude("" + lat3);
                    stopPoint.setLongitude("" + lng3);
                    stopPoint.setDistrict("" + addressString3);
                }
                if (stopPointList != null && stopPointList.size() > 0) {
                    StopPoint stopPoint = stopPointList.get(selectedStopIndex);
                    stopPoint.setAdCode(adCode3);
                    stopPoint.setDistrict(addressString3);
                    stopPoint.setLongitude(lng3);
                    stopPoint.setLatitude(lat3);
                    stopPoint.setAddressDetail(addressDetailString3);
                }
                if (stopPointAdapter != null) {
                    stopPointAdapter.setStopPoints(stopPoints);
                    stopPointAdapter.notifyDataSetChanged();
                }
                requestPrice(orderDetail);
            } else if (requestCode == 4) {  //用于处理包车用途
                // The use type arrives as a numeric string. The values 100 to 700 in steps of 100
                // map to the seven labels, and anything else shows "--". Integer.parseInt throws
                // on a non-numeric value. The parsed number, not the label, is what goes into
                // orderDetail.
                if (data != null && data.getStringExtra("usetype") != null) {

                    if (Integer.parseInt(data.getStringExtra("usetype")) == 100) {
                        tvCharterUse.setText("旅游");
                    } else if (Integer.parseInt(data.getStringExtra("usetype")) == 200) {
                        tvCharterUse.setText("会务");

                    } else if (Integer.parseInt(data.getStringExtra("usetype")) == 300) {
                        tvCharterUse.setText("婚庆");

                    } else if (Integer.parseInt(data.getStringExtra("usetype")) == 400) {
                        tvCharterUse.setText("扫墓");

                    } else if (Integer.parseInt(data.getStringExtra("usetype")) == 500) {
                        tvCharterUse.setText("白事");

                    } else if (Integer.parseInt(data.getStringExtra("usetype")) == 600) {
                        tvCharterUse.setText("校务");

                    } else if (Integer.parseInt(data.getStringExtra("usetype")) == 700) {
                        tvCharterUse.setText("其他");

                    } else {
                        tvCharterUse.setText("--");

                    }
                    orderDetail.setVehicleUse(Integer.parseInt(data.getStringExtra("usetype")));
                    requestPrice(orderDetail);

                }


            } else if (requestCode == 6) {  //用于处理车座车型
                if (data != null) {
                    if (data.getStringExtra("seatType") != null) {
                        seatTypeStr = data.getStringExtra("seatType");
                        // Drops the last character whenever ';' appears anywhere in the string, so
                        // "a;b;" becomes "a;b".
                        if (seatTypeStr.contains(";")) {
                            seatTypeStr = seatTypeStr.substring(0, seatTypeStr.length() - 1);
                        }
                        if (orderDetail != null) {
                            orderDetail.setSeatType(seatTypeStr);
                        }
                    }
                    // -1 is the default used to detect a missing "carNum" extra. Any other value
                    // becomes both the shown count and orderDetail's car number.
                    if (data.getIntExtra("carNum", -1) != -1) {
                        tvVehicleSaddle.setText(data.getIntExtra("carNum", -1) + "辆");
                        orderDetail.setCarNum(data.getIntExtra("carNum", -1));
                    }
                    // Replaces the vehicle rows with the list SeatTypeActivity returns.
                    if (data.getSerializableExtra("newList") != null && !"".equals(data.getSerializableExtra("newList"))) {
                        if (orderDetail != null) {
                            orderDetail.setNewList((List<CarSeat.CarList>) data.getSerializableExtra("newList"));
                        }

                    }
                }
                requestPrice(orderDetail);


            } else if (requestCode == 7) {  //用于司机费用
                if (data != null) {
                    // The three choices are stored with 1 as the default for a missing extra,
                    // while the label below reads them with default 2. A value other than 1 or 2
                    // adds nothing to the label. Example: eat 1, live 2, stop 1 gives
                    // "包吃,不包住,包停车费".
                    orderDetail.setClick(true);
                    orderDetail.setIncloudeEat(data.getIntExtra("incloudeEat", 1));
                    orderDetail.setIncloudeLive(data.getIntExtra("incloudelive", 1));
                    orderDetail.setIncloudeStop(data.getIntExtra("incloudestop", 1));
                    String expenseString = "";
                    if (data.getIntExtra("incloudeEat", 2) == 2) {
                        expenseString += "" + "不包吃,";
                    } else if (data.getIntExtra("incloudeEat", 2) == 1) {
                        expenseString += "" + "包吃,";
                    }
                    if (data.getIntExtra("incloudelive", 2) == 2) {
                        expenseString += "不包住,";
                    } else if (data.getIntExtra("incloudelive", 2) == 1) {
                        expenseString += "包住,";
                    }
                    if (data.getIntExtra("incloudestop", 2) == 2) {
                        expenseString += "不包停车费";
                    } else if (data.getIntExtra("incloudestop", 2) == 1) {
                        expenseString += "包停车费";
                    }
                    tvDriverFees.setText("");
                    tvDriverFees.setText(expenseString);
                }
                requestPrice(orderDetail);
            } else {
                try {
                    // Code 234 is the app-settings screen opened from onRequestPermissionsResult.
                    // On return, the location permission is checked again and the outcome shown as
                    // a toast.
                    if (requestCode == 234 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = new String[1];
                        perms[0] = Manifest.permission.ACCESS_FINE_LOCATION;
                        // 这个权限没被允许：
                        if (ContextCompat.checkSelfPermission(requireContext(), perms[0]) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.show("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.show("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show("选择错误，请重新选择");
                }

            }

        }
    }

    public void initData2() {
        // Arguments are read on every call, and a fresh OrderDetail replaces any earlier one.
        // Without arguments, nothing is bound and no quote is requested.
        Bundle data = getArguments();
        orderDetail = new OrderDetail();
        orderApi = ApiClient.getRetrofit().create(OrderApi2.class);
        if (data != null) {
            charterType = data.getInt("charterType");
            detailBean = (OrderDetaiBean) data.getSerializable(AppConstants.serializableKey);
            int type = data.getInt("type");
            // Sets row visibility by charterType. The end-time field stays visible for 0 and 1,
            // and its visibility later decides whether the validators require an end time.
            if (charterType == 0) {
                llAddressTrip.setVisibility(View.VISIBLE);
                llReturnTime.setVisibility(View.VISIBLE);
                addressView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.VISIBLE);
            } else if (charterType == 1) {
                llAddressTrip.setVisibility(View.GONE);
                llReturnTime.setVisibility(View.GONE);
                addressView.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
                tvEndTime.setHint("请选择返程时间");
            } else {
                llAddressTrip.setVisibility(View.GONE);
                llReturnTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
                addressView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
            }
            // The order must be bound before the first quote, because requestPrice sends whatever
            // orderDetail holds at that moment.
            bindOrderDetail(type);
            requestPrice(orderDetail);
        }
    }

    /**
     * 绑定订单详情
     */
    @SuppressLint("SetTextI18n")
    private void bindOrderDetail(int type) {

        // Copies the server order into the views and orderDetail. It does the vehicle rows first,
        // then stop points for charterType 0, then times, text fields and the car total, and
        // finally calls applyResult.
        if (detailBean != null && detailBean.getResult() != null) {
            OrderDetaiBean.result result = detailBean.getResult();
            carSeatStr = detailBean.getCarSeatStr();
            orderDetail.setSeatType(detailBean.getCarSeatStr());
            //车型车座
            for (int i = 0; i < detailBean.getCarsSeat().size(); i++) {
                // Builds one vehicle row per car entry, with seatNum holding the entry's car
                // count. If carList already has a row with the same non-empty title, code, image,
                // seat range and title are copied from it, and seatNum becomes that row's value
                // plus one. Example: two entries titled T with 2 cars each give rows with seatNum
                // 2 and then 3, and both rows are kept.
                CarSeat.CarList carList2 = new CarSeat.CarList();
                OrderDetaiBean.carsSeat carSeat = (OrderDetaiBean.carsSeat) detailBean.getCarsSeat().get(i);
                carList2.setTitle(carSeat.getTitle());
                carList2.setMaxSeat(carSeat.getSeatNumberMax());
                carList2.setMinSeat(carSeat.getSeatNumberMin());
                carList2.setSeatNum(carSeat.getCarNumber());
                for (int j = 0; j < carList.size(); j++) {
                    if (carList.get(j).getTitle() != null && !"".equals(carList.get(j).getTitle()) && carList2.getTitle().equals(carList.get(j).getTitle())) {
                        carList2.setCode(carList.get(j).getCode());
                        carList2.setSeatNum(carList.get(j).getSeatNum() + 1);
                        carList2.setCarImg(carList.get(j).getCarImg());
                        carList2.setMaxSeat(carList.get(j).getMaxSeat());
                        carList2.setMinSeat(carList.get(j).getMinSeat());
                        carList2.setTitle(carList.get(j).getTitle());
                    }
                }
                carList.add(carList2);
            }


            //保存车型车座列表
            orderDetail.setNewList(carList);
            if (charterType == 0) {
                // A goBack of 1 maps to state 1. Any other value goes through setRoundTripType(0),
                // which stores 2.
                if (result.getGoBack() == 1) {
                    setRoundTripType(1);
                } else {
                    setRoundTripType(0);
                }

                //将停靠点的数据添加到数据中,用于存储，在上传给服务器
                for (int i = 0; i < detailBean.getStopPoint().size(); i++) {
                    // Each server stop point is copied into an upload StopPoint. The detailed
                    // address concatenates province, city, area name and district. The string
                    // coordinates are parsed with Double.parseDouble, which throws on a null or
                    // non-numeric value.
                    StopPoint stopPoint = new StopPoint();
                    OrderDetaiBean.stopPoint stopPointX = (OrderDetaiBean.stopPoint) detailBean.getStopPoint().get(i);
                    stopPoint.setAdCode("" + stopPointX.getAdCode());
                    stopPoint.setAddressDetail(stopPointX.getProvinceName() + stopPointX.getCityName() + stopPointX.getAdName() + stopPointX.getDistrict());
                    stopPoint.setDistrict("" + stopPointX.getDistrict());
                    stopPoint.setCityCode("" + stopPointX.getCityCode());
                    stopPoint.setLatitude(Double.parseDouble(stopPointX.getLatitude()));
                    stopPoint.setLongitude(Double.parseDouble(stopPointX.getLongitude()));
                    stopPoint.setProvinceCode("" + stopPointX.getProvinceCode());
                    Log.e("setAddressDetail", stopPoint.getAddressDetail());
                    stopPointList.add(stopPoint);
                }
                // Overwrites the state chosen just above with the raw server goBack value.
                roundTripType = result.getGoBack();
                // From here on, stopPoints is the list inside detailBean, so adding or removing
                // rows changes that list too.
                stopPoints = detailBean.getStopPoint();
                stopPointAdapter.setStopPoints(stopPoints);
                stopPointAdapter.notifyDataSetChanged();//更新停靠点的值
            }

            // Charter types other than 2 show the end time, trimmed the same way as the start time
            // below.
            if (charterType != 2) {
                if (result.getEndTimeStr() != null) {
                    // Shows the server time minus its seconds (":ss"). onTimeSelected appends
                    // ":00" to this shown text before parsing, so the two formats must stay in
                    // step.
                    tvEndTime.setText("" + result.getEndTimeStr().substring(0, result.getEndTimeStr().length() - 3));
                }
            }

            // String concatenation turns a null street into the text "null".
            tvModifyStrokeStartAddress.setText("" + result.getStartStreet());
            tvModifyStrokeEndAddress.setText("" + result.getEndStreet());
            if (result.getStartTimeStr() != null) {
                tvStartTime.setText("" + result.getStartTimeStr().substring(0, result.getStartTimeStr().length() - 3));
            }
            // Mileage, passenger count, use name and driver-fee name are shown as the server sent
            // them. Of these, only the count is re-read from its field later, by the watchers.
            tvMileage.setText(result.getHowLong() + "公里");
            tvPeopleNum.setText("" + result.getPNumber());
            tvCharterUse.setText("" + result.getVehicleUseName());
            tvDriverFees.setText("" + result.getIncloudeName());
            //车辆辆数
            for (int i = 0; i < detailBean.getCarsSeat().size(); i++) {
                int carNumber = ((OrderDetaiBean.carsSeat) detailBean.getCarsSeat().get(i)).getCarNumber();
                totalCarCount += carNumber;
            }
            tvVehicleSaddle.setText(totalCarCount + "辆");

            applyResult(result);
        }
        // Id, grade, goBack and useType are copied after the display block. goBack becomes the
        // server value for charterType 0, 3 for type 1, and 4 for any other type, replacing what
        // setRoundTripType stored.
        orderDetail.setId(Long.valueOf("" + detailBean.getResult().getId()));
        orderDetail.setGrade(detailBean.getResult().getGrade());
        if (charterType == 0) {
            orderDetail.setGoBack(detailBean.getResult().getGoBack());
        } else if (charterType == 1) {
            orderDetail.setGoBack(3);
        } else {
            orderDetail.setGoBack(4);
        }
        orderDetail.setUseType(detailBean.getResult().getUseType());
    }

    //订单结果
    private void applyResult(OrderDetaiBean.result result) {

        // Copies the quote inputs from the server order so the first requestPrice sends a complete
        // request. Coordinates are kept as the server strings and also parsed into doubles for the
        // map screen. The districts are built by concatenating province and street.
        orderDetail.setIncloudeEat(result.getIncloudeEat());
        orderDetail.setIncloudeLive(result.getIncloudeLive());
        orderDetail.setIncloudeStop(result.getIncloudeStop());
        orderDetail.setOrderType(result.getOrderType());
        orderDetail.setVehicleUse(result.getVehicleUse());
        orderDetail.setStartArea(result.getStartAreaCode());//出发地区域编码
        orderDetail.setUseType(result.getUseType());//用途类型
        orderDetail.setStartStreet(result.getStartStreet());//出发地街道地址
        orderDetail.setStart_district(result.getStartProvince() + result.getStartStreet());//出发地址
        orderDetail.setStartLatitude(result.getStartLat());
        orderDetail.setStartLongitude(result.getStartLong());
        orderDetail.setStartLatitudeDouble(Double.parseDouble(result.getStartLat()));//出发地纬度
        orderDetail.setStartLongitudeDouble(Double.parseDouble(result.getStartLong()));//出发地经度
        orderDetail.setEndStreet(result.getEndStreet());//目的地街道地址
        orderDetail.setEndArea(result.getEndAreaCode());//目的地区域编码
        orderDetail.setEndLatitude(result.getEndLat());
        orderDetail.setEndLongitude(result.getEndLong());
        orderDetail.setEnd_district(result.getEndProvince() + result.getEndStreet());
        orderDetail.setEndLatitudeDouble(Double.parseDouble(result.getEndLat()));
        orderDetail.setEndLongitudeDouble(Double.parseDouble(result.getEndLong()));
        orderDetail.setStartTimeStr(result.getStartTimeStr());//开始时间
        // For charterType 2 the end time stays unset. Validation allows this because the end-time
        // field is GONE for that type.
        if (charterType != 2) {
            orderDetail.setEndTimeStr(result.getEndTimeStr());//结束时间
        }
        // The passenger count goes through a string into a Long. A null count would become "null"
        // and make Long.valueOf throw.
        orderDetail.setPNumber(Long.valueOf("" + result.getPNumber()));//乘坐人数
        orderDetail.setHowLong("" + result.getHowLong());//里程公里
    }

    private void setRoundTripType(int type) {
        // Type 0 stores 2 and type 1 stores 1, both in roundTripType and in orderDetail's goBack,
        // and swaps the toggle icon. Any other type changes nothing.
        switch (type) {
            case 0:
                roundTripType = 2;
                orderDetail.setGoBack(2);
                tvRoundTripCheck.setBackgroundResource(R.mipmap.icon_modify_stroke_return);
                break;
            case 1:
                roundTripType = 1;
                orderDetail.setGoBack(1);
                tvRoundTripCheck.setBackgroundResource(R.mipmap.icon_modify_stroke_trip);
                break;
        }

    }

    //按类型打开地图选择地址：0停靠点，1出发地，2目的地
    private void openMapForAddress(int mapType) {
        // Below KITKAT nothing happens. Without the location permission, a request goes out with
        // code 123 and the map is not opened; the user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 检查权限
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Casts the context to Activity, so the fragment has to be hosted by an activity.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            } else {
                // Type 0 opens the map with no extras, and its result comes back as code 3. Types
                // 1 and 2 pass the current address text and coordinates so the map starts at the
                // existing point; their results come back as codes 1 and 2.
                if (mapType == 0) {
                    Intent intent = new Intent(getContext(), NewMapActivity.class);
                    startActivityForResult(intent, 3);
                } else if (mapType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvModifyStrokeStartAddress.getText().toString().trim());
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    startActivityForResult(new Intent(getContext(), NewMapActivity.class).putExtras(bundle), 1);
                } else if (mapType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvModifyStrokeEndAddress.getText().toString().trim());
                    bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
                    startActivityForResult(new Intent(getContext(), NewMapActivity.class).putExtras(bundle), 2);

                }
            }
        }
    }

    /**
     * Single click router for the bound views. Most branches first pass isClickAllowed with their
     * own kind and show the fast-click toast when refused. The round-trip toggle, the detail
     * toggle and the add-stop button have no throttle.
     */
    @OnClick({R.id.iv_detailed_back,
            R.id.view_alpha,
            R.id.ll_detailed,
            R.id.ll_round_trip_type,
            R.id.ll_vehicle_saddle,
            R.id.tv_add_way_to,
            R.id.ll_driver_fees,
            R.id.tv_modify_stroke_start_address,
            R.id.tv_modify_stroke_end_address,
            R.id.tv_start_time,
            R.id.tv_end_time,
            R.id.ll_charter_use,
            R.id.tv_confirm_revision})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_detailed_back:
            case R.id.view_alpha:
                // Both the back arrow and the dim overlay collapse the price detail panel and
                // reset its arrow icon.
                rlDetailView.setVisibility(View.GONE);
                ivDetailedImg.setImageResource(R.mipmap.icon_arrow_top);
                break;
            case R.id.tv_confirm_revision: //修改行程
                // Changing the trip is confirmed in a dialog first. On confirm, the dialog closes
                // and validateOrderToast runs; on failure it shows its own toast, and the returned
                // text is toasted again here. Only a fully valid order shows the loading dialog
                // and goes on to submitChange.
                confirmDialog = new CommonDialog(getActivity(), R.style.common_dialog_theme, "", "修改行程后将不可取消订单，确定修改行程？", "暂不修改", "确定修改", new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                confirmDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                confirmDialog.dismiss();
                                String msgStr = validateOrderToast(orderDetail);
                                if (!msgStr.equals("")) {
                                    Log.d("checkInfo", "resultMsg=" + msgStr);
                                    ToastUtil.show(msgStr);
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    submitChange();


                                }
                                break;
                        }
                    }
                });
                confirmDialog.showDialog();
                break;
            case R.id.ll_driver_fees: //价格-->司机费用
                // The current driver-fee choices are passed so OtherTypeActivity can show them.
                // The result comes back as requestDriverFees.
                if (!isClickAllowed(6)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                Intent otherTypeIntent = new Intent(getContext(), OtherTypeActivity.class);
                if (orderDetail != null) {
                    otherTypeIntent.putExtra("includingEat", orderDetail.getIncloudeEat());
                    otherTypeIntent.putExtra("includingLive", orderDetail.getIncloudeLive());
                    otherTypeIntent.putExtra("includingStop", orderDetail.getIncloudeStop());
                }
                startActivityForResult(otherTypeIntent, requestDriverFees);
                break;
            case R.id.ll_detailed:   //价格明细
                // Toggles the price detail panel and points the arrow to match.
                if (rlDetailView.getVisibility() == View.VISIBLE) {
                    rlDetailView.setVisibility(View.GONE);
                    ivDetailedImg.setImageResource(R.mipmap.icon_arrow_top);

                } else {
                    rlDetailView.setVisibility(View.VISIBLE);
                    ivDetailedImg.setImageResource(R.mipmap.icon_arrow_down);

                }
                break;
            case R.id.ll_vehicle_saddle:   //价格-->车辆
                // The seat picker needs a positive passenger count, which is passed to it as
                // "pNumber". This check runs before the throttle, so a tap refused here does not
                // update the seat timestamp.
                if (orderDetail != null && (orderDetail.getPNumber() == null || orderDetail.getPNumber() <= 0)) {
                    ToastUtil.show("请先输入乘车人数");
                    return;
                }
                if (!isClickAllowed(5)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                Intent intent = new Intent(getContext(), SeatTypeActivity.class);
                if (orderDetail != null) {
                    intent.putExtra("newList", (Serializable) orderDetail.getNewList());

                }

                intent.putExtra("pNumber", orderDetail.getPNumber());
                startActivityForResult(intent, requestSeatType);
                break;
            case R.id.ll_round_trip_type:  //价格-->往返类型
                // Flips between states 1 and 2 and re-quotes at once.
                if (roundTripType == 1) {
                    setRoundTripType(0);
                } else {
                    setRoundTripType(1);
                }
                requestPrice(orderDetail);
                break;
            case R.id.ll_charter_use:
                if (!isClickAllowed(4)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                Intent charterUseIntent = new Intent(getContext(), CharterUseActivity.class);
                startActivityForResult(charterUseIntent, requestCharterUse);
                break;

            case R.id.tv_modify_stroke_start_address://修改行程-->出发地
                // Start and end addresses use separate throttle kinds, 0 and 1, and open the map
                // as types 1 and 2.
                if (!isClickAllowed(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                openMapForAddress(1);
                break;
            case R.id.tv_modify_stroke_end_address://修改行程-->目的地
                if (!isClickAllowed(1)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                openMapForAddress(2);
                break;
            case R.id.tv_start_time:  //修改行程-->出发时间
                if (!isClickAllowed(2)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                // A new picker view is built, bound to the text view, on each accepted tap. The
                // listener is attached before the picker is shown, so the selection reaches
                // onTimeSelected.
                com.bigkoo.pickerview.view.BasePickerView time = startTimePicker.show(getContext(), "出发时间", tvStartTime);
                startTimePicker.setOnTimeSelectedListener(this);
                time.show();
                break;
            case R.id.tv_end_time:   //修改行程-->结束时间
                if (!isClickAllowed(3)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                com.bigkoo.pickerview.view.BasePickerView time1 = endTimePicker.show(getContext(), "结束时间", tvEndTime);
                endTimePicker.setOnTimeSelectedListener(this);
                time1.show();
                break;
            case R.id.tv_add_way_to:
                // Adding is allowed while there are at most 4 rows, so 5 is the maximum. A new row
                // is refused while any existing row still shows the placeholder district. The
                // shown row gets the placeholder, and an empty StopPoint is appended at the same
                // index. No quote is requested until the new row's address is chosen.
                if (stopPoints != null && stopPoints.size() <= 4) {
                    OrderDetaiBean.stopPoint stopPoint = new OrderDetaiBean.stopPoint();
                    stopPoint.setDistrict("请选择停靠点");
                    StopPoint stopPoint1 = new StopPoint();
                    //先判断是否所有的停靠点都添加了上去
                    for (int i = 0; i < stopPoints.size(); i++) {
                        if (("" + stopPoints.get(i).getDistrict()).equals("请选择停靠点")) {
                            ToastUtil.show("请先添加停靠点信息");
                            return;
                        }
                    }
                    stopPoints.add(stopPoint);
                    stopPointList.add(stopPoint1);
                    stopPointAdapter.setStopPoints(stopPoints);//更新停靠点的值
                    stopPointAdapter.notifyDataSetChanged();//更新停靠点的值
                } else {
                    ToastUtil.show("最多添加5个停靠点");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the location request made in openMapForAddress. A denial for which the system no
        // longer shows a rationale, or an empty result array, sends the user to the app's settings
        // page with code 234. That code is checked again in onActivityResult.
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取地理位置权限成功");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
                    } else {
                        ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                        //跳转到应用详情设置页
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                        startActivityForResult(intent, 234);
                    }
                }
            } else {
                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? Uri.fromParts("package", requireActivity().getPackageName(), null) : null);
                startActivityForResult(intent, 234);
            }
        }
    }

    /************************************* 网络请求 *******************************************/

    //修改行程-价格变化
    public void requestPrice(OrderDetail orderDetail) {
        // Quotes the edited order only when validateOrder returns an empty message and the user is
        // logged in. Stop points are serialized into orderDetail first, and an empty seat type
        // ends the call silently with no toast. Every field is sent as a string, so a null value
        // is sent as "null". On a response the loading dialog closes; a successful body goes to
        // showPriceInfo, otherwise its message is toasted.
        try {
            if (orderDetail == null) {
                ToastUtil.show("数据有误");
                return;
            }
            String msgStr = validateOrder(orderDetail);
            if (msgStr.equals("") && UserManager.getInstance().isLoggedIn()) {
                orderDetail.setStopPointListString(JSON.toJSONString(stopPointList));
                if (orderDetail.getSeatType() == null || "".equals(orderDetail.getSeatType())) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                orderApi.getChangeOrderMoney("" + orderDetail.getPNumber(),//乘坐人数
                        "" + orderDetail.getGrade(),//档次
                        "" + orderDetail.getUseType(),//用途
                        "" + orderDetail.getGoBack(),//往返程
                        "" + orderDetail.getStartArea(),//出发地区域编码
                        "" + orderDetail.getStartStreet(),//出发地街道地址
                        "" + orderDetail.getStartLongitude(),//出发地经度
                        "" + orderDetail.getStartLatitude(),//出发地纬度
                        "" + orderDetail.getEndArea(),//目的地区域编码
                        "" + orderDetail.getEndStreet(),//目的地街道地址
                        "" + orderDetail.getEndLongitude(),//目的地经度
                        "" + orderDetail.getEndLatitude(),//目的地纬度
                        "" + orderDetail.getStartTimeStr(),//开始时间
                        "" + orderDetail.getEndTimeStr(),//结束时间
                        "" + orderDetail.getIncloudeEat(),//包吃
                        "" + orderDetail.getIncloudeLive(),//包住
                        "" + orderDetail.getIncloudeStop(),//包停车
                        "" + orderDetail.getStopPointListString(),//停靠点列表JSON格式
                        "" + orderDetail.getVehicleUse(),//包车用途
                        "" + orderDetail.getSeatType(),//座位车型
                        "" + orderDetail.getId(),
                        "" + orderDetail.getHowLong()//里程公里
                ).enqueue(new Callback<ChangeTripPriceBean>() {
                    @Override
                    public void onFailure(Call<ChangeTripPriceBean> call, Throwable t) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("网络错误");
                    }

                    @Override
                    public void onResponse(Call<ChangeTripPriceBean> call, Response<ChangeTripPriceBean> response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (response.body() != null) {
                            ChangeTripPriceBean priceBean = response.body();
                            if (priceBean.isSuccess()) {
                                showPriceInfo(priceBean);
                            } else {
                                ToastUtil.show(priceBean.getMsg());
                            }

                        } else {
                            ToastUtil.show("网络错误");
                        }
                    }
                });

            } else {
                // Shows the validation message when the request is not sent.
                ToastUtil.show(validateOrder(orderDetail));
            }
        } catch (Exception e) {
            // Exceptions while building or sending the request only close the loading dialog.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Last successful quote, stored by showPriceInfo.
     */
    private ChangeTripPriceBean priceBean;

    /**
     * Renders a successful quote. Each amount is shown with "元" when the server value is non-null,
     * otherwise as "--"; the change fee is shown without the unit. The new budget price is also
     * stored in orderDetail as a BigDecimal. Example: a budget of 1200.5 shows "1200.5元".
     */
    @SuppressLint("SetTextI18n")
    private void showPriceInfo(ChangeTripPriceBean priceBean) {
        this.priceBean = priceBean;
        //价格显示
        String budgetPrice = priceBean.getResult().getBudgetPrice() + ""; //新金额
        String oldBudgetPrice = "" + priceBean.getResult().getOldBudgetPrice(); //旧收费
        String changeFee = priceBean.getResult().getTotalPrice() + ""; // 变更费用
        if (priceBean.getResult().getBudgetPrice() != null && !budgetPrice.equals("")) {
            orderDetail.setBudgetPrice(new BigDecimal(budgetPrice));
        }
        // The refund goes through Double.valueOf and decimalFormat here and again below.
        // Formatting twice gives the same text, e.g. 35.50 becomes "35.5" both times.
        refundMoney = decimalFormat.format(Double.valueOf(priceBean.getResult().getBackMoney()));

        if (priceBean.getResult().getBudgetPrice() != null && !budgetPrice.equals("")) {

            tvNewTripMoney.setText(budgetPrice + "元");
        } else {
            tvNewTripMoney.setText("--");
        }
        if (priceBean.getResult().getOldBudgetPrice() != null && !oldBudgetPrice.equals("")) {
            tvOriginalTripMoney.setText(oldBudgetPrice + "元");
        } else {
            tvOriginalTripMoney.setText("--");
        }
        if (priceBean.getResult().getRemark() != null && !priceBean.getResult().getRemark().equals("")) {
            tvChangeDes.setText("" + priceBean.getResult().getRemark());
        } else {
            tvChangeDes.setText("--");
        }
        if (priceBean.getResult().getTotalPrice() != null && !changeFee.equals("")) {
            tvChangeTripMoney.setText(changeFee);
        } else {
            tvChangeTripMoney.setText("--");
        }
        refundMoney = decimalFormat.format(Double.valueOf(refundMoney));
        // A refund of 35.5 shows the row with the server value plus "元". A refund of 0 formats to
        // "0" and hides the row.
        if (refundMoney != null && !"".equals(refundMoney)) {

            // The refund row shows only above 0; otherwise it becomes INVISIBLE and keeps its space.
            if (Double.parseDouble(refundMoney) > 0) {
                llChangeCefundMoney.setVisibility(View.VISIBLE);
                tvServiceChargeMoney.setText(priceBean.getResult().getBackMoney() + "元");
            } else {
                llChangeCefundMoney.setVisibility(View.INVISIBLE);
            }
        }
    }

    //修改订单
    private void submitChange() {
        // Sends the same fields in the same order as the quote request, after refreshing the
        // stop-point list and its JSON in orderDetail. The response is read as a map with
        // "success", "msg", "before" (holding "orderId" and "id") and "needPayMoney". A network
        // failure only closes the loading dialog.
        String stopPointJson = JSON.toJSONString(stopPointList);
        orderDetail.setListStopPoint(stopPointList);
        orderDetail.setStopPointListString(stopPointJson);
        orderApi.changeCustomOrder("" + orderDetail.getPNumber(), "" + orderDetail.getGrade(), "" + orderDetail.getUseType(), "" + orderDetail.getGoBack(), "" + orderDetail.getStartArea(), "" + orderDetail.getStartStreet(), "" + orderDetail.getStartLongitude(), "" + orderDetail.getStartLatitude(), "" + orderDetail.getEndArea(), "" + orderDetail.getEndStreet(), "" + orderDetail.getEndLongitude(), "" + orderDetail.getEndLatitude(), "" + orderDetail.getStartTimeStr(), "" + orderDetail.getEndTimeStr(), "" + orderDetail.getIncloudeEat(), "" + orderDetail.getIncloudeLive(), "" + orderDetail.getIncloudeStop(), "" + orderDetail.getStopPointListString(), "" + orderDetail.getVehicleUse(), "" + orderDetail.getSeatType(), "" + orderDetail.getId(), "" + orderDetail.getHowLong()).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    ToastUtil.show("网络错误");
                    return;
                }
                // The message is built by concatenation, so a missing "msg" shows as the text
                // "null".
                String msg = "" + response.body().get("msg");
                Boolean success = (Boolean) response.body().get("success");
                Map<String, Object> stringObjectMap = (Map<String, Object>) response.body().get("before");
                if (success != null && success) {
                    if (stringObjectMap != null) {
                        Bundle bundle = new Bundle();
                        // The amount is formatted before the sign check: "50.00" becomes "50" and
                        // leads to the payment bundle, while "0.0" becomes "0" and only finishes
                        // the activity. The bundle carries the server's raw amount text, not the
                        // formatted one.
                        String needPayMoney = decimalFormat.format(Double.valueOf("" + response.body().get("needPayMoney")));
                        if (needPayMoney != null && !needPayMoney.equals("")) {
                            if (Double.parseDouble(needPayMoney) > 0) {
                                bundle.putString("needPayMoney", response.body().get("needPayMoney") + "");
                                bundle.putString("orderId", stringObjectMap.get("orderId") + "");
                                // The id is formatted without a fraction before being parsed as an
                                // int, so a map value of 123.0 becomes "123" and then 123.
                                // DecimalFormat.format(Object) requires a Number here.
                                bundle.putInt("id", Integer.parseInt(decimalFormat.format(stringObjectMap.get("id"))));
                                ActivityNavigator.startWithExtras(getContext(), ChangeTripConfirmPayActivity.class, bundle);
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    requireActivity().finish();
                                }
                            }

                        }

                        // This line also runs after the branch above, so the host activity
                        // finishes whether or not the payment bundle was handed to
                        // ActivityNavigator.startWithExtras.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            requireActivity().finish();
                        }

                    }
                } else {
                    // A false or missing success flag shows the server message.
                    ToastUtil.show(msg);
                }
            }
        });
    }

    //校验订单信息
    public String validateOrderToast(OrderDetail orderDetail) {
        // Final check before submitting. It toasts each failure itself and returns the message, or
        // "" when the order is complete. Unlike validateOrder, it also rejects unchosen stop
        // points for charterType 0, checks seat type before driver fees, and skips the comparison
        // with the current time. For a missing grade, the toast and the returned text differ.
        if (charterType == 0 && stopPoints != null && stopPoints.size() > 0) {
            for (int i = 0; i < stopPoints.size(); i++) {
                // The placeholder text set by the add-stop button marks a row without an address.
                if (stopPoints.get(i).getDistrict().equals("请选择停靠点")) {
                    ToastUtil.show("亲，请填写停靠点");
                    return "请填写停靠点";
                }
            }
        }
        if (orderDetail.getPNumber() == null) {
            ToastUtil.show("亲，请填写用车人数");
            return "请填写用车人数";
        } else if (orderDetail.getPNumber() <= 0) {
            ToastUtil.show("亲，用车人数应该大于0");
            return "用车人数大于0";
        } else if (orderDetail.getGrade() == null || orderDetail.getGrade().equals("")) {
            ToastUtil.show("亲，网络错误");
            return "请选择档次";
        } else if (orderDetail.getVehicleUse() == null) {
            ToastUtil.show("亲，请选择包车用途");
            return "请选择包车用途";
        } else if (charterType == 0 && orderDetail.getGoBack() == null) {
            ToastUtil.show("亲，请选择往返类型");
            return "请选择往返类型";
        } else if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")) {
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")) {
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")) {
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")) {
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")) {
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
            ToastUtil.show("亲，请选择出发时间");
            return "请选择出发时间";
        } else if (tvEndTime.getVisibility() == View.VISIBLE && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
            ToastUtil.show("亲，请选择结束时间");
            return "请选择结束时间";
        } else if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            ToastUtil.show("亲，请选择车座车型");
            return "请选择车座车型";
        } else if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeEat() == null) {
            ToastUtil.show("亲，请选择司机费用");
            return "请选择司机费用";
        } else if (orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeLive() == null) {
            ToastUtil.show("亲，请选择司机费用");
            return "请选择司机费用";
        } else if (orderDetail.getIncloudeStop() == null || orderDetail.getIncloudeStop() == null) {
            ToastUtil.show("亲，请选择司机费用");
            return "请选择司机费用";
        } else if (orderDetail.getStartTimeStr() != null && !"".equals(orderDetail.getStartTimeStr())) {
            try {
                if (orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())) {
                    if (DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                        ToastUtil.show("出发日期必须小于结束用车日期");
                        return "出发日期必须小于结束用车日期";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    //校验订单信息
    public String validateOrder(OrderDetail orderDetail) {
        // Check run before every quote. It returns the first failing rule's message, or "", and
        // shows nothing for the field rules. The end time is required only while its field is
        // visible, and charterType 2 hides that field.
        if (orderDetail.getPNumber() == null) {
            return "请填写用车人数";
        } else if (orderDetail.getPNumber() <= 0) {
            return "用车人数大于0";
        } else if (orderDetail.getGrade() == null || orderDetail.getGrade().equals("")) {
            return "请选择档次";
        } else if (orderDetail.getVehicleUse() == null) {
            return "请选择包车用途";
        } else if (charterType == 0 && orderDetail.getGoBack() == null) {
            return "请选择往返类型";
        } else if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")) {
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")) {
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {
            return "无效的出发地地址，请重新选择";
        } else if (orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")) {
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")) {
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")) {
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {
            return "无效的目的地地址，请重新选择";
        } else if (orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
            return "请选择出发时间";
        } else if (tvEndTime.getVisibility() == View.VISIBLE && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
            return "请选择结束时间";
        } else if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeEat() == null) {
            return "请选择是否包吃";
        } else if (orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeLive() == null) {
            return "请选择是否包住";
        } else if (orderDetail.getIncloudeStop() == null || orderDetail.getIncloudeStop() == null) {
            return "请选择是否包停车";
        } else if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            return "请选择车座车型";
        } else if (orderDetail.getStartTimeStr() != null && !"".equals(orderDetail.getStartTimeStr())) {
            // Reached whenever the start time is set. A start in the future passes here without
            // being compared to the end. A start not later than now fails; if the end is also not
            // after the start, the end message wins and is toasted as well. A start time that
            // fails to parse leaves the message empty, so the order passes.
            String msg = "";
            try {
                if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                    msg = "出发日期必须大于当前时间";
                    if (orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())
                            && DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                        ToastUtil.show("出发日期必须小于结束用车日期");
                        msg = "出发日期必须小于结束用车日期";
                    } else {
                        msg = "出发日期必须大于当前时间";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return msg;
        }
        return "";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Collapses the detail panel whenever the visibility hint changes. While the view is
        // bound, it also registers a people-count watcher with the same rules and 3000 ms delayed
        // quote as the one in initData.
        super.setUserVisibleHint(isVisibleToUser);
        if (rlDetailView != null) {
            rlDetailView.setVisibility(View.GONE);
        }

        if (tvPeopleNum != null) {
            tvPeopleNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!tvPeopleNum.equals("") && tvPeopleNum.getText() != null && !"".equals(tvPeopleNum.getText().toString())) {
                        long people = Long.parseLong("" + tvPeopleNum.getText());
                        if (people <= 0) {
                            ToastUtil.show("人数必须大于0");
                        } else if (people > 10000) {
                            ToastUtil.show("人数必须小于10000");
                        } else {
                            if (orderDetail != null) {
                                orderDetail.setPNumber(people);
                                if (orderDetail.getPNumber() != null) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestPrice(orderDetail);
                                        }
                                    }, 3000);


                                }
                            }
                        }
                    } else {
                        if (orderDetail != null) {
                            orderDetail.setPNumber(null);
                        }
                    }
                }
            });
        }

    }

    //防止按钮重复点击：0出发地，1目的地，2出发时间，3结束时间，4包车用途，5车辆，6司机费用
    public boolean isClickAllowed(int clickWay) {
        // Throttle per click kind; kinds 0 to 6 are listed above, and 7 and 8 have their own
        // timestamps. A tap passes when at least clickIntervalMs has elapsed since the last call
        // of the same kind. The time is recorded even when refused, so steady rapid tapping stays
        // blocked. Example with 1000 ms: taps at 0, 800 and 1500 ms give pass, refuse (800 <
        // 1000), refuse (700 < 1000). Any other kind returns false.
        if (clickWay == 0) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastStartAddressClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastStartAddressClick));
                isSuccess = true;
            }


            lastStartAddressClick = currentClickTime;
            return isSuccess;
        } else if (clickWay == 1) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastEndAddressClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastEndAddressClick));
                isSuccess = true;
            }


            lastEndAddressClick = currentClickTime;
            return isSuccess;

        } else if (clickWay == 2) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastStartTimeClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastStartTimeClick));
                isSuccess = true;
            }


            lastStartTimeClick = currentClickTime;
            return isSuccess;
        } else if (clickWay == 3) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastEndTimeClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastEndTimeClick));
                isSuccess = true;
            }


            lastEndTimeClick = currentClickTime;
            return isSuccess;
        } else if (clickWay == 4) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastCharterUseClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastCharterUseClick));
                isSuccess = true;
            }


            lastCharterUseClick = currentClickTime;
            return isSuccess;

        } else if (clickWay == 5) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastSeatClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastSeatClick));
                isSuccess = true;
            }


            lastSeatClick = currentClickTime;
            return isSuccess;
        } else if (clickWay == 6) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastDriverFeesClick < clickIntervalMs) {
                isSuccess = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastDriverFeesClick));
                isSuccess = true;
            }


            lastDriverFeesClick = currentClickTime;
            return isSuccess;
        } else if (clickWay == 7) {
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastClick7 < clickIntervalMs) {
                isSuccess = false;
            } else {
                isSuccess = true;
            }


            lastClick7 = currentClickTime;
            return isSuccess;
        } else if (clickWay == 8) {
            // Raises the shared interval before comparing, so kind 8 uses 3000 ms, and so does
            // every later call of any kind.
            clickIntervalMs = 3000;
            long currentClickTime = System.currentTimeMillis();
            boolean isSuccess;

            if (currentClickTime - lastClick8 < clickIntervalMs) {
                isSuccess = false;
            } else {
                isSuccess = true;
            }


            lastClick8 = currentClickTime;
            return isSuccess;

        }

        return false;

    }


}
