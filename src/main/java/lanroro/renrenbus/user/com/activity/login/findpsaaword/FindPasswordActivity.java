/*
 * Collects the phone number for a password reset and requests a text code for it. The text watcher
 * enables btn_login only when the trimmed input has at least 11 characters. A tap rechecks this,
 * fetches a server timestamp, signs it with HmacUtil.hmacSha256, and passes the number, timestamp
 * and signature to the SendCodePresenter made in initData. The presenter answers through
 * showSendCodeResult, which opens VerifyCodeActivity, or through onError, which shows a toast.
 * finishIfOpen lets other code close this screen through the static weak reference.
 */
package lanroro.renrenbus.user.com.activity.login.findpsaaword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.verifycode.VerifyCodeActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.SendCodeCallback;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.mvp.recommend.SendCodePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.HmacUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class FindPasswordActivity extends BaseActivity implements SendCodeCallback, TextWatcher {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Set in onCreate only while the field is null, and read by finishIfOpen.
     */
    public static WeakReference<FindPasswordActivity> instance;

    private String smsToken;

    public static void finishIfOpen() {
        // Both checks are needed, because the field may never have been set and the referent of a
        // weak reference can be collected. In either case, nothing happens.
        if (instance != null && instance.get() != null)
            instance.get().finish();
    }

    void bindTextWatcher() {
        etName.addTextChangedListener(this);
    }

    void initData() {
        // onClick casts model to SendCodePresenter, so that cast holds only after this assignment
        // has run.
        model = new SendCodePresenter(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onError(String error) {
        showToast2(error);
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Trimming means spaces don't count. For example, "1234567890" followed by one space is 11
        // characters, but it trims to 10, so the button stays disabled.
        if (etName.getText().toString().trim().length() >= 11) {
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundResource(R.drawable.bg_login_code_check_shape);
        } else {
            btnLogin.setEnabled(false);
            btnLogin.setBackgroundResource(R.drawable.bg_login_code_uncheck_shape);
        }
    }

    @Override
    public void showSendCodeResult(SendCodeBean entity) {
        // Appending "" makes a String of the token whatever its type, so a null token becomes
        // "null".
        smsToken = entity.getSms_token() + "";
        // A new Bundle is built here, so none of this activity's launch extras are passed on. This
        // screen sends type 3, where BindingPhoneActivity sends 2.
        Bundle b = new Bundle();
        b.putString("smsToken", smsToken);
        b.putString("phone", etName.getText().toString());
        b.putInt("type", 3);
        ActivityNavigator.startWithExtras(this, VerifyCodeActivity.class, b);
    }

    @OnClick({R.id.btn_login, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The same trimmed check as the watcher, repeated at click time.
                if (etName.getText().toString().trim().length() < 11) {
                    ToastUtil.show("请您输入11位数的手机号码");
                    return;
                }
                // fetch a server timestamp, then request the code with its signature
                ApiClient.getRetrofit().create(UserApi2.class).getTimestamp()
                        .enqueue(new Callback<String>() {
                            // If the body is null, the text "null" is both sent as the timestamp
                            // and signed.
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                ((SendCodePresenter) model).sendCode(FindPasswordActivity.this,etName.getText().toString().trim(), response.body() + "",
                                        HmacUtil.hmacSha256(response.body() + "", "HMAC_SECRET_KEY_PLACEHOLDER"));
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable throwable) {
                                // Only a toast is shown, and no code is requested.
                                showToast2("网络请求错误");
                            }
                        });

                break;
            case R.id.iv_back:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        if (instance == null) {
            instance = new WeakReference<>(this);
        }
        initData();
        bindTextWatcher();
    }

    @Override
    public void showBaseResult(BaseBean entity) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
