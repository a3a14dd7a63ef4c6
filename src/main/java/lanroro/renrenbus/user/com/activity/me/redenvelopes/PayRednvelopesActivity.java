/*
 * A cash-withdrawal screen that checks the amount typed in against a minimum and a balance passed
 * in the Intent, then posts it to the withdrawCash API after the user confirms a dialog. onCreate
 * binds the views and listeners. onResume picks between a WeChat-bound and an unbound layout from
 * the "isBinding" extra, and queries getWxToken while the shared AppConstants.maxRetryCount is
 * zero. A successful query opens RedEnvelopesActivity and sets the counter to 3 so later resumes
 * skip the query. Tapping the unbound layout sends a WeChat OAuth request through the
 * application-wide wxApi. Server replies are shown only as toasts of their "msg" field.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 提现界面
 */
public class PayRednvelopesActivity extends BaseActivity {


    RelativeLayout backLayout;
    private LoadingDialog2 loadingDialog;      //正在加载dialog
    /**
     * Shown by onResume only when the "isBinding" extra parses to zero; tapping it starts WeChat
     * authorization.
     */
    FrameLayout noBlindingLayout;
    RelativeLayout blindingLayout;
    private EditText moneyInput;

    private ImageView alipayCheckBlue;
    private ImageView alipayCheckWhite;

    private ImageView wxpayCheckBlue;
    private ImageView wxpayCheckWhite;

    private ImageView sureImage;
    private TextView sureText;

    RelativeLayout wxpayLayout;
    RelativeLayout alipayLayout;

    /**
     * Boxed flag flipped by each tap on the WeChat row; it only decides which check markers are
     * visible.
     */
    private Boolean wxPaySelected = false;  //标记是否选择微信支付
    private Boolean wxPayPending = false;
    /**
     * Created once in onCreate and kept for the activity's lifetime.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_red_envelopes);
        bindViews();
        bindClickListeners();
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (handler == null) handler = new ResultHandler(this);
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Holds the activity through a WeakReference, so messages still queued do not keep a finished
     * activity reachable; messages arriving after it is collected are dropped.
     */
    private static class ResultHandler extends Handler {
        private WeakReference<PayRednvelopesActivity> activityRef;

        public ResultHandler(PayRednvelopesActivity contentActivity) {
            activityRef = new WeakReference<PayRednvelopesActivity>(contentActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayRednvelopesActivity activity = activityRef.get();

            if (activity != null) {
                // what 1 shows a fixed network-error toast, what 0 toasts obj and closes the
                // screen, and what 2 toasts obj but stays; any other code is ignored.
                switch (msg.what) {
                    case 1: //网络错误
                        ToastUtil.show("网络错误");
                        break;
                    // The activity finishes only when obj is a non-empty string, so an empty
                    // success message leaves the screen open.
                    case 0:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                            activity.finish();
                        }
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                        }
                        break;

                }
            }
        }
    }

    /**
     * Minimum gap in milliseconds between two accepted clicks on the same button slot; assigned in
     * the constructor.
     */
    private final int clickIntervalMs;  // 1秒
    /**
     * Each slot starts at 0, so the first click after launch always passes, since current epoch
     * millis minus 0 far exceeds the interval.
     */
    private long lastClickTime0; // 存储最后一次点击的时间
    private long lastClickTime1;
    private long lastClickTime2;

    public PayRednvelopesActivity() {
        this.clickIntervalMs = 1000;
    }

    /**
     * 判断是否能被再次点击
     */
    public boolean isClickAllowed(int buttonId) {
        // Each of slots 0, 1 and 2 has its own timestamp. With clicks at t=0, 600, 1400 and 2500
        // ms (after a first accepted click at 0), the gaps are 600 and 800, so both are rejected,
        // and 1100, which is accepted.
        if (buttonId == 0) {
            long currentClickTime0 = System.currentTimeMillis();
            if (currentClickTime0 - lastClickTime0 >= clickIntervalMs) {
                Log.d("currentClickTime", "time1=" + (currentClickTime0 - lastClickTime0));
                lastClickTime0 = currentClickTime0;
                return true;
            }
            // A rejected click still moves the timestamp forward, so steady rapid tapping stays
            // blocked until the user pauses for a full interval.
            lastClickTime0 = currentClickTime0;
            return false;
        } else if (buttonId == 1) {
            long currentClickTime1 = System.currentTimeMillis();
            if (currentClickTime1 - lastClickTime1 >= clickIntervalMs) {
                Log.d("currentClickTime", "time2=" + (currentClickTime1 - lastClickTime1));
                lastClickTime1 = currentClickTime1;
                return true;
            }
            lastClickTime1 = currentClickTime1;
            return false;
        } else if (buttonId == 2) {
            long currentClickTime2 = System.currentTimeMillis();
            if (currentClickTime2 - lastClickTime2 >= clickIntervalMs) {
                Log.d("currentClickTime", "time3=" + (currentClickTime2 - lastClickTime2));
                lastClickTime2 = currentClickTime2;
                return true;
            }
            lastClickTime2 = currentClickTime2;
            return false;
        } else {
            // Any id other than 0, 1 or 2 is always refused.
            return false;
        }
    }

    /********************************* 页面控件绑定 *************************************/
    void bindViews() {
        //没有绑定布局
        noBlindingLayout = (FrameLayout) findViewById(R.id.fr_noblinding);
        //绑定布局
        blindingLayout = (RelativeLayout) findViewById(R.id.rl_blinding);
        //金额输入框
        moneyInput = (EditText) findViewById(R.id.et_moneynnum);
        //支付宝提现方式
        alipayCheckBlue = (ImageView) findViewById(R.id.im_alipay_oval_blue);
        alipayCheckWhite = (ImageView) findViewById(R.id.im_alipay_oval_white);

        //微信提现方式
        wxpayCheckWhite = (ImageView) findViewById(R.id.im_wxpay_oval_white);
        wxpayCheckBlue = (ImageView) findViewById(R.id.im_wxpay_oval_blue);

        //确认提现
        sureImage = (ImageView) findViewById(R.id.im_sure);
        sureText = (TextView) findViewById(R.id.tv_sure);

        wxpayLayout = (RelativeLayout) findViewById(R.id.rl_wxpay);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_alipay);

        // The bound layout is the default; onResume overrides this only when "isBinding" is
        // present and non-empty.
        noBlindingLayout.setVisibility(View.GONE);
        blindingLayout.setVisibility(View.VISIBLE);
    }

    /********************************* 控件点击事件绑定 *************************************/
    void bindClickListeners() {
        //点击绑定微信图片
        noBlindingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否安装了微信
                if (!ProjectApplication.wxApi.isWXAppInstalled()) {
                    ToastUtil.show("您还未安装微信客户端");
                } else {
                    // send oauth request
                    final SendAuth.Req req = new SendAuth.Req();
                    // Asks WeChat for user-info scope; the state string travels with the request
                    // and comes back with the auth result.
                    req.scope = "snsapi_userinfo";
                    req.state = "rrbus_user_wx";
                    // Stored in shared AppConstants before sending, for code outside this class;
                    // nothing here reads it back.
                    AppConstants.defaultStatusCode = 11;
                    ProjectApplication.wxApi.sendReq(req);
                }
            }
        });

        //选择微信支付
        if (wxpayLayout != null) {
            wxpayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap toggles the selection, so two taps in a row return to unselected.
                    wxPaySelected = !wxPaySelected;

                    wxPayPending = false;
                    Log.d("wXPay", "wXPay=" + wxPaySelected);
                    if (wxPaySelected) {
                        wxpayCheckBlue.setVisibility(View.VISIBLE);
                        // The Alipay blue marker is hidden in both branches, so selecting WeChat
                        // never shows Alipay as chosen.
                        alipayCheckBlue.setVisibility(View.GONE);
                    } else {
                        wxpayCheckBlue.setVisibility(View.GONE);
                        alipayCheckBlue.setVisibility(View.GONE);
                    }
                }
            });
        }

        //选中提现方式，点击提现按钮
        if (sureImage != null) {
            // The image and the text both route to confirmWithdraw, so they share throttle slot 0
            // and a tap on either blocks the other for the interval.
            sureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmWithdraw();
                }
            });
        }

        if (sureText != null) {
            sureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmWithdraw();
                }
            });
        }

    }

    /******************************** 点击事件 ********************************/
    //确认提现
    void confirmWithdraw() {
        // The throttle runs first. In the chain that follows, an absent or empty "isBinding" extra
        // matches the empty first branch, which ends the chain, so no amount checks run and the
        // dialog opens directly.
        if (!isClickAllowed(0)) {
            ToastUtil.show(AppConstants.fastClickMessage);
            return;
        }
        //判断是否绑定微信,绑定微信后可以提现,否则提示绑定微信
        if (getIntent() == null || getIntent().getStringExtra("isBinding") == null || "".equals(getIntent().getStringExtra("isBinding"))) {
        }else if (new BigDecimal(getIntent().getStringExtra("isBinding")).compareTo(new BigDecimal(0)) == 0){
            // BigDecimal.compareTo ignores scale, so "0" and "0.00" both count as unbound. The
            // extra must be a decimal string, or the BigDecimal constructor throws.
            ToastUtil.show("请先微信授权绑定平台APP");
            return;
        }else if (moneyInput.getText().toString().equals("")) {
            //判断是否输入提现金额
            ToastUtil.show("请输入提现金额");
            // Empty input is caught here, before any Double.parseDouble call below.
            return;
        }else if (Double.parseDouble(moneyInput.getText().toString()) < 5) {
            //判断是否低于5元
            ToastUtil.show("您输入的金额需大于5元");
            // Only values strictly below 5 are refused; an entry of exactly "5" passes this check.
            return;
        }else if (Double.parseDouble(moneyInput.getText().toString()) > getIntent().getDoubleExtra("cashBack",-1)) {
            //判断是否大于余额
            ToastUtil.show("提现金额不能大于余额哦");
            // The balance comes from the "cashBack" double extra with a default of -1. If the
            // extra is missing, any amount of 5 or more is larger than -1 and is refused.
            return;
        }

                // A Flyco NormalDialog is used for the confirmation; tapping outside does not
                // close it, so the user has to pick a button.
                final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
                dialog.content("确认提现？").title("提取现金").style(1).titleTextSize(23f).showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                        .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit()).bgColor(Color.parseColor("#FFFFFF"))
                        .cornerRadius(15f).contentTextColor(Color.parseColor("#000000")).dividerColor(Color.parseColor("#222222"))
                        .setCanceledOnTouchOutside(false);
                dialog.show();
                // The first listener only dismisses the dialog; the second sends the withdrawal
                // and then dismisses.
                dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    },
                        new com.flyco.dialog.listener.OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //发起取现请求
                                try {
                                    // The loading dialog is shown before enqueue and dismissed in
                                    // both Retrofit callbacks, and in onStop if the screen leaves
                                    // first.
                                    if (loadingDialog != null) {//Show the ProgressDialog
                                        loadingDialog.show();
                                    }

                                    // The raw input text is sent as-is, because the amount checks
                                    // above only parsed copies of it. enqueue runs the call
                                    // asynchronously, and the callbacks arrive later.
                                    ApiClient.getRetrofit().create(UserApi2.class).withdrawCash(moneyInput.getText().toString()).enqueue(new Callback<Map<String, Object>>() {
                                        @Override
                                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();                            //Close the ProgressDialog
                                            }
                                            ToastUtil.show("网络请求错误");
                                        }

                                        @Override
                                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();                            //Close the ProgressDialog
                                            }
                                            // Success and failure replies are handled the same
                                            // way: a non-empty "msg" is toasted, and the screen
                                            // stays open in both cases.
                                            if (null != response && null != response.body() && !"".equals(response.body())) {
                                                if ((boolean) response.body().get("success")) { //成功
                                                    if (null != response.body().get("msg") && !"".equals(response.body().get("msg"))) {
                                                        ToastUtil.show((String) response.body().get("msg"));
                                                    }
                                                } else {
                                                    if (null != response.body().get("msg") && !"".equals(response.body().get("msg"))) {
                                                        ToastUtil.show((String) response.body().get("msg"));
                                                    }
                                                }
                                            }

                                        }
                                    });

                                } catch (Exception e) {
                                    ToastUtil.show("网络请求错误");
                                }
                                // The confirmation dialog closes right after the request is
                                // queued, not when the reply arrives.
                                dialog.dismiss();
                            }
                        });
    }

    /**
     * 检查红包领取状态
     */
    public void checkRedEnvelopeStatus() {
        try {
            // Looks up the WeChat token for AppConstants.userId. Its result decides whether
            // RedEnvelopesActivity opens.
            ApiClient.getRetrofit().create(UserApi2.class).getWxToken(AppConstants.userId).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    ToastUtil.show("网络请求错误");
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    // A null body returns before maxRetryCount is changed, so the next onResume
                    // queries again.
                    if (response.body() == null) {
                        return;
                    }
                    if ((boolean) response.body().get("success")) { //跳转至红包提现页面
                        // Any nonzero value stops onResume from repeating this query until
                        // something else resets the counter to zero.
                        AppConstants.maxRetryCount = 3;         //置为非0后onResume不再查询
                        Intent intent = new Intent(PayRednvelopesActivity.this, RedEnvelopesActivity.class);
                        startActivity(intent);
                    } else {
                        // A failed reply also stops further automatic queries. Only a network
                        // failure, or a null body, leaves the counter at zero so the query
                        // retries.
                        AppConstants.maxRetryCount = 3;
                        if (null != response.body().get("msg") && !"".equals(response.body().get("msg"))) {
                            ToastUtil.show((String) response.body().get("msg"));
                        }
                    }
                }
            });
        } catch (Exception e) {
            ToastUtil.show("网络请求错误");
        }
    }

    /******************************* 生命周期 **********************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An absent or empty extra keeps whatever layout is visible, which is the bound one after
        // bindViews. A zero value shows the unbound layout, and any other number shows the bound
        // one.
        if (getIntent() == null || getIntent().getStringExtra("isBinding") == null || "".equals(getIntent().getStringExtra("isBinding"))) {
        } else if (new BigDecimal(getIntent().getStringExtra("isBinding")).compareTo(new BigDecimal(0)) == 0) {
            noBlindingLayout.setVisibility(View.VISIBLE);
            blindingLayout.setVisibility(View.GONE);
        } else {
            noBlindingLayout.setVisibility(View.GONE);
            blindingLayout.setVisibility(View.VISIBLE);
        }
        // Runs on every resume while the shared counter is zero, including the first resume after
        // onCreate.
        if (AppConstants.maxRetryCount == 0) {
            checkRedEnvelopeStatus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the loading dialog from staying attached after the screen is no
        // longer visible, for example while a withdrawal request is still pending.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
