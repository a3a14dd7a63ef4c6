/*
 * Reads the SMS code and acts by the "type" extra. A bind goes to presenter.LoginPresenter, with
 * WeChat or Alipay chosen by aliId. An SMS login of a known phone goes to
 * mvp.recommend.LoginPresenter.login. Every other case passes phone, code, token and type on to
 * SetLoginPwdActivity. Both login presenters end in onLoginSuccess, directly or through showLogin.
 * It stores the session in ProjectApplication.accessToken, the preferences "data" and one user
 * row, then posts LoginEvent and opens NavigationActivity. Two LoginView interfaces with the same
 * simple name are implemented, one for each presenter.
 */
package lanroro.renrenbus.user.com.activity.login.verifycode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.db.OrderItem;
import lanroro.renrenbus.user.com.db.UserBeanDao;
import lanroro.renrenbus.user.com.event.LoginEvent;
import lanroro.renrenbus.user.com.mvp.recommend.LoginPresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

/**
 * Takes the SMS code sent to "phone" (token "smsToken") and goes on by "type": 1 SMS login (a new
 * phone, "isNew" 1, first sets a password in SetLoginPwdActivity), 2 binding the phone to the
 * WeChat ("openId", "wxToken") or Alipay ("aliId", "aliToken") account that logged in, 3 resetting
 * the password (SetLoginPwdActivity).
 */
public class VerifyCodeActivity extends BaseActivity implements lanroro.renrenbus.user.com.contract.LoginView,
        lanroro.renrenbus.user.com.contract.contracts.LoginView {

    private EditText etCode;
    private Bundle extras;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        // Missing extras become an empty bundle: type is then 0 and phone and token are null.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Type 0 or any unknown type falls to the last branch of next and goes to
        // SetLoginPwdActivity.
        type = extras.getInt("type");
        etCode = findViewById(R.id.et_code);
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.login_code_sent_to, extras.getString("phone")));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
    }

    private void next() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast2("请输入验证码");
            return;
        }
        String phone = extras.getString("phone");
        String smsToken = extras.getString("smsToken");
        // The push service's device id plus ";" goes with every login so the server can address
        // pushes to this device.
        String registId = PushServiceFactory.getCloudPushService().getDeviceId() + ";";
        if (type == 2) {
            // A bound account keeps no password of its own here: "" is sent.
            lanroro.renrenbus.user.com.presenter.LoginPresenter bindPresenter = new lanroro.renrenbus.user.com.presenter.LoginPresenter(this);
            // A non-empty aliId picks the Alipay bind; otherwise the WeChat openId and wxToken are
            // used.
            if (TextUtils.isEmpty(extras.getString("aliId"))) {
                bindPresenter.loginByPassword(this, phone, smsToken, code, "", registId, extras.getString("openId"), extras.getString("wxToken"));
            } else {
                bindPresenter.loginByCode(this, phone, smsToken, code, "", registId, extras.getString("aliId"), extras.getString("aliToken"));
            }
        } else if (type == 1 && extras.getInt("isNew") != 1) {
            new LoginPresenter(this).login(this, phone, smsToken, code, registId, "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("code", code);
            bundle.putString("smsToken", smsToken);
            bundle.putInt("type", type);
            ActivityNavigator.startWithExtras(this, SetLoginPwdActivity.class, bundle);
        }
    }

    /**
     * Keeps the session as the other login screens do (token, preferences "data", the user row)
     * and opens the main screen.
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        // A null success flag counts as failure. An empty server message is replaced by a fixed
        // one.
        if (bean.getSuccess() == null || !bean.getSuccess() || bean.getUser() == null) {
            showToast2(TextUtils.isEmpty(bean.getMsg()) ? "登录失败" : bean.getMsg());
            return;
        }
        // Set in memory first; NavigationActivity.selectTab compares its tabs' token with this and
        // rebuilds them.
        ProjectApplication.accessToken = bean.getAccessToken();
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        editor.putString("userName", bean.getUser().getNickName());
        editor.putString("headPhoto", bean.getUser().getHeadPhotoOss());
        // The key keeps this spelling, and readers must use it exactly.
        editor.putString("monbilePhone", bean.getUser().getMobilePhone());
        editor.putString("score", bean.getUser().getScore());
        editor.putString("accessToken", bean.getAccessToken());
        // The user is kept in an OrderItem row: orderNo holds the user id, title the token, remark
        // the photo, address the nick name and status the phone.
        OrderItem entity = new OrderItem();
        entity.setOrderNo("" + bean.getUser().getId());
        entity.setTitle(bean.getAccessToken());
        entity.setRemark(bean.getUser().getHeadPhotoOss());
        entity.setAddress(bean.getUser().getNickName());
        entity.setStatus(bean.getUser().getMobilePhone());
        // Without userDetail these preference keys and row fields are not written, so the
        // preference keys keep what an earlier session left.
        if (bean.getUserDetail() != null) {
            editor.putInt("authType", bean.getUserDetail().getAuthType());
            editor.putInt("authStatus", bean.getUserDetail().getAuthStatus());
            editor.putString("userLabel", bean.getUserDetail().getUserLabel());
            editor.putString("gender", "" + bean.getUserDetail().getGender());
            editor.putString("idcard", bean.getUserDetail().getIdCard());
            entity.setQuantity(bean.getUserDetail().getGender());
            entity.setImageUrl(bean.getUserDetail().getIdCard());
            entity.setPrice(bean.getUserDetail().getAuthStatus());
            entity.setScore(bean.getUserDetail().getAuthType());
            entity.setCode(bean.getUserDetail().getUserLabel());
        }
        // commit writes at once, before NavigationActivity is started below.
        editor.commit();
        UserBeanDao userDao = ProjectApplication.getDaoSession().getUserBeanDao();
        // Only one user row is kept: insert it when the table is empty, otherwise update the row
        // with the same key.
        if (userDao.loadAll().size() == 0) {
            userDao.insert(entity);
        } else {
            userDao.update(entity);
        }
        EventBus.getDefault().post(new LoginEvent());
        // NavigationActivity's selectTab sees the new token and makes its tab screens anew.
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }

    @Override
    public void showLogin(LoginBean login) {
        // The bind presenter's callback is handled exactly like the SMS login's.
        onLoginSuccess(login);
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
    }

    @Override
    public void showSendCode(SendCodeBean bean) {
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean data) {
    }

    @Override
    public void onSuccess2(BaseBean data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
