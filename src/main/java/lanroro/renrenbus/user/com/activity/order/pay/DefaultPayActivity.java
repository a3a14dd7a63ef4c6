/*
 * Shows a payment confirmation screen that lets the user pay by Alipay or WeChat. The price and a
 * time string come from the launching intent. On confirm, the presenter fetches order data, which
 * comes back through the ChargeView callbacks. Alipay data is paid on a worker thread and reported
 * through the handler as toasts. WeChat data becomes a PayReq handed to the WeChat app. When a
 * payment branch sets the static AppConstants.maxRetryCount to 0, the next onResume asks the
 * presenter for the result of orderCode. onDataLoaded then closes AccountPayAbleActivity, posts
 * PaySuccessEvent and finishes.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.accountmanager.AccountPayAbleActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.contracts.ChargeView;
import lanroro.renrenbus.user.com.event.PaySuccessEvent;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.presenter.network.AliPayPresenter;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * The presenter reports back through the ChargeView callbacks: onAliPayLoaded, onWxChargeLoaded,
 * onDataLoaded and onError.
 */
public class DefaultPayActivity extends BaseActivity implements ChargeView {


    /**
     * One timestamp per checkClickInterval slot. They start at 0, so the first click in each slot
     * passes, because the current time minus 0 is far above 1000.
     */
    private long lastClickTime0,lastClickTime1,lastClickTime2;
    
    private Activity activity3;

    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.rl_confirm_pay)
    RelativeLayout rlConfirmPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_aliPay_check)
    ImageView ivAliPayCheck;
    @BindView(R.id.ll_ali_pay_view)
    LinearLayout llAliPayView;
    @BindView(R.id.iv_weChat_check)
    ImageView ivWeChatCheck;
    @BindView(R.id.ll_we_chat_pay_view)
    LinearLayout llWeChatPayView;

    /**
     * Read from the extras and defaulting to 0.0. Any value that is not positive hides tvMargin.
     */
    private double budgetPrice;
    /**
     * Both type constants are final with constant initializers, so they are compile-time
     * constants. That is what lets selectPayType and confirmPay use them as switch case labels.
     */
    private final int aliPayType = 0;
    public final int weChatPayType = 1;
    /**
     * -1 means no method is chosen, and confirmPay then prompts the user. initData selects Alipay,
     * so in practice this starts at 0.
     */
    private int payType = -1;
    /**
     * Empty until a WeChat prepay response or an Alipay 9000/8000/6004 result sets it. onResume
     * passes it to loadPayResult.
     */
    private String orderCode = "";
    private Handler handler;
    private String timeStr;
    private PayReq payReq;
    private IWXAPI wxApi;
    private final int clickIntervalMs = 1000;

    /**
     * Must run after ButterKnife.bind, because it writes to tvTitle, the check icons and tvMargin.
     * wxApi is registered here before onWxChargeLoaded can call sendReq. The handler and the
     * inherited model are created before any callback or confirmPay can use them.
     */
    private void  initData(){
        if (getIntent().getExtras() != null){
            Bundle extras = getIntent().getExtras();
            budgetPrice = extras.getDouble("budgetPrice", 0.0);
            timeStr = extras.getString("timeStr","");
        }
        tvTitle.setText("确认支付");
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        wxApi = WXAPIFactory.createWXAPI(ProjectApplication.getContext(), null);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // The no-argument Handler constructor binds to the current thread's looper. Because this
        // runs from onCreate, that is the main thread, which lets the Alipay worker thread post
        // toasts through it.
        if (handler == null) {
            handler = new ActivityHandler(this);
        }
        if (model == null){
            model = new AliPayPresenter(this);
        }
        // Preselects Alipay, so confirmPay reaches the default branch only if selectPayType was
        // later given an unknown type.
        selectPayType(aliPayType);
        updateMarginText();
    }

    /**
     * 普通请求返回的 结构信息
     */
    @Override
    public void onDataLoaded(BaseResponse data) {
        showToast2(data.getMsg());
        // Closes the account screen that sits on the activity stack before announcing success and
        // closing this one.
        ActivityStackManager.getInstance().finishActivityByClass(AccountPayAbleActivity.class);
        EventBus.getDefault().post(new PaySuccessEvent());
        finish();
    }

    @Override
    public void onError(String response) {
        showToast2(response);
    }

    @Override
    public void onWxChargeLoaded(WxAdvanceChargeBean data) {
        // A null response is ignored after the dialog is dismissed, with no toast.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
        if (data != null){
            // A null success flag counts as failure and shows the server message.
            if (data.getSuccess() != null && data.getSuccess()){
                // Recorded before the WeChat app is opened, so a later result query can use this
                // code.
                orderCode = data.getCode();
                payReq = new PayReq();
                if (data.getResult() != null) {
                    payReq.appId = data.getResult().getAppid();
                    payReq.partnerId = data.getResult().getMch_id();
                    payReq.prepayId = data.getResult().getPrepay_id();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = data.getResult().getNonce_str();
                    payReq.timeStamp = data.getResult().getTimeStamp();
                    payReq.sign = data.getResult().getSign();
                    // Hands the signed request to the WeChat app. The outcome is not returned to
                    // this method.
                    wxApi.sendReq(payReq);
                }else {
                    showToast2("网络错误");
                }
            }else{
                showToast2(data.getMsg());
            }
        }
    }

    /**
     * 支付宝返回信息
     */
    @Override
    public void onAliPayLoaded(final AliPayBean aliPayBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Every UI effect
        // goes through showDelayedMessage or runOnUiThread. A null bean is ignored.
        if (aliPayBean != null){
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(DefaultPayActivity.this);
                    Map<String, String> result = alipay.payV2(aliPayBean.getOrderInfo() + "", true);
                    if (progressDialog != null){
                        progressDialog.dismiss();
                    }
                    // The status is compared as text. A missing key becomes "null" through the +
                    // "" concatenation and matches no branch, so nothing is shown.
                    if ("6001".equals(result.get("resultStatus")+"")){
                        showDelayedMessage("您已取消支付",false);
                        return;
                    }
                    // No return here, but no later status branch can match. Setting maxRetryCount
                    // to 0 makes the next onResume query the result of orderCode.
                    if ("9000".equals(result.get("resultStatus")+"")){//订单支付成功
                        orderCode = aliPayBean.getCode()+"";
                        AppConstants.maxRetryCount = 0;
                    }
                    if ("8000".equals(result.get("resultStatus")+"")){//正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        showDelayedMessage("正在处理中，请稍后在订单详情查看支付结果",false);
                        orderCode = aliPayBean.getCode()+"";
                        AppConstants.maxRetryCount = 0;
                        // The presenter is called on the main thread. This branch queries right
                        // away and also leaves maxRetryCount at 0, so onResume queries again.
                        runOnUiThread(() -> ((AliPayPresenter) model).loadPayResult(DefaultPayActivity.this, orderCode));
                    }
                    if ("4000".equals(result.get("resultStatus")+"")){//订单支付失败
                        showDelayedMessage("订单支付失败",false);
                        return;
                    }
                    if ("5000".equals(result.get("resultStatus")+"")){//重复请求
                        showDelayedMessage("请勿重复操作",false);
                        return;
                    }
                    if ("6002".equals(result.get("resultStatus")+"")){//网络连接出错
                        showDelayedMessage("网络连接出错",false);
                        return;
                    }
                    // Same message as 8000, but with no immediate query. The result check is left
                    // to the next onResume.
                    if ("6004".equals(result.get("resultStatus")+"")){//支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        showDelayedMessage("正在处理中，请稍后在订单详情查看支付结果",false);
                        AppConstants.maxRetryCount = 0;
                        orderCode = aliPayBean.getCode()+"";
                    }
                    if ("其它".equals(result.get("resultStatus")+"")){
                        showDelayedMessage("其他支付错误",false);
                        return;
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Stores the chosen method and swaps the two check icons. An unknown type sets payType to -1
     * and leaves the icons as they were.
     */
    void selectPayType(final int type){
        switch (type){
            case aliPayType:
                payType = aliPayType;
                ivAliPayCheck.setImageResource(R.mipmap.icon_oval_check);
                ivWeChatCheck.setImageResource(R.mipmap.icon_oval_normal);
                break;
            case weChatPayType:
                payType = weChatPayType;
                ivAliPayCheck.setImageResource(R.mipmap.icon_oval_normal);
                ivWeChatCheck.setImageResource(R.mipmap.icon_oval_check);
                break;
            default:
                payType = -1;
                break;
        }
    }

    /**
     * Throttled through click slot 0, then dispatched by payType. The presenter's answer returns
     * in onAliPayLoaded or onWxChargeLoaded.
     */
    void confirmPay(){
        if (!checkClickInterval(0)) return;
        switch (payType){
            case aliPayType:
                ((AliPayPresenter) model).loadAliPay(this, timeStr);
                break;
            case weChatPayType:
                ((AliPayPresenter) model).loadWxAdvanceCharge(this, timeStr);
                break;
            default:
                showToast2("请您选择一种支付方式");
                break;
        }
    }


    /**
     * <p>检查点击时间间隔</p>
     *
     * @param type
     * @return boolean true:允许点击, false:不允许点击<br>
     */
    public boolean checkClickInterval(final int type) {
        // Each accepted or rejected click in a slot records its time, so a burst of taps keeps
        // being refused until a 1000 ms gap occurs. Example: 10000 passes, 10700 is refused (700),
        // 11500 is refused (800 after 10700), 12600 passes (1100). An unknown type returns false
        // without recording a time.
        long currentClickTime = 0;
        boolean flag = true;
        switch (type) {
            case 0:
                currentClickTime = System.currentTimeMillis();
                if (currentClickTime - lastClickTime0 >= clickIntervalMs) {
                    Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
                } else {
                    flag = false;
                }
                lastClickTime0 = currentClickTime;
                return flag;
            case 1:
                currentClickTime = System.currentTimeMillis();
                if (currentClickTime - lastClickTime1 >= clickIntervalMs) {
                    Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
                } else {
                    flag = false;
                }
                lastClickTime1 = currentClickTime;
                return flag;
            case 2:
                currentClickTime = System.currentTimeMillis();
                if (currentClickTime - lastClickTime2 >= clickIntervalMs) {
                    Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
                } else {
                    flag = false;
                }
                lastClickTime2 = currentClickTime;
                return flag;
            default:
                break;
        }
        return false;
    }

    /**
     * Handles what 0 (toast, then finish the activity), what 1 (fixed network-error toast) and
     * what 2 (toast only). What 0 and what 2 ignore null or empty text. Nothing happens once the
     * referenced activity has been collected.
     */
    private class ActivityHandler extends Handler {
        private WeakReference<DefaultPayActivity> activityRef;

        public ActivityHandler(DefaultPayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            showToast2((String) msg.obj);
                            activity.finish();
                        }
                        break;
                    case 1:
                        showToast2("网络错误");
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            showToast2((String) msg.obj);
                        }
                }
            }
        }
    }

    /**
     * Does nothing for null or empty text or a missing handler. With success true, it posts what 0
     * after 1000 ms, so the toast shows before the screen finishes. Otherwise it posts what 2 at
     * once.
     */
    void showDelayedMessage(String text,Boolean success){
        if (text != null && !"".equals(text) && handler != null){
            Message msg = new Message();
            if (success){
                msg.what = 0;
                msg.obj = text;
                handler.sendMessageDelayed(msg, 1000);
            }else {
                msg.what = 2;
                msg.obj = text;
                handler.sendMessageDelayed(msg, 0);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    void updateMarginText(){
        // Compares through BigDecimal but displays the raw double. For example, 12.5 shows "12.5",
        // 10 shows "10.0", and 0.0 or any negative value hides the view.
        BigDecimal a = new BigDecimal(budgetPrice);
        if (a.compareTo(new BigDecimal(0)) > 0){
            tvMargin.setVisibility(View.VISIBLE);
            tvMargin.setText(budgetPrice+"");
        }else {
            tvMargin.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm goes through confirmPay's throttle. The two method rows only change the selection,
     * and back finishes without paying.
     */
    @OnClick({R.id.tv_confirm_pay,R.id.ll_we_chat_pay_view,R.id.ll_ali_pay_view,R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_confirm_pay:
                confirmPay();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_we_chat_pay_view:
                selectPayType(weChatPayType);
                break;
            case R.id.ll_ali_pay_view:
                selectPayType(aliPayType);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind can find the views, and initData needs
        // those views bound.
        setContentView(R.layout.actvitiy_default_pay);
        ButterKnife.bind(this);
        initData();
        activity3 = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts as a one-shot flag. Resetting it to 3 before the query means each payment branch
        // that zeroed it triggers one result check, typically when returning from the payment app.
        if (AppConstants.maxRetryCount == 0){
            AppConstants.maxRetryCount = 3;
            if (model == null){
                model = new AliPayPresenter(this);
            }
            ((AliPayPresenter) model).loadPayResult(this,orderCode);
        }
    }
}
