/*
 * Connects PurInsuranceActivity's bound fields to views under a layout root and sends clicks from
 * eight views to the activity's single onClick. Three of those views, imCheck, rlPolicyHolderView
 * and tvAddPolicyHolder, are also stored as fields. The other five (back, read, insurance explain,
 * policy-holder icon, confirm) are bound only for clicks. Each clickable view is kept in a field
 * of its own so that unbind can remove its listener; unbind may run only once.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class PurInsuranceActivity_ViewBinding implements Unbinder {
  private PurInsuranceActivity target;

  /**
   * One field per clickable view; for the five that are not activity fields, this is the only
   * reference kept.
   */
  private View checkView;
  private View policyHolderLayoutView;
  private View addPolicyHolderView;
  private View backView;
  private View readView;
  private View insuranceExplainView;
  private View policyHolderIconView;
  private View confirmView;

  public PurInsuranceActivity_ViewBinding(PurInsuranceActivity target, View source) {
    this.target = target;
    // Reused for each lookup, then copied into the matching kept-view field before its listener is
    // attached.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvInsuranceList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_list, "field 'rvInsuranceList'", RecyclerView.class);
    // Found once and then cast, so the checkbox image is both an activity field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
    target.imCheck = Utils.castView(view, R.id.im_check, "field 'imCheck'", ImageView.class);
    checkView = view;
    // Debouncing drops repeat clicks that arrive before the first is handled; onClick must tell
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvInsureName = Utils.findRequiredViewAsType(source, R.id.tv_insure_name, "field 'tvInsureName'", TextView.class);
    target.tvInsureCode = Utils.findRequiredViewAsType(source, R.id.tv_insure_code, "field 'tvInsureCode'", TextView.class);
    target.tvInsureEmail = Utils.findRequiredViewAsType(source, R.id.tv_insure_email, "field 'tvInsureEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView' and method 'onClick'");
    target.rlPolicyHolderView = Utils.castView(view, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView'", RelativeLayout.class);
    policyHolderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder' and method 'onClick'");
    target.tvAddPolicyHolder = Utils.castView(view, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder'", TextView.class);
    addPolicyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound for clicks only; the description names only the method, since there is no field to
    // fill.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_explain, "method 'onClick'");
    insuranceExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_policy_holder, "method 'onClick'");
    policyHolderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Runs once; a second call finds target already null and throws IllegalStateException.
   */
  public void unbind() {
    PurInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field; the views bound only for clicks have no field to clear.
    target.tvTitle = null;
    target.rvInsuranceList = null;
    target.imCheck = null;
    target.tvInsureName = null;
    target.tvInsureCode = null;
    target.tvInsureEmail = null;
    target.rlPolicyHolderView = null;
    target.tvAddPolicyHolder = null;

    // Each kept view has its listener removed and is then dropped, so none of them still points to
    // the activity's onClick.
    checkView.setOnClickListener(null);
    checkView = null;
    policyHolderLayoutView.setOnClickListener(null);
    policyHolderLayoutView = null;
    addPolicyHolderView.setOnClickListener(null);
    addPolicyHolderView = null;
    backView.setOnClickListener(null);
    backView = null;
    readView.setOnClickListener(null);
    readView = null;
    insuranceExplainView.setOnClickListener(null);
    insuranceExplainView = null;
    policyHolderIconView.setOnClickListener(null);
    policyHolderIconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
