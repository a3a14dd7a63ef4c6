/*
 * Lets the user withdraw their red-packet balance, or start WeChat authorization when the account
 * is not yet bound. The launching intent supplies the binding flag, the balance text and the
 * numeric balance. initViews uses the flag to choose which panel to show, and it may run a
 * one-time binding check that sets AppConstants.maxRetryCount. The confirm button checks the
 * entered amount against those extras, asks for confirmation, and posts the amount through
 * UserApi2.withdrawCash. Clicks arrive through ButterKnife's @OnClick, so ButterKnife.bind has to
 * run in onCreate before any view is used.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class RedWithdrawalActivity extends BaseActivity {
    /**
     * Injected by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.et_money_num)
    EditText etMoneyNum;
    @BindView(R.id.fr_noblinding)
    FrameLayout frNoBinding;
    @BindView(R.id.tv_withdrawal_balance)
    TextView tv_withdrawal_balance;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private final int clickInterval = 1000;
    /**
     * Holds a WithdrawalHandler, created once in initViews.
     */
    private Handler handler;
    public LoadingDialog2 loadingDialog;
    /**
     * The isBinding extra as received; only "1" shows the withdrawal form.
     */
    public String bindingState;

    /**
     * iv_back closes the screen, btn_confirm runs confirmWithdrawal, and btn_binding starts WeChat
     * authorization.
     */
    @OnClick({R.id.iv_back,R.id.btn_confirm,R.id.btn_binding})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.btn_confirm: {
                confirmWithdrawal();
            }
            break;
            case R.id.btn_binding:{
                // Stops before building the request when the WeChat client is absent, since
                // authorization runs through that app.
                if(!ProjectApplication.wxApi.isWXAppInstalled()){
                    ToastUtil.show("您还未安装微信客户端");
                    return;
                }
                // snsapi_userinfo requests the user-profile scope; the state string travels with
                // the request and is returned in the authorization response.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "rrbus_user_wx";
                // This app-wide value is written before the request is sent, so any code that
                // reads it while the authorization completes sees 2.
                AppConstants.defaultStatusCode = 2;
                ProjectApplication.wxApi.sendReq(req);
            }
            break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_withdrawal);
        // Binding must come before initViews, which reads the injected views.
        ButterKnife.bind(this);
        setTransparentStatusBar();
        initViews();

    }

    /**
     * Reads the launching extras. Without extras, both panels keep their layout visibility and the
     * balance text is left unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        loadingDialog = new LoadingDialog2(RedWithdrawalActivity.this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            bindingState = bundle.getString("isBinding");
            tv_withdrawal_balance.setText("当前可提现余额"+bundle.getString("withdrawal_money")+"元");
            // Only the exact string "1" counts as bound; null, "0" or an empty flag show the
            // binding prompt.
            if(bindingState != null && bindingState.equals("1")){
                llView.setVisibility(View.VISIBLE);
                frNoBinding.setVisibility(View.GONE);
            }else{
                llView.setVisibility(View.GONE);
                frNoBinding.setVisibility(View.VISIBLE);
            }
        }
        if(handler == null){
            handler = new WithdrawalHandler(this);
        }
        // Works as a once-only gate: checkBindingStatus sets maxRetryCount to 3 on any response
        // with a body, so later launches skip the check while it stays non-zero.
        if(AppConstants.maxRetryCount == 0){
            checkBindingStatus();
        }

    }
    /**
     * Checks, confirms, then submits. All amount checks sit inside the isBinding test, so when
     * that extra is missing or empty the dialog opens without checking the amount.
     */
    void confirmWithdrawal() {
        if (!checkClickInterval(0)) {
            ToastUtil.show(AppConstants.fastClickMessage);
            return;
        }
        Intent intent = getIntent();
        if(intent!= null && intent.getStringExtra("isBinding")!= null && !"".equals(intent.getStringExtra("isBinding"))){
            // compareTo ignores scale, so "0" and "0.00" both count as not bound.
            BigDecimal b1 = new BigDecimal(intent.getStringExtra("isBinding"));
            BigDecimal b2 = new BigDecimal(0);
            if(b1.compareTo(b2) == 0){
                ToastUtil.show("请先微信授权绑定平台APP");
                return;
            }
            if(etMoneyNum.getText().toString().equals("")){
                ToastUtil.show("请输入提现金额");
                return;
            }
            // Amounts below 5 are rejected: 4 shows the toast and 5 passes. Double.parseDouble
            // accepts decimal amounts as well.
            if(Double.parseDouble(etMoneyNum.getText().toString())<5){
                ToastUtil.show("您输入的金额需大于5元");
                return;
            }
            // Without a cashBack extra the default is -1, so any amount, for example 10, is
            // greater than the balance and is refused.
            Double cashBack = intent.getDoubleExtra("cashBack", -1); //红包余额
            if(Double.parseDouble(etMoneyNum.getText().toString())>cashBack){
                ToastUtil.show("提现金额不能大于余额哦");
                return;
            }
        }
        final NormalDialog dialog = new NormalDialog(RedWithdrawalActivity.this);
        dialog.content("确认提现？").title("提取现金").style(1).titleTextSize(23)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter()).dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())

                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(15).contentTextColor(Color.parseColor("#000000")).dividerColor(Color.parseColor("#222222"))
                .setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }

        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // enqueue returns at once, so the dialog is closed below while the call is still
                // running; the callback closes the loading dialog.
                try {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    final UserApi2 userApi = ApiClient.getRetrofit().create(UserApi2.class);
                    userApi.withdrawCash(etMoneyNum.getText().toString())
                            .enqueue(new Callback<Map<String, Object>>() {
                                @Override
                                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtil.show("网络请求错误");
                                }

                                @Override
                                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }

                                    // On success the screen closes only if the server also sends a
                                    // non-empty msg. On failure the msg is shown and the screen
                                    // stays open for another try.
                                    if (response != null && response.body() != null && !"".equals(response.body())) {
                                        if ((boolean) response.body().get("success")) {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                                ToastUtil.show((String) response.body().get("msg"));
                                                finish();
                                            }
                                        } else {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                                ToastUtil.show((String) response.body().get("msg"));
                                            }
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    ToastUtil.show("网络请求错误");
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Asks the server for the WeChat token of AppConstants.userId. A success reply opens
     * RedEnvelopesActivity, and a failure reply shows the server message. Both set maxRetryCount
     * to 3, which stops initViews from calling this again, while a network failure or empty body
     * leaves it unchanged.
     */
    public void checkBindingStatus(){
        try {
            final UserApi2 userApi = ApiClient.getRetrofit().create(UserApi2.class);
            userApi.getWxToken(AppConstants.userId)
                    .enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                            ToastUtil.show("网络请求错误");
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                            if (response.body() == null) {
                                ToastUtil.show("网络请求错误");
                                return;
                            }
                            if ((boolean) response.body().get("success")) {
                                AppConstants.maxRetryCount = 3;
                                startActivity(new Intent(RedWithdrawalActivity.this, RedEnvelopesActivity.class));
                            }else{
                                AppConstants.maxRetryCount = 3;
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                    ToastUtil.show((String) response.body().get("msg"));
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            ToastUtil.show("网络请求错误");
        }
    }

    /**
     * Returns true if at least 1000 ms have passed since this slot's last call, and stores the new
     * time even when refusing, so a tap 900 ms after the previous one is refused and restarts the
     * wait. Only slot 0 is used here, by confirmWithdrawal.
     */
    public boolean checkClickInterval(int index) {
        if (index == 0) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag = (currentClickTime - lastClickTime0) >= clickInterval;
            if (flag) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
            }

            lastClickTime0 = currentClickTime;

            return flag;
        } else if (index == 1) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag = (currentClickTime - lastClickTime1) >= clickInterval;
            if (flag) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
            }

            lastClickTime1 = currentClickTime;

            return flag;
        } else if (index == 2) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag = (currentClickTime - lastClickTime2) >= clickInterval;
            if (flag) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
            }

            lastClickTime2 = currentClickTime;

            return flag;
        } else {
            return false;
        }
    }
    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity in memory. what 0 shows obj and finishes, 1 shows a network-error toast, and 2
     * shows obj; both obj cases need a non-empty string.
     */
    private static class WithdrawalHandler extends Handler {
        private WeakReference<RedWithdrawalActivity> activityRef;

        public WithdrawalHandler(RedWithdrawalActivity activity) {
            activityRef = new WeakReference<RedWithdrawalActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns null once the activity has been collected, and the message is then dropped.
            RedWithdrawalActivity activity = activityRef.get();

            if (activity != null) {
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

                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

}
