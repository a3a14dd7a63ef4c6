/*
 * Lets the user pick Alipay, WeChat Pay or wallet balance to pay the outstanding amount of an
 * order, then calls the matching server endpoint through the OrderApi2 Retrofit interface. The
 * order is described by Intent extras: orderId, id, orderType, weiKuanPrice, budgetPrice,
 * userRealSubsidy and title. Order types "7" and "8" use their own endpoints, and every other type
 * shares a third set. Alipay responses carry an orderInfo string that goes either to PayTask on a
 * worker thread or into an alipays URI, WeChat responses become a PayReq sent through IWXAPI, and
 * wallet payment goes through the password presenter callbacks. The static
 * AppConstants.maxRetryCount acts as a flag: payment hand-offs set it to 0, and onResume, on
 * seeing 0, resets it to 3 and queries the payment state once.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.PayFinishedEvent;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayStatusBean;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.AccountApi;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.OrderPayContract;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.PaymentDialogView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.pay.OrderDetailPresenter;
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

public class ConfirmPayTailMoneyActivity extends BaseActivity implements BindPhoneView,
        PayPwdInfoCallback, TokenCallback2, OrderPayContract.OrderPayView {

    /**
     * Created as a BankCardPresenter in onCreate, which calls loadAccount(this) on it at once.
     * removeAccount is later called on it with the access token and the order id, from onResume
     * and from showOrderPayStatus.
     */
    private AccountApi accountPresenter;
    /**
     * A PayHandler bound to the main thread. showMessage posts to it, so the PayTask worker thread
     * never touches the UI directly.
     */
    private Handler payHandler;
    private RelativeLayout alipayFrezzLayout;
    private RelativeLayout wxpayFrezzLayout;
    private RelativeLayout walletpayFrezzLayout;
    private RelativeLayout confirmPayLayout;
    private ImageView alipayCircle;
    private ImageView alipayTick;
    private ImageView wxpayCircle;
    private ImageView wxpayTick;
    private ImageView walletCircle;
    private ImageView walletTick;
    private ImageView confirmPayIcon;
    private TextView confirmPayText;
    private TextView tailMoneyText;
    private TextView totalText;
    private TextView marginText;
    private TextView leftTotalLabel;
    private TextView leftMarginLabel;
    private TextView leftTailMoneyLabel;
    private TextView titleText;
    /**
     * String form of the int extra "orderType", or "-1" when there is no Intent. Both submitPay
     * and refreshOrderPayment compare it with "7" and "8" to choose an endpoint.
     */
    private String orderType;
    DecimalFormat moneyFormat;
    OrderApi2 orderApi;
    /**
     * Rebuilt from scratch for each WeChat prepay response before it is handed to wxApi.sendReq.
     */
    private PayReq payReq;
    /**
     * Created and registered in onCreate; handleWxPayResponse and the inline WeChat callback in
     * submitPay both depend on it being non-null.
     */
    private IWXAPI wxApi;
    private LoadingDialog2 loadingDialog;
    RelativeLayout backLayout;
    /**
     * A PayPwdPresenter that receives this activity as its callback in onCreate. Its results come
     * back through onPayPwdInfoLoaded, onResult and onPayPwdError.
     */
    private PaymentDialogView paymentPresenter;
    /**
     * Shared by the "set a password first" prompt and the password error dialog.
     * dismissAlertDialog and the dialog listeners dereference it without a null check, so it must
     * already hold a dialog when they run.
     */
    private CommonDialog2 alertDialog;
    /**
     * Only created in onPayPwdInfoLoaded when a pay password exists. showPasswordErrorDialog's
     * listeners call clearPassword on it, so that dialog must only appear after the view exists.
     */
    private PayPasswordView payPasswordView;
    private BottomSheetDialog bottomSheet;
    private OrderDetailPresenter orderDetailPresenter;
    private Boolean defaultFlag = false;
    /**
     * The values 0, 1 and 2 must match the case labels in selectPayType and submitPay.
     */
    private final int alipayType = 0;
    private final int wxpayType = 1;
    private final int walletType = 2;
    /**
     * -1 means no method is chosen; submitPay then only asks the user to pick one.
     */
    private int selectedPayType = -1;
    /**
     * Start at 0, so the first call to isRepeatClick for each flag always passes; flag 0 uses
     * lastClickTime0, flag 1 lastClickTime1 and flag 2 lastClickTime2.
     */
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private final String sevenOrderType = "7";
    /**
     * Minimum gap in milliseconds between two accepted clicks in isRepeatClick.
     */
    private final int clickInterval = 1000;

    /**
     * Runs the Alipay order request for order types 7 and 8. A null call only dismisses the
     * loading dialog and shows a network error. A response that is not successful shows the
     * server's msg when it has one, and a network error otherwise.
     */
    private void handleOrderPayment(Call<Map<String, Object>> call) {
        if (call != null) {
            call.enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onResponse(Call<Map<String, Object>> call, final Response<Map<String, Object>> response) {
                    // The loading dialog was shown by submitPay before the call, so every response
                    // path closes it first.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        // Assumes "success" is stored as a Boolean in the map; the cast would
                        // throw for any other type.
                        if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                            // Only type 7 with AppConfig.meowPay equal to 1 opens Alipay by URI
                            // instead of through the SDK. submitPay picks finishAliExclusiveOrder
                            // for exactly that case.
                            if (orderType.equals(sevenOrderType) && AppConfig.meowPay == 1) {
                                // The server's orderInfo is appended to the URI as it is, so the
                                // server must supply it in a form usable as a URL parameter.
                                Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + response.body().get("orderInfo"));
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                // Setting the flag to 0 makes onResume query the payment state
                                // once the user comes back from the Alipay app.
                                AppConstants.maxRetryCount = 0;
                            } else {
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks until the Alipay screen returns, which is
                                        // why it runs on the new thread started below; passing
                                        // true asks the SDK to show its own loading UI.
                                        Map<String, String> result = new PayTask(ConfirmPayTailMoneyActivity.this).payV2((String) response.body().get("orderInfo"), true);

                                        // The status is compared as text via "" + value, so a
                                        // missing resultStatus becomes "null" and matches no
                                        // branch. A cancelled payment returns here with no
                                        // message.
                                        if ("6001".equals("" + result.get("resultStatus"))) {
                                            // 用户取消，不提示
                                            return;
                                        }
                                        // 9000, 8000 and 6004 each post their message immediately
                                        // (delay false), reset the flag to 0 and call
                                        // queryBillStatus. A finished payment therefore ends in
                                        // returnToBillAndFinish once the server confirms it.
                                        if ("9000".equals("" + result.get("resultStatus"))) {
                                            showMessage("支付成功", Boolean.FALSE);
                                            AppConstants.maxRetryCount = 0;
                                            queryBillStatus();
                                        }
                                        if ("8000".equals("" + result.get("resultStatus"))) {
                                            showMessage("正在处理中，请稍后在订单详情查看支付结果", Boolean.FALSE);
                                            AppConstants.maxRetryCount = 0;
                                            queryBillStatus();
                                        }
                                        // 4000, 5000 and 6002 only show a message; the user stays
                                        // on this screen and can choose again.
                                        if ("4000".equals("" + result.get("resultStatus"))) {
                                            showMessage("订单支付失败", Boolean.FALSE);
                                        }
                                        if ("5000".equals("" + result.get("resultStatus"))) {
                                            showMessage("请勿重复操作", Boolean.FALSE);
                                        }
                                        if ("6002".equals("" + result.get("resultStatus"))) {
                                            showMessage("网络连接出错", Boolean.FALSE);
                                        }
                                        if ("6004".equals("" + result.get("resultStatus"))) {
                                            showMessage("正在处理中，请稍后在订单详情查看支付结果", Boolean.FALSE);
                                            AppConstants.maxRetryCount = 0;
                                            queryBillStatus();
                                        }
                                        if ("其它".equals("" + result.get("resultStatus"))) {
                                            showMessage("其他支付错误", Boolean.FALSE);
                                        }
                                    }
                                };

                                // A plain thread with no reference kept; its only way back to the
                                // UI is showMessage through payHandler.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else {
                            // Prefers the server's msg; an empty or missing msg falls back to the
                            // generic network error.
                            if (response.body().get("msg") != null && !"".equals("" + response.body().get("msg"))) {
                                ToastUtil.show("" + response.body().get("msg"));
                            } else {
                                ToastUtil.show("网络错误");
                            }
                        }
                    } else {
                        ToastUtil.show("网络错误");
                    }
                }
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    ToastUtil.show("网络错误");
                }
            });
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.show("网络错误");
        }
    }

    /**
     * Asks the server to confirm the Alipay order named by the "orderId" extra. It is reached from
     * queryBillStatus after a successful status check and from showCodeError. On success it closes
     * CheckBillActivity, posts PayFinishedEvent so subscribers can refresh, and finishes this
     * screen.
     */
    private void returnToBillAndFinish() {
        // 获取订单id
        String orderId = getIntent().getStringExtra("orderId");
        Call<Map<String, Object>> call = orderApi.queryAlipayOrderFinish(orderId);
        call.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                // A null body ends the callback with no message and no change to the screen.
                if (response.body() != null) {
                    if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                        AppConstants.maxRetryCount = 0;
                        // The flag is left at 3, so a later onResume does not query the payment
                        // state again.
                        AppConstants.maxRetryCount = 3;
                        ActivityStackManager.getInstance().finishActivityByClass(CheckBillActivity.class);
                        EventBus.getDefault().post(new PayFinishedEvent());
                        finish();
                    } else {
                        // An unsuccessful answer shows the server's msg, converted with "" +, so a
                        // missing msg is shown as "null".
                        showToast2("" + response.body().get("msg"));
                    }
                }
            }
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast2("网络错误");
            }
        });
    }

    /**
     * Called by the cancel button of the "set a password first" dialog.
     */
    private void dismissAlertDialog() {
        alertDialog.dismiss();
    }

    /**
     * Completes a wallet payment on the server after the pay password was accepted in onResult.
     * Type 7 uses finishWalletExclusiveOrder, type 8 finishWalletPerfectOrder and every other type
     * finishWalletPay. Each passes the int "id" extra as a string, for example id 42 becomes "42".
     */
    private void refreshOrderPayment() {
        if (orderType.equals(sevenOrderType)) {
            // getIntExtra returns -1 when "id" is absent, so -1 is treated as a missing order and
            // only a network error is shown.
            if (getIntent() != null && getIntent().getIntExtra("id", -1) != -1) {
                if (orderApi != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    Call<Map<String, Object>> call = orderApi.finishWalletExclusiveOrder(getIntent().getIntExtra("id", -1) + "");
                    // Types 7 and 8 share handleRefreshResponse; the generic branch below keeps
                    // its own callback so it can show "支付失败" or the server's msg on failure.
                    handleRefreshResponse(call);
                } else {
                    showToast2("网络错误");
                }
            } else {
                showToast2("网络错误");
            }
        } else if (orderType.equals("8")) {
            if (getIntent() != null && getIntent().getIntExtra("id", -1) != -1) {
                if (orderApi != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    Call<Map<String, Object>> call = orderApi.finishWalletPerfectOrder(getIntent().getIntExtra("id", -1) + "");
                    handleRefreshResponse(call);
                } else {
                    showToast2("网络错误");
                }
            } else {
                showToast2("网络错误");
            }
        } else {
            if (getIntent() != null && getIntent().getIntExtra("id", -1) != -1) {
                if (orderApi != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    Call<Map<String, Object>> call = orderApi.finishWalletPay(getIntent().getIntExtra("id", -1) + "");
                    if (call != null) {
                        call.enqueue(new Callback<Map<String, Object>>() {
                            @Override
                            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (response != null && response.body() != null) {
                                    if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                                        // A non-empty server msg replaces the default success text
                                        // in the toast.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            showToast2("" + response.body().get("msg"));
                                        } else {
                                            showToast2("支付成功");
                                        }
                                        // 3 keeps onResume from querying again, because the
                                        // payment is already finished on this path.
                                        AppConstants.maxRetryCount = 3;
                                        ActivityStackManager.getInstance().finishActivityByClass(CheckBillActivity.class);
                                        EventBus.getDefault().post(new PayFinishedEvent());
                                        finish();
                                    } else {
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            showToast2("" + response.body().get("msg"));
                                        } else {
                                            showToast2("支付失败");
                                        }
                                    }
                                } else {
                                    showToast2("网络错误");
                                }
                            }
                            @Override
                            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        showToast2("网络错误");
                    }
                } else {
                    showToast2("网络错误");
                }
            } else {
                showToast2("网络错误");
            }
        }
    }

    /**
     * Shared response handling for the type 7 and type 8 wallet endpoints. Success shows the
     * server's msg or "支付成功", then closes CheckBillActivity, posts PayFinishedEvent and finishes.
     * Any other outcome shows the generic network error, whatever msg the server sent.
     */
    private void handleRefreshResponse(Call<Map<String, Object>> call) {
        if (call != null) {
            call.enqueue(new Callback<Map<String, Object>>() {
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
                    if (response != null && response.body() != null) {
                        if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                ToastUtil.show("" + response.body().get("msg"));
                            } else {
                                ToastUtil.show("支付成功");
                            }
                            AppConstants.maxRetryCount = 3;
                            ActivityStackManager.getInstance().finishActivityByClass(CheckBillActivity.class);
                            EventBus.getDefault().post(new PayFinishedEvent());
                            finish();
                        } else {
                            ToastUtil.show("网络错误");
                        }
                    } else {
                        ToastUtil.show("网络错误");
                    }
                }
            });
        } else {
            ToastUtil.show("网络错误");
        }
    }

    /**
     * Turns a WeChat prepay response for order types 7 and 8 into a PayReq and sends it with
     * wxApi.sendReq. This opens WeChat; the payment outcome is not reported to this method.
     */
    private void handleWxPayResponse(Call<WxAdvanceChargeBean> call) {
        if (call != null) {
            call.enqueue(new Callback<WxAdvanceChargeBean>() {
                @Override
                public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                    ToastUtil.show("网络错误");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                @Override
                public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        // All fields except packageValue come from the server result. packageValue
                        // is the fixed "Sign=WXPay" that the WeChat app-payment request expects.
                        payReq = new PayReq();
                        if (response.body().getResult() != null) {
                            payReq.appId = response.body().getResult().getAppid();
                            payReq.partnerId = response.body().getResult().getMch_id();
                            payReq.prepayId = response.body().getResult().getPrepay_id();
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = response.body().getResult().getNonce_str();
                            payReq.timeStamp = response.body().getResult().getTimeStamp();
                            payReq.sign = response.body().getResult().getSign();
                            wxApi.sendReq(payReq);
                        } else {
                            // A body without a result object cannot build a request, so the user
                            // only sees the network error.
                            ToastUtil.show("网络错误");
                        }
                    } else {
                        ToastUtil.show("网络错误");
                    }
                }
            });
        } else {
            ToastUtil.show("网络错误");
        }
    }

    /**
     * Each of these view callbacks closes the loading dialog first and then shows the given text,
     * or "网络错误" when the text is null or empty.
     */
    @Override
    public void showCodeSent(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msg != null && !"".equals(msg)) {
            showMessage(msg, false);
        } else {
            showMessage("网络错误", false);
        }
    }

    /**
     * After the message it sets AppConstants.defaultCount to 1, finishes this screen and opens
     * NavigationActivity. The toast is posted through payHandler, so it still shows after finish.
     */
    @Override
    public void showCancelSuccess(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msg != null && !"".equals(msg)) {
            showMessage(msg, false);
        } else {
            showMessage("网络错误", false);
        }
        AppConstants.defaultCount = 1;
        finish();
        Intent intent = new Intent(this, NavigationActivity.class);
        startActivity(intent);
    }

    @Override
    public void showUnbindResult(String unbind) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (unbind != null && !"".equals(unbind)) {
            showMessage(unbind, false);
        } else {
            showMessage("网络错误", false);
        }
    }

    /**
     * A non-empty msg here leads to returnToBillAndFinish, so the order confirmation runs from
     * this callback. An empty msg only shows the network error.
     */
    @Override
    public void showCodeError(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msg != null && !"".equals(msg)) {
            returnToBillAndFinish();
        } else {
            showMessage("网络错误", false);
        }
        AppConstants.defaultCount = 1;
    }

    /**
     * Resets all three icons first, so at most one method is ever marked. An unknown type leaves
     * nothing marked and stores -1. onCreate calls this with alipayType, so Alipay starts
     * selected.
     */
    void selectPayType(int type) {
        resetPayTypeIcons();
        switch (type) {
            default:
                selectedPayType = -1;
                break;
            case 0:
                selectedPayType = 0;
                alipayCircle.setImageResource(R.mipmap.circular);
                alipayTick.setVisibility(View.VISIBLE);
                break;
            case 1:
                selectedPayType = 1;
                wxpayCircle.setImageResource(R.mipmap.circular);
                wxpayTick.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectedPayType = 2;
                walletCircle.setImageResource(R.mipmap.circular);
                walletTick.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts payment for the selected method. The Intent's orderId is used for Alipay and WeChat,
     * and wallet payment only shows the loading dialog here and calls
     * paymentPresenter.dismissDialog.
     */
    void submitPay() {
        // isRepeatClick returns true when the click is allowed. For example, clicks at 5000 ms and
        // 5600 ms leave the second one rejected with fastClickMessage, and because the rejected
        // click still updates the time, a tap at 6400 ms is rejected too.
        if (!isRepeatClick(0)) {
            ToastUtil.show(AppConstants.fastClickMessage);
            return;
        }
        switch (selectedPayType) {
            default:
                ToastUtil.show("请您选择一种支付方式");
                break;
            case 0:
                // 支付宝支付
                if (orderType.equals(sevenOrderType)) {
                    if (getIntent() != null) {
                        if (getIntent().getStringExtra("orderId") != null && !"".equals(getIntent().getStringExtra("orderId"))) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            Call<Map<String, Object>> call;
                            // meowPay 0 uses the in-app endpoint, whose orderInfo goes to PayTask.
                            // Any other value uses the endpoint whose orderInfo handleOrderPayment
                            // opens by URI when meowPay is 1.
                            if (AppConfig.meowPay == 0) {
                                call = orderApi.finishAliExclusiveOrderApp(getIntent().getStringExtra("orderId"));
                            } else {
                                call = orderApi.finishAliExclusiveOrder(getIntent().getStringExtra("orderId"));
                            }
                            handleOrderPayment(call);
                        } else {
                            ToastUtil.show("网络错误");
                        }
                    } else {
                        ToastUtil.show("网络错误");
                    }
                } else if (orderType.equals("8")) {
                        // Type 8 has a single Alipay endpoint and always goes through the SDK path
                        // in handleOrderPayment.
                        if (getIntent().getStringExtra("orderId") != null && !"".equals(getIntent().getStringExtra("orderId"))) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            Call<Map<String, Object>> call = orderApi.finishAliPerfectOrder(getIntent().getStringExtra("orderId"));
                            handleOrderPayment(call);
                        } else {
                            ToastUtil.show("网络错误");
                        }
                } else {
                    if (getIntent() != null) {
                        if (getIntent().getStringExtra("orderId") != null && !"".equals(getIntent().getStringExtra("orderId"))) {
                            // Other order types use finishAlipayOrder with their own callback and
                            // no loading dialog. It mirrors handleOrderPayment except that a
                            // cancelled payment shows "操作已取消".
                            Call<Map<String, Object>> call = orderApi.finishAlipayOrder(getIntent().getStringExtra("orderId"));
                            if (call != null) {
                                call.enqueue(new Callback<Map<String, Object>>() {
                                    @Override
                                    public void onResponse(Call<Map<String, Object>> call, final Response<Map<String, Object>> response) {
                                        if (response != null && response.body() != null) {
                                            if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                                                Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // orderInfo is turned into a string with + "", so a
                                                        // missing value reaches PayTask as "null".
                                                        Map<String, String> result = new PayTask(ConfirmPayTailMoneyActivity.this).payV2(response.body().get("orderInfo") + "", true);
                                                        if ("6001".equals("" + result.get("resultStatus"))) {
                                                            showMessage("操作已取消", false);
                                                            return;
                                                        }
                                                        if ("9000".equals("" + result.get("resultStatus"))) {
                                                            showMessage("支付成功", false);
                                                            AppConstants.maxRetryCount = 0;
                                                            // As in handleOrderPayment, the flag is set to 0 and
                                                            // the status is checked at once. The onResume query
                                                            // still runs on the next resume because the flag
                                                            // stays 0 until then.
                                                            queryBillStatus();
                                                        }
                                                        if ("8000".equals("" + result.get("resultStatus"))) {
                                                            showMessage("正在处理中，请稍后在订单详情查看支付结果", false);
                                                            AppConstants.maxRetryCount = 0;
                                                            queryBillStatus();
                                                        }
                                                        if ("4000".equals("" + result.get("resultStatus"))) {
                                                            showMessage("订单支付失败", false);
                                                        }
                                                        if ("5000".equals("" + result.get("resultStatus"))) {
                                                            showMessage("请勿重复操作", false);
                                                        }
                                                        if ("6002".equals("" + result.get("resultStatus"))) {
                                                            showMessage("网络连接出错", false);
                                                        }
                                                        if ("6004".equals("" + result.get("resultStatus"))) {
                                                            showMessage("正在处理中，请稍后在订单详情查看支付结果", false);
                                                            AppConstants.maxRetryCount = 0;
                                                            queryBillStatus();
                                                        }
                                                        if ("其它".equals("" + result.get("resultStatus"))) {
                                                            showMessage("其他支付错误", false);
                                                        }
                                                    }
                                                };
                                                // Started from the Retrofit callback thread; the
                                                // blocking PayTask call must stay off the main
                                                // thread.
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            } else {
                                                if (response.body().get("msg") != null && !"".equals("" + response.body().get("msg"))) {
                                                    ToastUtil.show("" + response.body().get("msg"));
                                                } else {
                                                    ToastUtil.show("网络错误");
                                                }
                                            }
                                        } else {
                                            ToastUtil.show("网络错误");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                    }
                                });
                            } else {
                                ToastUtil.show("网络错误");
                            }
                        } else {
                            ToastUtil.show("网络错误");
                        }
                    } else {
                        ToastUtil.show("网络错误");
                    }
                }
                break;
            case 1:
                // 微信支付
                if (orderType.equals(sevenOrderType)) {
                    if (getIntent() != null && getIntent().getStringExtra("orderId") != null && !"".equals(getIntent().getStringExtra("orderId"))) {
                        if (orderApi != null) {
                            // The WeChat branches for types 7 and 8 show no loading dialog. A
                            // missing orderId or a null orderApi ends the click silently.
                            Call<WxAdvanceChargeBean> call = orderApi.finishWeixinOrderApp(getIntent().getStringExtra("orderId"));
                            handleWxPayResponse(call);
                        }
                    }
                } else if (orderType.equals("8")) {
                    if (getIntent() != null && getIntent().getStringExtra("orderId") != null && !"".equals(getIntent().getStringExtra("orderId"))) {
                        if (orderApi != null) {
                            Call<WxAdvanceChargeBean> call = orderApi.finishWeixinPerfectOrder(getIntent().getStringExtra("orderId"));
                            handleWxPayResponse(call);
                        }
                    }
                } else {
                    if (getIntent() != null && getIntent().getStringExtra("orderId") != null && !"".equals(getIntent().getStringExtra("orderId"))) {
                        if (orderApi != null) {
                            // Other order types use finishWeixinPay with an inline callback that
                            // works like handleWxPayResponse.
                            Call<WxAdvanceChargeBean> call = orderApi.finishWeixinPay(getIntent().getStringExtra("orderId"));
                            if (call != null) {
                                call.enqueue(new Callback<WxAdvanceChargeBean>() {
                                    @Override
                                    public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtil.show("网络错误");
                                    }
                                    @Override
                                    public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        if (response != null && response.body() != null) {
                                            payReq = new PayReq();
                                            if (response.body().getResult() != null) {
                                                payReq.appId = response.body().getResult().getAppid();
                                                payReq.partnerId = response.body().getResult().getMch_id();
                                                payReq.prepayId = response.body().getResult().getPrepay_id();
                                                payReq.packageValue = "Sign=WXPay";
                                                payReq.nonceStr = response.body().getResult().getNonce_str();
                                                payReq.timeStamp = response.body().getResult().getTimeStamp();
                                                payReq.sign = response.body().getResult().getSign();
                                                wxApi.sendReq(payReq);
                                            } else {
                                                ToastUtil.show("网络错误");
                                            }
                                        } else {
                                            ToastUtil.show("网络错误");
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.show("网络错误");
                            }
                        }
                    }
                }
                break;
            case 2:
                // 余额支付
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                paymentPresenter.dismissDialog();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast2(msg);
    }

    @Override
    public void onSendCodeFailure(String msg) {
        showMessage(msg, false);
    }

    /**
     * Checks the payment state for the int "id" extra and calls returnToBillAndFinish only on a
     * successful answer. An unsuccessful answer is ignored, and a transport failure shows a toast.
     * It can be called from the PayTask worker thread, because enqueue does not need the main
     * thread.
     */
    void queryBillStatus() {
        if (getIntent() != null && orderApi != null) {
            Call<Map<String, Object>> call = orderApi.getUserPayStatus(getIntent().getIntExtra("id", -1) + "");
            if (call != null) {
                call.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (response != null && response.body() != null && response.body().get("success") != null && (boolean) response.body().get("success")) {
                            returnToBillAndFinish();
                        }
                    }
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        showToast2("网络错误");
                    }
                });
            }
        }
    }

    /**
     * Puts every method back to the unselected image and hides every tick; selectPayType relies on
     * this before marking one.
     */
    void resetPayTypeIcons() {
        alipayCircle.setImageResource(R.mipmap.cirvcle_road);
        wxpayCircle.setImageResource(R.mipmap.cirvcle_road);
        walletCircle.setImageResource(R.mipmap.cirvcle_road);
        alipayTick.setVisibility(View.GONE);
        wxpayTick.setVisibility(View.GONE);
        walletTick.setVisibility(View.GONE);
    }

    /**
     * Same close-the-dialog-then-message pattern as the other view callbacks.
     */
    @Override
    public void showVerifyError(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msg != null && !"".equals(msg)) {
            showMessage(msg, false);
        } else {
            showMessage("网络错误", false);
        }
    }

    /**
     * The layout, icon and text of the confirm button all call submitPay. They share click flag 0,
     * so a tap on any of them counts against the same 1000 ms window.
     */
    void setClickListeners() {
        alipayFrezzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType(alipayType);
            }
        });
        wxpayFrezzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType(wxpayType);
            }
        });
        walletpayFrezzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType(walletType);
            }
        });
        confirmPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPay();
            }
        });
        confirmPayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPay();
            }
        });
        confirmPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPay();
            }
        });
    }

    /**
     * Stores the returned phone under "phone" with SpUtil. When no pay password is set, it offers
     * a dialog that leads to VerifyPhoneActivity. Otherwise it shows a new PayPasswordView in a
     * BottomSheetDialog that can be dismissed by touching outside. A failed load only shows data's
     * msg.
     */
    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (data.isSuccess()) {
            SpUtil.putString2("phone", data.getPhone());
            // isSetPassword equal to 0 means no password exists yet; any other value is treated as
            // set.
            if (data.getIsSetPassword() == 0) {
                alertDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                        .setContentText("请您先设置支付密码")
                        .setConfirmText("去设置")
                        .setConfirmTextColor(R.color.color_5582ff)
                        .setCancelListener(() ->
                                dismissAlertDialog()
                        )
                        .setConfirmListener(new CommonDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                alertDialog.dismiss();
                                ActivityNavigator.start(ConfirmPayTailMoneyActivity.this, VerifyPhoneActivity.class);
                            }
                        })
                        .showFullWidth();
            } else {
                payPasswordView = new PayPasswordView(this);
                payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The close icon only hides the sheet. "Forget password" also clears the
                        // typed digits and opens VerifyPhoneActivity.
                        switch (view.getId()) {
                            case R.id.iv_close:
                                if (bottomSheet != null) {
                                    bottomSheet.dismiss();
                                }
                                break;
                            case R.id.tv_forget_pwd:
                                if (bottomSheet != null) {
                                    bottomSheet.dismiss();
                                }
                                payPasswordView.clearPassword();
                                ActivityNavigator.start(ConfirmPayTailMoneyActivity.this, VerifyPhoneActivity.class);
                                payPasswordView.clearPassword();
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                break;
                        }
                    }
                    @Override
                    public void onPasswordComplete(String psw) {
                        // The password is hashed with Md5Util before it goes to the presenter, so
                        // the plain text is not passed on from here.
                        paymentPresenter.showError(Md5Util.md5(psw));
                    }
                });
                // A new sheet is built on each successful load, replacing the field's earlier
                // sheet.
                bottomSheet = new BottomSheetDialog(this);
                bottomSheet.setContentView(payPasswordView);
                bottomSheet.setCanceledOnTouchOutside(true);
                bottomSheet.show();
            }
        } else {
            showMessage(data.getMsg(), false);
        }
    }

    /**
     * Result of the password check. Success runs refreshOrderPayment, which calls the wallet
     * endpoint for the current order type. Failure shows showPasswordErrorDialog with the server's
     * msg.
     */
    @Override
    public void onResult(BaseResult result) {
        if (result.getSuccess()) {
            // 如果为7订单，则调用不同的刷新接口
            refreshOrderPayment();
        } else {
            showPasswordErrorDialog(result.getMsg());
        }
    }

    /**
     * Binds the view fields. It must run before setClickListeners, selectPayType and showAmounts,
     * which all dereference these views.
     */
    void initViews() {
        tailMoneyText = (TextView) findViewById(R.id.tv_tailmoney);
        leftTailMoneyLabel = (TextView) findViewById(R.id.tv_left_tailmoney);
        totalText = (TextView) findViewById(R.id.tv_total);
        leftTotalLabel = (TextView) findViewById(R.id.tv_left_total);
        marginText = (TextView) findViewById(R.id.tv_margin);
        leftMarginLabel = (TextView) findViewById(R.id.tv_left_margin);
        titleText = (TextView) findViewById(R.id.tv_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist but have no "title", the default "定制包车" is shown; without any
            // extras the layout's own title stays.
            titleText.setText(bundle.getString("title", "定制包车"));
        }
        alipayFrezzLayout = (RelativeLayout) findViewById(R.id.rl_alipay_frezz);
        alipayCircle = (ImageView) findViewById(R.id.im_alipay_frezz_circle);
        alipayTick = (ImageView) findViewById(R.id.im_alipay_frezz_tick);
        wxpayFrezzLayout = (RelativeLayout) findViewById(R.id.rl_wxpay_frezz);
        wxpayCircle = (ImageView) findViewById(R.id.im_wxpay_frezz_circle);
        wxpayTick = (ImageView) findViewById(R.id.im_wxpay_frezz_tick);
        walletpayFrezzLayout = (RelativeLayout) findViewById(R.id.rl_walletpay_frezz);
        walletCircle = (ImageView) findViewById(R.id.im__walletpay_frezz_circle);
        walletTick = (ImageView) findViewById(R.id.im_walletpay_frezz_tick);
        confirmPayLayout = (RelativeLayout) findViewById(R.id.rl_confirm_pay);
        confirmPayIcon = (ImageView) findViewById(R.id.im_confirm_pay);
        confirmPayText = (TextView) findViewById(R.id.tv_confirm_pay);
    }

    /**
     * The dialog cannot be dismissed except through its two buttons. "重新输入" clears the typed
     * password, and "找回密码" opens VerifyPhoneActivity and clears it too. Both buttons dereference
     * payPasswordView, so this dialog must only follow a password entry.
     */
    public void showPasswordErrorDialog(String msg) {
        alertDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                .setCancelText("重新输入")
                .setConfirmText("找回密码")
                .setContentText(msg)
                .setDismissible(false)
                .setCancelTextColor(R.color.color_ff2626)
                .setConfirmTextColor(R.color.color_ff2626)
                .setRootBackground(R.drawable.bg_common_shape)
                .setCancelListener(new CommonDialog2.CancelListener() {
                    @Override
                    public void onCancel() {
                        payPasswordView.clearPassword();
                        alertDialog.dismiss();
                    }
                })
                .setConfirmListener(new CommonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityNavigator.start(ConfirmPayTailMoneyActivity.this, VerifyPhoneActivity.class);
                        payPasswordView.clearPassword();
                        alertDialog.dismiss();
                    }
                })
                .showFullWidth();
    }

    @Override
    public void showSendError(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result != null && !"".equals(result)) {
            showMessage(result, false);
        } else {
            showMessage("网络错误", false);
        }
    }

    /**
     * Despite its name, this returns true when the click is allowed: that is, when at least
     * clickInterval ms have passed since the last call with the same flag. The stored time is
     * updated on every call, accepted or not. Flags other than 0, 1 and 2 always return false.
     */
    public boolean isRepeatClick(int clickFlag) {
        long currentClickTime;
        boolean flag = false;
        if (clickFlag == 0) {
            currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime0) >= clickInterval) {
                flag = true;
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
            }
            lastClickTime0 = currentClickTime;
        } else if (clickFlag == 1) {
            currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime1) >= clickInterval) {
                flag = true;
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
            }
            lastClickTime1 = currentClickTime;
        } else if (clickFlag == 2) {
            currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime2) >= clickInterval) {
                flag = true;
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
            }
            lastClickTime2 = currentClickTime;
        }
        return flag;
    }

    @Override
    public void onPayPwdError(String msg) {
        showMessage(msg, false);
    }

    /**
     * Posts msg to payHandler so any thread can show it. delay true sends what 0 after 1000 ms,
     * which also finishes the activity. delay false sends what 2 at once, which only shows the
     * text. A null or empty msg is dropped.
     */
    void showMessage(String msg, Boolean delay) {
        if (msg != null && !"".equals(msg)) {
            if (payHandler != null) {
                Message message = new Message();
                if (delay) {
                    message.what = 0;
                    message.obj = msg;
                    payHandler.sendMessageDelayed(message, 1000);
                } else {
                    message.what = 2;
                    message.obj = msg;
                    payHandler.sendMessageDelayed(message, 0);
                }
            }
        }
    }

    /**
     * Fills the amount rows from the Intent. weiKuanPrice must be a numeric string when present,
     * because BigDecimal's constructor rejects anything else.
     */
    void showAmounts() {
        if (getIntent().getStringExtra("weiKuanPrice") != null && !"".equals(getIntent().getStringExtra("weiKuanPrice"))) {
            // A positive amount is shown as given, for example "35.00" shows 35.00.
            if (getIntent() != null && new BigDecimal(getIntent().getStringExtra("weiKuanPrice")).compareTo(new BigDecimal(0)) > 0) {
                tailMoneyText.setVisibility(View.VISIBLE);
                tailMoneyText.setText("尾款");
                leftTailMoneyLabel.setVisibility(View.VISIBLE);
                tailMoneyText.setText(getIntent().getStringExtra("weiKuanPrice"));
            } else if (getIntent() != null && new BigDecimal(getIntent().getStringExtra("weiKuanPrice")).compareTo(new BigDecimal(0)) == -1) {
                tailMoneyText.setVisibility(View.VISIBLE);
                leftTailMoneyLabel.setVisibility(View.VISIBLE);
                leftTailMoneyLabel.setText("退款金额");
                tailMoneyText.setText(getIntent().getStringExtra("weiKuanPrice").substring(1, getIntent().getStringExtra("weiKuanPrice").length()));
            } else {
                tailMoneyText.setVisibility(View.GONE);
                leftTailMoneyLabel.setVisibility(View.GONE);
            }
        } else {
            tailMoneyText.setVisibility(View.GONE);
            leftTailMoneyLabel.setVisibility(View.GONE);
        }

        // 如果预算金额大于0
        if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("budgetPrice", 0)).compareTo(new BigDecimal(0)) > 0) {
            totalText.setVisibility(View.VISIBLE);
            leftTotalLabel.setVisibility(View.VISIBLE);
            totalText.setText(getIntent().getDoubleExtra("budgetPrice", 0) + " 元");
        } else {
            totalText.setVisibility(View.GONE);
            leftTotalLabel.setVisibility(View.GONE);
        }

        // 如果最终补贴金额大于0
        if (getIntent() != null && new BigDecimal(getIntent().getDoubleExtra("userRealSubsidy", 0)).compareTo(new BigDecimal(0)) > 0) {
            marginText.setVisibility(View.VISIBLE);
            leftMarginLabel.setVisibility(View.VISIBLE);
            marginText.setText(getIntent().getDoubleExtra("userRealSubsidy", 0) + "");
        } else {
            leftMarginLabel.setVisibility(View.GONE);
            marginText.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the order-status answer. isPay 1 shows the loading dialog and calls
     * accountPresenter.removeAccount with the access token and the order id, the same call
     * onResume makes directly for order types other than 7. Any other isPay value shows "操作已取消",
     * and a failed answer shows its msg.
     */
    @Override
    public void showOrderPayStatus(OrderPayStatusBean orderPayStatus) {
        if (orderPayStatus != null) {
            if (orderPayStatus.getSuccess()) {
                if (orderPayStatus.getIsPay() == 1) {
                    if (accountPresenter != null) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        accountPresenter.removeAccount(ProjectApplication.accessToken, getIntent().getIntExtra("id", -1) + "");
                    }
                } else {
                    showToast2("操作已取消");
                }
            } else {
                showToast2(orderPayStatus.getMsg() + "");
            }
        } else {
            showToast2("网络错误");
        }
    }

    @Override
    public void showTimeout(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msg != null && !"".equals(msg)) {
            showMessage(msg, false);
        } else {
            showMessage("网络错误", false);
        }
    }

    @Override
    public void showOrderPayDetail(OrderPayDetailBean orderPayDetail) {
    }

    // 通过弱引用持有 Activity
    private class PayHandler extends Handler {
        /**
         * The weak reference lets handleMessage skip the work once the activity has been
         * collected.
         */
        private WeakReference<ConfirmPayTailMoneyActivity> activityRef;
        public PayHandler(ConfirmPayTailMoneyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        /**
         * what 0 shows the text and finishes the activity, what 1 shows the fixed network error,
         * and what 2 only shows the text. Unknown codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = activityRef.get();
            if (activity == null) return;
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
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Setup order matters. The loading dialog, wxApi, orderApi and payHandler must exist before
     * any callback can fire, orderType must be set before submitPay can run, and initViews must
     * come before listeners, selection and amounts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay_tailmoney);
        setTransparentStatusBar();
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The application context is used for the WeChat API, so that object does not hold this
        // activity.
        wxApi = WXAPIFactory.createWXAPI(ProjectApplication.getContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        orderApi = ApiClient.getRetrofit().create(OrderApi2.class);
        if (payHandler == null) {
            payHandler = new PayHandler(this);
        }
        if (accountPresenter == null) {
            accountPresenter = new BankCardPresenter();
        }
        if (accountPresenter != null)
            accountPresenter.loadAccount(this);

        if (getIntent() == null) {
            orderType = "-1";
        } else {
            // For example an extra of 7 gives "7", and a missing extra gives "-1", which falls
            // into the generic endpoints.
            orderType = getIntent().getIntExtra("orderType", -1) + "";
        }

        if (moneyFormat == null) {
            // A decimal pattern with up to 19 integer digits and 11 fraction digits.
            moneyFormat = new DecimalFormat("###################.###########");
        }
        if (paymentPresenter == null) {
            paymentPresenter = new PayPwdPresenter();
        }

        // Registers this activity with the password presenter; its results arrive through
        // onPayPwdInfoLoaded, onResult and onPayPwdError.
        paymentPresenter.showPaymentDialog(this, null, this);
        if (orderDetailPresenter == null) {
            orderDetailPresenter = new OrderDetailPresenter();
            // Attaching this view lets the presenter report back through the OrderPayView methods,
            // such as showOrderPayStatus.
            orderDetailPresenter.attachView(this);
        }
        initViews();
        setClickListeners();
        // Alipay is preselected, so the first tap on confirm pays with Alipay unless the user
        // changes it.
        selectPayType(alipayType);
        showAmounts();

        backLayout = findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs the payment-state query only when some path has set AppConstants.maxRetryCount to 0. It
     * sets the count back to 3 first, so each hand-off triggers at most one query. Type 7 asks
     * orderDetailPresenter.queryPayStatus, and the other types show the loading dialog and call
     * accountPresenter.removeAccount with the access token and order id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            if (orderType.equals(sevenOrderType)) {
                // 为7时对应的订单详情查询
                if (orderDetailPresenter != null) {
                    orderDetailPresenter.queryPayStatus(getIntent().getIntExtra("id", -1) + "");
                }
            } else {
                if (accountPresenter != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    Log.d("WEI_XIN_PAY_RESULT", "WeiXinPaySearchPayStatus");
                    accountPresenter.removeAccount(ProjectApplication.accessToken, getIntent().getIntExtra("id", -1) + "");
                }
            }
        }
    }

    /**
     * Closes a loading dialog that is still showing when the screen stops, for example while the
     * Alipay or WeChat app is in front.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
