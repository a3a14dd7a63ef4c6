/*
 * Drives an enterprise-authentication form whose layout, validation and submission depend on the
 * integer extra "type". Type 0 shows the applicant section, type 1 hides it, and any other value
 * hides the applicant code row and locks the text inputs. showPersonalAuth, the
 * PersonalAuthCallback method, receives the stored record, builds the licence image adapter and
 * may prefill and lock the form. Submitting runs validation, a confirm dialog, then either an
 * image upload whose success callback submits the form with the returned URL, or a direct submit
 * when no licence is held. applicantCodeRequested, the two SMS tokens, businessLicenseUrls and the
 * static selectedMedia list carry state between the asynchronous presenter callbacks.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.EnterpriseImageAdapter;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.UploadImgBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.ImageUploadView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.PayPwdView;
import lanroro.renrenbus.user.com.contract.RealPersonDisplay;
import lanroro.renrenbus.user.com.presenter3.AccountPresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.presenter3.FaceAuthPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ImageEncoder;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.FullyGridLayoutManager;
import lanroro.renrenbus.user.com.view.dialog.TravelAgencyDialog;

public class EnterPriseAuthActivity extends BaseActivity implements PayPwdView, ImageUploadView, RealPersonDisplay, PersonalAuthCallback {

    @BindView(R.id.ll_travel_agency)
    LinearLayout llTravelAgency;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;

    @BindView(R.id.et_company_code)
    EditText etCompanyCode;

    @BindView(R.id.et_legal_person_id_card)
    EditText etLegalPersonIdCard;

    @BindView(R.id.ll_code_view)
    LinearLayout llCodeView;

    @BindView(R.id.et_legal_person_phone_number)
    EditText etLegalPersonPhoneNumber;

    @BindView(R.id.tv_get_legal_person_verify_code)
    TextView tvGetLegalPersonVerifyCode;

    @BindView(R.id.et_legal_person_verify_code)
    EditText etLegalPersonVerifyCode;

    @BindView(R.id.ll_application_code_view)
    LinearLayout llApplicationCodeView;

    @BindView(R.id.et_applicant_name)
    EditText etApplicantName;

    @BindView(R.id.et_applicant_card)
    EditText etApplicantCard;

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.btn_auth)
    Button btnAuth;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_travel_agency_fail_view)
    TextView tvTravelAgencyFailView;

    @BindView(R.id.ll_application_view)
    LinearLayout llApplicationView;
    /**
     * Bound in initPresenter to this activity as its PersonalAuthCallback; showPersonalAuth is
     * where the form and the image adapter get their data.
     */
    private AuthPresenter authInfoPresenter;
    /**
     * Handles SMS sending, image upload and the three submit calls; it reports back through the
     * PayPwdView and ImageUploadView methods below.
     */
    private AccountPresenter enterpriseAuthPresenter;
    private FaceAuthPresenter faceRecognitionPresenter;

    /**
     * Rebuilt from "" on every submit; it holds the Base64 text of the last licence bitmap decoded
     * in submitAuth.
     */
    private String licenseBase64;
    /**
     * SMS tokens start empty and are set only by a successful send result; each is passed back
     * with its verification code on submit.
     */
    private String applicantSmsToken = "";
    private String legalPersonSmsToken = "";

    private LoadingDialog2 loadingDialog;
    private boolean faceVerified = false;
    /**
     * Paths or URLs of licence images, kept free of duplicates by onActivityResult; a non-empty
     * list decides both the upload branch in submitAuth and the plain finish in onResultReceived.
     */
    public List<String> businessLicenseUrls = new ArrayList<>();
    /**
     * Copied from the "type" extra in initView and keeps its default of 0 when the intent carries
     * no extras.
     */
    private int entryType = 0;
    /**
     * Static, so it is shared by every instance of this screen; initView clears it so that a new
     * screen does not show the previous selection.
     */
    private static List<LocalMedia> selectedMedia = new ArrayList<>();
    public int authStatus;
    public int authType;
    public String refuseReason = "";
    /**
     * Length of each SMS countdown: 60000 ms, shown to the user as 59 down to 0 seconds.
     */
    private long countDownMillis = 60000;
    private EnterpriseImageAdapter pictureAdapter;
    private final int clickIntervalMs = 1000;
    /**
     * Separate timestamps let isFastClick throttle two buttons independently; only the flag-0 slot
     * is used in this file.
     */
    private long lastApplicantClickTime, lastLegalPersonClickTime;
    /**
     * Set right before each sendSmsCode call so that the shared result callback knows whose phone
     * the code was sent to.
     */
    private boolean applicantCodeRequested;

    @SuppressLint("NonConstantResourceId")
    @OnClick(
            {R.id.ll_face_recognition_view, R.id.ll_back,
                    R.id.tv_get_legal_person_verify_code, R.id.tv_get_verify_code, R.id.btn_auth})
    public void onClick(View view) {
        // ButterKnife sends all five bound views here; the view id chooses the branch.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_auth:
                // 按钮认证点击
                if (!isFastClick(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                } else {
                    if (validateInput()) {
                        // Submission is deferred: the dialog listener calls submitAuth only after
                        // the user confirms.
                        TravelAgencyDialog travelAgencyDialog = new TravelAgencyDialog(this, R.style.common_dialog_theme,
                                "温馨提示", "确认提交信息真实有效", "取消", "确定");
                        travelAgencyDialog.setListener(view1 -> {
                            submitAuth(view1);
                        });
                        travelAgencyDialog.show3();
                    }
                }
                break;
            case R.id.tv_get_legal_person_verify_code:
                // 法人获取验证码
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Both code buttons call the same presenter method; this flag is the only thing
                // that sends the reply to the legal-person branch of onSendCodeSuccess.
                applicantCodeRequested = false;
                enterpriseAuthPresenter.sendSmsCode(etLegalPersonPhoneNumber.getText().toString().trim());
                break;

            case R.id.tv_get_verify_code:
                // 申请人获取验证码
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Marks the reply as the applicant's, so onSendCodeSuccess hands it to
                // onCodeVerified and the applicant countdown.
                applicantCodeRequested = true;
                enterpriseAuthPresenter.sendSmsCode(etPhoneNumber.getText().toString().trim());
                break;

            case R.id.ll_face_recognition_view:
                // 人脸识别
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The result comes back in showRealPersonInfo, which dismisses the dialog shown
                // above.
                faceRecognitionPresenter.loadRealPerson(2);
                break;
        }
    }

    /**
     * Returns false at the first empty trimmed field and shows its message, so the user sees one
     * prompt at a time in form order.
     */
    private boolean validateInput() {
        // Type 0 checks eight fields, from company name to applicant phone; the applicant
        // verification code and ID card are not checked here.
        if (entryType == 0) {
            if (etCompanyName.getText().toString().trim().equals("")) {
                showToast2("请输入企业名称");
                return false;
            } else if (etLegalPersonName.getText().toString().trim().equals("")) {
                showToast2("请输入法人姓名");
                return false;
            } else if (etCompanyCode.getText().toString().trim().equals("")) {
                showToast2("请输入社会信用代码");
                return false;
            } else if (etLegalPersonIdCard.getText().toString().trim().equals("")) {
                showToast2("请输入法人身份证");
                return false;
            } else if (etLegalPersonPhoneNumber.getText().toString().trim().equals("")) {
                showToast2("请输入法人手机号码");
                return false;
            } else if (etLegalPersonVerifyCode.getText().toString().trim().equals("")) {
                showToast2("请输入验证码");
                return false;
            } else if (etApplicantName.getText().toString().trim().equals("")) {
                showToast2("请输入申请人姓名");
                return false;
            } else if (etPhoneNumber.getText().toString().trim().equals("")) {
                showToast2("请输入申请人手机号码");
                return false;
            } else return true;
        } else if (entryType == 1) {
            if (etCompanyName.getText().toString().trim().equals("")) {
                showToast2("请输入企业名称");
                return false;
            } else if (etLegalPersonName.getText().toString().trim().equals("")) {
                showToast2("请输入法人姓名");
                return false;
            } else if (etCompanyCode.getText().toString().trim().equals("")) {
                showToast2("请输入社会信用代码");
                return false;
            } else if (etLegalPersonIdCard.getText().toString().trim().equals("")) {
                showToast2("请输入法人身份证");
                return false;
            } else if (etLegalPersonPhoneNumber.getText().toString().trim().equals("")) {
                showToast2("请输入法人手机号码");
                return false;
            } else if (etLegalPersonVerifyCode.getText().toString().trim().equals("")) {
                showToast2("请输入验证码");
                return false;
            } else return true;
        } else {
            if (etLegalPersonVerifyCode.getText().toString().trim().equals("")) {
                showToast2("请输入验证码");
                return false;
            } else if (businessLicenseUrls.size() <= 0) {
                showToast2("请上传营业执照");
                return false;
            } else return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enterprise_auth);

        // Binding must come before initView, which reads and changes the bound views.
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    /**
     * Runs after initView, so the image adapter that showPersonalAuth builds can be set on an
     * already configured RecyclerView.
     */
    private void initPresenter() {
        if (authInfoPresenter == null) {
            authInfoPresenter = new AuthPresenter();
        }
        // Registers this activity as the callback target before the load request is made.
        authInfoPresenter.bindAgreementView(this);
        authInfoPresenter.loadAgreement();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no "type" key the default 0 is used; with no extras at all the block is skipped
            // and every section keeps its layout visibility.
            entryType = extras.getInt("type", 0);

            if (entryType == 0) {
                llApplicationView.setVisibility(View.VISIBLE);
                llTravelAgency.setVisibility(View.VISIBLE);
            } else if (entryType == 1) {
                llApplicationView.setVisibility(View.GONE);
                llTravelAgency.setVisibility(View.VISIBLE);
            } else {
                llApplicationCodeView.setVisibility(View.GONE);
                llApplicationView.setVisibility(View.VISIBLE);
                llTravelAgency.setVisibility(View.VISIBLE);
                setInputsEnabled(false);
            }
        }
        tvTitle.setText("企业认证");
        // Shared by every network call in this screen; each result and error callback dismisses
        // it.
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(true);

        if (enterpriseAuthPresenter == null) {
            enterpriseAuthPresenter = new AccountPresenter();
        }
        // Attached with this activity for both view roles it implements, so the send, upload and
        // submit results all arrive here.
        enterpriseAuthPresenter.attachView(this, this);
        if (faceRecognitionPresenter == null) {
            faceRecognitionPresenter = new FaceAuthPresenter();
        }
        faceRecognitionPresenter.attachView(this);

        // Resets the static list shared across instances before any adapter reads it.
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        // Grid of one column for the single licence image; nested scrolling is turned off so the
        // list scrolls with its parent.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, 1, false);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Opens the external preview at the tapped position only when PictureMimeType maps the item's
     * type to 1; other media types do nothing.
     */
    private void onPictureItemClick(int position, View v) {
        int mediaType = PictureMimeType.pictureToVideo(selectedMedia.get(position).getPictureType());
        if (mediaType == 1) {
            // 预览图片
            PictureSelector.create(EnterPriseAuthActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectedMedia);
        }
    }

    /**
     * Called by the adapter's add tile; opens the gallery picker.
     */
    private EnterpriseImageAdapter.EnterpriseAddListener pictureAddListener = () -> openPictureSelector();

    // 打开相册选择营业执照图片
    private void openPictureSelector() {
        // Picks at most one compressed image, with the camera allowed and no cropping; the current
        // selectedMedia is passed as the preselection, and the result comes back with request code
        // 2.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1).minSelectNum(1)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)

                .previewEggs(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .forResult(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or face checks fall through without changing any state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        // Adds a path only when it is not already in businessLicenseUrls; for
                        // example, picking the same file twice leaves a single entry.
                        boolean ispunche = businessLicenseUrls.contains(selectedMedia.get(i).getPath());
                        if (!ispunche) {
                            selectedMedia.get(i).setPath(selectedMedia.get(i).getPath());
                            businessLicenseUrls.add(selectedMedia.get(i).getPath());
                        }
                    }
                    // pictureAdapter is created in showPersonalAuth; here it is given the new list
                    // and redrawn.
                    pictureAdapter.setMediaList(selectedMedia);
                    pictureAdapter.notifyDataSetChanged();
                    break;
                case 123:
                    // 人脸识别完成，而且成功
                    faceVerified = true;
                    break;
            }
        }
    }

    // 提交企业认证信息
    private void submitAuth(View v) {
        // The dialog stays up until onUploadSuccess, onUploadFailure, onResultReceived or an error
        // callback dismisses it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Each pass overwrites the string, so with several licence entries only the bitmap at the
        // last index is uploaded.
        licenseBase64 = "";
        if (businessLicenseUrls.size() > 0) {
            for (int i = 0; i < businessLicenseUrls.size(); i++) {
                // Reads the compressed file of the selectedMedia item at the same index, so that
                // list must hold at least as many items as businessLicenseUrls.
                Bitmap bitmap = BitmapFactory.decodeFile(selectedMedia.get(i).getCompressPath());
                licenseBase64 = ImageEncoder.bitmapToBase64(bitmap);
            }
            // The form is not submitted here; onUploadSuccess submits it with the uploaded image's
            // URL.
            enterpriseAuthPresenter.uploadImage(licenseBase64);
        } else {
            // No licence is held, so the form goes out at once with an empty image URL.
            String companyName = etCompanyName.getText().toString().trim(); //   公司名称
            String travelCode = etCompanyCode.getText().toString().trim(); //  社会信用代码
            String legalName = etLegalPersonName.getText().toString().trim();  //  法人姓名
            String legalIdCard = etLegalPersonIdCard.getText().toString().trim(); //  法人身份证号码
            String legalPhone = etLegalPersonPhoneNumber.getText().toString().trim(); // 法人手机号
            String legalCode = etLegalPersonVerifyCode.getText().toString().trim(); //  法人验证码
            String applicantName = etApplicantName.getText().toString().trim(); //申请人姓名
            String applicantPhone = etPhoneNumber.getText().toString().trim();//申请人手机号
            String applicantCode = etVerifyCode.getText().toString().trim();//申请人验证码
            String applicantCard = etApplicantCard.getText().toString().trim();//申请人身份证号
            // Type 0 sends the full form with both SMS tokens; type 1 sends only the company and
            // legal-person data; other types never reach this branch because validation requires a
            // licence for them.
            if (entryType == 0) {
                enterpriseAuthPresenter.submitForm(companyName, legalName, legalIdCard, legalPhone, legalCode, "", applicantName,
                        applicantPhone, applicantCode, legalPersonSmsToken, applicantSmsToken, applicantCard, travelCode, "");
            } else if (entryType == 1) {
                enterpriseAuthPresenter.submitBindInfo(companyName, legalName, legalIdCard, legalPhone, legalCode, legalPersonSmsToken, travelCode,
                        "", "");
            }
        }
    }

    @Override
    public void showCodeSent(SendCodeBean sendCodeBean) {

    }

    /**
     * Changes focusability only, and leaves out the two verification code fields, so the codes can
     * still be typed when everything else is locked.
     */
    private void setInputsEnabled(boolean enabled) {
        etCompanyCode.setFocusable(enabled);
        etCompanyName.setFocusable(enabled);
        etLegalPersonName.setFocusable(enabled);
        etLegalPersonIdCard.setFocusable(enabled);
        etLegalPersonPhoneNumber.setFocusable(enabled);
        etApplicantName.setFocusable(enabled);
        etApplicantCard.setFocusable(enabled);
        etPhoneNumber.setFocusable(enabled);
    }

    /**
     * 跳转到人脸识别
     */
    @Override
    public void showRealPersonInfo(RealPersonBean realPersonBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A successful check only shows the server's message; face recognition starts only when
        // the check reports failure.
        if (realPersonBean.getSuccess()) {
            showToast2(realPersonBean.getMsg());
        } else {
            // Blocks only when both name and ID card are blank; one of them is enough to launch
            // the face screen.
            if (etApplicantName.getText().toString().equals("") && etApplicantCard.getText().toString().equals("")) {
                showToast2("请先输入申请人姓名或者身份证");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("name", etApplicantName.getText().toString().trim());
                bundle.putString("idCardNumber", etApplicantCard.getText().toString().trim());
                bundle.putInt("authType", 2);
                // Request code 123 is the one onActivityResult turns into faceVerified.
                ActivityNavigator.startForResult(this, FaceRecognitionActivity.class, bundle, 123);
            }
        }
    }

    @Override
    public void showRealPersonSubmit(RealPersonBean realPersonBean) {

    }

    /**
     * 一秒之内不能多次点击，距上次点击满一秒时返回 true
     */
    public boolean isFastClick(int flag) {
        // Example for flag 0: taps at 0 ms, 500 ms and 1200 ms give true, false, false, because
        // the stored time moves to 500 on the second tap, so the third is only 700 ms later.
        boolean flag2 = false;
        if (flag == 0) {
            long currentClickTime = System.currentTimeMillis();
            long time = currentClickTime - lastApplicantClickTime;
            if (time >= clickIntervalMs) {
                flag2 = true;
                Log.d("currentClickTime", "time1=" + time);
            }
            // The timestamp is updated whether or not the tap is let through, so a burst of quick
            // taps stays blocked until a one-second pause.
            lastApplicantClickTime = currentClickTime;
            return flag2;
        } else if (flag == 1) {
            long currentClickTime = System.currentTimeMillis();
            long time = currentClickTime - lastLegalPersonClickTime;
            if (time >= clickIntervalMs) {
                flag2 = true;
                Log.d("currentClickTime", "time2=" + time);
            }
            lastLegalPersonClickTime = currentClickTime;
            return flag2;
        }
        // Any flag other than 0 or 1 is always treated as too fast.
        return false;
    }

    // 错误信息
    @Override
    public void showError5(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast2(msg);
    }

    // 申请人倒计时
    public void startApplicantCountDown(long millisInFuture) {
        // Ticks every 1000 ms; each call makes a new timer, and the timer object is not kept by
        // the activity.
        ApplicantCountDownTimer timer = new ApplicantCountDownTimer(millisInFuture, 1000);
        timer.start();
    }

    // 法人倒计时
    public void startLegalPersonCountDown(long millisInFuture) {
        LegalPersonCountDownTimer timer = new LegalPersonCountDownTimer(millisInFuture, 1000);
        timer.start();
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
        // Both code buttons share this callback; an applicant send is handed to onCodeVerified,
        // which dismisses the dialog and handles the result itself.
        if (applicantCodeRequested) {
            onCodeVerified(sendCodeBean);
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (sendCodeBean != null) {
            if (sendCodeBean.isSuccess()) {
                startLegalPersonCountDown(countDownMillis);
                // The + "" turns the token into a String whatever its declared type; this token is
                // later passed with the legal-person code on submit.
                legalPersonSmsToken = sendCodeBean.getSms_token() + "";
            } else {
                showToast2(sendCodeBean.getMsg());
            }
        }
    }

    @Override
    public void onCodeVerified(SendCodeBean sendCodeBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // 申请人验证码发送结果
        if (sendCodeBean != null) {
            if (sendCodeBean.isSuccess()) {
                startApplicantCountDown(countDownMillis);
                // Stored for the applicant form fields sent by submitForm for type 0.
                applicantSmsToken = sendCodeBean.getSms_token() + "";
            } else {
                showToast2(sendCodeBean.getMsg());
            }
        }
    }

    // 法人获取验证码倒计时1分钟
    class LegalPersonCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link
         *                          #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {(@link #onTick(long)} callbacks.
         */
        public LegalPersonCountDownTimer(long millisInFuture, long countDownInterval) {
            // The activity passes countDownMillis and a 1000 ms interval, so the label counts
            // seconds.
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made unclickable on every tick so no new code can be requested until
            // onFinish.
            tvGetLegalPersonVerifyCode.setClickable(false);
            // Integer division turns, for example, 59999 ms into "59", so the label counts down to
            // 0 before onFinish restores it.
            tvGetLegalPersonVerifyCode.setText("重新获取" + millisUntilFinished / 1000 + "S");
            tvGetLegalPersonVerifyCode.setTextColor(Color.WHITE);
            tvGetLegalPersonVerifyCode.setBackgroundResource(R.drawable.bg_personal_auth_count_down_shape);
        }

        @Override
        public void onFinish() {
            // Restores the original label, clickability and background once the full interval has
            // passed.
            tvGetLegalPersonVerifyCode.setText("获取验证码");
            tvGetLegalPersonVerifyCode.setClickable(true);
            tvGetLegalPersonVerifyCode.setTextColor(Color.WHITE);
            tvGetLegalPersonVerifyCode.setBackgroundResource(R.drawable.bg_personal_auth_send_code_shape);
        }
    }

    @Override
    public void onResultReceived(BaseResult baseResult) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (baseResult != null) {
            // A null success flag counts as failure; either way the server message is shown.
            if (baseResult.getSuccess() != null && baseResult.getSuccess()) {
                // When a licence was held, the screen just closes; otherwise it also closes
                // IdentityAuthActivity and opens CreditAuthSuccessActivity.
                if (businessLicenseUrls.size() > 0) {
                    finish();
                } else {
                    finish();
                    // Removes IdentityAuthActivity from the app's activity stack so that going
                    // back from the success page does not return to it.
                    ActivityStackManager.getInstance().finishActivityByClass(IdentityAuthActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "企业认证");
                    ActivityNavigator.startWithExtras(this, CreditAuthSuccessActivity.class, bundle);
                }
                showToast2(baseResult.getMsg());
            } else {
                showToast2(baseResult.getMsg());
            }
        }
    }

    @Override
    public void onUploadFailure(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast2(msg);
    }

    @Override
    public void onError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast2(error);
    }

    @Override
    public void showError(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast2(msg);
    }

    // 图片上传成功
    @Override
    public void onUploadSuccess(UploadImgBean uploadImgBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (uploadImgBean != null) {
            // Only a non-null true success flag continues; any other value leaves the dialog
            // dismissed and shows no message.
            if (uploadImgBean.getSuccess() != null && uploadImgBean.getSuccess()) {
                String companyName = etCompanyName.getText().toString().trim(); //   公司名称
                String travelCode = etCompanyCode.getText().toString().trim(); //  社会信用代码
                String legalName = etLegalPersonName.getText().toString().trim();  //  法人姓名
                String legalIdCard = etLegalPersonIdCard.getText().toString().trim(); //  法人身份证号码
                String legalPhone = etLegalPersonPhoneNumber.getText().toString().trim(); // 法人手机号
                String legalCode = etLegalPersonVerifyCode.getText().toString().trim(); //  法人验证码
                String applicantName = etApplicantName.getText().toString().trim(); //申请人姓名
                String applicantPhone = etPhoneNumber.getText().toString().trim();//申请人手机号
                String applicantCode = etVerifyCode.getText().toString().trim();//申请人验证码
                String applicantCard = etApplicantCard.getText().toString().trim();//申请人身份证号
                if (entryType == 0) {
                    // Same field set as the no-licence branch in submitAuth, but with the uploaded
                    // image's URL in place of the empty string.
                    enterpriseAuthPresenter.submitForm(companyName, legalName, legalIdCard, legalPhone, legalCode, uploadImgBean.getOssUrl(), applicantName,
                            applicantPhone, applicantCode, legalPersonSmsToken, applicantSmsToken, applicantCard, travelCode,"");
                } else if (entryType == 1) {
                    enterpriseAuthPresenter.submitBindInfo(companyName, legalName, legalIdCard, legalPhone, legalCode, legalPersonSmsToken, travelCode,
                            uploadImgBean.getOssUrl(), "");
                } else {
                    // Types other than 0 and 1 send just the legal-person code, its token and the
                    // licence URL, since their other fields are already locked and prefilled.
                    enterpriseAuthPresenter.submitCheck(legalCode, legalPersonSmsToken, uploadImgBean.getOssUrl(), "");
                }
            }
        }
    }

    class ApplicantCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link
         *                          #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {(@link #onTick(long)} callbacks.
         */
        public ApplicantCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerifyCode.setClickable(false);
            tvGetVerifyCode.setText("重新获取" + millisUntilFinished / 1000 + "S");
            tvGetVerifyCode.setTextColor(Color.WHITE);
            tvGetVerifyCode.setBackgroundResource(R.drawable.bg_personal_auth_count_down_shape);
        }

        @Override
        public void onFinish() {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setTextColor(Color.WHITE);
            tvGetVerifyCode.setBackgroundResource(R.drawable.bg_personal_auth_send_code_shape);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean bean) {
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                authType = bean.getDetail().getAuthType();
                authStatus = bean.getDetail().getAuthStatus();
                String businessLicenseUrl = bean.getDetail().getBusinessLicenseUrl();
                refuseReason = bean.getDetail().getRefuseReason();
                // The adapter is built here rather than in initView because it needs authStatus
                // and shares the businessLicenseUrls list with this activity.
                pictureAdapter = new EnterpriseImageAdapter(EnterPriseAuthActivity.this, pictureAddListener, businessLicenseUrls, authStatus);
                pictureAdapter.setMediaList(selectedMedia);
                pictureAdapter.setMaxCount(1);
                rvList.setAdapter(pictureAdapter);
                pictureAdapter.setItemClickListener((position, v) -> onPictureItemClick(position, v));
                // A non-empty refusal reason is shown above the form; a null or empty one leaves
                // the view as the layout set it.
                if (refuseReason != null && !refuseReason.equals("")) {
                    tvTravelAgencyFailView.setVisibility(View.VISIBLE);
                    tvTravelAgencyFailView.setText(refuseReason);
                }
                // Prefills and locks the form for entry types 2 and above, or for any record whose
                // authStatus is 2.
                if (entryType == 2 ||
                        authStatus == 2) {
                    etCompanyName.setText(bean.getDetail().getCompanyName() + "");
                    etCompanyCode.setText(bean.getDetail().getCompanyCode() + "");
                    etLegalPersonName.setText(bean.getDetail().getLegalPerson() + "");
                    etLegalPersonIdCard.setText(bean.getDetail().getLegalPersonCard() + "");
                    etLegalPersonPhoneNumber.setText(bean.getDetail().getLegalPersonPhone() + "");
                    etApplicantName.setText(bean.getDetail().getApplicationPerson() + "");
                    etApplicantCard.setText(bean.getDetail().getApplicationPersonCard() + "");
                    etPhoneNumber.setText(bean.getDetail().getApplicationPersonPhone() + "");
                    setInputsEnabled(false);
                    // authStatus 0 can only reach this point when entryType is 2, since the outer
                    // test otherwise needs authStatus 2; the form is then put into the read-only
                    // "审核中..." state.
                    if (authStatus == 0) {
                        if (businessLicenseUrl != null && !businessLicenseUrl.equals("")) {
                            // The server URL is added to both lists so the adapter shows it and
                            // onResultReceived treats the form as having a licence.
                            businessLicenseUrls.add(businessLicenseUrl);
                            LocalMedia mediaSource = new LocalMedia();
                            mediaSource.setPath(businessLicenseUrl);
                            selectedMedia.add(mediaSource);
                            pictureAdapter.setMediaList(selectedMedia);
                            pictureAdapter.notifyDataSetChanged();
                        }
                        // Hides both code rows and disables the submit button, so no new code or
                        // submission can be made while the record has this status.
                        llCodeView.setVisibility(View.GONE);
                        llApplicationCodeView.setVisibility(View.GONE);
                        btnAuth.setEnabled(false);
                        btnAuth.setBackgroundResource(R.drawable.bg_personal_auth_count_down_shape);
                        btnAuth.setText("审核中...");
                        tvTravelAgencyFailView.setVisibility(View.GONE);
                    }
                }
            } else {
                showToast2("" + bean.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }
}
