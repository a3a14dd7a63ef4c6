/*
 * Lets a user edit a charter-bus order before departure and send the changes back to the server.
 * onCreate binds the views, initViews builds an empty OrderDetail and the stop-point adapter, and
 * loadOrderFromBundle fills both from the OrderDetaiBean passed in the launching intent. Each row
 * on the screen opens a picker: either a date-time dialog that calls back onTimeSelected, or a
 * child activity whose result onActivityResult writes into the shared orderDetail and the matching
 * label. Stop points live in two parallel lists, one shown by the adapter and one sent to the
 * server, and every add, delete and edit changes both at the same index. The confirm button shows
 * a dialog, runs validateOrderDetail and, only when it returns an empty string, posts every field
 * through submitModifyTrip, which closes the screen on success.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.car.CharterUseActivity;
import lanroro.renrenbus.user.com.activity.main.car.OtherTypeActivity;
import lanroro.renrenbus.user.com.activity.main.car.SeatTypeActivity;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.adapter.BeforeDriveRoadAddressAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.CustomListView;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.picker.DateTimePicker;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.CommonDialog;

/**
 * Acts as the stop-point list's listener (delete, address and article callbacks) and as the
 * listener of both date-time pickers, so those views call straight back into this activity.
 */
public class BeforeDriveModifyTripActivity extends BaseActivity implements BeforeDriveRoadAddressAdapter.BeforeDriveAddressListener, DateTimePicker.OnTimeSelectedListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_modify_stroke_start_address)
    TextView tvModifyStrokeStartAddress;
    @BindView(R.id.tv_modify_stroke_end_address)
    TextView tvModifyStrokeEndAddress;
    @BindView(R.id.lv_road_add_list_view)
    CustomListView lvRoadAddListView;
    @BindView(R.id.tv_add_way_to)
    TextView tvAddWayTo;
    @BindView(R.id.tv_round_trip_check)
    TextView tvRoundTripCheck;
    @BindView(R.id.ll_round_trip_type)
    LinearLayout llRoundTripType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_return_time)
    LinearLayout llEndReturnTime;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_people_num)
    EditText tvPeopleNum;
    @BindView(R.id.ll_passengers_number)
    LinearLayout llPassengersNumber;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.ll_charter_use)
    LinearLayout llCharterUse;
    @BindView(R.id.tv_vehicle_saddle)
    TextView tvVehicleSaddle;
    @BindView(R.id.ll_vehicle_saddle)
    LinearLayout llVehicleSaddle;
    @BindView(R.id.tv_driver_fees)
    TextView tvDriverFees;
    @BindView(R.id.ll_driver_fees)
    LinearLayout llDriverFees;
    @BindView(R.id.tv_confirm_revision)
    TextView tvConfirmRevision;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_address_trip)
    LinearLayout llAddressTrip;
    @BindView(R.id.tv_address_trip)
    TextView tvAddressTrip;
    /**
     * Working copy of the order; every picker result and text change writes here, and
     * submitModifyTrip reads only from it.
     */
    private OrderDetail orderDetail;
    private OrderApi2 tripApi;
    private BeforeDriveRoadAddressAdapter stopPointAdapter;
    /**
     * Set by onAddressClick before the map opens, then read by the stop-point branch of
     * onActivityResult to know which row of both stop lists to update.
     */
    private int selectedStopIndex;//选中的停靠点index
    private CommonDialog confirmDialog;// 确认修改行程dialog
    /**
     * Request codes for startActivityForResult; the map is opened with the literal values 1, 2 and
     * 3, which equal codeOne, codeTwo and codeThree, so onActivityResult matches them against
     * these fields.
     */
    public final int codeOne = 1;
    public final int codeTwo = 2;
    public final int codeThree = 3;
    public final int codeFour = 4;
    public final int codeSix = 6;
    public final int codeSeven = 7;
    /**
     * Display rows for the adapter, with coordinates held as strings; index i always refers to the
     * same stop as index i in stopPoints.
     */
    private List<OrderDetaiBean.stopPoint> stopPointBeans = new ArrayList<OrderDetaiBean.stopPoint>();
    /**
     * Submitted copy of the stops, with coordinates held as doubles; serialized to JSON in
     * submitModifyTrip.
     */
    private List<StopPoint> stopPoints = new ArrayList<StopPoint>();
    private int orderType;
    /*开始和结束时间选择器*/
    DateTimePicker startTimePicker = new DateTimePicker();
    DateTimePicker endTimePicker = new DateTimePicker();
    /**
     * Car-seat entries rebuilt from the order; loadOrderFromBundle searches this list while
     * filling it, and the finished list is handed to orderDetail as the seat picker's starting
     * selection.
     */
    private List<CarSeat.CarList> carList = new ArrayList<>();
    /**
     * Toggled by the round-trip row and mirrored into orderDetail by setRoundTrip.
     */
    private int goBackType = 1;//1往返   2单返
    private String seatType = "";
    /**
     * Sum of carNumber over the order's seat entries, added to once during loading and shown as
     * the vehicle count.
     */
    private int totalCarCount = 0;//总车数

    /**
     * 设置往返or 单返
     *
     * @param type 0为单返，1为往返
     */
    private void setRoundTrip(int type) {
        // Translates the caller's 0/1 into the stored code: type 0 stores 2 (one-way) and type 1
        // stores 1 (round trip), and any other type leaves state and icon unchanged. Both
        // goBackType and orderDetail are set so the toggle and the submitted value agree.
        switch (type) {
            case 0:
                goBackType = 2;
                orderDetail.setGoBack(2);
                tvRoundTripCheck.setBackgroundResource(R.mipmap.icon_modify_stroke_return);
                break;
            case 1:
                goBackType = 1;
                orderDetail.setGoBack(1);
                tvRoundTripCheck.setBackgroundResource(R.mipmap.icon_modify_stroke_trip);
                break;
        }
    }

    /**
     * Maps type to the request code the result comes back under: 0 to 3 (stop point), 1 to 1
     * (start), 2 to 2 (destination). Any other type opens nothing.
     */
    private void openMapForResult(int type) {// type 为0时代表选择的是停靠点
        // Below API 19 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Without fine-location permission the map is not opened; the request goes out with
            // code 123, and onRequestPermissionsResult only reports the outcome, so the user has
            // to tap the row again after granting.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 123);
            } else {
                if (type == 0) {
                    startActivityForResult(new Intent(this, NewMapActivity.class), 3);
                } else if (type == 1) {
                    startActivityForResult(new Intent(this, NewMapActivity.class), 1);
                } else if (type == 2) {
                    startActivityForResult(new Intent(this, NewMapActivity.class), 2);
                }
            }
        }
    }

    /**
     * Keeps orderDetail's passenger count in step with the text field. It is bound after
     * initViews, so the value set during loading does not pass through it.
     */
    private void bindPeopleNumWatcher() {
        tvPeopleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text clears the count to null, which validateOrderDetail and the seat row
                // then reject.
                if (!tvPeopleNum.equals("") && tvPeopleNum.getText() != null && !"".equals(tvPeopleNum.getText().toString())) {
                    // For example, "12" stores 12, while "0" or "20000" show a toast and return,
                    // leaving the previously stored count in place.
                    long pNumber = Long.parseLong(tvPeopleNum.getText() + "");
                    if (pNumber <= 0) {
                        ToastUtil.showToast("人数必须大于0");
                        return;
                    } else if (pNumber > 10000) {
                        ToastUtil.showToast("人数必须小于10000");
                        return;
                    } else {
                        if (orderDetail != null) {
                            orderDetail.setPNumber(pNumber);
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

    /**
     * Order matters here: orderDetail and the adapter must exist before loadOrderFromBundle, which
     * fills the first and calls setStopPoints on the second.
     */
    private void initViews() {
        tvTitle.setText("修改行程");

        Bundle intentExtras = getIntent().getExtras();
        orderDetail = new OrderDetail();
        // The loading dialog is shown before network calls and dismissed in their callbacks;
        // touching outside cannot close it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        // One OrderApi2 proxy serves the submit call; openWebPage creates its own UserApi2.
        tripApi = ApiClient.getRetrofit().create(OrderApi2.class);

        stopPointAdapter = new BeforeDriveRoadAddressAdapter(this, stopPointBeans, this);
        lvRoadAddListView.setAdapter(stopPointAdapter);

        // Without extras the screen stays empty and orderDetail keeps only its defaults.
        if (null != intentExtras) {
            loadOrderFromBundle(intentExtras);
        }
    }

    /**
     * 提交修改后的行程
     */
    private void submitModifyTrip() {
        // Syncs both forms of the stop list into orderDetail just before sending, so stop edits
        // made after loading are included.
        String stopPointString = JSON.toJSONString(stopPoints);
        orderDetail.setListStopPoint(stopPoints);
        orderDetail.setStopPointListString(stopPointString);
        // Every argument becomes a string by appending "", so a null field is sent as the text
        // "null". The argument order must match the changeOrder declaration.
        tripApi.changeOrder(orderDetail.getPNumber() + "", orderDetail.getGrade() + "",
                orderDetail.getUseType() + "", orderDetail.getGoBack() + "",
                orderDetail.getStartArea() + "", orderDetail.getStartStreet() + "",
                orderDetail.getStartLongitude() + "", orderDetail.getStartLatitude() + "",
                orderDetail.getEndArea() + "", orderDetail.getEndStreet() + "",
                orderDetail.getEndLongitude() + "", orderDetail.getEndLatitude() + "",
                orderDetail.getStartTimeStr() + "", orderDetail.getEndTimeStr() + "",
                orderDetail.getIncloudeEat() + "", orderDetail.getIncloudeLive() + "",
                orderDetail.getIncloudeStop() + "",
                orderDetail.getStopPointListString() + "", orderDetail.getVehicleUse() + "",
                orderDetail.getSeatType() + "", orderDetail.getId() + "", orderDetail.getHowLong() + "")
                .enqueue(new Callback<Map<String, Object>>() {
                    // A transport failure only closes the loading dialog, and the screen stays
                    // open so the user can retry.
                    @Override
                    public void onFailure(Call<Map<String, Object>> apiCall, Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> apiCall, Response<Map<String, Object>> response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // The body is read as a map: "success" must be Boolean true to close the
                        // screen, otherwise "msg" is shown as a toast. A missing body shows a
                        // network-error toast.
                        if (null != response && null != response.body()) {
                            String msg = response.body().get("msg") + "";
                            Boolean success = (Boolean) response.body().get("success");
                            if (null != success && success) {
                                finish();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } else {
                            ToastUtil.showToast("网络错误");
                        }
                    }
                });
    }

    /**
     * Copies the server result into orderDetail, storing coordinates both as the received strings
     * and as parsed doubles; a coordinate that is not a number makes Double.parseDouble throw.
     * Grade is always set to "1", so validateOrderDetail's grade check passes for loaded orders.
     */
    private void fillOrderDetail(OrderDetaiBean.result result) {
        orderDetail.setId(Long.valueOf(result.getId() + ""));
        orderDetail.setGoBack(result.getGoBack());
        orderDetail.setIncloudeEat(result.getIncloudeEat());
        orderDetail.setIncloudeLive(result.getIncloudeLive());
        orderDetail.setIncloudeStop(result.getIncloudeStop());
        orderDetail.setOrderType(result.getOrderType());
        orderDetail.setUseType(result.getUseType());
        orderDetail.setGrade("1");
        orderDetail.setVehicleUse(result.getVehicleUse());
        orderDetail.setStartArea(result.getStartAreaCode());
        orderDetail.setUseType(result.getUseType());
        orderDetail.setStartStreet(result.getStartStreet());
        // The district label joins province and street with no separator, the same text shown on
        // the address rows.
        orderDetail.setStart_district(result.getStartProvince() + result.getStartStreet());
        orderDetail.setStartLatitude(result.getStartLat());
        orderDetail.setStartLongitude(result.getStartLong());
        orderDetail.setStartLatitudeDouble(Double.parseDouble(result.getStartLat()));
        orderDetail.setStartLongitudeDouble(Double.parseDouble(result.getStartLong()));
        orderDetail.setEndStreet(result.getEndStreet());
        orderDetail.setEndArea(result.getEndAreaCode());
        orderDetail.setEndLatitude(result.getEndLat());
        orderDetail.setEndLongitude(result.getEndLong());
        orderDetail.setEnd_district(result.getEndProvince() + result.getEndStreet());
        orderDetail.setEndLatitudeDouble(Double.parseDouble(result.getEndLat()));
        orderDetail.setEndLongitudeDouble(Double.parseDouble(result.getEndLong()));
        orderDetail.setStartTimeStr(result.getStartTimeStr());
        orderDetail.setEndTimeStr(result.getEndTimeStr());
        // Goes through a string so any numeric pNumber type becomes a Long; a null pNumber turns
        // into "null" and Long.valueOf throws.
        orderDetail.setPNumber(Long.valueOf(result.getPNumber() + ""));
        orderDetail.setHowLong(result.getHowLong() + "");
    }

    @SuppressLint("SetTextI18n")
    private void loadOrderFromBundle(Bundle bundle) {
        OrderDetaiBean orderDetailBean = (OrderDetaiBean) bundle.getSerializable(AppConstants.serializableKey);
        if (null != orderDetailBean && null != orderDetailBean.getResult()) {
            OrderDetaiBean.result result = orderDetailBean.getResult();
            fillOrderDetail(result);
            // Builds the submitted StopPoint for each server stop, joining province, city, area
            // and district into one detail string; getStopPoint() must not be null here.
            for (int i = 0; i < orderDetailBean.getStopPoint().size(); i++) {
                StopPoint stopPoint = new StopPoint();
                OrderDetaiBean.stopPoint stopPointBean = orderDetailBean.getStopPoint().get(i);
                stopPoint.setAdCode(stopPointBean.getAdCode() + "");
                stopPoint.setAddressDetail(stopPointBean.getProvinceName() + stopPointBean.getCityName() + stopPointBean.getAdName() + stopPointBean.getDistrict());
                stopPoint.setDistrict(stopPointBean.getDistrict() + "");
                stopPoint.setCityCode(stopPointBean.getCityCode() + "");
                stopPoint.setLatitude(Double.parseDouble(stopPointBean.getLatitude()));
                stopPoint.setLongitude(Double.parseDouble(stopPointBean.getLongitude()));
                stopPoint.setProvinceCode(stopPointBean.getProvinceCode() + "");
                Log.e("setAddressDetail", stopPoint.getAddressDetail());
                stopPoints.add(stopPoint);
            }
            // orderType and goBackType are copied from the server result so the round-trip toggle
            // starts from the stored value.
            orderType = result.getOrderType();
            goBackType = result.getGoBack();
            // The adapter now shows the bean's own list, so later adds and removals on
            // stopPointBeans act on that list while stopPoints stays the parallel copy.
            stopPointBeans = orderDetailBean.getStopPoint();
            stopPointAdapter.setStopPoints(stopPointBeans);
            stopPointAdapter.notifyDataSetChanged();
            // Any goBack other than 1 is shown and stored as one-way.
            if (result.getGoBack() == 1) {//往返
                setRoundTrip(1);
            } else {//单返
                setRoundTrip(0);
            }
            seatType = orderDetailBean.getCarSeatStr();
            orderDetail.setSeatType(orderDetailBean.getCarSeatStr());
            // Converts each seat entry to a CarList. If an entry already in carList has the same
            // non-empty title, the new entry copies its code, image and seat bounds and takes that
            // entry's count plus one; for example, an earlier match with count 2 yields 3. Both
            // entries stay in the list.
            for (int i = 0; i < orderDetailBean.getCarsSeat().size(); i++) {
                CarSeat.CarList carListString = new CarSeat.CarList();
                OrderDetaiBean.carsSeat carsSeat = orderDetailBean.getCarsSeat().get(i);

                carListString.setTitle(carsSeat.getTitle());
                carListString.setMaxSeat(carsSeat.getSeatNumberMax());
                carListString.setMinSeat(carsSeat.getSeatNumberMin());
                carListString.setSeatNum(carsSeat.getCarNumber());
                for (int j = 0; j < carList.size(); j++) {
                    if (null != carList.get(j).getTitle() && !"".equals(carList.get(j).getTitle())) {
                        if (carListString.getTitle().equals(carList.get(j).getTitle())) {
                            carListString.setCode(carList.get(j).getCode());
                            carListString.setSeatNum(carList.get(j).getSeatNum() + 1);
                            carListString.setCarImg(carList.get(j).getCarImg());
                            carListString.setMaxSeat(carList.get(j).getMaxSeat());//最多座位数
                            carListString.setMinSeat(carList.get(j).getMinSeat());//最少座位数
                            carListString.setTitle(carList.get(j).getTitle());

                        }
                    }
                }
                carList.add(carListString);
            }
            orderDetail.setNewList(carList);
            tvModifyStrokeStartAddress.setText(result.getStartProvince() + result.getStartStreet());
            tvModifyStrokeEndAddress.setText(result.getEndProvince() + result.getEndStreet());
            // Shows the server time strings with their seconds (":ss") dropped.
            tvStartTime.setText(result.getStartTimeStr().substring(0, result.getStartTimeStr().length() - 3) + "");
            // Trims the end time the same way: a 19-character value becomes 16 characters, and a
            // value shorter than three characters makes substring throw.
            tvEndTime.setText(result.getEndTimeStr().substring(0, result.getEndTimeStr().length() - 3) + "");
            tvMileage.setText(result.getHowLong() + "公里");
            tvPeopleNum.setText(result.getPNumber() + "");
            tvCharterUse.setText(result.getVehicleUseName() + "");

            //车座车型
            for (int i = 0; i < orderDetailBean.getCarsSeat().size(); i++) {
                // For example, entries with carNumber 2 and 1 give "3辆". The field is never reset,
                // so the total depends on loading running once per activity.
                totalCarCount += orderDetailBean.getCarsSeat().get(i).getCarNumber();
            }
            tvVehicleSaddle.setText(totalCarCount + "辆");

            //司机费用：包含  住宿 、用餐、停车费
            tvDriverFees.setText(result.getIncloudeName() + "");

        }
    }

    /**
     * 打开富文本
     *
     * @param title   页面标题
     * @param strCode 文章编码
     */
    @Override
    public void openWebPage(String title, String strCode) {

        if (progressDialog != null) {
            progressDialog.show();
        }

        // Looks up the article by its code and, on success, opens WebViewActivity with the given
        // title and the returned URL under "title" and "linkUrl". A null body only closes the
        // loading dialog.
        UserApi2 userApi = ApiClient.getRetrofit().create(UserApi2.class);
        userApi.getArticleManagement(strCode).enqueue(new Callback<ArtManagerBean>() {
            @Override
            public void onFailure(Call<ArtManagerBean> apiCall, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast("网络错误");
            }

            @Override
            public void onResponse(Call<ArtManagerBean> apiCall, Response<ArtManagerBean> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ArtManagerBean result = response.body();
                if (null != result) {
                    // Success must be a non-null true; otherwise the server's message is shown.
                    if (result.getSuccess() != null && result.getSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(BeforeDriveModifyTripActivity.this, WebViewActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Receives the picker's minute-precision text and appends ":00" so it parses with the seconds
     * pattern, so "08:30" ends as "08:30:00". The id of the clicked label decides whether this is
     * the start or the end time. Any exception during the checks is printed, and the selection
     * stops where the exception happened.
     */
    @Override
    public void onTimeSelected(View v, String timeString) {
        timeString = timeString + ":00";
        Date timeDate = DateUtil.parse(timeString, "yyyy-MM-dd HH:mm:ss");
        try {
            switch (v.getId()) {
                case R.id.tv_start_time:
                    // A start time that is not later than now is rejected: the label goes back to
                    // its placeholder and the stored start is cleared.
                    if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(timeDate)) {
                        ToastUtil.showToast("出发日期必须大于当前时间");
                        tvStartTime.setText("请选择出发时间");
                        orderDetail.setStartTimeStr("");

                    } else if ((tvEndTime.getText() != null && !tvEndTime.getText().toString().equals("") && !tvEndTime.getText().toString().contains("结束时间"))) {

                        // The end time is compared only when its label holds a real value, meaning
                        // not empty and not the placeholder containing "结束时间".
                        Date endDate = DateUtil.parse(tvEndTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");
                        // If the new start is at or after the end, the end is cleared but the new
                        // start is still accepted; equal times count as a clash.
                        if (DateUtil.toMillis(timeDate) >= DateUtil.toMillis(endDate)) {
                            ToastUtil.showToast("出发日期必须小于结束用车日期");

                            tvEndTime.setText("请选择结束时间");
                            orderDetail.setEndTimeStr("");
                        }
                        tvStartTime.setText(timeString);
                        orderDetail.setStartTimeStr(timeString);
                    } else {
                        tvStartTime.setText(timeString);
                        orderDetail.setStartTimeStr(timeString);
                    }
                    break;
                case R.id.tv_end_time:
                    // An end time that is not later than now returns without storing anything.
                    if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(timeDate)) {
                        ToastUtil.showToast("结束日期必须大于当前时间");
                        tvStartTime.setText("请选择出发时间");
                        return;

                    } else if ((tvStartTime.getText() != null && !tvStartTime.getText().toString().equals("") && !tvStartTime.getText().toString().contains("出发时间"))) {
                        // The start label must hold a real value, not the placeholder containing
                        // "出发时间". An end equal to or before the start clears the end and returns.
                        Date startDate = DateUtil.parse(tvStartTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");
                        if (DateUtil.toMillis(startDate) >= DateUtil.toMillis(timeDate)) {

                            ToastUtil.showToast("结束时间必须大于出发时间");
                            tvEndTime.setText("请选择结束时间");
                            orderDetail.setEndTimeStr("");
                            return;
                        }
                    }
                    // Reached when the end is in the future and either no start is set or the
                    // start is earlier.
                    tvEndTime.setText(timeString);
                    orderDetail.setEndTimeStr(timeString);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the same index from both stop lists so they stay aligned; position must be a valid
     * index of both lists.
     */
    @Override
    public void onDeleteTimeClick(View v, int position) {//停靠点删除
        if (null != stopPointBeans && stopPointBeans.size() > 0) {
            stopPointBeans.remove(position);
            stopPoints.remove(position);
            stopPointAdapter.setStopPoints(stopPointBeans);
            stopPointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Remembers the tapped row and opens the map with request code 3. Taps are ignored unless
     * position lies within stopPointBeans and the list has at most five rows.
     */
    @Override
    public void onAddressClick(View v, int position) {//选择停靠点地址
        if (null != stopPointBeans && stopPointBeans.size() <= 5 && position <= stopPointBeans.size() - 1 && position >= 0) {
            selectedStopIndex = position;
            openMapForResult(0);
        }
    }

    /**
     * Time of the last call for each checkClickInterval id, whether the click was accepted or
     * refused. Each starts at 0, so the first call for an id always passes.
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
     * Shared by all ids; a call with id 8 raises it to 3000 ms, and it then stays 3000 for every
     * id.
     */
    private int clickIntervalMs = 1000;

    /**
     * Returns true when at least clickIntervalMs has passed since the previous call with the same
     * id, and false for unknown ids. The timestamp updates even when a click is refused: after a
     * passing tap at 0 ms, taps at 600 and 1300 ms are both refused, since each gap is measured
     * from the previous tap. Ids used here: 0 start address, 1 destination, 2 start time, 3 end
     * time, 4 charter use, 5 seat type, 6 driver fees.
     */
    public boolean checkClickInterval(int id) {
        boolean isFastClick = false;


        if (id == 0) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime0 >= clickIntervalMs) {
                isFastClick = true;
                long time1 = currentClickTime - lastClickTime0;
                Log.d("currentClickTime", "time1=" + time1);
            }
            lastClickTime0 = currentClickTime;
            return isFastClick;
        }


        if (id == 1) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime1 >= clickIntervalMs) {
                isFastClick = true;
                long time2 = currentClickTime - lastClickTime1;
                Log.d("currentClickTime", "time2=" + time2);
            }
            lastClickTime1 = currentClickTime;
            return isFastClick;
        }

        if (id == 2) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime2 >= clickIntervalMs) {
                isFastClick = true;
                long time3 = currentClickTime - lastClickTime2;
                Log.d("currentClickTime", "time3=" + time3);
            }
            lastClickTime2 = currentClickTime;
            return isFastClick;
        }

        if (id == 3) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime3 >= clickIntervalMs) {
                isFastClick = true;
                long time3 = currentClickTime - lastClickTime3;
                Log.d("currentClickTime", "time3=" + time3);
            }
            lastClickTime3 = currentClickTime;
            return isFastClick;
        }

        if (id == 4) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime4 >= clickIntervalMs) {
                isFastClick = true;
                long time3 = currentClickTime - lastClickTime4;
                Log.d("currentClickTime", "time3=" + time3);
            }
            lastClickTime4 = currentClickTime;
            return isFastClick;
        }

        if (id == 5) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime5 >= clickIntervalMs) {
                isFastClick = true;
                long time3 = currentClickTime - lastClickTime5;
                Log.d("currentClickTime", "time3=" + time3);
            }
            lastClickTime5 = currentClickTime;
            return isFastClick;
        }

        if (id == 6) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime6 >= clickIntervalMs) {
                isFastClick = true;
                long time3 = currentClickTime - lastClickTime6;
                Log.d("currentClickTime", "time3=" + time3);
            }
            lastClickTime6 = currentClickTime;
            return isFastClick;
        }

        if (id == 7) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime7 >= clickIntervalMs) {
                isFastClick = true;
            }
            lastClickTime7 = currentClickTime;
            return isFastClick;
        }

        if (id == 8) {
            clickIntervalMs = 1000 * 3;
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime8 >= clickIntervalMs) {
                isFastClick = true;
            }
            lastClickTime8 = currentClickTime;
            return isFastClick;
        }

        return false;
    }

    /**
     * 校验数据
     *
     * @return 校验失败的提示信息，校验通过时为空字符串
     */
    public String validateOrderDetail(OrderDetail orderDetall) {
        String resultMsg = "";

        // Any stop still holding the placeholder district "请选择停靠点", the text the add-stop button
        // inserts, blocks submission.
        if (null != stopPointBeans && stopPointBeans.size() > 0) {
            for (int i = 0; i < stopPointBeans.size(); i++) {
                if (stopPointBeans.get(i).getDistrict().equals("请选择停靠点")) {
                    resultMsg = "请填写停靠点";
                    ToastUtil.showToast("亲，请填写停靠点");
                    return resultMsg;
                }
            }
        }

        // Null is tested before the <= 0 check because unboxing a null count would throw.
        if (orderDetall.getPNumber() == null) {
            resultMsg = "请填写用车人数";
            ToastUtil.showToast("亲，请填写用车人数");
            return resultMsg;
        }
        if (orderDetall.getPNumber() <= 0) {
            resultMsg = "用车人数大于0";
            ToastUtil.showToast("亲，用车人数应该大于0");
            return resultMsg;
        }
        if (orderDetall.getGrade() == null || orderDetall.getGrade().equals("")) {
            resultMsg = "请选择档次";
            ToastUtil.showToast("亲，网络错误");
            return resultMsg;
        }

        if (orderDetall.getVehicleUse() == null) {
            resultMsg = "请选择包车用途";
            ToastUtil.showToast("亲，请选择包车用途");
            return resultMsg;
        }
        if (orderDetall.getGoBack() == null) {
            resultMsg = "请选择往返类型";
            ToastUtil.showToast("亲，请选择往返类型");
            return resultMsg;
        }


        // Start and destination each need an area code, street, longitude and latitude; any one
        // that is null or empty fails with the same message.
        if (orderDetall.getStartArea() == null || orderDetall.getStartArea().equals("")) {
            resultMsg = "无效的出发地地址，请重新选择";
            ToastUtil.showToast("亲，无效的出发地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getStartStreet() == null || orderDetall.getStartStreet().equals("")) {
            resultMsg = "无效的出发地地址，请重新选择";
            ToastUtil.showToast("亲，无效的出发地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getStartLongitude() == null || orderDetall.getStartLongitude().equals("")) {
            resultMsg = "无效的出发地地址，请重新选择";
            ToastUtil.showToast("亲，无效的出发地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getStartLatitude() == null || orderDetall.getStartLatitude().equals("")) {
            resultMsg = "无效的出发地地址，请重新选择";
            ToastUtil.showToast("亲，无效的出发地地址，请重新选择");
            return resultMsg;
        }

        if (orderDetall.getEndArea() == null || orderDetall.getEndArea().equals("")) {
            resultMsg = "无效的目的地地址，请重新选择";
            ToastUtil.showToast("亲，无效的目的地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getEndStreet() == null || orderDetall.getEndStreet().equals("")) {
            resultMsg = "无效的目的地地址，请重新选择";
            ToastUtil.showToast("亲，无效的目的地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getEndLongitude() == null || orderDetall.getEndLongitude().equals("")) {
            resultMsg = "无效的目的地地址，请重新选择";
            ToastUtil.showToast("亲，无效的目的地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getEndLatitude() == null || orderDetall.getEndLatitude().equals("")) {
            resultMsg = "无效的目的地地址，请重新选择";
            ToastUtil.showToast("亲，无效的目的地地址，请重新选择");
            return resultMsg;
        }
        if (orderDetall.getStartTimeStr() == null || orderDetall.getStartTimeStr().equals("")) {
            resultMsg = "请选择出发时间";
            ToastUtil.showToast("亲，请选择出发时间");
            return resultMsg;
        }

        // The end time is required only while its label is visible.
        if (tvEndTime.getVisibility() == View.VISIBLE) {
            if (orderDetall.getEndTimeStr() == null || orderDetall.getEndTimeStr().equals("")) {
                resultMsg = "请选择结束时间";
                ToastUtil.showToast("亲，请选择结束时间");
                return resultMsg;
            }
        }

        if (orderDetall.getSeatType() == null || orderDetall.getSeatType().equals("")) {
            resultMsg = "请选择车座车型";
            ToastUtil.showToast("亲，请选择车座车型");
            return resultMsg;
        }

        // Each of the three driver-fee flags fails only when null; any stored value, 1 or 2,
        // passes.
        if (orderDetall.getIncloudeEat() != null) {
            if (orderDetall.getIncloudeEat() == null) {
                resultMsg = "请选择司机费用";
                ToastUtil.showToast("亲，请选择司机费用");
                return resultMsg;
            }
        } else {
            resultMsg = "请选择司机费用";
            ToastUtil.showToast("亲，请选择司机费用");
            return resultMsg;
        }

        if (orderDetall.getIncloudeLive() != null) {
            if (orderDetall.getIncloudeLive() == null) {
                resultMsg = "请选择司机费用";
                ToastUtil.showToast("亲，请选择司机费用");
                return resultMsg;
            }
        } else {
            resultMsg = "请选择司机费用";
            ToastUtil.showToast("亲，请选择司机费用");
            return resultMsg;
        }

        if (orderDetall.getIncloudeStop() != null) {
            if (orderDetall.getIncloudeStop() == null) {
                resultMsg = "请选择司机费用";
                ToastUtil.showToast("亲，请选择司机费用");
                return resultMsg;
            }
        } else {
            resultMsg = "请选择司机费用";
            ToastUtil.showToast("亲，请选择司机费用");
            return resultMsg;
        }

        // Start must be strictly before end when both are set; a parse exception is printed and
        // the check then passes.
        if (orderDetall.getStartTimeStr() != null && !"".equals(orderDetall.getStartTimeStr())) {
            try {
                if (orderDetall.getEndTimeStr() != null && !"".equals(orderDetall.getEndTimeStr())) {
                    if (DateUtil.toMillis(DateUtil.parse(orderDetall.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(DateUtil.parse(orderDetall.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {

                        ToastUtil.showToast("出发日期必须小于结束用车日期");
                        resultMsg = "出发日期必须小于结束用车日期";
                        return resultMsg;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultMsg;
    }

    /**
     * Routes picker results by request code into orderDetail and the matching label. Only
     * RESULT_OK results are applied; any other result falls to the permission-settings check at
     * the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A start result is applied only when both address texts are non-empty; otherwise
            // nothing changes. Coordinates missing from the intent read as 0.
            if (requestCode == codeOne) {//出发地地址
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0d);
                double latitude = data.getDoubleExtra("lat", 0d);

                String addressString = data.getStringExtra("addressString");
                String startandendaddress = data.getStringExtra("startandendaddress");

                String addressDetailString = data.getStringExtra("addressDetailString");
                if (addressString.equals("") || addressDetailString.equals("")) {
                    ToastUtil.showToast("没有获取到数据");
                    return;
                }
                tvModifyStrokeStartAddress.setText(addressString);
                orderDetail.setStartArea(adCode);
                orderDetail.setStartLongitude("" + longitude);
                orderDetail.setStartLongitudeDouble(longitude);
                orderDetail.setStartLatitude("" + latitude);
                orderDetail.setStartLatitudeDouble(latitude);
                orderDetail.setStartStreet(addressString);
                orderDetail.setStartAddress(addressDetailString);
                orderDetail.setStart_district(startandendaddress);


            } else if (requestCode == codeTwo) {//默认为目的地，点击选择目的地
                String adcode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0d);
                double latitude = data.getDoubleExtra("lat", 0d);

                String addressString = data.getStringExtra("addressString");
                String addressDetailString = data.getStringExtra("addressDetailString");
                String startandendaddress = data.getStringExtra("startandendaddress");
                // The destination's area, street and district are taken whenever addressString is
                // non-empty. Coordinates, label and detail address change only when
                // addressDetailString is also non-empty.
                if (tvModifyStrokeEndAddress != null) {
                    if (addressString == null || "".equals(addressString)) {
                        ToastUtil.showToast("没有获取到数据");
                        return;
                    }

                    orderDetail.setEndArea(adcode);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEnd_district(startandendaddress);
                }

                if (!addressString.equals("") && !addressDetailString.equals("")) {
                    tvModifyStrokeEndAddress.setText(addressString);
                    orderDetail.setEndArea(adcode);
                    orderDetail.setEndLongitude("" + longitude);
                    orderDetail.setEndLongitudeDouble(longitude);
                    orderDetail.setEndLatitude("" + latitude);
                    orderDetail.setEndLatitudeDouble(latitude);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEndAddress(addressDetailString);
                    orderDetail.setEnd_district(startandendaddress);

                }

            } else if (requestCode == codeThree) {//停靠点
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0d);
                double latitude = data.getDoubleExtra("lat", 0d);

                String addressString = data.getStringExtra("addressString");
                String addressDetailString = data.getStringExtra("addressDetailString");
                // The display row changes only when both texts are non-empty, while the submitted
                // StopPoint at the same index is updated whenever that list has entries.
                if (!addressString.equals("") && !addressDetailString.equals("")) {
                    OrderDetaiBean.stopPoint stopPoint = stopPointBeans.get(selectedStopIndex);
                    stopPoint.setAdCode(adCode);
                    stopPoint.setLatitude("" + latitude);
                    stopPoint.setLongitude("" + longitude);
                    stopPoint.setDistrict("" + addressString);
                }
                if (null != stopPoints && stopPoints.size() > 0) {
                    StopPoint stopPoint = stopPoints.get(selectedStopIndex);
                    stopPoint.setAdCode(adCode);
                    stopPoint.setDistrict(addressString);
                    stopPoint.setLongitude(longitude);
                    stopPoint.setLatitude(latitude);
                    stopPoint.setAddressDetail(addressDetailString);
                }

                // 更新停靠点数据
                if (null != stopPointAdapter) {
                    stopPointAdapter.setStopPoints(stopPointBeans);
                    stopPointAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == codeFour) {//包车用途

                if (data == null) {
                    return;
                }
                // Usage codes map to labels: 100 tourism, 200 conference, 300 wedding, 400 tomb
                // sweeping, 500 funeral, 600 school affairs, 700 other, and anything else "--".
                // The code itself is stored as given, and a non-numeric value throws
                // NumberFormatException.
                if (data.getStringExtra("usetype") != null) {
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
                        //未知
                        tvCharterUse.setText("--");
                    }
                    orderDetail.setVehicleUse(Integer.parseInt(data.getStringExtra("usetype")));
                }

            } else if (requestCode == codeSix) {//车座车型
                if (data == null) {
                    return;
                }

                if (data.getStringExtra("seatType") != null) {

                    seatType = data.getStringExtra("seatType");
                    // Drops the last character when the text contains ';', so "A;B;" becomes
                    // "A;B".
                    if (seatType.contains(";")) {
                        seatType = seatType.substring(0, seatType.length() - 1);
                    }
                    if (orderDetail != null) {
                        orderDetail.setSeatType(seatType);
                    }

                }
                // -1 marks a missing count, so only a supplied carNum updates the label and
                // orderDetail.
                if (data.getIntExtra("carNum", -1) != -1) {
                    tvVehicleSaddle.setText(data.getIntExtra("carNum", -1) + "辆");
                    orderDetail.setCarNum(data.getIntExtra("carNum", -1));
                }
                // The returned list replaces the one passed in, so the next seat-picker launch
                // starts from this selection.
                if (data.getSerializableExtra("newList") != null && !"".equals(data.getSerializableExtra("newList"))) {
                    if (orderDetail != null) {
                        orderDetail.setNewList((List<CarSeat.CarList>) data.getSerializableExtra("newList"));
                    }
                }
            } else if (requestCode == codeSeven) {//司机费用
                if (data != null) {
                    // Stores the three flags, reading 1 when one is absent, and builds a label
                    // where 1 means included and 2 means not included; for example, 1, 2, 1 gives
                    // "包吃,不包住,包停车费".
                    orderDetail.setClick(true);
                    orderDetail.setIncloudeEat(data.getIntExtra("incloudeEat", 1));
                    orderDetail.setIncloudeLive(data.getIntExtra("incloudelive", 1));
                    orderDetail.setIncloudeStop(data.getIntExtra("incloudestop", 1));

                    String selTypes = "";
                    if (data.getIntExtra("incloudeEat", 2) == 2) {
                        selTypes += "不包吃,";
                    } else if (data.getIntExtra("incloudeEat", 2) == 1) {
                        selTypes += "包吃,";
                    }
                    if (data.getIntExtra("incloudelive", 2) == 2) {
                        selTypes += "不包住,";
                    } else if (data.getIntExtra("incloudelive", 2) == 1) {
                        selTypes += "包住,";
                    }
                    if (data.getIntExtra("incloudestop", 2) == 2) {
                        selTypes += "不包停车费";
                    } else if (data.getIntExtra("incloudestop", 2) == 1) {
                        selTypes += "包停车费";
                    }
                    tvDriverFees.setText("");
                    tvDriverFees.setText(selTypes + "");


                }

            }
        } else {
            try {
                // Code 234 is the app-settings screen opened from onRequestPermissionsResult; this
                // branch runs for any result other than RESULT_OK, and the permission is read
                // again to tell the user whether it was granted.
                if (requestCode == 234) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] permissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION};
                        int permission = ContextCompat.checkSelfPermission(BeforeDriveModifyTripActivity.this, permissionLocation[0]);
                        //验证是否许可权限
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showToast("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.showToast("手动获取地理位置权限成功");
                        }
                    }
                }

            } catch (Exception e) {
                ToastUtil.showToast("选择错误，请重新选择");
            }
        }
    }

    /**
     * One handler serves every bound row. Most rows pass their own id to checkClickInterval first
     * and show the fast-click toast when it refuses.
     */
    @OnClick({R.id.ll_back, R.id.tv_right_des, R.id.tv_modify_stroke_start_address,
            R.id.tv_modify_stroke_end_address, R.id.tv_add_way_to, R.id.ll_round_trip_type,
            R.id.tv_start_time, R.id.tv_end_time,
            R.id.ll_charter_use, R.id.ll_vehicle_saddle, R.id.ll_driver_fees, R.id.tv_confirm_revision})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_des://修改须知
                // Loads the modification notice article by the code "orderModifyNoticeRules"
                // through openWebPage.
                openWebPage("修改须知", "orderModifyNoticeRules");
                break;
            case R.id.tv_modify_stroke_start_address://出发地地址
                if (!checkClickInterval(0)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                openMapForResult(1);
                break;
            case R.id.tv_modify_stroke_end_address://点击选择目的地
                if (!checkClickInterval(1)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                openMapForResult(2);
                break;
            case R.id.tv_add_way_to://增加路途
                // Allows a new stop only while fewer than five exist, so the list tops out at
                // five, and only when no row still holds the placeholder. A new empty StopPoint is
                // added at the same index to keep both lists aligned.
                if (stopPointBeans != null && stopPointBeans.size() <= 4) {
                    OrderDetaiBean.stopPoint stopPointBean = new OrderDetaiBean.stopPoint();
                    stopPointBean.setDistrict("请选择停靠点");
                    StopPoint stopPoint = new StopPoint();
                    for (int i = 0; i < stopPointBeans.size(); i++) {
                        String strAad = stopPointBeans.get(i).getDistrict() + "";
                        if (strAad.equals("请选择停靠点")) {
                            ToastUtil.showToast("请先添加停靠点信息");
                            return;
                        }
                    }
                    stopPointBeans.add(stopPointBean);
                    stopPoints.add(stopPoint);
                    stopPointAdapter.setStopPoints(stopPointBeans);
                    stopPointAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("最多添加5个停靠点");
                }
                break;
            case R.id.ll_round_trip_type:
                // Toggles between round trip (1) and one-way (2).
                if (goBackType == 1) {//往返
                    setRoundTrip(0);
                } else {
                    setRoundTrip(1);
                }
                break;
            case R.id.tv_start_time:
                if (!checkClickInterval(2)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                // Each picker gets this activity as its listener; onTimeSelected then tells start
                // from end by the label's view id.
                com.bigkoo.pickerview.view.BasePickerView startTimeDialog = startTimePicker.show(this, "出发时间", tvStartTime);
                startTimePicker.setOnTimeSelectedListener(this);
                startTimeDialog.show();

                break;
            case R.id.tv_end_time:
                if (!checkClickInterval(3)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                com.bigkoo.pickerview.view.BasePickerView endTimeDialog = endTimePicker.show(this, "结束时间", tvEndTime);
                endTimePicker.setOnTimeSelectedListener(this);
                endTimeDialog.show();

                break;
            case R.id.ll_charter_use://包车用途
                if (!checkClickInterval(4)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                Intent charterUseIntent = new Intent(this, CharterUseActivity.class);
                startActivityForResult(charterUseIntent, codeFour);
                break;
            case R.id.ll_vehicle_saddle://车座车型
                if (orderDetail != null) {
                    // The seat picker needs a passenger count above zero, so this check runs
                    // before the click throttle.
                    if (orderDetail.getPNumber() == null || orderDetail.getPNumber() <= 0) {
                        ToastUtil.showToast("请先输入乘车人数");
                        return;
                    }
                }
                if (!checkClickInterval(5)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                Intent seatTypeIntent = new Intent(this, SeatTypeActivity.class);
                if (orderDetail != null) {
                    seatTypeIntent.putExtra("newList", (Serializable) orderDetail.getNewList());
                }
                // orderDetail's current list and count seed the seat picker, whose result returns
                // under codeSix.
                seatTypeIntent.putExtra("pNumber", orderDetail.getPNumber());
                startActivityForResult(seatTypeIntent, codeSix);
                break;
            case R.id.ll_driver_fees:
                if (!checkClickInterval(6)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                Intent intentType = new Intent(this, OtherTypeActivity.class);
                if (orderDetail != null) {

                    // The current fee flags are sent under "including…" keys, and the picker's
                    // reply is read back under "incloudeEat", "incloudelive" and "incloudestop".
                    intentType.putExtra("includingEat", orderDetail.getIncloudeEat());
                    intentType.putExtra("includingLive", orderDetail.getIncloudeLive());
                    intentType.putExtra("includingStop", orderDetail.getIncloudeStop());
                }
                startActivityForResult(intentType, codeSeven);
                break;
            case R.id.tv_confirm_revision: {
                // Confirmation comes first; validation and submission run only after "确定修改" is
                // tapped.
                confirmDialog = new CommonDialog(this, R.style.common_dialog_theme,
                        "",
                        "修改行程后将不可取消订单，确定修改行程？",
                        "暂不修改",
                        "确定修改",
                        new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                switch (v.getId()) {
                                    // Cancel only closes the dialog and leaves every edit in
                                    // place.
                                    case R.id.tv_cancel:
                                        confirmDialog.dismiss();
                                        break;
                                    case R.id.tv_confirm:
                                        confirmDialog.dismiss();
                                        String resultMsg = validateOrderDetail(orderDetail);
                                        // validateOrderDetail has already shown its own toast, and
                                        // the message is shown again here before returning.
                                        if (!resultMsg.equals("")) {
                                            Log.d("checkInfo", "resultMsg=" + resultMsg);
                                            ToastUtil.showToast(resultMsg);
                                            return;
                                        }

                                        // The loading dialog opened here is closed by
                                        // submitModifyTrip's callbacks.
                                        if (progressDialog != null) {
                                            progressDialog.show();
                                        }
                                        submitModifyTrip();


                                        break;
                                }
                            }
                        });
                confirmDialog.showDialog();
            }
            break;


        }
    }


    /**
     * Binding must come before initViews, which sets text on bound views, and the people-count
     * watcher is attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_drive);
        ButterKnife.bind(this);

        initViews();
        bindPeopleNumWatcher();
    }

    /**
     * Handles only request 123 from openMapForResult. A grant just shows a toast, while a denial
     * with no rationale to show sends the user to this app's settings page under code 234, which
     * onActivityResult handles.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取地理位置权限成功");
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // shouldShowRequestPermissionRationale returns false after a denial with
                        // "don't ask again", so only that case opens the settings page.
                        boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                        if (showRequestPermission) {
                            ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用");
                        } else {
                            ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 234);
                        }
                    }
                }
            } else {
                // An empty grant array, as happens when the request is interrupted, also opens the
                // settings page.
                ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= 19) {
                    uri = Uri.fromParts("package", getPackageName(), null);
                }
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }
        }
    }
}
