/*
 * Binds the widgets of a form with a personal input group and a company input group to fields of
 * an AddPolicyHolderActivity, and routes clicks on five views to its onClick. The constructor
 * searches the given root view for each id and stores the cast result in the activity's fields. It
 * also keeps every clickable view in a private field here, which unbind later uses to detach the
 * listeners after nulling the activity's 15 fields. Both groups, their two containers and the two
 * type checkboxes are bound together, so the layout must contain all of them. unbind may run once
 * per instance, and a second call throws.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class AddPolicyHolderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is the only marker that the
   * bindings are cleared.
   */
  private AddPolicyHolderActivity target;

  /**
   * Held here so unbind can remove the listener, including for views such as ll_back and
   * btn_confirm that have no field on the activity.
   */
  private View viewTvRightDes;

  private View viewCbPersonalType;

  private View viewCbCompanyType;

  private View viewLlBack;

  private View viewBtnConfirm;

  public AddPolicyHolderActivity_ViewBinding(final AddPolicyHolderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the given text, if the id is
    // absent under source or the view is not of the given class; fields set before the failure
    // stay assigned on the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once untyped and then cast, so one View instance both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tvRightDes' and method 'onClick'");
    target.tvRightDes = Utils.castView(view, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
    viewTvRightDes = view;
    // All five listeners call the same onClick, which therefore has to tell the views apart by v;
    // the debouncing base drops a click that arrives before the library re-enables clicks on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llPersonalView = Utils.findRequiredViewAsType(source, R.id.ll_personal_view, "field 'llPersonalView'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    target.etContract = Utils.findRequiredViewAsType(source, R.id.et_contract, "field 'etContract'", EditText.class);
    target.etCompanyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_company_phone_number, "field 'etCompanyPhoneNumber'", EditText.class);
    target.etCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'etCompanyEmail'", EditText.class);
    target.llCompanyView = Utils.findRequiredViewAsType(source, R.id.ll_company_view, "field 'llCompanyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_personal_type, "field 'cbPersonalType' and method 'onClick'");
    target.cbPersonalType = Utils.castView(view, R.id.cb_personal_type, "field 'cbPersonalType'", CheckBox.class);
    viewCbPersonalType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company_type, "field 'cbCompanyType' and method 'onClick'");
    target.cbCompanyType = Utils.castView(view, R.id.cb_company_type, "field 'cbCompanyType'", CheckBox.class);
    viewCbCompanyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity has no field for ll_back or btn_confirm; these views are reachable only through
    // the private fields of this class.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPolicyHolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated call is stopped by the guard above instead of
    // working on a released binding.
    this.target = null;

    target.tvTitle = null;
    target.tvRightDes = null;
    target.etUserName = null;
    target.etIdCard = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.llPersonalView = null;
    target.etCompanyName = null;
    target.etCreditCode = null;
    target.etContract = null;
    target.etCompanyPhoneNumber = null;
    target.etCompanyEmail = null;
    target.llCompanyView = null;
    target.cbPersonalType = null;
    target.cbCompanyType = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    viewTvRightDes.setOnClickListener(null);
    viewTvRightDes = null;
    viewCbPersonalType.setOnClickListener(null);
    viewCbPersonalType = null;
    viewCbCompanyType.setOnClickListener(null);
    viewCbCompanyType = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
