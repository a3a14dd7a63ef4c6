/*
 * Connects CancelAuditActivity's confirm button to its btnConfirm field and sends taps through a
 * debouncing listener to onViewClicked. unbind reverses this and can succeed once only.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class CancelAuditActivity_ViewBinding implements Unbinder {
  private CancelAuditActivity target;

  private View viewBtnConfirm;

  public CancelAuditActivity_ViewBinding(final CancelAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelAuditActivity target = this.target;
    // Clearing target first makes any second unbind call fail with IllegalStateException instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;

    // Removing the listener drops the button's reference to the anonymous listener, which in turn
    // holds the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
