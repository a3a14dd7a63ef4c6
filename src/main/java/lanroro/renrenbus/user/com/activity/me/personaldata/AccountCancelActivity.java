/*
 * onCreate reads the extras and the phone stored under "monbilePhone". sendCode fetches a server
 * timestamp and passes it, signed, to PayPwdPresenter, which sends the code; onSendCodeSuccess
 * keeps the returned smsToken. cancelAccount needs permission, that token and a typed code before
 * PaymentPresenter.requestRecharge sends the deletion. A success in onSuccess moves on to
 * CancelAuditActivity, and every error path only shows a toast.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.contracts.SecurityView;
import lanroro.renrenbus.user.com.contract.contracts.SimpleResultView;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.network.PayPwdPresenter;
import lanroro.renrenbus.user.com.presenter.network.PaymentPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.HmacUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 注销账户: extras canLoginOut (1 = the account may be deleted) and loginOutMsg (why not). With a
 * code sent to the user's phone the deletion is requested; then CancelAuditActivity shows it under
 * review.
 */
public class AccountCancelActivity extends BaseActivity implements SecurityView, SimpleResultView {

    private EditText etCode;
    private String phone;
    private String smsToken;
    private int canLoginOut;
    private String loginOutMsg;
    private PayPwdPresenter codePresenter;
    private PaymentPresenter cancelPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel);
        ((TextView) findViewById(R.id.tv_title)).setText("注销账户");
        // The default of 0 makes a missing extra count as not allowed.
        canLoginOut = getIntent().getIntExtra("canLoginOut", 0);
        loginOutMsg = getIntent().getStringExtra("loginOutMsg");
        // Reads the same key that MobilePhoneActivity writes after a number change; the value is
        // empty if it was never stored.
        phone = getSharedPreferences("data", Context.MODE_PRIVATE).getString("monbilePhone", "");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        // When deletion is not allowed, the description is replaced by the server's reason.
        if (canLoginOut != 1) {
            ((TextView) findViewById(R.id.tv_cancel_des)).setText(loginOutMsg);
        }
        etCode = findViewById(R.id.et_code);
        codePresenter = new PayPwdPresenter(this);
        cancelPresenter = new PaymentPresenter(this);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_cancel_account).setOnClickListener(v -> cancelAccount());
    }

    private void sendCode() {
        // Both actions repeat this check, so a blocked account neither receives a code nor sends a
        // request.
        if (canLoginOut != 1) {
            showToast2(loginOutMsg);
            return;
        }
        ApiClient.getRetrofit().create(UserApi2.class).getTimestamp().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The timestamp string is sent together with its HMAC-SHA256, and both are built
                // from the same response body.
                codePresenter.sendResetCode(AccountCancelActivity.this, phone, response.body() + "",
                        HmacUtil.hmacSha256(response.body() + "", "HMAC_SECRET_KEY_PLACEHOLDER"));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast2("网络请求错误");
            }
        });
    }

    private void cancelAccount() {
        String code = etCode.getText().toString().trim();
        if (canLoginOut != 1) {
            showToast2(loginOutMsg);
        } else if (smsToken == null) {
            showToast2("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            showToast2("请输入验证码");
        } else {
            cancelPresenter.requestRecharge(this, smsToken, code);
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean data) {
        // Kept for cancelAccount; a later send replaces it.
        smsToken = data.getSms_token();
        ToastUtil.show("验证码已发送");
    }

    @Override
    public void onSuccess(BaseBean data) {
        // The next screen is started before this one finishes, so Back from it doesn't return
        // here.
        ActivityNavigator.start(this, CancelAuditActivity.class);
        finish();
    }

    @Override
    public void onError(String errMsg) {
        showToast2(errMsg);
    }

    @Override
    public void onError4(String errMsg) {
        showToast2(errMsg);
    }

    @Override
    public void onMessage(String message) {
        showToast2(message);
    }

    @Override
    public void onSuccess3(BaseBean data) {
    }

    @Override
    public void onDeleteSuccess(BaseBean data) {
    }
}
