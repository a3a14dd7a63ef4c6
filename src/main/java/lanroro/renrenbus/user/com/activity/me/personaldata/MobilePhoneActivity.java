/*
 * sendCode checks the new number, fetches a server timestamp and asks PayPwdPresenter to send a
 * code to that number; onSendCodeSuccess keeps the smsToken. confirm then verifies the code
 * through verifyPayPwd against the number the code went to. onSuccess3 writes that number into the
 * "monbilePhone" preference and into the first stored UserBeanDao row. It then posts
 * UserInfoRefreshEvent and closes the screen.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.contracts.SecurityView;
import lanroro.renrenbus.user.com.db.OrderItem;
import lanroro.renrenbus.user.com.db.UserBeanDao;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.network.PayPwdPresenter;
import lanroro.renrenbus.user.com.util.HmacUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 更换手机号: a code sent to the new phone moves the account to it; the stored session then holds
 * the new phone.
 */
public class MobilePhoneActivity extends BaseActivity implements SecurityView {

    private EditText etPhone;
    private EditText etCode;
    private String smsToken;
    private String codePhone;
    private PayPwdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_phone);
        ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
        ((TextView) findViewById(R.id.tv_current_phone))
                .setText(getSharedPreferences("data", Context.MODE_PRIVATE).getString("monbilePhone", ""));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        presenter = new PayPwdPresenter(this);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: ten characters are refused and eleven pass, with no test
        // that they are digits.
        if (phone.length() < 11) {
            showToast2("请您输入11位数的手机号码");
            return;
        }
        ApiClient.getRetrofit().create(UserApi2.class).getTimestamp().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Recorded when the timestamp arrives. confirm and onSuccess3 then use the number
                // the code was sent to, even if the field is edited afterwards.
                codePhone = phone;
                presenter.sendPayPwdCode(MobilePhoneActivity.this, phone, response.body() + "",
                        HmacUtil.hmacSha256(response.body() + "", "HMAC_SECRET_KEY_PLACEHOLDER"));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast2("网络请求错误");
            }
        });
    }

    private void confirm() {
        String code = etCode.getText().toString().trim();
        // smsToken is non-null only after onSendCodeSuccess, so the order "get code, then confirm"
        // is enforced here.
        if (smsToken == null) {
            showToast2("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            showToast2("请输入验证码");
        } else {
            presenter.verifyPayPwd(this, codePhone, smsToken, code);
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean data) {
        smsToken = data.getSms_token();
        ToastUtil.show("验证码已发送");
    }

    @Override
    public void onSuccess3(BaseBean data) {
        // Other screens read this key: the current-number label here and AccountCancelActivity's
        // phone.
        SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString("monbilePhone", codePhone);
        // commit writes synchronously before the refresh event is posted.
        editor.commit();
        UserBeanDao userBeanDao = ProjectApplication.getDaoSession().getUserBeanDao();
        List<OrderItem> users = userBeanDao.loadAll();
        // Only the first stored row is updated, and an empty table is skipped.
        if (!users.isEmpty()) {
            users.get(0).setStatus(codePhone);
            userBeanDao.update(users.get(0));
        }
        ToastUtil.show(data.getMsg());
        // Subscribers to this event can reload the user information, so they show the new number.
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        finish();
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
    public void onDeleteSuccess(BaseBean data) {
    }
}
