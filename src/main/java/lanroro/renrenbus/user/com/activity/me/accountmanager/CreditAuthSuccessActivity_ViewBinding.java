/*
 * Binds CreditAuthSuccessActivity's title field, and routes clicks on the back area and the
 * go-to-order button to its onClick, which tells them apart by view id. unbind may run once: it
 * clears the title and removes both listeners through the saved views.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class CreditAuthSuccessActivity_ViewBinding implements Unbinder {
  private CreditAuthSuccessActivity target;

  private View viewLlBack;

  private View viewBtnGoToOrder;

  public CreditAuthSuccessActivity_ViewBinding(final CreditAuthSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view variable is reused for the second lookup; the first view is already stored in
    // viewLlBack, so unbind can still remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_go_to_order, "method 'onClick'");
    viewBtnGoToOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreditAuthSuccessActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnGoToOrder.setOnClickListener(null);
    viewBtnGoToOrder = null;
  }
}
