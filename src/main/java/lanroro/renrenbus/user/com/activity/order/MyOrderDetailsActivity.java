/*
 * Shows one charter order and runs its payment steps. onResume asks OrderPresenter3 for the order
 * detail. showOrderDetail then fills the text views, puts start, end and stop markers on an AMap
 * view, starts an asynchronous driving route search, and picks the cost rows and bottom buttons
 * from order status, order type, coupon and seat insurance. The bottom buttons are reused, and
 * onClick picks each tap's action from the label showOrderDetail gave them. Presenters answer
 * through view callbacks on this activity, and many handlers read the loaded order from the static
 * orderDetail.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.bean.TieBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.CustomCarActivity;
import lanroro.renrenbus.user.com.activity.custom.TransferStationActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.CompanyDetailActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.EnjoymentCompanyActivity;
import lanroro.renrenbus.user.com.activity.main.MainActivity;
import lanroro.renrenbus.user.com.activity.me.complaintsuggestions.ComplaintSuggestionsActivity;
import lanroro.renrenbus.user.com.activity.me.coupon.MyCouponActivity;
import lanroro.renrenbus.user.com.activity.me.invoice.InvoiceActivity;
import lanroro.renrenbus.user.com.activity.order.pay.CheckBillActivity;
import lanroro.renrenbus.user.com.activity.order.pay.ConfirmPayTailMoneyActivity;
import lanroro.renrenbus.user.com.activity.order.pay.OrderPayActivity;
import lanroro.renrenbus.user.com.activity.order.pay.PayOrderSuccessActivity;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.adapter.CarsSeatListAdapter;
import lanroro.renrenbus.user.com.adapter.StopPointAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PayMethodAdapter;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.InsuranceOrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.PayMethodBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.contract.DataResultView;
import lanroro.renrenbus.user.com.contract.InsuranceOrderView;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.contract.contracts.AppletShareView;
import lanroro.renrenbus.user.com.contract.order.OrderPayDetailView;
import lanroro.renrenbus.user.com.enums.OrderStatusEnum;
import lanroro.renrenbus.user.com.event.PayFinishedEvent;
import lanroro.renrenbus.user.com.event.Counter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.presenter2.InsuranceOrderPresenter;
import lanroro.renrenbus.user.com.presenter.network.AppletSharePresenter;
import lanroro.renrenbus.user.com.presenter.orderpay.OrderPayDetailPresenter;
import lanroro.renrenbus.user.com.presenter3.BankCardPresenter;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.DensityUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.DriveRouteOverlay;
import lanroro.renrenbus.user.com.util.share.WxShare;
import lanroro.renrenbus.user.com.view.PayPasswordView;
import lanroro.renrenbus.user.com.view.dialog.AccountAdvanceChargeDialog;
import lanroro.renrenbus.user.com.view.dialog.AccountPayDialog;
import lanroro.renrenbus.user.com.view.dialog.CheckBillDialog;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;
import lanroro.renrenbus.user.com.view.dialog.CustomSelectDialog;
import lanroro.renrenbus.user.com.view.dialog.OrderTrackDialog;

/**
 * Is the callback target for every presenter it creates, which is why it implements so many view
 * interfaces. Several of these callbacks dismiss progressDialog before reacting, so the spinner
 * started by showLoading goes away when the answer comes back.
 */
public class MyOrderDetailsActivity extends BaseActivity implements CouponView, DataResultView, InsuranceOrderView,
        OrderPayDetailView, BindPhoneView, PayPwdInfoCallback,
        TokenCallback2, RouteSearch.OnRouteSearchListener, AppletShareView {

    /**
     * Default for the "confirm" intent extra. A launch without that extra leaves confirmType at 0,
     * so initPresenters skips the payment-summary request.
     */
    public final int baseZero = 0;
    @BindView(R.id.tv_title)//标题
            TextView tvTitle;
    @BindView(R.id.tv_order_detail_status_name)//状态
            TextView tvOrderDetailStatusName;
    @BindView(R.id.tv_order_detail_number)//订单编号
            TextView tvOrderDetailNumber;
    @BindView(R.id.tv_order_detail_status_mileage)//里程
            TextView tvOrderDetailStatusMileage;
    @BindView(R.id.tv_order_detail_travel_time)//行程时间
            TextView tvOrderDetailTravelTime;
    @BindView(R.id.tv_order_detail_start_address_name)//上车地址
            TextView tvOrderDetailStartAddressName;
    @BindView(R.id.tv_order_detail_end_address_name)//下车地址
            TextView tvOrderDetailEndAddressName;
    @BindView(R.id.tv_order_detail_charter_use)//用车用途
            TextView tvOrderDetailCharterUse;
    @BindView(R.id.tv_order_detail_ride_number)//乘车人数
            TextView tvOrderDetailRideNumber;
    @BindView(R.id.iv_order_detail_check_vehicle)//查看车型
            ImageView ivOrderDetailCheckVehicle;
    @BindView(R.id.tv_order_detail_driver_fees_name)//是否含司机费
            TextView tvOrderDetailDriverFeesName;
    @BindView(R.id.tv_order_detail_order_type_name)//订单类型
            TextView tvOrderDetailOrderTypeName;
    @BindView(R.id.iv_order_detail_check_point)//查看途经点
            ImageView ivOrderDetailCheckPoint;
    @BindView(R.id.tv_order_detail_leaving_message_name)//订单留言
            TextView tvOrderDetailLeavingMessageName;
    @BindView(R.id.tv_pay_method_name)//付款方式
            TextView tvPayMethodName;
    @BindView(R.id.tv_pay_time_name)//付款时间
            TextView tvPayTimeName;
    @BindView(R.id.tv_coupon_money)//优惠金额
            TextView tvCouponMoney;
    @BindView(R.id.tv_available_coupons)//显示我的优惠券
            ImageView tvAvailableCoupons;
    @BindView(R.id.tv_travel_price)//行程价格
            TextView tvTravelPrice;
    @BindView(R.id.tv_actual_total_cost_money)//实际总费用
            TextView tvActualTotalCostMoney;
    @BindView(R.id.tv_tail_money)//尾款
            TextView tvTailMoney;
    @BindView(R.id.tv_advance_money)//支付的实际费用
            TextView tvAdvanceMoney;
    @BindView(R.id.tv_cancel_order)//取消订单
            TextView tvCancelOrder;
    @BindView(R.id.tv_order_detail_advance_charge_money)//预付款费用
            TextView tvOrderDetailAdvanceChargeMoney;
    @BindView(R.id.tv_predict_total_cost_money)//预估费用
            TextView tvPredictTotalCostMoney;
    @BindView(R.id.tv_predict_total_cost_des)//预估费用文字
            TextView tvPredictTotalCostDes;
    @BindView(R.id.tv_actual_total_cost_des)//实际费用文字
            TextView tvActualTotalCostDes;
    @BindView(R.id.rv_vehicle_list)//车型listView
            RecyclerView rvVehicleList;
    @BindView(R.id.lv_road_add_list_view)//途经点listView
            RecyclerView lvRoadAddListView;
    @BindView(R.id.iv_card_not_buy)//保险没有购买
            ImageView ivCardNotBuy;
    @BindView(R.id.iv_right_arrow)//保险右侧箭头
            ImageView ivRightArrow;
    @BindView(R.id.tv_order_detail_status_des)//订单状态描述
            TextView tvOrderDetailStatusDes;
    /**
     * The four bottom buttons are shared by every order status. showOrderDetail sets their
     * visibility and text, and onClick branches on that text. A label changed in only one of the
     * two places leaves the button doing nothing.
     */
    @BindView(R.id.btn_order_detail_first)
            Button btnOrderDetailFirst;
    @BindView(R.id.btn_order_detail_second)
            Button btnOrderDetailSecond;
    @BindView(R.id.btn_order_detail_third)
            Button btnOrderDetailThird;
    @BindView(R.id.btn_order_detail_four)
            Button btnOrderDetailFour;
    @BindView(R.id.nest_view)//总布局
            NestedScrollView rlView;
    @BindView(R.id.rl_network_view)//无网络提示
            RelativeLayout rlNetworkView;
    @BindView(R.id.ll_bottom_view)//底部布局
            LinearLayout llBottomView;
    @BindView(R.id.mapView)//地图
            MapView mapView;
    /**
     * Bound to tv_left_des. The WATTING_PAY branch labels it for a ticket change on order types
     * other than 7, and tapping it opens EnjoymentCompanyActivity with the order id.
     */
    @BindView(R.id.tv_left_des)//改签
            TextView tvRightDes;
    /**
     * onDriveRouteSearched shows this when no route could be drawn. Tapping it hides it and
     * reloads the order detail, which starts a new route search.
     */
    @BindView(R.id.tv_route_fail)//路径规划失败提示
            TextView tvRouteFail;
    @BindView(R.id.tv_choose_insurance)//是否投保
            TextView tvChooseInsurance;
    @BindView(R.id.tv_insurance_price)//保费
            TextView tvInsurancePrice;
    @BindView(R.id.rl_insurance_buy)//保险布局
            RelativeLayout rlInsuranceBuy;
    @BindView(R.id.tv_order_detail_goBack)//往返标示字段
            TextView tvOrderDetailGoBack;
    @BindView(R.id.ll_total_money_view)//在线支付总布局
            LinearLayout llTotalMoneyView;
    @BindView(R.id.tv_order_detail_total_money)//实际支付金额
            TextView tvOrderDetailTotalMoney;
    @BindView(R.id.tv_order_detail_total_des)//费用详情文字
            TextView tvOrderDetailTotalDes;
    @BindView(R.id.ll_actual_total_cost_view)//实际总费用
            LinearLayout llActualTotalCostView;
    @BindView(R.id.ll_predict_total_cost_view)//预估总费用
            LinearLayout llPredictTotalCostView;
    @BindView(R.id.ll_original_estimate_view)//原预估总费用
            LinearLayout llOriginalEstimateView;
    @BindView(R.id.ll_tail_money_view)//尾款
            LinearLayout llTailMoneyView;
    @BindView(R.id.ll_coupon_view)//优惠券
            LinearLayout llCouponView;
    @BindView(R.id.ll_advance_money_view)//费用详情
            LinearLayout llAdvanceMoneyView;
    @BindView(R.id.ll_contract_view)//联系人布局
            LinearLayout llContractView;
    @BindView(R.id.ll_pay_method_view)//付款方式
            LinearLayout llPayMethodView;
    @BindView(R.id.ll_pay_time_view)//付款时间
            LinearLayout llPayTimeView;
    @BindView(R.id.tv_order_detail_contract)//联系人
            TextView tvOrderDetailContract;
    @BindView(R.id.ll_travel_view)//行程价格
            LinearLayout llTravelView;
    @BindView(R.id.view_discount)//虚线
            View viewDiscount;
    @BindView(R.id.ll_insurance_view)//保险布局
            LinearLayout llInsuranceView;
    @BindView(R.id.ll_coupon_advance_charge_view)//优惠券和预付款布局
            LinearLayout llCouponAdvanceChargeView;
    @BindView(R.id.tv_coupon_advance_charge_money)//优惠卷预付款扣款金额
            TextView tvCouponAdvanceChargeMoney;
    @BindView(R.id.tv_advance_charge_coupon_money)//优惠卷金额
            TextView tvAdvanceChargeCouponMoney;
    @BindView(R.id.ll_advance_charge_view)//预付款
            LinearLayout llAdvanceChargeView;
    @BindView(R.id.tv_order_detail_copy)//复制
            TextView tvOrderDetailCopy;
    @BindView(R.id.tv_original_estimate_total_cost_money)//原预估总费用
            TextView tvOriginalEstimateTotalCostMoney;
    /**
     * Both adapters are rebuilt on every successful detail load and wrap the stopPoints and
     * carsSeats lists directly. Those lists are therefore changed in place and the adapter is
     * notified afterwards.
     */
    StopPointAdapter stopPointAdapter;
    CarsSeatListAdapter carsSeatAdapter;
    /**
     * Created by showPayConfirmDialog. The timeout dialog's confirm and the close icon dismiss it,
     * and its dismiss listener cancels the payment countdown.
     */
    Dialog payConfirmDialog;
    private com.ethanhua.skeleton.ViewSkeletonScreen skeletonScreen;//骨架屏类
    private List<OrderDetailBean.stopPoint> stopPoints = new ArrayList<>();//途经点
    /**
     * Holds only the first two vehicle types while collapsed and all of them after the expand
     * toggle in onClick. vehicleExpanded records which of the two states the list is in.
     */
    private List<OrderDetailBean.CarsSeatBean> carsSeats = new ArrayList<>();//车型
    private boolean stopPointExpanded = false;//途经点是否展开
    private boolean vehicleExpanded = false;//车型是否展开
    /**
     * Payable amount from the last successful coupon calculation in showCoupons. While it is 0.0,
     * the go-pay intent carries the order's own budget price and margin instead.
     */
    private double couponPayMoney = 0.0;//使用优惠券后的支付金额
    /**
     * Static, so it outlives a single instance of this screen. Only a successful showOrderDetail
     * replaces it. Click handlers, dialogs and the coupon callback read or change it afterwards,
     * so they assume a detail has already loaded.
     */
    public static OrderDetailBean orderDetail;//订单数据
    /**
     * The pattern is made only of optional digits, so no leading or trailing zeros are forced. For
     * example, 12.50 formats as "12.5" and 300.0 as "300". It is static and created once by
     * initData.
     */
    public static DecimalFormat priceFormat;
    private OrderPresenter3 orderDetailPresenter;
    private OrderPresenter orderActionPresenter;
    private InsuranceOrderPresenter insurancePresenter;
    private InsuranceOrderDetailBean.ResultBean insuranceResult;
    private ShareProceduresBean shareBean;//分享文案
    private Bitmap shareBitmap;//分享bitmap
    private int pageState = 0;
    /**
     * Reused bundle for the evaluation launch from the post-payment sheet. It is never cleared;
     * the orderId key is simply overwritten on each use.
     */
    private Bundle extras = new Bundle();
    private OrderPayDetailBean orderPayDetail;
    private PayPwdPresenter payPwdPresenter;
    private PayPasswordView payPasswordView;
    private CommonDialog2 timeoutDialog;
    private CommonDialog2 payPwdDialog;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * initData sets this to an ActivityMessageHandler. showResult posts a delayed message on it
     * when there is no order id.
     */
    private Handler messageHandler;
    /**
     * Unpaid balance as a string copied from the detail. The confirm-pay tap rewrites it through
     * priceFormat before parsing it, while the bill screen receives the text as loaded.
     */
    private String tailMoney; //未付尾款
    private String driverPhone;
    private TextView payTimeText;
    /**
     * Intent extra that every detail reload parses with Integer.parseInt, so it must hold a
     * decimal integer string whenever the screen resumes.
     */
    private String orderId;
    /**
     * confirmOrderId, confirmId and confirmType come from the launching intent. confirmType 1
     * makes initPresenters fetch a payment summary for confirmOrderId. confirmId is passed to the
     * payment progress query and to the success screen.
     */
    private String confirmOrderId = "";
    private String confirmId = "";
    private int confirmType;
    private ApiResult confirmPresenter;
    private BankCardPresenter payPresenter;
    private OrderCountDownTimer payCountDown;
    private String accountManagerPhone;//客户经理电话
    AMap aMap = null;//高德地图加载器
    private List<PayMethodBean> payMethods = new ArrayList<>();//支付方式列表
    /**
     * Starts at 1 to match the first payment method, which showPayConfirmDialog creates already
     * checked. The confirm button re-reads the checked entry before using this value.
     */
    private int payType=1;//支付方式
    private CheckBillDialog checkBillDialog;
    private OrderDetailBean.UserSeatInsuranceBean userSeatInsurance;
    private AppletSharePresenter shareTripPresenter;//分享小程序接口
    private RouteSearch routeSearch;//路径规划
    private DriveRouteResult driveRouteResult;//路径规划结果
    private AccountPayDialog accountPayDialog;
    private AccountAdvanceChargeDialog accountAdvanceChargeDialog;
    CustomSelectDialog contactDialog;
    // 支付倒计时结束后提示订单超时
    @SuppressLint("HandlerLeak")
    private Handler timeoutHandler = new Handler() {
        // Runs on the main thread's looper, because the no-argument Handler was created while the
        // activity was constructed. OrderCountDownTimer.onFinish posts what 1 here, and onDestroy
        // removes any pending what 1 so the dialog is not built for a destroyed screen.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Its confirm closes both this dialog and the payment sheet whose countdown
                // expired.
                timeoutDialog = new CommonDialog2(MyOrderDetailsActivity.this, R.style.common_dialog_theme)
                        .setContentText("订单已超时,请重新下单")
                        .setConfirmText("确定")
                        .setConfirmTextColor(R.color.color_333333)
                        .setCancelVisible(false)
                        .setConfirmListener(() -> {
                            if (timeoutDialog != null) {
                                timeoutDialog.dismiss();
                            }
                            if (payConfirmDialog != null) {
                                payConfirmDialog.dismiss();
                            }
                        })
                        .setDismissible(false)
                        .showFullWidth();
            }
        }
    };

    /**
     * Static with a weak reference, so a delayed message does not keep a finished activity in
     * memory. Once the activity has been collected, messages are ignored.
     */
    private static class ActivityMessageHandler extends Handler {

        private WeakReference<MyOrderDetailsActivity> activityRef;

        public ActivityMessageHandler(MyOrderDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyOrderDetailsActivity activity = activityRef.get();
            if (activity != null) {
                // For what 0, obj must be a String. Non-empty text is shown as a toast and the
                // activity finishes; a null or empty obj does nothing. what 1 only shows a network
                // error toast.
                switch (msg.what) {
                    case 0:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                            activity.finish();
                        }
                        break;
                    case 1:
                        ToastUtil.show("网络错误");
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * An inner class rather than static, because onTick writes into payTimeText, which
     * showPayConfirmDialog assigns before starting the timer, and onFinish posts to
     * timeoutHandler.
     */
    class OrderCountDownTimer extends CountDownTimer {
        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            // minute is the total remaining minutes. The next steps reduce l modulo a day, then an
            // hour, then a minute, to get the seconds within the current minute. Example: 125000
            // ms gives minute 2, then 125000, 125000 and 5000, so second is 5 and the label reads
            // 2:05. 899990 ms reads 14:59.
            long minute = l / 60000L;
            l = l - (l / 86400000L) * 86400000L;
            long hour = l - (l / 3600000L) * 3600000L;
            l = hour - (hour / 60000L) * 60000L;
            long second = l / 1000L;
            // Pads single-digit seconds, giving 2:05 rather than 2:5. Minutes are neither padded
            // nor capped at 59, so 90 minutes left shows as 90:00.
            if (second < 10) {
                payTimeText.setText("支付剩余时间  " + minute + ":0" + second);
            } else {
                payTimeText.setText("支付剩余时间  " + minute + ":" + second);
            }

        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            // Only posts a message; timeoutHandler builds the dialog on the main thread.
            // Cancelling the timer, which the pay sheet's dismiss listener and onDestroy both do,
            // keeps this from running.
            timeoutHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views are bound before mapView.onCreate because mapView is a bound
        // field. initData must run before initPresenters so confirmType and confirmOrderId are
        // already read. The first detail request is left to onResume, which follows this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);//设置布局文件
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        // The shimmer placeholder covers the layout until the first answer arrives.
        // showOrderDetail, showError8 and onSendCodeFailure hide it.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(findViewById(R.id.rl_view))
                .load(R.layout.view_layout)
                .shimmer(true).angle(20).duration(5000).color(R.color.color_eeecef).show();
        initData();
        initMap();
        initPresenters();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AMap's MapView needs each lifecycle call forwarded to it, and this activity forwards
        // create, resume, pause, destroy and saved state.
        mapView.onSaveInstanceState(outState);
    }

    private void initMap() {
        // Latitude 0, longitude 0 at zoom 16 is only a starting camera. When a route is drawn,
        // zoomToSpan in onDriveRouteSearched moves the camera to fit the path. Scrolling is
        // disabled, so a drag on the small map does not pan it.
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 16));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        try {
            // The RouteSearch constructor can throw AMapException. When it does, a toast reports
            // the failure, and the touch listener below is not installed either because it sits
            // inside the same try.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            // The map sits inside the NestedScrollView rlView. While a finger is down, the scroll
            // view is told not to intercept, so gestures reach the map; ACTION_UP hands touches
            // back to the scroll view.
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:// 手指离开屏幕事件
                            rlView.requestDisallowInterceptTouchEvent(false);// 允许 父控件 拦截事件
                            break;
                        default:
                            rlView.requestDisallowInterceptTouchEvent(true);// 禁止 父控件 拦截事件
                            break;
                    }
                }
            });


        } catch (AMapException e) {

            showToast2("初始化地图失败");
            e.printStackTrace();
        }
    }

    private void initData() {
        // Registered here and unregistered in onDestroy. The subscribers in this class are
        // onCouponEvent and showBalanceDialog.
        EventBus.getDefault().register(this);//注册EventBus
        tvTitle.setText("订单详情");
        // With no extras at all, orderId stays null and confirmType stays 0. With extras but a
        // missing key, the string fields become empty and confirmType falls back to baseZero.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId", "");
            confirmOrderId = getIntent().getExtras().getString("confirmOrderId", "");
            confirmId = getIntent().getExtras().getString("confirmId", "");
            confirmType = getIntent().getExtras().getInt("confirm", baseZero);
        }
        messageHandler = new ActivityMessageHandler(this);
        // Created once and kept in the static field, so later instances of the screen reuse the
        // same formatter.
        if (priceFormat == null) {
            priceFormat = new DecimalFormat("###################.###########");
        }
    }

    private void initPresenters() {
        // Each presenter is created only once, so this method can run again after a payment, from
        // showDetailResult, without duplicating them. orderDetailPresenter.attachView and
        // payPwdPresenter.showPaymentDialog still run on every call, with this activity passed as
        // the callback.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2(this, lanroro.renrenbus.user.com.R.style.progressDialog);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (orderDetailPresenter == null) {
            orderDetailPresenter = new OrderPresenter3();
        }
        orderDetailPresenter.attachView(this);
        if (orderActionPresenter == null) {
            orderActionPresenter = new OrderPresenter();
            orderActionPresenter.attachView(this);
        }
        if (insurancePresenter == null) {
            insurancePresenter = new InsuranceOrderPresenter(this);
        }
        if (payPwdPresenter == null) {
            payPwdPresenter = new PayPwdPresenter();
        }
        payPwdPresenter.showPaymentDialog(this, null, this);
        // The pay-detail request runs only for confirmType 1, and only the first time, because
        // confirmPresenter is kept afterwards. Its answer reaches showOrderPayDetail, which opens
        // the payment sheet.
        if (confirmType == 1 && confirmPresenter == null) {
            confirmPresenter = new OrderPayDetailPresenter(this);
            ((OrderPayDetailPresenter) confirmPresenter).loadOrderPayDetail(confirmOrderId);
        }
        shareTripPresenter = new AppletSharePresenter(this);
        // Shows the spinner that showOrderDetail hides once the detail request started in onResume
        // returns.
        showLoading();
    }

    /**
     * The pay-password sheet uses bottomSheetDialog too, so this dismisses whichever sheet was
     * created last. Here that is the post-payment sheet built by showBalanceDialog.
     */
    private void closeBalanceDialog(View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Uses request code 0, which onActivityResult does not handle. The evaluation result itself
     * refreshes nothing; the next onResume reloads the detail.
     */
    private void goToEvaluation(View view) {
        if (orderDetail != null && orderDetail.getResult() != null) {
            extras.putString("orderId", "" + orderDetail.getResult().getId());
            ActivityNavigator.startForResult(MyOrderDetailsActivity.this, EvaluationDriverActivity.class, extras, 0);
        }
    }

    private void openInvoice(View view) {
        Intent intent = new Intent(MyOrderDetailsActivity.this, InvoiceActivity.class);
        startActivity(intent);
    }

    private void callContractService(View view) {
        // Runs only on API 23 and above, so on older devices this sheet entry has no effect. The
        // dialog text comes from getTele400Desc, while showCallDialog dials getTele400.
        if (Build.VERSION.SDK_INT >= 23) {
            showCallDialog(AppConfig.companyInfo.getTele400Desc());
        }
    }

    private void openComplaint(View view) {
        Intent intent = new Intent(MyOrderDetailsActivity.this, ComplaintSuggestionsActivity.class);
        startActivity(intent);
    }


    /**
     * Receives the coupon choice through EventBus on the main thread. A count of -1 clears the
     * coupon by requesting a calculation with an empty coupon id and blanking the amount. Any
     * other count is sent as the coupon id string. The answer arrives in showCoupons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponEvent(Counter counter) {
        if (counter != null) {
            if (counter.getCount() != -1) {
                orderDetailPresenter.loadCoupons(orderId, "" + counter.getCount());
            } else {
                orderDetailPresenter.loadCoupons(orderId, "");
                tvCouponMoney.setText("");
            }
        }
    }

    // 显示联系人选择对话框
    private void showContactDialog() {
        // Only a token that is non-null and empty stops here; a null token passes this check.
        if (ProjectApplication.accessToken != null && ProjectApplication.accessToken.equals("")) {
            showToast2("请先登录");
            return;
        }
        List<TieBean> list = new ArrayList<>();
        list.add(new TieBean("联系客户经理", 0));
        list.add(new TieBean("联系司机", 1));
        // Position 0 dials the account manager and position 1 the driver. Both use ACTION_CALL,
        // which places the call directly and needs CALL_PHONE. ensureCallPermission checks that
        // permission before opening this dialog.
        contactDialog = new CustomSelectDialog(this, lanroro.renrenbus.user.com.R.style.common_dialog_theme, list, Gravity.BOTTOM, "取消",
                true, true, (v, position) -> {
                    switch (position) {
                        case 0:
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + accountManagerPhone));
                            startActivity(intent);
                            contactDialog.dismiss();
                            break;
                        case 1:
                            //联系司机
                            Intent driverCallIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + driverPhone));
                            startActivity(driverCallIntent);
                            contactDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });
        contactDialog.showAtGravity();
    }

    // 显示预付款界面
    @SuppressLint("SetTextI18n")
    private void showAdvanceChargeDialog() {
        // Needs orderDetail to be loaded. Shows the margin and pay date; its confirm goes to
        // onAdvanceChargeConfirm, which calls orderActionPresenter.fetchOrderList for this order.
        // The go-pay button opens it when the order's pay type is 3.
        accountAdvanceChargeDialog = new AccountAdvanceChargeDialog(this, lanroro.renrenbus.user.com.R.style.progressDialog,
                "" + orderDetail.getResult().getMargin(), "" + orderDetail.getResult().getPayMoneyDate());
        accountAdvanceChargeDialog.setListener(this::onAdvanceChargeConfirm);
        accountAdvanceChargeDialog.showBottom();
    }

    // 显示订单付款界面
    @SuppressLint("SetTextI18n")
    private void showAccountPayDialog() {
        // The confirm-pay button opens this when the pay type is 3. It shows the real price and
        // pay date, and its confirm goes to onAccountPayConfirm, which calls fetchOrderInfo.
        accountPayDialog = new AccountPayDialog(this, R.style.common_dialog_theme,
                "" + orderDetail.getResult().getRealPrice(), "" + orderDetail.getResult().getPayMoneyDate());
        accountPayDialog.setListener(this::onAccountPayConfirm);
        accountPayDialog.showCenter();
    }


    /**
     * 向地图添加Marker点
     * @param point    标记点位置
     * @param isStart 是否为起点
     */
    private void addEndpointMarker(LatLng point, Boolean isStart) {
        // Every marker first gets the start icon, and the end icon replaces it when isStart is
        // false. All markers, stop points included, carry the same object tag.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(point);
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_start));
        if (!isStart) {
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_end));
        }
        markerOption.setFlat(false);
        Marker marker = aMap.addMarker(markerOption);
        marker.setObject("customStopPointMarker");
    }

    /**
     * 向地图添加途经点Marker
     * @param points    途经点
     */
    private void addStopPointMarkers(List<OrderDetailBean.stopPoint> points) {
        // Coordinates are turned into strings and then parsed, so the getters may return text or
        // numbers. Each must read as a decimal number, otherwise parseDouble throws
        // NumberFormatException.
        for (int i = 0; i < points.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(Double.parseDouble(""+points.get(i).getLatitude()),
                    Double.parseDouble(""+points.get(i).getLongitude())));
            markerOption.draggable(false);//设置Marker不可拖动
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_stop_point));
            markerOption.setFlat(false);
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject("customStopPointMarker");
        }
    }

    // 显示订单支付的dialog
    @SuppressLint("SetTextI18n")
    private void showPayConfirmDialog(OrderPayDetailBean bean) {
        // Builds the bottom payment sheet from the pay-detail bean. It has three payment methods
        // with the first already checked, a countdown of bean.getSecond() seconds, and a confirm
        // button that starts the chosen payment through a presenter. Each call clears and refills
        // payMethods and creates a new dialog and timer.
        if (payPresenter == null) {
            payPresenter = new BankCardPresenter();
        }
        // Asks BankCardPresenter to load the account, with this activity as its view, so the
        // answers reach this class's callbacks.
        payPresenter.loadAccount(this);
        payMethods.clear();
        // The first entry's description text depends on the order type. In both branches the entry
        // itself is the same checked method with type 1.
        if(bean.getOrderType()==1){
            payMethods.add(new PayMethodBean("支付宝", R.mipmap.icon_order_pay_alipay, true, 1,
                    ""+bean.getAliPayDes()));

        }else{
            payMethods.add(new PayMethodBean("支付宝", R.mipmap.icon_order_pay_alipay, true, 1,
                    ""+bean.getWxPayDes()));

        }
        payMethods.add(new PayMethodBean("微信支付", R.mipmap.icon_order_pay_wechat, false, 2,
                ""+bean.getWxPayDes()));
        // The wallet entry also carries whether the balance is enough and the wallet amount.
        // onPayMethodSelected ignores taps on it while isEnough is 0.
        payMethods.add(new PayMethodBean("钱包", R.mipmap.icon_order_pay_wallet, false, 3,bean.getIsEnough(),
                bean.getUserWallet()));

        View view = View.inflate(this, R.layout.popup_confrim_pay, null);
        LinearLayout llLeadUpView = (LinearLayout) view.findViewById(R.id.ll_lead_up_view);
        TextView tvLeadUpName = view.findViewById(R.id.tv_lead_up_name);
        TextView tvLeadUpDes = view.findViewById(R.id.tv_lead_up_des);
        TextView tvPayMethodDes = view.findViewById(R.id.tv_pay_method_des);
        TextView tvEstimateTotalMoney = view.findViewById(R.id.tv_estimate_total_money);//实际支付的定金
        TextView tvEstimateMoney = view.findViewById(R.id.tv_estimate_money);//预估费用
        // Assigned before the timer starts, because OrderCountDownTimer.onTick writes into this
        // field.
        payTimeText = view.findViewById(R.id.tv_order_pay_time);//支付剩余时间
        tvEstimateMoney.setText(""+bean.getBudgetPrice());
        tvEstimateTotalMoney.setText("¥" + bean.getBudgetPrice());
        RecyclerView rvPayList = (RecyclerView) view.findViewById(R.id.rv_pay_list);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        ImageView ivAdvancePayTips = (ImageView) view.findViewById(R.id.iv_advance_pay_tips);
        Button confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        confirmButton.setText("定金" + bean.getBudgetPrice() + "元");
        //支付倒计时
        final OrderCountDownTimer countDown = new OrderCountDownTimer(1000L * bean.getSecond(), 1000);
        payCountDown = countDown;
        payCountDown.start();
        rvPayList.setLayoutManager(new LinearLayoutManager(this));
        PayMethodAdapter adapter = new PayMethodAdapter(R.layout.item_pay_method, payMethods);
        rvPayList.setAdapter(adapter);
        adapter.setNewData(payMethods);
        adapter.notifyDataSetChanged();
        // 选择支付方式
        adapter.setOnItemClickListener((adapter1, view1, position) ->
                onPayMethodSelected(llLeadUpView, tvPayMethodDes, confirmButton, bean, tvEstimateMoney, adapter1, view1, position));
        // The sheet is closed first, which also cancels the countdown through the dismiss
        // listener. The payment type is then read from the checked entry.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLeadUpView.setVisibility(View.GONE);
                payConfirmDialog.dismiss();
                // onPayMethodSelected leaves exactly one entry checked, so this loop finds that
                // entry and payType takes its type.
                for (int i = 0; i < payMethods.size(); i++) {
                    if (payMethods.get(i).isCheck()) {
                        payType = payMethods.get(i).getPayType();
                    }
                }
                // Each type shows the spinner and hands off to a presenter. Type 1 calls
                // bindBankCard with the token and both confirm ids. Type 2 calls cancelOrder with
                // confirmOrderId; both of these pass the bean's insurance type and id. Type 3
                // calls payPwdPresenter.dismissDialog. Results come back through the activity's
                // callbacks.
                switch (payType) {
                    case 1:
                        showLoading();
                        payPresenter.bindBankCard(ProjectApplication.accessToken, confirmOrderId, confirmId, MyOrderDetailsActivity.this
                                ,bean.getInsuranceType(),bean.getInsuranceInfoId());
                        break;
                    case 2:
                        showLoading();
                        payPresenter.cancelOrder(confirmOrderId,bean.getInsuranceType(),bean.getInsuranceInfoId());
                        break;
                    case 3:
                        showLoading();
                        payPwdPresenter.dismissDialog();
                        break;
                }
            }
        });

        // The close icon only dismisses the sheet; the dismiss listener then stops the countdown.
        ivDismiss.setOnClickListener(this::dismissPayDialog);

        payConfirmDialog = new Dialog(this, lanroro.renrenbus.user.com.R.style.common_dialog_theme);
        payConfirmDialog.setContentView(view);
        // Without this listener, closing the sheet early would leave the timer running, and
        // onFinish would still show the timeout dialog later.
        payConfirmDialog.setOnDismissListener(dialog -> countDown.cancel());
        Window window = payConfirmDialog.getWindow();
        // Stretches the dialog to the screen width and pins it to the bottom of the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        payConfirmDialog.show();
    }

    /**
     * Closes the advance-charge dialog, shows the spinner and calls
     * orderActionPresenter.fetchOrderList with the order id. The answer comes back through one of
     * this activity's view callbacks.
     */
    @SuppressLint("SetTextI18n")
    private void onAdvanceChargeConfirm(View view) {
        accountAdvanceChargeDialog.dismiss();
        if (progressDialog != null) {
            progressDialog.show();
        }
        orderActionPresenter.fetchOrderList(orderId);
    }
    /**
     * Same sequence as the advance-charge confirm, but for the account payment of the real price,
     * calling fetchOrderInfo.
     */
    @SuppressLint("SetTextI18n")
    private void onAccountPayConfirm(View view) {
        accountPayDialog.dismiss();
        if (progressDialog != null) {
            progressDialog.show();
        }
        orderActionPresenter.fetchOrderInfo(orderId);
    }

    /**
     * Hides the deposit hint as soon as the user switches methods. A tap on the wallet while its
     * balance is not enough returns before any state changes, so the earlier selection and labels
     * stay. Otherwise all entries are unchecked and the tapped one is checked. Type 1 then shows
     * the budget price as a pre-authorisation; types 2 and 3 show the margin as the deposit.
     */
    @SuppressLint("SetTextI18n")
    private void onPayMethodSelected(LinearLayout llLeadUpView, TextView tvPayMethodDes, Button confirmButton, OrderPayDetailBean bean, TextView tvEstimateMoney, BaseQuickAdapter baseQuickAdapter, View view1, int position) {
        llLeadUpView.setVisibility(View.GONE);//切换支付方式后定金布局消失
        if (payMethods.get(position).getPayType() == 3 && payMethods.get(position).getIsEnough() == 0) return;
        for (int i = 0; i < payMethods.size(); i++) {
            payMethods.get(i).setCheck(false);
        }
        payType = payMethods.get(position).getPayType();
        payMethods.get(position).setCheck(true);
        switch (payType) {
            case 1:
                tvPayMethodDes.setText("预授权");
                confirmButton.setText("定金" + bean.getBudgetPrice() + "元");
                tvEstimateMoney.setText(bean.getBudgetPrice());

                break;
            case 2:
                tvPayMethodDes.setText("定金");
                confirmButton.setText("定金" + bean.getMargin() + "元");
                tvEstimateMoney.setText("" +bean.getMargin());
                break;
            case 3:
                tvPayMethodDes.setText("定金");
                confirmButton.setText("定金" + bean.getMargin() + "元");
                tvEstimateMoney.setText("" +bean.getMargin());

                break;
        }
        // Redraws the list so the check marks follow the new selection.
        baseQuickAdapter.notifyDataSetChanged();
    }

    private boolean copyToClipboard(String content) {
        // Any exception from the clipboard service yields false, and the caller then shows the
        // copy-failed toast.
        try {

            ClipboardManager clipboard=(ClipboardManager)  getSystemService(Context.CLIPBOARD_SERVICE);;
            ClipData mClipData=ClipData.newPlainText("Label",content);
            clipboard.setPrimaryClip(mClipData);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // The skeleton and spinner are hidden before anything else, so neither a null nor a failed
        // result leaves the placeholder on screen.
        skeletonScreen.hide();//skeletonScreen默认是显示的，所以此处隐藏
        hideLoading();
        // With a null bean, the network banner replaces the content and the bottom bar, and
        // orderDetail keeps its previous value.
        if (bean == null) {
            showToast2("网络连接错误");
            rlNetworkView.setVisibility(View.VISIBLE);
            rlView.setVisibility(View.GONE);
            llBottomView.setVisibility(View.GONE);
            return;
        }
        // Start and end coordinates arrive as strings and must parse as decimals; otherwise
        // parseDouble throws before any view is filled.
        if (bean.isSuccess()) {
            //路径规划起点
            LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(bean.getResult().getStartLat()),
                    Double.parseDouble(bean.getResult().getStartLong()));
            LatLonPoint endPoint = new LatLonPoint(Double.parseDouble(bean.getResult().getEndLat()),
                    Double.parseDouble(bean.getResult().getEndLong()));

            // Stop points become route waypoints in list order. A null or empty list leaves the
            // route going straight from start to end.
            List<LatLonPoint> waypoints = new ArrayList<>();

            List<OrderDetailBean.stopPoint> stopPointsFromBean = bean.getStopPoint();
            if (stopPointsFromBean != null && stopPointsFromBean.size() > 0) {
                for (OrderDetailBean.stopPoint sp : stopPointsFromBean) {
                    waypoints.add(new LatLonPoint(Double.parseDouble(sp.getLatitude()),
                            Double.parseDouble(sp.getLongitude())));
                }
            }

            // The markers are drawn now, while the route itself arrives later in
            // onDriveRouteSearched.
            addEndpointMarker(new LatLng(Double.parseDouble(bean.getResult().getStartLat()),
                    Double.parseDouble(bean.getResult().getStartLong())), true);
            addEndpointMarker(new LatLng(Double.parseDouble(bean.getResult().getEndLat()),
                    Double.parseDouble(bean.getResult().getEndLong())), false);
            addStopPointMarkers(stopPointsFromBean);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);

            //用来设置驾车算路的起点、终点、必经点和避让区域
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5,
                    waypoints, null, "");
            // Asynchronous, so a routing failure does not stop the rest of this method. The
            // failure banner can only appear from the callback.
            routeSearch.calculateDriveRouteAsyn(query);//开始算路

            rlNetworkView.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
            llBottomView.setVisibility(View.VISIBLE);
            // Set here, after the route request. The click handlers and dialogs see the new order
            // from this point on.
            orderDetail = bean;//订单数据
            userSeatInsurance = bean.getUserSeatInsurance();//用户保险
            tailMoney = bean.getResult().getWeiKuanPrice();//尾款
            OrderDetailBean.ResultBean result = bean.getResult();//订单结果信息
            // Uses the pilot phone when present and otherwise falls back to the dispatch phone.
            // The contact chooser dials whichever number ends up here.
            if (result.getPilotPhone() != null && !result.getPilotPhone().equals("")) {
                driverPhone = "" + result.getPilotPhone();//联系司机
            } else {
                driverPhone = "" + result.getDispatchPhone();//联系司机
            }
            // The contact row appears only when the ride contact is non-empty.
            if (!TextUtils.isEmpty(result.getRideContact())) {
                llContractView.setVisibility(View.VISIBLE);
                tvOrderDetailContract.setText("" + result.getRideContact());//联系人
            } else {
                llContractView.setVisibility(View.GONE);
            }
            accountManagerPhone = "" + result.getAccountManagerPhone();//客户经理电话

            // The string concatenation turns a null getter result into the text "null" instead of
            // throwing.
            tvOrderDetailStatusName.setText("" + result.getStatusName());//状态,
            tvOrderDetailCharterUse.setText("" + result.getVehicleUseName());//用车用途
            tvOrderDetailGoBack.setText("" + result.getGoBackName());//往返标示字段
            tvOrderDetailNumber.setText("" + result.getOrderId());//订单编号
            // Besides showing distance, this label is tappable. onClick opens a track screen that
            // depends on the order status.
            tvOrderDetailStatusMileage.setText(result.getHowLong() + "km");
            // Shows "start — end" only when both times exist; otherwise only the start time.
            if (result.getStartTime() != null && result.getEndTime() != null) {
                tvOrderDetailTravelTime.setText(result.getStartTime()
                        + " — " + result.getEndTime());//行程时间
            } else {
                tvOrderDetailTravelTime.setText("" + result.getStartTime());//行程时间
            }
            tvOrderDetailStartAddressName.setText("" + result.getStartStreet());//上车地址
            tvOrderDetailEndAddressName.setText("" + result.getEndStreet());//下车地址
            tvOrderDetailRideNumber.setText(result.getPNumber() + "人");//乘车人数
            tvOrderDetailDriverFeesName.setText("" + result.getIncloudeName());//是否含司机费
            tvOrderDetailOrderTypeName.setText("" + result.getOrderTypeName());//订单类型
            // The stop list is cleared and refilled in place because the new adapter wraps this
            // same list. The stop-point toggle in onClick switches the list view's visibility.
            if (stopPoints != null) {
                stopPoints.clear();
            }
            if (bean.getStopPoint() != null && bean.getStopPoint().size() > 0) {
                ivOrderDetailCheckPoint.setVisibility(View.VISIBLE);
                lvRoadAddListView.setLayoutManager(new LinearLayoutManager(this));
                stopPointAdapter = new StopPointAdapter(R.layout.item_stop_point, stopPoints);
                lvRoadAddListView.setAdapter(stopPointAdapter);
                stopPoints.addAll(bean.getStopPoint());
                stopPointAdapter.setNewData(stopPoints);
                stopPointAdapter.notifyDataSetChanged();
            } else {
                ivOrderDetailCheckPoint.setVisibility(View.GONE);
            }
            if (carsSeats != null) {
                carsSeats.clear();
            }
            // With more than two vehicle types, only the first two are listed and the expand icon
            // appears. For example, with five types indices 0 and 1 are listed, and expanding
            // appends indices 2 to 4. Two or fewer types are listed in full with no icon. A null
            // or empty list leaves the new adapter empty.
            rvVehicleList.setLayoutManager(new LinearLayoutManager(this));
            carsSeatAdapter = new CarsSeatListAdapter(R.layout.item_saddle_type, carsSeats);
            rvVehicleList.setAdapter(carsSeatAdapter);
            if (bean.getCarsSeat() != null && bean.getCarsSeat().size() > 0) {
                if (bean.getCarsSeat().size() > 2) {
                    ivOrderDetailCheckVehicle.setVisibility(View.VISIBLE);
                    for (int i = 0; i < bean.getCarsSeat().size(); i++) {
                        if (i == 0 || i == 1) {
                            carsSeats.add(bean.getCarsSeat().get(i));
                        }
                    }
                    carsSeatAdapter.setNewData(carsSeats);
                    carsSeatAdapter.notifyDataSetChanged();
                } else {
                    ivOrderDetailCheckVehicle.setVisibility(View.GONE);
                    carsSeats.addAll(bean.getCarsSeat());
                    carsSeatAdapter.setNewData(carsSeats);
                    carsSeatAdapter.notifyDataSetChanged();
                }

            }

            // Without messages only a hint is set. With messages, each entry's content is written
            // in turn into the same view, leaving the last one shown.
            if (bean.getLeaveMessage() != null && bean.getLeaveMessage().size() > 0) {
                for (int i = 0; i < bean.getLeaveMessage().size(); i++) {
                    tvOrderDetailLeavingMessageName.setText("" + bean.getLeaveMessage().get(i).getContent());//订单留言
                }
            } else {
                tvOrderDetailLeavingMessageName.setHint("无");//订单留言
            }
            // 付款方式和付款时间/日期
            if (result.getOrderType() == 7 && result.getPayType() == 3) {
                llPayMethodView.setVisibility(View.VISIBLE);
                llPayTimeView.setVisibility(View.VISIBLE);
                tvPayMethodName.setText("" + result.getPayMethod());
                tvPayTimeName.setText("" + result.getPayMoneyDate());
            } else {
                llPayMethodView.setVisibility(View.GONE);
                llPayTimeView.setVisibility(View.GONE);
            }
            // With a coupon attached, the row is tappable for type 7, or for type 8 at status 120,
            // and fixed otherwise. Without a coupon, types 7 and 8 show a tappable "not chosen"
            // row only at status 120; otherwise the row is hidden. onClick adds its own driverId
            // check before opening the coupon list.
            if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                llCouponView.setVisibility(View.VISIBLE);
                if (result.getOrderType() == 7 || (result.getOrderType()==8&& result.getStatus() == 120)) {
                    llCouponView.setClickable(true);
                    tvAvailableCoupons.setVisibility(View.VISIBLE);
                    tvCouponMoney.setText("-¥" + result.getPreferentialMoney());
                } else {
                    llCouponView.setClickable(false);
                    viewDiscount.setVisibility(View.VISIBLE);
                    tvAvailableCoupons.setVisibility(View.GONE);
                    tvCouponMoney.setText("-¥" + result.getPreferentialMoney());
                }
            } else {
                if (result.getOrderType() == 7 || result.getOrderType() == 8) {
                    if (result.getStatus() == 120) {
                        tvCouponMoney.setText("未选择");
                        llCouponView.setVisibility(View.VISIBLE);
                        llCouponView.setClickable(true);
                        tvAvailableCoupons.setVisibility(View.VISIBLE);
                    } else {
                        llCouponView.setVisibility(View.GONE);
                    }
                } else {
                    llCouponView.setVisibility(View.GONE);
                    tvAvailableCoupons.setVisibility(View.GONE);
                }
            }
            // The travel price is parsed as a double, so a non-null value must be numeric. It is
            // shown as a deduction only when it is above zero.
            if (result.getTravelPrice() != null && Double.parseDouble(result.getTravelPrice()) > 0) {
                llTravelView.setVisibility(View.VISIBLE);
                tvTravelPrice.setText("-¥" + result.getTravelPrice());
            } else {
                llTravelView.setVisibility(View.GONE);
            }
            // The dashed divider shows when there is a travel deduction or a coupon, except at
            // status 110.
            if ((result.getTravelPrice() != null && Double.parseDouble(result.getTravelPrice()) > 0) ||
                    !TextUtils.isEmpty(result.getCouponId())) {
                if (result.getStatus() == 110) {
                    viewDiscount.setVisibility(View.GONE);
                } else {
                    viewDiscount.setVisibility(View.VISIBLE);
                }
            } else {
                viewDiscount.setVisibility(View.GONE);
            }
            // 初始化保险信息
            int status = userSeatInsurance.getStatus();
            // Requires the detail to include a seat-insurance object. Status -1 shows a disabled
            // cancelled row and 2 a purchased row with its price. For 1, the chosen plan and price
            // show when buying is allowed; otherwise a disabled not-bought row shows. For 0, order
            // status 110 shows the buy card, whose tap onClick refuses. Outside 110, status 0
            // shows the buy card only when isCanBuyInsurance is nonzero. Any other status value
            // leaves the views unchanged.
            switch (status) {
                case -1:
                    ivCardNotBuy.setVisibility(View.GONE);
                    rlInsuranceBuy.setVisibility(View.VISIBLE);
                    ivRightArrow.setVisibility(View.INVISIBLE);
                    llInsuranceView.setVisibility(View.GONE);
                    tvChooseInsurance.setText("已取消");
                    rlInsuranceBuy.setEnabled(false);
                    break;
                case 0:
                    if (orderDetail.getResult().getStatus() == 110) {
                        ivCardNotBuy.setVisibility(View.VISIBLE);
                        llInsuranceView.setVisibility(View.GONE);
                        rlInsuranceBuy.setVisibility(View.GONE);
                    } else {
                        if (userSeatInsurance.getIsCanBuyInsurance() == 0) {
                            ivCardNotBuy.setVisibility(View.GONE);
                            rlInsuranceBuy.setVisibility(View.VISIBLE);
                            ivRightArrow.setVisibility(View.INVISIBLE);
                            llInsuranceView.setVisibility(View.GONE);
                            tvChooseInsurance.setText("未购买");
                            rlInsuranceBuy.setEnabled(false);
                        } else {
                            ivCardNotBuy.setVisibility(View.VISIBLE);
                            rlInsuranceBuy.setVisibility(View.GONE);
                            llInsuranceView.setVisibility(View.GONE);
                            rlInsuranceBuy.setEnabled(true);
                        }
                    }
                    break;
                case 1:
                    if (userSeatInsurance.getIsCanBuyInsurance() == 0) {
                        ivCardNotBuy.setVisibility(View.GONE);
                        rlInsuranceBuy.setVisibility(View.VISIBLE);
                        ivRightArrow.setVisibility(View.INVISIBLE);
                        llInsuranceView.setVisibility(View.GONE);
                        tvChooseInsurance.setText("未购买");
                        rlInsuranceBuy.setEnabled(false);
                    } else {
                        ivCardNotBuy.setVisibility(View.GONE);
                        rlInsuranceBuy.setVisibility(View.VISIBLE);
                        llInsuranceView.setVisibility(View.VISIBLE);
                        tvChooseInsurance.setText("已选" + userSeatInsurance.getPlanInfo());
                        tvInsurancePrice.setText("¥" + userSeatInsurance.getPrice());
                        rlInsuranceBuy.setEnabled(true);
                    }
                    break;
                case 2:
                    ivCardNotBuy.setVisibility(View.GONE);
                    rlInsuranceBuy.setVisibility(View.VISIBLE);
                    tvChooseInsurance.setText("已购买");
                    rlInsuranceBuy.setEnabled(true);
                    llInsuranceView.setVisibility(View.VISIBLE);
                    tvInsurancePrice.setText("¥" + userSeatInsurance.getPrice());
                    break;
            }
            // 根据不同订单状态判断布局
            OrderStatusEnum ose = OrderStatusEnum.getEnum(result.getStatus());
            // Each case sets the hint line, the bottom buttons and which cost rows show. Views are
            // reused across reloads, and some cases leave certain views untouched, so such a view
            // keeps whatever an earlier load set. A status with no case changes nothing below.
            switch (ose) {
                case CREATED:
                    tvOrderDetailStatusDes.setText("为了及时安排行程，请尽快支付订单哦~");
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    llAdvanceMoneyView.setVisibility(View.VISIBLE);
                    btnOrderDetailFirst.setVisibility(View.GONE);
                    btnOrderDetailSecond.setVisibility(View.GONE);
                    btnOrderDetailThird.setVisibility(View.GONE);
                    btnOrderDetailFour.setVisibility(View.GONE);
                    // Without insurance, the paid amount is the budget price run through
                    // priceFormat, so "350.00" shows as 350. Otherwise the insurance detail is
                    // fetched, and showInsuranceOrder writes its total instead.
                    if (userSeatInsurance.getStatus() == 0) {
                        tvAdvanceMoney.setText("" + priceFormat.format(Double.parseDouble("" + orderDetail.getResult().getBudgetPrice())));//实际支付金额
                    } else {
                        insurancePresenter.loadOrderDetail("" + orderDetail.getResult().getId(), userSeatInsurance.getInsuranceType());
                    }
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.GONE);
                    llTailMoneyView.setVisibility(View.GONE);
                    // The predicted total shows the base budget price, while the bottom total
                    // shows the budget price. showInsuranceOrder or showCoupons may overwrite the
                    // bottom total later.
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvOrderDetailTotalMoney.setText("" + result.getBudgetPrice());
                    break;
                case WATTING_PAY:
                    tvOrderDetailStatusDes.setText("为了及时安排行程，请尽快支付订单哦~");
                    if (result.getOrderType() == 7) {
                        llAdvanceMoneyView.setVisibility(View.VISIBLE);
                        btnOrderDetailFirst.setVisibility(View.GONE);
                        btnOrderDetailSecond.setVisibility(View.GONE);
                        btnOrderDetailThird.setVisibility(View.GONE);
                        btnOrderDetailFour.setVisibility(View.GONE);
                    } else {
                        tvRightDes.setText("改签");
                        llAdvanceMoneyView.setVisibility(View.VISIBLE);
                        btnOrderDetailFirst.setVisibility(View.GONE);
                        btnOrderDetailSecond.setVisibility(View.GONE);
                        btnOrderDetailThird.setVisibility(View.GONE);
                        btnOrderDetailFour.setVisibility(View.GONE);
                    }
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    if (userSeatInsurance.getStatus() == 0) {
                        tvAdvanceMoney.setText("" + priceFormat.format(Double.parseDouble("" + orderDetail.getResult().getBudgetPrice())));//实际支付金额
                    } else {
                        insurancePresenter.loadOrderDetail("" + orderDetail.getResult().getId(), userSeatInsurance.getInsuranceType());
                    }
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.GONE);
                    llTailMoneyView.setVisibility(View.GONE);
                    llTotalMoneyView.setVisibility(View.VISIBLE);
                    // For types 7 and 8, the coupon calculation is repeated with the order's
                    // current coupon id. showCoupons then overwrites the totals with the
                    // discounted amount.
                    if (result.getOrderType() == 7 || result.getOrderType() == 8) {
                        tvAvailableCoupons.setVisibility(View.VISIBLE);
                        orderDetailPresenter.loadCoupons(orderId, result.getCouponId());
                    }
                    // WATTING_PAY_FOR_ORDERS paints this same view red, so it is set back to dark
                    // grey here.
                    tvPredictTotalCostMoney.setTextColor(Color.parseColor("#333333"));
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    break;
                case PAY_PREPAYMENTS:
                    // The bottom total switches to the predicted tail amount, and the margin paid
                    // so far is shown. The visible buttons are cancel and contact driver.
                    tvOrderDetailStatusDes.setText("请您耐心等待，平台正为您匹配客运公司~");
                    llAdvanceMoneyView.setVisibility(View.GONE);
                    btnOrderDetailFirst.setVisibility(View.GONE);
                    btnOrderDetailSecond.setVisibility(View.VISIBLE);
                    btnOrderDetailThird.setVisibility(View.VISIBLE);
                    btnOrderDetailFour.setVisibility(View.GONE);
                    btnOrderDetailSecond.setText("取消订单");
                    btnOrderDetailThird.setText("联系司机");
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.VISIBLE);
                    llTailMoneyView.setVisibility(View.GONE);
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                    tvOrderDetailTotalDes.setText("预估尾款");
                    tvOrderDetailTotalMoney.setText("" + result.getBudgetEndPrice());
                    break;
                // GET_ORDER, ARRANGEMENT_CAR and GET_CLIENT share one cost layout: the margin
                // paid, the predicted tail and the base budget. For type 8 with a coupon, the
                // coupon amount is also written, without the minus sign used in the coupon block
                // above.
                case GET_ORDER:
                    tvOrderDetailStatusDes.setText("请您耐心等待，平台正为您匹配车辆~");
                    llAdvanceMoneyView.setVisibility(View.GONE);
                    llBottomView.setVisibility(View.VISIBLE);
                    btnOrderDetailFirst.setVisibility(View.VISIBLE);
                    btnOrderDetailSecond.setVisibility(View.VISIBLE);
                    btnOrderDetailThird.setVisibility(View.VISIBLE);
                    btnOrderDetailFour.setVisibility(View.GONE);
                    btnOrderDetailFirst.setText("修改行程");
                    btnOrderDetailSecond.setText("取消订单");
                    btnOrderDetailThird.setText("联系司机");
                    llAdvanceMoneyView.setVisibility(View.GONE);
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.VISIBLE);
                    llTailMoneyView.setVisibility(View.GONE);
                    if (result.getOrderType() == 8) {
                        if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                            tvCouponMoney.setText("¥" + result.getPreferentialMoney());
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        } else {
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        }
                    } else {
                        tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                    }
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvOrderDetailTotalDes.setText("预估尾款");
                    tvOrderDetailTotalMoney.setText("" + result.getBudgetEndPrice());
                    break;
                case ARRANGEMENT_CAR:
                    tvOrderDetailStatusDes.setText("为了不耽误行程，请您提前做好准备哦~");
                    btnOrderDetailFirst.setVisibility(View.VISIBLE);
                    btnOrderDetailSecond.setVisibility(View.VISIBLE);
                    btnOrderDetailThird.setVisibility(View.VISIBLE);
                    btnOrderDetailFour.setVisibility(View.GONE);
                    btnOrderDetailFirst.setText("修改行程");
                    btnOrderDetailSecond.setText("取消订单");
                    btnOrderDetailThird.setText("联系司机");
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.VISIBLE);
                    llTailMoneyView.setVisibility(View.GONE);
                    if (result.getOrderType() == 8) {
                        if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                            tvCouponMoney.setText("¥" + result.getPreferentialMoney());
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        } else {
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        }
                    } else {
                        tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                    }
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvOrderDetailTotalDes.setText("预估尾款");
                    tvOrderDetailTotalMoney.setText("" + result.getBudgetEndPrice());
                    break;
                // Same costs as the two statuses above, but the cancel button is hidden and only
                // trip change and contact driver remain.
                case GET_CLIENT:
                    tvOrderDetailStatusDes.setText("示例出行祝您旅途愉快~");
                    btnOrderDetailFirst.setVisibility(View.VISIBLE);
                    btnOrderDetailSecond.setVisibility(View.GONE);
                    btnOrderDetailThird.setVisibility(View.VISIBLE);
                    btnOrderDetailFour.setVisibility(View.GONE);
                    btnOrderDetailFirst.setText("修改行程");
                    btnOrderDetailThird.setText("联系司机");
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.VISIBLE);
                    llTailMoneyView.setVisibility(View.GONE);
                    if (result.getOrderType() == 8) {
                        if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                            tvCouponMoney.setText("¥" + result.getPreferentialMoney());
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        } else {
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        }
                    } else {
                        tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                    }
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvOrderDetailTotalDes.setText("预估尾款");
                    tvOrderDetailTotalMoney.setText("" + result.getBudgetEndPrice());
                    break;
                // The predicted total is replaced by the awaiting-quote text in red, and the money
                // rows are hidden. Type 7 can only cancel. Other types also get the change button,
                // which onClick routes to EnjoymentCompanyActivity.
                case WATTING_PAY_FOR_ORDERS:
                    tvOrderDetailStatusDes.setText("请您耐心等待，客运公司正在报价中~");
                    if (result.getOrderType() == 7) {
                        btnOrderDetailFirst.setVisibility(View.GONE);
                        btnOrderDetailSecond.setVisibility(View.VISIBLE);
                        btnOrderDetailThird.setVisibility(View.GONE);
                        btnOrderDetailFour.setVisibility(View.GONE);
                        btnOrderDetailSecond.setText("取消订单");
                    } else {
                        btnOrderDetailFirst.setVisibility(View.GONE);
                        btnOrderDetailSecond.setVisibility(View.VISIBLE);
                        btnOrderDetailThird.setVisibility(View.VISIBLE);
                        btnOrderDetailFour.setVisibility(View.GONE);
                        btnOrderDetailSecond.setText("取消订单");
                        btnOrderDetailThird.setText("改签");
                    }
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.GONE);
                    llTailMoneyView.setVisibility(View.GONE);
                    llTotalMoneyView.setVisibility(View.GONE);
                    tvPredictTotalCostMoney.setText("待报价");
                    tvPredictTotalCostMoney.setTextColor(Color.parseColor("#FF4242"));
                    break;
                // The second button opens the bill screen and the fourth starts the tail payment.
                // For type 8 without a coupon the tail is shown as its absolute value, so "-20"
                // displays 20.0. The other branches show the tail text unchanged.
                case SEND_BILL:
                    tvOrderDetailStatusDes.setText("请您及时支付尾款~");
                    btnOrderDetailFirst.setVisibility(View.GONE);
                    btnOrderDetailSecond.setVisibility(View.VISIBLE);
                    btnOrderDetailThird.setVisibility(View.VISIBLE);
                    btnOrderDetailFour.setVisibility(View.VISIBLE);
                    btnOrderDetailSecond.setText("查看账单");
                    btnOrderDetailThird.setText("联系司机");
                    btnOrderDetailFour.setText("确认支付");
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.VISIBLE);
                    llTailMoneyView.setVisibility(View.GONE);
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvActualTotalCostMoney.setText("¥" + result.getRealPrice());
                    if (result.getOrderType() == 8) {
                        if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                            llCouponAdvanceChargeView.setVisibility(View.VISIBLE);
                            tvCouponAdvanceChargeMoney.setText("(¥" + result.getBudgetPrice());
                            tvAdvanceChargeCouponMoney.setText("-" + result.getPreferentialMoney() + "优惠券");
                            tvOrderDetailTotalDes.setText("需支付尾款");
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                            tvOrderDetailTotalMoney.setText("" + result.getWeiKuanPrice());
                        } else {
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                            tvOrderDetailTotalDes.setText("需支付尾款");
                            tvOrderDetailTotalMoney.setText("" + Math.abs(Double.parseDouble(""+result.getWeiKuanPrice())));
                        }
                    } else {
                        llCouponAdvanceChargeView.setVisibility(View.GONE);
                        tvPredictTotalCostDes.setText("行程费用");
                        tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        tvOrderDetailTotalDes.setText("需支付尾款");
                        tvOrderDetailTotalMoney.setText("" + result.getWeiKuanPrice());
                    }
                    // The original-estimate row shows the budget price, next to the base budget
                    // price shown as the predicted total.
                    llOriginalEstimateView.setVisibility(View.VISIBLE);
                    tvOriginalEstimateTotalCostMoney.setText("¥" + result.getBudgetPrice());
                    break;
                // The third button reads "已评价" when scoreStatus is 0 and "评论司机" otherwise. onClick
                // acts only on the latter label, so the button of an already rated order does
                // nothing. Type 7 has no repeat-order button.
                case SUCCESS:
                    tvOrderDetailStatusDes.setText("感谢您使用示例出行，祝你生活愉快~");
                    btnOrderDetailFirst.setVisibility(View.GONE);
                    btnOrderDetailThird.setVisibility(View.VISIBLE);
                    btnOrderDetailFour.setVisibility(View.GONE);
                    if (result.getOrderType() == 7) {
                        btnOrderDetailSecond.setVisibility(View.GONE);
                    } else {
                        btnOrderDetailSecond.setVisibility(View.VISIBLE);
                        btnOrderDetailSecond.setText("再来一单");
                    }
                    if (result.getScoreStatus() == 0) {
                        btnOrderDetailThird.setText("已评价");
                    } else {
                        btnOrderDetailThird.setText("评论司机");
                    }
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llAdvanceChargeView.setVisibility(View.VISIBLE);
                    llTailMoneyView.setVisibility(View.VISIBLE);
                    // For types 7 and 8 with a coupon, the total is the real price minus the
                    // coupon amount, both parsed as doubles; "500" and "50" show 450.0. Without a
                    // coupon, the real price text is shown as is.
                    if (result.getOrderType() == 8 || result.getOrderType() == 7) {
                        if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                            llCouponView.setClickable(false);
                            llCouponAdvanceChargeView.setVisibility(View.VISIBLE);
                            tvCouponAdvanceChargeMoney.setText("(¥" + result.getBudgetPrice());
                            tvAdvanceChargeCouponMoney.setText("-" + result.getPreferentialMoney() + "优惠券");
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                            tvOrderDetailTotalDes.setText("总费用");
                            tvOrderDetailTotalMoney.setText("" + (Double.parseDouble(result.getRealPrice()) -
                                    Double.parseDouble(result.getPreferentialMoney())));
                        } else {
                            tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                            tvOrderDetailTotalDes.setText("总费用");
                            tvOrderDetailTotalMoney.setText("" + result.getRealPrice());
                        }
                    } else {
                        llCouponAdvanceChargeView.setVisibility(View.GONE);
                        tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        tvOrderDetailTotalDes.setText("总费用");
                        tvOrderDetailTotalMoney.setText("" + result.getRealPrice());
                    }
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvTailMoney.setText("¥" + result.getWeiKuanPrice());
                    llOriginalEstimateView.setVisibility(View.VISIBLE);
                    tvOriginalEstimateTotalCostMoney.setText("¥" + result.getBudgetPrice());
                    break;
                // The bottom bar is hidden for type 7, and for type 8 without an assigned driver.
                // Otherwise the fourth button offers to reorder, which onClick routes the same way
                // as the repeat-order button.
                case CANCELED:
                    llCouponView.setClickable(false);
                    if (result.getCouponId() != null && !result.getCouponId().equals("")) {
                        llCouponView.setVisibility(View.VISIBLE);
                        tvCouponMoney.setText("¥" + result.getPreferentialMoney());
                    } else {
                        llCouponView.setVisibility(View.GONE);
                    }
                    tvOrderDetailStatusDes.setText("期待您再次使用示例出行~");
                    btnOrderDetailFirst.setVisibility(View.GONE);
                    btnOrderDetailSecond.setVisibility(View.GONE);
                    btnOrderDetailThird.setVisibility(View.GONE);
                    if(result.getOrderType() == 7 || (result.getOrderType() == 8&&TextUtils.isEmpty(result.getDriverId())))
                    {
                        llBottomView.setVisibility(View.GONE);
                    }else{
                        btnOrderDetailFour.setVisibility(View.VISIBLE);
                        btnOrderDetailFour.setText("重新下单");

                    }
                    llPredictTotalCostView.setVisibility(View.VISIBLE);
                    llActualTotalCostView.setVisibility(View.GONE);
                    llTailMoneyView.setVisibility(View.GONE);
                    // When the order was paid, the total is budget price minus margin; 500.0 and
                    // 100 show 400.0. Unpaid orders of types 7 and 8 show the not-quoted text
                    // instead of a price.
                    if (result.getIsPay() == 1) {
                        llTotalMoneyView.setVisibility(View.VISIBLE);
                        llAdvanceChargeView.setVisibility(View.VISIBLE);
                        tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                        tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                        tvOrderDetailTotalMoney.setText("" + (result.getBudgetPrice() - result.getMargin()));
                    } else {
                        if (result.getOrderType() == 7 || result.getOrderType() == 8) {
                            tvPredictTotalCostMoney.setText("未报价");
                        } else {
                            llAdvanceChargeView.setVisibility(View.GONE);
                            llTotalMoneyView.setVisibility(View.GONE);
                            tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                        }
                    }
                    break;
                // All refund statuses share one layout: no bottom bar, and a total equal to the
                // budget price.
                case REFUND_ING:
                case REFUND_SUCCESS:
                case REFUND_APPLY:
                case REFUND_FALSE:
                case REFUND_DENY:
                    llBottomView.setVisibility(View.GONE);
                    tvPredictTotalCostMoney.setText("¥" + result.getBaseBudgetPrice());
                    tvOrderDetailAdvanceChargeMoney.setText("¥" + result.getMargin());
                    tvOrderDetailTotalDes.setText("总计");
                    tvOrderDetailTotalMoney.setText("" + result.getBudgetPrice());
                    tvOrderDetailStatusDes.setText("感谢您使用示例出行，祝你生活愉快~");
                    break;
            }
        } else {
            // An unsuccessful response only shows its message; the screen keeps what it showed
            // before.
            showToast2(bean.getMsg());
        }
    }


    /**
     * Writes the discount and the new payable amount into the shared orderDetail, so the go-pay
     * intent later sends the discounted budget price. couponPayMoney switches that intent to send
     * this payable amount as the margin. A null success flag counts as failure.
     */
    @Override
    public void showCoupons(SelectCouponBean bean) {
        if (bean.getSuccess() != null && bean.getSuccess()) {
            orderDetail.getResult().setDiscountMoney(Double.parseDouble(bean.getPreferentialMoney() + ""));
            orderDetail.getResult().setBudgetPrice(Double.parseDouble(bean.getPayMoney() + ""));
            couponPayMoney = Double.parseDouble(bean.getPayMoney());
            tvOrderDetailTotalMoney.setText(bean.getPayMoney() + "");
            tvAdvanceMoney.setText(bean.getPayMoney() + "");
        } else {
            showToast2(bean.getMsg());
        }
    }

    @Override
    public void showCodeSent(String message) {
        showToast2(message);
    }

    /**
     * The bean is kept because onResult later needs its insurance type and id for the progress
     * query.
     */
    @Override
    public void showOrderPayDetail(OrderPayDetailBean bean) {
        orderPayDetail = bean;
        showPayConfirmDialog(bean);
    }

    private void dismissPayDialog(View view) {
        payConfirmDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Answers the insurance-detail requests from showOrderDetail and onActivityResult. The total
     * pay money must be numeric. It replaces both the paid amount and the bottom total, so
     * "368.50" shows as 368.5.
     */
    @Override
    public void showInsuranceOrder(InsuranceOrderDetailBean bean) {
        if (bean.getResult() != null) {
            insuranceResult = bean.getResult();
            tvAdvanceMoney.setText("" + priceFormat.format(Double.parseDouble(bean.getResult().getTotalPayMoney())));
            tvOrderDetailTotalMoney.setText("" + priceFormat.format(Double.parseDouble(bean.getResult().getTotalPayMoney())));
        }
    }

    /**
     * Replaces the content with the network banner, as a null detail does in showOrderDetail, and
     * hides the skeleton in case this is the first answer.
     */
    @Override
    public void showError8(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        rlNetworkView.setVisibility(View.VISIBLE);
        rlView.setVisibility(View.GONE);
        llBottomView.setVisibility(View.GONE);
        skeletonScreen.hide();
        showToast2(error);
    }


    @Override
    public void showBaseResult(BaseResult result) {
    }

    /**
     * The success screen receives confirmId, not orderId. Whether or not a message came back,
     * AppConstants.defaultCount is set to 1 and this screen finishes.
     */
    @Override
    public void showCancelSuccess(String des) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (des == null || "".equals(des)) {
            showToast2("网络错误");
        } else {
            showToast2(des);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", "" + confirmId);
            ActivityNavigator.startWithExtras(this, PayOrderSuccessActivity.class, bundle);
        }
        AppConstants.defaultCount = 1;
        finish();
    }

    @Override
    public void onError(String error) {
        showToast2(error);
    }

    @Override
    public void onSendCodeFailure(String code) {
        skeletonScreen.hide();//skeletonScreen默认是显示的，所以此处隐藏
        showToast2(code);
    }

    @Override
    public void showSendError(String message) {
        showToast2(message);
    }

    /**
     * With an empty order id, a toast and finish are scheduled one second later through
     * messageHandler. Otherwise the spinner stays up and the detail is reloaded; showOrderDetail
     * hides the spinner when the reload returns.
     */
    @Override
    public void showResult(BaseResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (orderId.equals("")) {
            if (messageHandler != null) {
                Message message = new Message();
                message.what = 0;
                message.obj = "网络出错";
                messageHandler.sendMessageDelayed(message, 1000);
            }
        } else {
            if (progressDialog != null) {
                progressDialog.show();
            }
            orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, Integer.parseInt(orderId));
        }
    }

    @Override
    public void showError7(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast2(message);
    }

    /**
     * The query-success text from the server is treated as a completed payment and opens the
     * success screen with orderId. Any other text is shown as an error.
     */
    @Override
    public void showCodeError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (error == null || "".equals(error)) {
            showToast2("网络错误");
        } else {
            if ("查询成功".equals(error)) {
                //跳转订单成功界面
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + orderId);
                ActivityNavigator.startWithExtras(this, PayOrderSuccessActivity.class, bundle);
            } else {
                showToast2(error);
            }
        }
    }

    @Override
    public void showVerifyError(String message) {
        showToast2(message);
    }

    /**
     * Success shows the spinner and queries payment progress with confirmId and the insurance
     * fields of orderPayDetail, so showOrderPayDetail must have run first. Failure opens the
     * password error dialog with the server message.
     */
    @Override
    public void onResult(BaseResult result) {
        if (result.getSuccess()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            payPresenter.queryProgress(confirmId,orderPayDetail.getInsuranceType(),orderPayDetail.getInsuranceInfoId());
        } else {
            showPwdErrorDialog(result.getMsg());
        }
    }

    @Override
    public void showTimeout(String error) {
        showToast2(error);
    }

    @Override
    public void onPayPwdError(String message) {
        showToast2(message);
    }

    /**
     * On a successful payment, the bill dialog closes and orderActionPresenter refetches the
     * detail. initPresenters then runs again, which shows the spinner and calls showPaymentDialog
     * once more. Finally the post-payment sheet is shown by a direct call rather than through
     * EventBus.
     */
    @Override
    public void showDetailResult(BaseResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result.getSuccess() != null && result.getSuccess()) {
            if (checkBillDialog != null) {
                checkBillDialog.dismiss();
            }
            showToast2("支付成功");
            AppConstants.maxRetryCount = 0;
            AppConstants.maxRetryCount = 3;
            orderActionPresenter.fetchOrderDetail("" + orderDetail.getResult().getOrderId());
            initPresenters();
            showBalanceDialog(new PayFinishedEvent());
        } else {
            showToast2("" + result.getMsg());
        }
    }

    /**
     * Only shows a message and sets AppConstants.defaultCount to 1. Unlike showCancelSuccess, it
     * does not leave the screen.
     */
    @Override
    public void showUnbindResult(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (message == null || "".equals(message)) {
            showToast2("网络错误");
        } else {
            showToast2(message);
        }
        AppConstants.defaultCount = 1;
    }

    /**
     * The share fires only after Glide has decoded the image into a bitmap, so sharing is
     * asynchronous. If the activity is already invalid, nothing is loaded or shared. Null fields
     * in the response become the text "null" through the concatenation.
     */
    @Override
    public void onAppletShareLoaded(AppletShareBean bean) {
        shareBean = new ShareProceduresBean();
        shareBean.setTitle("" + bean.getShareTitle());
        shareBean.setPath("" + bean.getPath());
        shareBean.setUserName("" + bean.getAppletUserName());
        shareBean.setImgUrl("" + bean.getShareUrl());
        if (!BaseActivity.isActivityInvalid(this)) {
            Glide.with(MyOrderDetailsActivity.this).asBitmap().load(shareBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    shareBitmap = resource;
                    WxShare.shareMiniProgram(0, shareBean, shareBitmap);
                }
            });
        }
    }

    /**
     * Stores the phone under the key "phone" through SpUtil. When no password is set, a dialog
     * offers to go and set one. Otherwise a password sheet opens; a completed entry is hashed with
     * MD5 and the hash, not the typed text, goes to payPwdPresenter.
     */
    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean bean) {
        hideLoading();
        if (bean.isSuccess()) {
            SpUtil.putString("phone", bean.getPhone());
            if (bean.getIsSetPassword() == 0) {
                payPwdDialog = new CommonDialog2(MyOrderDetailsActivity.this, lanroro.renrenbus.user.com.R.style.common_dialog_theme)
                        .setContentText("请您先设置支付密码")
                        .setConfirmText("去设置").setConfirmTextColor(lanroro.renrenbus.user.com.R.color.color_5582ff)
                        .setCancelListener(() -> dismissPayHint())
                        .setConfirmListener(() -> dismissPayHintAndVerify())
                        .showFullWidth();
            } else {
                payPasswordView = new PayPasswordView(this);
                payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onPasswordComplete(String psw) {
                        String md5Password = Md5Util.md5(psw);
                        payPwdPresenter.showError(md5Password);
                    }

                    @Override
                    public void onViewClick(View v) {
                        switch (v.getId()) {
                            // The close icon only hides the sheet. Forgot-password also clears the
                            // entry, opens phone verification and closes any password hint dialog.
                            case lanroro.renrenbus.user.com.R.id.iv_close:
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.dismiss();
                                }
                                break;
                            case lanroro.renrenbus.user.com.R.id.tv_forget_pwd:
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.dismiss();
                                }
                                payPasswordView.clearPassword();
                                ActivityNavigator.start(MyOrderDetailsActivity.this, VerifyPhoneActivity.class);
                                payPasswordView.clearPassword();
                                if (payPwdDialog != null) {
                                    payPwdDialog.dismiss();
                                }
                                break;
                        }
                    }
                });
                bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(payPasswordView);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.show();
            }
        } else {
            showToast2(bean.getMsg());
        }
    }

    private void dismissPayHint() {
        payPwdDialog.dismiss();
    }

    private void dismissPayHintAndVerify() {
        payPwdDialog.dismiss();
        ActivityNavigator.start(this, VerifyPhoneActivity.class);
    }

    /**
     * Replaces payPwdDialog. Cancel clears the entered password so it can be typed again; confirm
     * opens phone verification. Both actions need payPasswordView, which onPayPwdInfoLoaded builds
     * along with the password sheet.
     */
    public void showPwdErrorDialog(String msg) {
        payPwdDialog = new CommonDialog2(MyOrderDetailsActivity.this, lanroro.renrenbus.user.com.R.style.common_dialog_theme)
                .setCancelText("重新输入")
                .setConfirmText("找回密码")
                .setContentText(msg)
                .setDismissible(false)
                .setCancelTextColor(lanroro.renrenbus.user.com.R.color.color_ff2626)
                .setConfirmTextColor(lanroro.renrenbus.user.com.R.color.color_ff2626)
                .setRootBackground(lanroro.renrenbus.user.com.R.drawable.bg_common_shape)
                .setCancelListener(() -> closePayPwdDialog())
                .setConfirmListener(() -> verifyPhoneForgotPwd())
                .showFullWidth();
    }

    private void closePayPwdDialog() {
        payPasswordView.clearPassword();
        payPwdDialog.dismiss();
    }

    private void verifyPhoneForgotPwd() {
        ActivityNavigator.start(MyOrderDetailsActivity.this, VerifyPhoneActivity.class);
        payPasswordView.clearPassword();
        payPwdDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reloads the detail on every resume, so returning from the cancel, pay, bill or insurance
     * screens shows fresh data. This parses orderId, which must therefore be numeric. For confirm
     * launches, when AppConstants.maxRetryCount has been set to 0 elsewhere, it is set back to 3
     * before removeAccount is called, so the call does not repeat on the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (orderDetailPresenter != null) {
            orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, Integer.parseInt(orderId));
        }
        if (AppConstants.maxRetryCount == 0 && confirmType == 1) {
            AppConstants.maxRetryCount = 3;
            if (payPresenter != null) {
                showLoading();
                payPresenter.removeAccount(ProjectApplication.accessToken, orderId);
            }
        }
    }

    /**
     * Forwarded to the map, alongside the resume and destroy calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Stops EventBus delivery, detaches the two order presenters, cancels the payment countdown
     * and removes any queued timeout message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);//注销EventBus
        if (orderDetailPresenter != null) {
            orderDetailPresenter.detachView(this);
        }
        if (orderActionPresenter != null) {
            orderActionPresenter.detachView(this);
        }
        if (payCountDown != null) {
            payCountDown.cancel();
        }
        timeoutHandler.removeMessages(1);
    }

    /**
     * Request code 123 is shared by every CALL_PHONE request on this screen. Granting only shows a
     * toast, so the user taps again to call. A denial with "don't ask again" opens the app's
     * settings page with request code 234, which onActivityResult does not handle.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取打电话权限成功");
                } else {
                    //拒绝了权限
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean rationale = shouldShowRequestPermissionRationale(permissions[0]);
                        if (rationale) {//shouldShow=true
                            ToastUtil.show("您还没有获取打电话权限，会影响您的使用");
                        } else {//shouldShow=false,用户选择了不再询问
                            ToastUtil.show("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 234);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 4, the insurance purchase screen, is handled. On RESULT_OK the chosen plan
     * name is shown, and the insurance detail is reloaded for the chosen type, which updates the
     * amounts through showInsuranceOrder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    if (data != null) {
                        if (data.getExtras() != null) {
                            String id = "" + data.getExtras().getString("insuranceType");
                            tvChooseInsurance.setText("已选" + data.getExtras().getString("insuranceTypeStr"));
                            insurancePresenter.loadOrderDetail("" + orderDetail.getResult().getId(), id);
                        }
                    }
                    break;
            }
        }
    }

    // 有拨打电话权限时弹出联系人选择对话框，否则申请权限
    @TargetApi(23)
    void ensureCallPermission() {
        // When the permission is missing, this only requests it; the contact chooser opens on the
        // next tap after it has been granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            showContactDialog();
        }
    }

    /**
     * 弹出拨打客服电话的对话框
     * @param telPhone 对话框提示内容
     */
    @TargetApi(23)
    void showCallDialog(String telPhone) {
        // The dialog shows the text the caller passed, but the second button always dials
        // AppConfig.companyInfo.getTele400(). The first button just closes the dialog.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            final com.flyco.dialog.widget.NormalDialog flycoDialog = new com.flyco.dialog.widget.NormalDialog(this);
            flycoDialog
                    .content(telPhone)
                    .title("拨打电话")
                    .style(1)
                    .titleTextSize(18)
                    .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                    .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                    .bgColor(Color.parseColor("#FFFFFF"))
                    .cornerRadius(10)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#222222"))
                    .setCanceledOnTouchOutside(false);
            flycoDialog.show();
            flycoDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    //取消
                    flycoDialog.dismiss();
                }
            }, new com.flyco.dialog.listener.OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // 用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConfig.companyInfo.getTele400()));
                    startActivity(intent);
                    flycoDialog.dismiss();
                }
            });

        }
    }

    /**
     * Dispatches taps on the bound views by view id. A tap is handled only when
     * ClickUtil.isFastClick(0) returns true. Each tap gets a fresh bundle for the screen it
     * starts.
     */
    @OnClick
    @TargetApi(23)
    public void onClick(View view) {
        if (!ClickUtil.isFastClick(0)) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Switches between two and all vehicle types in the shared carsSeats list. Collapsing
            // rebuilds indices 0 and 1; expanding appends index 2 onward to the two already there.
            // With four types, collapsed shows 0 and 1, and expanded shows 0 through 3.
            case R.id.iv_order_detail_check_vehicle://查看车型
                if (orderDetail != null && orderDetail.getCarsSeat() != null) {
                    if (vehicleExpanded) {
                        vehicleExpanded = false;
                        ivOrderDetailCheckVehicle.setImageResource(R.mipmap.icon_bus_unwind);
                        if (carsSeats != null) {
                            carsSeats.clear();
                        }
                        for (int i = 0; i < orderDetail.getCarsSeat().size(); i++) {
                            if (i == 1 || i == 0) {
                                carsSeats.add((orderDetail.getCarsSeat().get(i)));
                            }
                        }
                        carsSeatAdapter.setNewData(carsSeats);
                        carsSeatAdapter.notifyDataSetChanged();
                    } else {
                        vehicleExpanded = true;
                        ivOrderDetailCheckVehicle.setImageResource(R.mipmap.icon_car_packup);
                        for (int i = 0; i < orderDetail.getCarsSeat().size(); i++) {
                            if (i != 0 && i != 1) {
                                carsSeats.add((orderDetail.getCarsSeat().get(i)));
                            }
                        }
                        carsSeatAdapter.setNewData(carsSeats);
                        carsSeatAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            // Only switches the stop-point list's visibility and icon. showOrderDetail filled the
            // list content.
            case R.id.iv_order_detail_check_point://查看途经点
                if (orderDetail != null && orderDetail.getStopPoint() != null) {
                    if (stopPointExpanded) {
                        stopPointExpanded = false;
                        ivOrderDetailCheckPoint.setImageResource(R.mipmap.icon_order_detail_check_point);
                        lvRoadAddListView.setVisibility(View.GONE);
                    } else {
                        stopPointExpanded = true;
                        ivOrderDetailCheckPoint.setImageResource(R.mipmap.icon_site_packup);
                        lvRoadAddListView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // A trip change goes through customer service, so this opens the hotline call dialog
            // with a question text.
            case R.id.btn_order_detail_first://修改行程
                showCallDialog("是否联系客服修改行程");
                break;
            // Acts on the current label, so the same button cancels, opens the bill or repeats the
            // order, depending on the status that set the label.
            case R.id.btn_order_detail_second://取消订单/查看账单/再来一单
                String secondBtnStr = btnOrderDetailSecond.getText().toString().trim();
                if (secondBtnStr.equals("取消订单")) {
                    Intent intent = new Intent(MyOrderDetailsActivity.this, CancleOrderActivity.class);
                    // The id is sent as a long, so orderId must be numeric here too.
                    intent.putExtra("orderId", Long.parseLong("" + orderId));
                    startActivity(intent);
                } else if (secondBtnStr.equals("查看账单")) {
                    Bundle billBundle = new Bundle();
                    billBundle.putSerializable("orderDetail", orderDetail);
                    billBundle.putString("tailMoney", tailMoney);
                    billBundle.putString("orderId", orderId);
                    // The bill screen gets the whole order, the tail money text and the id, under
                    // request code 5. onActivityResult ignores that code; the resume reload
                    // refreshes the screen.
                    ActivityNavigator.startForResult(MyOrderDetailsActivity.this, CheckBillActivity.class, billBundle, 5);
                } else if (secondBtnStr.equals("再来一单")) {
                    if (orderDetail.getResult().getOrderType() == 1) {
                        if (orderDetail.getResult().getUseType() == 1) {
                            bundle.putInt("goBack", orderDetail.getResult().getGoBack());
                            bundle.putInt("id", orderDetail.getResult().getId());
                            ActivityNavigator.startWithExtras(this, CustomCarActivity.class, bundle);
                        } else if (orderDetail.getResult().getUseType() == 2) {
                            MainActivity.isOutbound = true;
                            bundle.putInt("id", orderDetail.getResult().getId());
                            ActivityNavigator.startWithExtras(this, TransferStationActivity.class, bundle);
                        }
                    } else if (orderDetail.getResult().getOrderType() == 3) {
                        MainActivity.isOutbound = false;
                        bundle.putInt("id", orderDetail.getResult().getId());
                        ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                    }
                    else if (orderDetail.getResult().getOrderType() == 8) {
                        if(orderDetail.getResult().getDriverId()!=null) {
                            bundle.putInt("driverId", Integer.parseInt(orderDetail.getResult().getDriverId()));
                            ActivityNavigator.startWithExtras(this, CompanyDetailActivity.class, bundle);
                        }
                    }
                }
                break;
            // "联系司机" depends on status. At 200 or 300 it checks CALL_PHONE and then offers a call
            // to the account manager. Other statuses go through ensureCallPermission to the
            // contact chooser. "改签" opens EnjoymentCompanyActivity, and "评论司机" opens the
            // evaluation screen.
            case R.id.btn_order_detail_third://联系司机
                String thirdBtnStr = btnOrderDetailThird.getText().toString().trim();
                if (thirdBtnStr.equals("改签")) {
                    bundle.putString("id", "" + orderId);
                    ActivityNavigator.startWithExtras(this, EnjoymentCompanyActivity.class, bundle);
                } else if (thirdBtnStr.equals("联系司机")) {
                    if (orderDetail.getResult().getStatus() == 200 || orderDetail.getResult().getStatus() == 300) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);
                        } else {
                            //用CircleDialog实现链式调用
                            new CircleDialog.Builder(this)
                                    .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                                        @Override
                                        public void onConfig(TextParams params) {
                                            // Height and padding are raw pixel values, while text
                                            // size and corner radius are converted from dp through
                                            // DensityUtil.
                                            params.height = 120;
                                            params.padding = new int[]{0, 59, 0, 59};
                                            params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                                        }
                                    })
                                    .setWidth(0.8f)//宽度
                                    .setText("客运公司调配车辆中，调配完成前\n请先联系您的专属客户经理")
                                    .setTextColor(getResources().getColor(R.color.color_111a34))
                                    .setCanceledOnTouchOutside(false)
                                    .setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 12))
                                    .setPositive("联系客户经理", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dials directly with ACTION_CALL; the permission was
                                            // checked just before the dialog was built.
                                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + accountManagerPhone));
                                            startActivity(intent);
                                        }
                                    })
                                    .configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                                        @Override
                                        public void onConfig(ButtonParams params) {
                                            params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                                            params.textColor = getResources().getColor(R.color.color_007aff);
                                        }
                                    })
                                    .setNegative("取消", null)
                                    .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                                        @Override
                                        public void onConfig(ButtonParams params) {
                                            params.textColor = getResources().getColor(R.color.color_111a34);
                                            params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                                        }
                                    }).show();
                        }
                    } else {
                        ensureCallPermission();
                    }
                } else if(thirdBtnStr.equals("评论司机")){
                    if (orderDetail != null &&orderDetail.getResult() != null) {
                        bundle.putString("orderId", "" + orderDetail.getResult().getId());
                        ActivityNavigator.startForResult(this, EvaluationDriverActivity.class, bundle, 0);
                    }
                }
                break;
            // For "确认支付", the tail is first reformatted through priceFormat, so "120.50" becomes
            // "120.5". Pay type 3 goes to the account pay dialog. A positive tail opens
            // ConfirmPayTailMoneyActivity. Zero or less asks for confirmation and then calls an
            // orderActionPresenter method chosen by order type. The whole branch sits in a try
            // whose catch drops any exception.
            case R.id.btn_order_detail_four://确认支付/重新下单
                String str = btnOrderDetailFour.getText().toString().trim();
                if (str.equals("确认支付")) {
                    try {
                        tailMoney = priceFormat.format(Double.valueOf(tailMoney));
                        if (orderDetail.getResult().getPayType() == 3) {
                            showAccountPayDialog();
                        } else {
                            if (tailMoney != null && (!"".equals(tailMoney))) {
                                if (Double.parseDouble(tailMoney) > 0) {
                                    Intent intent = new Intent(MyOrderDetailsActivity.this, ConfirmPayTailMoneyActivity.class);
                                    intent.putExtra("orderId", orderDetail.getResult().getOrderId());
                                    intent.putExtra("id", orderDetail.getResult().getId());
                                    // Types 7 and 8 each get their own title; other types start
                                    // the screen without one.
                                    if (orderDetail.getResult().getOrderType() == 7) {
                                        intent.putExtra("title", "专属客户");
                                    } else if (orderDetail.getResult().getOrderType() == 8) {
                                        intent.putExtra("title", "优享约车");
                                    }
                                    intent.putExtra("orderType", orderDetail.getResult().getOrderType());
                                    intent.putExtra("weiKuanPrice", orderDetail.getResult().getWeiKuanPrice());
                                    intent.putExtra("budgetPrice", orderDetail.getResult().getOriginalTotalPrice());
                                    intent.putExtra("userRealSubsidy", orderDetail.getResult().getUserRealSubsidy());
                                    startActivity(intent);
                                } else {
                                    com.flyco.dialog.widget.NormalDialog flycoDialog = new com.flyco.dialog.widget.NormalDialog(this);
                                    flycoDialog.content("确认服务完成并把钱转入司机账户")
                                            .title("确认支付")
                                            .style(1)
                                            .titleTextSize(23)
                                            .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                                            .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                                            .bgColor(Color.parseColor("#FFFFFF"))
                                            .cornerRadius(15)
                                            .contentTextColor(Color.parseColor("#000000"))
                                            .dividerColor(Color.parseColor("#222222"))
                                            .setCanceledOnTouchOutside(false);
                                    flycoDialog.show();
                                    flycoDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            //取消
                                            flycoDialog.dismiss();
                                        }
                                    }, new com.flyco.dialog.listener.OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            flycoDialog.dismiss();
                                            if (orderDetail != null) {
                                                if (progressDialog != null) {
                                                    progressDialog.show();
                                                }
                                                if (orderDetail.getResult().getOrderType() == 7) {
                                                    orderActionPresenter.fetchCouponList("" + orderDetail.getResult().getId());
                                                } else if (orderDetail.getResult().getOrderType() == 8) {
                                                    orderActionPresenter.fetchOrderStatus("" + orderDetail.getResult().getId());
                                                } else {
                                                    // For types other than 7 and 8, a tail of zero or
                                                    // less with pay type 2 sends getOrderId to
                                                    // fetchAddressList. Anything else sends getId to
                                                    // fetchRefundList.
                                                    if (Double.parseDouble(tailMoney) <= 0 && orderDetail.getResult().getPayType() == 2) {
                                                        orderActionPresenter.fetchAddressList("" + orderDetail.getResult().getOrderId());
                                                    } else {
                                                        orderActionPresenter.fetchRefundList("" + orderDetail.getResult().getId());
                                                    }

                                                }
                                            } else {
                                                ToastUtil.show("网络错误");

                                            }
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.show("尾款值为空");
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                } else if (str.equals("重新下单")) {
                    // Uses the same routing by order type and use type as the repeat-order button,
                    // guarded by a non-null result.
                    if (orderDetail.getResult() != null) {
                        if (orderDetail.getResult().getOrderType() == 1) {
                            if (orderDetail.getResult().getUseType() == 1) {
                                bundle.putInt("goBack", orderDetail.getResult().getGoBack());
                                bundle.putInt("id", orderDetail.getResult().getId());
                                ActivityNavigator.startWithExtras(this, CustomCarActivity.class, bundle);
                            } else if (orderDetail.getResult().getUseType() == 2) {
                                MainActivity.isOutbound = true;
                                bundle.putInt("id", orderDetail.getResult().getId());
                                ActivityNavigator.startWithExtras(this, TransferStationActivity.class, bundle);
                            }
                        } else if (orderDetail.getResult().getOrderType() == 3) {
                            MainActivity.isOutbound = false;
                            bundle.putInt("id", orderDetail.getResult().getId());
                            ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                        }
                        else if (orderDetail.getResult().getOrderType() == 8) {
                            if(orderDetail.getResult().getDriverId()!=null) {
                                bundle.putInt("driverId", Integer.parseInt(orderDetail.getResult().getDriverId()));
                                ActivityNavigator.startWithExtras(this, CompanyDetailActivity.class, bundle);
                            }
                        }
                    }
                }
                break;
            case R.id.ll_order_detail_status_view://行程状态
                // Opens a bottom dialog built from the loaded order, and only once a detail has
                // loaded.
                if (orderDetail != null) {
                    OrderTrackDialog dialog = new OrderTrackDialog(this, lanroro.renrenbus.user.com.R.style.common_dialog_theme, orderDetail);
                    dialog.showBottom();
                }
                break;
            case R.id.tv_cancel_order://取消订单
                // Same cancel screen as the second button's cancel label, again passing orderId as
                // a long.
                Intent intent = new Intent(MyOrderDetailsActivity.this, CancleOrderActivity.class);
                intent.putExtra("orderId", Long.parseLong("" + orderId));
                startActivity(intent);
                break;
            case R.id.rl_insurance_buy://座位险
                bundle.putSerializable("orderDetail", orderDetail);
                // Decided by the label showOrderDetail set. The purchased label opens the policy
                // details; any other label opens the purchase screen, whose result under code 4
                // onActivityResult handles.
                if (tvChooseInsurance.getText().toString().equals("已购买")) {
                    ActivityNavigator.startWithExtras(this, InsuredDetailActivity.class, bundle);
                } else {
                    ActivityNavigator.startForResult(this, PurInsuranceActivity.class, bundle, 4);
                }
                break;
            case R.id.btn_reload:
                showLoading();
                if (orderDetailPresenter != null) {
                    orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, Integer.parseInt(orderId));
                }
                break;
            case R.id.iv_card_not_buy://购买保险
                // At status 110 purchase is refused with a toast. Otherwise the purchase screen
                // opens for result code 4.
                if (orderDetail.getResult().getStatus() == 110) {
                    showToast2("请在客运接单后在购买");
                } else {
                    bundle.putSerializable("orderDetail", orderDetail);
                    ActivityNavigator.startForResult(this, PurInsuranceActivity.class, bundle, 4);
                }
                break;
            case R.id.tv_order_detail_copy://复制
                if (orderDetail != null && orderDetail.getResult() != null) {
                    // Copies the order number from getOrderId, not the internal numeric id.
                    if (copyToClipboard(orderDetail.getResult().getOrderId())) {
                        showToast2("已复制,长按输入框即可粘贴");
                    } else {
                        showToast2("复制失败");
                    }
                }
                break;
            case R.id.tv_route_detail://行程详情
                bundle.putSerializable("orderDetail", orderDetail);
                ActivityNavigator.startWithExtras(this, RouteDetailActivity.class, bundle);
                break;
            case R.id.btn_go_pay://去支付
                // Pay type 3 uses the advance-charge dialog. Otherwise OrderPayActivity gets the
                // insurance, id, type and subsidy data. After a successful coupon calculation
                // (couponPayMoney not 0.0), types 7 and 8 send that payable amount as the margin,
                // together with the budget price that showCoupons wrote into orderDetail.
                if (orderDetail.getResult().getPayType() == 3) {
                    showAdvanceChargeDialog();
                } else {
                    Intent payIntent = new Intent(this, OrderPayActivity.class);
                    //保险类型传过去
                    payIntent.putExtra("insuranceType",orderDetail.getUserSeatInsurance().getInsuranceType());
                    payIntent.putExtra("insuranceInfoId",orderDetail.getUserSeatInsurance().getInsuranceInfoId());
                    payIntent.putExtra("orderId", orderDetail.getResult().getOrderId());
                    payIntent.putExtra("id", orderDetail.getResult().getId());
                    payIntent.putExtra("orderType", orderDetail.getResult().getOrderType());//订单类型
                    if (couponPayMoney != 0.0) {
                        if (orderDetail.getResult().getOrderType() == 7 ||
                                orderDetail.getResult().getOrderType() == 8) {
                            payIntent.putExtra("margin", couponPayMoney);
                            payIntent.putExtra("budgetPrice", orderDetail.getResult().getBudgetPrice());
                        }
                    } else {
                        payIntent.putExtra("budgetPrice", orderDetail.getResult().getBudgetPrice());//预估费用
                        payIntent.putExtra("margin", orderDetail.getResult().getMargin());//定金费用
                    }
                    payIntent.putExtra("budgetSubsidy", orderDetail.getResult().getUserBudgetSubsidy());
                    payIntent.putExtra("userSubsidyStatus", orderDetail.getResult().getUserSubsidyStatus());
                    startActivity(payIntent);
                }
                break;
            case R.id.ll_advance_money_view://费用说明
                // Opens the fee explanation web page by its key.
                openWebPage("费用说明", "expenseDescription");
                break;
            // The coupon list opens only when the order has a non-empty driverId and is type 8, or
            // type 7 at status 120.
            case R.id.ll_coupon_view:
                //选择优惠券按钮
                if (orderDetail != null && ((orderDetail.getResult().getOrderType() == 8 || (orderDetail.getResult().getOrderType() == 7&& orderDetail.getResult().getStatus()==120))
                        && orderDetail.getResult().getDriverId() != null
                        && !"".equals(orderDetail.getResult().getDriverId()))) {
                    bundle.putString("driverId", orderDetail.getResult().getDriverId());
                    ActivityNavigator.startWithExtras(this, MyCouponActivity.class, bundle);
                }
                break;
            case R.id.tv_share_trip:
                // The share title, path and image come back asynchronously in onAppletShareLoaded.
                shareTripPresenter.fetchAppletShare(MyOrderDetailsActivity.this, "" + orderDetail.getResult().getId());
                break;
            case R.id.tv_left_des:
                // Same destination as the change label on the third button, keyed by orderId.
                bundle.putString("id", "" + orderId);
                ActivityNavigator.startWithExtras(this, EnjoymentCompanyActivity.class, bundle);
                break;
            case R.id.tv_route_fail:
                // Retries by reloading the whole detail, which draws the markers and requests the
                // route again.
                tvRouteFail.setVisibility(View.GONE);
                showLoading();
                if (orderDetailPresenter != null) {
                    orderDetailPresenter.loadOrderDetail(ProjectApplication.accessToken, Integer.parseInt(orderId));
                }
                break;
            case R.id.tv_order_detail_status_mileage://查看行程轨迹
                // Status 700 opens the recorded-track screen. Any other status above 300 opens the
                // planning screen, and 300 or below does nothing.
                if(orderDetail != null) {
                    bundle.putString("orderId", "" + orderDetail.getResult().getId());
                    if(orderDetail.getResult().getStatus() == 700) {
                        ActivityNavigator.startWithExtras(this, HistoryJActivity.class, bundle);
                    } else if(orderDetail.getResult().getStatus() > 300) {
                        ActivityNavigator.startWithExtras(this, PlanningLuActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Subscribed on the main thread and also called directly from showDetailResult. Each call
     * builds a new sheet and stores it in bottomSheetDialog, which closeBalanceDialog dismisses.
     * Its entries lead to evaluation, invoices, the hotline dialog and complaints.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBalanceDialog(PayFinishedEvent event) {
        View view = View.inflate(this, R.layout.dialog_balance_pay, null);
        view.findViewById(R.id.iv_close).setOnClickListener(this::closeBalanceDialog);
        view.findViewById(R.id.tv_go_back).setOnClickListener(this::goToEvaluation);
        view.findViewById(R.id.tv_draw_bill).setOnClickListener(this::openInvoice);
        view.findViewById(R.id.tv_contract_service).setOnClickListener(this::callContractService);
        view.findViewById(R.id.tv_feedback).setOnClickListener(this::openComplaint);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    // 高德地图路径规划开始  ......................................
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }

    /**
     * Only driving queries are sent, so the walk, bus and ride callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {

    }
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only rCode 1000 counts as success. Any other code shows the failure banner and a toast,
        // and the banner can be tapped to retry.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                // Only the first path is drawn. With an empty path list, neither a route nor the
                // banner appears.
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    //在地图上绘制驾车路线
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(this, aMap,
                            drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(),
                            null);
                    // The overlay shows node icons and a coloured line. zoomToSpan then moves the
                    // camera from the starting view set in initMap to the whole route.
                    drivingRouteOverlay.setNodeIconVisibility(true);
                    drivingRouteOverlay.setIsColorfulLine(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result.getPaths() == null) {
                    showToast2("无可用路线，规划路径失败");
                    tvRouteFail.setVisibility(View.VISIBLE);
                }
            } else {
                tvRouteFail.setVisibility(View.VISIBLE);
                showToast2("无匹配资源路线，规划路径失败");
            }
        } else {
            tvRouteFail.setVisibility(View.VISIBLE);
            showToast2("规划路径失败");
        }
    }

    // 高德地图路径规划结束  ......................................
}
