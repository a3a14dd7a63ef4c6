/*
 * Shows the payment confirmation screen for the order passed in the launch intent. It lets the
 * user pick one of three pay types, and shows deposit, total and subsidy amounts read from that
 * order. onCreate builds the loading dialog, the PayHandler and two presenters, and passes this
 * activity to the presenters. The callback overrides below then dismiss the loading dialog and
 * route each outcome through PayHandler codes: toast only, toast and close, or toast and open
 * NavigationActivity. If a password is set, onPayPwdInfoLoaded opens a bottom-sheet keypad, and it
 * hands the MD5 of the typed input to passwordPresenter. onResult then either continues payment or
 * offers re-entry. Shared state includes selectedPayType, orderTypeText, the reused tipDialog
 * field and static AppConstants counters.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.content.Intent;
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
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.AccountApi;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.PaymentDialogView;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.presenter3.BankCardPresenter;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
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
 * Both presenters receive this instance, so the interface overrides below are the points where
 * their results enter the activity.
 */
public class ConfirmPayOrderActivity extends BaseActivity implements BindPhoneView, PayPwdInfoCallback, TokenCallback2 {
    private TextView titleText;
    private RelativeLayout backButton;
    /**
     * Each amount TextView has a left* label partner that updatePriceViews shows or hides together
     * with it.
     */
    private TextView subsidyText;
    private TextView leftSubsidyText;
    private TextView totalText;
    private TextView leftTotalText;
    private TextView marginText;
    private TextView leftMarginText;
    private TextView userBudgetSubsidyText;

    /**
     * bindViews first makes alipayPayLayout visible and otherPayLayout gone. Every branch of
     * selectPayType reverses this, so after onCreate only otherPayLayout shows.
     */
    private RelativeLayout alipayPayLayout;
    private RelativeLayout otherPayLayout;
    private TextView allPriceText;
    /**
     * Each pay type has a tappable layout, a circle icon and a tick. resetPayTypeIcons clears all
     * circles and ticks, and selectPayType then marks one.
     */
    private RelativeLayout alipayFreezeLayout;
    private ImageView alipayCircleIcon;
    private ImageView alipayTickIcon;
    private RelativeLayout wxPayFreezeLayout;
    private ImageView wxPayCircleIcon;
    private ImageView wxPayTickIcon;
    private RelativeLayout walletPayFreezeLayout;
    private ImageView walletPayCircleIcon;
    private ImageView walletPayTickIcon;
    /**
     * Read from the launch extras under "orderDetail". Nearly every method dereferences it, so the
     * activity requires that extra.
     */
    private OrderDetail orderDetail;
    /**
     * Holds the order type as text. confirmPayment and onResult overwrite it with its priceFormat
     * form before comparing it to exclusiveCode.
     */
    private String orderTypeText;
    private RelativeLayout confirmPayLayout;
    private ImageView confirmPayIcon;
    private TextView confirmPayText;
    /**
     * Time of the last tap for each checkClickInterval index, stored whether the tap was accepted
     * or rejected. Because these start at 0, the first tap on any index always passes.
     */
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private long lastClickTime3;
    private long lastClickTime4;
    private long lastClickTime5;
    private long lastClickTime6;
    /**
     * Shown before presenter work, then dismissed by the callback overrides and in onStop.
     */
    private LoadingDialog2 loadingDialog;
    private AccountApi orderPayPresenter;
    /**
     * Built in onCreate, so the no-argument Handler constructor binds it to the main thread's
     * looper. Toasts and navigation after callbacks are posted through it.
     */
    private Handler handler;
    private PayPasswordView payPasswordView;
    private CommonDialog2 tipDialog;
    /**
     * Bottom sheet holding payPasswordView. It is rebuilt on every onPayPwdInfoLoaded call that
     * finds a password already set.
     */
    private BottomSheetDialog payPasswordSheet;
    private PaymentDialogView passwordPresenter;
    private Boolean payFlag = false;
    /**
     * The pattern has no grouping and at most eleven fraction digits, so a whole value prints
     * without a decimal point: 7.0 becomes "7".
     */
    DecimalFormat priceFormat;
    /**
     * 支付类型：免密代扣
     */
    private final int payTypeAlipay = 0;
    /**
     * 支付类型：微信支付
     */
    private final int payTypeWeixin = 1;
    /**
     * 支付类型：冻结钱包支付
     */
    private final int payTypeWallet = 2;

    /**
     * 选择的支付方式，-1表示未选择
     */
    private int selectedPayType = -1;
    /**
     * 专车订单code
     */
    private final String exclusiveCode = "7";
    /**
     * 防止快速点击时间间隔
     */
    private final int clickIntervalMillis = 1000;


    /**
     * 订单支付静态Handler（防止内存泄漏）
     */
    private static class PayHandler extends Handler {
        private WeakReference<ConfirmPayOrderActivity> activityRef;  // 弱引用持有 Activity

        public PayHandler(ConfirmPayOrderActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is null once the activity has been collected, so messages delivered
            // after that are dropped.
            ConfirmPayOrderActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Message codes: 0 shows a toast and closes the page, but only when the text is
            // non-empty; 1 shows a fixed network-error toast; 2 shows a toast if there is text,
            // then always resets AppConstants.defaultCount to 1, opens NavigationActivity and
            // closes; 3 shows a toast only.
            switch (msg.what) {
                case 0: // 提示信息并关闭页面
                    // A null or empty text skips both the toast and finish, so code 0 without text
                    // leaves the page open.
                    if (msg.obj != null && !"".equals((String) msg.obj)) {
                        ToastUtil.show((String) msg.obj);
                        activity.finish();
                    }
                    break;
                case 1: // 网络错误
                    ToastUtil.show("网络错误");
                    break;
                case 2: // 提示信息并跳转到NavigationActivity
                    if (msg.obj != null && !"".equals((String) msg.obj)) {
                        ToastUtil.show((String) msg.obj);
                    }
                    AppConstants.defaultCount = 1;
                    activity.startActivity(new Intent(activity, NavigationActivity.class));
                    activity.finish();
                    break;
                case 3:
                    if (msg.obj != null && !"".equals((String) msg.obj)) {
                        ToastUtil.show((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Order matters here. The handler and presenters must exist before the presenters are called
     * with this activity, and orderDetail must be read before orderTypeText is built from it.
     * bindViews must run before bindClickListeners and selectPayType, because both dereference the
     * view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay_order);
        setTransparentStatusBar();
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // On a fresh instance these fields are null, so each check here ends by constructing a new
        // object.
        if (handler == null) {
            handler = new PayHandler(this);
        }
        if (orderPayPresenter == null) {
            orderPayPresenter = new BankCardPresenter();
        }
        if (orderPayPresenter != null) {
            orderPayPresenter.loadAccount(this);
        }
        if (passwordPresenter == null) {
            passwordPresenter = new PayPwdPresenter();
        }
        // Called on every creation, before any pay type is selected; the middle argument is passed
        // as null.
        passwordPresenter.showPaymentDialog(this, null, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderDetail = (OrderDetail) getIntent().getExtras().getSerializable("orderDetail");
        }
        // String concatenation turns the order type into text, for example "7". This line needs
        // the "orderDetail" extra, because orderDetail is still null when the bundle is missing.
        orderTypeText = "" + orderDetail.getOrderType();
        if (priceFormat == null) {
            priceFormat = new DecimalFormat("###################.###########");
        }
        bindViews();
        bindClickListeners();
        // Runs after bindViews so the icon fields are set. It also fills the price views for the
        // default type.
        selectPayType(payTypeAlipay); // 默认支付方式：免密代扣

    }

    /**
     * Acts only when the static AppConstants.maxRetryCount reads 0. It sets the counter to 3
     * first, so later resumes skip this block until the value is 0 again. It then shows the
     * loading dialog and calls removeAccount with the stored access token and the order id as
     * text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            if (orderPayPresenter != null) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                Log.d("WEI_XIN_PAY_RESULT", "WeiXinPaySearchPayStatus");
                orderPayPresenter.removeAccount(ProjectApplication.accessToken, orderDetail.getId() + "");

            }
        }
    }

    /**
     * Dismisses the loading dialog whenever the page stops, if the dialog is showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //销毁弹窗
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses the loading dialog, then on success stores the phone and branches on
     * isSetPassword. The value 0 opens a tip dialog leading to VerifyPhoneActivity; any other
     * value opens the password sheet. On failure it calls postMessage with false, which ends on
     * NavigationActivity when the message is non-empty.
     */
    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean payPwdInfoBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (payPwdInfoBean.isSuccess()) {
            // Saved under "phone" before the branch, so it is stored whether or not a password is
            // set.
            SpUtil.putString2("phone", payPwdInfoBean.getPhone());
            if (payPwdInfoBean.getIsSetPassword() == 0) {
                // Reassigns tipDialog. The cancel listener dismissTipDialog closes whatever
                // tipDialog holds at the moment it runs.
                tipDialog = new CommonDialog2(this, R.style.common_dialog_theme).setContentText("请您先设置支付密码").setConfirmText("去设置").setConfirmTextColor(R.color.color_5582ff).setCancelListener(this::dismissTipDialog).setConfirmListener(new CommonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        tipDialog.dismiss();
                        ActivityNavigator.start(ConfirmPayOrderActivity.this, VerifyPhoneActivity.class);
                    }
                }).showFullWidth();
            } else {
                // A new view and sheet replace the fields on each call. showResetPwdDialog later
                // clears this view's input.
                payPasswordView = new PayPasswordView(this);
                payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onViewClick(View view) {
                        int id = view.getId();
                        if (id == R.id.iv_close) {
                            if (payPasswordSheet != null) {
                                payPasswordSheet.dismiss();
                            }
                        } else if (id == R.id.tv_forget_pwd) {
                            if (payPasswordSheet != null) {
                                payPasswordSheet.dismiss();
                            }
                            // Clears the entered digits before and after opening
                            // VerifyPhoneActivity, so the view holds no input once the user
                            // leaves.
                            payPasswordView.clearPassword();
                            ActivityNavigator.start(ConfirmPayOrderActivity.this, VerifyPhoneActivity.class);
                            payPasswordView.clearPassword();
                            if (tipDialog != null) {
                                tipDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onPasswordComplete(String s) {
                        // The presenter receives only the MD5 hash produced by Md5Util; the raw
                        // password string is not stored in any field.
                        passwordPresenter.showError(Md5Util.md5(s));
                    }
                });
                payPasswordSheet = new BottomSheetDialog(this);
                payPasswordSheet.setContentView(payPasswordView);
                // Tapping outside closes the sheet, with the same result as the iv_close button.
                payPasswordSheet.setCanceledOnTouchOutside(true);
                payPasswordSheet.show();
            }
        } else {
            postMessage(payPwdInfoBean.getMsg(), false);
        }
    }





    /**
     * 设置选择一种订单支付方式；<br>
     *
     * @param payType： 订单支付方式值<br>
     *                  payTypeAlipay: 免密代扣<br>
     *                  payTypeWeixin: 微信支付<br>
     *                  payTypeWallet: 冻结钱包支付<br>
     */
    void selectPayType(int payType) {
        // 第一步：重置所有支付类型图标和选中状态
        resetPayTypeIcons();
        // 第二步：根据支付类型更新对应视图状态
        switch (payType) {
            // These case labels are the private final int fields, which are compile-time
            // constants. Making them non-final or non-constant would stop this switch from
            // compiling.
            case payTypeAlipay:
                // Prices are refreshed before the label text is set, because updatePriceViews
                // decides whether leftMarginText is visible at all.
                updatePriceViews(payTypeAlipay); // 更新价格视图
                leftMarginText.setText("预授权"); // 更新保证金标签文字
                alipayPayLayout.setVisibility(View.GONE); // 隐藏支付宝布局
                otherPayLayout.setVisibility(View.VISIBLE); // 显示其他支付方式布局
                selectedPayType = payTypeAlipay;
                alipayCircleIcon.setImageResource(R.mipmap.circular); // 设置圆圈图标
                alipayTickIcon.setVisibility(View.VISIBLE); // 显示选中对钩
                break;
            case payTypeWeixin:
                updatePriceViews(payTypeWeixin); // 更新价格视图
                leftMarginText.setText("预支付"); // 更新保证金标签文字
                alipayPayLayout.setVisibility(View.GONE); // 隐藏支付宝布局
                otherPayLayout.setVisibility(View.VISIBLE); // 显示其他支付方式布局
                selectedPayType = payTypeWeixin;
                wxPayCircleIcon.setImageResource(R.mipmap.circular); // 设置圆圈图标
                wxPayTickIcon.setVisibility(View.VISIBLE); // 显示选中对钩
                break;
            case payTypeWallet:
                updatePriceViews(payTypeWallet); // 更新价格视图
                leftMarginText.setText("预支付"); // 更新保证金标签文字
                alipayPayLayout.setVisibility(View.GONE); // 隐藏支付宝布局
                otherPayLayout.setVisibility(View.VISIBLE); // 显示其他支付方式布局
                selectedPayType = payTypeWallet;
                walletPayCircleIcon.setImageResource(R.mipmap.circular); // 设置圆圈图标
                walletPayTickIcon.setVisibility(View.VISIBLE); // 显示选中对钩
                break;
            // An unknown value shows wallet-type prices, marks no icon and sets selectedPayType to
            // -1, so the next confirmPayment asks the user to choose.
            default:
                updatePriceViews(payTypeWallet); // 更新价格视图
                leftMarginText.setText("预支付"); // 更新保证金标签文字
                alipayPayLayout.setVisibility(View.GONE); // 隐藏支付宝布局
                otherPayLayout.setVisibility(View.VISIBLE); // 显示其他支付方式布局
                selectedPayType = -1;
                break;
        }
    }


    /**
     * 确认支付订单方法
     */
    void confirmPayment() {
        // 第一步：检查是否选择支付方式
        if (selectedPayType == -1) {
            // Reached when selectedPayType is still -1; the method returns without any presenter
            // call.
            ToastUtil.show("请您选择一种支付方式");
            return;
        }
        // 第二步：根据支付方式进行不同的处理
        switch (selectedPayType) {
            // Each failed guard below posts code 1, which shows only the network-error toast and
            // keeps the page open.
            case payTypeAlipay:
                // 支付宝免密代扣支付逻辑
                if (orderPayPresenter == null) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    return;
                }
                if (orderDetail.getOrderId() == null || "".equals(orderDetail.getOrderId())) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    return;
                }
                // An id of -1 is treated as no usable order.
                if (-1 == orderDetail.getId()) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    return;
                }
                if (priceFormat == null) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    return;
                }
                if (orderTypeText == null || "".equals(orderTypeText)) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    return;
                }
                // Normalizes the text through Double, so "7" and "7.0" both become "7" and the
                // exclusiveCode match does not depend on a trailing ".0". A non-numeric text makes
                // Double.valueOf throw NumberFormatException.
                orderTypeText = priceFormat.format(Double.valueOf(orderTypeText));
                // Both branches show the loading dialog; the exclusive branch also writes a log
                // line.
                if (orderTypeText.equals(exclusiveCode)) {
                    Log.d("exclusive", "exclusive");
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }
                break;
            case payTypeWeixin:
                // 微信支付逻辑：只格式化订单类型
                if (orderPayPresenter != null && orderDetail.getOrderId() != null && !"".equals(orderDetail.getOrderId())) {
                    if (priceFormat == null) {
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                        return;
                    }
                    if (orderTypeText == null || "".equals(orderTypeText)) {
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                        return;
                    }
                    // Same normalization as in the payTypeAlipay case; the formatted value is kept
                    // in orderTypeText for later calls.
                    orderTypeText = priceFormat.format(Double.valueOf(orderTypeText));
                    orderTypeText.equals(exclusiveCode);
                }
                break;
            case payTypeWallet:
                // 冻结钱包支付逻辑
                if (loadingDialog != null) {
                    // Shows the loading dialog and then calls dismissDialog on passwordPresenter.
                    // Within this activity, the loading dialog is next dismissed by a callback
                    // override or by onStop.
                    loadingDialog.show();
                }
                passwordPresenter.dismissDialog();
                break;
        }
    }

    /**
     * 重置所有支付方式图标（统一恢复默认状态）
     */
    void resetPayTypeIcons() {
        // 1. 重置所有支付方式的圆圈图标（设置为默认的 "cirvcle_road" 图标）
        alipayCircleIcon.setImageResource(R.mipmap.cirvcle_road); // 支付宝支付图标
        // All three types are reset together, so after selectPayType runs at most one tick is
        // visible.
        wxPayCircleIcon.setImageResource(R.mipmap.cirvcle_road);  // 微信支付图标
        walletPayCircleIcon.setImageResource(R.mipmap.cirvcle_road); // 钱包支付图标

        // 2. 隐藏所有选中时的对钩图标
        alipayTickIcon.setVisibility(View.GONE); // 隐藏支付宝对钩
        wxPayTickIcon.setVisibility(View.GONE);  // 隐藏微信支付对钩
        walletPayTickIcon.setVisibility(View.GONE); // 隐藏钱包支付对钩
    }


    /**
     * Non-empty text becomes a code-3 toast and the page stays open. Null or empty text falls back
     * to the code-1 network-error toast.
     */
    @Override
    public void showUnbindResult(String locked) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (locked != null && !"".equals(locked)) {
            handler.sendMessage(handler.obtainMessage(3, locked));
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Goes through postMessage with false. A non-empty key is toasted and the user is sent to
     * NavigationActivity; null or empty does nothing.
     */
    @Override
    public void onSendCodeFailure(String key) {
        postMessage(key, false);
    }


    /**
     * An empty result gives the network-error toast. Any other text goes through postMessage and
     * ends on NavigationActivity.
     */
    @Override
    public void showCodeSent(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result == null || "".equals(result)) {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
            return;
        }
        postMessage(result, false);
    }

    /**
     * Same outcome as showCodeSent, with the two branches written in the opposite order.
     */
    @Override
    public void showTimeout(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result != null && !"".equals(result)) {
            postMessage(result, false);
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Calling finish first does not stop this method, so the order details screen still starts. It
     * receives the order id as text under "orderId", for example id 125 becomes "125".
     */
    @Override
    public void showCodeError(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.finish();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getId() + "");
        ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bundle);

    }

    /**
     * Same behaviour as showCodeError; the miaoSha argument is not read.
     */
    @Override
    public void showCancelSuccess(String miaoSha) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.finish();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getId() + "");
        ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bundle);

    }

    /**
     * Same outcome as showTimeout: non-empty text leads to NavigationActivity, and empty text
     * gives the network-error toast.
     */
    @Override
    public void showVerifyError(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (message != null && !"".equals(message)) {
            postMessage(message, false);
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Same outcome as showUnbindResult, but the code-3 Message is built by hand and posted with
     * zero delay.
     */
    @Override
    public void showSendError(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (message != null && !"".equals(message)) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = message;
            handler.sendMessageDelayed(msg, 0);
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Same routing as onSendCodeFailure: a non-empty key is toasted and leads to
     * NavigationActivity.
     */
    @Override
    public void onPayPwdError(String key) {
        postMessage(key, false);
    }

    /**
     * On success, runs the guards and normalization of the payTypeAlipay case in confirmPayment,
     * without the order-id check, and then shows the loading dialog. On failure,
     * showResetPwdDialog offers to re-enter or recover the password.
     */
    @Override
    public void onResult(BaseResult result) {
        // 校验成功
        if (result.getSuccess()) {
            // A missing presenter returns silently, unlike the later guards, which post code 1.
            if (orderPayPresenter == null) {
                return;
            }
            if (-1 == orderDetail.getId()) {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
                return;
            }
            if (priceFormat == null) {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
                return;
            }
            if (orderTypeText == null || "".equals(orderTypeText)) {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
                return;
            }
            orderTypeText = priceFormat.format(Double.valueOf(orderTypeText));
            if (orderTypeText.equals(exclusiveCode)) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else { // 校验失败，提示重新输入或找回密码
            showResetPwdDialog(result.getMsg());
        }
    }

    /**
     * Keeps one timestamp per index, 0 to 6. A tap passes only if at least clickIntervalMillis
     * (1000 ms) have passed since the previous tap on the same index. The stamp updates even on
     * rejected taps: taps at 10000, 10500, 11200 and 12300 ms give pass, fail (500), fail (700)
     * and pass (1100). Any other index returns false.
     */
    public boolean checkClickInterval(int clickIndex) {
        boolean checkResult = false;
        if (clickIndex == 0) {
            long time1 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time1 - lastClickTime0 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time1=" + (time1 - lastClickTime0));
            }
            lastClickTime0 = time1;
        } else if (clickIndex == 1) {
            long time2 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time2 - lastClickTime1 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time2=" + (time2 - lastClickTime1));
            }
            lastClickTime1 = time2;
        } else if (clickIndex == 2) {
            long time3 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time3 - lastClickTime2 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time3=" + (time3 - lastClickTime2));
            }
            lastClickTime2 = time3;
        } else if (clickIndex == 3) {
            long time3 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time3 - lastClickTime3 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time3=" + (time3 - lastClickTime3));
            }
            lastClickTime3 = time3;
        } else if (clickIndex == 4) {
            long time3 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time3 - lastClickTime4 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time3=" + (time3 - lastClickTime4));
            }
            lastClickTime4 = time3;
        } else if (clickIndex == 5) {
            long time3 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time3 - lastClickTime5 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time3=" + (time3 - lastClickTime5));
            }
            lastClickTime5 = time3;
        } else if (clickIndex == 6) {
            long time3 = System.currentTimeMillis();
            // 两次点击间隔不小于1000毫秒，执行
            if (time3 - lastClickTime6 >= clickIntervalMillis) {
                checkResult = true;
                Log.d("currentClickTime", "time3=" + (time3 - lastClickTime6));
            }
            lastClickTime6 = time3;
        }
        return checkResult;
    }

    /**
     * Finds every view used elsewhere and sets the title. It must run before bindClickListeners,
     * selectPayType and updatePriceViews, which use these fields without null checks.
     */
    void bindViews() {
        leftMarginText = findViewById(R.id.tv_left_margin);
        backButton = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);
        titleText.setText("确认支付");
        subsidyText = findViewById(R.id.tv_Subsidy);
        leftSubsidyText = findViewById(R.id.tv_left_Subsidy);
        totalText = findViewById(R.id.tv_total);
        leftTotalText = findViewById(R.id.tv_left_total);
        marginText = findViewById(R.id.tv_margin);
        userBudgetSubsidyText = findViewById(R.id.tv_userBudgetSubsidy);
        allPriceText = findViewById(R.id.tv_allprice);

        alipayPayLayout = findViewById(R.id.rl_alipay);
        otherPayLayout = findViewById(R.id.rl_otherpay);

        // Starting visibility only; the selectPayType call that follows in onCreate reverses both.
        alipayPayLayout.setVisibility(View.VISIBLE);
        otherPayLayout.setVisibility(View.GONE);
        alipayFreezeLayout = findViewById(R.id.rl_alipay_frezz);
        alipayCircleIcon = findViewById(R.id.im_alipay_frezz_circle);
        alipayTickIcon = findViewById(R.id.im_alipay_frezz_tick);
        wxPayFreezeLayout = findViewById(R.id.rl_wxpay_frezz);
        wxPayCircleIcon = findViewById(R.id.im_wxpay_frezz_circle);
        wxPayTickIcon = findViewById(R.id.im_wxpay_frezz_tick);
        walletPayFreezeLayout = findViewById(R.id.rl_walletpay_frezz);
        walletPayCircleIcon = findViewById(R.id.im__walletpay_frezz_circle);
        walletPayTickIcon = findViewById(R.id.im_walletpay_frezz_tick);
        confirmPayLayout = findViewById(R.id.rl_confirm_pay);
        confirmPayIcon = findViewById(R.id.im_confirm_pay);
        confirmPayText = findViewById(R.id.tv_confirm_pay);

    }

    //绑定点击监听
    void bindClickListeners() {
        // 返回
        backButton.setOnClickListener(new View.OnClickListener() {
            // Shows the same exit confirmation as onBackPressed; the page closes only when that
            // dialog's confirm listener runs.
            @Override
            public void onClick(View v) {
                ExitPayDialog exitPayDialog = new ExitPayDialog(ConfirmPayOrderActivity.this, R.style.common_dialog_theme);
                exitPayDialog.setOnConfirmClickListener(view -> closeActivity(view));
                exitPayDialog.showDialog();
            }
        });

        //支付宝免密代扣
        alipayFreezeLayout.setOnClickListener(new View.OnClickListener() {
            // Tapping a pay-type row only changes the selection and the prices; payment starts
            // only from the confirm views.
            @Override
            public void onClick(View v) {
                selectPayType(payTypeAlipay);
            }
        });

        //微信支付
        wxPayFreezeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(payTypeWeixin);
            }
        });

        //钱包支付
        walletPayFreezeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(payTypeWallet);
            }
        });

        // 确认支付按钮
        confirmPayLayout.setOnClickListener(new View.OnClickListener() {
            // The layout, icon and text use their own indexes (0, 1 and 2), so a tap on one does
            // not debounce taps on the others.
            @Override
            public void onClick(View v) {
                // A rejected tap shows the shared fast-click message instead of paying.
                if (!checkClickInterval(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                confirmPayment();
            }
        });
        // 确认支付图标
        confirmPayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkClickInterval(1)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                confirmPayment();
            }
        });
        // 确认支付文字
        confirmPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkClickInterval(2)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                confirmPayment();
            }
        });
    }

    /**
     * Does not call super, so the back action never closes the page directly; only confirming
     * ExitPayDialog does.
     */
    @Override
    public void onBackPressed() {
        ExitPayDialog exitPayDialog = new ExitPayDialog(ConfirmPayOrderActivity.this, R.style.common_dialog_theme);
        exitPayDialog.setOnConfirmClickListener(view -> closeActivity(view));
        exitPayDialog.showDialog();
    }

    /**
     * The clicked view argument is ignored.
     */
    private void closeActivity(View view) {
        finish();
    }

    /*
       封装Message
   */
    void postMessage(String text, Boolean isSuccess) {
        // Null or empty text, or a missing handler, drops the message without any toast.
        if (text == null || "".equals(text)) {
            return;
        }
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        // true maps to code 0 (toast and close) and false to code 2 (toast and open
        // NavigationActivity). Every call in this class passes false.
        if (isSuccess) {
            msg.what = 0;
            msg.obj = text;
            handler.sendMessageDelayed(msg, 0);
        } else {
            msg.what = 2;
            msg.obj = text;
            handler.sendMessageDelayed(msg, 0);
        }
    }


    /**
     * Closes whichever dialog tipDialog currently holds, because onPayPwdInfoLoaded and
     * showResetPwdDialog both assign that field.
     */
    private void dismissTipDialog() {
        tipDialog.dismiss();
    }


    /**
     * 支付密码校验失败时的提示弹窗：重新输入或找回密码
     */
    public void showResetPwdDialog(String message) {
        // Both buttons clear payPasswordView, which is assigned only in onPayPwdInfoLoaded when a
        // password is set. Re-enter clears the input and closes the dialog; recovery also opens
        // VerifyPhoneActivity.
        CommonDialog2 dialog = new CommonDialog2(this, R.style.common_dialog_theme).setCancelText("重新输入")
                .setConfirmText("找回密码").setContentText(message).setDismissible(false);
        // The same colour resource id is applied to both the cancel and the confirm text.
        int redColor = R.color.color_ff2626;
        tipDialog = dialog.setCancelTextColor(redColor).setConfirmTextColor(redColor)
                .setRootBackground(R.drawable.bg_common_shape).setCancelListener(new CommonDialog2.CancelListener() {
                    @Override
                    public void onCancel() {
                        payPasswordView.clearPassword();
                        tipDialog.dismiss();
                    }
                }).setConfirmListener(new CommonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityNavigator.start(ConfirmPayOrderActivity.this, VerifyPhoneActivity.class);
                        payPasswordView.clearPassword();
                        tipDialog.dismiss();
                    }
                }).showFullWidth();
    }


    //根据支付方式更新保证金、总价和补贴显示
    void updatePriceViews(int payType) {
        // The deposit source depends on the type: payTypeAlipay shows the budget price and the
        // other types show the margin. Only a positive amount is shown; null, zero or negative
        // hides both the value and its label. For example, a margin of 20.00 shows "20.00元",
        // because BigDecimal keeps its scale when joined to text.
        if (payType == payTypeAlipay) {
            if (orderDetail.getBudgetPrice() != null && orderDetail.getBudgetPrice().compareTo(new BigDecimal(0)) > 0) {
                marginText.setText(orderDetail.getBudgetPrice() + "元");
                marginText.setVisibility(View.VISIBLE);
                leftMarginText.setVisibility(View.VISIBLE);
            } else {
                marginText.setVisibility(View.GONE);
                leftMarginText.setVisibility(View.GONE);
            }
        } else {
            if (orderDetail.getMargin() != null && orderDetail.getMargin().compareTo(new BigDecimal(0)) > 0) {
                marginText.setText(orderDetail.getMargin() + "元");
                marginText.setVisibility(View.VISIBLE);
                leftMarginText.setVisibility(View.VISIBLE);
            } else {
                marginText.setVisibility(View.GONE);
                leftMarginText.setVisibility(View.GONE);
            }
        }
        // The total always comes from the budget price, whatever the type, so with payTypeAlipay
        // the deposit and the total show the same amount.
        if (orderDetail.getBudgetPrice() != null && orderDetail.getBudgetPrice().compareTo(new BigDecimal(0)) > 0) {
            totalText.setText(orderDetail.getBudgetPrice() + "元");
            totalText.setVisibility(View.VISIBLE);
            leftTotalText.setVisibility(View.VISIBLE);
        } else {
            totalText.setVisibility(View.GONE);
            leftTotalText.setVisibility(View.GONE);
        }

        // The subsidy is shown only when the status, read as a BigDecimal, is above zero and the
        // subsidy amount is positive. A status of 0 or null hides it whatever the amount.
        // BigDecimal.compareTo returns only -1, 0 or 1, so "== 1" means greater than zero.
        if (orderDetail.getUserSubsidyStatus() != null && new BigDecimal(orderDetail.getUserSubsidyStatus()).compareTo(new BigDecimal(0)) == 1) {
            if (orderDetail.getUserBudgetSubsidy() != null && orderDetail.getUserBudgetSubsidy().compareTo(new BigDecimal(0)) > 0) {
                subsidyText.setText(orderDetail.getUserBudgetSubsidy() + "元");
                subsidyText.setVisibility(View.VISIBLE);
                leftSubsidyText.setVisibility(View.VISIBLE);
            } else {
                subsidyText.setVisibility(View.GONE);
                leftSubsidyText.setVisibility(View.GONE);
            }
        } else {
            subsidyText.setVisibility(View.GONE);
            leftSubsidyText.setVisibility(View.GONE);
        }
    }
}
