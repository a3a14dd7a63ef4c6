/*
 * Screen where the user enters a password after a phone verification step, then either logs in or
 * sets a pay password. initData reads phone, code, smsToken and type from the launching intent.
 * The password field's watcher enables the confirm button once eight characters are typed, and
 * PasswordValidator checks the text again on submit. A type of 1 sends a login request through
 * LoginPresenter and answers in onLoginSuccess. onLoginSuccess stores the token and profile in
 * SharedPreferences and the user DAO, posts LoginEvent and opens NavigationActivity. A type of 3
 * calls setPayPassword, and showBaseResult then closes the earlier verification screens and this
 * one.
 */
package lanroro.renrenbus.user.com.activity.login.verifycode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.findpsaaword.FindPasswordActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.application.home.HomePresenter;
import lanroro.renrenbus.user.com.application.home.HomeView;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AppInfoBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.SendCodeCallback;
import lanroro.renrenbus.user.com.contract.contracts.LoginView;
import lanroro.renrenbus.user.com.db.OrderItem;
import lanroro.renrenbus.user.com.db.UserBeanDao;
import lanroro.renrenbus.user.com.event.LoginEvent;
import lanroro.renrenbus.user.com.mvp.recommend.LoginPresenter;
import lanroro.renrenbus.user.com.mvp.recommend.SendCodePresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.util.AppUtils;
import lanroro.renrenbus.user.com.util.AppUtils2;
import lanroro.renrenbus.user.com.util.DeviceUtils;
import lanroro.renrenbus.user.com.util.image.ChannelUtils;
import lanroro.renrenbus.user.com.view.PasswordValidator;

/**
 * Of the callbacks these interfaces require, only onLoginSuccess, showBaseResult, afterTextChanged
 * and onError do anything; the rest are empty.
 */
public class SetLoginPwdActivity extends BaseActivity implements TextWatcher, LoginView, SendCodeCallback, HomeView {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.cb_pwd_open)
    CheckBox cbPwdOpen;
    /**
     * Copied from the intent extras and passed unchanged to both the login and pay-password
     * requests.
     */
    private String phone, code, smsToken;
    /**
     * Chooses the flow: 1 logs in, 3 sets a pay password, and any other value makes confirm and
     * skip send nothing.
     */
    private int type;
    private SendCodePresenter resetPwdPresenter;
    private HomePresenter loginPresenter;
    private SharedPreferences preferences;
    private UserBeanDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_pwd);
        // Binding must come first, because initData changes tvSkip and bindListeners uses etPwd
        // and cbPwdOpen, which are null until bound.
        ButterKnife.bind(this);
        userDao = ProjectApplication.getDaoSession().getUserBeanDao();
        initData();
        initPresenters();
        bindListeners();
    }

    private void initPresenters() {
        // The model field is inherited; it is cast to LoginPresenter wherever it is used.
        model = new LoginPresenter(this);
        resetPwdPresenter = new SendCodePresenter(this);
        loginPresenter = new HomePresenter(this);
    }

    private void bindListeners() {
        etPwd.addTextChangedListener(this);
        cbPwdOpen.setOnCheckedChangeListener((buttonView, isChecked) -> togglePasswordVisible(buttonView, isChecked));
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            code = bundle.getString("code");
            smsToken = bundle.getString("smsToken");
            // getInt returns 0 for a missing key, and a missing bundle also leaves type at 0, so
            // neither request branch can run.
            type = bundle.getInt("type");
        }

        // The skip link is hidden only in the pay-password flow (type 3).
        if (type == 3) {
            tvSkip.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.VISIBLE);
        }

        preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_skip: {
                // skipping submits an empty password without validation
                etPwd.setText("");
                String pwd = etPwd.getText().toString();
                switch (type) {
                    case 1:
                        ((LoginPresenter) model).login(this, phone, smsToken, code, PushServiceFactory.getCloudPushService().getDeviceId() + ";", pwd);
                        break;

                    case 3:
                        // The same password string fills both password arguments.
                        resetPwdPresenter.setPayPassword(this, phone, smsToken, code, pwd, pwd);
                        break;
                }
                break;
            }
            case R.id.btn_confirm:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        String pwd = etPwd.getText().toString();
        // The length gate in afterTextChanged only enables the button; this validator is the check
        // that decides whether a request is sent.
        if (PasswordValidator.validate(pwd)) {
            switch (type) {
                case 1:
                    ((LoginPresenter) model).login(this, phone, smsToken, code, PushServiceFactory.getCloudPushService().getDeviceId() + ";", pwd);
                    break;

                case 3:
                    resetPwdPresenter.setPayPassword(this, phone, smsToken, code, pwd, pwd);
                    break;
            }
        } else {
            showToast2("密码格式有误,请重新输入");
        }
    }

    private void togglePasswordVisible(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the display mode changes, so
            // typing continues at the end.
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean bean) {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // getSuccess is a nullable Boolean, and the null test keeps it from being unboxed when it
        // is null.
        if (bean.getSuccess() != null && bean.getSuccess()) {
            if (bean.getIsNew() == 1) {
                // For a new account, sends device model, unique id, channel, push device id, app
                // version, a WebView's default user agent and device info through HomePresenter.
                loginPresenter.uploadInfo(bean.getUser().getMobilePhone(), DeviceUtils.getModel(), DeviceUtils.getUniqueId(this), "Android",
                        ChannelUtils.getChannel(this), "1",
                        "" + PushServiceFactory.getCloudPushService().getDeviceId(), "" + AppUtils2.getInstance().getVersionName(), "" + new WebView(this).getSettings().getUserAgentString(), "" + AppUtils.getDeviceInfo());
            }

            if (bean.getUser() == null)
                return;
            // The token is cached app-wide before the message check, so it is set even when only
            // the short "登录成功" toast follows.
            ProjectApplication.accessToken = bean.getAccessToken();

            // Only a response with a non-empty message saves the profile, writes the DB row and
            // navigates on.
            if (bean.getMsg() != null && !"".equals(bean.getMsg())) {
                SharedPreferences.Editor editor = preferences.edit();

                if (bean.getUser() != null) {
                    editor.putString("userName", bean.getUser().getNickName());
                    editor.putString("headPhoto", bean.getUser().getHeadPhotoOss());
                    // The key is spelled "monbilePhone", and any code that reads it must use the
                    // same spelling.
                    editor.putString("monbilePhone", bean.getUser().getMobilePhone());
                    editor.putString("score", bean.getUser().getScore());
                }

                editor.putString("accessToken", bean.getAccessToken());

                if (bean.getUserDetail() != null) {
                    editor.putInt("authType", bean.getUserDetail().getAuthType());
                    editor.putInt("authStatus", bean.getUserDetail().getAuthStatus());
                    editor.putString("userLabel", bean.getUserDetail().getUserLabel());
                    editor.putString("gender", "" + bean.getUserDetail().getGender());
                    editor.putString("idcard", bean.getUserDetail().getIdCard());
                }
                editor.apply();

                showToast2(bean.getMsg());
                // OrderItem is used as the stored user record: orderNo holds the user id, title
                // the token, remark the avatar, address the nickname and status the phone.
                OrderItem entity = new OrderItem();
                entity.setOrderNo("" + bean.getUser().getId());
                entity.setTitle(bean.getAccessToken());
                entity.setRemark(bean.getUser().getHeadPhotoOss());
                entity.setAddress(bean.getUser().getNickName());
                entity.setStatus(bean.getUser().getMobilePhone());
                if (bean.getUserDetail() != null) {
                    entity.setQuantity(bean.getUserDetail().getGender());
                    entity.setImageUrl(bean.getUserDetail().getIdCard());
                    entity.setPrice(bean.getUserDetail().getAuthStatus());
                    entity.setScore(bean.getUserDetail().getAuthType());
                }

                // The table keeps one user row: it is inserted when the table is empty and updated
                // otherwise.
                if (userDao.loadAll().size() == 0) {
                    userDao.insert(entity);
                } else {
                    userDao.update(entity);
                }
                // Subscribers learn of the login before NavigationActivity opens; this activity
                // itself is not finished here.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
                startActivity(new Intent(this, NavigationActivity.class));

            } else {
                showToast2("登录成功");
            }
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                showToast2(bean.getMsg());
            } else {
                showToast2("登录失败");
            }
        }
    }

    @Override
    public void onAppInfoLoaded(AppInfoBean bean) {
    }

    @Override
    public void showSendCodeResult(SendCodeBean bean) {

    }

    @Override
    public void showBaseResult(BaseBean bean) {
        // Runs after the pay-password request returns, and removes the verify-code and
        // find-password screens from the stack before closing this one.
        ActivityStackManager.getInstance().finishActivityByClass(VerifyCodeActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(FindPasswordActivity.class);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The show-password toggle appears only while the field has text.
        if (etPwd.getText().toString().length() > 0) {
            cbPwdOpen.setVisibility(View.VISIBLE);
        } else {
            cbPwdOpen.setVisibility(View.GONE);
        }

        // Eight characters is the minimum: with 7 the button is disabled and grey, and at 8 it is
        // enabled and restyled.
        if (etPwd.getText().toString().length() < 8) {
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn_default_uncheck_shape);
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
        }
    }

    @Override
    public void onError(String msg) {
        // Every presenter error reaches the user only as this toast.
        showToast2(msg);
    }

    @Override
    public void onSuccess2(BaseBean bean) {

    }

    @Override
    public void onHomeLoaded(HomeEntity bean) {
    }

}
