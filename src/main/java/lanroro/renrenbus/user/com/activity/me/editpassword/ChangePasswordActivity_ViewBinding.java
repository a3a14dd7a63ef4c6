/*
 * Connects ChangePasswordActivity to its layout. The constructor fills tvTitle and attaches a
 * click listener to each of the three rows, and every listener calls the same onViewClicked.
 * unbind later drops the references and listeners. The row views are kept in fields only so that
 * unbind can detach their listeners.
 */
package lanroro.renrenbus.user.com.activity.me.editpassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View llBack;

  private View llChangePayPwd;

  private View llChangeLoginPwd;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBack = view;
    // All three listeners forward the tapped view to one handler, which tells the rows apart by
    // view id, so the id a listener is attached to decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pay_pwd, "method 'onViewClicked'");
    llChangePayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_login_pwd, "method 'onViewClicked'");
    llChangeLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // unbind may run only once: target is set to null before anything is cleared, so a second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    llBack.setOnClickListener(null);
    llBack = null;
    llChangePayPwd.setOnClickListener(null);
    llChangePayPwd = null;
    llChangeLoginPwd.setOnClickListener(null);
    llChangeLoginPwd = null;
  }
}
