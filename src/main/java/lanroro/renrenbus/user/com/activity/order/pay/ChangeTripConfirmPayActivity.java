/*
 * Lets the user pay the outstanding amount for a trip change through Alipay, WeChat Pay or the
 * in-app wallet, then checks the result with the server and closes. onCreate binds the views,
 * preselects Alipay, reads the order identifiers from the intent and hands the activity to a
 * PayPwdPresenter. confirmPay branches on selectedPayType. Alipay and WeChat fetch signed order
 * data via OrderApi2 and pass it to their SDKs, while the wallet path goes through the password
 * bottom sheet and onResult before payWithBalance submits it. Results from the Alipay worker
 * thread reach the UI through PayHandler, and AppConstants.maxRetryCount works as a shared flag
 * that makes onResume re-check the payment once.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.PaymentDialogView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.PayPasswordView;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * Implements two callback interfaces. onPayPwdInfoLoaded and onResult below are the entry points
 * of the wallet path, and the error callbacks only report text.
 */
public class ChangeTripConfirmPayActivity extends BaseActivity implements PayPwdInfoCallback, TokenCallback2 {

    /**
     * All bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_left_total)
    TextView tvLeftTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_left_margin)
    TextView tvLeftMargin;
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.tv_left_tailmoney)
    TextView tvLeftTailmoney;
    @BindView(R.id.tv_tailmoney)
    TextView tvTailmoney;
    /**
     * Each payment option has a circle image, a tick and a clickable row. selectPayType and
     * resetPayTypeIcons toggle the circle image and the tick visibility.
     */
    @BindView(R.id.im_alipay_frezz_circle)
    ImageView imAlipayFrezzCircle;
    @BindView(R.id.im_alipay_frezz_tick)
    ImageView imAlipayFrezzTick;
    @BindView(R.id.rl_alipay_frezz)
    RelativeLayout rlAlipayFrezz;
    @BindView(R.id.im_wxpay_frezz_circle)
    ImageView imWxpayFrezzCircle;
    @BindView(R.id.im_wxpay_frezz_tick)
    ImageView imWxpayFrezzTick;
    @BindView(R.id.rl_wxpay_frezz)
    RelativeLayout rlWxpayFrezz;
    @BindView(R.id.im_walletpay_frezz_circle)
    ImageView imWalletpayFrezzCircle;
    @BindView(R.id.im_walletpay_frezz_tick)
    ImageView imWalletpayFrezzTick;
    @BindView(R.id.rl_walletpay_frezz)
    RelativeLayout rlWalletpayFrezz;
    @BindView(R.id.rl_paymode)
    RelativeLayout rlPaymode;
    @BindView(R.id.im_confirm_pay)
    ImageView imConfirmPay;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.rl_confirm_pay)
    RelativeLayout rlConfirmPay;


    /**
     * Created and registered in initViews. payWithWechat uses it to launch the WeChat payment.
     */
    private IWXAPI wxApi;
    /**
     * Rebuilt from each successful WeChat prepay response before it is sent.
     */
    private PayReq payReq;
    private DecimalFormat decimalFormat;
    /**
     * Created on the main thread during onCreate, so its messages run there even when posted from
     * the Alipay worker thread.
     */
    private Handler handler;
    /**
     * Sent to checkChangePay as text. It stays 0 when the intent has no extras, and is -1 when the
     * extras lack the id key.
     */
    private int recordId;
    /**
     * Identifies the change order for all three finish calls. It is an empty string when the key
     * is missing and null when there are no extras.
     */
    private String orderId;

    /**
     * These values are compared in selectPayType and confirmPay. A selectedPayType of -1 means no
     * method is chosen, and confirmPay then asks the user to pick one.
     */
    private final int PAY_TYPE_ALIPAY = 0;
    private final int PAY_TYPE_WXPAY = 1;
    private final int PAY_TYPE_WALLET = 2;
    private int selectedPayType = -1;
    /**
     * Per-type timestamps for isNotFastClick. confirmPay only ever passes type 0, so
     * lastClickTimeAlipay throttles confirm taps for every payment method.
     */
    private long lastClickTimeAlipay;
    private long lastClickTimeWxpay;
    private long lastClickTimeWallet;
    /**
     * The minimum gap, in milliseconds, that isNotFastClick requires between two accepted taps of
     * the same type.
     */
    private final int clickIntervalMillis = 1000;


    /**
     * Created lazily in initData and then reused. The wallet flow and the password digest both go
     * through it.
     */
    private PaymentDialogView payPresenter;
    /**
     * Holds the current password sheet, so the close and forget-password buttons can dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Shared by the set-password prompt and the forget-password prompt. dismissTipDialog and the
     * listeners act on whichever dialog was built last.
     */
    private CommonDialog2 tipDialog;
    private PayPasswordView passwordView;
    /**
     * Built in initViews from the shared Retrofit instance. Every server call in this class goes
     * through it.
     */
    private OrderApi2 orderApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initViews and selectPayType touch them,
        // and orderApiService and the handler must exist before any payment callback can use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_trip_confirm_pay);
        ButterKnife.bind(this);
        initViews();
        // Alipay is the default choice, so confirmPay works without the user tapping a method
        // first.
        selectPayType(PAY_TYPE_ALIPAY);
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of 0 marks that an Alipay result asked for a status check. Resetting it to 3
        // before refreshing makes the check run only once per return. payWithBalance also sets 3,
        // so a finished wallet payment does not trigger it.
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            if (progressDialog != null) {
                progressDialog.show();
            }
            refreshOrderStatus();
        }

    }

    private void initViews() {
        setTransparentStatusBar();
        tvTitle.setText("确认支付");
        decimalFormat = new DecimalFormat("###################.###########");
        // Registers the app id with the WeChat SDK. sendReq in payWithWechat relies on this
        // registration.
        wxApi = WXAPIFactory.createWXAPI(ProjectApplication.getContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        orderApiService = ApiClient.getRetrofit().create(OrderApi2.class);
        // The guard keeps the existing handler if initViews runs again.
        if (handler == null) {
            handler = new PayHandler(this);
        }
    }

    /**
     * Used as the cancel listener of the set-password prompt. It expects tipDialog to have been
     * built already.
     */
    private void dismissTipDialog() {
        tipDialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to an empty orderId and a recordId of -1. Without any extras,
        // both keep their field defaults.
        if (bundle != null) {
            orderId = bundle.getString("orderId", "");
            recordId = bundle.getInt("id", -1);
            tvTailmoney.setText("" + bundle.getString("needPayMoney"));
        }
        if (payPresenter == null) {
            payPresenter = new PayPwdPresenter();
        }
        // The call returns nothing. The activity is passed both as the context and as the callback
        // object.
        payPresenter.showPaymentDialog(this, null, this);
    }


    @OnClick({R.id.rl_back, R.id.rl_alipay_frezz, R.id.rl_wxpay_frezz, R.id.rl_walletpay_frezz,
            R.id.tv_confirm_pay, R.id.rl_confirm_pay, R.id.im_confirm_pay})
    public void onClick(View view) {
        // The three confirm ids cover the text, the image and their container, so a tap anywhere
        // on the button starts a payment. All three share the same throttle in confirmPay.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_alipay_frezz:
                selectPayType(PAY_TYPE_ALIPAY);
                break;
            case R.id.rl_wxpay_frezz:
                selectPayType(PAY_TYPE_WXPAY);
                break;
            case R.id.rl_walletpay_frezz:
                selectPayType(PAY_TYPE_WALLET);
                break;
            case R.id.tv_confirm_pay:
                confirmPay();
                break;
            case R.id.rl_confirm_pay:
                confirmPay();
                break;
            case R.id.im_confirm_pay:
                confirmPay();

                break;

        }
    }

    /**
     * Static, holding a WeakReference, so delayed messages queued here do not keep a finished
     * activity reachable; messages that arrive after the activity is gone are dropped. what 0
     * shows the text and closes the activity, what 2 only shows the text. Null or empty text is
     * ignored in both cases.
     */
    private static class PayHandler extends Handler {
        private WeakReference<ChangeTripConfirmPayActivity> activityRef;

        public PayHandler(ChangeTripConfirmPayActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChangeTripConfirmPayActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {

                            ToastUtil.showToast((String) msg.obj);
                            activity.finish();
                        }

                        break;

                    case 1:
                        ToastUtil.showToast("网络错误");
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.showToast((String) msg.obj);


                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Routes a toast through the handler, so callers on the Alipay worker thread can report
     * results. isDelay true posts what 0 after 1000 ms, which also finishes the activity; false
     * posts what 2 at once. For example, showMessage with a text and false gives an immediate
     * toast and leaves the screen open. Null or empty text, or a missing handler, drops the
     * message.
     */
    void showMessage(String message, Boolean isDelay) {
        if (message == null || "".equals(message)) return;
        if (handler != null) {
            Message message2 = new Message();
            if (isDelay) {
                message2.what = 0;
                message2.obj = message;
                handler.sendMessageDelayed(message2, 1000);
            } else {
                message2.what = 2;
                message2.obj = message;
                handler.sendMessageDelayed(message2, 0);

            }
        }
    }

    /**
     * 支付宝异步请求后台，返回的支付授权信息
     *
     * @param call 需要提交的请求
     */
    private void alipayPay(Call<Map<String, Object>> call) {
        if (call != null) {
            call.enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    // The server must answer with success true and an orderInfo value. A false or
                    // missing success shows the server msg, or a network-error toast when msg is
                    // null or empty.
                    if (response.body() != null) {
                        Boolean success = (Boolean) response.body().get("success");
                        if (success != null && success) {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread instead of the main thread. Its true argument lets the SDK
                            // show its own loading UI.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ChangeTripConfirmPayActivity.this);
                                    // resultStatus is compared as text, built by string
                                    // concatenation. A missing status becomes the text null,
                                    // matches none of the branches, and shows nothing.
                                    Map<String, String> result = alipay.payV2("" + response.body().get("orderInfo"), true);
                                    if ("6001".equals("" + result.get("resultStatus"))) {//已取消
                                        showMessage("操作已取消", false);
                                        return;
                                    }
                                    // Success and both pending codes set maxRetryCount to 0 and
                                    // query checkChangePay right away. The 0 also makes the next
                                    // onResume query once more.
                                    if ("9000".equals("" + result.get("resultStatus"))) {//支付成功
                                        showMessage("支付成功", false);
                                        AppConstants.maxRetryCount = 0;
                                        refreshOrderStatus();
                                    }
                                    if ("8000".equals("" + result.get("resultStatus"))) {//正在处理中
                                        showMessage("正在处理中，请稍后在订单详情查看支付结果", false);
                                        AppConstants.maxRetryCount = 0;
                                        refreshOrderStatus();
                                    }
                                    // Failure, duplicate-request and network codes only report
                                    // text through the handler and leave the screen open for
                                    // another attempt.
                                    if ("4000".equals("" + result.get("resultStatus"))) {//订单支付失败
                                        showMessage("订单支付失败", false);
                                        return;
                                    }
                                    if ("5000".equals("" + result.get("resultStatus"))) {//重复请求
                                        showMessage("请勿重复操作", false);
                                        return;
                                    }
                                    if ("6002".equals("" + result.get("resultStatus"))) {//网络连接出错
                                        showMessage("网络连接出错", false);
                                        return;
                                    }
                                    if ("6004".equals("" + result.get("resultStatus"))) {//正在处理中
                                        showMessage("正在处理中，请稍后在订单详情查看支付结果", false);
                                        AppConstants.maxRetryCount = 0;
                                        refreshOrderStatus();
                                    }
                                    if ("其它".equals("" + result.get("resultStatus"))) {//其它支付错误
                                        showMessage("其他支付错误", false);
                                        return;
                                    }

                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (response.body().get("msg") == null || "".equals("" + response.body().get("msg"))) {
                            ToastUtil.showToast("网络错误");
                        } else {
                            ToastUtil.showToast("" + response.body().get("msg"));
                        }
                    } else {
                        ToastUtil.showToast("网络错误");
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                }
            });
        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    /**
     * 使用余额支付
     *
     * @param call 需要提交的请求
     */
    private void payWithBalance(Call<Map<String, Object>> call) {
        // On success it toasts the server msg, or a default text when msg is null or empty, sets
        // maxRetryCount back to 3 so onResume does not re-query, and closes the screen. On a false
        // or missing success it toasts msg as returned and stays open.
        if (call != null) {
            call.enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    // onResult showed this progress dialog before the request, and every outcome
                    // dismisses it.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        if ((response.body().get("success") != null) && ((Boolean) response.body().get("success"))) {
                            if (response.body().get("msg") == null || "".equals(response.body().get("msg"))) {
                                ToastUtil.showToast("支付成功");
                            } else {
                                ToastUtil.showToast("" + response.body().get("msg"));
                            }
                            AppConstants.maxRetryCount = 3;
                            finish();
                        } else {
                            ToastUtil.showToast("" + response.body().get("msg"));
                        }
                    } else {
                        ToastUtil.showToast("网络错误");
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast("网络错误");
                }
            });
        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    /**
     * 微信支付
     *
     * @param call 需要提交的请求
     */
    private void payWithWechat(Call<WxAdvanceChargeBean> call) {
        if (call != null) {
            call.enqueue(new Callback<WxAdvanceChargeBean>() {
                @Override
                public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        payReq = new PayReq();
                        // The prepay fields are copied from the server's result object.
                        // packageValue is fixed to Sign=WXPay, which the WeChat app-payment
                        // request uses.
                        if (response.body().getResult() != null) {
                            payReq.appId = response.body().getResult().getAppid();
                            payReq.partnerId = response.body().getResult().getMch_id();
                            payReq.prepayId = response.body().getResult().getPrepay_id();
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = response.body().getResult().getNonce_str();
                            payReq.timeStamp = response.body().getResult().getTimeStamp();
                            payReq.sign = response.body().getResult().getSign();
                            // sendReq only hands the request to the WeChat app. This method does
                            // not handle the payment outcome.
                            wxApi.sendReq(payReq);
                        } else {
                            ToastUtil.showToast("网络错误");
                        }
                    } else {
                        ToastUtil.showToast("网络错误");
                    }

                }

                @Override
                public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                    ToastUtil.showToast("网络错误");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

            });
        } else {
            ToastUtil.showToast("网络错误");
        }
    }


    void selectPayType(int type) {
        // Clears all three options first, so at most one tick is ever visible. An unknown type
        // leaves none selected and sets -1, which confirmPay answers with a prompt.
        resetPayTypeIcons();
        switch (type) {
            case PAY_TYPE_ALIPAY:
                selectedPayType = PAY_TYPE_ALIPAY;
                imAlipayFrezzCircle.setImageResource(R.mipmap.circular);
                imAlipayFrezzTick.setVisibility(View.VISIBLE);
                break;
            case PAY_TYPE_WXPAY:
                selectedPayType = PAY_TYPE_WXPAY;
                imWxpayFrezzCircle.setImageResource(R.mipmap.circular);
                imWxpayFrezzTick.setVisibility(View.VISIBLE);
                break;
            case PAY_TYPE_WALLET:
                selectedPayType = PAY_TYPE_WALLET;
                imWalletpayFrezzCircle.setImageResource(R.mipmap.circular);
                imWalletpayFrezzTick.setVisibility(View.VISIBLE);
                break;
            default:
                selectedPayType = -1;
        }
    }

    /**
     * 确认支付
     */
    void confirmPay() {
        //检验是否可以点击
        if (!isNotFastClick(0)) {
            // A tap within 1000 ms of the previous attempt is rejected. The rejected tap still
            // restarts the interval.
            ToastUtil.showToast(AppConstants.fastClickMessage);
            return;
        }
        switch (selectedPayType) {
            case PAY_TYPE_ALIPAY:
                //支付宝支付
                alipayPay(orderApiService.finishAliChangeOrder(orderId));

                break;
            case PAY_TYPE_WXPAY:
                //微信支付
                if (orderApiService != null) {
                    payWithWechat(orderApiService.finishWeixinChangeOrder(orderId));
                }
                break;
            // The wallet path does not pay here. It shows the progress dialog and calls
            // payPresenter.dismissDialog(). The balance request is sent later from onResult, when
            // a result reports success.
            case PAY_TYPE_WALLET:
                //钱包支付
                if (progressDialog != null) {
                    progressDialog.show();
                }
                payPresenter.dismissDialog();
                break;
            default:
                ToastUtil.showToast("请您选择一种支付方式");
                break;
        }
    }

    /**
     * 刷新订单状态
     */
    void refreshOrderStatus() {

        // Queries checkChangePay with recordId as text, so 42 becomes "42". Success toasts the
        // server msg and finishes. Failure toasts it and stays. An empty body only dismisses the
        // progress dialog.
        if (orderApiService != null) {
            Call<Map<String, Object>> call = orderApiService.checkChangePay("" + recordId);
            if (call != null) {
                call.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (response.body() != null) {
                            Boolean success = (Boolean) response.body().get("success");
                            final String message = (String) response.body().get("msg");
                            if (success != null && success) {
                                ToastUtil.showToast(message);
                                finish();
                            } else {
                                ToastUtil.showToast(message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast("网络错误");

                    }
                });

            }
        }

    }

    void resetPayTypeIcons() {


        // Puts every option back to the unselected circle and hides every tick, so selectPayType
        // can then mark exactly one.
        imAlipayFrezzCircle.setImageResource(R.mipmap.cirvcle_road);
        imWxpayFrezzCircle.setImageResource(R.mipmap.cirvcle_road);
        imWalletpayFrezzCircle.setImageResource(R.mipmap.cirvcle_road);

        imAlipayFrezzTick.setVisibility(View.GONE);
        imWxpayFrezzTick.setVisibility(View.GONE);
        imWalletpayFrezzTick.setVisibility(View.GONE);


    }

    /**
     * Returns true when at least clickIntervalMillis have passed since the last call of the same
     * type, and records the current time either way. Example: calls at 5000 and 5600 ms differ by
     * 600, so the second returns false. A third call at 6300 differs by 700 from the recorded 5600
     * and is also rejected, so steady tapping stays blocked. The very first call compares against
     * 0 and passes. Types other than 0, 1 and 2 always return false.
     */
    public boolean isNotFastClick(int type) {
        boolean flag = false;
        long currentClickTime;
        if (type == 0) {
            currentClickTime = System.currentTimeMillis();
            long time = currentClickTime - lastClickTimeAlipay;
            if (time >= clickIntervalMillis) {
                flag = true;
                Log.d("currentClickTime", "time1=" + time);
            }
            lastClickTimeAlipay = currentClickTime;

        } else if (type == 1) {
            currentClickTime = System.currentTimeMillis();
            long time = currentClickTime - lastClickTimeWxpay;
            if (time >= clickIntervalMillis) {
                flag = true;
                Log.d("currentClickTime", "time2=" + time);
            }
            lastClickTimeWxpay = currentClickTime;

        } else if (type == 2) {
            currentClickTime = System.currentTimeMillis();
            long time = currentClickTime - lastClickTimeWallet;
            if (time >= clickIntervalMillis) {
                flag = true;
                Log.d("currentClickTime", "time3=" + time);
            }
            lastClickTimeWallet = currentClickTime;

        }
        return flag;
    }

    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean payPwdInfoBean) {
        // Dismisses the progress dialog and stores the phone through SpUtil, then branches on
        // getIsSetPassword. A value of 0 opens a prompt that leads to VerifyPhoneActivity; any
        // other value opens the password bottom sheet. A failed load only reports its message.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (payPwdInfoBean.isSuccess()) {
            //获取支付密码状态成功
            SpUtil.putString("phone", payPwdInfoBean.getPhone());
            int isSetPassword = payPwdInfoBean.getIsSetPassword();
            if (0 == isSetPassword) {
                tipDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                        .setContentText("请您先设置支付密码")
                        .setConfirmText("去设置").setConfirmTextColor(R.color.color_5582ff)
                        .setCancelListener(this::dismissTipDialog)
                        .setConfirmListener(new CommonDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                tipDialog.dismiss();
                                ActivityNavigator.start(ChangeTripConfirmPayActivity.this, VerifyPhoneActivity.class);
                            }
                        }).showFullWidth();
            } else {
                // A new PayPasswordView and BottomSheetDialog are built on every load, so these
                // fields refer to the latest pair. showForgetPasswordDialog clears this same view.
                passwordView = new PayPasswordView(this);
                passwordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onPasswordComplete(String password) {
                        //密码输入完成回调
                        String md5 = Md5Util.md5(password);
                        // Only the Md5Util digest of the entered password is passed on, through
                        // payPresenter.showError.
                        payPresenter.showError(md5);
                    }

                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.iv_close://关闭密码框
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.dismiss();
                                }
                                break;
                            // Closes the sheet and any tip dialog, clears the entry, and opens
                            // VerifyPhoneActivity so the user can reset the password.
                            case R.id.tv_forget_pwd:
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.dismiss();
                                }

                                passwordView.clearPassword();
                                ActivityNavigator.start(ChangeTripConfirmPayActivity.this, VerifyPhoneActivity.class);
                                passwordView.clearPassword();
                                if (tipDialog != null) {
                                    tipDialog.dismiss();
                                }

                                break;
                        }
                    }
                });
                bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(passwordView);
                // Tapping outside the sheet closes it without paying.
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.show();
            }

        } else {
            //获取支付密码状态失败
            showMessage(payPwdInfoBean.getMsg(), false);
        }
    }

    @Override
    public void onPayPwdError(String msg) {
        // Shown at once through the handler, without closing the screen.
        showMessage(msg, false);
    }

    @Override
    public void onSendCodeFailure(String errorMsg) {
        // Like onPayPwdError, it only shows the text and leaves the screen open.
        showMessage(errorMsg, false);
    }

    public void showForgetPasswordDialog(String msg) {
        // Cannot be dismissed, so the user must choose. Retry clears the entered digits and closes
        // the dialog; recover opens VerifyPhoneActivity. Both buttons need the passwordView built
        // in onPayPwdInfoLoaded.
        tipDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                .setCancelText("重新输入").setConfirmText("找回密码")
                .setContentText(msg).setDismissible(false)
                .setCancelTextColor(R.color.color_ff2626).setConfirmTextColor(R.color.color_ff2626)
                .setRootBackground(R.drawable.bg_common_shape)
                .setCancelListener(new CommonDialog2.CancelListener() {
                    @Override
                    public void onCancel() {
                        passwordView.clearPassword();
                        tipDialog.dismiss();
                    }
                }).setConfirmListener(new CommonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityNavigator.start(ChangeTripConfirmPayActivity.this, VerifyPhoneActivity.class);
                        passwordView.clearPassword();
                        tipDialog.dismiss();

                    }
                }).showFullWidth();
    }

    @Override
    public void onResult(BaseResult baseResult) {
        // A successful result shows progress and submits finishWalletChangeOrder through
        // payWithBalance. A failed one opens the forget-password dialog with the server message.
        if (baseResult.getSuccess()) {
            if (orderApiService != null) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                payWithBalance(orderApiService.finishWalletChangeOrder("" + orderId));
            } else {
                ToastUtil.showToast("网络错误");
            }
        } else {
            showForgetPasswordDialog(baseResult.getMsg());
        }
    }
}
