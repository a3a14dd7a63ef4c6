/*
 * Looks up each required view of CompanyAuthActivity's layout by id and stores it in the
 * activity's matching field. Seven clickable views get a debouncing listener that forwards to the
 * single onClick(View) method. Every lookup is required, so the constructor needs source to
 * already contain the full layout and fails at the first missing id. The seven clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind then nulls
 * every activity field and can succeed only once.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

/**
 * 企业认证
 */

public class CompanyAuthActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CompanyAuthActivity target;

    /**
     * Each of these keeps a clickable view only so that unbind can remove its listener; nothing
     * else reads them.
     */
    private View viewIvBack;
    private View viewIvCompanyLicence;
    private View viewTvGetLegalPersonVerifyCode;
    private View viewTvGetVerifyCode;
    private View viewTvAuthServiceAgree;
    private View viewBtnSubmitAudit;
    private View viewTvDelLicenceAgain;

    /**
     * The fields on target are assigned directly, so they must not be private, and source is the
     * root searched for every id. Example: if R.id.iv_back is absent from source, findRequiredView
     * throws and no later field is assigned.
     */
    public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler, so a missing view reports
        // both in the exception message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // All seven listeners call the same onClick with the tapped view, so onClick has to tell
        // them apart by id; debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step, and a view of the wrong
        // class throws instead of being stored.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightDes = Utils.findRequiredViewAsType(source, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvRecognitionFail = Utils.findRequiredViewAsType(source, R.id.tv_recognition_fail, "field 'tvRecognitionFail'", TextView.class);
        target.companyTypeText = Utils.findRequiredViewAsType(source, R.id.company_type_text, "field 'companyTypeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_company_licence, "field 'ivCompanyLicence' and method 'onClick'");
        target.ivCompanyLicence = Utils.castView(view, R.id.iv_company_licence, "field 'ivCompanyLicence'", ImageView.class);
        viewIvCompanyLicence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLicenceAgain = Utils.findRequiredViewAsType(source, R.id.tv_licence_again, "field 'tvLicenceAgain'", TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
        target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
        target.etLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.et_legal_person_id_card, "field 'etLegalPersonIdCard'", EditText.class);
        target.etLegalPersonPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_legal_person_phone_number, "field 'etLegalPersonPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_legal_person_verify_code, "field 'tvGetLegalPersonVerifyCode' and method 'onClick'");
        target.tvGetLegalPersonVerifyCode = Utils.castView(view, R.id.tv_get_legal_person_verify_code, "field 'tvGetLegalPersonVerifyCode'", TextView.class);
        viewTvGetLegalPersonVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each verification-code input is bound right after its request button:
        // et_legal_person_verify_code here and et_verify_code further down.
        target.etLegalPersonVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_legal_person_verify_code, "field 'etLegalPersonVerifyCode'", EditText.class);
        target.llCodeView = Utils.findRequiredViewAsType(source, R.id.ll_code_view, "field 'llCodeView'", LinearLayout.class);
        target.llDiscernInfo = Utils.findRequiredViewAsType(source, R.id.ll_discern_info, "field 'llDiscernInfo'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.etApplicantName = Utils.findRequiredViewAsType(source, R.id.et_applicant_name, "field 'etApplicantName'", EditText.class);
        target.etApplicantCard = Utils.findRequiredViewAsType(source, R.id.et_applicant_card, "field 'etApplicantCard'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
        target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        viewTvGetVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        target.llApplicationCodeView = Utils.findRequiredViewAsType(source, R.id.ll_application_code_view, "field 'llApplicationCodeView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_auth_service_agree, "field 'tvAuthServiceAgree' and method 'onClick'");
        target.tvAuthServiceAgree = Utils.castView(view, R.id.tv_auth_service_agree, "field 'tvAuthServiceAgree'", TextView.class);
        viewTvAuthServiceAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llApplicationView = Utils.findRequiredViewAsType(source, R.id.ll_application_view, "field 'llApplicationView'", LinearLayout.class);
        target.llUpLoadAuthView = Utils.findRequiredViewAsType(source, R.id.ll_upload_auth_view, "field 'llUpLoadAuthView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_audit, "field 'btnSubmitAudit' and method 'onClick'");
        target.btnSubmitAudit = Utils.castView(view, R.id.btn_submit_audit, "field 'btnSubmitAudit'", Button.class);
        viewBtnSubmitAudit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llLicenceAgain = Utils.findRequiredViewAsType(source, R.id.ll_licence_again, "field 'llLicenceAgain'", LinearLayout.class);
        target.tvTravelAgencyFailView = Utils.findRequiredViewAsType(source, R.id.tv_travel_agency_fail_view, "field 'tvTravelAgencyFailView'", TextView.class);
        // This view has a handler but no field on the activity, so it is found without a cast and
        // kept only in viewTvDelLicenceAgain for unbind.
        view = Utils.findRequiredView(source, R.id.tv_del_licence_again, "method 'onClick'");
        viewTvDelLicenceAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases in two passes: first the activity's view fields, then the listeners on the seven
     * kept views.
     */
    @Override
    public void unbind() {
        CompanyAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because this.target is nulled before anything else, a second call throws at the check
        // above even if the first call stopped partway.
        this.target = null;

        // Every field set in the constructor is cleared here, including the clickable ones; a
        // field added to the constructor needs a matching line here.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightDes = null;
        target.rlTitle = null;
        target.tvRecognitionFail = null;
        target.companyTypeText = null;
        target.ivCompanyLicence = null;
        target.tvLicenceAgain = null;
        target.etCompanyName = null;
        target.etCompanyCode = null;
        target.etLegalPersonName = null;
        target.etLegalPersonIdCard = null;
        target.etLegalPersonPhoneNumber = null;
        target.tvGetLegalPersonVerifyCode = null;
        target.etLegalPersonVerifyCode = null;
        target.llCodeView = null;
        target.llDiscernInfo = null;
        target.tvUserName = null;
        target.etApplicantName = null;
        target.etApplicantCard = null;
        target.etPhoneNumber = null;
        target.tvGetVerifyCode = null;
        target.etVerifyCode = null;
        target.llApplicationCodeView = null;
        target.tvAuthServiceAgree = null;
        target.llApplicationView = null;
        target.llUpLoadAuthView = null;
        target.btnSubmitAudit = null;
        target.llLicenceAgain = null;
        target.tvTravelAgencyFailView = null;

        // Listeners are removed through the kept references, not through target's fields, which
        // were nulled above; viewTvDelLicenceAgain has no field on target at all.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvCompanyLicence.setOnClickListener(null);
        viewIvCompanyLicence = null;
        viewTvGetLegalPersonVerifyCode.setOnClickListener(null);
        viewTvGetLegalPersonVerifyCode = null;
        viewTvGetVerifyCode.setOnClickListener(null);
        viewTvGetVerifyCode = null;
        viewTvAuthServiceAgree.setOnClickListener(null);
        viewTvAuthServiceAgree = null;
        viewBtnSubmitAudit.setOnClickListener(null);
        viewBtnSubmitAudit = null;
        viewTvDelLicenceAgain.setOnClickListener(null);
        viewTvDelLicenceAgain = null;
    }
}
