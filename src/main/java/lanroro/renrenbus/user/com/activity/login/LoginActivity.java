/*
 * Starts SMS login. The typed phone is length-checked, a server timestamp is fetched, and the
 * timestamp is signed with HMAC-SHA256. Phone, timestamp and signature then go to
 * LoginPresenter.sendVerifyCode. A successful send hands phone, smsToken and isNew to
 * VerifyCodeActivity as type 1, while failures only show a message.
 */
package lanroro.renrenbus.user.com.activity.login;

import android.os.Bundle;
import android.widget.EditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.register.RegisterActivity;
import lanroro.renrenbus.user.com.activity.login.verifycode.VerifyCodeActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.contracts.LoginView;
import lanroro.renrenbus.user.com.mvp.recommend.LoginPresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.HmacUtil;

/**
 * The login screen every "log in" action opens: the phone number gets an SMS code (then
 * VerifyCodeActivity, type 1). Links lead to password login and to registration.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        // The inherited model field holds this presenter; sendCode casts it back, so it must be
        // set here before any click.
        model = new LoginPresenter(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_password_login).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The phone is passed as typed, even when empty or short.
            bundle.putString("phone", etPhone.getText().toString().trim());
            ActivityNavigator.startWithExtras(this, LoginRegisterActivity.class, bundle);
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> ActivityNavigator.start(this, RegisterActivity.class));
    }

    /** Signs a server timestamp, as the SMS senders require, then asks for the login code. */
    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: 10 characters are refused, while 12 characters or non-digits
        // pass.
        if (phone.length() < 11) {
            showToast2("请您输入11位数的手机号码");
            return;
        }
        ApiClient.getRetrofit().create(UserApi2.class).getTimestamp().enqueue(new Callback<String>() {
            // A null body becomes the text "null" through the concatenation, and that text is both
            // sent and signed.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ((LoginPresenter) model).sendVerifyCode(LoginActivity.this, phone, response.body() + "",
                        HmacUtil.hmacSha256(response.body() + "", "HMAC_SECRET_KEY_PLACEHOLDER"));
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // No code is requested when the timestamp can't be fetched.
                showToast2("网络请求错误");
            }
        });
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean bean) {
        Bundle bundle = new Bundle();
        // The phone is read from the field again when the answer arrives, so an edit made
        // meanwhile is what VerifyCodeActivity shows.
        bundle.putString("phone", etPhone.getText().toString().trim());
        bundle.putString("smsToken", bean.getSms_token());
        bundle.putInt("isNew", bean.getIsNew());
        // Type 1 sends VerifyCodeActivity down its SMS-login branch.
        bundle.putInt("type", 1);
        ActivityNavigator.startWithExtras(this, VerifyCodeActivity.class, bundle);
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
    }

    @Override
    public void onSuccess2(BaseBean bean) {
    }
}
