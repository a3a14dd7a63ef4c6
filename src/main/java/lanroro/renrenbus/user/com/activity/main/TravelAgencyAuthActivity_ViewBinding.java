/*
 * Connects a TravelAgencyAuthActivity to the form in its inflated layout. The constructor finds
 * each view by resource id under source, checks its widget type, assigns it to one of thirty
 * activity fields, and attaches a debounced click listener to ten views. Every listener forwards
 * the tapped view to the single onClick(View), which must tell the ten apart by id. unbind may be
 * called once; it nulls all thirty fields and detaches the ten listeners through the view
 * references kept here.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

/**
 * Implements ButterKnife's Unbinder so that all of the activity's view references and click
 * listeners can be released through one unbind call.
 */
public class TravelAgencyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private TravelAgencyAuthActivity target;

  /**
   * This and the next six fields hold views that are also activity fields; they are kept here
   * because unbind nulls the activity fields before it removes listeners.
   */
  private View viewTvRightDes;

  private View viewIvCompanyLicence;

  private View viewIvCompanyPermit;

  private View viewTvGetLegalPersonVerifyCode;

  private View viewTvGetVerifyCode;

  private View viewTvAuthServiceAgree;

  private View viewBtnSubmitAudit;

  /**
   * This and the next two fields hold click-only views with no activity field, so unbind can reach
   * them only through these references.
   */
  private View viewIvBack;

  private View viewTvDelLicenceAgain;

  private View viewTvDelPermitAgain;

  /**
   * Each lookup throws IllegalStateException, naming the field or method, when its id is absent or
   * its view has the wrong type; anything bound before the failure stays on the activity.
   */
  public TravelAgencyAuthActivity_ViewBinding(final TravelAgencyAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and onClick because this view gets both. The untyped
    // lookup comes first so castView can check the type while the raw view is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tvRightDes' and method 'onClick'");
    target.tvRightDes = Utils.castView(view, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
    viewTvRightDes = view;
    // Debounced: one tap suppresses further taps on any debounced view until the listener's posted
    // runnable runs, so a double tap, for example on the submit button, calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onClick with the tapped view, so a clickable view added
        // here must also have its id handled there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_licence, "field 'ivCompanyLicence' and method 'onClick'");
    target.ivCompanyLicence = Utils.castView(view, R.id.iv_company_licence, "field 'ivCompanyLicence'", ImageView.class);
    viewIvCompanyLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_licence_again gets a field but no listener; the separate tv_del_licence_again id is bound
    // for clicks near the end.
    target.tvLicenceAgain = Utils.findRequiredViewAsType(source, R.id.tv_licence_again, "field 'tvLicenceAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_company_permit, "field 'ivCompanyPermit' and method 'onClick'");
    target.ivCompanyPermit = Utils.castView(view, R.id.iv_company_permit, "field 'ivCompanyPermit'", ImageView.class);
    viewIvCompanyPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPermitAgain = Utils.findRequiredViewAsType(source, R.id.tv_permit_again, "field 'tvPermitAgain'", TextView.class);
    // Input fields are bound as EditText, so the views at these ids must be EditText or a
    // subclass, or the typed lookup throws.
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
    target.companyTypeText = Utils.findRequiredViewAsType(source, R.id.company_type_text, "field 'companyTypeText'", TextView.class);
    target.llApplicationView = Utils.findRequiredViewAsType(source, R.id.ll_application_view, "field 'llApplicationView'", LinearLayout.class);
    // The submit button is the only Button bound here; castView fails if the view at
    // btn_submit_audit is not a Button.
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
    target.llPermitAgain = Utils.findRequiredViewAsType(source, R.id.ll_permit_again, "field 'llPermitAgain'", LinearLayout.class);
    target.llUploadAuthView = Utils.findRequiredViewAsType(source, R.id.ll_upload_auth_view, "field 'llUploadAuthView'", LinearLayout.class);
    target.tvTravelAgencyFailView = Utils.findRequiredViewAsType(source, R.id.tv_travel_agency_fail_view, "field 'tvTravelAgencyFailView'", TextView.class);
    // From here on, the views are bound for clicks only, so the descriptions name just the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_licence_again, "method 'onClick'");
    viewTvDelLicenceAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_permit_again, "method 'onClick'");
    viewTvDelPermitAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target and nulls it before clearing, so a second unbind throws instead of acting on a
    // binding that is already cleared.
    TravelAgencyAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the thirty activity fields in binding order, so the activity no longer references the
    // views.
    target.tvTitle = null;
    target.tvRightDes = null;
    target.ivCompanyLicence = null;
    target.tvLicenceAgain = null;
    target.ivCompanyPermit = null;
    target.tvPermitAgain = null;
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
    target.companyTypeText = null;
    target.llApplicationView = null;
    target.btnSubmitAudit = null;
    target.llLicenceAgain = null;
    target.llPermitAgain = null;
    target.llUploadAuthView = null;
    target.tvTravelAgencyFailView = null;

    // Detaching the listeners is needed because each one captured the activity through the final
    // target parameter; the ten view references here are dropped as their listeners are removed.
    viewTvRightDes.setOnClickListener(null);
    viewTvRightDes = null;
    viewIvCompanyLicence.setOnClickListener(null);
    viewIvCompanyLicence = null;
    viewIvCompanyPermit.setOnClickListener(null);
    viewIvCompanyPermit = null;
    viewTvGetLegalPersonVerifyCode.setOnClickListener(null);
    viewTvGetLegalPersonVerifyCode = null;
    viewTvGetVerifyCode.setOnClickListener(null);
    viewTvGetVerifyCode = null;
    viewTvAuthServiceAgree.setOnClickListener(null);
    viewTvAuthServiceAgree = null;
    viewBtnSubmitAudit.setOnClickListener(null);
    viewBtnSubmitAudit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDelLicenceAgain.setOnClickListener(null);
    viewTvDelLicenceAgain = null;
    // Last listener removal; a clickable view added to the constructor needs a matching removal
    // here.
    viewTvDelPermitAgain.setOnClickListener(null);
    viewTvDelPermitAgain = null;
  }
}
