/*
 * A form screen for creating or editing a policy holder, which is either a person or a company.
 * onCreate binds the views; initData then reads the launching bundle: the top-right label, a
 * first-entry flag and an existing holder to edit. After that, initPresenter creates the
 * presenters and calls loadAgreement only on first entry. showPersonalAuth switches the form to
 * the matching type and offers to prefill it from verification details. The confirm button
 * validates the form and submits it through PolicyHolderPresenter. showSuccess or showFailure
 * close the screen with RESULT_OK when the result reports success.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.contract.BaseResultView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter2.PolicyHolderPresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;
import lanroro.renrenbus.user.com.view.dialog.GeneralDialog;

public class AddPolicyHolderActivity extends BaseActivity implements PersonalAuthCallback, BaseResultView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_des)
    TextView tvRightDes;
    @BindView(R.id.cb_personal_type)
    CheckBox cbPersonalType;
    @BindView(R.id.cb_company_type)
    CheckBox cbCompanyType;

    @BindView(R.id.ll_personal_view)
    LinearLayout llPersonalView;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.ll_company_view)
    LinearLayout llCompanyView;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.et_company_phone_number)
    EditText etCompanyPhoneNumber;
    @BindView(R.id.et_company_email)
    EditText etCompanyEmail;
    @BindView(R.id.et_contract)
    EditText etContract;
    /**
     * Holds whichever CommonDialog2 was shown last, either a prefill prompt or the delete prompt,
     * so every dismiss helper acts on that one. It is null until the first of them is shown.
     */
    private CommonDialog2 confirmDialog;
    /**
     * Built only when leaving a screen whose label marks it as an edit; see the back handler.
     */
    private GeneralDialog exitDialog;

    /**
     * The holder passed in for editing; null for a new entry.
     */
    private PolicyHolderBean.ListBean holderBean;

    /**
     * The value 1 means the personal form. Any other value means the company form, because
     * checkInput and the confirm handler only test for 1.
     */
    private int holderType = 1;
    /**
     * Empty unless an existing holder was passed in. In that case it carries that holder's id into
     * the add and remove calls.
     */
    private String holderId = "";

    /**
     * Set from the bundle in initData, which must run before initPresenter for this flag to have
     * any effect.
     */
    private boolean firstEnter;
    private AuthPresenter authPresenter;
    private PolicyHolderPresenter holderModel;

    /**
     * 校验输入框内容
     */
    private boolean checkInput() {
        // Checks the fields in order and stops at the first empty required one with its own toast,
        // so each tap shows at most one message. Email is optional in both forms. The company form
        // needs a name, credit code, contact person and contact phone.
        if (holderType == 1) {
            if (TextUtils.isEmpty(etUserName.getText().toString())) {
                showToast2("姓名不能为空");
                return false;
            }
            if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                showToast2("亲,证件号不能为空");
                return false;
            }
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                showToast2("亲,联系电话不能为空");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
                showToast2("企业名称不能为空");
                return false;
            }

            if (TextUtils.isEmpty(etCreditCode.getText().toString())) {
                showToast2("亲,企业信用代码不能为空");
                return false;
            }
            if (TextUtils.isEmpty(etContract.getText().toString())) {
                showToast2("请输入联系人姓名");
                return false;
            }
            if (TextUtils.isEmpty(etCompanyPhoneNumber.getText().toString())) {
                showToast2("请输入联系电话");
                return false;
            }

        }
        return true;
    }

    private void initPresenter() {
        // The activity is bound as the agreement view on every call, even when the presenter
        // already exists.
        if (authPresenter == null) {
            authPresenter = new AuthPresenter();
        }
        authPresenter.bindAgreementView(this);

        if (holderModel == null) {
            holderModel = new PolicyHolderPresenter(null, this);
        }

        // initData has already set firstEnter by this point; on later entries no load is
        // requested.
        if (firstEnter) {
            authPresenter.loadAgreement();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        tvTitle.setText("新增投保人");
        // progressDialog is created before any presenter exists, but showLoading and hideLoading
        // still check it for null.
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The top-right label comes from the bundle and stays blank when the key is absent.
            // The back handler treats the text 删除 as an edit that needs an exit confirmation.
            tvRightDes.setText(bundle.getString("delete", ""));

            firstEnter = bundle.getBoolean("isFirstEnter", false);

            // Without a listBean the form stays empty and holderType keeps its initial value of 1.
            holderBean = (PolicyHolderBean.ListBean) bundle.getSerializable("listBean");
            if (holderBean != null) {
                holderId = "" + holderBean.getId();
                // Type "1" fills the personal form; any other type fills the company form, where
                // contactPerson holds the company name and cardNo the credit code. getType must
                // not return null here, since equals is called on it.
                if (holderBean.getType().equals("1")) {
                    setHolderType(1);
                    // Concatenating with "" turns a null getter result into the text "null". Only
                    // the email fields are guarded, and they stay blank when the value is empty.
                    etUserName.setText("" + holderBean.getContactPerson());
                    etIdCard.setText("" + holderBean.getCardNo());
                    etPhoneNumber.setText("" + holderBean.getPhone());
                    if (!TextUtils.isEmpty(holderBean.getEmail())) {
                        etEmail.setText("" + holderBean.getEmail());
                    }
                } else {
                    setHolderType(2);
                    etCompanyName.setText("" + holderBean.getContactPerson());
                    etCreditCode.setText("" + holderBean.getCardNo());
                    etCompanyPhoneNumber.setText("" + holderBean.getPhone());
                    etContract.setText("" + holderBean.getLinkManName());
                    if (!TextUtils.isEmpty(holderBean.getEmail())) {
                        etCompanyEmail.setText("" + holderBean.getEmail());
                    }
                }

            }
        }

    }

    /**
     * 使用企业认证后信息
     */
    private void fillCompanyInfo(PersonalAuthInfoBean personalAuthInfoBean) {
        // Maps the verification detail onto the company form: company name, company code,
        // applicant as contact person and applicant phone. The email field is left as it was.
        confirmDialog.dismiss();
        etCompanyName.setText("" + personalAuthInfoBean.getDetail().getCompanyName());
        etCreditCode.setText("" + personalAuthInfoBean.getDetail().getCompanyCode());
        etContract.setText("" + personalAuthInfoBean.getDetail().getApplicationPerson());
        etCompanyPhoneNumber.setText("" + personalAuthInfoBean.getDetail().getApplicationPersonPhone());

    }

    private void cancelCompanyAuth() {
        confirmDialog.dismiss();
    }

    /**
     * 填充个人认证信息
     */
    private void fillPersonalInfo(PersonalAuthInfoBean personalAuthInfoBean) {
        confirmDialog.dismiss();
        // When the real name is null, the mobile number goes into the name field instead.
        if (personalAuthInfoBean.getDetail().getRealName() != null) {
            etUserName.setText("" + personalAuthInfoBean.getDetail().getRealName());
        } else {
            etUserName.setText("" + personalAuthInfoBean.getDetail().getMobilePhone());
        }
        // The ID field is overwritten only when the detail has a value, so anything already typed
        // there is kept otherwise.
        if (!TextUtils.isEmpty(personalAuthInfoBean.getDetail().getIdCard())) {
            etIdCard.setText("" + personalAuthInfoBean.getDetail().getIdCard());
        }
        etPhoneNumber.setText("" + personalAuthInfoBean.getDetail().getMobilePhone());
    }

    private void cancelPersonalAuth() {
        confirmDialog.dismiss();
    }

    private void confirmExit() {
        exitDialog.dismiss();
        finish();
    }

    private void cancelExit() {
        exitDialog.dismiss();
    }

    /***
     * 确认删除当前投保人
     */
    private void confirmDelete() {
        confirmDialog.dismiss();
        // The prompt is dismissed first, then removal is requested for the holderId that initData
        // took from the edited holder.
        holderModel.removePolicyHolder(holderId);//删除投保人
    }

    private void cancelDelete() {
        confirmDialog.dismiss();
    }

    private void setHolderType(int type) {
        // Only the other checkbox is unchecked here. The tapped checkbox keeps whatever state its
        // own click gave it, so the drawables, not the checked flags, show the selection. Values
        // other than 1 or 2 change nothing.
        switch (type) {
            case 1:
                holderType = type;
                cbCompanyType.setChecked(false);
                cbPersonalType.setButtonDrawable(R.mipmap.icon_policy_holder_check);
                cbCompanyType.setButtonDrawable(R.mipmap.icon_policy_holder_unchecked);
                llCompanyView.setVisibility(View.GONE);
                llPersonalView.setVisibility(View.VISIBLE);

                // The selected option's text gets the highlight colour and the other gets the dark
                // default; case 2 mirrors this.
                cbPersonalType.setTextColor(Color.parseColor("#007AFF"));
                cbCompanyType.setTextColor(Color.parseColor("#111A34"));
                break;
            case 2:
                // The company form is stored as 0, not 2, so the confirm handler submits the type
                // string "0" for companies and "1" for persons.
                holderType = 0;
                cbPersonalType.setChecked(false);
                cbPersonalType.setButtonDrawable(R.mipmap.icon_policy_holder_unchecked);
                cbCompanyType.setButtonDrawable(R.mipmap.icon_policy_holder_check);
                llCompanyView.setVisibility(View.VISIBLE);
                llPersonalView.setVisibility(View.GONE);

                cbPersonalType.setTextColor(Color.parseColor("#111A34"));
                cbCompanyType.setTextColor(Color.parseColor("#007AFF"));
                break;
        }

    }

    @Override
    public void showSuccess(BaseResult baseResult) {
        // A null success flag counts as failure. On success the screen reports RESULT_OK with an
        // empty intent, finishes, and then toasts the server message.
        if (baseResult.getSuccess() != null && baseResult.getSuccess()) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            showToast2("" + baseResult.getMsg());
        } else {
            showToast2("" + baseResult.getMsg());
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void showError5(String msg) {
        showToast2(msg);
    }

    @Override
    public void showFailure(BaseResult baseResult) {
        // Handled exactly like showSuccess: a result whose success flag is true still closes the
        // screen with RESULT_OK.
        if (baseResult.getSuccess() != null && baseResult.getSuccess()) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            showToast2("" + baseResult.getMsg());
        } else {
            showToast2("" + baseResult.getMsg());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPersonalAuth(final PersonalAuthInfoBean personalAuthInfoBean) {
        // A null bean is ignored without any message; an unsuccessful one only toasts its message.
        if (personalAuthInfoBean != null) {
            if (personalAuthInfoBean.getSuccess() != null && personalAuthInfoBean.getSuccess()) {
                // authType 2 and 3 switch to the company form and offer company data; every other
                // value offers personal data. getDetail must be non-null whenever success is true.
                switch (personalAuthInfoBean.getDetail().getAuthType()) {
                    case 2:
                    case 3:
                        setHolderType(2);
                        // showFullWidth returns the dialog, and that is stored so later dismiss
                        // calls reach this prompt until another dialog replaces it.
                        confirmDialog = new CommonDialog2(this, R.style.common_dialog_theme).setContentText("是否使用企业认证信息")
                                .setContentTextColor(R.color.color_111a34)
                                .setContentBold(false)
                                .setConfirmText("是")
                                .setConfirmTextColor(R.color.color_007aff)
                                .setCancelText("否")
                                .setCancelTextColor(R.color.color_111a34)
                                .setConfirmListener(() -> fillCompanyInfo(personalAuthInfoBean))
                                .setCancelListener(() -> cancelCompanyAuth())
                                .showFullWidth();
                        break;
                    default:
                        setHolderType(1);
                        confirmDialog = new CommonDialog2(this, R.style.common_dialog_theme).setContentText("是否使用实名认证信息")
                                .setContentTextColor(R.color.color_111a34)
                                .setContentBold(false)
                                .setConfirmText("是")
                                .setConfirmTextColor(R.color.color_007aff)
                                .setCancelText("否")
                                .setCancelTextColor(R.color.color_111a34)
                                .setConfirmListener(() -> fillPersonalInfo(personalAuthInfoBean))
                                .setCancelListener(() -> cancelPersonalAuth())
                                .showFullWidth();
                        break;
                }
            } else {
                showToast2(personalAuthInfoBean.getMsg());

            }

        }
    }

    @OnClick({R.id.ll_back, R.id.cb_personal_type, R.id.cb_company_type, R.id.btn_confirm, R.id.tv_right_des})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Only a screen whose top-right label reads 删除 asks before leaving. Otherwise back
                // closes the screen at once, and the form is not saved.
                if (tvRightDes.getText().toString().equals("删除")) {
                    exitDialog = new GeneralDialog(this, R.style.common_dialog_theme)
                            .setTitleText("确认退出？")
                            .setTitleTextColor(R.color.color_111a34)
                            .setTitleBold(false)
                            .setTitleTextSize(17)
                            .setContentText("退出后，将不保存当前修改")
                            .setContentTextColor(R.color.color_111a34)
                            .setContentBold(false)
                            .setContentTextSize(14)
                            .setConfirmText("是")
                            .setConfirmTextColor(R.color.color_f7534f)
                            .setCancelText("否")
                            .setCancelTextColor(R.color.color_111a34)
                            .setConfirmListener(() -> confirmExit())
                            .setCancelListener(() -> cancelExit())
                            .showFullWidth();
                } else {
                    finish();
                }
                break;
            case R.id.cb_personal_type:
                setHolderType(1);
                break;

            case R.id.cb_company_type:
                setHolderType(2);
                break;

            case R.id.btn_confirm:
                // The keyboard is hidden first, whether or not validation passes.
                KeyboardUtils.hideKeyboard(this);
                if (checkInput()) {
                    // Both branches send seven arguments in the same order. The personal form
                    // sends an empty link-man name. The company form sends the company name as
                    // contactPerson and the credit code as cardNo, with type "0".
                    if (holderType == 1) {
                        String cardNo = etIdCard.getText().toString().trim();
                        String contactPerson = etUserName.getText().toString().trim();
                        String phone = etPhoneNumber.getText().toString().trim();
                        String email = etEmail.getText().toString().trim();
                        String linkManName = "";
                        holderModel.addPolicyHolder(holderId, holderType + "", cardNo, contactPerson, phone, email, linkManName);
                    } else {
                        String cardNo = etCreditCode.getText().toString().trim();
                        String contactPerson = etCompanyName.getText().toString().trim();
                        String phone = etCompanyPhoneNumber.getText().toString().trim();
                        String email = etCompanyEmail.getText().toString().trim();
                        String linkManName = etContract.getText().toString().trim();
                        holderModel.addPolicyHolder(holderId, holderType + "", cardNo, contactPerson, phone, email, linkManName);
                    }
                }
                break;

            case R.id.tv_right_des:
                // The delete prompt also uses confirmDialog; confirming it calls
                // removePolicyHolder with holderId.
                confirmDialog = new CommonDialog2(this, R.style.common_dialog_theme).setContentText("确认删除？")
                        .setContentTextColor(R.color.color_111a34)
                        .setContentBold(false)
                        .setConfirmText("是")
                        .setConfirmTextColor(R.color.color_f7534f)
                        .setCancelText("否")
                        .setCancelTextColor(R.color.color_111a34)
                        .setConfirmListener(() -> confirmDelete())
                        .setCancelListener(() -> cancelDelete())
                        .showFullWidth();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before initData, which writes into the bound views. initData
        // must come before initPresenter, which reads firstEnter.
        setContentView(R.layout.activity_add_policy_holder);
        ButterKnife.bind(this);
        initData();
        initPresenter();
    }

    @Override
    public void hideLoading() {
        // Safe to call before initData has run only because of this null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
