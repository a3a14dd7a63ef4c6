/*
 * Runs a travel-agency certification form. The user taps one of two document images, takes or
 * picks a photo, and onActivityResult passes its path to setCurrentImagePath and
 * uploadPickedImage. The upload callback stores the returned URL in licenceUrl or permitUrl,
 * depending on currentImageView, and a licence image is also sent for recognition that fills the
 * company fields. SMS codes are requested for the legal-person phone and the applicant phone.
 * authType and authStatus come from the launching intent and are replaced by showPersonalAuth;
 * together they decide which sections show and which presenter call submit makes. A TextWatcher
 * enables the submit button once the fields the visible layout needs are filled.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.bean.TieBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.personaldata.CompanyAuthActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.PicRecognitionBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.PicRecognitionView;
import lanroro.renrenbus.user.com.contract.PayPwdView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.PicRecognitionPresenter;
import lanroro.renrenbus.user.com.presenter3.AccountPresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.FileUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.upload.ImagePicker;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.view.dialog.CustomSelectDialog;

/**
 * Serves as the view for three presenters and as the text watcher of its own ten input fields, so
 * every presenter callback and every keystroke lands in this one instance.
 */
public class TravelAgencyAuthActivity extends BaseActivity implements PicRecognitionView, PayPwdView, TextWatcher, PersonalAuthCallback {
    /**
     * Path of the image being processed. For the camera it is chosen before the capture intent
     * starts; for the gallery it is set from the returned Uri. onActivityResult reads it in both
     * cases.
     */
    private String photoPath;
    /**
     * Created in initViews; supplies the file path the camera writes to.
     */
    private FileUtils uriUtils;
    /**
     * Set by tapping one of the two document images. setCurrentImagePath, getCurrentImagePath and
     * onImagePicked switch on its id, so it must be set before any picker or upload result
     * arrives.
     */
    private ImageView currentImageView;
    /**
     * Local file path of the last licence photo; getCurrentImagePath hands it to the upload.
     */
    private String licenceImagePath = "";
    private String permitImagePath = "";
    private LoadingDialog2 loadingDialog;
    /**
     * Used only for the agreement load in initPresenters, and only when authType is 2 or 3.
     */
    private AuthPresenter picRecognizePresenter;
    /**
     * Sends the uploaded licence URL for recognition; its answer arrives in showRecognition.
     */
    private PicRecognitionPresenter authOcrPresenter;
    /**
     * Sends SMS codes and makes all four submit calls; its results come back through the
     * PayPwdView callbacks.
     */
    private AccountPresenter authPresenter;
    public SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private Dialog firstNoticeDialog;

    /**
     * Remote URLs of the uploaded documents. An empty string means no upload; checkUploadFiles
     * blocks submit until both are non-empty, and the delete labels reset them to "".
     */
    public String licenceUrl = "";
    public String permitUrl = "";
    /**
     * Length of each code countdown. With the 1000 ms tick interval, 60000 ms gives about 60
     * one-second updates before the label becomes clickable again.
     */
    private long countDownMillis = 60000L;

    /**
     * Both are -1 when the launching intent carries no value, and showPersonalAuth overwrites them
     * from the server detail.
     */
    public int authType;
    public int authStatus;
    public String companySmsToken = "";
    public String legalSmsToken = "";
    /**
     * Set to 1 for the licence image and 2 for the permit image when one of them is tapped.
     */
    public int pickTarget;
    /**
     * Set by the code label tapped last, so onSendCodeSuccess routes a response by that most
     * recent tap.
     */
    private boolean applicantCodeRequested;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_des)
    TextView tvRightDes;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.tv_get_legal_person_verify_code)
    TextView tvGetLegalPersonVerifyCode;
    @BindView(R.id.ll_code_view)
    LinearLayout llCodeView;
    @BindView(R.id.et_legal_person_verify_code)
    EditText etLegalPersonVerifyCode;

    @BindView(R.id.ll_upload_auth_view)
    LinearLayout llUploadAuthView;
    @BindView(R.id.iv_company_licence)
    ImageView ivCompanyLicence;
    @BindView(R.id.iv_company_permit)
    ImageView ivCompanyPermit;
    @BindView(R.id.company_type_text)
    TextView companyTypeText;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_person_id_card)
    EditText etLegalPersonIdCard;
    @BindView(R.id.et_legal_person_phone_number)
    EditText etLegalPersonPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_submit_audit)
    Button btnSubmitAudit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_auth_service_agree)
    TextView tvAuthServiceAgree;
    @BindView(R.id.tv_travel_agency_fail_view)
    TextView tvTravelAgencyFailView;
    @BindView(R.id.tv_licence_again)
    TextView tvLicenceAgain;
    @BindView(R.id.ll_licence_again)
    LinearLayout llLicenceAgain;
    @BindView(R.id.tv_permit_again)
    TextView tvPermitAgain;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.ll_discern_info)
    LinearLayout llDiscernInfo;
    @BindView(R.id.ll_permit_again)
    LinearLayout llPermitAgain;
    @BindView(R.id.ll_application_code_view)
    LinearLayout llApplicationCodeView;
    @BindView(R.id.ll_application_view)
    LinearLayout llApplicationView;
    @BindView(R.id.et_applicant_name)
    EditText etApplicantName;
    @BindView(R.id.et_applicant_card)
    EditText etApplicantCard;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    /**
     * The upload itself goes through the static ImagePicker.uploadImage; this instance only holds
     * the listener that uploadPickedImage registers.
     */
    private ImagePicker imagePicker = new ImagePicker();

    /**
     * Checks the licence first, so when both URLs are empty only the licence message is shown.
     * Returns true only when both uploads are present.
     */
    private boolean checkUploadFiles() {
        if (TextUtils.isEmpty(licenceUrl)) {
            showToast2("请先上传营业执照");
            return false;
        }
        if (TextUtils.isEmpty(permitUrl)) {
            showToast2("请上传旅行社业务许可证");
            return false;
        }
        return true;
    }

    /**
     * Drives the applicant code label, tvGetVerifyCode. While it ticks the label is grey and
     * unclickable, which stops repeat requests until onFinish restores the blue clickable label.
     */
    class VerifyCountDownTimer extends CountDownTimer {
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setTextColor(Color.parseColor("#007AFF"));
        }

        /**
         * @param millisUntilFinished 剩余毫秒数
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerifyCode.setClickable(false);
            // Integer division drops the fraction: with 45300 ms left the label reads 45 followed
            // by the unit text.
            tvGetVerifyCode.setText(millisUntilFinished / 1000 + "s获取");
            tvGetVerifyCode.setTextColor(Color.parseColor("#C5CAD5"));
        }
    }

    /**
     * Each call creates and starts an independent timer. The timer is not kept in a field.
     */
    public void startVerifyCountDown(long countDownMillis) {
        VerifyCountDownTimer myCountDownTimer = new VerifyCountDownTimer(countDownMillis, 1000);
        myCountDownTimer.start();
    }

    /**
     * Same behaviour as VerifyCountDownTimer, but for the legal-person code label.
     */
    class LegalVerifyCountDownTimer extends CountDownTimer {
        public LegalVerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetLegalPersonVerifyCode.setText("获取验证码");
            tvGetLegalPersonVerifyCode.setClickable(true);
            tvGetLegalPersonVerifyCode.setTextColor(Color.parseColor("#007AFF"));
        }

        /**
         * @param millisUntilFinished 剩余毫秒数
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetLegalPersonVerifyCode.setClickable(false);
            tvGetLegalPersonVerifyCode.setText(millisUntilFinished / 1000 + "s获取");
            tvGetLegalPersonVerifyCode.setTextColor(Color.parseColor("#C5CAD5"));
        }
    }

    /**
     * Started from onSendCodeSuccess when the legal-person label made the request.
     */
    public void startLegalVerifyCountDown(long countDownMillis) {
        LegalVerifyCountDownTimer myCountDownTimer = new LegalVerifyCountDownTimer(countDownMillis, 1000);
        myCountDownTimer.start();
    }

    /**
     * Shows the notice only while the "isFirstNotice" flag in the "share" preferences is missing
     * or true. The editor is created in every case because both dialog callbacks write through it.
     */
    private void showFirstNoticeDialog() {
        preferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirstNotice", true);
        preferencesEditor = preferences.edit();
        if (isFirst) {
            View firstDialog = LayoutInflater.from(this).inflate(R.layout.dialog_first_notice, null);
            TextView btnConfirm = firstDialog.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(
                    v -> onNoticeConfirmed(v));
            firstNoticeDialog = com.dou361.dialogui.DialogUIUtils.showCustomAlert(this, firstDialog).show();
            // Outside touches cannot close the dialog; it closes through the confirm button or
            // other dismiss paths, and each of these reaches onNoticeDismissed.
            firstNoticeDialog.setCanceledOnTouchOutside(false);
            firstNoticeDialog.setOnDismissListener(
                    dialog -> onNoticeDismissed(dialog));
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in initViews, so a call that comes before that does nothing.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError5(String msg) {
        showToast2(msg);

    }

    /**
     * A null success flag counts as failure. On success the activity returns RESULT_OK with an
     * empty Intent to its caller and closes.
     */
    @Override
    public void onResultReceived(BaseResult result) {
        hideLoading();
        if (result.getSuccess() != null && result.getSuccess()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // Prefixing "" turns a null message into the text "null" instead of passing null to
            // the toast.
            showToast2("" + result.getMsg());

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any change in any of the ten watched fields re-reads all of them and picks one of three
     * rules. With the applicant section hidden (authType 2, for example), six company and
     * legal-person fields, including the legal code, are needed. With the section shown and the
     * button labelled for update, the five fields without the code are needed. Otherwise all ten
     * are needed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String companyName = etCompanyName.getText().toString().trim();
        String companyCode = etCompanyCode.getText().toString().trim();
        String legalPersonName = etLegalPersonName.getText().toString().trim();
        String legalPersonIdCard = etLegalPersonIdCard.getText().toString().trim();
        String legalPersonPhoneNumber = etLegalPersonPhoneNumber.getText().toString().trim();
        String legalPersonVerifyCodeStr = etLegalPersonVerifyCode.getText().toString().trim();
        String applicant_name = etApplicantName.getText().toString().trim();
        String applicant_card = etApplicantCard.getText().toString().trim();
        String phone_number = etPhoneNumber.getText().toString().trim();
        String verifyCodeStr = etVerifyCode.getText().toString().trim();
        // Visibility and the button label are read at the moment the text changes. setText calls
        // made before the layout switches in showPersonalAuth therefore run against the old
        // layout.
        if (llApplicationView.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(legalPersonName) && !TextUtils.isEmpty(legalPersonIdCard) &&
                    !TextUtils.isEmpty(legalPersonPhoneNumber) && !TextUtils.isEmpty(legalPersonVerifyCodeStr)) {
                btnSubmitAudit.setEnabled(true);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
            } else {
                btnSubmitAudit.setEnabled(false);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
            }
        } else if (btnSubmitAudit.getText().toString().equals("更新资料")) {
            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(legalPersonName) && !TextUtils.isEmpty(legalPersonIdCard) &&
                    !TextUtils.isEmpty(legalPersonPhoneNumber)) {
                btnSubmitAudit.setEnabled(true);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
            } else {
                btnSubmitAudit.setEnabled(false);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
            }
        } else {
            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(legalPersonName) && !TextUtils.isEmpty(legalPersonIdCard) &&
                    !TextUtils.isEmpty(legalPersonPhoneNumber) && !TextUtils.isEmpty(legalPersonVerifyCodeStr) && !TextUtils.isEmpty(applicant_name) && !TextUtils.isEmpty(applicant_card) && !TextUtils.isEmpty(phone_number)
                    && !TextUtils.isEmpty(verifyCodeStr)) {
                btnSubmitAudit.setEnabled(true);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
            } else {
                btnSubmitAudit.setEnabled(false);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
            }
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
        hideLoading();
        // A success here starts the countdown of the label that requested the code. A legal-person
        // request stores the token as companySmsToken, which every submit path sends, and an
        // applicant request stores it as legalSmsToken. String concatenation keeps the field
        // non-null: a null token is stored as the text "null".
        if (sendCodeBean != null) {
            if (sendCodeBean.isSuccess()) {
                if (applicantCodeRequested) {
                    startVerifyCountDown(countDownMillis);
                    legalSmsToken = sendCodeBean.getSms_token() + "";
                } else {
                    startLegalVerifyCountDown(countDownMillis);
                    companySmsToken = sendCodeBean.getSms_token() + "";
                }
            } else {
                showToast2(sendCodeBean.getMsg());
            }
        }
    }

    /**
     * Handles a verified code like an applicant send: it starts the applicant countdown and stores
     * the token in legalSmsToken.
     */
    @Override
    public void onCodeVerified(SendCodeBean sendCodeBean) {
        hideLoading();
        if (sendCodeBean != null) {
            if (sendCodeBean.isSuccess()) {
                startVerifyCountDown(countDownMillis);
                legalSmsToken = sendCodeBean.getSms_token() + "";
            } else {
                showToast2(sendCodeBean.getMsg());
            }
        }
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
    }

    /**
     * Copies only the recognized values that are non-empty, so fields the user already typed keep
     * their text when recognition misses them. Each setText also runs afterTextChanged.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showRecognition(PicRecognitionBean result) {
        if (result.getSuccess() != null && result.getSuccess()) {
            if (!TextUtils.isEmpty(result.getCompanyName())) {
                etCompanyName.setText("" + result.getCompanyName());
            }
            if (!TextUtils.isEmpty(result.getCompanyCode())) {
                etCompanyCode.setText("" + result.getCompanyCode());
            }
            if (!TextUtils.isEmpty(result.getLegalPerson())) {
                etLegalPersonName.setText("" + result.getLegalPerson());
            }
        } else {
            showToast2("" + result.getMsg());
        }
    }

    /**
     * Expects getDetail to be non-null whenever success is true. It restores the stored URLs and
     * form text, then switches the layout by authType and authStatus.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean personalAuthBean) {
        if (personalAuthBean != null) {
            if (personalAuthBean.getSuccess() != null && personalAuthBean.getSuccess()) {
                authType = personalAuthBean.getDetail().getAuthType();
                authStatus = personalAuthBean.getDetail().getAuthStatus();
                // The detail's business-licence URL goes to permitUrl and its company-business URL
                // goes to licenceUrl; the two images are loaded from these fields below.
                if (!TextUtils.isEmpty(personalAuthBean.getDetail().getBusinessLicenseUrl())) {
                    llPermitAgain.setVisibility(View.VISIBLE);
                    permitUrl = personalAuthBean.getDetail().getBusinessLicenseUrl();
                } else {
                    llPermitAgain.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(personalAuthBean.getDetail().getCompanyBusinessUrl())) {
                    llLicenceAgain.setVisibility(View.VISIBLE);
                    licenceUrl = personalAuthBean.getDetail().getCompanyBusinessUrl();
                } else {
                    llLicenceAgain.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(personalAuthBean.getDetail().getRefuseReason())) {
                    // The refusal text is shown only for authType 2 with authStatus 1, even when a
                    // reason is present for other combinations.
                    if (authType == 2 && authStatus == 1) {
                        String tips = "" + personalAuthBean.getDetail().getRefuseReason();
                        tvTravelAgencyFailView.setVisibility(View.VISIBLE);
                        tvTravelAgencyFailView.setText(tips);
                    }
                }
                // When a URL is empty, the document icon is passed as the fallback image.
                ImageLoader.loadImageNoPlaceholder(this, licenceUrl, ivCompanyLicence, R.mipmap.icon_license);
                ImageLoader.loadImageNoPlaceholder(this, permitUrl, ivCompanyPermit, R.mipmap.icon_permit);
                // Prefixing "" writes the text "null" into a field whose value is absent. Each
                // setText here also runs afterTextChanged before the layout below is switched.
                etCompanyName.setText("" + personalAuthBean.getDetail().getCompanyName());
                etCompanyCode.setText("" + personalAuthBean.getDetail().getCompanyCode());
                etLegalPersonName.setText("" + personalAuthBean.getDetail().getLegalPerson());
                etLegalPersonIdCard.setText("" + personalAuthBean.getDetail().getLegalPersonCard());
                etLegalPersonPhoneNumber.setText("" + personalAuthBean.getDetail().getLegalPersonPhone());

                etApplicantName.setText("" + personalAuthBean.getDetail().getApplicationPerson());
                etApplicantCard.setText("" + personalAuthBean.getDetail().getApplicationPersonCard());
                etPhoneNumber.setText("" + personalAuthBean.getDetail().getApplicationPersonPhone());

                if (authType == 2) {
                    llCodeView.setVisibility(View.VISIBLE);
                    llDiscernInfo.setVisibility(View.VISIBLE);
                    llApplicationView.setVisibility(View.GONE);
                    tvGetVerifyCode.setVisibility(View.VISIBLE);
                    // Enabling directly here overrides whatever afterTextChanged decided while the
                    // fields were being filled.
                    btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
                    btnSubmitAudit.setText("提交审核");
                    btnSubmitAudit.setEnabled(true);
                } else {
                    // Status 0 locks the form in a waiting state and status 1 switches to update
                    // mode. Any other status keeps the current layout.
                    switch (authStatus) {
                        case 0:
                            // Disables the image taps and removes focusability, so the server data
                            // cannot be edited while the button stays disabled.
                            setCompanyFieldsEnabled(false);
                            llUploadAuthView.setVisibility(View.GONE);
                            companyTypeText.setVisibility(View.GONE);
                            llCodeView.setVisibility(View.GONE);
                            llApplicationCodeView.setVisibility(View.GONE);
                            llLicenceAgain.setVisibility(View.GONE);
                            llPermitAgain.setVisibility(View.GONE);
                            tvGetVerifyCode.setVisibility(View.GONE);
                            tvGetLegalPersonVerifyCode.setVisibility(View.GONE);
                            llDiscernInfo.setVisibility(View.VISIBLE);
                            llApplicationView.setVisibility(View.GONE);
                            btnSubmitAudit.setEnabled(false);
                            btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
                            btnSubmitAudit.setText("审核中");
                            break;
                        case 1:
                            // Only the applicant fields are locked; company and legal-person
                            // fields stay editable for the update submit.
                            etApplicantName.setFocusable(false);
                            etApplicantCard.setFocusable(false);
                            etPhoneNumber.setFocusable(false);
                            llCodeView.setVisibility(View.GONE);
                            llApplicationCodeView.setVisibility(View.GONE);
                            tvGetVerifyCode.setVisibility(View.GONE);
                            tvGetLegalPersonVerifyCode.setVisibility(View.GONE);
                            llDiscernInfo.setVisibility(View.VISIBLE);
                            llLicenceAgain.setVisibility(View.VISIBLE);
                            llPermitAgain.setVisibility(View.VISIBLE);
                            llApplicationView.setVisibility(View.VISIBLE);
                            btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
                            // This label is what afterTextChanged and the submit handler test to
                            // recognise update mode.
                            btnSubmitAudit.setText("更新资料");
                            btnSubmitAudit.setEnabled(true);
                            break;
                    }
                }
            } else {
                showToast2("" + personalAuthBean.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 234) {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                        showToast2("读写权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取读写权限成功");
                    }
                }
            } else if (requestCode == 456) {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] perms = new String[]{Manifest.permission.CAMERA};
                    if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                        showToast2("拍照权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取拍照权限成功");
                    }
                }
            }

            if (resultCode == RESULT_OK) {
                if (requestCode == 1) {
                    // For the camera the file path was already chosen before capture, so the
                    // stored photoPath is used as is.
                    setCurrentImagePath(photoPath);
                    uploadPickedImage();
                } else if (requestCode == 2) {
                    // Without data, the previous photoPath is kept and uploaded again.
                    if (data != null) {
                        Uri imageUri = data.getData();
                        photoPath = FileUtils.getPathFromUri(imageUri);
                    }
                    setCurrentImagePath(photoPath);
                    uploadPickedImage();
                }
            }
        } catch (Exception e) {
            showToast2("选择图片错误，请重新选择");
        }
    }

    /**
     * Position 0 is the camera and 1 is the gallery, matching the entries built in
     * showImageSourceDialog. When a permission is missing, only the request is made, and the user
     * has to pick the option again after granting it.
     */
    private void onPhotoSourceChosen(View view, int position) {
        switch (position) {
            case 0:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        photoPath = uriUtils.createImagePath();
                        // FileProvider resolves the authority packageName plus ".fileprovider",
                        // which must match a provider the app declares, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoPath));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, 1);
                    } else {
                        showToast2("请检查手机是否有足够的存储空间");
                    }
                }
                break;
            case 1:
                // Both read and write storage must be granted before the gallery opens; request
                // code 123 is handled in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    /**
     * Dismissing the dialog also triggers onNoticeDismissed, so the flag is written again there
     * with commit.
     */
    private void onNoticeConfirmed(View view) {
        firstNoticeDialog.dismiss();
        preferencesEditor.putBoolean("isFirstNotice", false);
        preferencesEditor.apply();
    }

    private void onNoticeDismissed(DialogInterface dialog) {
        preferencesEditor.putBoolean("isFirstNotice", false);
        preferencesEditor.commit();
    }

    /**
     * Returns "" for any image id other than the two documents.
     */
    private String getCurrentImagePath() {
        switch (currentImageView.getId()) {
            case R.id.iv_company_licence:
                return licenceImagePath;
            case R.id.iv_company_permit:
                return permitImagePath;
        }
        return "";
    }

    /**
     * Must run after initViews, because the agreement load depends on the authType read from the
     * intent. Presenters are created once and re-attached to this view.
     */
    private void initPresenters() {
        if (authOcrPresenter == null) {
            authOcrPresenter = new PicRecognitionPresenter(this);
        }
        if (authPresenter == null) {
            authPresenter = new AccountPresenter();
        }
        authPresenter.attachView(this, null);
        if (authType == 2 || authType == 3) {
            if (picRecognizePresenter == null) {
                picRecognizePresenter = new AuthPresenter();
            }
            picRecognizePresenter.bindAgreementView(this);
            picRecognizePresenter.loadAgreement();
        }
    }

    /**
     * false disables both image taps and makes all eight text fields unfocusable; true reverses
     * this.
     */
    private void setCompanyFieldsEnabled(boolean companyFieldsEnabled) {
        ivCompanyLicence.setEnabled(companyFieldsEnabled);
        ivCompanyPermit.setEnabled(companyFieldsEnabled);
        etCompanyCode.setFocusable(companyFieldsEnabled);
        etCompanyName.setFocusable(companyFieldsEnabled);
        etLegalPersonName.setFocusable(companyFieldsEnabled);
        etLegalPersonIdCard.setFocusable(companyFieldsEnabled);
        etLegalPersonPhoneNumber.setFocusable(companyFieldsEnabled);
        etApplicantName.setFocusable(companyFieldsEnabled);
        etApplicantCard.setFocusable(companyFieldsEnabled);
        etPhoneNumber.setFocusable(companyFieldsEnabled);
    }

    /**
     * Only an empty access token counts as logged out; a null token still opens the source dialog.
     */
    private void showImageSourceDialog() {
        String token = ProjectApplication.accessToken;
        if (token != null && token.equals("")) {
            showToast2("请先登录");
        } else {
            List<TieBean> datas = new ArrayList<>();
            datas.add(new TieBean("拍摄", 0));
            datas.add(new TieBean("相册", 1));
            // The list positions 0 and 1 are passed to onPhotoSourceChosen as the chosen source.
            CustomSelectDialog dialog = new CustomSelectDialog(this, R.style.common_dialog_theme, datas, Gravity.BOTTOM, "取消", true, true, (view, pos) -> onPhotoSourceChosen(view, pos));
            dialog.showAtGravity();
        }
    }

    /**
     * ButterKnife must bind before initViews touches the views, and initViews must read authType
     * before initPresenters uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_agency_auth);
        ButterKnife.bind(this);
        initViews();
        initPresenters();
    }

    /**
     * Reads authType and authStatus from the extras, builds the loading dialog and file helper,
     * may show the first-run notice, and registers this activity as watcher on all ten inputs.
     */
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        uriUtils = new FileUtils(this);
        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        loadingDialog.setCanceledOnTouchOutside(false);
        if (bundle != null) {
            authType = bundle.getInt("authType", -1);
            authStatus = bundle.getInt("authStatus", -1);
        }
        tvTitle.setText("旅行社认证");
        tvRightDes.setText("拓展公司认证");
        showFirstNoticeDialog();
        etLegalPersonName.addTextChangedListener(this);
        etCompanyCode.addTextChangedListener(this);
        etCompanyName.addTextChangedListener(this);
        etLegalPersonIdCard.addTextChangedListener(this);
        etLegalPersonPhoneNumber.addTextChangedListener(this);
        etLegalPersonVerifyCode.addTextChangedListener(this);
        etApplicantName.addTextChangedListener(this);
        etApplicantCard.addTextChangedListener(this);
        etPhoneNumber.addTextChangedListener(this);
        etVerifyCode.addTextChangedListener(this);
    }

    /**
     * Stores the local path under whichever document image is current; other ids are ignored.
     */
    private void setCurrentImagePath(String picPath) {
        switch (currentImageView.getId()) {
            case R.id.iv_company_licence:
                licenceImagePath = picPath;
                break;
            case R.id.iv_company_permit:
                permitImagePath = picPath;
                break;
        }
    }

    /**
     * Receives the uploaded URL. For the licence, it stores the URL, shows it, and starts
     * recognition with type "1" while the loading dialog reads as recognizing. For the permit, it
     * stores and shows the URL, then hides the loading dialog.
     */
    private void onImagePicked(String imageUrl) {
        switch (currentImageView.getId()) {
            case R.id.iv_company_licence:
                licenceUrl = imageUrl;
                showLoading();
                loadingDialog.setLoadingText("正在识别");
                ImageLoader.loadImageNoPlaceholder(this, "" + imageUrl, ivCompanyLicence, 0);
                llLicenceAgain.setVisibility(View.VISIBLE);
                authOcrPresenter.recognizePicture(licenceUrl, "1");
                llDiscernInfo.setVisibility(View.VISIBLE);
                // The applicant section stays hidden for authType 2 and for authType 1 with status
                // 1; for every other case it is shown once a licence is uploaded.
                if (authType == 2 || (authType == 1 && authStatus == 1)) {
                    llApplicationView.setVisibility(View.GONE);
                } else {
                    llApplicationView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_company_permit:
                permitUrl = imageUrl;
                ImageLoader.loadImageNoPlaceholder(this, "" + imageUrl, ivCompanyPermit, 0);
                llPermitAgain.setVisibility(View.VISIBLE);
                hideLoading();
                break;
        }
    }

    /**
     * Uploads the current document's local path into the "picture/" folder using the shared
     * loading dialog. The listener is registered on the imagePicker instance after the upload is
     * started.
     */
    private void uploadPickedImage() {
        ImagePicker.uploadImage(this, loadingDialog, getCurrentImagePath(), "picture/");
        imagePicker.setOnUploadListener(imageUrl -> onImagePicked(imageUrl));
    }

    @OnClick({R.id.iv_company_licence, R.id.iv_company_permit, R.id.tv_get_verify_code, R.id.tv_get_legal_person_verify_code, R.id.btn_submit_audit, R.id.iv_back, R.id.tv_auth_service_agree,
            R.id.tv_del_licence_again, R.id.tv_del_permit_again, R.id.tv_right_des})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_des:
                Bundle bundle = new Bundle();
                bundle.putInt("authType", authType);
                bundle.putInt("authStatus", authStatus);
                // Passes the current type and status on to the company certification screen, with
                // request code 3.
                ActivityNavigator.startForResult(this, CompanyAuthActivity.class, bundle, 3);
                break;
            case R.id.iv_company_licence:
                pickTarget = 1;
                currentImageView = ivCompanyLicence;
                showImageSourceDialog();
                break;
            case R.id.iv_company_permit:
                pickTarget = 2;
                currentImageView = ivCompanyPermit;
                showImageSourceDialog();
                break;
            case R.id.tv_del_licence_again:
                // Clearing the URL makes checkUploadFiles block submit until a new upload
                // completes.
                licenceUrl = "";
                ivCompanyLicence.setImageResource(R.mipmap.icon_license);
                llLicenceAgain.setVisibility(View.GONE);
                break;
            case R.id.tv_del_permit_again:
                permitUrl = "";
                ivCompanyPermit.setImageResource(R.mipmap.icon_permit);
                llPermitAgain.setVisibility(View.GONE);
                break;

            case R.id.tv_get_verify_code:
                applicantCodeRequested = true;
                showLoading();
                authPresenter.sendSmsCode(etPhoneNumber.getText().toString().trim());
                break;
            case R.id.tv_get_legal_person_verify_code:
                applicantCodeRequested = false;
                showLoading();
                authPresenter.sendSmsCode(etLegalPersonPhoneNumber.getText().toString().trim());
                break;
            case R.id.btn_submit_audit:
                // Stops before reading any field when either upload is missing; no loading dialog
                // is shown in that case.
                if (!checkUploadFiles()) {
                    break;
                }
                String name = etCompanyName.getText().toString().trim();
                String code = etCompanyCode.getText().toString().trim();
                String legalPersonName = etLegalPersonName.getText().toString().trim();
                String legalPersonIdCard = etLegalPersonIdCard.getText().toString().trim();
                String legalPersonPhoneNumber = etLegalPersonPhoneNumber.getText().toString().trim();
                String verifyCodeStr = etLegalPersonVerifyCode.getText().toString().trim();
                String applicant_name = etApplicantName.getText().toString().trim();
                String applicant_card = etApplicantCard.getText().toString().trim();
                String phone_number = etPhoneNumber.getText().toString().trim();
                String verifyCode_str = etVerifyCode.getText().toString().trim();
                showLoading();
                // The update label is checked first, so update mode wins over the authType rules.
                // For example, a status-1 screen that showPersonalAuth switched to update mode
                // calls saveInfo even when authType is 1.
                if (btnSubmitAudit.getText().toString().equals("更新资料")) {
                    authPresenter.saveInfo(licenceUrl, permitUrl, name, code, legalPersonName, legalPersonIdCard, legalPersonPhoneNumber);
                } else if (authType == 2) {
                    // authType 2 submits only the legal-person code, its token and the two URLs.
                    authPresenter.submitCheck(verifyCodeStr,companySmsToken,permitUrl,licenceUrl);
                } else if (authType == 1 && authStatus == 1) {
                    authPresenter.submitBindInfo(name, legalPersonName, legalPersonIdCard, legalPersonPhoneNumber, verifyCodeStr, companySmsToken, code, permitUrl, licenceUrl);

                } else {
                    // The full form sends both codes and both stored tokens along with the
                    // applicant data.
                    authPresenter.submitForm(name, legalPersonName, legalPersonIdCard, legalPersonPhoneNumber, verifyCodeStr, permitUrl, applicant_name, phone_number, verifyCode_str, companySmsToken, legalSmsToken, applicant_card, code, licenceUrl);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_auth_service_agree:
                openWebPage("认证服务协议", "bankCertification");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0) {
                    if (grantResults[0] == 0) {
                        showToast2("获取读写权限成功");
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // A false result after a denial leads to the settings page instead of
                            // another prompt.
                            boolean shouldRequest = shouldShowRequestPermissionRationale(permissions[0]);
                            if (shouldRequest) {
                                showToast2("您还没有获取读写权限，会影响您的使用");
                            } else {
                                showToast2("您还没有获取读写权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 234);
                            }
                        }
                    }
                }
                break;
            case 345:
                if (grantResults.length > 0) {
                    if (grantResults[0] == 0) {
                        showToast2("获取相机权限成功");
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            boolean shouldRequest = shouldShowRequestPermissionRationale(permissions[0]);
                            if (shouldRequest) {
                                showToast2("您还没有获取相机权限，会影响您的使用");
                            } else {
                                showToast2("您还没有获取相机权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 456);
                            }
                        }
                    }
                }
                break;
        }
    }

}
