/*
 * Collects a person's name, 18-character ID number, phone and SMS code and submits them for
 * real-name verification. The get-code button asks the presenter to send an SMS; a success stores
 * the returned sms token and starts a 60-second countdown on the button. The auth button validates
 * the four inputs, asks for confirmation in a dialog, and then submits them with that token. The
 * presenter answers through showRealPersonSubmit, which opens the returned web page, or through
 * showRealPersonInfo, which records authStatus 1, closes this screen and IdentityAuthActivity and
 * opens the success screen.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.RealPersonDisplay;
import lanroro.renrenbus.user.com.presenter3.FaceAuthPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.view.dialog.PersonAuthDialog;

public class PersonalAuthActivity extends BaseActivity implements RealPersonDisplay {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_applicant_name)
    EditText etApplicantName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    private PersonAuthDialog dialog;

    private FaceAuthPresenter presenter;
    /**
     * Length of the resend countdown in milliseconds, ticking once per second.
     */
    private long countDownMillis = 60000;

    /**
     * Set from a successful send-code response and passed with every submit; it stays empty if no
     * code was requested.
     */
    private String smsToken = "";

    SharedPreferences preferences;
    /**
     * Every message handled by this handler, whatever its content, asks the presenter for
     * loadRealPerson(1).
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            presenter.loadRealPerson(1);
            return true;
        }
    });

    /**
     * Checks the inputs in order and stops at the first failure, showing its toast. The ID must be
     * exactly 18 characters, so "12345" fails. Here the phone only has to be non-empty.
     */
    private boolean validateInput(String applicantName, String idCardStr, String phoneNumber, String verifyCodeStr) {
        if (applicantName.equals("")) {
            showToast2("请输入申请人姓名");
            return false;
        }
        if (idCardStr.equals("") || idCardStr.length() < 18 || idCardStr.length() > 18) {
            showToast2("请输入正确的身份证号码");
            return false;
        }
        if (phoneNumber.equals("")) {
            showToast2("请输入手机号码");
            return false;
        }
        if (verifyCodeStr.equals("")) {
            showToast2("请输入验证码");
            return false;
        }
        return true;
    }

    private void initViews() {
        tvTitle.setText("实名认证");
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        if (preferences == null)
            preferences = getSharedPreferences("data", MODE_PRIVATE);
        etPhoneNumber.setText(preferences.getString("monbilePhone", ""));
        if (presenter == null)
            presenter = new FaceAuthPresenter();
        // Attaches this activity so presenter results arrive through the RealPersonDisplay
        // callbacks; onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void showRealPersonInfo(RealPersonBean realPersonBean) {
        if (progressDialog != null)
            progressDialog.dismiss();
        if (realPersonBean != null) {
            if (realPersonBean.getSuccess() != null && realPersonBean.getSuccess()) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("authStatus", 1);
                // commit writes synchronously, so authStatus is stored before the screens below
                // are closed.
                editor.commit();

                setResult(RESULT_OK, new Intent());
                finish();
                // Also closes any open IdentityAuthActivity, so going back after the success
                // screen skips that step.
                ActivityStackManager.getInstance().finishActivityByClass(IdentityAuthActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "个人认证");
                ActivityNavigator.startWithExtras(this, CreditAuthSuccessActivity.class, bundle);
            } else {
                showToast2(realPersonBean.getMsg());
            }
        }
    }

    @Override
    public void showCodeSent(SendCodeBean sendCodeBean) {
        if (progressDialog != null)
            progressDialog.dismiss();
        if (sendCodeBean != null) {
            if (sendCodeBean.isSuccess()) {
                // The "" + prefix turns the token into a string before it is stored for the later
                // submit.
                smsToken = "" + sendCodeBean.getSms_token();
                startCountDown(countDownMillis);
            } else {
                showToast2(sendCodeBean.getMsg());
            }
        }
    }

    public void startCountDown(long millis) {
        VerifyCodeTimer timer = new VerifyCodeTimer(millis, 1000);
        timer.start();
    }

    /**
     * Runs from onCreate. If write-storage permission is missing it requests it with code 0, which
     * matches the annotation so EasyPermissions can run this method again once the permission is
     * granted.
     */
    @AfterPermissionGranted(0)
    public void init() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "请同意使用存储功能", 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void showError(String error) {
        if (progressDialog != null)
            progressDialog.dismiss();
        showToast2(error);
    }

    @OnClick({R.id.ll_back, R.id.tv_auth_service_agree, R.id.tv_get_verify_code, R.id.btn_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_auth_service_agree:
                openWebPage("认证服务协议", "bankCertification");
                break;
            case R.id.tv_get_verify_code:
                if (!etPhoneNumber.getText().toString().trim().equals("")) {
                    // Needs at least 11 characters before a code is requested; the dialog stays up
                    // until showCodeSent or showError dismisses it.
                    if (etPhoneNumber.getText().toString().trim().length() >= 11) {
                        if (progressDialog != null)
                            progressDialog.show();
                        presenter.sendVerifyCode(etPhoneNumber.getText().toString().trim());
                    } else {
                        showToast2("手机号码格式不正确");
                    }
                } else {
                    showToast2("请输入手机号码");
                }
                break;
            case R.id.btn_auth:
                // The trimmed inputs are captured here so the confirm listener submits exactly
                // what was validated, even if the fields change while the dialog is open.
                String applicantName = etApplicantName.getText().toString().trim();
                String idCardStr = etIdCard.getText().toString().trim();
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                String verifyCodeStr = etVerifyCode.getText().toString().trim();
                if (validateInput(applicantName, idCardStr, phoneNumber, verifyCodeStr)) {
                    // The dialog field is assigned before any button can be tapped, so both
                    // listeners can dismiss it through the field.
                    dialog = new PersonAuthDialog(this, R.style.common_dialog_theme)
                            .setContentText("确定您当前填写的实名信息准确无误？")
                            .setContentTextSize(17)
                            .setContentTextColor(R.color.color_111a34)
                            .setConfirmText("确定")
                            .setConfirmTextColor(R.color.color_007aff)
                            .setConfirmListener(new PersonAuthDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    if (progressDialog != null)
                                        progressDialog.show();
                                    // Sends the stored smsToken with the code the user typed; the
                                    // reply arrives through showRealPersonSubmit or showError.
                                    presenter.submitRealPerson(applicantName, idCardStr, phoneNumber, smsToken, verifyCodeStr);
                                }
                            })
                            .setCancelTextColor(R.color.color_111a34)
                            .setCancelListener(new PersonAuthDialog.CancelListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            })
                            .showFullWidth();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_auth);
        ButterKnife.bind(this);

        initViews();
        init();
    }

    class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerifyCode.setClickable(false);
            // Shows the whole seconds left, e.g. 45000 ms left displays "45s获取", and keeps the
            // button unclickable during the countdown.
            tvGetVerifyCode.setText(millisUntilFinished / 1000 + "s获取");
            tvGetVerifyCode.setTextColor(Color.parseColor("#C5CAD5"));
        }

        @Override
        public void onFinish() {
            tvGetVerifyCode.setText("获取验证码");
            // Makes the button clickable again so a new code can be requested.
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setTextColor(Color.parseColor("#007AFF"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView(this);
    }

    @Override
    public void showRealPersonSubmit(RealPersonBean realPersonBean) {
        if (progressDialog != null)
            progressDialog.dismiss();
        if (realPersonBean != null) {
            if (realPersonBean.getSuccess() != null && realPersonBean.getSuccess()) {
                // A success with no auth URL ends here silently, with the dialog already
                // dismissed.
                if (TextUtils.isEmpty(realPersonBean.getAuthUrl()))
                    return;
                Intent intent = new Intent(PersonalAuthActivity.this, H5Activity.class);
                intent.putExtra("url", realPersonBean.getAuthUrl());
                intent.putExtra("title", "个人认证");
                // Also passes the callback URL to H5Activity alongside the page URL and title.
                intent.putExtra("callBackUrl", realPersonBean.getCallBackUrl());
                startActivity(intent);
            } else {
                showToast2(realPersonBean.getMsg());
            }
        }
    }
}
