/*
 * Runs the SMS check that comes before a new payment password. sendCode fetches a server
 * timestamp, signs it and has PayPwdPresenter send a code, whose sms_token is stored; next then
 * submits that token with the typed code, and a successful result opens SetPayPwdActivity. The
 * presenter's results arrive through the SendCodeView and TokenCallback2 methods this activity
 * implements.
 */
package lanroro.renrenbus.user.com.activity.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.SendCodeView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.HmacUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SMS step of setting the payment password: a code is sent to the account's phone and checked
 * before the new password is entered in SetPayPwdActivity.
 */
public class GetSmsCodeActivity extends BaseActivity implements SendCodeView, TokenCallback2 {

    private EditText etCode;
    /**
     * Null until a send succeeds; next refuses to submit without it.
     */
    private String smsToken;
    private PayPwdPresenter payPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_sms_code);
        ((TextView) findViewById(R.id.tv_title)).setText("短信验证");
        ((TextView) findViewById(R.id.tv_user_phone)).setText(getSharedPreferences("data", MODE_PRIVATE).getString("monbilePhone", ""));
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_next_step).setOnClickListener(v -> next());
        payPwdPresenter = new PayPwdPresenter();
        payPwdPresenter.showPaymentDialog(null, this, this);
    }

    private void sendCode() {
        ApiClient.getRetrofit().create(UserApi2.class).getTimestamp().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The same timestamp string is both sent and signed with HMAC-SHA256, so the two
                // always match; concatenating "" makes it a String even if the body is null.
                String timestamp = response.body() + "";
                payPwdPresenter.sendSmsCode(timestamp, HmacUtil.hmacSha256(timestamp, "HMAC_SECRET_KEY_PLACEHOLDER"));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // This covers only the timestamp request; the SMS send has not been attempted.
                showToast2("网络错误");
            }
        });
    }

    private void next() {
        // trim() strips surrounding spaces, so " 1234 " is submitted as "1234".
        String code = etCode.getText().toString().trim();
        // The token is checked before the code, so a user who never requested a code gets that
        // prompt even with digits typed.
        if (TextUtils.isEmpty(smsToken)) {
            showToast2("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            showToast2("请输入验证码");
        } else {
            payPwdPresenter.updatePayPwd(smsToken, code);
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean bean) {
        if (bean.isSuccess()) {
            // A later successful send replaces the stored token, so only the newest token is
            // submitted.
            smsToken = bean.getSms_token();
            showToast2("验证码已发送");
        } else {
            showToast2(bean.getMsg());
        }
    }

    @Override
    public void onSendCodeFailure(String msg) {
        showToast2(msg);
    }

    @Override
    public void onResult(BaseResult result) {
        // getSuccess returns a Boolean; the null check avoids unboxing null and treats a missing
        // flag as failure.
        if (result.getSuccess() != null && result.getSuccess()) {
            ActivityNavigator.start(this, SetPayPwdActivity.class);
        } else {
            showToast2(result.getMsg());
        }
    }
}
