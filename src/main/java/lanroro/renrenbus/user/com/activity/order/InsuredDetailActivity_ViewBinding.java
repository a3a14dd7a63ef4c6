/*
 * Connects InsuredDetailActivity's view fields to the widgets inside a given root view, and wires
 * two clickable views to the activity's onClick. The constructor looks up each id with
 * ButterKnife's Utils helpers, stores the result in the activity's field, and attaches debounced
 * listeners. unbind undoes this: it nulls those fields and removes both listeners. It can run only
 * once per binding.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class InsuredDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, and a null value means the bindings are
   * already cleared.
   */
  private InsuredDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener later, because this view is not stored in
   * any activity field.
   */
  private View viewBack;

  private View viewInsuranceExplain;

  public InsuredDetailActivity_ViewBinding(final InsuredDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // requested class, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInsuranceType = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'tvInsuranceType'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_company_credit_code, "field 'tvCompanyCreditCode'", TextView.class);
    target.tvCompanyContract = Utils.findRequiredViewAsType(source, R.id.tv_company_contract, "field 'tvCompanyContract'", TextView.class);
    target.tvCompanyContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_contract_phone, "field 'tvCompanyContractPhone'", TextView.class);
    target.tvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_email, "field 'tvCompanyEmail'", TextView.class);
    target.llCompanyView = Utils.findRequiredViewAsType(source, R.id.ll_company_view, "field 'llCompanyView'", LinearLayout.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvPersonalNumber = Utils.findRequiredViewAsType(source, R.id.tv_personal_number, "field 'tvPersonalNumber'", TextView.class);
    target.tvPersonalContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_contract_phone, "field 'tvPersonalContractPhone'", TextView.class);
    target.tvPersonalEmail = Utils.findRequiredViewAsType(source, R.id.tv_personal_email, "field 'tvPersonalEmail'", TextView.class);
    target.llPersonalView = Utils.findRequiredViewAsType(source, R.id.ll_personal_view, "field 'llPersonalView'", LinearLayout.class);
    target.ivInsurancePic = Utils.findRequiredViewAsType(source, R.id.iv_insurance_pic, "field 'ivInsurancePic'", ImageView.class);
    // Looked up only for its click, so the description names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so onClick is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick with the clicked view, so one handler serves the
        // back view and the explain icon.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_explain, "method 'onClick'");
    viewInsuranceExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InsuredDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInsuranceType = null;
    target.tvCompanyName = null;
    target.tvCompanyCreditCode = null;
    target.tvCompanyContract = null;
    target.tvCompanyContractPhone = null;
    target.tvCompanyEmail = null;
    target.llCompanyView = null;
    target.tvPersonalName = null;
    target.tvPersonalNumber = null;
    target.tvPersonalContractPhone = null;
    target.tvPersonalEmail = null;
    target.llPersonalView = null;
    target.ivInsurancePic = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInsuranceExplain.setOnClickListener(null);
    viewInsuranceExplain = null;
  }
}
