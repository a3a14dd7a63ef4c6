/*
 * Binds CreditAuthFailActivity's title and description fields, and sends clicks on the back area
 * and the resubmit button to the shared onClick, which tells them apart by view id. Both click
 * views are kept so that unbind, callable once, can remove their listeners after nulling the
 * fields.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class CreditAuthFailActivity_ViewBinding implements Unbinder {
  private CreditAuthFailActivity target;

  private View viewLlBack;

  private View viewBtnResubmit;

  public CreditAuthFailActivity_ViewBinding(final CreditAuthFailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftDes = Utils.findRequiredViewAsType(source, R.id.tv_left_des, "field 'tvLeftDes'", TextView.class);
    // ll_back has no field on the activity, so this lookup serves only the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick switch on the id of the view that was clicked.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "method 'onClick'");
    viewBtnResubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreditAuthFailActivity target = this.target;
    // A second unbind throws instead of running the clearing steps again on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeftDes = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnResubmit.setOnClickListener(null);
    viewBtnResubmit = null;
  }
}
