/*
 * Runs a charter-bus booking form: start and end place come from a map screen, departure and
 * optional return time from date pickers, and passenger count, purpose, seats and driver-fee
 * options from other inputs. Each input is copied into one static OrderDetail and, through a text
 * watcher or a result handler, followed by a price estimate request. That request is sent only
 * when getValidationMessage returns an empty string, a user is logged in and a seat type is set;
 * its reply stores the prices and sets canBack. Confirming needs a login, an empty validateOrder
 * result and canBack true; it then saves the order, posts any leave message and opens the payment
 * screen. When the arguments name an existing order, the presenter loads it and
 * showOrderDetail(OrderDetailBean) writes its addresses into the same object.
 */
package lanroro.renrenbus.user.com.activity.custom.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.car.CharterUseActivity;
import lanroro.renrenbus.user.com.activity.main.car.OtherTypeActivity;
import lanroro.renrenbus.user.com.activity.main.car.SeatTypeActivity;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.pay.ConfirmPayOrderActivity;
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
import lanroro.renrenbus.user.com.event.UpdateAddressEvent;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.picker.DateTimePicker;
import lanroro.renrenbus.user.com.util.DateUtil;

public class CustomCarPickUpFragment extends MvpFragment implements DateTimePicker.OnTimeSelectedListener, CouponView {
  /**
   * Static, so every instance of this fragment shares one order; initOrderFromArguments assigns a
   * new object each time a view is initialised, and every watcher, click handler and network
   * callback reads whichever object is current at that moment.
   */
  static OrderDetail orderDetail;
  /**
   * Assigned in initView before the watchers are bound, and used by the estimate, save and
   * leave-message requests.
   */
  static OrderApi2 orderService;

  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.im_check)
  ImageView imCheck;
  @BindView(R.id.et_leave_message)
  EditText etLeaveMessage;
  @BindView(R.id.im_flag)
  ImageView imFlag;
  @BindView(R.id.tv_order_start_address)
  TextView tvOrderStartAddress;
  @BindView(R.id.tv_order_end_address)
  TextView tvOrderEndAddress;
  @BindView(R.id.ll_return_time)
  LinearLayout llReturnTime;
  @BindView(R.id.ll_end_return_time)
  LinearLayout llEndReturnTime;
  @BindView(R.id.tv_charter_use)
  TextView tvCharterUse;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  @BindView(R.id.tv_driver_fees)
  TextView tvDriverFees;
  @BindView(R.id.tv_people_num)
  EditText tvPeopleNum;
  @BindView(R.id.tv_vehicle_saddle)
  TextView tvVehicleSaddle;
  @BindView(R.id.tv_order_money)
  TextView tvOrderMoney;
  @BindView(R.id.ll_address_trip)
  LinearLayout llAddressTrip;
  @BindView(R.id.tv_address_trip)
  TextView tvAddressTrip;
  private OrderPresenter3 orderDetailPresenter;
  /**
   * Request codes for startActivityForResult; openLocationPicker passes the literals 1 and 2 for
   * the start and end map screens while onActivityResult compares against these fields, so both
   * must keep the same values.
   */
  public final int requestStartAddress = 1;
  public final int requestEndAddress = 2;
  public final int requestMap = 3;
  public final int requestCharterUse = 4;
  public final int requestSeatType = 6;
  public final int requestOtherType = 7;
  /**
   * Each picker is shown against its own text view and reports through onTimeSelected, which tells
   * start from end by the id of the view passed back.
   */
  DateTimePicker startTimePicker = new DateTimePicker();
  DateTimePicker endTimePicker = new DateTimePicker();
  private LoadingDialog2 loadingDialog;
  /**
   * Serialised to JSON and stored on the order before every estimate and every save, so whatever
   * this list holds at that moment is what the server receives.
   */
  private List<StopPoint> stopPoints = new ArrayList<>();
  /**
   * Reused as scratch text: showOrderDetail builds the driver-fee label in it, and the seat-type
   * result overwrites it with the chosen seat string.
   */
  private String driverFeeText = "";
  /**
   * Local mirror of the order's checkRead flag; it starts false, so the first tap on the checkbox
   * or its label turns it on.
   */
  private Boolean checkedRead = false;
  /**
   * A pattern made only of optional digits drops a zero fraction, so a response number whose
   * string form is 12.0 formats to 12, which new Integer and new Long can parse; 12.5 would stay
   * 12.5.
   */
  private DecimalFormat decimalFormat;
  /**
   * Set only by the estimate reply: true when the server lets the order go ahead, false on a
   * refusal or a network failure. The confirm button does nothing while it is false, including
   * before any estimate has returned.
   */
  private Boolean canBack = false;
  private String canNotBackMessage;
  /**
   * Created only when an existing order is being loaded; showError8 checks it for null.
   */
  private Handler handler;
  /**
   * Minimum gap, in milliseconds, that isClickAllowed requires between two accepted taps on the
   * same control.
   */
  private final int clickIntervalMillis = 1000;

  /**
   * Redraws the form from the static order on every onResume, so values chosen before leaving for
   * a picker screen reappear. A view is overwritten only when the order holds a non-empty or
   * positive value, so empty fields keep their placeholder text; each setText here also fires that
   * view's watcher and can start an estimate request.
   */
  private void showOrderDetail() {
    if(orderDetail != null) {
      // Zero or negative counts count as unset: a count of 0 fails the greater-than-zero
      // comparison and leaves the field untouched.
      if(tvPeopleNum != null && orderDetail.getPNumber() != null &&
        new BigDecimal(orderDetail.getPNumber()).compareTo(new BigDecimal(0)) > 0) {
        tvPeopleNum.setText("" + orderDetail.getPNumber());
      }

      if(tvOrderStartAddress != null && orderDetail.getStartStreet() != null && !"".equals(orderDetail.getStartStreet())) {
        tvOrderStartAddress.setText(orderDetail.getStartStreet());
      }

      if(tvOrderEndAddress != null && orderDetail.getEndStreet() != null && !"".equals(orderDetail.getEndStreet())) {
        tvOrderEndAddress.setText(orderDetail.getEndStreet());
      }

      if(tvStartTime != null && orderDetail.getStartTimeStr() != null && !"".equals(orderDetail.getStartTimeStr())) {
        tvStartTime.setText(orderDetail.getStartTimeStr());
      }

      if(tvEndTime != null && tvEndTime.getVisibility() == View.VISIBLE
        && orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())) {
        tvEndTime.setText(orderDetail.getEndTimeStr());
      }

      // Purpose codes 100 to 700, in steps of 100, each map to a fixed label; any other positive
      // code leaves the previous text in place.
      if(tvCharterUse != null && orderDetail.getVehicleUse() != null &&
        new BigDecimal(orderDetail.getVehicleUse()).compareTo(new BigDecimal(0)) > 0) {

        if(orderDetail.getVehicleUse() == 100) {
          tvCharterUse.setText("旅游");
        }else if(orderDetail.getVehicleUse() == 200) {
          tvCharterUse.setText("会务");
        }else if(orderDetail.getVehicleUse() == 300) {
          tvCharterUse.setText("婚庆");
        }else if(orderDetail.getVehicleUse() == 400) {
          tvCharterUse.setText("扫墓");
        }else if(orderDetail.getVehicleUse() == 500) {
          tvCharterUse.setText("白事");
        }else if(orderDetail.getVehicleUse() == 600) {
          tvCharterUse.setText("校务");
        }else if(orderDetail.getVehicleUse() == 700) {
          tvCharterUse.setText("其他");
        }
      }

      // isClick is set only after the driver-fee screen returns a result, so this label is rebuilt
      // only once the user has chosen. Each of eat, live and stop adds the included text for 1 and
      // the not-included text for 2, and nothing for null; for example eat 1, live 2, stop 1 gives
      // "包吃,不包住,包停车费".
      if(orderDetail.isClick() && tvDriverFees != null) {
        driverFeeText = "";
        if(orderDetail.getIncloudeEat() != null && orderDetail.getIncloudeEat() == 2) {
          driverFeeText = driverFeeText + "不包吃,";
        }else if(orderDetail.getIncloudeEat() != null && orderDetail.getIncloudeEat() == 1) {
          driverFeeText = driverFeeText + "包吃,";
        }
        if(orderDetail.getIncloudeLive() != null && orderDetail.getIncloudeLive() == 2) {
          driverFeeText = driverFeeText + "不包住,";
        }else  if(orderDetail.getIncloudeLive() != null && orderDetail.getIncloudeLive() == 1) {
          driverFeeText = driverFeeText + "包住,";
        }
        if(orderDetail.getIncloudeStop() != null && orderDetail.getIncloudeStop() == 2) {
          driverFeeText = driverFeeText + "不包停车费";
        }else if(orderDetail.getIncloudeStop() != null && orderDetail.getIncloudeStop() == 1) {
          driverFeeText = driverFeeText + "包停车费";
        }

        tvDriverFees.setText("");
        tvDriverFees.setText(driverFeeText);
      }

      // A null flag leaves the checkbox icon as the layout or a previous tap left it.
      if(orderDetail.getCheckRead() != null) {
        if(orderDetail.getCheckRead()) {
          imCheck.setImageResource(R.mipmap.icon_order_check);
        }else {
          imCheck.setImageResource(R.mipmap.icon_order_uncheck);
        }
      }
    }
  }

  /**
   * Asks the user API for the article stored under keyValue and, on a successful reply, opens it
   * in WebViewActivity with the given title and the returned URL. Both callbacks dismiss the
   * loading dialog before anything else.
   */
  private void openGuidelinePage(final String title, String keyValue) {
    if(loadingDialog != null) {
      loadingDialog.show();
    }

    UserApi2 apiResultService = ApiClient.getRetrofit().create(UserApi2.class);
    apiResultService.getArticleManagement(keyValue).enqueue(new Callback<ArtManagerBean>() {
      @Override
      public void onFailure(Call<ArtManagerBean> call, Throwable t) {
        if(loadingDialog != null) {
          loadingDialog.dismiss();
        }
        ToastUtil.show("网络错误");
      }

      @Override
      public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
        if(loadingDialog != null) {
          loadingDialog.dismiss();
        }
        ArtManagerBean returnMessage = response.body();
        // An empty body, which Retrofit gives for a non-2xx status, ends here without any message
        // to the user.
        if(returnMessage == null) {
          return;
        }

        if(returnMessage.getSuccess() != null && returnMessage.getSuccess()) {
          Bundle bundle = new Bundle();
          bundle.putString("title", title);
          bundle.putString("linkUrl", response.body().getUrl());
          ActivityNavigator.startWithExtras(getContext(), WebViewActivity.class, bundle);
        }else {
          ToastUtil.show(returnMessage.getMsg());
        }
      }
    });
  }

  /**
   * Always creates a fresh order. An existing order is loaded only when both an "id" and goBack 4
   * are passed in the arguments. The handler is created only in that case, so showError8
   * does nothing otherwise.
   */
  private void initOrderFromArguments() {
    orderDetail = new OrderDetail();
    Bundle modifyBundle = this.getArguments();
    if(modifyBundle != null) {
      // -1 is the default when a key is missing, so without an id, or with any goBack other than
      // 4, nothing is loaded and the form starts empty.
      int orderId = modifyBundle.getInt("id", -1);
      int modify = modifyBundle.getInt("goBack", -1);
      if(orderId != -1 && modify == 4) {
        if(orderDetailPresenter == null) {
          orderDetailPresenter = new OrderPresenter3();
        }
        orderDetailPresenter.attachView(this);
        // Bound to the hosting activity through a weak reference; showError8 posts to it when the
        // load fails.
        this.handler = new CarPickUpHandler(this.getActivity());
        String accessToken = ProjectApplication.accessToken;
        // Asynchronous, so the defaults set below are already in place when showOrderDetail
        // writes the addresses into the same object.
        orderDetailPresenter.loadOrderDetail(accessToken, orderId);
      }
    }

    // These defaults are written after the load request is queued. goBack is only a starting
    // value: for type 1, both fetchPriceEstimate and submitOrder replace it with 3 or 4, depending
    // on whether an end time is set.
    orderDetail.setOrderType(1);
    orderDetail.setType(1);
    orderDetail.setGoBack(OrderGoBackEnum.ONE_BY_ONE.getValue());
    orderDetail.setUseType(1);
    orderDetail.setGrade("1");
  }

  /**
   * Each watcher ends by calling fetchPriceEstimate, so text set from code (showOrderDetail,
   * onTimeSelected, address results, the address reset event) starts an estimate just as typing
   * does; most of these calls stop early at the validation gate.
   */
  private void bindTextWatchers() {
    this.tvPeopleNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end after every change.
        if(!s.toString().equals("")) {
          tvPeopleNum.setSelection(s.length());
        }

        // Empty text clears the stored count to null, which both validators report as a missing
        // passenger count.
        if(tvPeopleNum.equals("") || tvPeopleNum.getText() == null || "".equals(tvPeopleNum.getText().toString())) {
          if(orderDetail != null) {
            orderDetail.setPNumber(null);
          }
        }else {
          long pNumber = Long.parseLong(tvPeopleNum.getText() + "");

          // Only 1 to 10000 is stored: typing 0 or 20000 shows a toast and returns before the
          // order or the estimate is touched, so the order keeps the last accepted count.
          if(pNumber <= 0) {
            ToastUtil.show("人数必须大于0");
            return;
          }else if(pNumber > 10000) {
            ToastUtil.show("人数必须小于10000");
            return;
          }
          if(orderDetail != null) {
            orderDetail.setPNumber(pNumber);
          }
        }
        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }
    });

    this.tvOrderStartAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }
    });

    this.tvOrderEndAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }
    });

    this.tvStartTime.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The order's start time follows the view text exactly, so whatever text is placed in the
        // view becomes the stored start time.
        orderDetail.setStartTimeStr(tvStartTime.getText().toString().trim());
        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }
    });

    this.tvEndTime.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The placeholder maps to an empty end time, which fetchPriceEstimate then reads as no end
        // time and sends goBack 4.
        if(s.toString().trim().equals("请选择返程时间")) {
          orderDetail.setEndTimeStr("");
        }else {
          orderDetail.setEndTimeStr(tvEndTime.getText().toString().trim());
        }

        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_custom_pick_up;
  }

  @Override
  protected void initData() {}

  /**
   * Order matters here: the dialog and the service are created before the watchers are bound,
   * because a bound watcher can call fetchPriceEstimate, which uses both.
   */
  @Override
  protected void initView() {
    // Paired with the unregister in onDestroy; registration lets updateAddressEvent receive events
    // on the main thread.
    EventBus.getDefault().register(this);

    // 初始化Dialog
    loadingDialog = new LoadingDialog2(this.getContext(), R.style.progressDialog);
    loadingDialog.setCanceledOnTouchOutside(false); // 不允许点击取消

    // 初始化DecimalFormat
    if(decimalFormat == null) {
      decimalFormat = new DecimalFormat("###################.###########");
    }

    orderService = ApiClient.getRetrofit().create(OrderApi2.class);

    initOrderFromArguments();
    // 注册输入框文字变换事件
    bindTextWatchers();
  }

  @OnClick({ R.id.tv_order_start_address, R.id.tv_order_end_address, R.id.tv_start_time, R.id.rl_remarks,
      R.id.tv_confirm, R.id.tv_return_time, R.id.tv_del_return_time, R.id.tv_end_time, R.id.ll_charter_use,
      R.id.ll_vehicle_saddle, R.id.ll_driver_fees, R.id.tv_read, R.id.im_check, R.id.ll_passengers_number, R.id.tv_mustRead})
  public void onClick(View v) {
    // Rate-limited controls each use their own slot in isClickAllowed: 0 start place, 1 end place,
    // 2 start time, 3 end time, 4 purpose, 5 seat selection, 6 driver fees and 7 confirm. The
    // slots share the one-second rule but keep separate timestamps, so quick taps on two different
    // controls are both allowed.
    switch (v.getId()) {
      case R.id.tv_order_start_address: // 选择出发地
        if(!isClickAllowed(0)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        openLocationPicker(requestStartAddress);
        break;
      case R.id.tv_order_end_address: // 选择目的地
        if(!isClickAllowed(1)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        openLocationPicker(requestEndAddress);
        break;
      case R.id.tv_start_time: // 出发时间
        if(!isClickAllowed(2)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        // show prepares the picker for the given view and returns it; the returned picker must
        // still be shown, and the listener is set again on every open. The keyboard is hidden so
        // it does not cover the picker.
        com.bigkoo.pickerview.view.BasePickerView pvTimeStart = startTimePicker.show(getContext(), "出发时间", tvStartTime);
        startTimePicker.setOnTimeSelectedListener(this);
        pvTimeStart.show();

        KeyboardUtils.hideKeyboard(ProjectApplication.getContext(), tvStartTime);
        break;
      case R.id.tv_mustRead:
        openGuidelinePage("订单退改规则及售后服务流程", "charterGuidelines");
        break;
      case R.id.tv_read:
      case R.id.im_check: // 是否勾选我已仔细阅读
        // Flips the local flag and copies it into the order, since validateOrder blocks submission
        // until the stored flag is true.
        checkedRead = !checkedRead;
        if(checkedRead) {
          // 是同意的
          if(orderDetail != null) {
            orderDetail.setCheckRead(true);
          }
          imCheck.setImageResource(R.mipmap.icon_order_check);
        }else {
          // 没同意
          if(orderDetail != null) {
            orderDetail.setCheckRead(false);
          }
          imCheck.setImageResource(R.mipmap.icon_order_uncheck);
        }

        // 进行估价请求
        fetchPriceEstimate(orderDetail);
        break;
      case R.id.rl_remarks: // 留言
        // Toggles the message box between GONE and VISIBLE and swaps the arrow to match; any other
        // visibility state is left alone.
        if(etLeaveMessage.getVisibility() == View.GONE) {
          // 如果原来是隐藏的
          etLeaveMessage.setVisibility(View.VISIBLE);
          imFlag.setImageResource(R.mipmap.icon_arrow_down);
        }else if(etLeaveMessage.getVisibility() == View.VISIBLE) {
          // 如果原来是可见的
          imFlag.setImageResource(R.mipmap.icon_arrow_right);
          etLeaveMessage.setVisibility(View.GONE);
        }
        break;
      case R.id.tv_confirm: // 确认下单
        if(!isClickAllowed(7)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        // The login check comes first, so a logged-out user goes to the login screen without
        // seeing validation messages.
        if(!UserManager.getInstance().isLoggedIn()) {
          startActivity(new Intent(getContext(), LoginActivity.class));
          return;
        }
        // validateOrder shows its own toast for the first failed check; a non-empty result also
        // stops submission here.
        String resultMsg = validateOrder(orderDetail);
        if(!resultMsg.equals("")) {
          Log.d("checkInfo","resultMsg=" + resultMsg);
          ToastUtil.show(resultMsg);
          return;
        }
        // canBack comes from the last estimate reply, so a confirm before any successful estimate,
        // or after a refusal, returns with only a log entry.
        if(!canBack) {
          Log.d("checkInfo","canNotBackStringMsg=" + canNotBackMessage);
          return;
        }

        // Disabled before the request to block a second submission; submitOrder turns it back on
        // in each failure path it handles.
        tvConfirm.setEnabled(false);

        submitOrder();
        break;
      case R.id.tv_return_time: // 返程
        // Showing the end-time row is what makes both validators require an end time.
        llReturnTime.setVisibility(View.GONE);
        llEndReturnTime.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_del_return_time: // 取消返程
        llReturnTime.setVisibility(View.VISIBLE);
        llEndReturnTime.setVisibility(View.GONE);

        // Clearing the end time makes the next estimate and save send goBack 4; this setText call
        // already fires the end-time watcher.
        tvEndTime.setText("");
        orderDetail.setEndTimeStr(tvEndTime.getText().toString().trim());
        // 进行估价请求
        fetchPriceEstimate(orderDetail);
        break;
      case R.id.tv_end_time: // 结束时间
        if(!isClickAllowed(3)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        com.bigkoo.pickerview.view.BasePickerView pvTimeEnd = endTimePicker.show(getContext(), "结束时间", tvEndTime);
        endTimePicker.setOnTimeSelectedListener(this);
        pvTimeEnd.show();

        KeyboardUtils.hideKeyboard(ProjectApplication.getContext(), tvEndTime);
        break;
      case R.id.ll_charter_use: // 包车用途
        if(!isClickAllowed(4)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        startActivityForResult(new Intent(getContext(), CharterUseActivity.class), requestCharterUse);
        break;
      case R.id.ll_vehicle_saddle: // 车座车型
        // A seat choice needs a positive passenger count first, since the count is passed to the
        // seat screen.
        if(orderDetail != null) {
          if(orderDetail.getPNumber() == null || orderDetail.getPNumber() <= 0) {
            ToastUtil.show("请先输入乘车人数");
            return;
          }
        }
        if(!isClickAllowed(5)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }

        Intent intent = new Intent(getContext(), SeatTypeActivity.class);
        if(orderDetail != null) {
          // The previous seat list and the count go to the seat screen so it receives the earlier
          // choice.
          intent.putExtra("newList", (Serializable) orderDetail.getNewList());
        }
        intent.putExtra("pNumber", orderDetail.getPNumber());
        startActivityForResult(intent, requestSeatType);
        break;
      case R.id.ll_driver_fees: // 司机包吃住
        if(!isClickAllowed(6)) {
          ToastUtil.show(AppConstants.fastClickMessage);
          return;
        }
        Log.d("getIncloudeEat","getIncloudeEat=" + orderDetail.getIncloudeEat());
        Intent otherIntent = new Intent(getContext(), OtherTypeActivity.class);
        if(orderDetail != null) {
          // The current eat, live and stop choices are passed to the fee screen.
          otherIntent.putExtra("includingEat", orderDetail.getIncloudeEat());
          otherIntent.putExtra("includingLive", orderDetail.getIncloudeLive());
          otherIntent.putExtra("includingStop", orderDetail.getIncloudeStop());
        }
        startActivityForResult(otherIntent, requestOtherType);

        break;
      case R.id.ll_passengers_number: // 乘车人数，弹出软键盘
        // Makes the count field focusable, focuses it and forces the soft keyboard open, so a tap
        // anywhere on the row starts typing.
        tvPeopleNum.setFocusable(true);
        tvPeopleNum.setFocusableInTouchMode(true);
        tvPeopleNum.requestFocus();
        tvPeopleNum.findFocus();
        InputMethodManager inputMethodManager =
          (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(tvPeopleNum, InputMethodManager.SHOW_FORCED);
        break;
      default:
        break;
    }
  }

  /**
   * Without fine-location permission this only requests it with code 123 and opens nothing, so the
   * user has to tap again after granting. With permission, type 0 opens a plain map for
   * requestMap, and types 1 and 2 pass the current address text and stored coordinates to the map
   * screen.
   */
  @SuppressLint("NewApi")
  void openLocationPicker(int requestType) {
    // 判断权限
    if(ContextCompat.checkSelfPermission(this.requireContext(),
      Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      // 权限还没有授予，需要在这里写申请权限的代码
      ActivityCompat.requestPermissions((Activity) getContext(),
        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
    }else {
      if(requestType == 0) {
        Intent mapIntent = new Intent(getContext(), NewMapActivity.class);
        startActivityForResult(mapIntent, requestMap);
      }else if(requestType == requestStartAddress) {
        // 选择出发地址
        Bundle bundle = new Bundle();
        bundle.putString("cityName", tvOrderStartAddress.getText().toString().trim());
        bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
        bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
        ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 1);
      }else if(requestType == requestEndAddress) {
        // 选择目的地址
        Bundle bundle = new Bundle();
        bundle.putString("cityName", tvOrderEndAddress.getText().toString().trim());
        bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
        bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
        ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 2);
      }
    }
  }

  /**
   * Resets both addresses to their placeholders, hides the distance line and clears every start
   * and end field, setting string coordinates to null and numeric ones to 0. Until both places are
   * chosen again, the validators therefore fail on the address checks.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateAddressEvent(UpdateAddressEvent event) {
    tvOrderStartAddress.setText("请选择出发地");
    tvOrderEndAddress.setText("请选择目的地");
    tvAddressTrip.setVisibility(View.GONE);

    orderDetail.setStartArea(null);
    orderDetail.setStartStreet(null);
    orderDetail.setStart_district(null);
    orderDetail.setStartLongitude(null);
    orderDetail.setStartLongitudeDouble(0);
    orderDetail.setStartLatitude(null);
    orderDetail.setStartLatitudeDouble(0);
    orderDetail.setStartAddress(null);

    orderDetail.setEndArea(null);
    orderDetail.setEndStreet(null);
    orderDetail.setEnd_district(null);
    orderDetail.setEndLongitude(null);
    orderDetail.setEndLongitudeDouble(0);
    orderDetail.setEndLatitude(null);
    orderDetail.setEndLatitudeDouble(0);
    orderDetail.setEndAddress(null);
  }
  /**
   * Time of the last click on each control, accepted or rejected; it starts at zero, so the first
   * click always passes, because the current time is far above 1000 milliseconds.
   */
  private long lastStartAddressClickTime;

  /**
   * Each slot stores the time of its latest tap whether or not it passed. For example, taps at
   * 5000, 5600 and 6300 milliseconds with no earlier tap give: first accepted; second rejected,
   * since 600 is under 1000; third rejected, since it is only 700 after the rejected 5600. Tapping
   * steadily faster than once a second is therefore never accepted. Any slot outside 0 to 8
   * returns false.
   */
  public boolean isClickAllowed(int pos) {
    long currentClickTime = 0;
    if (pos == 0) { // 检查出发地地址按钮
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastStartAddressClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time1=" + (currentClickTime - lastStartAddressClickTime));
        lastStartAddressClickTime = currentClickTime;
        return true;
      }
      lastStartAddressClickTime = currentClickTime;
      return false;
    }else if (pos == 1) { // 检查目的地地址按钮
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastEndAddressClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time2=" + (currentClickTime - lastEndAddressClickTime));
        lastEndAddressClickTime = currentClickTime;
        return true;
      }
      lastEndAddressClickTime = currentClickTime;
      return false;
    }else if (pos == 2) { // 检查出发时间
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastStartTimeClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time3=" + (currentClickTime - lastStartTimeClickTime));
        lastStartTimeClickTime = currentClickTime;
        return true;
      }
      lastStartTimeClickTime = currentClickTime;
      return false;
    }else if (pos == 3) { // 检查结束时间
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastEndTimeClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time3=" + (currentClickTime - lastEndTimeClickTime));
        lastEndTimeClickTime = currentClickTime;
        return true;
      }
      lastEndTimeClickTime = currentClickTime;
      return false;
    }else if (pos == 4) { // 检查包车用途
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastCharterUseClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time3=" + (currentClickTime - lastCharterUseClickTime));
        lastCharterUseClickTime = currentClickTime;
        return true;
      }
      lastCharterUseClickTime = currentClickTime;
      return false;
    }else if (pos == 5) { // 检查车座车型
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastVehicleSaddleClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time3=" + (currentClickTime - lastVehicleSaddleClickTime));
        lastVehicleSaddleClickTime = currentClickTime;
        return true;
      }
      lastVehicleSaddleClickTime = currentClickTime;
      return false;
    }else if (pos == 6) { // 检查司机费用
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastDriverFeesClickTime >= clickIntervalMillis) {
        Log.d("currentClickTime","time3=" + (currentClickTime - lastDriverFeesClickTime));
        lastDriverFeesClickTime = currentClickTime;
        return true;
      }
      lastDriverFeesClickTime = currentClickTime;
      return false;
    }else if (pos == 7) { // 检查确定按钮
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastConfirmClickTime >= clickIntervalMillis) {
        lastConfirmClickTime = currentClickTime;
        return true;
      }
      lastConfirmClickTime = currentClickTime;
      return false;
    }else if (pos == 8) {
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - lastExtraClickTime >= clickIntervalMillis) {
        lastExtraClickTime = currentClickTime;
        return true;
      }
      lastExtraClickTime = currentClickTime;
      return false;
    }else {
      return false;
    }
  }

  private long lastEndAddressClickTime;
  private long lastStartTimeClickTime;
  private long lastEndTimeClickTime;
  private long lastCharterUseClickTime;
  private long lastVehicleSaddleClickTime;
  private long lastDriverFeesClickTime;
  private long lastConfirmClickTime;
  private long lastExtraClickTime;

  /**
   * The picker string is completed with ":00" so it matches the parse pattern; for example, a
   * value in yyyy-MM-dd HH:mm form becomes yyyy-MM-dd HH:mm:00. A time that is not later than now
   * resets the view to its placeholder and returns.
   */
  @Override
  public void onTimeSelected(View v, String date) {
    String time = date + ":00";
    Date selectDate = DateUtil.parse(time, "yyyy-MM-dd HH:mm:ss");

    try {
      if(v.getId() == R.id.tv_start_time) {
        // 选择了出发地时间
        if(DateUtil.toMillis(new Date()) >= DateUtil.toMillis(selectDate)) {
          ToastUtil.show("出发日期必须大于当前时间");
          tvStartTime.setText("请选择出发时间");
          return;
        }

        // The other time is compared only when its view holds a real time, detected by the absence
        // of the placeholder words in its text.
        if(tvEndTime.getText() != null && !tvEndTime.getText().toString().equals(""))
        {
          if(!tvEndTime.getText().toString().contains("结束时间")
            && !tvEndTime.getText().toString().contains("返程时间")) {
            Date endTime = DateUtil.parse(tvEndTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");
            // Equal times are refused as well as earlier ones; on refusal the shown price is
            // cleared to "--".
            if(DateUtil.toMillis(selectDate) >= DateUtil.toMillis(endTime)) {
              ToastUtil.show("出发日期必须小于结束用车日期");
              tvStartTime.setText("请选择出发时间");
              tvOrderMoney.setText("--");
              return;
            }
          }
        }
        // On acceptance, both the view and the order get the completed time, and an estimate is
        // requested.
        tvStartTime.setText(time);
        orderDetail.setStartTimeStr(time);

        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }else if(v.getId() == R.id.tv_end_time) {
        // 选择了结束时间
        if(DateUtil.toMillis(new Date()) >= DateUtil.toMillis(selectDate)) {
          ToastUtil.show("返程日期必须大于当前时间");
          tvEndTime.setText("请选择返程时间");
          return;
        }

        if(tvStartTime.getText() != null && !tvStartTime.getText().toString().equals("")) {
          if(!tvStartTime.getText().toString().contains("出发时间")) {
            Date startTime = DateUtil.parse(tvStartTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");
            if (DateUtil.toMillis(startTime) >= DateUtil.toMillis(selectDate)) {
              ToastUtil.show("返程时间必须大于出发时间");
              tvEndTime.setText("请选择返程时间");
              tvOrderMoney.setText("--");
              return;
            }
          }
        }
        tvEndTime.setText(time);
        orderDetail.setEndTimeStr(time);

        // 进行估价请求
        fetchPriceEstimate(orderDetail);
      }

    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 检查订单是否可以提交
   * @param orderDetail OrderDetail
   * @return 错误提示，可以提交时为空字符串
   */
  public String validateOrder(OrderDetail orderDetail) {
    if(orderDetail.getPNumber() == null) {
      ToastUtil.show("亲，请填写用车人数");
      return "请填写用车人数";
    }else if(orderDetail.getPNumber() <= 0) {
      ToastUtil.show("亲，用车人数应该大于0");
      return "用车人数大于0";
    }else if(orderDetail.getGrade() == null || orderDetail.getGrade().equals("")) {

      ToastUtil.show("亲，网络错误");
      return "请选择档次";
    }else if(orderDetail.getVehicleUse() == null) {
      ToastUtil.show("亲，请选择包车用途");
      return "请选择包车用途";
    }else if(orderDetail.getGoBack() == null) {
      ToastUtil.show("亲，请选择往返类型");
      return "请选择往返类型";
    }else if(orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")
      || orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")
      || orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")
      || orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {

      ToastUtil.show("亲，无效的出发地地址，请重新选择");
      return "无效的出发地地址，请重新选择";
    }else if(orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")
      || orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")
      || orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")
      || orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {

      ToastUtil.show("亲，无效的目的地地址，请重新选择");
      return "无效的目的地地址，请重新选择";
    }else if(orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
      ToastUtil.show("亲，请选择出发时间");
      return "请选择出发时间";
    }else if(llEndReturnTime.getVisibility() == View.VISIBLE
      && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
      ToastUtil.show("亲，请选择返程时间");
      return "请选择返程时间";
    }else if(orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
      ToastUtil.show("亲，请选择车座车型");
      return "请选择车座车型";
    }else if(orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeEat() == null) {
      ToastUtil.show("亲，请选择司机费用");
      return "请选择司机费用";
    }else if(orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeLive() == null) {
      ToastUtil.show("亲，请选择司机费用");
      return "请选择司机费用";
    }else if(orderDetail.getIncloudeStop() == null || orderDetail.getIncloudeStop() == null) {
      ToastUtil.show("亲，请选择司机费用");
      return "请选择司机费用";
    }else if(orderDetail.getCheckRead() == false) {
      ToastUtil.show("亲，请确认《订单退改规则及售后服务流程》");
      return "请确认《订单退改规则及售后服务流程》";
    }else if(orderDetail.getStartTimeStr() != null && !"".equals(orderDetail.getStartTimeStr())) {
      // 出发时间晚于当前时间时直接通过，否则再检查结束时间
      String timeMessage = "出发日期必须大于当前时间";
      try {
        if(DateUtil.toMillis(new Date()) < DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
          return "";
        }
        ToastUtil.show("出发日期必须大于当前时间");
      }catch (Exception e) {
        e.printStackTrace();
        return "";
      }
      try {
        if(orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())
          && DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >=
          DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
          ToastUtil.show("出发日期必须小于结束用车日期");
          timeMessage = "出发日期必须小于结束用车日期";
        }
      }catch (Exception e) {
        e.printStackTrace();
      }
      return timeMessage;
    }
    return "";
  }

  /**
   * Called through CouponView when loading an existing order fails; the handler was created on the
   * thread that ran initView, so the toast appears on that thread's looper.
   */
  @Override
  public void showError8(String msg) {
    if(this.handler != null) {
      this.handler.sendEmptyMessage(1);
    }
  }

  /**
   * Silent twin of validateOrder that gates every estimate request. It checks the same fields
   * except the read flag, tests the three driver-fee choices before seat type, and shows no toast
   * apart from the start-before-end case. A parse failure in the time section leaves the result
   * empty.
   */
  public String getValidationMessage(OrderDetail orderDetail) {
    if(orderDetail.getPNumber() == null) {
      return "请填写用车人数";
    }else if(orderDetail.getPNumber() <= 0) {
      return "用车人数大于0";
    }else if(orderDetail.getGrade() == null || orderDetail.getGrade().equals("")) {

      return "请选择档次";
    }else if(orderDetail.getVehicleUse() == null) {
      return "请选择包车用途";
    }else if(orderDetail.getGoBack() == null) {
      return "请选择往返类型";
    }else if(orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")
      || orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")
      || orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")
      || orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {


      return "无效的出发地地址，请重新选择";
    }else if(orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")
      || orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")
      || orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")
      || orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {


      return "无效的目的地地址，请重新选择";
    }else if(orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {


      return "请选择出发时间";
    }else if(llEndReturnTime.getVisibility() == View.VISIBLE
      && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {


      return "请选择返程时间";
    }else if(orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeEat() == null) {


      return "请选择是否包吃";
    }else if(orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeLive() == null) {


      return "请选择是否包住";
    }else if(orderDetail.getIncloudeStop() == null || orderDetail.getIncloudeStop() == null) {


      return "请选择是否包停车";
    }else if(orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {


      return "请选择车座车型";
    }
    else if(orderDetail.getStartTimeStr() != null && !"".equals(orderDetail.getStartTimeStr())) {
      // 只有出发时间不晚于当前时间时才检查结束时间
      String timeMessage = "";
      try {
        if(DateUtil.toMillis(new Date()) >= DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
          timeMessage = "出发日期必须大于当前时间";
          if(orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())
            && DateUtil.toMillis(DateUtil.parse(orderDetail.getStartTimeStr(), "yyyy-MM-dd HH:mm:ss")) >=
            DateUtil.toMillis(DateUtil.parse(orderDetail.getEndTimeStr(), "yyyy-MM-dd HH:mm:ss"))) {
            ToastUtil.show("出发日期必须小于结束用车日期");
            timeMessage = "出发日期必须小于结束用车日期";
          }
        }
      }catch (Exception e) {
        e.printStackTrace();
      }
      return timeMessage;
    }
    return "";
  }

  /**
   * Stops quietly when validation fails or no user is logged in, dismissing any dialog. Otherwise
   * it sets goBack from the end time, stores the stop points as JSON and sends every field as a
   * form value. The reply fills the price fields that submitOrder later sends, and sets canBack
   * for the confirm button.
   */
  public void fetchPriceEstimate(OrderDetail orderDetail) {
    try {

      if(orderDetail == null) {
        ToastUtil.show("数据有误");
        return;
      }

      Log.d("checkInfo","checkInfo=" + getValidationMessage(orderDetail));
      Log.d("checkInfo","checkRead=" + orderDetail.getCheckRead());

      // 检查订单信息是否满足请求条件
      if(!getValidationMessage(orderDetail).equals("") || !UserManager.getInstance().isLoggedIn()) {
        if(loadingDialog != null) {
          loadingDialog.dismiss();
        }
        // 不满足条件，直接返回
        return;
      }

      // For order types 1 and 2, a non-empty end time means goBack 3, and an empty or null one
      // means 4. With the type 1 from initOrderFromArguments, this replaces the starting goBack
      // value on each estimate that passes the gate.
      if(orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())) {
        // 如果有结束时间
        if(orderDetail.getType() == 1 || orderDetail.getType() == 2) {
          orderDetail.setGoBack(3);
        }
      }else {
        // 如果没有结束时间
        if(orderDetail.getType() == 1 || orderDetail.getType() == 2)
        {
          orderDetail.setGoBack(4);
        }
      }

      orderDetail.setStopPointListString(JSON.toJSONString(this.stopPoints));

      if(orderDetail.getSeatType() == null || "".equals(orderDetail.getSeatType())) {
        return;
      }

      // The dialog opens only after every gate has passed, so an estimate that stops early never
      // shows it.
      if(loadingDialog != null) {
        loadingDialog.show();
      }

      // Each value is joined to "", so null becomes the literal text "null": for example, an end
      // time that is null is sent as "null", while an empty one is sent as an empty string.
      orderService.computeCustomMoney(""+orderDetail.getPNumber(),""+orderDetail.getGrade(),
        ""+orderDetail.getUseType(),""+orderDetail.getGoBack(), ""+orderDetail.getStartArea(),
        ""+orderDetail.getStartStreet(),""+orderDetail.getStartLongitude(),
        ""+orderDetail.getStartLatitude(),""+orderDetail.getEndArea(),
        ""+orderDetail.getEndStreet(),""+orderDetail.getEndLongitude(),
        ""+orderDetail.getEndLatitude(),""+orderDetail.getStartTimeStr(),
        ""+orderDetail.getEndTimeStr(),""+orderDetail.getIncloudeEat(),
        ""+orderDetail.getIncloudeLive(),""+orderDetail.getIncloudeStop(),""+orderDetail.getHowLong(),
        ""+orderDetail.getStopPointListString()+"",""+orderDetail.getVehicleUse()+"",""+orderDetail.getSeatType())
        .enqueue(new Callback<Map<String, Object>>() {
          @Override
          public void onFailure(Call<Map<String, Object>> call, Throwable t) {
            if (loadingDialog != null) {
              loadingDialog.dismiss();
            }
            canBack = false;
            ToastUtil.show("网络错误");
          }

          @Override
          public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
            if (loadingDialog != null) {
              loadingDialog.dismiss();
            }
            // An empty reply leaves canBack and the shown price unchanged.
            if (response == null || response.body() == null) {
              ToastUtil.show("网络错误");
              return;
            }

            String resultMsg = response.body().get("msg") + "";
            boolean resultSuccess = (boolean) response.body().get("success");

            // A false success shows "--" for the price, re-enables confirm and toasts the server
            // message; canBack keeps whatever the previous reply set.
            if (!resultSuccess) {
              tvOrderMoney.setText("--");
              tvConfirm.setEnabled(true);
              ToastUtil.show(resultMsg);
              return;
            }

            Map<String, Object> resultMap;
            resultMap = (Map<String, Object>) response.body().get("result");
            boolean notCanBack;
            notCanBack = (boolean) resultMap.get("notCanBack");

            // notCanBack true blocks submission: canBack becomes false, the message inside result
            // is shown, then the top-level message if it is non-empty, and no stored price is
            // updated from this reply.
            if (notCanBack) {
              // 无法提交订单
              canBack = false;
              canNotBackMessage = resultMap.get("msg") + "";

              ToastUtil.show(canNotBackMessage);

              if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                ToastUtil.show(response.body().get("msg") + "");
              }
              return;
            } else {
              // Clearing the message here lets the next confirm pass the canBack check.
              canBack = true;
              canNotBackMessage = "";
            }

            // Prices arrive as numbers and pass through their string form into BigDecimal; for
            // example, 1280.5 becomes BigDecimal 1280.5 and is shown as the text 1280.5.
            if (resultMap.get("budgetPrice") != null) // 订单金额
            {
              String money = resultMap.get("budgetPrice") + "";
              orderDetail.setBudgetPrice(new BigDecimal(money));
              if (!money.equals("")) {
                tvOrderMoney.setText(money);
              } else {
                tvOrderMoney.setText("--");
              }
            }

            if (resultMap.get("driverBudgetPrice") != null) // 司机支出金额（预算价格）
            {
              String driverMoney = resultMap.get("driverBudgetPrice") + "";
              orderDetail.setDriverBudgetPrice(new BigDecimal(driverMoney));
            }

            if (resultMap.get("howLong") != null) // 距离
            {
              String distance = resultMap.get("howLong") + "";
            }

            if (resultMap.get("margin") != null) // 包车保证金
            {
              String margin = resultMap.get("margin") + "";
              orderDetail.setMargin(new BigDecimal(margin));
            }

            if (resultMap.get("userBudgetSubsidy") != null) // 用户的预算补贴
            {
              String userBudgetSubsidy = resultMap.get("userBudgetSubsidy") + "";
              orderDetail.setUserBudgetSubsidy(new BigDecimal(userBudgetSubsidy));
            }

            if (resultMap.get("userSubsidyStatus") != null) // 补助状态
            {
              String userSubsidyStatus = resultMap.get("userSubsidyStatus") + "";
              if (decimalFormat != null) {
                // The status number goes through decimalFormat first, so a value read as 1.0
                // becomes "1" and then Integer 1; without a format, the status is not stored.
                orderDetail.setUserSubsidyStatus(new Integer(decimalFormat.format(Double.valueOf(userSubsidyStatus))));
              }
            }
            Log.d("resultMsg", "canNotBackStringMsgss=" + canNotBackMessage);
          }
        });
    }catch (Exception e) {
      if(loadingDialog != null) {
        loadingDialog.dismiss();
      }
    }
  }

  /**
   * Saves the order with the same fields the estimate used, plus the margin, budget price and
   * driver budget price stored by the last successful estimate. goBack is recomputed from the end
   * time as in fetchPriceEstimate, so an end-time change made after the last estimate still takes
   * effect. The dialog opens before the request; on success it is closed only by
   * submitLeaveMessage or onStop.
   */
  public void submitOrder() {
    try {
      String stopPointListString = JSON.toJSONString(this.stopPoints);
      orderDetail.setListStopPoint(this.stopPoints);
      orderDetail.setStopPointListString(stopPointListString);
      if(loadingDialog != null) {
        loadingDialog.show();
      }
      if(orderDetail.getEndTimeStr() != null && !"".equals(orderDetail.getEndTimeStr())) {
        // 如果有结束时间
        if(orderDetail.getType() == 1 || orderDetail.getType() == 2) {
          orderDetail.setGoBack(3);
          Log.d("setGoBack","setGoBack(3)");
        }
      }else {
        // 如果没有结束时间
        if(orderDetail.getType() == 1 || orderDetail.getType() == 2) {
          orderDetail.setGoBack(4);
          Log.d("setGoBack","setGoBack(4)");
        }
      }

      orderService.saveCustomOrder(""+orderDetail.getPNumber(),""+orderDetail.getGrade(),
        ""+orderDetail.getUseType(),""+orderDetail.getGoBack(), ""+orderDetail.getStartArea(),
        ""+orderDetail.getStartStreet(),""+orderDetail.getStartLongitude(),
        ""+orderDetail.getStartLatitude(),""+orderDetail.getEndArea(),
        ""+orderDetail.getEndStreet(),""+orderDetail.getEndLongitude(),
        ""+orderDetail.getEndLatitude(),""+orderDetail.getStartTimeStr(),
        ""+orderDetail.getEndTimeStr(),""+orderDetail.getIncloudeEat(),
        ""+orderDetail.getIncloudeLive(),""+orderDetail.getIncloudeStop(),""+orderDetail.getHowLong(),
        ""+orderDetail.getStopPointListString(),""+orderDetail.getMargin()+"",""+orderDetail.getBudgetPrice(),
        ""+orderDetail.getDriverBudgetPrice(),""+orderDetail.getVehicleUse()+"",""+orderDetail.getSeatType(),"1")
        .enqueue(new Callback<Map<String, Object>>() {
          @Override
          public void onFailure(Call<Map<String, Object>> call, Throwable t) {
            if(loadingDialog != null) {
              loadingDialog.dismiss();
            }
            tvConfirm.setEnabled(true);
          }

          @Override
          public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
            // On success, the server's orderId and id go into the order, the leave message is
            // posted, the payment screen opens with the whole order as an extra, and the host
            // activity finishes.
            if (response != null && response.body() != null) {

              String resultMsg = response.body().get("msg") + "";
              boolean resultSuccess = (boolean)response.body().get("success");
              if(resultSuccess) {
                if(response.body().get("orderId") != null) {
                  String orderId = response.body().get("orderId") + "";

                  orderDetail.setOrderId(orderId);
                }

                if (decimalFormat != null && response.body().get("id") != null
                  && !"".equals(response.body().get("id") + "")) {
                  // The id may arrive as a fractional number such as 345.0; decimalFormat turns it
                  // into "345" so new Long can parse it.
                  Long id = new Long(decimalFormat.format(Double.valueOf(response.body().get("id") + "")));

                  orderDetail.setId(id);
                }

                // Must follow setting the id, because the leave message is saved against
                // orderDetail.getId(); it starts before the activity finishes, and its callbacks
                // may arrive after that.
                submitLeaveMessage();
                Intent rnIntent = new Intent(getActivity(), ConfirmPayOrderActivity.class);
                rnIntent.putExtra("orderDetail", orderDetail);
                startActivity(rnIntent);
                requireActivity().finish(); // 关闭当前页面
              }else {
                if(loadingDialog != null) {
                  loadingDialog.dismiss();
                }
                tvConfirm.setEnabled(true);
                tvConfirm.setClickable(true);
                ToastUtil.show(resultMsg);
              }
              return;
            }
            if(loadingDialog != null) {
              loadingDialog.dismiss();
            }
            tvConfirm.setEnabled(true);
            ToastUtil.show("网络错误");
          }
        });
    }catch (Exception e) {
      if(loadingDialog != null) {
        loadingDialog.dismiss();
      }
      tvConfirm.setEnabled(true);
    }
  }

  /**
   * Posts the remarks text against the saved order id, or does nothing when the text is empty or
   * only whitespace. Its reply only shows a toast, dismisses the dialog and re-enables confirm.
   */
  void submitLeaveMessage() {
    if (etLeaveMessage.getText() == null || "".equals(etLeaveMessage.getText().toString().trim())
            || etLeaveMessage.getText().toString().trim().length() <= 0) {
      return;
    }
    try {
      orderService.saveLeaveMessage(etLeaveMessage.getText().toString().trim(),""+orderDetail.getId()+"")
              .enqueue(new Callback<Map<String, Object>>() {
        @Override
        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
          ToastUtil.show("网络错误");
          if(loadingDialog != null) {
            loadingDialog.dismiss();
          }
        }

        @Override
        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
          if (loadingDialog != null) {
            loadingDialog.dismiss();
          }
          if (response != null && response.body() != null) {
            if (response.body().get("success") != null && (boolean) response.body().get("success")) {
              if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                ToastUtil.show(response.body().get("msg") + "");
              } else {
                ToastUtil.show("提交留言成功");
              }
            }else {
              if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                ToastUtil.show(response.body().get("msg") + "");
              } else {
                ToastUtil.show("网络错误");
              }
            }
          } else {
            ToastUtil.show("网络错误");
          }
          tvConfirm.setEnabled(true);
        }
      });
    }catch (Exception e) {
      if(loadingDialog != null) {
        loadingDialog.dismiss();
      }
      e.printStackTrace();
    }
  }

  @Override
  public void showCoupons(SelectCouponBean selectCouponBean) {

  }

  /**
   * Copies the start and end of a loaded order into the static order, keeping coordinates both as
   * text and as parsed doubles; the district text is province followed by street. Setting the
   * address views afterwards fires their watchers, so an estimate is tried with the loaded places.
   * The distance line is then shown with the loaded distance in kilometres.
   */
  @SuppressLint("SetTextI18n")
  @Override
  public void showOrderDetail(OrderDetailBean orderDetailBean) {


    orderDetail.setStartArea(orderDetailBean.getResult().getStartAreaCode()+"");
    orderDetail.setStartCity(orderDetailBean.getResult().getStartCity()+"");
    orderDetail.setStartStreet(orderDetailBean.getResult().getStartStreet()+"");
    orderDetail.setStart_district(orderDetailBean.getResult().getStartProvince() + orderDetailBean.getResult().getStartStreet());
    orderDetail.setStartLatitude(orderDetailBean.getResult().getStartLat()+"");
    orderDetail.setStartLongitude(orderDetailBean.getResult().getStartLong()+"");
    // Double.parseDouble throws for a null or non-numeric latitude or longitude string from the
    // bean.
    orderDetail.setStartLatitudeDouble(Double.parseDouble(orderDetailBean.getResult().getStartLat()));
    orderDetail.setStartLongitudeDouble(Double.parseDouble(orderDetailBean.getResult().getStartLong()));

    orderDetail.setEndArea(orderDetailBean.getResult().getEndAreaCode()+"");
    orderDetail.setEndCity(orderDetailBean.getResult().getEndCity() + "");
    orderDetail.setEndStreet(orderDetailBean.getResult().getEndStreet()+"");
    orderDetail.setEnd_district(orderDetailBean.getResult().getEndProvince() + orderDetailBean.getResult().getEndStreet());
    orderDetail.setEndLatitude(orderDetailBean.getResult().getEndLat()+"");
    orderDetail.setEndLongitude(orderDetailBean.getResult().getEndLong()+"");
    orderDetail.setEndLatitudeDouble(Double.parseDouble(orderDetailBean.getResult().getEndLat()));
    orderDetail.setEndLongitudeDouble(Double.parseDouble(orderDetailBean.getResult().getEndLong()));

    orderDetail.setHowLong(orderDetailBean.getResult().getHowLong());

    tvOrderStartAddress.setText(orderDetailBean.getResult().getStartStreet()+"");
    tvOrderEndAddress.setText(orderDetailBean.getResult().getEndStreet() + "");
    tvAddressTrip.setVisibility(View.VISIBLE);
    tvAddressTrip.setText(orderDetailBean.getResult().getHowLong() + "公里");

  }


  /**
   * -1 is Activity.RESULT_OK, so a cancelled picker screen changes nothing; the branch is then
   * chosen by request code.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode == -1) {

      // Without an address string, nothing is stored. With one, area, street and district are
      // stored first; coordinates and the detail address are stored only when the detail string is
      // also non-empty.
      if(requestCode == requestStartAddress) {
        String startAreaCode = data.getStringExtra("adCode");
        double centerLongitude = data.getDoubleExtra("lng", 0);
        double centerLatitude = data.getDoubleExtra("lat", 0);
        String addressString = data.getStringExtra("addressString");
        String startandendaddress = data.getStringExtra("startandendaddress");
        String addressDetailString = data.getStringExtra("addressDetailString");

        if(tvOrderStartAddress != null) {
          if(addressString == null || "".equals(addressString)) {
            ToastUtil.show("没有获取到数据");
            return;
          }else {
            tvOrderStartAddress.setText(addressString);
            orderDetail.setStartArea(startAreaCode);
            orderDetail.setStartStreet(addressString);
            orderDetail.setStart_district(startandendaddress);
          }
        }

        if(addressString.equals("") || addressDetailString.equals("")) {
          return;
        }

        orderDetail.setStartArea(startAreaCode);
        orderDetail.setStartLongitude(centerLongitude + "");
        orderDetail.setStartLongitudeDouble(centerLongitude);
        orderDetail.setStartLatitude(centerLatitude + "");
        orderDetail.setStartLatitudeDouble(centerLatitude);
        orderDetail.setStartStreet(addressString);
        orderDetail.setStartAddress(addressDetailString);
        orderDetail.setStart_district(startandendaddress);
      }else if(requestCode == requestEndAddress) {

        String endAreaCode = data.getStringExtra("adCode");
        double centerLongitude = data.getDoubleExtra("lng", 0);
        double centerLatitude = data.getDoubleExtra("lat", 0);
        String addressString = data.getStringExtra("addressString");
        String addressDetailString = data.getStringExtra("addressDetailString");
        String startandendaddress = data.getStringExtra("startandendaddress");

        if(tvOrderEndAddress != null) {
          if(addressString == null || "".equals(addressString)) {
            ToastUtil.show("没有获取到数据");
            return;
          }else {
            tvOrderEndAddress.setText(addressString);
            orderDetail.setEndArea(endAreaCode);
            orderDetail.setEndStreet(addressString);
            orderDetail.setEnd_district(startandendaddress);
          }
        }

        if(addressString.equals("") || addressDetailString.equals("")) {
          return;
        }

        orderDetail.setEndArea(endAreaCode);
        orderDetail.setEndLongitude(centerLongitude + "");
        orderDetail.setEndLongitudeDouble(centerLongitude);
        orderDetail.setEndLatitude(centerLatitude + "");
        orderDetail.setEndLatitudeDouble(centerLatitude);
        orderDetail.setEndStreet(addressString);
        orderDetail.setEndAddress(addressDetailString);
        orderDetail.setEnd_district(startandendaddress);
      }else if(requestCode == 234) {
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermissions = ContextCompat.checkSelfPermission(this.requireContext(),
              Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPermissions != PackageManager.PERMISSION_GRANTED) {
              ToastUtil.show("地理位置权限获取失败，请重新获取权限");
            }else ToastUtil.show("手动获取地理位置权限成功");
          }
        }catch (Exception e) {
          ToastUtil.show("选择错误，请重新选择");
        }
      } else if(requestCode == requestCharterUse) {
        // The purpose arrives as a string code: a code outside 100 to 700 shows "--" but is still
        // stored, and parseInt throws on non-numeric text.
        if(data == null || data.getStringExtra("usetype") == null) {
          return;
        }

        if(Integer.parseInt(data.getStringExtra("usetype")) == 100) {
          tvCharterUse.setText("旅游");
        }else if(Integer.parseInt(data.getStringExtra("usetype")) == 200) {
          tvCharterUse.setText("会务");
        }else if(Integer.parseInt(data.getStringExtra("usetype")) == 300) {
          tvCharterUse.setText("婚庆");
        }else if(Integer.parseInt(data.getStringExtra("usetype")) == 400) {
          tvCharterUse.setText("扫墓");
        }else if(Integer.parseInt(data.getStringExtra("usetype")) == 500) {
          tvCharterUse.setText("白事");
        }else if(Integer.parseInt(data.getStringExtra("usetype")) == 600) {
          tvCharterUse.setText("校务");
        }else if(Integer.parseInt(data.getStringExtra("usetype")) == 700) {
          tvCharterUse.setText("其他");
        }else {
          tvCharterUse.setText("--");
        }
        orderDetail.setVehicleUse(Integer.parseInt(data.getStringExtra("usetype")));

        // 用途改变了，我们进行估价请求
        fetchPriceEstimate(orderDetail);
      }else if(requestCode == requestSeatType) {
        if(data != null) {
          if(data.getStringExtra("seatType") != null) {
            driverFeeText = data.getStringExtra("seatType");
            // A string containing ";" loses its last character, so a value such as "A;B;" is
            // stored as "A;B".
            if(driverFeeText.contains(";")) {
              driverFeeText = driverFeeText.substring(0, driverFeeText.length() - 1);
            }
            if(orderDetail != null) {
              orderDetail.setSeatType(driverFeeText);
            }
          }

          // -1 is the missing-extra default, so the vehicle count and its label change only when
          // the seat screen sends a count.
          if(data.getIntExtra("carNum", -1) != -1) {
            tvVehicleSaddle.setText(data.getIntExtra("carNum", -1) + "辆");
            orderDetail.setCarNum(data.getIntExtra("carNum", -1));
          }

          if(data.getSerializableExtra("newList") != null && !"".equals(data.getSerializableExtra("newList"))) {
            if(orderDetail != null) {
              orderDetail.setNewList((List) data.getSerializableExtra("newList"));
            }
          }
        }

        // 车座类型发生了改变，我们进行估价请求
        fetchPriceEstimate(orderDetail);

      }
      else if(requestCode == requestOtherType) {
        if(data == null) {
          return;
        }
        // isClick lets showOrderDetail rebuild the fee label on resume. Each stored choice
        // defaults to 1 when its extra is missing, and the label below uses the same 1-and-2
        // mapping as showOrderDetail.
        orderDetail.setClick(true);
        orderDetail.setIncloudeEat(data.getIntExtra("incloudeEat", 1));
        orderDetail.setIncloudeLive(data.getIntExtra("incloudelive", 1));
        orderDetail.setIncloudeStop(data.getIntExtra("incloudestop", 1));

        String driverFees = "";
        if(data.getIntExtra("incloudeEat",2) == 2) {
          driverFees = driverFees + "不包吃,";
        }else if(data.getIntExtra("incloudeEat",2) == 1) {
          driverFees = driverFees + "包吃,";
        }
        if(data.getIntExtra("incloudelive",2) == 2) {
          driverFees = driverFees + "不包住,";
        }else  if(data.getIntExtra("incloudelive",2) == 1) {
          driverFees = driverFees + "包住,";
        }
        if(data.getIntExtra("incloudestop",2) == 2) {
          driverFees = driverFees + "不包停车费";
        }else if(data.getIntExtra("incloudestop",2) == 1) {
          driverFees = driverFees + "包停车费";
        }

        tvDriverFees.setText("");
        tvDriverFees.setText(driverFees);

        // 费用发生了改变，我们进行估价请求
        fetchPriceEstimate(orderDetail);
      }

    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register in initView.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Handles the answer to the location request made with code 123. A grant only shows a toast, so
   * the map opens on the next tap. A denial with no rationale to show opens this app's settings
   * page with code 234, and an empty result array opens that page too.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 定位权限申请结果
    if (requestCode == 123) {
      if(grantResults.length > 0) {
        if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("获取地理位置权限成功");
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //出现未选择禁止后，永久决绝的按钮（第二次申请权限）
            if (!shouldShowRequestPermissionRationale(permissions[0])) {
              //帮助用户打开app应用详情，自己去授权
                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }else {
              //无权限
                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
            }
          }
        }
      }else {
          ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = null;
          // Below API 19 the URI stays null, and the settings intent carries no data.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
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

    // Runs after every return from a picker screen, so the form is redrawn from the stored order
    // each time.
    showOrderDetail();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Closes a dialog still showing when the screen stops, including the one left open after a
    // successful save.
    if(loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Static with a weak reference, so queued messages do not keep the activity alive. What 0 shows
   * the string in obj and finishes the activity, ignoring a null or empty string; what 1 shows a
   * network-error toast. In this class only showError8 sends messages, always what 1.
   */
  private static class CarPickUpHandler extends Handler {
    private WeakReference<FragmentActivity> activityRef;

    public CarPickUpHandler(FragmentActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      // Messages that arrive after the activity has been collected are dropped.
      Activity activity = activityRef.get();
      if (activity != null) {
        switch (msg.what) {
          case 0:
            if(msg.obj == null || "".equals((String)msg.obj)) {
              return;
            }
            ToastUtil.show((String) msg.obj);
            activity.finish();
            break;
          // Sent by showError8 when loading an existing order fails.
          case 1:
            ToastUtil.show("网络错误");
            break;
        }
      }
    }
  }
}
