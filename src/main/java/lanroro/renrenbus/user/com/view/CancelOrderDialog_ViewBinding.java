/*
 * Binds CancelOrderDialog's views by resource id from a source view. The constructor fills the
 * dialog's two TextView fields and routes clicks on the cancel and confirm views to target.on
 * through debouncing listeners. It keeps those two views so unbind can detach their listeners and
 * clear every reference.
 */
package lanroro.renrenbus.user.com.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTvCancel;

  private View viewTvConfirm;

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at bind time if the id is missing or has the wrong type,
    // naming the field in the message.
    target.tv_cancel_des = Utils.findRequiredViewAsType(source, R.id.tv_cancel_des, "field 'tv_cancel_des'", TextView.class);
    target.tv_cancel_second_des = Utils.findRequiredViewAsType(source, R.id.tv_cancel_second_des, "field 'tv_cancel_second_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'on'");
    viewTvCancel = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap reaches on once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'on'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel_des = null;
    target.tv_cancel_second_des = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
