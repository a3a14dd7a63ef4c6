/*
 * Drives the password login screen: it checks the phone, password and agreement inputs, sends the
 * password login through loginPresenter, starts WeChat authorization through
 * ProjectApplication.wxApi, and runs Alipay authorization on a worker thread whose result returns
 * to the main thread through authHandler. Login replies arrive through the callback methods the
 * class implements. A successful reply writes the user's fields into the "data" SharedPreferences,
 * ProjectApplication.accessToken and the UserBeanDao table, then closes the screen, posts
 * LoginEvent and opens NavigationActivity. An account with a pending deregistration instead gets a
 * dialog whose confirm button calls logoutPresenter. onCreate binds views, sets userBeanDao and
 * preferences, registers with EventBus and builds the presenters; onDestroy undoes the
 * registration and the presenter attachment.
 */
package lanroro.renrenbus.user.com.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alipay.sdk.app.AuthTask;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.LoginEvent;
import lanroro.renrenbus.user.com.event.Text;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.bindingphone.BindingPhoneActivity;
import lanroro.renrenbus.user.com.activity.login.findpsaaword.FindPasswordActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.contract.MessageView;
import lanroro.renrenbus.user.com.contract.LoginRequestApi;
import lanroro.renrenbus.user.com.contract.LoginCallback2;
import lanroro.renrenbus.user.com.contract.VerifyApi;
import lanroro.renrenbus.user.com.contract.LoginCallback3;
import lanroro.renrenbus.user.com.contract.contracts.ContextMessageView;
import lanroro.renrenbus.user.com.contract.contracts.SimpleResultView;
import lanroro.renrenbus.user.com.db.OrderItem;
import lanroro.renrenbus.user.com.db.UserBeanDao;
import lanroro.renrenbus.user.com.presenter.network.PaymentPresenter;
import lanroro.renrenbus.user.com.presenter3.LoginPresenter;
import lanroro.renrenbus.user.com.presenter3.RequestPresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.util.DensityUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.alipay.AuthResult;
import lanroro.renrenbus.user.com.view.edittext.MaskTransformation;

/**
 * Implements five callback interfaces so its presenters can report back to it, and acts as the
 * TextWatcher for both input fields.
 */
public class LoginRegisterActivity extends BaseActivity implements LoginCallback3, MessageView, LoginCallback2, TextWatcher, SimpleResultView {
    @BindView(R.id.et_name)
    EditText etPhone;//电话
    @BindView(R.id.et_pwd)
    EditText etPwd;//密码
    @BindView(R.id.cb_pwd_open)
    CheckBox cbPwdOpen;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;//协议
    @BindView(R.id.tv_login_des)
    TextView tvLoginDes;//协议文字
    @BindView(R.id.btn_login)
    Button btnLogin;//登陆
    /**
     * Typed by the interface each role needs. Both this field and authPresenter hold
     * LoginPresenter instances, built with different constructors.
     */
    private VerifyApi loginPresenter;
    private LoginRequestApi authPresenter;
    /**
     * Attached to this activity in initPresenters and detached in onDestroy; its loadData is what
     * the Alipay button calls.
     */
    private RequestPresenter aliLoginHelper;
    /**
     * Created on the first WeChat click and reused, with scope and state set again on every send.
     */
    private SendAuth.Req wxAuthRequest;
    /**
     * The "data" preferences file, opened once in onCreate and written by both success paths.
     */
    private SharedPreferences preferences;
    private UserBeanDao userBeanDao;
    /**
     * Receives the revoke-deregistration request from the dialog's confirm button.
     */
    private ContextMessageView logoutPresenter;
    @SuppressLint("HandlerLeak")
    private Handler authHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The loading dialog stays up until onLoginSuccess, onLogin or
                        // onLoginFailed dismisses it.
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        // Passes only the authorization code on; the presenter's reply comes back
                        // through one of this class's callbacks.
                        authPresenter.onLoginError(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        showToast2("授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each presenter is created only while its field is still null and is then wired to this
     * activity; the loading dialog and logoutPresenter are rebuilt on every call. onCreate calls
     * this once.
     */
    private void initPresenters() {
        if (aliLoginHelper == null) {
            aliLoginHelper = new RequestPresenter();
        }
        // Paired with detachViews(this, null) in onDestroy.
        aliLoginHelper.attachViews(this, null);
        if (authPresenter == null) {
            authPresenter = new LoginPresenter(4);//阿里登录接口
        }
        authPresenter.loginWithCallback(this);
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter();
        }
        // Registers this activity for password-login replies; onDestroy calls
        // requestPayCallback(this) on the same presenter.
        loginPresenter.requestCallback(this);
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        // Touches outside the dialog do not close it while a request is in flight.
        progressDialog.setCanceledOnTouchOutside(false);
        logoutPresenter = new PaymentPresenter(this);
    }

    /**
     * Both fields share this activity as their watcher, which is why afterTextChanged reads both
     * fields rather than its Editable argument.
     */
    private void bindListeners() {
        etPhone.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        cbPwdOpen.setOnCheckedChangeListener((compoundButton, b) -> updatePasswordVisibility(compoundButton, b));
    }

    /**
     * Shows the revoke-deregistration prompt for the given account. The account is captured by the
     * confirm button's lambda and reaches revokeLogout only if the user confirms.
     */
    private void showCancelLogoutDialog(String account) {
        new CircleDialog.Builder(this)
                .setText("该账号正在注销审核中，撤销注销\n可登录，是否撤销注销？")
                .setWidth(0.8f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        // Height and text size are converted from dp, while the padding values
                        // below are passed as raw numbers without conversion.
                        params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 46f);
                        params.padding = new int[]{0, 72, 0, 72};
                        params.textColor = getResources().getColor(R.color.color_111a34);
                        params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16f);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 43f);
                        params.textColor = getResources().getColor(R.color.color_007aff);
                        params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16f);
                    }
                })
                .setPositive("撤销注销", view -> revokeLogout(account, view))
                .setNegative("暂不撤销", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16f);
                        params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 43f);
                        params.textColor = getResources().getColor(R.color.color_111a34);
                    }
                })
                .show();
    }

    /**
     * Sends the account, with this activity as the context, to logoutPresenter.showMessage.
     */
    private void revokeLogout(String account, View view) {
        logoutPresenter.showMessage(this, account);
    }

    /**
     * Checked shows the password as plain text and unchecked masks it. In both cases the cursor is
     * moved to the end so it stays after the last character once the transformation changes.
     */
    private void updatePasswordVisibility(CompoundButton compoundButton, boolean b) {
        if (b) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
        }
    }

    /**
     * Handles a successful reply that carries isBinding. A value of exactly "1", where null also
     * falls to the else branch, stores the session the same way onLoginSuccess does, but also
     * writes authType and userLabel and sets the OrderItem code. Any other value opens
     * BindingPhoneActivity with aliId, aliToken and isBinding as extras.
     */
    private void handleBindingLogin(LoginBean response) {
        if (response.getIsBinding() != null && "1".equals(response.getIsBinding())) {
            ProjectApplication.accessToken = response.getAccessToken();
            // Keys are written exactly as spelled, including monbilePhone, so any reader of this
            // file must use the same spelling.
            final SharedPreferences.Editor editor = preferences.edit();
            if (response.getUser() != null) {
                editor.putString("userName", response.getUser().getNickName());
                // headPhoto prefers the OSS photo when it is present and falls back to
                // getHeadPhoto.
                if (response.getUser().getHeadPhotoOss() != null) {
                    editor.putString("headPhoto", response.getUser().getHeadPhotoOss());
                } else {
                    editor.putString("headPhoto", response.getUser().getHeadPhoto());
                }
                editor.putString("monbilePhone", response.getUser().getMobilePhone());
                editor.putString("score", response.getUser().getScore());
            }
            editor.putString("accessToken", response.getAccessToken());
            if (response.getUserDetail() != null) {
                // Concatenating with "" stores gender as a string in preferences, while the int
                // auth fields use putInt.
                editor.putString("gender", "" + response.getUserDetail().getGender());
                editor.putString("idcard", response.getUserDetail().getIdCard());
                editor.putInt("authType", response.getUserDetail().getAuthType());
                editor.putInt("authStatus", response.getUserDetail().getAuthStatus());
                editor.putString("userLabel", response.getUserDetail().getUserLabel());
            }
            // commit writes synchronously, so the values are stored before the screen finishes.
            editor.commit();

            // The local row is written only when both user and detail are present. OrderItem
            // fields carry the token, user id, photo, nickname, phone, gender, id card, label,
            // auth status and auth type.
            if (response.getUser() != null && response.getUserDetail() != null) {
                OrderItem orderItem = new OrderItem();
                orderItem.setTitle(response.getAccessToken());
                orderItem.setOrderNo(response.getUser().getId() + "");
                orderItem.setRemark(response.getUser().getHeadPhotoOss());
                orderItem.setAddress(response.getUser().getNickName());
                orderItem.setStatus(response.getUser().getMobilePhone());
                orderItem.setQuantity(response.getUserDetail().getGender());
                orderItem.setImageUrl(response.getUserDetail().getIdCard());
                orderItem.setCode(response.getUserDetail().getUserLabel());
                orderItem.setPrice(response.getUserDetail().getAuthStatus());
                orderItem.setScore(response.getUserDetail().getAuthType());
                // loadAll reads every row just to test for emptiness: an empty table gets an
                // insert, and otherwise this item goes through update.
                if (userBeanDao.loadAll().size() == 0) {
                    userBeanDao.insert(orderItem);
                } else {
                    userBeanDao.update(orderItem);
                }
            }
            // Closes this screen, then posts LoginEvent to subscribers, then opens
            // NavigationActivity.
            finish();
            EventBus.getDefault().post(new LoginEvent());
            startActivity(new Intent(LoginRegisterActivity.this, NavigationActivity.class));
        } else {
            // Passes the reply's aliId, aliToken and isBinding values on as extras.
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("aliId", response.getAliId());
            intent.putExtra("aliToken", response.getAliToken());
            intent.putExtra("isBinding", response.getIsBinding());
            startActivity(intent);
        }
    }

    /**
     * Builds the agreement sentence with three clickable ranges. The text is 26 characters long:
     * 13 lead-in characters, a 6-character bracketed title, 1 joining character, and a 6-character
     * bracketed title.
     */
    private void setAgreementText() {
        SpannableStringBuilder style = new SpannableStringBuilder("我已阅读并同意星辰出行平台《服务协议》和《隐私政策》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping the lead-in text toggles the agreement box, the same as tapping the box
                // itself.
                if (cbCheck.isChecked()) {
                    cbCheck.setChecked(false);
                } else {
                    cbCheck.setChecked(true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Grey with no underline, so the lead-in does not look like the two links.
                ds.setColor(Color.parseColor("#858B9C"));
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
            }
        };
        // Range 0..13 covers the lead-in up to the first 《.
        style.setSpan(clickableSpan1, 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWebPage("服务协议", "userRegisterNote");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#111A34"));
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
            }
        };
        // Range 13..19 covers the first title including both brackets; index 19, the joining
        // character, has no span.
        style.setSpan(clickableSpan2, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWebPage("隐私政策", "userLegalNote");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#111A34"));
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
            }
        };
        // Range 20..26 runs to the end of the string. Any change to the text means recounting all
        // three ranges.
        style.setSpan(clickableSpan3, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvLoginDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginDes.setText(style);
    }

    @Override
    public void onLoginSuccess(LoginBean response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (response != null) {
            // getSuccess is a Boolean, so null counts the same as false.
            if (response.getSuccess() != null && response.getSuccess()) {
                ProjectApplication.accessToken = response.getAccessToken();
                final SharedPreferences.Editor editor = preferences.edit();
                if (response.getUser() != null) {
                    editor.putString("userName", response.getUser().getNickName());
                    if (response.getUser().getHeadPhotoOss() != null) {
                        editor.putString("headPhoto", response.getUser().getHeadPhotoOss());
                    } else {
                        editor.putString("headPhoto", response.getUser().getHeadPhoto());
                    }
                    editor.putString("monbilePhone", response.getUser().getMobilePhone());
                    editor.putString("score", response.getUser().getScore());
                }
                editor.putString("accessToken", response.getAccessToken());
                if (response.getUserDetail() != null) {
                    editor.putString("gender", "" + response.getUserDetail().getGender());
                    editor.putString("idcard", response.getUserDetail().getIdCard());
                    editor.putInt("authStatus", response.getUserDetail().getAuthStatus());
                }
                editor.commit();
                if (response.getUser() != null && response.getUserDetail() != null) {
                    OrderItem orderItem = new OrderItem();
                    orderItem.setOrderNo(response.getUser().getId() + "");
                    orderItem.setTitle(response.getAccessToken());
                    orderItem.setRemark(response.getUser().getHeadPhotoOss());
                    orderItem.setAddress(response.getUser().getNickName());
                    orderItem.setStatus(response.getUser().getMobilePhone());
                    orderItem.setQuantity(response.getUserDetail().getGender());
                    orderItem.setImageUrl(response.getUserDetail().getIdCard());
                    orderItem.setPrice(response.getUserDetail().getAuthStatus());
                    orderItem.setScore(response.getUserDetail().getAuthType());
                    if (userBeanDao.loadAll().size() == 0) {
                        userBeanDao.insert(orderItem);
                    } else {
                        userBeanDao.update(orderItem);
                    }
                }
                // With a server message, that message is shown. Otherwise a default success
                // toast is shown.
                if (response.getMsg() != null && !"".equals(response.getMsg())) {
                    showToast2(response.getMsg());
                } else {
                    showToast2("登录成功");
                }
                // Closes LoginActivity through ActivityStackManager as well as this screen.
                ActivityStackManager.getInstance().finishActivityByClass(LoginActivity.class);
                finish();
                EventBus.getDefault().post(new LoginEvent());
                startActivity(new Intent(this, NavigationActivity.class));
            } else {
                // A loginOutIng value of 1 opens the revoke dialog for the phone number typed on
                // this screen. Any other failure shows the server message, or a default when the
                // message is null or empty.
                if (response.getLoginOutIng() == 1) {
                    showCancelLogoutDialog(etPhone.getText().toString());
                } else {
                    if (response.getMsg() != null && !"".equals(response.getMsg())) {
                        showToast2(response.getMsg());
                    } else {
                        showToast2("登录失败");
                    }
                }
            }
        } else {
            showToast2("网络错误");
        }
    }

    /**
     * authV2 blocks, so it runs on a new thread, and the result map travels back through
     * authHandler. A null authInfo starts nothing, while an empty string still starts the thread.
     */
    public void startAlipayAuth(final String authInfo) {
        if (null != authInfo) {
            final Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(LoginRegisterActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    Message alipayMessage = new Message();
                    alipayMessage.what = 2;
                    alipayMessage.obj = result;
                    authHandler.sendMessage(alipayMessage);
                }
            };
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    /**
     * Receives Text events on the main thread while registered, from onCreate to onDestroy, and
     * uses the event text as the account in the revoke dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXLoginEvent(Text event) {
        showCancelLogoutDialog(event.getText());
    }

    @Override
    public void onError(String msg) {
        // Prefixing with "" turns a null message into the text "null" rather than failing.
        showToast2("" + msg);
    }

    @Override
    public void onLoginFailed(String msg) {//登陆失败
        // An empty or null message falls back to the network-error toast.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (msg != null && !"".equals(msg)) {
            showToast2(msg);
        } else {
            showToast2("网络错误");
        }
    }

    @Override
    public void showError4(String msg) {
        showToast2(msg);
    }

    /**
     * Treats the message as the Alipay authorization info; a null message is replaced by an empty
     * string, so authorization starts either way.
     */
    @Override
    public void showMessage(String message) {
        if (message != null) {
            startAlipayAuth(message);
        } else {
            startAlipayAuth("");
        }
    }

    /**
     * The generated ViewBinding calls this for all seven listed ids through debounced listeners.
     */
    @OnClick({R.id.tv_forget_pwd, R.id.cb_check, R.id.btn_login, R.id.iv_back, R.id.tv_code_login, R.id.iv_wx_login, R.id.iv_ali_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd://忘记密码
                ActivityNavigator.start(this, FindPasswordActivity.class);
                break;
            // Runs after the box toggles. Unlike afterTextChanged, it also requires the box to be
            // checked, so unchecking it disables the button.
            case R.id.cb_check:
                if (etPhone.getText().toString().equals("") || etPwd.getText().toString().equals("") || !cbCheck.isChecked()) {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.bg_login_code_uncheck_shape);
                } else {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.bg_login_code_check_shape);
                }
                break;
            case R.id.btn_login:
                // Only a minimum length is enforced: "1380013" trims to 7 characters and stops
                // here, while 12 characters pass.
                if (etPhone.getText().toString().trim().length() < 11) {
                    showToast2("请您输入11位数的手机号码");
                    return;
                }
                // afterTextChanged can enable the button while the box is unchecked, so the
                // agreement is checked again here.
                if (!cbCheck.isChecked()) {
                    showToast2("请先阅读并同意协议");
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.show();
                }
                if (loginPresenter != null) {
                    // Both fields are trimmed, and the push device id is sent with a trailing
                    // semicolon.
                    loginPresenter.requestVerify(etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), PushServiceFactory.getCloudPushService().getDeviceId() + ";");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code_login:
                // Opens the code-login screen and closes this one.
                ActivityNavigator.start(this, LoginActivity.class);
                finish();
                break;
            case R.id.iv_wx_login:
                if (wxAuthRequest == null) {
                    wxAuthRequest = new SendAuth.Req();
                }
                AppConstants.defaultStatusCode = 0;
                // snsapi_userinfo requests access to the WeChat user's profile; state is a fixed
                // tag that WeChat echoes back in its reply.
                wxAuthRequest.scope = "snsapi_userinfo";
                wxAuthRequest.state = "diandi_wx_login";
                ProjectApplication.wxApi.sendReq(wxAuthRequest);
                break;
            case R.id.iv_ali_login:
                // aliLoginHelper was attached to this activity in initPresenters, before any click
                // can happen.
                aliLoginHelper.loadData();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        // An optional "phone" extra prefills the phone field and places the cursor at its end.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String phone = bundle.getString("phone");
            etPhone.setText(phone);
            etPhone.setSelection(etPhone.getText().toString().length());
        }
        // userBeanDao and preferences must be ready before any login callback, so they are set
        // before initPresenters.
        userBeanDao = ProjectApplication.getDaoSession().getUserBeanDao();
        EventBus.getDefault().register(this);
        if (preferences == null) {
            preferences = getSharedPreferences("data", MODE_PRIVATE);
        }
        initPresenters();
        setAgreementText();
        bindListeners();
        // Masking starts with MaskTransformation; once the eye box is toggled,
        // updatePasswordVisibility switches to the platform transformations.
        etPwd.setTransformationMethod(new MaskTransformation());
        etPwd.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The eye box is shown only while the password has text.
        if (etPwd.getText().length() == 0) {
            cbPwdOpen.setVisibility(View.GONE);
        } else {
            cbPwdOpen.setVisibility(View.VISIBLE);
        }
        // The agreement box is not checked here: phone "1" and password "a" enable the button even
        // when unchecked.
        if (etPhone.getText().toString().length() > 0 && etPwd.getText().toString().length() > 0) {
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundResource(R.drawable.bg_login_code_check_shape);
        } else {
            btnLogin.setEnabled(false);
            btnLogin.setBackgroundResource(R.drawable.bg_login_code_uncheck_shape);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases EventBus's reference to this activity so no further Text events
        // reach it.
        EventBus.getDefault().unregister(this);
        if (aliLoginHelper != null) {
            aliLoginHelper.detachViews(this, null);
        }
        if (loginPresenter != null) {
            loginPresenter.requestPayCallback(this);
        }
    }

    @Override
    public void onSuccess(BaseBean response) {
        showToast2("" + response.getMsg());
    }

    @Override
    public void onLogin(LoginBean response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (response != null) {
            if (response.getSuccess() != null && response.getSuccess()) {
                handleBindingLogin(response);
            } else {
                if (response.getLoginOutIng() == 1) {
                    showCancelLogoutDialog(response.getPhone());
                    return;
                }
                showToast2("" + response.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }

    @Override
    public void onError2(String msg) {
        showToast2(msg);
    }
}
