/*
 * Screen for withdrawing a reward balance. initData reads the title and a binding flag from the
 * intent extras and shows the input panel instead of the not-bound panel when the flag is "1". The
 * confirm button goes through showWithdrawDialog, which refuses when the flag is zero, then asks
 * for confirmation. On confirm it sends the amount typed in etMoneyNum through RecommendApi and
 * opens WithDrawSuccessActivity when the server reports success with a message. The bind button
 * sends a WeChat authorization request instead, and a static weak reference lets other code close
 * the instance recorded first.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class GoCashActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_money_num)
    EditText etMoneyNum;
    @BindView(R.id.fr_noblinding)
    FrameLayout frNoBinding;
    @BindView(R.id.ll_view)
    LinearLayout llView;

    /**
     * The raw string from the isBinding extra. "1" shows the input panel, and showWithdrawDialog
     * parses it as a number, so any value that reaches it must be numeric.
     */
    public String bindingStatus;
    /**
     * Held weakly, so it does not keep a finished activity in memory. It is set only while still
     * null, so later instances do not replace it.
     */
    public static WeakReference<GoCashActivity> instance;

    /**
     * Does nothing when no instance was recorded or the recorded activity has already been
     * collected.
     */
    public static void finishInstance(){
        if (instance != null && instance.get() != null){
            instance.get().finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        if (instance == null){
            instance = new WeakReference<>(this);
        }
        // The same dialog is shown and dismissed by the withdraw callbacks around the request.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            tvTitle.setText(bundle.getString("title"));
            bindingStatus = bundle.getString("isBinding");
            // Any other value, or a missing extra, leaves the visibility set by the layout.
            if(bindingStatus != null && bindingStatus.equals("1")){
                llView.setVisibility(View.VISIBLE);
                frNoBinding.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_binding, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_confirm:
                showWithdrawDialog();
                break;
            case R.id.btn_binding:
                // Stops with a toast before building the auth request when the WeChat client is
                // not installed.
                if(!ProjectApplication.wxApi.isWXAppInstalled()){
                    ToastUtil.show("您还未安装微信客户端");
                    return;
                }

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "rrbus_user_wx";
                AppConstants.defaultStatusCode = 2;
                ProjectApplication.wxApi.sendReq(req);
                break;
        }
    }

    public LoadingDialog2 progressDialog;
    /**
     * 提交提现信息
     */
    private void showWithdrawDialog() {
        // Uses compareTo rather than equals, so "0", "0.0" and "00" all count as not bound,
        // because compareTo ignores scale.
        if(new BigDecimal(bindingStatus).compareTo(new BigDecimal(0)) == 0){
            ToastUtil.show("请先微信授权绑定平台APP");
            return;
        }

        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(GoCashActivity.this);
        dialog.content("确认提现？")
                .title("提取现金")
                .style(1)
                .titleTextSize(23)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(15)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#222222"))
                .setCanceledOnTouchOutside(false);
        dialog.show();
        // The first listener only closes the dialog; the second one starts the withdraw request.
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The try covers only building and queuing the call; errors thrown later inside
                // the callbacks are not caught here.
                try {
                    if(progressDialog != null){
                        progressDialog.show();
                    }
                    // The amount is sent as the raw text of the input field; the client does no
                    // parsing or range check.
                    Call<Map<String, Object>> mapApiCall = ApiClient.getRetrofit().create(RecommendApi.class).withdrawRecommendReward(etMoneyNum.getText().toString());
                    mapApiCall.enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                            if(progressDialog != null){
                                progressDialog.dismiss();
                            }
                            ToastUtil.show("网络请求错误");
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                            if(progressDialog != null){
                                progressDialog.dismiss();
                            }
                            if (response != null && response.body() != null && !"".equals(response.body())) {
                                // Boolean.TRUE.equals treats a missing or non-boolean success
                                // value as a failure.
                                if (Boolean.TRUE.equals(response.body().get("success"))) {
                                    // On success the screen moves on only when a non-empty msg
                                    // came with it; a success without msg shows nothing and stays
                                    // on this screen.
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        ToastUtil.show((String) response.body().get("msg"));
                                        ActivityNavigator.start(GoCashActivity.this, WithDrawSuccessActivity.class);
                                    }
                                }else{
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
                // Closes the confirmation right after queuing, so it is gone before the response
                // arrives; the loading dialog covers the wait.
                dialog.dismiss();
            }
        });
    }
}
