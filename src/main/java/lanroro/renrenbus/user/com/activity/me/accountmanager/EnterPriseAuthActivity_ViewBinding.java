/*
 * Connects the enterprise authentication screen's layout to its activity. The constructor looks up
 * each required view in the given root, stores it in the activity's fields, and attaches click
 * listeners that all forward to the activity's single onClick method. Five of the clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * Construction must come before any use of the activity's view fields. unbind may run only once,
 * and after it the activity's bound fields are null again.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class EnterPriseAuthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared, and unbind checks for
   * that before doing anything else.
   */
  private EnterPriseAuthActivity target;

  /**
   * These five views are stored only so unbind can remove their listeners. Their click handlers
   * capture the activity, so leaving them attached would keep the activity reachable from the view
   * tree.
   */
  private View viewAuth;

  private View viewGetLegalPersonVerifyCode;

  private View viewGetVerifyCode;

  private View viewBack;

  private View viewFaceRecognition;

  public EnterPriseAuthActivity_ViewBinding(final EnterPriseAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if the id is absent from the inflated layout or the
    // view has a different type. The quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.etLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.et_legal_person_id_card, "field 'etLegalPersonIdCard'", EditText.class);
    target.etLegalPersonPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_legal_person_phone_number, "field 'etLegalPersonPhoneNumber'", EditText.class);
    target.etLegalPersonVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_legal_person_verify_code, "field 'etLegalPersonVerifyCode'", EditText.class);
    // This view is both a field and a click target. It is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_legal_person_verify_code, "field 'tvGetLegalPersonVerifyCode' and method 'onClick'");
    target.tvGetLegalPersonVerifyCode = Utils.castView(view, R.id.tv_get_legal_person_verify_code, "field 'tvGetLegalPersonVerifyCode'", TextView.class);
    viewGetLegalPersonVerifyCode = view;
    // The debouncing listener ignores a second click until the main thread has re-enabled clicks,
    // so a quick double tap reaches onClick once. onClick receives the tapped view and must tell
    // the five targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etApplicantName = Utils.findRequiredViewAsType(source, R.id.et_applicant_name, "field 'etApplicantName'", EditText.class);
    target.etApplicantCard = Utils.findRequiredViewAsType(source, R.id.et_applicant_card, "field 'etApplicantCard'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApplicationView = Utils.findRequiredViewAsType(source, R.id.ll_application_view, "field 'llApplicationView'", LinearLayout.class);
    target.tvTravelAgencyFailView = Utils.findRequiredViewAsType(source, R.id.tv_travel_agency_fail_view, "field 'tvTravelAgencyFailView'", TextView.class);
    target.llTravelAgency = Utils.findRequiredViewAsType(source, R.id.ll_travel_agency, "field 'llTravelAgency'", LinearLayout.class);
    target.llCodeView = Utils.findRequiredViewAsType(source, R.id.ll_code_view, "field 'llCodeView'", LinearLayout.class);
    target.llApplicationCodeView = Utils.findRequiredViewAsType(source, R.id.ll_application_code_view, "field 'llApplicationCodeView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onClick'");
    target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and face recognition views are click targets only, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_recognition_view, "method 'onClick'");
    viewFaceRecognition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterPriseAuthActivity target = this.target;
    // A second call fails here instead of reaching the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind attempt takes the exception path above.
    this.target = null;

    target.tvTitle = null;
    target.etCompanyName = null;
    target.etLegalPersonName = null;
    target.etLegalPersonIdCard = null;
    target.etLegalPersonPhoneNumber = null;
    target.etLegalPersonVerifyCode = null;
    target.tvGetLegalPersonVerifyCode = null;
    target.etApplicantName = null;
    target.etApplicantCard = null;
    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.etCompanyCode = null;
    target.tvGetVerifyCode = null;
    target.llApplicationView = null;
    target.tvTravelAgencyFailView = null;
    target.llTravelAgency = null;
    target.llCodeView = null;
    target.llApplicationCodeView = null;
    target.rvList = null;
    target.btnAuth = null;

    // The stored views are still reachable here because this object holds them, not the activity,
    // so their listeners can be detached after the activity fields are cleared.
    viewGetLegalPersonVerifyCode.setOnClickListener(null);
    viewGetLegalPersonVerifyCode = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFaceRecognition.setOnClickListener(null);
    viewFaceRecognition = null;
  }
}
