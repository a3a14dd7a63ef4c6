/*
 * Lets a user modify an existing charter order and resubmit it. initData reads the order bean from
 * the intent extras and copies its fields into orderDetail, the request model. It then fills the
 * address, time and stop-point views and, for order types other than 7 and 8, asks for a price
 * quote. Each later edit writes into orderDetail and re-requests the quote: the destination and
 * stop points come back from the map screen in onActivityResult, and the end time comes from the
 * picker in onTimeSelected. Confirming checks the times and sends orderDetail to one of two
 * endpoints. stopPoints and stopPointList are parallel lists that stay aligned through stopIndex.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.pay.ChangeTripConfirmPayActivity;
import lanroro.renrenbus.user.com.adapter.ChangeDrivingAddressAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ChangeTripPriceBean;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.CustomListView;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.picker.DateTimePicker;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.CommonDialog;

/**
 * Implements the picker's time callback (onTimeSelected) and the stop-point adapter's callback
 * (onTimeClick), which reports which stop row was tapped.
 */
public class CharterDrivingActivity extends BaseActivity implements DateTimePicker.OnTimeSelectedListener, ChangeDrivingAddressAdapter.ChangeAddressListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_modify_stroke_start_address)
    TextView tvModifyStrokeStartAddress;
    @BindView(R.id.tv_modify_stroke_end_address)
    TextView tvModifyStrokeEndAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lv_road_add_list_view)
    CustomListView lvRoadAddListView;
    @BindView(R.id.iv_destination_change)
    ImageView ivDestinationChange;
    @BindView(R.id.iv_end_time_change)
    ImageView ivEndTimeChange;
    @BindView(R.id.tv_confirm_revision)
    TextView tvConfirmRevision;
    @BindView(R.id.tv_original_trip_money)
    TextView tvOriginalTripMoney;
    @BindView(R.id.tv_new_trip_money)
    TextView tvNewTripMoney;
    @BindView(R.id.tv_change_des)
    TextView tvChangeDes;
    @BindView(R.id.tv_change_trip_money)
    TextView tvChangeTripMoney;
    @BindView(R.id.tv_service_charge_money)
    TextView tvServiceChargeMoney;
    /**
     * Refund row; showPriceInfo makes it visible only when the quoted back money is greater than
     * zero.
     */
    @BindView(R.id.ll_change_refund_money)
    LinearLayout llChangeCefundMoney;
    /**
     * Price detail panel; ll_detailed toggles it, and view_alpha or iv_detailed_back hide it.
     */
    @BindView(R.id.rl_detail_view)
    RelativeLayout rlDetailView;
    /**
     * Price total area; initData hides it for order types 7 and 8, which never receive a quote.
     */
    @BindView(R.id.ll_total_money)
    RelativeLayout llTotalMoney;

    /**
     * A single picker instance is reused for every end-time selection; its listener is set to this
     * activity each time it is shown.
     */
    DateTimePicker timePicker = new DateTimePicker();
    /**
     * Index of the stop row being edited. onTimeClick sets it and onActivityResult reads it to
     * update the same row in both stop lists.
     */
    private int stopIndex;
    private ChangeDrivingAddressAdapter stopPointAdapter;
    /**
     * Display beans with string coordinates that the adapter renders; initData replaces this with
     * the order bean's own stop list.
     */
    private List<OrderDetaiBean.stopPoint> stopPointList = new ArrayList<OrderDetaiBean.stopPoint>();

    /**
     * Request codes for the map screen; onActivityResult branches on them to decide whether the
     * result is the destination or a stop point.
     */
    public final int endAddressRequestCode = 2;
    public final int stopPointRequestCode = 3;

    private OrderDetaiBean orderBean;
    private OrderDetail orderDetail;
    private OrderApi2 tripService;

    /**
     * Submission copy of the stops with double coordinates, built in the same order as
     * stopPointList so one index addresses both; it is serialized to JSON for price and change
     * requests.
     */
    private List<StopPoint> stopPoints = new ArrayList<>();
    /**
     * Seat entries rebuilt from the order's car seats and handed to orderDetail in initData.
     */
    private List<CarSeat.CarList> carList = new ArrayList<>();
    private ChangeTripPriceBean priceBean;
    private String carSeatStr = "";
    private int orderType;
    /**
     * Holds whichever change call submitChangeTrip built so one enqueue serves both endpoints.
     */
    private Call<Map<String, Object>> tripCall;
    /**
     * Pattern without a comma, so no grouping separators; trailing zeros are dropped, e.g. 12.50
     * formats as "12.5" and 3.0 as "3".
     */
    private DecimalFormat moneyFormat;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private CommonDialog confirmDialog;
    /**
     * Back-money amount as formatted text; showPriceInfo compares it with zero to decide whether
     * the refund row shows.
     */
    private String backMoneyText;
    /**
     * Minimum gap, in milliseconds, between accepted taps on one guarded control; see
     * isClickAllowed.
     */
    private int clickIntervalMs = 1000;
    /**
     * One timestamp per click slot; all start at zero, so the first tap on any slot is always
     * accepted.
     */
    private long clickTime0, clickTime1, clickTime2, clickTime3, clickTime4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_driving);
        // Views must be bound before initData, which writes into them immediately.
        ButterKnife.bind(this);
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // With no extras, only the title, dialog, formatter and service are set up, and no order
        // data is shown.
        Bundle bundle = getIntent().getExtras();
        tvTitle.setText("修改行程");
        orderDetail = new OrderDetail();
        // One loading dialog is shared by the price, submit and article requests, and each
        // callback dismisses it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        moneyFormat = new DecimalFormat("###################.###########");
        tripService = ApiClient.getRetrofit().create(OrderApi2.class);
        if (bundle != null) {
            orderBean = (OrderDetaiBean) bundle.getSerializable(AppConstants.serializableKey);
            if (orderBean != null && orderBean.getResult() != null) {
                carSeatStr = orderBean.getCarSeatStr();
                orderDetail.setSeatType(orderBean.getCarSeatStr());
                // Copies each car-seat entry into a CarList with its title, seat limits and car
                // count.
                for (int i = 0; i < orderBean.getCarsSeat().size(); i++) {
                    CarSeat.CarList list = new CarSeat.CarList();
                    OrderDetaiBean.carsSeat carsSeat = orderBean.getCarsSeat().get(i);
                    list.setTitle(carsSeat.getTitle());
                    list.setMaxSeat(carsSeat.getSeatNumberMax());
                    list.setMinSeat(carsSeat.getSeatNumberMin());
                    list.setSeatNum(carsSeat.getCarNumber());

                    // When an earlier entry has the same non-empty title, the new entry takes that
                    // entry's code, image and limits, and its seat number becomes the earlier
                    // count plus one. For example, two entries with equal titles where the first
                    // has count 1 give the second a count of 2.
                    for (int a = 0; a < carList.size(); a++) {
                        if (carList.get(a).getTitle() != null && !"".equals(carList.get(a).getTitle()) && list.getTitle().equals(carList.get(a).getTitle())) {
                            list.setCode(carList.get(a).getCode());
                            list.setSeatNum(carList.get(a).getSeatNum() + 1);
                            list.setCarImg(carList.get(a).getCarImg());
                            list.setMaxSeat(carList.get(a).getMaxSeat());
                            list.setMinSeat(carList.get(a).getMinSeat());
                            list.setTitle(carList.get(a).getTitle());
                        }
                    }
                    carList.add(list);
                }
                orderDetail.setNewList(carList);
                // Builds stopPoints in the same order as the bean's stop list, so position i in
                // both refers to the same stop.
                for (int i = 0; i < orderBean.getStopPoint().size(); i++) {
                    StopPoint newStopPoint = new StopPoint();
                    OrderDetaiBean.stopPoint orderStopPoint = orderBean.getStopPoint().get(i);
                    newStopPoint.setAdCode(orderStopPoint.getAdCode() + "");
                    // The detail text joins province, city, area name and district with no
                    // separators. The leading "" makes this string concatenation even if a part is
                    // null, which then appears as "null".
                    newStopPoint.setAddressDetail("" + orderStopPoint.getProvinceName() + orderStopPoint.getCityName() + orderStopPoint.getAdName() + orderStopPoint.getDistrict());
                    newStopPoint.setDistrict(orderStopPoint.getDistrict() + "");
                    newStopPoint.setCityCode(orderStopPoint.getCityCode() + "");
                    // Latitude and longitude strings are parsed here, so a non-numeric value
                    // throws out of initData.
                    newStopPoint.setLatitude(Double.parseDouble(orderStopPoint.getLatitude()));
                    newStopPoint.setLongitude(Double.parseDouble(orderStopPoint.getLongitude()));
                    newStopPoint.setProvinceCode(orderStopPoint.getProvinceCode() + "");
                    Log.e("setAddressDetail", newStopPoint.getAddressDetail());
                    stopPoints.add(newStopPoint);
                }

                // Plain assignment, so the adapter edits the same list object the order bean
                // holds.
                stopPointList = orderBean.getStopPoint();
                stopPointAdapter = new ChangeDrivingAddressAdapter(this, stopPointList, this);
                lvRoadAddListView.setAdapter(stopPointAdapter);
                stopPointAdapter.setStopPoints(stopPointList);
                stopPointAdapter.notifyDataSetChanged();
                orderType = orderBean.getResult().getOrderType();

                tvMileage.setText(orderBean.getResult().getHowLong() + "公里");
                tvModifyStrokeStartAddress.setText(orderBean.getResult().getStartStreet());
                tvModifyStrokeEndAddress.setText(orderBean.getResult().getEndStreet());

                // Drops the last three characters, so a "yyyy-MM-dd HH:mm:ss" value is shown
                // without ":ss"; onTimeSelected later re-appends ":00" to this text to compare
                // times.
                if (orderBean.getResult().getStartTimeStr() != null && !orderBean.getResult().getStartTimeStr().equals("")) {
                    tvStartTime.setText("" + orderBean.getResult().getStartTimeStr().substring(0, orderBean.getResult().getStartTimeStr().length() - 3));
                } else {
                    tvStartTime.setText("请选择出发时间");
                }

                if (orderBean.getResult().getEndTimeStr() != null && !orderBean.getResult().getEndTimeStr().equals("")) {
                    tvEndTime.setText("" + orderBean.getResult().getEndTimeStr().substring(0, orderBean.getResult().getEndTimeStr().length() - 2));
                } else {
                    tvEndTime.setText("请选择结束时间");
                }
                // orderDetail must be filled before requestPrice, because the quote request reads
                // every field from it.
                fillOrderDetail(orderBean.getResult());
                // Order types 7 and 8 never show or request a price and are submitted through
                // changeCustomOrder.
                if ((orderBean.getResult().getOrderType() != 7 && orderBean.getResult().getOrderType() != 8)) {
                    llTotalMoney.setVisibility(View.VISIBLE);
                    requestPrice(orderDetail);
                } else {
                    llTotalMoney.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.tv_confirm_revision, R.id.ll_end_return_time, R.id.iv_end_time_change, R.id.ll_back, R.id.ll_detailed, R.id.view_alpha, R.id.iv_detailed_back,
            R.id.tv_right_des, R.id.iv_destination_change, R.id.tv_modify_stroke_end_address})
    public void onClick(View view) {
        // The destination and end-time handlers each use their own click slot (0 and 1), so a fast
        // tap on one does not block the other.
        switch (view.getId()) {
            case R.id.iv_destination_change:
            case R.id.tv_modify_stroke_end_address:
                if (!isClickAllowed(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                // Pick type 2 opens the map with endAddressRequestCode.
                startLocationPick(2);
                break;

            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_end_return_time:
            case R.id.iv_end_time_change:
                if (!isClickAllowed(1)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                // Builds the picker tied to tvEndTime; the chosen value arrives in onTimeSelected
                // rather than being written here.
                com.bigkoo.pickerview.view.BasePickerView pickerView = timePicker.show(CharterDrivingActivity.this, "结束时间", tvEndTime);
                timePicker.setOnTimeSelectedListener(this);
                pickerView.show();
                break;
            case R.id.ll_detailed:
                if (rlDetailView.getVisibility() == View.VISIBLE) {
                    rlDetailView.setVisibility(View.GONE);
                } else {
                    rlDetailView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_alpha:
            case R.id.iv_detailed_back:
                rlDetailView.setVisibility(View.GONE);
                break;
            case R.id.tv_right_des:
                // The second argument is the article key passed to getArticleManagement, not a
                // URL; the URL comes from the response.
                openWebPage("修改须知", "orderModifyNoticeRules");
                break;
            case R.id.tv_confirm_revision:
                // The message warns that the order cannot be cancelled after the trip is changed;
                // only the confirm button goes on to validate and submit.
                confirmDialog = new CommonDialog(this, R.style.common_dialog_theme, "", "修改行程后将不可取消订单，确定修改行程？", "暂不修改", "确定修改", new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                confirmDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                confirmDialog.dismiss();
                                // Validation runs before the loading dialog is shown, so a
                                // rejected time never starts a request; an empty string means the
                                // times passed.
                                String resultMsg = checkTripTimes(orderDetail);
                                if (!resultMsg.equals("")) {
                                    Log.d("checkInfo", "resultMsg=" + resultMsg);
                                    ToastUtil.show(resultMsg);
                                    return;
                                }
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                                submitChangeTrip();
                                break;
                        }
                    }
                });
                confirmDialog.showDialog();
                break;
        }
    }

    /**
     * Adapter callback for a tapped stop row. It remembers the row in stopIndex before opening the
     * map so the result can be written back to that row.
     */
    @Override
    public void onTimeClick(View view, int position) {
        // Acts only while there are at most five stops and the position is a valid index; other
        // taps are ignored.
        if (stopPointList != null && stopPointList.size() <= 5) {
            if (position <= stopPointList.size() - 1 && position >= 0) {
                stopIndex = position;
                startLocationPick(0);
            }
        }
    }

    /**
     * Opens the map screen for a result, mapping pick type 0 to stopPointRequestCode and 2 to
     * endAddressRequestCode. Any other type opens nothing.
     */
    private void startLocationPick(int pickType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Without fine-location permission it only requests it with code 123 and does not open
            // the map, so the user has to tap again after granting.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        123);
            } else {
                // 0 picks a stop point, 2 picks the destination
                if (pickType == 0) {
                    startActivityForResult(new Intent(this, NewMapActivity.class), stopPointRequestCode);
                } else if (pickType == 2) {
                    startActivityForResult(new Intent(this, NewMapActivity.class), endAddressRequestCode);
                }
            }
        }
    }

    /**
     * Sends the edited trip. Stop points are re-serialized first so the request carries the latest
     * edits from onActivityResult.
     */
    private void submitChangeTrip() {
        String pointList = JSON.toJSONString(stopPoints);
        orderDetail.setListStopPoint(stopPoints);
        orderDetail.setStopPointListString(pointList);
        // Both endpoints take the same argument list in the same order; each value is turned into
        // text with + "", so a null field is sent as the text "null".
        if (orderDetail.getOrderType() == 7 || orderDetail.getOrderType() == 8) {
            tripCall = tripService.changeCustomOrder(orderDetail.getPNumber() + "",
                    orderDetail.getGrade() + "",
                    orderDetail.getUseType() + "",
                    orderDetail.getGoBack() + "",
                    orderDetail.getStartArea() + "",
                    orderDetail.getStartStreet() + "",
                    orderDetail.getStartLongitude() + "",
                    orderDetail.getStartLatitude() + "",
                    orderDetail.getEndArea() + "",
                    orderDetail.getEndStreet() + "",
                    orderDetail.getEndLongitude() + "",
                    orderDetail.getEndLatitude() + "",
                    orderDetail.getStartTimeStr() + "",
                    orderDetail.getEndTimeStr() + "",
                    orderDetail.getIncloudeEat() + "",
                    orderDetail.getIncloudeLive() + "",
                    orderDetail.getIncloudeStop() + "",
                    orderDetail.getStopPointListString() + "",
                    orderDetail.getVehicleUse() + "",
                    orderDetail.getSeatType() + "",
                    orderDetail.getId() + "",
                    orderDetail.getHowLong() + ""
            );
        } else {
            tripCall = tripService.changeOrder(orderDetail.getPNumber() + "",
                    orderDetail.getGrade() + "",
                    orderDetail.getUseType() + "",
                    orderDetail.getGoBack() + "",
                    orderDetail.getStartArea() + "",
                    orderDetail.getStartStreet() + "",
                    orderDetail.getStartLongitude() + "",
                    orderDetail.getStartLatitude() + "",
                    orderDetail.getEndArea() + "",
                    orderDetail.getEndStreet() + "",
                    orderDetail.getEndLongitude() + "",
                    orderDetail.getEndLatitude() + "",
                    orderDetail.getStartTimeStr() + "",
                    orderDetail.getEndTimeStr() + "",
                    orderDetail.getIncloudeEat() + "",
                    orderDetail.getIncloudeLive() + "",
                    orderDetail.getIncloudeStop() + "",
                    orderDetail.getStopPointListString() + "",
                    orderDetail.getVehicleUse() + "",
                    orderDetail.getSeatType() + "",
                    orderDetail.getId() + "",
                    orderDetail.getHowLong() + "");
        }
        tripCall.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The body is a raw map read by key: msg, success, before (the order record with
                // orderId and id) and needPayMoney.
                if (response != null && response.body() != null) {
                    String msg = response.body().get("msg") + "";
                    Boolean success = (Boolean) response.body().get("success");
                    Map map = (Map) response.body().get("before");
                    if (success != null && success) {
                        // Types 7 and 8 close straight away on success because they have no
                        // payment step.
                        if (orderDetail.getOrderType() == 7 || orderDetail.getOrderType() == 8) {
                            finish();
                        } else {
                            if (map != null) {
                                Bundle bundle = new Bundle();
                                // needPayMoney is normalized through moneyFormat before the
                                // comparison, e.g. 25.50 becomes "25.5" and is greater than zero,
                                // so the payment screen opens.
                                String payMoney = moneyFormat.format(Double.valueOf(response.body().get("needPayMoney") + ""));
                                if (payMoney != null && !payMoney.equals("")) {
                                    if (Double.parseDouble(payMoney) > 0) {
                                        bundle.putString("needPayMoney", response.body().get("needPayMoney") + "");
                                        bundle.putString("orderId", map.get("orderId") + "");
                                        // The id is formatted without a fraction before parseInt,
                                        // so a whole number such as 1024.0 becomes "1024" and then
                                        // 1024.
                                        bundle.putInt("id", Integer.parseInt(moneyFormat.format(map.get("id"))));
                                        ActivityNavigator.startWithExtras(CharterDrivingActivity.this, ChangeTripConfirmPayActivity.class, bundle);
                                    } else {
                                        finish();
                                    }
                                }
                                finish();
                            }
                        }
                    } else {
                        // On success == false or a missing flag, the server's msg is shown and the
                        // screen stays open.
                        ToastUtil.show(msg);
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });
    }

    /**
     * Renders a successful quote: new and original prices, remark, total and, when positive, the
     * refund amount. It also stores the new budget price on orderDetail for the submit request.
     */
    @SuppressLint("SetTextI18n")
    private void showPriceInfo(ChangeTripPriceBean changeTripPriceBean) {
        priceBean = changeTripPriceBean;
        // Appending "" turns a null price into the text "null", so the checks below test the
        // getter for null rather than this string.
        String budgetPrice = changeTripPriceBean.getResult().getBudgetPrice() + "";
        String oldBudgetPrice = changeTripPriceBean.getResult().getOldBudgetPrice() + "";
        String totalPrice = changeTripPriceBean.getResult().getTotalPrice() + "";
        orderDetail.setBudgetPrice(new BigDecimal(budgetPrice));
        backMoneyText = moneyFormat.format(Double.valueOf(changeTripPriceBean.getResult().getBackMoney()));

        if (changeTripPriceBean.getResult().getBudgetPrice() != null && !budgetPrice.equals("")) {
            tvNewTripMoney.setText(budgetPrice + "元");
        } else {
            tvNewTripMoney.setText("--");
        }

        if (changeTripPriceBean.getResult().getOldBudgetPrice() != null && !oldBudgetPrice.equals("")) {
            tvOriginalTripMoney.setText(oldBudgetPrice + "元");
        } else {
            tvOriginalTripMoney.setText("--");
        }

        if (changeTripPriceBean.getResult().getRemark() != null && !changeTripPriceBean.getResult().getRemark().equals("")) {
            tvChangeDes.setText(changeTripPriceBean.getResult().getRemark() + "");
        } else {
            tvChangeDes.setText("--");
        }
        if (changeTripPriceBean.getResult().getTotalPrice() != null && !totalPrice.equals("")) {
            tvChangeTripMoney.setText(totalPrice);
        } else {
            tvChangeTripMoney.setText("--");
        }

        // Re-parses the stored text and compares it with zero; zero or a negative value sets the
        // refund row to INVISIBLE, which keeps its space in the layout.
        backMoneyText = moneyFormat.format(Double.valueOf(backMoneyText));
        if (backMoneyText != null && !"".equals(backMoneyText)) {
            if (Double.parseDouble(backMoneyText) > 0) {
                llChangeCefundMoney.setVisibility(View.VISIBLE);
                // Shows the raw back-money value from the quote, not the formatted text used for
                // the comparison.
                tvServiceChargeMoney.setText(changeTripPriceBean.getResult().getBackMoney() + "元");
            } else {
                llChangeCefundMoney.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Looks up an article by key and opens it in WebViewActivity under the given title. A failed
     * lookup shows the server message, and a transport error shows a network-error toast.
     */
    @Override
    public void openWebPage(String title, String linkUrl) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        UserApi2 userService = ApiClient.getRetrofit().create(UserApi2.class);
        userService.getArticleManagement(linkUrl).enqueue(new Callback<ArtManagerBean>() {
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
                ArtManagerBean artManagerBean = response.body();
                if (artManagerBean != null) {
                    if (artManagerBean.getSuccess() != null && artManagerBean.getSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(CharterDrivingActivity.this, WebViewActivity.class, bundle);
                    } else {
                        ToastUtil.show(artManagerBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Handles a picked end time. It rejects times that are not after now or not after the shown
     * start time. Otherwise it stores the value and re-prices for order types other than 7 and 8.
     * Any exception from parsing is printed and the value is dropped.
     */
    @Override
    public void onTimeSelected(View view, String dateTime) {
        // The picker value has no seconds, so ":00" is appended to match the "yyyy-MM-dd HH:mm:ss"
        // pattern used for parsing and storage.
        dateTime += ":00";
        Date time = DateUtil.parse(dateTime, "yyyy-MM-dd HH:mm:ss");
        try {
            if (view.getId() == R.id.tv_end_time) {
                // A time equal to now is rejected too, because the check uses >=.
                if (DateUtil.toMillis(new Date()) >= DateUtil.toMillis(time)) {
                    ToastUtil.show("结束日期必须大于当前时间");
                    return;
                }
                // The start time is compared only when the label holds a real time; the
                // placeholder text contains "出发时间" and is skipped.
                if (tvStartTime.getText() != null && !tvStartTime.getText().toString().equals("") && !tvStartTime.getText().toString().contains("出发时间")) {
                    if (DateUtil.toMillis(DateUtil.parse(tvStartTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss")) >= DateUtil.toMillis(time)) {
                        ToastUtil.show("结束时间必须大于出发时间");
                        return;
                    }
                }
                // The label and orderDetail both get the full value with seconds, which
                // checkTripTimes later parses.
                tvEndTime.setText(dateTime);
                orderDetail.setEndTimeStr(dateTime);
                if (orderDetail.getOrderType() != 7 && orderDetail.getOrderType() != 8) {
                    requestPrice(orderDetail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the server order into orderDetail, keeping coordinates both as the original strings
     * (sent to the server) and as parsed doubles.
     */
    private void fillOrderDetail(OrderDetaiBean.result result) {
        orderDetail.setId(Long.valueOf(result.getId() + ""));
        orderDetail.setGoBack(result.getGoBack());
        orderDetail.setIncloudeEat(result.getIncloudeEat());
        orderDetail.setIncloudeLive(result.getIncloudeLive());
        orderDetail.setIncloudeStop(result.getIncloudeStop());
        orderDetail.setOrderType(result.getOrderType());
        orderDetail.setUseType(result.getUseType());
        orderDetail.setGrade(result.getGrade());
        orderDetail.setVehicleUse(result.getVehicleUse());
        orderDetail.setStartArea(result.getStartAreaCode());
        orderDetail.setUseType(result.getUseType());
        orderDetail.setStartStreet(result.getStartStreet());
        // The district text is the province and street joined directly, with no separator.
        orderDetail.setStart_district(result.getStartProvince() + result.getStartStreet());
        orderDetail.setStartLatitude(result.getStartLat());
        orderDetail.setStartLongitude(result.getStartLong());
        // parseDouble throws on a null or non-numeric coordinate, which would stop initData.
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
        orderDetail.setPNumber(Long.valueOf(result.getPNumber() + ""));
        orderDetail.setHowLong(result.getHowLong() + "");
    }

    /**
     * Requests a price quote for the current orderDetail and hands a successful reply to
     * showPriceInfo. The callers in this class skip order types 7 and 8 before calling. Any
     * exception thrown while building the request is caught, and the loading dialog is closed.
     */
    public void requestPrice(OrderDetail orderDetail) {
        try {
            if (orderBean != null && orderBean.getResult() != null
                    && (orderBean.getResult().getOrderType() != 7 || orderBean.getResult().getOrderType() != 8)) {
                if (orderDetail == null) {
                    ToastUtil.show("数据有误");
                    return;
                }
                // When not logged in, nothing is requested and no message is shown.
                if (UserManager.getInstance().isLoggedIn()) {
                    orderDetail.setStopPointListString(JSON.toJSONString(stopPoints));
                    // With no seat type the quote is skipped silently, before the loading dialog
                    // is shown.
                    if (orderDetail.getSeatType() == null || "".equals(orderDetail.getSeatType())) {
                        return;
                    }
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    // Same argument list and order as the change endpoints, so the quote reflects
                    // exactly what would be submitted.
                    tripService.getChangeOrderMoney(orderDetail.getPNumber() + "",
                            orderDetail.getGrade() + "",
                            orderDetail.getUseType() + "",
                            orderDetail.getGoBack() + "",
                            orderDetail.getStartArea() + "",
                            orderDetail.getStartStreet() + "",
                            orderDetail.getStartLongitude() + "",
                            orderDetail.getStartLatitude() + "",
                            orderDetail.getEndArea() + "",
                            orderDetail.getEndStreet() + "",
                            orderDetail.getEndLongitude() + "",
                            orderDetail.getEndLatitude() + "",
                            orderDetail.getStartTimeStr() + "",
                            orderDetail.getEndTimeStr() + "",
                            orderDetail.getIncloudeEat() + "",
                            orderDetail.getIncloudeLive() + "",
                            orderDetail.getIncloudeStop() + "",
                            orderDetail.getStopPointListString() + "",
                            orderDetail.getVehicleUse() + "",
                            orderDetail.getSeatType() + "",
                            orderDetail.getId() + "",
                            orderDetail.getHowLong() + "").enqueue(new Callback<ChangeTripPriceBean>() {
                        @Override
                        public void onFailure(Call<ChangeTripPriceBean> call, Throwable t) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.show("网络错误");
                        }

                        @Override
                        public void onResponse(Call<ChangeTripPriceBean> call, Response<ChangeTripPriceBean> response) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // A missing body is reported as a network error, and a body with
                            // isSuccess false shows its msg.
                            if (response.body() != null) {
                                ChangeTripPriceBean changeTripPriceBean = (ChangeTripPriceBean) response.body();
                                if (changeTripPriceBean.isSuccess()) {
                                    showPriceInfo(changeTripPriceBean);
                                } else {
                                    ToastUtil.show(changeTripPriceBean.getMsg());
                                }
                            } else {
                                ToastUtil.show("网络错误");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Per-control double-tap guard. A tap passes when at least clickIntervalMs has passed since
     * the previous tap on the same slot. Rejected taps also reset the timestamp, so a run of quick
     * taps stays blocked until a full gap occurs. For example, taps at 0, 600, 1400 and 2500 ms
     * after an accepted tap give: blocked at 600, blocked at 1400 (only 800 ms after 600),
     * accepted at 2500. Slots other than 0 to 4 are always rejected.
     */
    public boolean isClickAllowed(int which) {
        if (which == 0) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - clickTime0) >= clickIntervalMs) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - clickTime0));
                clickTime0 = currentClickTime;
                return true;
            }
            clickTime0 = currentClickTime;
        } else if (which == 1) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - clickTime1) >= clickIntervalMs) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - clickTime1));
                clickTime1 = currentClickTime;
                return true;
            }
            clickTime1 = currentClickTime;
        } else if (which == 2) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - clickTime2) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - clickTime2));
                clickTime2 = currentClickTime;
                return true;
            }
            clickTime2 = currentClickTime;
        } else if (which == 3) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - clickTime3) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - clickTime3));
                clickTime3 = currentClickTime;
                return true;
            }
            clickTime3 = currentClickTime;
        } else if (which == 4) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - clickTime4) >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - clickTime4));
                clickTime4 = currentClickTime;
                return true;
            }
            clickTime4 = currentClickTime;
        }
        return false;
    }

    /**
     * Returns an empty string when the times pass, otherwise the message to show. Having no end
     * time passes.
     */
    public String checkTripTimes(OrderDetail orderDetail) {
        String resultMsg = "";
        if (orderDetail != null && orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())) {
            // The message is preset so that an end time not after now leaves it as the result,
            // unless the start-versus-end check below replaces it.
            resultMsg = "结束日期必须大于当前时间";
            try {
                // an end time in the future passes without further checks
                if (DateUtil.toMillis(new Date()) < DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
                    return "";
                }
                ToastUtil.show("结束日期必须大于当前时间");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            try {
                // Runs only when the end time is not in the future, and reports a start time at or
                // after the end.
                if (orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr()) &&
                        DateUtil.toMillis((DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss"))) >= DateUtil.toMillis((DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss")))) {
                    ToastUtil.show("出发日期必须小于结束用车日期");
                    resultMsg = "出发日期必须小于结束用车日期";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultMsg;
    }

    /**
     * Applies map-screen results. A destination updates the end fields of orderDetail, and a stop
     * point updates the row at stopIndex in both stop lists. Both cases re-price for order types
     * other than 7 and 8.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave orderDetail and the lists as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == endAddressRequestCode) {
                String adCode = data.getStringExtra("adCode");
                double endLng = data.getDoubleExtra("lng", 0);
                double endLat = data.getDoubleExtra("lat", 0);
                String locationCity = data.getStringExtra("addressString");
                String address = data.getStringExtra("addressDetailString");
                String startandendaddress = data.getStringExtra("startandendaddress");

                if (tvModifyStrokeEndAddress != null) {
                    // An empty city name from the map aborts the update with a toast before any
                    // field changes.
                    if (locationCity == null || "".equals(locationCity)) {
                        ToastUtil.show("没有获取到数据");
                        return;
                    } else {
                        orderDetail.setEndArea(adCode);
                        orderDetail.setEndStreet(locationCity);
                        orderDetail.setEnd_district(startandendaddress);
                    }
                }
                // All end fields, including both coordinate forms, are written only when both the
                // city and the detail address are present.
                if (!locationCity.equals("") && !address.equals("")) {
                    tvModifyStrokeEndAddress.setText(locationCity);
                    {
                        orderDetail.setEndArea(adCode);
                        orderDetail.setEndLongitude(endLng + "");
                        orderDetail.setEndLongitudeDouble(endLng);
                        orderDetail.setEndLatitude(endLat + "");
                        orderDetail.setEndLatitudeDouble(endLat);
                        orderDetail.setEndStreet(locationCity);
                        orderDetail.setEndAddress(address);
                        orderDetail.setEnd_district(startandendaddress);
                        if (orderDetail.getOrderType() != 7 && orderDetail.getOrderType() != 8) {
                            requestPrice(orderDetail);
                        }
                    }
                }
            } else if (requestCode == stopPointRequestCode) {
                String adCode = data.getStringExtra("adCode");
                double longitude = data.getDoubleExtra("lng", 0);
                double latitude = data.getDoubleExtra("lat", 0);
                String locationCity = data.getStringExtra("addressString");
                String address = data.getStringExtra("addressDetailString");
                if (!locationCity.equals("") && !address.equals("")) {
                    // Writes into the row chosen in onTimeClick; the display bean stores
                    // coordinates as strings.
                    OrderDetaiBean.stopPoint stopPoin = stopPointList.get(stopIndex);
                    stopPoin.setAdCode(adCode);
                    stopPoin.setLatitude(latitude + "");
                    stopPoin.setLongitude(longitude + "");
                    stopPoin.setDistrict(locationCity + "");
                }

                // The parallel submission entry at the same index gets double coordinates and the
                // detail address, which is what the next price or change request serializes.
                if (stopPoints != null && stopPoints.size() > 0) {
                    StopPoint stopPoint = stopPoints.get(stopIndex);
                    stopPoint.setAdCode(adCode);
                    stopPoint.setDistrict(locationCity);
                    stopPoint.setLongitude(longitude);
                    stopPoint.setLatitude(latitude);
                    stopPoint.setAddressDetail(address);
                }

                // Re-sets the list on the adapter and refreshes it so the edited stop shows at
                // once.
                if (stopPointAdapter != null) {
                    stopPointAdapter.setStopPoints(stopPointList);
                    stopPointAdapter.notifyDataSetChanged();
                }

                if (orderDetail.getOrderType() != 7 && orderDetail.getOrderType() != 8) {
                    requestPrice(orderDetail);
                }
            }
        } else {
            try {
                if (requestCode == 234) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] strArr = new String[]{Manifest.permission.CALL_PHONE};
                        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, strArr[0])) {
                            ToastUtil.show("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.show("手动获取地理位置权限成功");
                        }
                    }
                }
            } catch (Exception e) {
                ToastUtil.show("选择错误，请重新选择");
            }
        }
    }
}
