/*
 * Builds a custom charter-bus order on one screen and keeps a server price estimate up to date
 * while the user fills it in. A single mutable OrderDetail model is the shared state: text
 * watchers, picker callbacks, results from the map, charter-use, seat-type and driver-fee screens,
 * and the toggles in onClick all write into it. Each of those writes then calls
 * requestBudgetPrice. That method checks the model with checkOrderDetail and, only when the order
 * is complete and the user is logged in, asks the server for a price. The reply also sets the
 * canGoBack flag that the confirm button relies on. Confirm runs validateOrderBeforeSubmit, checks
 * canGoBack, then submitOrder saves the order, sends any leave message and opens the payment
 * screen. When the arguments name an existing order, a presenter loads it and applyOrderDetail
 * copies it into the model and the two parallel stop-point lists.
 */
package lanroro.renrenbus.user.com.activity.custom.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.car.CharterUseActivity;
import lanroro.renrenbus.user.com.activity.main.car.OtherTypeActivity;
import lanroro.renrenbus.user.com.activity.main.car.SeatTypeActivity;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.pay.OrderPayActivity;
import lanroro.renrenbus.user.com.adapter.RoadAddressAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.enums.OrderGoBackEnum;
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CustomListView;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.picker.DateTimePicker;
import lanroro.renrenbus.user.com.util.DateUtil;

/**
 * Implements the picker's time callback (onTimeSelected) and the presenter view callbacks
 * (showCoupons, showError8, showOrderDetail), so the fragment is both the time-picker listener and
 * the target of OrderPresenter3 results.
 */
public class CustomCarFragment extends MvpFragment implements DateTimePicker.OnTimeSelectedListener, CouponView {

    /**
     * These constants do two jobs: onClick uses them as click-throttle slots for isClickAllowed
     * and as activity request codes. For example, valueFour is both slot 4 and request code 4 for
     * the charter-use screen, valueFour + 2 = 6 is the seat-type request code, and valueSeven = 7
     * is the driver-fee request code that onActivityResult matches.
     */
    public final int valueOne = 1;
    public final int valueTwo = 2;
    public final int valueThree = 3;
    public final int valueFour = 4;
    public final int valueSix = 6;
    public final int valueSeven = 7;
    /**
     * The ButterKnife-bound views are usable only after binding, which is why initData and
     * initView can touch them but the constructor cannot.
     */
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.im_flag)
    ImageView imFlag;
    @BindView(R.id.im_one_way_trip_check)
    ImageView imOneWayTripCheck;
    @BindView(R.id.im_return_check)
    ImageView imReturnCheck;
    @BindView(R.id.ll_address_trip)
    LinearLayout llAddressTrip;
    @BindView(R.id.lv_road_add_list_view)
    CustomListView lvRoadAddListView;
    @BindView(R.id.tv_add_way_to)
    TextView tvAddWayTo;
    @BindView(R.id.tv_address_trip)
    TextView tvAddressTrip;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_driver_fees)
    TextView tvDriverFees;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_order_end_address)
    TextView tvOrderEndAddress;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_start_address)
    TextView tvOrderStartAddress;
    /**
     * Passenger-count input; its watcher in addTextWatchers parses the text and stores it as the
     * order's pNumber.
     */
    @BindView(R.id.tv_people_num)
    EditText tvPeopleNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_vehicle_saddle)
    TextView tvVehicleSaddle;
    /**
     * Retrofit service built in initData; the leave-message, save-order and price-estimate calls
     * all go through it.
     */
    OrderApi2 orderApi;
    /**
     * The one order model the whole screen edits. initView creates it before the watchers are
     * attached, the budget response adds prices to it, and submitOrder sends its fields to the
     * server.
     */
    private OrderDetail orderDetail;
    /**
     * Row shared by both stop lists. onAddressClick records it before opening the map with request
     * code 3, and the code-3 branch of onActivityResult replaces the entry at this same index.
     */
    private int selectedStopIndex;
    private RoadAddressAdapter stopPointAdapter;
    /**
     * Holds the StopPoint most recently built from a map result in onActivityResult; it is
     * inserted into stopPoints at selectedStopIndex.
     */
    private StopPoint newStopPoint;
    private LoadingDialog2 progressDialog;
    /**
     * Plain pattern with no grouping, used to turn numbers from the server's generic map into
     * integer text. For example, 1234.0 formats as "1234", which new Long or new Integer can then
     * parse, while 1234.5 would keep its fraction.
     */
    private DecimalFormat numberFormat;
    /**
     * Created only in initView when an existing order is being loaded; showError8 posts message 1
     * to it, so it stays null and errors are ignored when no load was started.
     */
    private Handler messageHandler;
    /**
     * One picker per field, so the start and end choices keep separate picker state; both report
     * back through onTimeSelected.
     */
    DateTimePicker startTimePicker = new DateTimePicker();
    DateTimePicker endTimePicker = new DateTimePicker();
    /**
     * Boxed flags that the constructor sets to false, so the !checkedRead toggle in onClick and
     * the !canGoBack test on confirm never unbox null.
     */
    private Boolean checkedRead;
    /**
     * Written only by the price-estimate response: false when the server reports notCanBack, true
     * otherwise. Because it starts false, confirm refuses to submit until at least one estimate
     * has succeeded with notCanBack false.
     */
    private Boolean canGoBack;
    /**
     * Server text explaining why the trip cannot be booked as chosen; confirm shows it when
     * canGoBack is false, and a successful estimate clears it to "".
     */
    private String cannotBackMessage;
    private OrderPresenter3 orderDetailPresenter;
    /**
     * Reused scratch text: fillOrderViews builds the driver-fee label in it, and the seat-type
     * branch of onActivityResult also stores the returned seat string in it before copying that
     * into the model.
     */
    private String driverFeesText = "";

    /**
     * Mirrors the goBack value last chosen by setGoBackType: 2 for the first toggle and 1 for the
     * second.
     */
    private int goBackType = 0;

    /**
     * Parallel lists: entry i of the maps (shown by the adapter, keyed by stopPointStreet and the
     * like) and entry i of the StopPoint list (sent as JSON) describe the same stop. Every add,
     * remove or replace in this class touches both at the same index to keep them aligned.
     */
    private List<Map<String, Object>> stopPointMaps = new ArrayList<>();
    private List<StopPoint> stopPoints = new ArrayList<>();

    /**
     * One timestamp per throttle slot 0 to 8 used by isClickAllowed; a starting value of 0 makes
     * the first click on each slot always pass.
     */
    private long lastClickTime0 = 0;
    private long lastClickTime1 = 0;
    private long lastClickTime2 = 0;
    private long lastClickTime3 = 0;
    private long lastClickTime4 = 0;
    private long lastClickTime5 = 0;
    private long lastClickTime6 = 0;
    private long lastClickTime7 = 0;
    private long lastClickTime8 = 0;
    /**
     * Minimum gap between accepted clicks on a slot; it starts at 1000 ms, but slot 8 in
     * isClickAllowed overwrites it.
     */
    private int clickIntervalMs = 1000;

    /**
     * The chained assignment sets both flags to false.
     */
    public CustomCarFragment() {
        canGoBack = checkedRead = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_car;
    }

    @Override
    protected void initData() {
        // One dialog shared by every request in the class; each network path shows or dismisses
        // it, and touching outside does not dismiss it, so the user waits for the reply.
        progressDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        // Built only once, so calling initData again reuses the same formatter.
        if (numberFormat == null) {
            numberFormat = new DecimalFormat("###################.###########");
        }
        orderApi = ApiClient.getRetrofit().create(OrderApi2.class);
        // Empties both parallel lists together, so they start index-aligned and the adapter built
        // next has no rows.
        if (stopPointMaps != null) {
            stopPointMaps.clear();
        }
        if (stopPoints != null) {
            stopPoints.clear();
        }
        // The adapter reads stopPointMaps directly; its delete and address callbacks below edit
        // both lists and then push the maps back into it.
        stopPointAdapter = new RoadAddressAdapter(getContext(), stopPointMaps, new RoadAddressAdapter.RoadAddressListener() {
            @Override
            public void onDeleteClick(View view, int pos) {
                // The size cap of 5 matches the add-stop button, which adds only while there are 4
                // or fewer rows.
                if (stopPointMaps != null && stopPointMaps.size() <= 5) {
                    // Bounds check, so a stale position from a recycled row cannot throw on
                    // remove.
                    if (pos <= stopPointMaps.size() - 1 && pos >= 0) {
                        stopPointMaps.remove(pos);
                        // Removing from the StopPoint list at the same index keeps it aligned with
                        // the maps; removing only one of them would shift every later stop.
                        stopPoints.remove(pos);
                        stopPointAdapter.setAddresses(stopPointMaps);
                        stopPointAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAddressClick(View view, int position) {
                if (stopPointMaps != null && stopPointMaps.size() <= 5) {
                    if (position <= stopPointMaps.size() - 1 && position >= 0) {
                        // The index must be stored before openMapForStop(0), which reads it to
                        // seed the map, and onActivityResult later reads it to replace that stop.
                        selectedStopIndex = position;
                        openMapForStop(0);
                    }
                }
            }
        });
        // The list is attached here, so initData must run before any stop can be added or loaded
        // into it.
        lvRoadAddListView.setAdapter(stopPointAdapter);
    }

    /**
     * Adds one watcher to each of five fields. Each watcher copies its field into orderDetail
     * where needed and then calls requestBudgetPrice, so every edit or programmatic setText
     * re-checks the order and may re-price it. It needs orderDetail to exist already, which
     * initView ensures by creating the model first.
     */
    private void addTextWatchers() {
        tvPeopleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor back at the end of the text, so setText from fillOrderViews does
                // not leave it at the start.
                if (!s.toString().equals("")) {
                    tvPeopleNum.setSelection(s.length());
                }
                // An empty field clears the model's count, so checkOrderDetail then fails on its
                // first check and no price request is sent.
                if (tvPeopleNum.equals("") || tvPeopleNum.getText() == null || "".equals(tvPeopleNum.getText().toString())) {
                    if (orderDetail != null) {
                        orderDetail.setPNumber(null);
                    }
                } else {
                    // Prefixing with "" turns the Editable into a String before parsing; for
                    // example, typing "12" stores 12.
                    long pNumber = Long.parseLong("" + tvPeopleNum.getText());
                    // Out-of-range counts return before storing or re-pricing, so the model keeps
                    // its previous count. For example, typing 20000 after 20 leaves pNumber at 20.
                    if (pNumber <= 0) {
                        ToastUtil.show("人数必须大于0");
                        return;
                    }
                    if (pNumber > 10000) {
                        ToastUtil.show("人数必须小于10000");
                        return;
                    }
                    if (orderDetail != null) {
                        orderDetail.setPNumber(pNumber);
                    }
                }
                // Runs for both the cleared and the stored case, so the estimate follows every
                // accepted count.
                requestBudgetPrice(orderDetail);
            }
        });

        tvOrderStartAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The address text alone does not change the model; onActivityResult writes the
                // area, street and coordinates, and this watcher only asks for a new estimate.
                requestBudgetPrice(orderDetail);
            }
        });

        tvOrderEndAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                requestBudgetPrice(orderDetail);
            }
        });

        tvStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the displayed start time into the model on every change, including times
                // that onTimeSelected sets.
                orderDetail.setStartTimeStr(tvStartTime.getText().toString().trim());
                requestBudgetPrice(orderDetail);
            }
        });

        tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The placeholder text that onTimeSelected puts back after a rejected end time
                // becomes an empty end time in the model. submitOrder and requestBudgetPrice then
                // treat it as "no end time" when they choose goBack for types 1 and 2.
                if ((tvEndTime.getText().toString().trim()).equals("请选择结束时间")) {
                    orderDetail.setEndTimeStr("");
                } else {
                    orderDetail.setEndTimeStr(tvEndTime.getText().toString().trim());
                }
                requestBudgetPrice(orderDetail);
            }
        });
    }

    /**
     * 订单数据设置到控件
     */
    private void fillOrderViews() {
        if (orderDetail != null) {
            // Comparing with BigDecimal skips zero and negative counts, so the field stays empty
            // rather than showing "0".
            if (tvPeopleNum != null &&
                    orderDetail.getPNumber() != null &&
                    new BigDecimal(orderDetail.getPNumber()).compareTo(new BigDecimal(0)) > 0
            ) {
                tvPeopleNum.setText(orderDetail.getPNumber() + "");
            }
            if (tvOrderStartAddress != null &&
                    orderDetail.getStartStreet() != null &&
                    !"".equals(orderDetail.getStartStreet())
            ) {
                tvOrderStartAddress.setText(orderDetail.getStartStreet());
            }
            if (tvOrderEndAddress != null &&
                    orderDetail.getEndStreet() != null &&
                    !"".equals(orderDetail.getEndStreet())
            ) {
                tvOrderEndAddress.setText(orderDetail.getEndStreet());
            }
            if (tvStartTime != null &&
                    orderDetail.getStartTimeStr() != null &&
                    !"".equals(orderDetail.getStartTimeStr())
            ) {
                tvStartTime.setText(orderDetail.getStartTimeStr());
            }
            // The end time is filled only while its field is visible, the same visibility that
            // decides whether the end time is required in validation.
            if (tvEndTime != null &&
                    tvEndTime.getVisibility() == View.VISIBLE &&
                    orderDetail.getEndTimeStr() != null &&
                    !"".equals(orderDetail.getEndTimeStr())
            ) {
                tvEndTime.setText(orderDetail.getEndTimeStr());
            }

            // Codes outside the seven listed leave the charter-use text as it was.
            if (tvCharterUse != null &&
                    orderDetail.getVehicleUse() != null &&
                    new BigDecimal(orderDetail.getVehicleUse()).compareTo(new BigDecimal(0)) > 0
            ) {
                //包车用途：旅游100，会务200，婚庆300，扫墓400，白事500，校务600，其他700
                if (orderDetail.getVehicleUse() == 100) {
                    tvCharterUse.setText("旅游");
                } else if (orderDetail.getVehicleUse() == 200) {
                    tvCharterUse.setText("会务");
                } else if (orderDetail.getVehicleUse() == 300) {
                    tvCharterUse.setText("婚庆");
                } else if (orderDetail.getVehicleUse() == 400) {
                    tvCharterUse.setText("扫墓");
                } else if (orderDetail.getVehicleUse() == 500) {
                    tvCharterUse.setText("白事");
                } else if (orderDetail.getVehicleUse() == 600) {
                    tvCharterUse.setText("校务");
                } else if (orderDetail.getVehicleUse() == 700) {
                    tvCharterUse.setText("其他");
                }
            }

            //包括伙食和住宿费用
            if (orderDetail.isClick() && tvDriverFees != null) {
                driverFeesText = "";
                if (orderDetail.getIncloudeEat() != null && orderDetail.getIncloudeEat() == 2) {
                    driverFeesText += "不包吃" + ",";
                } else if (orderDetail.getIncloudeEat() != null && orderDetail.getIncloudeEat() == 1) {
                    driverFeesText += "包吃" + ",";
                }

                if (orderDetail.getIncloudeLive() != null && orderDetail.getIncloudeLive() == 2) {
                    driverFeesText += "不包住" + ",";
                } else if (orderDetail.getIncloudeLive() != null && orderDetail.getIncloudeLive() == 1) {
                    driverFeesText += "包住" + ",";
                }

                if (orderDetail.getIncloudeStop() != null && orderDetail.getIncloudeStop() == 2) {
                    driverFeesText += "不包停车费";
                } else if (orderDetail.getIncloudeStop() != null && orderDetail.getIncloudeStop() == 1) {
                    driverFeesText += "包停车费";
                }
                //设置司机费用
                tvDriverFees.setText("");
                tvDriverFees.setText(driverFeesText);
            }

            //是否勾选订单说明
            if (orderDetail.getCheckRead() != null) {
                if (orderDetail.getCheckRead()) {
                    imCheck.setImageResource(R.mipmap.icon_order_check);
                } else {
                    imCheck.setImageResource(R.mipmap.icon_order_uncheck);
                }
            }


        }
    }

    /**
     * 重新加载订单 - 数据设置到控件
     */
    @SuppressLint("SetTextI18n")
    private void applyOrderDetail(OrderDetailBean task) {

        orderDetail.setStartArea(task.getResult().getStartAreaCode() + "");
        orderDetail.setStartCity(task.getResult().getStartCity() + "");
        orderDetail.setStartStreet(task.getResult().getStartStreet() + "");
        // The stored district is the province text followed by the street text, with no separator.
        orderDetail.setStart_district(task.getResult().getStartProvince()+task.getResult().getStartStreet());
        orderDetail.setStartLatitude(task.getResult().getStartLat() + "");
        orderDetail.setStartLongitude(task.getResult().getStartLong() + "");
        orderDetail.setStartLatitudeDouble(Double.parseDouble(task.getResult().getStartLat()));
        orderDetail.setStartLongitudeDouble(Double.parseDouble(task.getResult().getStartLong()));

        orderDetail.setEndArea(task.getResult().getEndAreaCode() + "");
        orderDetail.setEndCity(task.getResult().getEndCity() + "");
        orderDetail.setEndStreet(task.getResult().getEndStreet() + "");
        orderDetail.setEnd_district(task.getResult().getEndProvince()+task.getResult().getEndStreet());
        orderDetail.setEndLatitude(task.getResult().getEndLat() + "");
        orderDetail.setEndLongitude(task.getResult().getEndLong() + "");
        orderDetail.setEndLatitudeDouble(Double.parseDouble(task.getResult().getEndLat()));
        orderDetail.setEndLongitudeDouble(Double.parseDouble(task.getResult().getEndLong()));

        orderDetail.setHowLong(task.getResult().getHowLong());

        // These setText calls fire the address watchers, so a price request may start before the
        // stop points below are added.
        tvOrderStartAddress.setText(task.getResult().getStartStreet() + "");
        tvOrderEndAddress.setText(task.getResult().getEndStreet() + "");
        tvAddressTrip.setVisibility(View.VISIBLE);

        // Distance shown with a kilometre suffix; for example, howLong 35 shows "35公里".
        tvAddressTrip.setText(task.getResult().getHowLong() + "公里");


        // For each stop the server returned, one StopPoint and one display map are appended at the
        // same position, which keeps the two lists aligned.
        if (task.getStopPoint() != null && task.getStopPoint().size() > 0) {
            for (int i = 0; i < task.getStopPoint().size(); i++) {
                StopPoint stopPoint = new StopPoint();
                OrderDetailBean.stopPoint stopPointOne = task.getStopPoint().get(i);

                stopPoint.setAdCode(stopPointOne.getAdCode() + "");
                // The detail line joins province, city, area name and district with no separators;
                // the same text goes into the map's stopPointDetailString below.
                stopPoint.setAddressDetail(stopPointOne.getProvinceName() + stopPointOne.getCityName() + stopPointOne.getAdName() + stopPointOne.getDistrict());
                stopPoint.setDistrict(stopPointOne.getDistrict() + "");
                stopPoint.setCityCode(stopPointOne.getCityCode() + "");
                stopPoint.setLatitude(Double.parseDouble(stopPointOne.getLatitude()));
                stopPoint.setLongitude(Double.parseDouble(stopPointOne.getLongitude()));
                stopPoint.setProvinceCode(stopPointOne.getProvinceCode() + "");

                Log.e("setAddressDetail", stopPoint.getAddressDetail());
                stopPoints.add(stopPoint);


                // The map keys are the ones the adapter, openMapForStop and the placeholder checks
                // read. stopPointStreet holds the district, which the map screen later receives as
                // its cityName hint.
                Map<String, Object> stopPointMap = new HashMap<>();
                stopPointMap.put("stopPointArea", stopPointOne.getAdCode() + "");
                stopPointMap.put("stopPointLongitude", Double.parseDouble(stopPointOne.getLongitude()));
                stopPointMap.put("stopPointLatitude", Double.parseDouble(stopPointOne.getLatitude()));
                stopPointMap.put("stopPointStreet", stopPointOne.getDistrict() + "");
                stopPointMap.put("stopPointDetailString", stopPointOne.getProvinceName() + stopPointOne.getCityName() + stopPointOne.getAdName() + stopPointOne.getDistrict());
                stopPointMaps.add(stopPointMap);
            }
        }

        // The adapter is refreshed once after all stops are added rather than once per stop.
        stopPointAdapter.setAddresses(stopPointMaps);
        stopPointAdapter.notifyDataSetChanged();


    }

    /**
     * 加载章程与公约 - 单独页面
     */
    private void showGuideline(String mainTitle, String titleType) {
        if (progressDialog != null) {
            progressDialog.show();
        }

        final UserApi2 articleApi = ApiClient.getRetrofit().create(UserApi2.class);
        articleApi.getArticleManagement(titleType).enqueue(new Callback<ArtManagerBean>() {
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
                ArtManagerBean data = response.body();
                if (data != null) {
                    // A null or false success flag counts as failure and shows the server's
                    // message instead of opening the page.
                    if (data.getSuccess() != null && data.getSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mainTitle);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(getContext(), WebViewActivity.class, bundle);
                    } else {
                        ToastUtil.show(data.getMsg());
                    }
                }
            }
        });
    }

    /*--------------------------------------- 公共方法 -------------------------------------------*/

    /**
     * 申请地理位置权限，已有权限时打开地图选点
     */
    public void openMapForStop(int type) {
        // Below KITKAT the method does nothing, neither asking for permission nor opening the map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        (Activity) getContext(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        123
                );
            } else {
                if (type == 0) { //停靠地址
                    Bundle bundle = new Bundle();
                    // The stop's current street text and coordinates seed the map screen; the
                    // street text is the placeholder for a newly added stop.
                    bundle.putString("cityName", stopPointMaps.get(selectedStopIndex).get("stopPointStreet") + "");
                    if (stopPoints != null) {
                        bundle.putDouble("latitude", stopPoints.get(selectedStopIndex).getLatitude());
                        bundle.putDouble("longitude", stopPoints.get(selectedStopIndex).getLongitude());
                    }
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 3);
                } else if (type == 1) { //出发地址
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvOrderStartAddress.getText().toString().trim());
                    // The start's saved coordinates seed the map, so reopening it centres on the
                    // previous choice.
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 1);
                } else if (type == 2) { //目的地址
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvOrderEndAddress.getText().toString().trim());
                    bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 2);
                }
            }
        }
    }

    /**
     * 点击限制
     */
    public boolean isClickAllowed(int clickPosition) {
        if (clickPosition == 0) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime0) >= clickIntervalMs) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
                lastClickTime0 = currentClickTime;
                return true;
            }
            lastClickTime0 = currentClickTime;
            return false;
        } else if (clickPosition == 1) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime1) >= clickIntervalMs) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
                lastClickTime1 = currentClickTime;
                return true;
            }
            lastClickTime1 = currentClickTime;
            return false;
        } else if (clickPosition == 2) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime2) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
                lastClickTime2 = currentClickTime;
                return true;
            }
            lastClickTime2 = currentClickTime;
            return false;
        } else if (clickPosition == 3) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime3) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime3));
                lastClickTime3 = currentClickTime;
                return true;
            }
            lastClickTime3 = currentClickTime;
            return false;
        } else if (clickPosition == 4) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime4) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime4));
                lastClickTime4 = currentClickTime;
                return true;
            }
            lastClickTime4 = currentClickTime;
            return false;
        } else if (clickPosition == 5) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime5) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime5));
                lastClickTime5 = currentClickTime;
                return true;
            }
            lastClickTime5 = currentClickTime;
            return false;
        } else if (clickPosition == 6) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime6) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime6));
                lastClickTime6 = currentClickTime;
                return true;
            }
            lastClickTime6 = currentClickTime;
            return false;
        } else if (clickPosition == 7) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime7) >= clickIntervalMs) {
                lastClickTime7 = currentClickTime;
                return true;
            }
            lastClickTime7 = currentClickTime;
            return false;
        } else if (clickPosition == 8) {
            // This changes the shared field, so after slot 8 is checked once, every slot uses 3000
            // ms from then on.
            clickIntervalMs = 3000;
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime8) >= clickIntervalMs) {
                lastClickTime8 = currentClickTime;
                return true;
            }
            lastClickTime8 = currentClickTime;
            return false;
        }
        // Numbers outside 0 to 8 are always refused.
        return false;
    }

    /**
     * Sends the optional leave message for the saved order, using orderDetail's server id, so it
     * has to run after submitOrder has stored that id. An empty or blank message sends nothing.
     * Both callbacks dismiss the dialog and re-enable confirm.
     */
    public void submitLeaveMessage() {
        if (etLeaveMessage.getText() != null &&
                !"".equals(etLeaveMessage.getText().toString().trim()) &&
                etLeaveMessage.getText().toString().trim().length() > 0) {
            try {
                orderApi.saveLeaveMessage(etLeaveMessage.getText().toString().trim(), orderDetail.getId() + "")
                        .enqueue(new Callback<Map<String, Object>>() {
                            @Override
                            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                ToastUtil.show("网络错误");
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                tvConfirm.setEnabled(true);
                            }

                            @Override
                            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                if (response != null && response.body() != null) {
                                    // The success flag must be a Boolean when present; a missing
                                    // flag takes the failure branch.
                                    if (response.body().get("success") != null && (Boolean) response.body().get("success")) {
                                        String mMessage = "提交留言成功";
                                        // Prefers the server's own message and falls back to the
                                        // local success text when msg is missing or empty.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                                            ToastUtil.show(response.body().get("msg") + "");
                                        } else {
                                            ToastUtil.show(mMessage);
                                        }
                                    } else {
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                                            ToastUtil.show(response.body().get("msg") + "");
                                        } else {
                                            ToastUtil.show("网络错误");
                                        }
                                    }
                                } else {
                                    ToastUtil.show("网络错误");
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                tvConfirm.setEnabled(true);
                            }
                        });
            } catch (Exception ex) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ex.printStackTrace();
            }
        }
    }

    /**
     * Expects validateOrderBeforeSubmit and the canGoBack check to have passed. It serializes the
     * stops, sets goBack for order types 1 and 2 from whether an end time exists, and posts every
     * model field as text. On success it stores the server's orderId and numeric id, sends the
     * leave message and replaces the host activity with the payment screen. Every failure path
     * dismisses the dialog and re-enables confirm.
     */
    public void submitOrder() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }

            // The stops are sent as a JSON array built by fastjson from the StopPoint list, not
            // from the display maps.
            String stopPointString = JSON.toJSONString(stopPoints);
            //保存停靠点列表的list
            orderDetail.setListStopPoint(stopPoints);
            //停靠点数组
            orderDetail.setStopPointListString(stopPointString);
            if (progressDialog != null) {
                progressDialog.show();
            }
            //根据是否有结束时间设置往返类型
            if ((orderDetail.getEndTimeStr()) == null || "".equals(orderDetail.getEndTimeStr())) {
                if (orderDetail.getType() == 1 || orderDetail.getType() == 2) {
                    orderDetail.setGoBack(4);
                    Log.d("setGoBack", "setGoBack(4)");
                }
            } else {
                if (orderDetail.getType() == 1 || orderDetail.getType() == 2) {
                    orderDetail.setGoBack(3);
                    Log.d("setGoBack", "setGoBack(3)");
                }
            }
            // Each value is sent as text through + "", so a null field is sent as the four letters
            // "null" rather than left out.
            orderApi.saveCustomOrder(orderDetail.getPNumber() + "",//1.人数
                    orderDetail.getGrade() + "",//2.车型档次
                    orderDetail.getUseType() + "",//3.订单类型
                    orderDetail.getGoBack() + "",//4.往返类型
                    orderDetail.getStartArea() + "",//5.出发地区编码
                    orderDetail.getStartStreet() + "",//6.出发地地址
                    orderDetail.getStartLongitude() + "",//7.地址经度
                    orderDetail.getStartLatitude() + "",//8.地址纬度
                    orderDetail.getEndArea() + "",//9.目的地地区编码
                    orderDetail.getEndStreet() + "",//10.目的地地址
                    orderDetail.getEndLongitude() + "",//11.地址经度
                    orderDetail.getEndLatitude() + "",//12.地址纬度
                    orderDetail.getStartTimeStr() + "",//13.出发时间
                    orderDetail.getEndTimeStr() + "",//14.结束时间
                    orderDetail.getIncloudeEat() + "",//15.司机是否吃饭
                    orderDetail.getIncloudeLive() + "",//16.司机是否住宿
                    orderDetail.getIncloudeStop() + "",//17.司机是否停车费
                    orderDetail.getHowLong() + "",//18.里程
                    orderDetail.getStopPointListString() + "",//19.停靠点
                    orderDetail.getMargin() + "",//20.保证金
                    orderDetail.getBudgetPrice() + "",//21.用户预估金额
                    orderDetail.getDriverBudgetPrice() + "",//22.司机预估金额
                    orderDetail.getVehicleUse() + "",//23.车辆用途
                    orderDetail.getSeatType() + "",//24.选择车型
                    1 + ""
            ).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    tvConfirm.setEnabled(true);
                    tvConfirm.setClickable(true);
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (response != null && response.body() != null) {
                        String mMessage = response.body().get("msg") + "";
                        // The success flag is cast straight to Boolean, so the reply is expected
                        // to always contain it.
                        if ((Boolean) response.body().get("success")) {
                            if (response.body().get("orderId") != null) {
                                String orderId = response.body().get("orderId") + "";
                                orderDetail.setOrderId(orderId);
                            }
                            if (numberFormat != null) {
                                // The id arrives as a number in a generic map; passing it through
                                // numberFormat drops a ".0" so new Long can parse it, for example
                                // 5678.0 becomes 5678.
                                if ((response.body().get("id") + "") != null && !"".equals(response.body().get("id") + "")) {
                                    Long id = new Long(numberFormat.format(Double.valueOf(response.body().get("id") + "")));
                                    orderDetail.setId(id);
                                }
                            }
                            // The leave message is sent before leaving the screen, because it
                            // needs the id just stored.
                            submitLeaveMessage();
                            //成功之后跳转到支付页面
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderDetail.getOrderId());
                            // The payment screen receives the numeric id as an int, so the id has
                            // to fit in an int for Integer.parseInt to succeed.
                            bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
                            bundle.putInt("orderType", orderDetail.getOrderType());
                            ActivityNavigator.startWithExtras(getContext(), OrderPayActivity.class, bundle);
                            // Finishes the host activity so going back from payment does not
                            // return to this form.
                            requireActivity().finish();
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            tvConfirm.setEnabled(true);
                            tvConfirm.setClickable(true);
                            ToastUtil.show(mMessage);
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        tvConfirm.setEnabled(true);
                        tvConfirm.setClickable(true);
                        ToastUtil.show("网络错误");
                    }
                }
            });
        } catch (Exception ex) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            tvConfirm.setEnabled(true);
            tvConfirm.setClickable(true);
        }
    }

    /**
     * Confirm-time validation. Checks run in a fixed order, and the first failure shows a toast
     * and returns its message; "" means the order may be submitted. Unlike checkOrderDetail, it
     * also requires the terms box, and it ends with a check that the start time is after now.
     */
    public String validateOrderBeforeSubmit(OrderDetail orderDetail) {

        if (stopPointMaps != null && stopPointMaps.size() > 0) {
            for (int i = 0; i < stopPointMaps.size(); i++) {
                // A row still holding the placeholder street means a stop was added but never
                // picked on the map, and this blocks submission before any other check.
                if (stopPointMaps.get(i).get("stopPointStreet").equals("请选择停靠点")) {
                    ToastUtil.show("亲，请填写停靠点");
                    return "请填写停靠点";
                }
            }
        }

        String errorMessage = "";
        if (orderDetail.getPNumber() == null) {
            errorMessage = "请填写用车人数";
            ToastUtil.show("亲，请填写用车人数");
        } else if (orderDetail.getPNumber() <= 0) {
            errorMessage = "用车人数大于0";
            ToastUtil.show("亲，用车人数应该大于0");
        } else if (orderDetail.getGrade() == null || orderDetail.getGrade().equals("")) {
            errorMessage = "请选择档次";
            ToastUtil.show("亲，网络错误");
        } else if (orderDetail.getVehicleUse() == null) {
            errorMessage = "请选择包车用途";
            ToastUtil.show("亲，请选择包车用途");
        } else if (orderDetail.getGoBack() == null) {
            errorMessage = "请选择往返类型";
            ToastUtil.show("亲，请选择往返类型");
        } else if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
            errorMessage = "无效的出发地地址，请重新选择";
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
        } else if (orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")) {
            errorMessage = "无效的出发地地址，请重新选择";
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
        } else if (orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")) {
            errorMessage = "无效的出发地地址，请重新选择";
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
        } else if (orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {
            errorMessage = "无效的出发地地址，请重新选择";
            ToastUtil.show("亲，无效的出发地地址，请重新选择");
        } else if (orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")) {
            errorMessage = "无效的目的地地址，请重新选择";
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
        } else if (orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")) {
            errorMessage = "无效的目的地地址，请重新选择";
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
        } else if (orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")) {
            errorMessage = "无效的目的地地址，请重新选择";
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
        } else if (orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {
            errorMessage = "无效的目的地地址，请重新选择";
            ToastUtil.show("亲，无效的目的地地址，请重新选择");
        } else if (orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
            errorMessage = "请选择出发时间";
            ToastUtil.show("亲，请选择出发时间");
        } else if (tvEndTime.getVisibility() == View.VISIBLE && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
            errorMessage = "请选择结束时间";
            ToastUtil.show("亲，请选择结束时间");
        } else if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            errorMessage = "请选择车座车型";
            ToastUtil.show("亲，请选择车座车型");
        } else if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeEat() == null) {
            errorMessage = "请选择司机费用";
            ToastUtil.show("亲，请选择司机费用");
        } else if (orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeLive() == null) {
            errorMessage = "请选择司机费用";
            ToastUtil.show("亲，请选择司机费用");
        } else if (orderDetail.getIncloudeStop() == null || orderDetail.getIncloudeStop() == null) {
            errorMessage = "请选择司机费用";
            ToastUtil.show("亲，请选择司机费用");
        } else if (!orderDetail.getCheckRead()) {
            errorMessage = "请确认《订单退改规则及售后服务流程》";
            ToastUtil.show("亲，请确认《订单退改规则及售后服务流程》");
        } else if (orderDetail.getStartTimeStr() != null && !"".equals(orderDetail.getStartTimeStr())) {
            errorMessage = "出发日期必须大于当前时间";
            try {
                // Start times are stored as "yyyy-MM-dd HH:mm:ss" because onTimeSelected appends
                // ":00" to the picker's minute-level text.
                if (DateUtil.toMillis(new Date()) < DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                    errorMessage = "";
                } else {
                    ToastUtil.show("出发日期必须大于当前时间");
                    //出发时间已过时，再检查出发时间是否早于结束时间
                    try {
                        // When the start time has already passed, this check can replace the
                        // message: a start time at or after the end time gives the end-time
                        // message instead.
                        if ((orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr()))
                                && (DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss")))) {
                            ToastUtil.show("出发日期必须小于结束用车日期");
                            errorMessage = "出发日期必须小于结束用车日期";
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ToastUtil.show(errorMessage);
                ex.printStackTrace();
            }
        }
        return errorMessage;
    }

    /**
     * The picker hands over minute-level text, and ":00" is added so it parses with the seconds
     * format used everywhere else. The view id picks the field. A rejected choice shows a toast
     * and puts the placeholder text back; an accepted one is written to the field and the model
     * and then re-priced.
     */
    @Override
    public void onTimeSelected(View view, String date) {
        String timeString = date + ":00";
        Date dtOne = DateUtil.parse(timeString, "yyyy-MM-dd HH:mm:ss");
        try {
            String message;
            switch (view.getId()) {
                case R.id.tv_end_time:
                    //结束日期必须大于当前时间
                    if ((DateUtil.toMillis(new Date()) >= DateUtil.toMillis(dtOne))) {
                        message = "结束日期必须大于当前时间";
                        ToastUtil.show(message);
                        tvEndTime.setText("请选择结束时间");
                    } else {
                        boolean isFinishTime = false;
                        //开始时间不能大于结束时间
                        if (tvStartTime.getText() != null && !tvStartTime.getText().toString().equals("") && !tvStartTime.getText().toString().contains("出发时间")) {
                            String startTime = tvStartTime.getText().toString() + ":00";
                            if (DateUtil.toMillis(DateUtil.parse(startTime, "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(dtOne)) {
                                message = "结束时间必须大于出发时间";
                                ToastUtil.show(message);
                                tvEndTime.setText("请选择结束时间");
                                // The shown price is cleared, because the rejected end time no
                                // longer matches any estimate.
                                tvOrderMoney.setText("--");
                                isFinishTime = true;
                            }
                        }
                        if (!isFinishTime) {
                            tvEndTime.setText(timeString);
                            orderDetail.setEndTimeStr(timeString);
                            requestBudgetPrice(orderDetail);
                        }
                    }
                    break;
                case R.id.tv_start_time:

                    //出发日期必须大于当前时间
                    if ((DateUtil.toMillis(new Date()) >= DateUtil.toMillis(dtOne))) {

                        message = "出发日期必须大于当前时间";
                        ToastUtil.show(message);
                        tvStartTime.setText("请选择出发时间");
                    } else {
                        //结束时间不能小于开始时间
                        boolean isFinishTime = false;
                        // This mirrors the end-time branch; the end placeholder contains "结束时间",
                        // so only a real end time is compared.
                        if (tvEndTime.getText() != null && !tvEndTime.getText().toString().equals("") && !tvEndTime.getText().toString().contains("结束时间")) {
                            String endTime = tvEndTime.getText().toString() + ":00";
                            // A start equal to the end is also refused, because the test is <=;
                            // for example, end 10:00 and a picked start of 10:00 is rejected.
                            if (DateUtil.toMillis(DateUtil.parse(endTime, "yyyy-MM-dd HH:mm:ss")) <= DateUtil.toMillis(dtOne)) {
                                message = "出发日期必须小于结束用车日期";
                                ToastUtil.show(message);
                                tvStartTime.setText("请选择出发时间");
                                isFinishTime = true;
                            }
                        }

                        if (!isFinishTime) {
                            tvStartTime.setText(timeString);
                            orderDetail.setStartTimeStr(timeString);
                            requestBudgetPrice(orderDetail);
                        }
                    }

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Coupons are not shown on this screen; the body is empty.
     */
    @Override
    public void showCoupons(SelectCouponBean selectCouponBean) {

    }

    /**
     * Presenter errors become message 1 on the handler, which shows the network-error toast; with
     * no handler nothing happens.
     */
    @Override
    public void showError8(String response) {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(1);
        }
    }

    /**
     * A loaded order is applied only when the server flags success; otherwise its message is shown
     * and the form stays as it is.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.isSuccess()) {
            applyOrderDetail(orderDetailBean);
        } else {
            ToastUtil.show(orderDetailBean.getMsg() + "");
        }
    }

    /**
     * Handles messages for the host activity through a weak reference, so a queued message does
     * not keep a finished activity alive; if the activity is gone, messages are dropped. Message 0
     * shows its text and finishes the activity only when the text is non-empty; message 1 shows
     * the network-error toast.
     */
    private static class WeakActivityHandler extends Handler {
        private WeakReference<FragmentActivity> activityRef;

        public WeakActivityHandler(FragmentActivity activity) {
            activityRef = new WeakReference<FragmentActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // The object must be a String; an empty or null text neither shows a toast
                        // nor finishes the activity.
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                            activity.finish();
                        }
                        break;

                    case 1:
                        ToastUtil.show("网络错误");
                        break;
                }
            }
        }
    }

    @Override
    protected void initView() {
        orderDetail = new OrderDetail();
        Bundle bundle = getArguments();
        if (bundle != null) {
            int orderId = bundle.getInt("id", -1);
            int fromDataList = bundle.getInt("goBack", -1);
            // Loading happens for an id with goBack 1, or for goBack 2 with any id. For example,
            // id 57 with goBack 1 loads order 57, while goBack 2 with no id loads using -1.
            if ((orderId != -1 && fromDataList == 1) || fromDataList == 2) {
                if (orderDetailPresenter == null) {
                    orderDetailPresenter = new OrderPresenter3();
                }
                // The view is attached before loading, so the presenter can call showOrderDetail
                // or showError8 back on this fragment.
                orderDetailPresenter.attachView(this);
                messageHandler = new WeakActivityHandler(getActivity());
                orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, orderId);
            }
        }

        orderDetail.setType(0);
        // This enum default is replaced by setGoBackType(0) at the end of initView, which sets
        // goBack to 2.
        orderDetail.setGoBack(OrderGoBackEnum.BACK_AND_FORTH.getValue());
        orderDetail.setOrderType(valueOne);
        orderDetail.setUseType(valueOne);
        orderDetail.setGrade("1");

        addTextWatchers();

        // Runs after the watchers exist and sets the toggle icons; its requestBudgetPrice finds no
        // passenger count yet on a new order and sends nothing.
        setGoBackType(0);
    }

    /**
     * Type 0 stores goBack 2 and checks the first toggle; type 1 stores goBack 1 and checks the
     * second. Any other value changes nothing but still re-prices. onClick passes 0 for
     * ll_custom_check and 1 for ll_custom_uncheck.
     */
    public void setGoBackType(int type) {
        if (type == 0) {
            goBackType = 2;
            orderDetail.setGoBack(2);
            imReturnCheck.setImageResource(R.mipmap.icon_custom_check);
            imOneWayTripCheck.setImageResource(R.mipmap.icon_order_uncheck);
        } else if (type == 1) {
            goBackType = 1;
            orderDetail.setGoBack(1);
            imReturnCheck.setImageResource(R.mipmap.icon_order_uncheck);
            imOneWayTripCheck.setImageResource(R.mipmap.icon_custom_check);
        }
        //根据出发和结束时间判断能否往返
        requestBudgetPrice(orderDetail);
    }

    /**
     * Only RESULT_OK is handled. Request codes 1, 2 and 3 are map picks for the start, end and a
     * stop, 4 is charter use, 6 is seat type, 7 is driver fees and 234 is the return from app
     * settings. Each branch except 234 first posts a MapAddressEvent on the default EventBus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {
                EventBus.getDefault().post(new MapAddressEvent());

                //将拿到的地址赋给相应的字段并显示出来
                String adCode = data.getStringExtra("adCode");
                // A missing coordinate extra reads as 0.
                double longitude = data.getDoubleExtra("lng", 0);
                double latitude = data.getDoubleExtra("lat", 0);
                String street = data.getStringExtra("addressString");
                String startandendaddress = data.getStringExtra("startandendaddress");
                String fullDetail = data.getStringExtra("addressDetailString");

                if (tvOrderStartAddress != null) {
                    // Without a street the pick is dropped and the method returns, leaving the
                    // model's start unchanged.
                    if (street == null || "".equals(street)) {
                        ToastUtil.show("没有获取到数据");
                        return;
                    } else {
                        // setText fires the start-address watcher at once, so its
                        // requestBudgetPrice runs before the area, street and coordinates below
                        // are written to orderDetail.
                        tvOrderStartAddress.setText(street);
                        orderDetail.setStartArea(adCode);
                        orderDetail.setStartStreet(street);
                        orderDetail.setStart_district(startandendaddress);
                    }
                }

                // Coordinates and the full address are stored only when both the street and the
                // detail text are non-empty.
                if (!street.equals("") && !fullDetail.equals("")) {
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartLongitude(longitude + "");
                    orderDetail.setStartLongitudeDouble(longitude);
                    orderDetail.setStartLatitude(latitude + "");
                    orderDetail.setStartLatitudeDouble(latitude);
                    orderDetail.setStartStreet(street);
                    orderDetail.setStartAddress(fullDetail);
                    orderDetail.setStart_district(startandendaddress);
                }

            } else if (requestCode == 3) {
                EventBus.getDefault().post(new MapAddressEvent());

                //将拿到的地址赋给相应的字段并显示出来
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0);
                double latitude = data.getDoubleExtra("lat", 0);
                String street = data.getStringExtra("addressString");
                String fullDetail = data.getStringExtra("addressDetailString");

                // A stop pick with an empty street or detail changes nothing.
                if (!street.equals("") && !fullDetail.equals("")) {
                    Map<String, Object> stopPointMap = new HashMap<>();
                    if (stopPointMaps != null && stopPointMaps.size() > 0) {
                        // Removing the old row and then inserting at the same index keeps the list
                        // order; for example, stops [A, B, C] with index 1 become [A, new, C].
                        stopPointMaps.remove(selectedStopIndex);
                        boolean isRepeat = stopPointMaps.contains(stopPointMap);
                        if (isRepeat) {
                            ToastUtil.show("停靠点重复");
                            return;
                        }
                        stopPointMap.put("stopPointArea", adCode);
                        stopPointMap.put("stopPointLongitude", longitude);
                        stopPointMap.put("stopPointLatitude", latitude);
                        stopPointMap.put("stopPointStreet", street);
                        stopPointMap.put("stopPointDetailString", fullDetail);
                        stopPointMaps.add(selectedStopIndex, stopPointMap);
                    }

                    // The StopPoint list is replaced at the same index so it stays aligned with
                    // the maps; its district field takes the picked street.
                    if (stopPoints != null && stopPoints.size() > 0) {
                        stopPoints.remove(selectedStopIndex);
                        newStopPoint = new StopPoint();
                        newStopPoint.setAdCode(adCode);
                        newStopPoint.setDistrict(street);
                        newStopPoint.setLongitude(longitude);
                        newStopPoint.setLatitude(latitude);
                        newStopPoint.setAddressDetail(fullDetail);
                        stopPoints.add(selectedStopIndex, newStopPoint);
                    }

                    // The adapter is refreshed only after both lists hold the new stop.
                    if (stopPointAdapter != null) {
                        stopPointAdapter.setAddresses(stopPointMaps);
                        stopPointAdapter.notifyDataSetChanged();
                    }
                }

            } else if (requestCode == 2) {
                EventBus.getDefault().post(new MapAddressEvent());
                //将拿到的地址赋给相应的字段并显示出来
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0);
                double latitude = data.getDoubleExtra("lat", 0);
                String street = data.getStringExtra("addressString");
                String fullDetail = data.getStringExtra("addressDetailString");
                String startandendaddress = data.getStringExtra("startandendaddress");

                if (tvOrderEndAddress != null) {
                    if (street == null || "".equals(street)) {
                        ToastUtil.show("没有获取到数据");
                        return;
                    } else {
                        tvOrderEndAddress.setText(street);
                        orderDetail.setEndArea(adCode);
                        orderDetail.setEndStreet(street);
                        orderDetail.setEnd_district(startandendaddress);
                    }
                }

                if (!street.equals("") && !fullDetail.equals("")) {
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndLongitude(longitude + "");
                    orderDetail.setEndLongitudeDouble(longitude);
                    orderDetail.setEndLatitude(latitude + "");
                    orderDetail.setEndLatitudeDouble(latitude);
                    orderDetail.setEndStreet(street);
                    orderDetail.setEndAddress(fullDetail);
                    orderDetail.setEnd_district(startandendaddress);
                }
            } else if (requestCode == 234) {
                try {
                    //从设置页返回后判断是否已获得定位权限
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                        if (ContextCompat.checkSelfPermission(requireContext(), permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.show("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.show("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception ex) {
                    ToastUtil.show("选择错误，请重新选择");
                }

            } else if (requestCode == 4) {
                EventBus.getDefault().post(new MapAddressEvent());

                if (data != null) {
                    if (data.getStringExtra("usetype") != null) {
                        // The charter-use code comes back as a string and is parsed for each
                        // comparison; a non-numeric value throws NumberFormatException, which
                        // nothing here catches.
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
                            // Unknown codes show "--" but are still stored as the model's vehicle
                            // use on the next line.
                            tvCharterUse.setText("--");
                        }

                        orderDetail.setVehicleUse(Integer.parseInt(data.getStringExtra("usetype")));

                        // Posting to the view runs the re-price on a later pass of the UI message
                        // loop instead of inside this callback.
                        tvCharterUse.post(new Runnable() {
                            @Override
                            public void run() {
                                requestBudgetPrice(orderDetail);
                            }
                        });
                    }
                }
            } else if (requestCode == 6) {
                EventBus.getDefault().post(new MapAddressEvent());
                //车座
                if (data != null) {
                    if (data.getStringExtra("seatType") != null) {
                        driverFeesText = data.getStringExtra("seatType");
                        // If the seat string contains ';', its last character is dropped; for
                        // example, "x;y;" becomes "x;y".
                        if (driverFeesText.contains(";")) {
                            driverFeesText = driverFeesText.substring(0, driverFeesText.length() - 1);
                        }
                        if (orderDetail != null) {
                            orderDetail.setSeatType(driverFeesText);
                        }
                    }
                    // -1 marks a missing car count; otherwise the count is shown with a vehicle
                    // suffix and stored in the model.
                    if (data.getIntExtra("carNum", -1) != -1) {
                        tvVehicleSaddle.setText(data.getIntExtra("carNum", -1) + "辆");
                        orderDetail.setCarNum(data.getIntExtra("carNum", -1));
                    }


                    if (data.getSerializableExtra("newList") != null && !"".equals(data.getSerializableExtra("newList"))) {
                        if (orderDetail != null) {
                            // The returned selection list is kept so the next visit to
                            // SeatTypeActivity receives it as "newList" and can show the earlier
                            // choice.
                            orderDetail.setNewList((List) data.getSerializableExtra("newList"));
                        }
                    }
                }
                requestBudgetPrice(orderDetail);
            } else if (requestCode == 7) {
                EventBus.getDefault().post(new MapAddressEvent());
                //司机费用
                if (data != null) {

                    String drverFeesString = "";
                    // Setting the click flag lets fillOrderViews rebuild this label on later
                    // resumes.
                    orderDetail.setClick(true);
                    // The result keys read here (incloudeEat, incloudelive, incloudestop) differ
                    // from the keys onClick sends to OtherTypeActivity (includingEat and the
                    // like), so both spellings must match what that screen uses.
                    orderDetail.setIncloudeEat(data.getIntExtra("incloudeEat", 1));
                    orderDetail.setIncloudeLive(data.getIntExtra("incloudelive", 1));
                    orderDetail.setIncloudeStop(data.getIntExtra("incloudestop", 1));

                    if (data.getIntExtra("incloudeEat", 2) == 2) {
                        drverFeesString = drverFeesString + "不包吃" + ",";
                    } else if (data.getIntExtra("incloudeEat", 2) == 1) {
                        drverFeesString = drverFeesString + "包吃" + ",";
                    }

                    if (data.getIntExtra("incloudelive", 2) == 2) {
                        drverFeesString = drverFeesString + "不包住" + ",";
                    } else if (data.getIntExtra("incloudelive", 2) == 1) {
                        drverFeesString = drverFeesString + "包住" + ",";
                    }

                    if (data.getIntExtra("incloudestop", 2) == 2) {
                        drverFeesString = drverFeesString + "不包停车费";
                    } else if (data.getIntExtra("incloudestop", 2) == 1) {
                        drverFeesString = drverFeesString + "包停车费";
                    }
                    //设置司机费用
                    tvDriverFees.setText("");
                    tvDriverFees.setText(drverFeesString);

                    requestBudgetPrice(orderDetail);
                }
            }
        }
    }

    /**
     * One ButterKnife handler for every clickable view; most branches first go through
     * isClickAllowed with their own slot and show the fast-click message when refused.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_check:
            case R.id.tv_read:
                // The local flag, the model's checkRead and the icon are switched together;
                // checkOrderDetail does not look at this flag, so the re-price below depends only
                // on the other fields.
                checkedRead = !checkedRead;
                if (checkedRead) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_order_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_order_uncheck);
                }
                //检查是否能往返
                requestBudgetPrice(orderDetail);
                break;

            case R.id.ll_charter_use:
                if (!isClickAllowed(valueFour)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    Intent charterUseIntent = new Intent(getContext(), CharterUseActivity.class);
                    startActivityForResult(charterUseIntent, valueFour);
                }
                break;

            case R.id.ll_custom_check:
            case R.id.ll_custom_uncheck:
                // The check toggle maps to 0 (goBack 2) and the uncheck toggle to 1 (goBack 1).
                setGoBackType(view.getId() == R.id.ll_custom_check ? 0 : 1);
                break;

            case R.id.ll_driver_fees:
                if (!isClickAllowed(valueSix)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    Log.d("getIncloudeEat", "getIncloudeEat=" + orderDetail.getIncloudeEat());
                    Intent otherTypeIntent = new Intent(getContext(), OtherTypeActivity.class);

                    if (orderDetail != null) {
                        // The current choices are passed to the fee screen so it can open with
                        // them already selected.
                        otherTypeIntent.putExtra("includingEat", orderDetail.getIncloudeEat());
                        otherTypeIntent.putExtra("includingLive", orderDetail.getIncloudeLive());
                        otherTypeIntent.putExtra("includingStop", orderDetail.getIncloudeStop());
                    }

                    startActivityForResult(otherTypeIntent, valueSeven);
                }
                break;
            case R.id.ll_vehicle_saddle:
                // Seat choice needs a positive passenger count first, since the count is passed to
                // SeatTypeActivity.
                if (orderDetail != null && (orderDetail.getPNumber() == null || orderDetail.getPNumber() <= 0)) {
                    ToastUtil.show("请先输入乘车人数");
                } else {
                    // Throttle slot 5 is shared with the add-stop button; the screen is opened
                    // with request code 6.
                    if (!isClickAllowed(valueFour + 1)) {
                        ToastUtil.show(AppConstants.fastClickMessage);
                    } else {
                        Intent intent = new Intent(getContext(), SeatTypeActivity.class);
                        if (orderDetail != null) {
                            intent.putExtra("newList", (Serializable) orderDetail.getNewList());
                        }
                        intent.putExtra("pNumber", orderDetail.getPNumber());
                        startActivityForResult(intent, valueFour + 2);
                    }
                }
                break;

            case R.id.tv_confirm:

                // Confirm runs through the login check, then validation, then canGoBack. Only
                // after all of them pass is the button disabled, so a second tap cannot submit
                // twice; submitOrder's callbacks re-enable it on failure.
                if (!isClickAllowed(valueFour + 3)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        String resultMsg = validateOrderBeforeSubmit(orderDetail);
                        if (!resultMsg.equals("")) {
                            Log.d("checkInfo", "resultMsg=" + resultMsg);
                            ToastUtil.show(resultMsg);
                            tvConfirm.setEnabled(true);
                            tvConfirm.setClickable(true);
                            return;
                        }

                        // A false canGoBack, from a refusing estimate or from no estimate yet,
                        // blocks submission and shows the stored reason.
                        if (!canGoBack) {
                            ToastUtil.show(cannotBackMessage);

                            Log.d("checkInfo", "canNotBackStringMsg=" + cannotBackMessage);
                            tvConfirm.setEnabled(true);
                            tvConfirm.setClickable(true);
                            return;
                        }

                        tvConfirm.setEnabled(false);
                        tvConfirm.setClickable(false);
                        submitOrder();
                    }
                }
                break;
            case R.id.tv_mustRead:
                showGuideline("订单退改规则及售后服务流程", "charterGuidelines");
                break;

            case R.id.tv_start_time:
                if (!isClickAllowed(valueThree - 1)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    // The picker returned by show() is displayed after its listener is set, so the
                    // chosen time reaches onTimeSelected.
                    com.bigkoo.pickerview.view.BasePickerView pvTime = startTimePicker.show(getContext(), "出发时间", tvStartTime);
                    startTimePicker.setOnTimeSelectedListener(this);
                    pvTime.show();
                    // Hides the soft keyboard so a focused passenger-count field does not cover
                    // the picker.
                    KeyboardUtils.hideKeyboard(ProjectApplication.getContext(), tvStartTime);
                }
                break;

            case R.id.tv_order_start_address:
                if (!isClickAllowed(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    openMapForStop(1);
                }
                break;

            case R.id.tv_end_time:
                if (!isClickAllowed(valueThree)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    // An end time can be picked only once the start field has text.
                    if (tvStartTime.getText().toString().equals("")) {
                        ToastUtil.show("请先选择出发时间");
                    } else {
                        com.bigkoo.pickerview.view.BasePickerView pvTime = endTimePicker.show(getContext(), "结束时间", tvEndTime);
                        endTimePicker.setOnTimeSelectedListener(this);
                        pvTime.show();
                        KeyboardUtils.hideKeyboard(ProjectApplication.getContext(), tvEndTime);
                    }
                }

                break;
            case R.id.tv_order_end_address:
                if (!isClickAllowed(valueOne)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    openMapForStop(2);//重新选择目的地地址
                }
                break;
            case R.id.rl_remarks:
                // Toggles the leave-message box and its arrow icon; a view that is INVISIBLE
                // matches neither branch and stays as it is.
                if (etLeaveMessage.getVisibility() == View.GONE) {
                    etLeaveMessage.setVisibility(View.VISIBLE);
                    imFlag.setImageResource(R.mipmap.icon_arrow_down);
                } else if (etLeaveMessage.getVisibility() == View.VISIBLE) {
                    imFlag.setImageResource(R.mipmap.icon_arrow_right);
                    etLeaveMessage.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_add_way_to:
                if (!isClickAllowed(valueFour + 1)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    // A new row is added only while there are 4 or fewer, giving at most 5 stops,
                    // and only when no earlier row still holds the placeholder. The empty
                    // StopPoint added alongside keeps the two lists aligned until the map fills it
                    // in.
                    if (stopPointMaps != null && stopPointMaps.size() <= 4) {
                        Map<String, Object> map = new HashMap<>();
                        StopPoint stopPoint = new StopPoint();
                        for (int i = 0; i < stopPointMaps.size(); i++) {
                            if ((stopPointMaps.get(i).get("stopPointStreet") + "").equals("请选择停靠点")) {
                                ToastUtil.show("请先添加停靠点信息");
                                return;
                            }
                        }

                        map.put("stopPointStreet", "请选择停靠点");
                        stopPointMaps.add(map);
                        stopPoints.add(stopPoint);
                        stopPointAdapter.setAddresses(stopPointMaps);
                        stopPointAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("最多添加5个停靠点");
                    }
                }
                break;

        }
    }

    /**
     * Code 123 comes from openMapForStop. Granting only shows a toast, so the user must tap again
     * to open the map. A refusal with a rationale shows a warning; a permanent refusal, or an
     * empty result, opens the app settings with code 234, which onActivityResult checks on return.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //动态授权的回调
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ToastUtil.show("获取地理位置权限成功");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // shouldShowRequestPermissionRationale is false after "don't ask again", and
                    // that case sends the user to the settings page.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        //用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
                        ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
                    } else {
                        //用户选择了拒绝并且不再提示
                        ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");

                        //手动设置权限
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                            intent.setData(uri);
                        }
                        startActivityForResult(intent, 234);
                    }
                }
            } else {
                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");

                //手动设置权限
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                }
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the form from the model each time the fragment becomes visible, including after
        // returning from a sub-screen.
        fillOrderViews();
    }

    /**
     * 返回错误信息，没有错误信息则为""
     */
    public String checkOrderDetail(OrderDetail orderDetail) {
        String result = "";
        if (orderDetail.getPNumber() == null) {
            return "请填写用车人数";
        } else if (orderDetail.getPNumber() <= 0) {
            return "用车人数大于0";
        } else if (orderDetail.getGrade() == null || orderDetail.getGrade().equals("")) {
            return "请选择档次";
        }

        else if (orderDetail.getType() == 2 && (orderDetail.getUseType() == null ||
                (orderDetail.getUseType() != 2 && orderDetail.getUseType() != 3))) {
            return "请选择订单类型";
        } else if (orderDetail.getVehicleUse() == null) {
            return "请选择包车用途";
        } else if (orderDetail.getGoBack() == null) {
            return "请选择往返类型";
        }

        //地址信息不能为空
        else if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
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
        }


        //包括伙食和住宿费用
        else if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeEat() == null) {
            return "请选择是否包吃";
        } else if (orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeLive() == null) {
            return "请选择是否包住";
        } else if (orderDetail.getIncloudeStop() == null || orderDetail.getIncloudeStop() == null) {
            return "请选择是否包停车";
        } else if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            return "请选择车座车型";
        }

        // A stop row still holding the placeholder blocks pricing and, unlike the checks above,
        // shows a toast.
        if (stopPointMaps != null && stopPointMaps.size() > 0) {
            for (int i = 0; i < stopPointMaps.size(); i++) {
                if (stopPointMaps.get(i).get("stopPointStreet").equals("请选择停靠点")) {
                    ToastUtil.show("亲，请填写停靠点");
                    return "请填写停靠点";
                }
            }
        }

        if (orderDetail.getStartTimeStr() == null || "".equals(orderDetail.getStartTimeStr())) {
            return result;
        }
        try {
            // A start time not after now returns the start-time message, so no estimate is
            // requested. If it is also at or after the end time, the end-time message replaces it
            // and is shown as a toast.
            if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                result = "出发日期必须大于当前时间";
                if ((orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr()))
                        && DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                    ToastUtil.show("出发日期必须小于结束用车日期");
                    result = "出发日期必须小于结束用车日期";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The single re-pricing path called after every change. It returns without a request unless
     * checkOrderDetail passes, the user is logged in and a seat type is set. It then fills goBack
     * for types 1 and 2, serializes the stops and asks the server for an estimate. The reply sets
     * canGoBack and cannotBackMessage and stores the budget, driver budget, margin, subsidy and
     * subsidy status in the model.
     */
    public void requestBudgetPrice(OrderDetail orderDetail) {
        try {
            if (orderDetail == null) {
                ToastUtil.show("数据有误");
                return;
            }
            String checkInfo = checkOrderDetail(orderDetail);
            Log.d("checkInfo", "checkInfo=" + checkInfo);
            Log.d("checkInfo", "checkRead=" + orderDetail.getCheckRead());
            //检查请求信息是否完整 => 访问后台预估车费
            if (checkOrderDetail(orderDetail).equals("") && UserManager.getInstance().isLoggedIn()) {
                // The same goBack rule as submitOrder, so the estimate and the saved order use the
                // same value: 4 without an end time and 3 with one, for types 1 and 2 only.
                if ((orderDetail.getEndTimeStr()) == null || "".equals(orderDetail.getEndTimeStr())) {
                    if (orderDetail.getType() == 1 || orderDetail.getType() == 2) {
                        orderDetail.setGoBack(4);
                    }
                } else {
                    if (orderDetail.getType() == 1 || orderDetail.getType() == 2) {
                        orderDetail.setGoBack(3);
                    }
                }
                // The stop JSON is refreshed on every estimate, so edits to the stop list since
                // the last request are included.
                orderDetail.setStopPointListString(JSON.toJSONString(stopPoints));
                if (orderDetail.getSeatType() == null || "".equals(orderDetail.getSeatType())) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.show();
                }
                //向服务器请求估计金额
                orderApi.computeCustomMoney(orderDetail.getPNumber() + "",//数量
                        orderDetail.getGrade() + "",//档次类型
                        orderDetail.getUseType() + "",//下单用户类型
                        orderDetail.getGoBack() + "",//往返类型
                        orderDetail.getStartArea() + "",//出发地区
                        orderDetail.getStartStreet() + "",//出发地详细范围
                        orderDetail.getStartLongitude() + "",//出发地经度
                        orderDetail.getStartLatitude() + "",//出发地纬度
                        orderDetail.getEndArea() + "",//目的地地区
                        orderDetail.getEndStreet() + "",//目的地详细地址
                        orderDetail.getEndLongitude() + "",//目的地经度
                        orderDetail.getEndLatitude() + "" + "",//目的地纬度
                        orderDetail.getStartTimeStr() + "",//出发时间
                        orderDetail.getEndTimeStr() + "",//返程时间
                        orderDetail.getIncloudeEat() + "",//包吃
                        orderDetail.getIncloudeLive() + "",//包住
                        orderDetail.getIncloudeStop() + "",//包停车
                        orderDetail.getHowLong() + "",//公里数
                        orderDetail.getStopPointListString() + "",//停靠点 list
                        orderDetail.getVehicleUse() + "",//包车用途
                        orderDetail.getSeatType() + "" //车型list
                ).enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show("网络错误");
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        if (response != null && response.body() != null) {
                            String mMessage = response.body().get("msg") + "";
                            if ((Boolean) response.body().get("success")) {
                                Map result = (Map) response.body().get("result");
                                // When the server says notCanBack, confirm is blocked, the
                                // result's message and any outer message are shown, and the
                                // earlier price fields are left as they were.
                                if ((Boolean) result.get("notCanBack")) {
                                    canGoBack = false;
                                    cannotBackMessage = result.get("msg") + "";
                                    ToastUtil.show(cannotBackMessage);

                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                                        ToastUtil.show(response.body().get("msg") + "");
                                    }
                                    return;
                                } else {
                                    canGoBack = true;
                                    cannotBackMessage = "";
                                    if (result.get("budgetPrice") != null) {
                                        String budgetPrice = result.get("budgetPrice") + "";
                                        // Prices arrive as numbers and are stored through their
                                        // text form; for example, 350.5 becomes BigDecimal 350.5
                                        // and is shown as "350.5".
                                        orderDetail.setBudgetPrice(new BigDecimal(budgetPrice));

                                        if (!budgetPrice.equals("")) {
                                            tvOrderMoney.setText(budgetPrice);
                                        } else {
                                            tvOrderMoney.setText("--");
                                        }
                                    }

                                    if (result.get("driverBudgetPrice") != null) {
                                        String driverBudgetPrice = result.get("driverBudgetPrice") + "";
                                        orderDetail.setDriverBudgetPrice(new BigDecimal(driverBudgetPrice));
                                    }

                                    if (result.get("howLong") != null) {
                                        String howLong = result.get("howLong") + "";
                                    }

                                    if (result.get("margin") != null) {
                                        String margin = result.get("margin") + "";
                                        orderDetail.setMargin(new BigDecimal(margin));
                                    }

                                    if (result.get("userBudgetSubsidy") != null) {
                                        String userBudgetSubsidy = result.get("userBudgetSubsidy") + "";
                                        orderDetail.setUserBudgetSubsidy(new BigDecimal(userBudgetSubsidy));
                                    }

                                    //用户补助状态
                                    if (result.get("userSubsidyStatus") != null) {
                                        String userSubsidyStatus = result.get("userSubsidyStatus") + "";
                                        if (numberFormat != null) {
                                            // The status number goes through numberFormat so a
                                            // value such as 1.0 becomes the text "1" that new
                                            // Integer accepts.
                                            orderDetail.setUserSubsidyStatus(new Integer(numberFormat.format(Double.valueOf(userSubsidyStatus))));
                                        }
                                    }
                                }
                                Log.d("resultMsg", "canNotBackStringMsgss=" + cannotBackMessage);

                            } else {

                                // A refused estimate shows "--", re-enables confirm and shows the
                                // server message, while canGoBack keeps its previous value.
                                tvOrderMoney.setText("--");
                                tvConfirm.setEnabled(true);
                                tvConfirm.setClickable(true);

                                ToastUtil.show(mMessage);
                            }
                        } else {
                            ToastUtil.show("网络错误");
                        }
                    }
                });
            }
        } catch (Exception ex) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
