/*
 * Shows a payment-confirmation screen where the user picks one of three payment methods, sees the
 * margin, total and subsidy read from the launching Intent, and confirms. onCreate builds the
 * loading dialog, message handler and two presenters, then binds views and preselects the first
 * method. The confirm views all go through submitPay, which rate-limits taps and checks the Intent
 * extras and orderType before acting. Server results come back through the BindPhoneView,
 * PayPwdInfoCallback and TokenCallback2 methods, which close the loading dialog and report text
 * through postMessage and MessageHandler. Payment-password entry runs in a bottom sheet whose
 * digits are MD5-hashed before they reach payPresenter, and a failed check offers retry or
 * recovery through a dialog.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.AccountApi;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.PaymentDialogView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter3.BankCardPresenter;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.PayPasswordView;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;
import lanroro.renrenbus.user.com.view.dialog.ExitPayDialog;

/**
 * Serves as the view for both presenters and receives their results through the three implemented
 * interfaces; the fields below are shared state that those callbacks and the click handlers read
 * and change.
 */
public class ConfirmPayActivity extends BaseActivity implements BindPhoneView, PayPwdInfoCallback, TokenCallback2 {

    /**
     * Created once in onCreate; postMessage drops any message while this is null.
     */
    private Handler handler;
    /**
     * Shown while a request is in flight and closed by the result callbacks and in onStop;
     * onCreate disables touch-outside cancel so the user can't close it mid-request.
     */
    private LoadingDialog2 loadingDialog;
    private RelativeLayout backLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout wxpayLayout;
    private RelativeLayout creditPayLayout;
    private ImageView alipayCircle;
    private ImageView alipayTick;
    private ImageView wxpayCircle;
    private ImageView wxpayTick;
    private ImageView creditCircle;
    private ImageView creditTick;
    private TextView titleView;

    private TextView leftSubsidyView;
    private TextView leftBudgetPriceView;
    private TextView leftMarginView;
    private TextView subsidyView;
    private TextView budgetPriceView;
    private TextView marginView;
    private RelativeLayout confirmPayLayout;
    private ImageView confirmPayIcon;
    private TextView confirmPayText;
    private String orderType;
    /**
     * Built in onCreate; submitPay and onResult format orderType with it and compare the result
     * against "7" and "8", so those checks depend on its pattern.
     */
    DecimalFormat decimalFormat = null;
    /**
     * Created in onCreate; submitPay's Alipay branch treats a null value as a network error and
     * stops, and onResult returns silently.
     */
    private AccountApi payStatusPresenter;
    /**
     * Receives the initial showPaymentDialog call, the credit-payment dismissDialog call and the
     * hashed password from the password sheet.
     */
    private PaymentDialogView payPresenter;
    private Boolean pending = false;
    /**
     * Created only on the branch of onPayPwdInfoLoaded where a password is already set; the
     * reset-password dialog calls clearPassword on it, so that dialog expects the sheet to have
     * been built first.
     */
    private PayPasswordView payPasswordView;
    private BottomSheetDialog payPasswordSheet;
    /**
     * Holds whichever CommonDialog2 was shown last, either the set-password prompt or the
     * reset-password dialog; dismissDialog closes it.
     */
    private CommonDialog2 payDialog;

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never closes the screen directly; only the exit dialog's
        // confirm button finishes it.
        ExitPayDialog dialog = new ExitPayDialog(this, R.style.common_dialog_theme);
        dialog.setOnConfirmClickListener(v -> onBackClicked(v));
        dialog.showDialog();
    }
    private void onBackClicked(View view) {
        finish();
    }

    private void dismissDialog() {
        // Called from the set-password prompt's cancel listener, which runs after payDialog has
        // been assigned to that prompt.
        payDialog.dismiss();
    }


    /**
     * 选择支付方式
     */
    void selectPayType(int status) {
        // Clears all three circles and ticks first so that exactly one method, or none on an
        // unknown status, appears selected. Example: status 1 calls updatePriceViews(1), sets
        // selectedPayType to 1 and ticks only the WeChat row.
        resetPayTypeIcons();

        switch (status) {
            case 0: // 支付宝支付
                updatePriceViews(0);

                selectedPayType = payTypeAlipay;
                alipayCircle.setImageResource(R.mipmap.circular);
                alipayTick.setVisibility(View.VISIBLE);
                break;

            case 1: // 微信支付
                updatePriceViews(1);

                selectedPayType = payTypeWxpay;
                wxpayCircle.setImageResource(R.mipmap.circular);
                wxpayTick.setVisibility(View.VISIBLE);
                break;

            case 2: // 余额支付
                updatePriceViews(2);
                selectedPayType = payTypeCredit;
                creditCircle.setImageResource(R.mipmap.circular);
                creditTick.setVisibility(View.VISIBLE);
                break;

            default:
                // Any status other than 0 to 2 leaves every icon cleared and makes submitPay ask
                // the user to pick a method.
                selectedPayType = -1; // 无支付方式选中
                break;
        }
    }

    /**
     * These finals have constant initializers, so they are constant variables and can serve as
     * case labels in submitPay's switch.
     */
    private final int payTypeAlipay = 0; // 支付宝支付
    private final int payTypeWxpay = 1; // 微信支付
    private final int payTypeCredit = 2; // 余额支付
    /**
     * -1 means nothing is chosen; onCreate calls selectPayType(0) right away, so after creation
     * this starts at 0.
     */
    private int selectedPayType = -1; // 当前选中的支付方式
    /**
     * Minimum gap in milliseconds between accepted taps in isClickAllowed.
     */
    private final int CLICK_INTERVAL = 1000;
    /**
     * Each timestamp belongs to one status slot of isClickAllowed; they start at 0, and the
     * current clock is far more than 1000 ms past that, so the first tap in each slot is accepted.
     */
    private long lastClickTime1;
    private long lastClickTime2;
    private long lastClickTime3;

    // 支付相关方法
    void submitPay() {
        // 检查点击是否允许
        if (!isClickAllowed(0)) {
            // A refused tap shows the fast-click toast and does nothing else.
            ToastUtil.showToast(AppConstants.fastClickMessage);
            return;
        }

        // Dispatches on the method chosen by selectPayType; -1 means none was chosen.
        switch (selectedPayType) {
            case payTypeAlipay: // 支付宝支付
                // Each guard shows the same network-error toast and returns, so a missing Intent,
                // presenter, orderId, id, formatter or orderType stops payment before the loading
                // dialog appears; an empty orderId counts as missing.
                if (payStatusPresenter == null || getIntent() == null || getIntent().getStringExtra("orderId") == null
                        || "".equals(getIntent().getStringExtra("orderId"))) {
                    postMessage("网络错误", false);
                    return;
                }
                // The id extra defaults to -1 when absent, so -1 is the missing marker, and an id
                // that really is -1 is rejected the same way.
                if (-1 == getIntent().getIntExtra("id", -1)) {
                    postMessage("网络错误", false);
                    return;
                }
                if (null == decimalFormat) {
                    postMessage("网络错误", false);
                    return;
                }
                if (null == orderType || "".equals(orderType)) {
                    postMessage("网络错误", false);
                    return;
                }
                // orderType is stored in onCreate as an int turned into text, so 7 becomes "7",
                // Double.valueOf gives 7.0 and the formatter gives back "7", which matches the
                // first branch. The result is written back to the field, and formatting it again
                // on a later tap leaves it unchanged.
                orderType = decimalFormat.format(Double.valueOf(orderType));
                // Every order-type branch shows the loading dialog; only type 7 also writes a log
                // line.
                if (orderType.equals("7")) { //专享订单
                    Log.d("exclusive", "exclusive");
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else if (orderType.equals("8")) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else { // 通用订单
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }
                break;

            case payTypeWxpay: // 微信支付
                if (payStatusPresenter != null && getIntent() != null && getIntent().getStringExtra("orderId") != null
                        && !"".equals(getIntent().getStringExtra("orderId"))) {
                    if (null == decimalFormat) {
                        postMessage("网络错误", false);
                        return;
                    }
                    if (null == orderType || "".equals(orderType)) {
                        postMessage("网络错误", false);
                        return;
                    }
                    orderType = decimalFormat.format(Double.valueOf(orderType));
                    if (orderType.equals("7")) { //专享订单
                    } else if (orderType.equals("8")) {
                    } else { // 通用订单
                    }
                }
                break;

            // Credit payment shows the loading dialog and then calls payPresenter.dismissDialog.
            case payTypeCredit: // 余额支付
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                payPresenter.dismissDialog();

                break;
            // Reached when nothing is selected and prompts the user to choose a method.
            case -1:
                ToastUtil.showToast("请您选择一种支付方式");
                break;
        }
    }

    // 检查点击间隔
    public boolean isClickAllowed(int status) {
        // Each status has its own last-click time, so throttling one slot never affects another,
        // and an unknown status is always refused. A refused tap still moves its timestamp
        // forward: with a last click at 4500 ms, a tap at 5000 is refused (gap 500) and stored,
        // and a tap at 5800 is refused again because its gap from 5000 is only 800.
        switch (status) {
            case 0:
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastClickTime1) < CLICK_INTERVAL) {
                    lastClickTime1 = currentTime;
                    return false;
                }
                Log.d("currentClickTime", "time1=" + (currentTime - lastClickTime1));
                lastClickTime1 = currentTime;
                return true;
            case 1:
                long currentTime2 = System.currentTimeMillis();
                if ((currentTime2 - lastClickTime2) < CLICK_INTERVAL) {
                    lastClickTime2 = currentTime2;
                    return false;
                }
                Log.d("currentClickTime", "time2=" + (currentTime2 - lastClickTime2));
                lastClickTime2 = currentTime2;
                return true;
            case 2:
                long currentTime3 = System.currentTimeMillis();
                if ((currentTime3 - lastClickTime3) < CLICK_INTERVAL) {
                    lastClickTime3 = currentTime3;
                    return false;
                }
                Log.d("currentClickTime", "time3=" + (currentTime3 - lastClickTime3));
                lastClickTime3 = currentTime3;
                return true;
            default:
                return false;
        }
    }

    // 失败时提示重新输入或找回密码
    @Override
    public void onResult(BaseResult result) {
        // On success this repeats submitPay's checks on the id, formatter and orderType before
        // showing the loading dialog. On failure it opens the retry-or-recover dialog with the
        // server's message.
        if(result.getSuccess()) {
            // Returns silently here, unlike the later guards, which toast a network error.
            if (payStatusPresenter == null || getIntent() == null) {
                return;
            }
            if (-1 == getIntent().getIntExtra("id", -1)) {
                postMessage("网络错误", false);
                return;
            }
            if (null == decimalFormat) {
                postMessage("网络错误", false);
                return;
            }
            if (null == orderType || "".equals(orderType)) {
                postMessage("网络错误", false);
                return;
            }
            // Same formatting as in submitPay; an orderType already formatted there comes out
            // unchanged.
            orderType = decimalFormat.format(Double.valueOf(orderType));
            if (orderType.equals("7")) { //专享订单
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            } else if (orderType.equals("8")) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            } else { // 通用订单
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else {
            showResetPasswordDialog(result.getMsg());
        }
    }


    @Override
    public void onSendCodeFailure(String errorText) {
        postMessage(errorText,false);
    }

    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean payPwdInfoBean) {

        // The loading dialog closes before the result is checked, so it does not stay up after
        // this callback on either branch.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if(payPwdInfoBean.isSuccess()) {

            // Stores the returned phone through SpUtil under "phone" before branching, so both
            // branches save it.
            SpUtil.putString2("phone", payPwdInfoBean.getPhone());
            // An isSetPassword of 0 means no password yet: the prompt's confirm opens
            // VerifyPhoneActivity and its cancel only closes the prompt. Any other value opens the
            // password sheet.
            if (payPwdInfoBean.getIsSetPassword() == 0) { //未设置支付密码，则跳转认证界面
                payDialog = new CommonDialog2(this,R.style.common_dialog_theme)
                        .setContentText("请您先设置支付密码").setConfirmText("去设置")
                        .setConfirmTextColor(R.color.color_5582ff).setCancelListener(() -> {
                    dismissDialog();
                }).setConfirmListener(new CommonDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                payDialog.dismiss();
                                ActivityNavigator.start(ConfirmPayActivity.this , VerifyPhoneActivity.class);
                            }
                        }).showFullWidth();
            } else {

                // A new password view and sheet are built on each successful load, replacing the
                // previous references.
                payPasswordView = new PayPasswordView(ConfirmPayActivity.this);

                payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            // Forgot-password closes the sheet, clears the typed digits and opens
                            // VerifyPhoneActivity; payDialog can still be null here if no dialog
                            // has been shown, hence the check.
                            case R.id.tv_forget_pwd:
                                if (payPasswordSheet != null) {
                                    payPasswordSheet.dismiss();
                                }
                                payPasswordView.clearPassword();
                                ActivityNavigator.start(ConfirmPayActivity.this, VerifyPhoneActivity.class);
                                payPasswordView.clearPassword();
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }
                                break;
                            case R.id.iv_close:
                                if (payPasswordSheet != null) {
                                    payPasswordSheet.dismiss();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onPasswordComplete(String psw) {
                        // The raw password is hashed with Md5Util here, so only the hash reaches
                        // payPresenter.
                        payPresenter.showError(Md5Util.md5(psw));
                    }
                });

                payPasswordSheet = new BottomSheetDialog(this);

                payPasswordSheet.setContentView(payPasswordView);

                // Touching outside closes the sheet, and so does the close icon.
                payPasswordSheet.setCanceledOnTouchOutside(true);

                payPasswordSheet.show();
            }

        } else {
            // A failed load shows the server message; postMessage ignores it if it is null or
            // empty.
            postMessage(payPwdInfoBean.getMsg(), false);
        }
    }

    @Override
    public void showVerifyError(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Null or empty text falls back to the generic network-error toast; the screen then
        // finishes whatever text arrived.
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            postMessage(msgText, false);
        }

        finish();
    }

    @Override
    public void showCodeError(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            // An exact match on this text closes the screen with no toast; any other non-empty
            // text is shown as a toast.
            if ("查询成功".equals(msgText)) {
                finish();
            } else
                postMessage(msgText, false);
        }
    }

    @Override
    public void showCodeSent(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            postMessage(msgText, false);
        }
    }

    @Override
    public void showUnbindResult(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            // Non-empty text is shown directly through ToastUtil.show and is also posted through
            // the handler; AppConstants.defaultCount is set to 1 on every path.
            ToastUtil.show(msgText);
            postMessage(msgText, false);
        }
        AppConstants.defaultCount =1;
    }

    @Override
    public void showSendError(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            postMessage(msgText, false);
        }
    }

    @Override
    public void showTimeout(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            postMessage(msgText, false);
        }
    }

    @Override
    public void onPayPwdError(String msgText){
        // Passes the text straight to postMessage, which ignores null or empty text.
        postMessage(msgText, false);
    }

    @Override
    public void showCancelSuccess(String msgText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msgText == null || "".equals(msgText)) {
            postMessage("网络错误", false);
        } else {
            postMessage(msgText, false);
        }


        // Sets the shared counter to 1 and then closes the screen, after the message has been
        // posted.
        AppConstants.defaultCount = 1;
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay);

        setTransparentStatusBar();

        // The loading dialog and the handler are created before the presenters start, so that
        // callbacks from them can close the dialog and post messages.
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);

        loadingDialog.setCanceledOnTouchOutside(false);

        if (handler == null) {
            handler = new MessageHandler(this);
        }

        if (payStatusPresenter == null) {
            payStatusPresenter = new BankCardPresenter();
        }
        // loadAccount is given this activity as its callback target.
        payStatusPresenter.loadAccount(this);

        // orderType holds the int extra as text, or "-1" when the Intent or the extra is missing;
        // submitPay and onResult later parse it with Double.valueOf.
        if (getIntent() == null) {
            orderType = "-1";
        } else {
            orderType = getIntent().getIntExtra("orderType", -1) + "";
        }
        if (null == decimalFormat) {
            // Every digit in the pattern is optional, so trailing zeros and the decimal point are
            // dropped: 7.0 formats as "7" and 7.5 as "7.5".
            decimalFormat = new DecimalFormat("###################.###########");
        }

        if (payPresenter == null) {
            payPresenter = new PayPwdPresenter();
        }

        // Passes this activity as the first and third arguments and null as the second.
        payPresenter.showPaymentDialog(this, null, this);

        // bindViews must run before selectPayType(0), which touches the icon and price views;
        // called earlier, those fields would still be null.
        bindViews();
        bindClickListeners();

        // Preselects the first method, so the screen opens with selectedPayType at 0 and its price
        // rows filled in.
        selectPayType(0);

    }

    //切换之后获取支付结果变化
    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when AppConstants.maxRetryCount is 0, and sets it straight back to 3, so later
        // resumes skip this block until the counter is zero again. The id extra is sent as text,
        // or "-1" when absent.
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            if (payStatusPresenter != null) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                Log.d("WEI_XIN_PAY_RESULT", "WeiXinPaySearchPayStatus");
                payStatusPresenter.removeAccount(ProjectApplication.accessToken, getIntent().getIntExtra("id", -1) + "");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the screen goes to the background, so it does not stay up
        // while another screen is in front.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    void resetPayTypeIcons() {
        // Puts every method back to the unselected image and hides every tick; selectPayType
        // relies on this before marking one.
        alipayCircle.setImageResource(R.mipmap.cirvcle_road);
        wxpayCircle.setImageResource(R.mipmap.cirvcle_road);
        creditCircle.setImageResource(R.mipmap.cirvcle_road);
        alipayTick.setVisibility(View.GONE);
        wxpayTick.setVisibility(View.GONE);
        creditTick.setVisibility(View.GONE);
    }

    /**
     * Looks up every view the other methods use and sets the title; it needs the layout that
     * onCreate sets first.
     */
    void bindViews() {
        leftMarginView = (TextView) findViewById(R.id.tv_left_margin);  //保证金
        leftSubsidyView = (TextView) findViewById(R.id.tv_left_subsidy); //补贴
        leftBudgetPriceView = (TextView) findViewById(R.id.tv_left_total);//合计

        subsidyView = (TextView) findViewById(R.id.tv_subsidy);
        budgetPriceView = (TextView) findViewById(R.id.tv_total);
        marginView = (TextView) findViewById(R.id.tv_margin);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("确认支付");
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_alipay_frezz);
        alipayCircle = (ImageView) findViewById(R.id.im_alipay_frezz_circle);
        alipayTick = (ImageView) findViewById(R.id.im_alipay_frezz_tick);
        wxpayLayout = (RelativeLayout) findViewById(R.id.rl_wxpay_frezz);
        wxpayCircle = (ImageView) findViewById(R.id.im_wxpay_frezz_circle);
        wxpayTick = (ImageView) findViewById(R.id.im_wxpay_frezz_tick);
        creditPayLayout = (RelativeLayout) findViewById(R.id.rl_credit_pay_frezz);
        creditCircle = (ImageView) findViewById(R.id.im__credit_frezz_circle);
        creditTick = (ImageView) findViewById(R.id.im_credit_frezz_tick);
        confirmPayLayout = (RelativeLayout) findViewById(R.id.rl_confirm_pay);
        confirmPayIcon = (ImageView) findViewById(R.id.im_confirm_pay);
        confirmPayText = (TextView) findViewById(R.id.tv_confirm_pay);

    }

    /**
     * 显示重置密码的弹窗
     */
    public void showResetPasswordDialog(String msg) {
        // Built non-dismissible, so the user must pick a button: retry clears the typed password
        // and closes the dialog, and recover opens VerifyPhoneActivity and also clears it. Both
        // listeners call payPasswordView.clearPassword, so this dialog expects the password sheet
        // to exist.
        payDialog = new CommonDialog2(this,R.style.common_dialog_theme)
                .setCancelText("重新输入").setConfirmText("找回密码").setContentText(msg)
                .setDismissible(false).setCancelTextColor(R.color.color_ff2626).setConfirmTextColor(R.color.color_ff2626)
                .setRootBackground(R.drawable.bg_common_shape)
                .setCancelListener(new CommonDialog2.CancelListener() {
                    @Override
                    public void onCancel() {
                        payPasswordView.clearPassword();
                        payDialog.dismiss();
                    }
                }).setConfirmListener(new CommonDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityNavigator.start(ConfirmPayActivity.this, VerifyPhoneActivity.class);
                payPasswordView.clearPassword();
                payDialog.dismiss();
            }
        }).showFullWidth();
    }

    void postMessage(String msg, Boolean isBack) {
        // Null or empty text, or a handler that doesn't exist yet, drops the message. isBack true
        // sends code 0 after 1000 ms, so the toast appears and then the screen closes; false sends
        // code 2 at once, for a toast only.
        if (msg == null || "".equals(msg)) {
            return;
        }
        if (handler == null) {
            return;
        }
        Message message = new Message();
        if (isBack) {
            message.what = 0;
            message.obj = msg;
            handler.sendMessageDelayed(message, 1000);
        } else {
            message.what = 2;
            message.obj = msg;
            handler.sendMessageDelayed(message, 0);
        }
    }

    /**
     * Static and holding only a weak reference, so delayed messages waiting in the queue don't
     * keep the activity in memory; once it has been collected, messages are dropped.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<ConfirmPayActivity> activityRef;

        public MessageHandler(ConfirmPayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            ConfirmPayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (message.what) {
                case 0: //返回一个界面
                    if (message.obj != null && !"".equals((String) message.obj)) {
                        ToastUtil.showToast((String) message.obj);
                        activity.finish();
                    }
                    break;
                // Code 1 shows a fixed network-error toast; postMessage sends only codes 0 and 2.
                case 1: //网络错误
                    ToastUtil.showToast("网络错误");
                    break;
                case 2: //显示一个toast
                    if (message.obj != null && !"".equals((String) message.obj)) {
                        ToastUtil.showToast((String) message.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 显示保证金、合计和补贴金额
     */

    void updatePriceViews(int position) {
        // All three positions run the same margin logic: the margin row shows only when the double
        // extra is above zero, so 12.5 shows "12.5", while 0 or a missing extra hides both the
        // label and the value. Any other position leaves the margin rows as they were.
        switch (position) {
            case 0:
                if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("margin", 0D)).compareTo(new BigDecimal(0)) > 0) {
                    marginView.setVisibility(View.VISIBLE);
                    leftMarginView.setVisibility(View.VISIBLE);
                    marginView.setText(getIntent().getDoubleExtra("margin", 0D) + "");
                } else {
                    marginView.setVisibility(View.GONE);
                    leftMarginView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("margin", 0D)).compareTo(new BigDecimal(0)) > 0) {
                    marginView.setVisibility(View.VISIBLE);
                    leftMarginView.setVisibility(View.VISIBLE);
                    marginView.setText(getIntent().getDoubleExtra("margin", 0D) + "");
                } else {
                    marginView.setVisibility(View.GONE);
                    leftMarginView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("margin", 0D)).compareTo(new BigDecimal(0)) > 0) {
                    marginView.setVisibility(View.VISIBLE);
                    leftMarginView.setVisibility(View.VISIBLE);
                    marginView.setText(getIntent().getDoubleExtra("margin", 0D) + "");
                } else {
                    marginView.setVisibility(View.GONE);
                    leftMarginView.setVisibility(View.GONE);
                }
                break;
        }

        // The total shows with a " 元" suffix when it is above zero, e.g. 30.0 becomes "30.0 元";
        // otherwise both views are hidden.
        if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("budgetPrice", 0D)).compareTo(new BigDecimal(0)) > 0) {
            budgetPriceView.setVisibility(View.VISIBLE);
            leftBudgetPriceView.setVisibility(View.VISIBLE);
            budgetPriceView.setText(getIntent().getDoubleExtra("budgetPrice", 0D) + " 元");
        } else {
            budgetPriceView.setVisibility(View.GONE);
            leftBudgetPriceView.setVisibility(View.GONE);
        }

        // The subsidy appears only when both the status extra and the subsidy amount are above
        // zero; a status of 1 with an amount of 0 hides it.
        if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("userSubsidyStatus", 0D)).compareTo(new BigDecimal(0)) > 0)  {
            if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("getUserBudgetSubsidy", 0D)).compareTo(new BigDecimal(0)) > 0) {
                leftSubsidyView.setVisibility(View.VISIBLE);
                subsidyView.setVisibility(View.VISIBLE);
                subsidyView.setText(getIntent().getDoubleExtra("getUserBudgetSubsidy", 0D) + "");
            } else {
                leftSubsidyView.setVisibility(View.GONE);
                subsidyView.setVisibility(View.GONE);
            }
        } else {
            leftSubsidyView.setVisibility(View.GONE);
            subsidyView.setVisibility(View.GONE);
        }
    }


    void bindClickListeners() {
        // The header back button shows the same exit confirmation as the system Back key, and only
        // confirming finishes the screen.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitPayDialog dialog = new ExitPayDialog(ConfirmPayActivity.this, R.style.common_dialog_theme);
                dialog.setOnConfirmClickListener(view -> closePage(view));
                dialog.showDialog();
            }
            private void closePage(View view) {
                finish();
            }
        });
        // Tapping a method row reselects it, which also refreshes the price rows.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(0);
            }
        });
        wxpayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(1);
            }
        });
        creditPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(2);
            }
        });
        // The layout, icon and text all call submitPay and share slot 0 of isClickAllowed, so a
        // tap on any of them within one second of the last is refused.
        confirmPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPay();
            }
        });
        confirmPayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPay();
            }
        });
        confirmPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPay();
            }
        });
    }
}
