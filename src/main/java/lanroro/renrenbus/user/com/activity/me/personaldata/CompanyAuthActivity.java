/*
 * Runs the company verification screen: the user photographs or picks a business licence, the
 * image is sent for recognition, and the company, legal person and applicant details are entered
 * or filled in, then submitted through the account presenter. Screen state lives mostly in static
 * fields (auth type and status, SMS tokens, licence paths), so it outlives a single instance and
 * is shared by the picker, SMS and submit paths. onCreate must bind views before initViews reads
 * the intent extras, and initPresenters runs afterwards because it depends on the auth type.
 * Presenter callbacks then drive the layout: loaded auth info, recognition results, SMS responses
 * and the submit result.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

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
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.bean.TieBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyAuthActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.PicRecognitionBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.PayPwdView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.PicRecognitionView;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.PicRecognitionPresenter;
import lanroro.renrenbus.user.com.presenter3.AccountPresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.util.FileUtils;
import lanroro.renrenbus.user.com.util.ImageEncoder;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.upload.ImagePicker;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.view.dialog.CustomSelectDialog;

public class CompanyAuthActivity extends BaseActivity implements TextWatcher, PicRecognitionView, PersonalAuthCallback, PayPwdView {

    /**
     * Static, so the value from an earlier launch stays in place when the next intent carries no
     * extras; initViews sets it to -1 when the bundle lacks the key, and showPersonalAuth replaces
     * it with the server value.
     */
    public static int authType = 0;
    public static int authStatus = 0;
    /**
     * Token kept from the response to the legal person code request (onSendCodeSuccess); it is
     * sent with both the bind submit and the full form submit.
     */
    public static String smsToken = "";
    /**
     * Token kept from the response to the applicant code request (onCodeVerified); only the full
     * form submit sends it.
     */
    public static String legalPersonSmsToken = "";
    /**
     * Length of both SMS button countdowns; with 1000 ms ticks the button counts down from about
     * 60 seconds.
     */
    public static long countdownMillis = 60000L;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_person_id_card)
    EditText etLegalPersonIdCard;
    @BindView(R.id.et_legal_person_phone_number)
    EditText etLegalPersonPhoneNumber;
    @BindView(R.id.et_legal_person_verify_code)
    EditText etLegalPersonVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.tv_get_legal_person_verify_code)
    TextView tvGetLegalPersonVerifyCode;
    @BindView(R.id.et_applicant_name)
    EditText etApplicantName;
    @BindView(R.id.et_applicant_card)
    EditText etApplicantCard;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_auth_service_agree)
    TextView tvAuthServiceAgree;
    @BindView(R.id.btn_submit_audit)
    Button btnSubmitAudit;
    @BindView(R.id.iv_company_licence)
    ImageView ivCompanyLicence;
    @BindView(R.id.ll_licence_again)
    LinearLayout llLicenceAgain;
    @BindView(R.id.tv_recognition_fail)
    TextView tvRecognitionFail;
    @BindView(R.id.tv_licence_again)
    TextView tvLicenceAgain;
    @BindView(R.id.ll_discern_info)
    LinearLayout llDiscernInfo;
    @BindView(R.id.tv_right_des)
    TextView tvRightDes;
    @BindView(R.id.ll_upload_auth_view)
    LinearLayout llUpLoadAuthView;
    @BindView(R.id.ll_application_view)
    LinearLayout llApplicationView;
    @BindView(R.id.ll_code_view)
    LinearLayout llCodeView;
    @BindView(R.id.ll_application_code_view)
    LinearLayout llApplicationCodeView;
    @BindView(R.id.tv_travel_agency_fail_view)
    TextView tvTravelAgencyFailView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.company_type_text)
    TextView companyTypeText;

    /**
     * File path the camera writes into; set before the capture intent starts so onActivityResult
     * can read it when request 1 returns.
     */
    public static String licencePhotoPath = "";
    /**
     * Local licence file path; saveLicencePath fills it from the picked photo and
     * getLicenceUploadPath reads it back for compression.
     */
    public static String licenceLocalPath = "";
    /**
     * The licence value sent on submit; it holds either the server URL from showPersonalAuth or
     * the local path set in onLicencePicked, and an empty value blocks submission.
     */
    public static String licenceUrl = "";

    /**
     * The image view that was tapped to start picking; the path helpers store or return a path
     * only while it is the company licence view.
     */
    public ImageView licenceView;

    private FileUtils imageFileUtil;
    private ImagePicker imageProcessor;//图像处理器
    private LoadingDialog2 loadingDialog;
    /**
     * Shown only while the "isFirstNotice" preference is still true.
     */
    private Dialog firstNoticeDialog; // 首次弹窗显示
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private PicRecognitionPresenter licenceRecognizer; // 营业执照
    private AccountPresenter companyAuthPresenter;
    private AuthPresenter authPresenter;
    /**
     * Chooses how onSendCodeSuccess handles the next SMS response: true routes it to the applicant
     * handling, false to the legal person handling; each code button sets it just before sending.
     */
    private boolean applicantCodeRequested; // 经办人验证码请求

    /**
     * Reads authType and authStatus from the intent extras, sets up the loading dialog and image
     * helpers, and registers this activity as the text watcher on all ten input fields so each
     * edit re-runs the submit button check.
     */
    private void initViews() {
        tvTitle.setText("企业认证");
        Bundle bundle = getIntent().getExtras();
        imageProcessor = new ImagePicker();
        imageFileUtil = new FileUtils(this);
        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        // Taps outside the loading dialog do not close it, so it stays up until a callback calls
        // hideLoading.
        loadingDialog.setCanceledOnTouchOutside(false);

        if (bundle != null) {
            authType = bundle.getInt("authType", -1);
            authStatus = bundle.getInt("authStatus", -1);
        }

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
     * Shows the one-time notice from the private "share" preferences; the editor is kept in a
     * field because the confirm and dismiss handlers write through it later.
     */
    private void showFirstNoticeDialog() {
        prefs = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirstNotice = prefs.getBoolean("isFirstNotice", true);
        prefsEditor = prefs.edit();
        if (isFirstNotice) {
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_first_company_notice, null);
            TextView tvSubmit = v.findViewById(R.id.btn_confirm);
            tvSubmit.setOnClickListener(view -> onNoticeConfirmed(view));
            firstNoticeDialog = com.dou361.dialogui.DialogUIUtils.showCustomAlert(this, v).show();
            firstNoticeDialog.setCanceledOnTouchOutside(false);
            firstNoticeDialog.setOnDismissListener(dialog -> onNoticeDismissed(dialog));
        }
    }

    /**
     * Calling dismiss also fires the dismiss listener, so the flag is written twice with the same
     * value; either path alone is enough to keep the notice from showing again.
     */
    private void onNoticeConfirmed(View view) {
        firstNoticeDialog.dismiss();
        prefsEditor.putBoolean("isFirstNotice", false);
        prefsEditor.commit();
    }

    /**
     * Covers closing the dialog without the confirm button, so the notice still counts as seen.
     */
    private void onNoticeDismissed(DialogInterface dialog) {
        prefsEditor.putBoolean("isFirstNotice", false);
        prefsEditor.commit();
    }
    /**
     * Presenters are created only when missing, so calling this again reuses them. The agreement
     * presenter exists only for auth types 2 and 3, which is why authType must already be read
     * from the intent.
     */
    private void initPresenters() {
        if (licenceRecognizer == null) {
            licenceRecognizer = new PicRecognitionPresenter(this);
        }
        if (companyAuthPresenter == null) {
            companyAuthPresenter = new AccountPresenter();
        }
        companyAuthPresenter.attachView(this, null);
        if (authType == 2 || authType == 3) {
            if (authPresenter == null) {
                authPresenter = new AuthPresenter();
            }
            authPresenter.bindAgreementView(this);
            authPresenter.loadAgreement();
        }
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
    }

    /**
     * One callback serves both SMS buttons, and applicantCodeRequested tells them apart. Applicant
     * responses are passed to onCodeVerified; legal person responses start the legal person
     * countdown and store smsToken. A null bean only hides the loading dialog.
     */
    @Override
    public void onSendCodeSuccess(SendCodeBean bean) {
        if (applicantCodeRequested) {
            onCodeVerified(bean);
            return;
        }
        hideLoading();
        if (bean != null) {
            if (bean.isSuccess()) {
                CompanyAuthActivity.LegalPersonCodeTimer legalPersonCodeTimer = new CompanyAuthActivity.LegalPersonCodeTimer(countdownMillis, 1000);
                legalPersonCodeTimer.start();
                smsToken = "" + bean.getSms_token();
            } else {
                showToast2(bean.getMsg());
            }
        }
    }

    /**
     * Handles the applicant code response: on success it starts the countdown on the applicant
     * button and stores the token in legalPersonSmsToken; on failure it shows the server message.
     */
    @Override
    public void onCodeVerified(SendCodeBean bean) {
        hideLoading();
        if (bean != null) {
            if (bean.isSuccess()) {
                CompanyAuthActivity.SendCodeTimer sendCodeTimer = new CompanyAuthActivity.SendCodeTimer(countdownMillis, 1000);
                sendCodeTimer.start();
                legalPersonSmsToken = "" + bean.getSms_token();
            } else {
                showToast2(bean.getMsg());
            }
        }
    }

    /**
     * Loads saved auth info into the form and picks the layout. Auth type 3, or status 1 for other
     * types, gives the editable update mode with the "更新资料" label that afterTextChanged and the
     * submit click use as a mode flag. Status 0 locks every input and shows the under-review
     * state. Other status values leave the layout untouched. Each setText below fires
     * afterTextChanged before the mode is set, so the button settings at the end of each branch
     * override what those calls chose. Concatenating with "" turns a null getter result into the
     * text "null".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showPersonalAuth(PersonalAuthInfoBean bean) {
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                authType = bean.getDetail().getAuthType();
                authStatus = bean.getDetail().getAuthStatus();
                licenceUrl = bean.getDetail().getCompanyBusinessUrl();
                // The redo row is shown only when the server already has a licence image; the
                // image loader falls back to the placeholder when the URL is empty.
                if (!TextUtils.isEmpty(licenceUrl)) {
                    llLicenceAgain.setVisibility(View.VISIBLE);
                } else {
                    llLicenceAgain.setVisibility(View.GONE);
                }
                ImageLoader.loadImage(this, licenceUrl, ivCompanyLicence, R.mipmap.icon_btn_licence_big);

                //认证类型(1旅行社,2导游,3个人)
                if (!TextUtils.isEmpty(bean.getDetail().getRefuseReason())
                    && authType == 1
                    && authStatus == 1) {
                    String refuseReason = "" + bean.getDetail().getRefuseReason();
                    tvTravelAgencyFailView.setVisibility(View.VISIBLE);
                    tvTravelAgencyFailView.setText(refuseReason);
                }

                etCompanyName.setText("" + bean.getDetail().getCompanyName());
                etCompanyCode.setText("" + bean.getDetail().getCompanyCode());
                etLegalPersonName.setText("" + bean.getDetail().getLegalPerson());
                etLegalPersonIdCard.setText("" + bean.getDetail().getLegalPersonCard());
                etLegalPersonPhoneNumber.setText("" + bean.getDetail().getLegalPersonPhone());
                etApplicantName.setText("" + bean.getDetail().getApplicationPerson());
                etApplicantCard.setText("" + bean.getDetail().getApplicationPersonCard());
                etPhoneNumber.setText("" + bean.getDetail().getApplicationPersonPhone());

                if (authType == 3) {
                    etApplicantName.setFocusable(false);
                    etApplicantCard.setFocusable(false);
                    etPhoneNumber.setFocusable(false);
                    llCodeView.setVisibility(View.GONE);
                    llApplicationCodeView.setVisibility(View.GONE);
                    tvGetVerifyCode.setVisibility(View.GONE);
                    tvGetLegalPersonVerifyCode.setVisibility(View.GONE);
                    llDiscernInfo.setVisibility(View.VISIBLE);
                    llApplicationView.setVisibility(View.VISIBLE);
                    btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
                    btnSubmitAudit.setText("更新资料");
                    btnSubmitAudit.setEnabled(true);
                } else {
                    switch (authStatus) {
                        case 0: {
                            setInputsEnabled(false);
                            companyTypeText.setVisibility(View.GONE);
                            llCodeView.setVisibility(View.GONE);
                            llLicenceAgain.setVisibility(View.GONE);
                            llApplicationCodeView.setVisibility(View.GONE);
                            tvGetVerifyCode.setVisibility(View.GONE);
                            tvGetLegalPersonVerifyCode.setVisibility(View.GONE);
                            llDiscernInfo.setVisibility(View.VISIBLE);
                            llUpLoadAuthView.setVisibility(View.GONE);
                            llApplicationView.setVisibility(View.GONE);
                            btnSubmitAudit.setEnabled(false);
                            btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
                            btnSubmitAudit.setText("审核中");

                            break;
                        }
                        case 1: {
                            etApplicantName.setFocusable(false);
                            etApplicantCard.setFocusable(false);
                            etPhoneNumber.setFocusable(false);
                            llCodeView.setVisibility(View.GONE);
                            llApplicationCodeView.setVisibility(View.GONE);
                            tvGetVerifyCode.setVisibility(View.GONE);
                            tvGetLegalPersonVerifyCode.setVisibility(View.GONE);
                            llDiscernInfo.setVisibility(View.VISIBLE);
                            llApplicationView.setVisibility(View.VISIBLE);
                            btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
                            btnSubmitAudit.setText("更新资料");
                            btnSubmitAudit.setEnabled(true);

                            break;
                        }
                    }
                }
            } else {
                showToast2(""+bean.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }

    /**
     * On success it closes any TravelAgencyAuthActivity still on the stack, posts a user info
     * refresh event and returns RESULT_OK to the caller; on failure it hides the loading dialog
     * and shows the message.
     */
    @Override
    public void onResultReceived(BaseResult result) {
        hideLoading();
        if (result.getSuccess() != null && result.getSuccess()) {
            ActivityStackManager.getInstance().finishActivityByClass(TravelAgencyAuthActivity.class);
            EventBus.getDefault().post(new UserInfoRefreshEvent());
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showToast2(""+result.getMsg());
        }
    }

    @Override
    public void showError5(String msg) {
        showToast2(msg);
    }

    /**
     * Copies only the non-empty recognized fields, so a partial recognition keeps whatever the
     * user has already typed in the other fields. Each setText also re-runs the submit button
     * check.
     */
    @Override
    public void showRecognition(PicRecognitionBean bean) {
        if (bean.getSuccess() != null && bean.getSuccess()) {
            if (!TextUtils.isEmpty(bean.getCompanyName())) {//公司名称
                etCompanyName.setText("" + bean.getCompanyName());
            }
            if (!TextUtils.isEmpty(bean.getCompanyCode())) {//社会统一信用代码
                etCompanyCode.setText("" + bean.getCompanyCode());
            }
            if (!TextUtils.isEmpty(bean.getLegalPerson())) {//法人
                etLegalPersonName.setText("" + bean.getLegalPerson());
            }
        } else {
            showToast2(""+bean.getMsg());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit in any watched field and recomputes whether submit is allowed. The
     * required set depends on the layout. With the applicant section hidden, the six company and
     * legal person fields including its code are needed. In update mode the five fields without
     * any code are needed. Otherwise all ten are needed. For example, in update mode with the
     * legal person code empty and the other five filled, the button is enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {

        String companyName = etCompanyName.getText().toString().trim();
        String companyCode = etCompanyCode.getText().toString().trim();
        String legalPersonName = etLegalPersonName.getText().toString().trim();
        String legalPersonIdCard = etLegalPersonIdCard.getText().toString().trim();
        String legalPersonPhoneNumber = etLegalPersonPhoneNumber.getText().toString().trim();
        String legalPersonVerifyCode = etLegalPersonVerifyCode.getText().toString().trim();
        String applicantName = etApplicantName.getText().toString().trim();
        String applicantCard = etApplicantCard.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();
        String code = etVerifyCode.getText().toString().trim();
        // The applicant section is hidden in bind mode (type 1, status 1), chosen in
        // onLicencePicked, and in the review layout.
        if (llApplicationView.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(legalPersonName) || TextUtils.isEmpty(legalPersonIdCard)
                || TextUtils.isEmpty(legalPersonPhoneNumber) || TextUtils.isEmpty(legalPersonVerifyCode)) {
                btnSubmitAudit.setEnabled(false);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
            } else {
                btnSubmitAudit.setEnabled(true);
                btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
            }
        } else {
            // The button label is the only thing that marks update mode here, so changing that
            // text also changes which fields are required.
            if (btnSubmitAudit.getText().toString().equals("更新资料")) {
                if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(legalPersonName) || TextUtils.isEmpty(legalPersonIdCard)
                    || TextUtils.isEmpty(legalPersonPhoneNumber)) {
                    btnSubmitAudit.setEnabled(false);
                    btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
                } else {
                    btnSubmitAudit.setEnabled(true);
                    btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
                }
            } else {
                if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(legalPersonName) || TextUtils.isEmpty(legalPersonIdCard)
                    || TextUtils.isEmpty(legalPersonPhoneNumber) || TextUtils.isEmpty(legalPersonVerifyCode)
                    || TextUtils.isEmpty(applicantName) || TextUtils.isEmpty(applicantCard) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    btnSubmitAudit.setEnabled(false);
                    btnSubmitAudit.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
                } else {
                    btnSubmitAudit.setEnabled(true);
                    btnSubmitAudit.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
                }
            }
        }
    }

    /**
     * Handles three kinds of return. Requests 234 and 456 come back from the app settings page
     * opened after a storage or camera denial and only report the current permission. Request 1 is
     * the camera capture and request 2 is the gallery pick. Any exception while handling the image
     * shows a choose-again toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 234) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (ContextCompat.checkSelfPermission(this, mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                        showToast2("读写权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取读写权限成功");
                    }
                }
            } else if (requestCode == 456) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                    if (ContextCompat.checkSelfPermission(this, mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                        showToast2("拍照权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取拍照权限成功");
                    }
                }
            }

            // On a camera return the photo is already at licencePhotoPath; on a gallery return the
            // path is resolved from the returned URI first. If data is null, the previous
            // licencePhotoPath is reused.
            if (resultCode == RESULT_OK) {
                if (requestCode == 1) {
                    saveLicencePath(licencePhotoPath);
                    compressAndUploadLicence();
                } else if (requestCode == 2) {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        licencePhotoPath = FileUtils.getPathFromUri(selectedImage);
                    }
                    saveLicencePath(licencePhotoPath);
                    compressAndUploadLicence();
                }
            }
        } catch (Exception e) {
            showToast2("选择图片错误，请重新选择");
        }
    }

    /**
     * Starts compression of the stored licence file and registers onLicencePicked as the callback
     * for the picked image path.
     */
    private void compressAndUploadLicence() {
        ImagePicker.compressImage(this, loadingDialog, getLicenceUploadPath(), "picture/");
        imageProcessor.setOnImagePicked(path -> onLicencePicked(path));
    }

    /**
     * Returns an empty path unless the tap that started picking came from the company licence
     * view.
     */
    private String getLicenceUploadPath() {
        if (licenceView.getId() != R.id.iv_company_licence) {
            return "";
        }
        return licenceLocalPath;
    }

    /**
     * 设置本地SD卡图片存储路径
     */
    private void saveLicencePath(String path) {
        // Only the company licence view stores a path; taps from any other view ID are ignored.
        switch (licenceView.getId()) {
            case R.id.iv_company_licence: {
                licenceLocalPath = path;
                break;
            }
        }
    }

    /**
     * Takes the processed image path as both the local path and the licence value, so submit sends
     * this path until it is replaced. It starts business licence recognition (type argument "1")
     * behind a loading dialog whose text changes to the recognizing message. It hides the
     * applicant section only in bind mode (type 1, status 1).
     */
    private void onLicencePicked(String path) {
        licenceLocalPath = path;
        licenceUrl = path;
        llLicenceAgain.setVisibility(View.VISIBLE);
        showLoading();
        loadingDialog.setLoadingText("正在识别");
        //识别(营业执照)
        licenceRecognizer.recognizePicture(licenceUrl, "1");

        llDiscernInfo.setVisibility(View.VISIBLE);
        if (authType == 1 && authStatus == 1) {
            llApplicationView.setVisibility(View.GONE);
        } else {
            llApplicationView.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(this, path, ivCompanyLicence,0);
    }

    /**
     * Reacts to denied permissions. Request 123 is the storage pair asked for by the gallery
     * option, and only its first result entry is checked. When the system will not show a
     * rationale, the app settings page opens with 234 for storage or 456 for the camera, and
     * onActivityResult reports the outcome on return.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showToast2("获取读写权限成功");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(permissions[0])) {
                                showToast2("您还没有获取读写权限，会影响您的使用");
                            } else {
                                showToast2("您还没有获取读写权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 234);
                            }
                        }
                    }
                }
                break;
            }
            // Same flow as the storage case but with camera messages; returning from settings
            // comes back as request 456.
            case 345: {
                if (grantResults.length > 0) {
                    // grantResults数组与权限列表对应，这里的数组大小应该为1，
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showToast2("获取相机权限成功");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(permissions[0])) {
                                showToast2("您还没有获取相机权限，会影响您的使用");
                            } else {
                                showToast2("您还没有获取相机权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 456);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 设置输入框默认不可编辑、可编辑
     */
    private void setInputsEnabled(boolean focusable) {
        // The licence view is disabled rather than made non-focusable so that taps no longer start
        // picking; the two verification code fields are left as they are.
        ivCompanyLicence.setEnabled(focusable);
        etCompanyCode.setFocusable(focusable);
        etCompanyName.setFocusable(focusable);
        etLegalPersonName.setFocusable(focusable);
        etLegalPersonIdCard.setFocusable(focusable);
        etLegalPersonPhoneNumber.setFocusable(focusable);
        etApplicantName.setFocusable(focusable);
        etApplicantCard.setFocusable(focusable);
        etPhoneNumber.setFocusable(focusable);
    }

    /**
     * Binding must come before initViews because it reads the bound views, and initPresenters must
     * come after because it relies on the authType that initViews set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_auth);
        ButterKnife.bind(this);
        initViews();
        initPresenters();
    }

    /**
     * Null-checked because presenter callbacks can arrive before initViews has created the dialog.
     */
    @Override
    public void showLoading() {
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

    /**
     * Handles all clicks on this screen; the verification code buttons are made unclickable while
     * their countdown runs, so repeat taps are ignored until onFinish.
     */
    @OnClick({ R.id.tv_del_licence_again, R.id.tv_get_verify_code,R.id.tv_get_legal_person_verify_code,
        R.id.tv_auth_service_agree, R.id.iv_back, R.id.btn_submit_audit, R.id.iv_company_licence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_auth_service_agree:
                openWebPage("认证服务协议","bankCertification");
                break;
            case R.id.btn_submit_audit: //提交申请
                // The licence check runs before any field is read, so deleting the licence blocks
                // every submit mode.
                if (TextUtils.isEmpty(licenceUrl)) {
                    showToast2("请先上传公司营业执照");
                    return;
                }
                String companyName = etCompanyName.getText().toString().trim();
                String companyCode = etCompanyCode.getText().toString().trim();
                String legalPersonName = etLegalPersonName.getText().toString().trim();
                String legalPersonIdCard = etLegalPersonIdCard.getText().toString().trim();
                String legalPersonPhoneNumber = etLegalPersonPhoneNumber.getText().toString().trim();
                String legalPersonVerifyCode = etLegalPersonVerifyCode.getText().toString().trim();
                String applicantName = etApplicantName.getText().toString().trim();
                String applicantCard = etApplicantCard.getText().toString().trim();
                String phone = etPhoneNumber.getText().toString().trim();
                String code = etVerifyCode.getText().toString().trim();
                // Picks one of three submit calls. The update label leads to saveInfo with the
                // licence and company fields only. Bind mode (type 1, status 1) leads to
                // submitBindInfo with the legal person code and smsToken. Any other case sends the
                // full form with both SMS tokens and the applicant details.
                showLoading();
                //认证类型(1旅行社,2导游,3个人)
                if (btnSubmitAudit.getText().toString().equals("更新资料")) {
                    companyAuthPresenter.saveInfo(licenceUrl,"",companyName, companyCode, legalPersonName, legalPersonIdCard, legalPersonPhoneNumber);
                } else if (authType == 1 && authStatus == 1) {
                    companyAuthPresenter.submitBindInfo(companyName, legalPersonName, legalPersonIdCard, legalPersonPhoneNumber,
                        legalPersonVerifyCode,smsToken, companyCode,"",licenceUrl);
                } else {
                    companyAuthPresenter.submitForm(companyName, legalPersonName, legalPersonIdCard, legalPersonPhoneNumber,
                        legalPersonVerifyCode,"",applicantName, phone, code, smsToken, legalPersonSmsToken,applicantCard, companyCode,licenceUrl);
                }
                break;
            case R.id.iv_company_licence: //营业执照
                licenceView = ivCompanyLicence;
                showImageSourceDialog();
                break;
            // Clearing licenceUrl is what makes the submit click refuse until a new licence is
            // picked; the local path fields keep their old values.
            case R.id.tv_del_licence_again: //删除营业执照
                licenceUrl = "";
                ivCompanyLicence.setImageResource(R.mipmap.icon_btn_licence_big);
                llLicenceAgain.setVisibility(View.GONE);
                break;
            // Sets the flag before sending so the shared onSendCodeSuccess callback knows the
            // response belongs to the applicant phone.
            case R.id.tv_get_verify_code: //经办人
                showLoading();
                applicantCodeRequested = true;
                companyAuthPresenter.sendSmsCode(etPhoneNumber.getText().toString().trim());
                break;
            case R.id.tv_get_legal_person_verify_code://法人
                showLoading();
                applicantCodeRequested = false;
                companyAuthPresenter.sendSmsCode(etLegalPersonPhoneNumber.getText().toString().trim());
                break;
        }
    }

    /**
     * Login is checked by accessToken being non-null and empty; a null token passes through to the
     * dialog. Option index 0 is camera and 1 is gallery, matching onImageSourceSelected.
     */
    private void showImageSourceDialog() {
        if (ProjectApplication.accessToken != null && ProjectApplication.accessToken.equals("")) {
            showToast2("请先登录");
        } else {
            List<TieBean> mList = new ArrayList<>();
            mList.add(new TieBean("拍摄", 0));
            mList.add(new TieBean("相册", 1));
            CustomSelectDialog customSelectDialog = new CustomSelectDialog(this, R.style.common_dialog_theme,mList, 80, "取消", true, true,
                (view, index) -> onImageSourceSelected(view, index));
            customSelectDialog.showAtGravity();
        }
    }

    private void onImageSourceSelected(View view, int index) {
        switch (index) {
            case 0:// 拍照
            {
                // Without camera permission this only requests it and returns, so the user has to
                // choose the camera option again after granting it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent prevIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A fresh file path is created for each capture and exposed through this
                        // app's FileProvider authority (package name plus ".fileprovider") so the
                        // camera app can write to it.
                        licencePhotoPath = ImageEncoder.getImagePath(this);
                        File file = new File(licencePhotoPath);
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                        prevIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(prevIntent, 1);
                    } else {
                        showToast2("请检查手机是否有足够的存储空间");
                    }
                }
            }
            break;
            case 1:// 相册
            {
                // The gallery needs both read and write storage; if either is missing, both are
                // requested under 123, which onRequestPermissionsResult handles.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] mPermissionList = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
                    ActivityCompat.requestPermissions(this, mPermissionList, 123);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
            }
            break;
        }
    }

    /**
     * Inner (non-static) timer so it can update the activity's applicant code button on each tick.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerifyCode.setClickable(false);
            // Whole seconds left, found by integer division: for example 45300 ms shows as 45.
            tvGetVerifyCode.setText(millisUntilFinished / 1000 + "s获取");
            tvGetVerifyCode.setTextColor(Color.parseColor("#C5CAD5"));

        }
        @Override
        public void onFinish() {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setTextColor(Color.parseColor("#007AFF"));
        }
    }

    /**
     * Same countdown as SendCodeTimer, applied to the legal person code button; onSendCodeSuccess
     * starts it after a successful legal person code request.
     */
    class LegalPersonCodeTimer extends CountDownTimer {
        public LegalPersonCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetLegalPersonVerifyCode.setClickable(false);
            tvGetLegalPersonVerifyCode.setText(millisUntilFinished / 1000 + "s获取");
            tvGetLegalPersonVerifyCode.setTextColor(Color.parseColor("#C5CAD5"));
        }

        @Override
        public void onFinish() {
            tvGetLegalPersonVerifyCode.setText("获取验证码");
            tvGetLegalPersonVerifyCode.setClickable(true);
            tvGetLegalPersonVerifyCode.setTextColor(Color.parseColor("#007AFF"));
        }
    }
}
