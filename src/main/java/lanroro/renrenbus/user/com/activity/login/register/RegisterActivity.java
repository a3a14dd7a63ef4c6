/*
 * Registers with phone, SMS code and password. sendCode fetches a server timestamp, signs it with
 * HMAC-SHA256, and asks SmsCodePresenter.submitForm for a code. A successful answer leaves its
 * token in smsToken. register needs that token and a password accepted by PasswordValidator before
 * submitPayment sends phone, token, code and both passwords. Success opens password login with the
 * phone filled in and closes this screen. A static weak reference lets closeActivity finish the
 * screen from outside, and the WeChat button sends an auth request through the app's WeChat API.
 */
package lanroro.renrenbus.user.com.activity.login.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginRegisterActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.contract.PairResultCallback;
import lanroro.renrenbus.user.com.contract.PayResultCallback;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.SmsCodePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.HmacUtil;
import lanroro.renrenbus.user.com.view.PasswordValidator;

/**
 * Registration: phone, the registration SMS code and a password typed twice. A registered phone
 * goes on to password login with the phone filled in. WeChat login is offered here too.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Weak, so a closed screen can still be collected; the most recently created screen replaces
     * any earlier one.
     */
    private static WeakReference<RegisterActivity> instance;

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    private SmsCodePresenter smsCodePresenter;
    private String smsToken;

    /** Closes the open registration screen, if any (after a WeChat login). */
    public static void closeActivity() {
        if (instance != null && instance.get() != null) {
            instance.get().finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Set on every creation, so closeActivity always reaches the newest screen.
        instance = new WeakReference<>(this);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        smsCodePresenter = new SmsCodePresenter();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
        findViewById(R.id.iv_wx_login).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks WeChat for user info, and the state is returned with the WeChat
            // answer.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            AppConstants.defaultStatusCode = 1;
            ProjectApplication.wxApi.sendReq(req);
        });
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked, as in LoginActivity: under 11 characters is refused.
        if (phone.length() < 11) {
            showToast2("请您输入11位数的手机号码");
            return;
        }
        ApiClient.getRetrofit().create(UserApi2.class).getTimestamp().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body becomes "null", which is then sent and signed.
                String timestamp = response.body() + "";
                smsCodePresenter.submitForm(phone, timestamp, HmacUtil.hmacSha256(timestamp, "HMAC_SECRET_KEY_PLACEHOLDER"), new PayResultCallback() {
                    @Override
                    public void onSuccess(Object success, Object msg, Object token) {
                        // Only an exact Boolean true keeps the token. A later successful send
                        // replaces it, and a failed one leaves the earlier token in place. The
                        // server's message is shown in either case.
                        if (Boolean.TRUE.equals(success)) {
                            smsToken = (String) token;
                        }
                        showToast2("" + msg);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        showToast2(errorMessage);
                    }
                });
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                showToast2("网络请求错误");
            }
        });
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        // The password is taken untrimmed, unlike the phone and the code.
        String pwd = etPwd.getText().toString();
        // No token means no code has been sent yet, so nothing is submitted.
        if (TextUtils.isEmpty(smsToken)) {
            showToast2("请先获取验证码");
            return;
        }
        // Only the first password is checked here; the repeat is sent as typed.
        if (!PasswordValidator.validate(pwd)) {
            showToast2("密码格式有误,请重新输入");
            return;
        }
        smsCodePresenter.submitPayment(phone, smsToken, etCode.getText().toString().trim(), pwd, etPwdAgain.getText().toString(), new PairResultCallback() {
            @Override
            public void onSuccess(Object success, Object msg) {
                // Anything but an exact Boolean true counts as failure and shows the message.
                if (Boolean.TRUE.equals(success)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    ActivityNavigator.startWithExtras(RegisterActivity.this, LoginRegisterActivity.class, bundle);
                    // Finished after starting password login, so Back does not return to the
                    // filled-in form.
                    finish();
                } else {
                    showToast2("" + msg);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showToast2(errorMessage);
            }
        });
    }
}
