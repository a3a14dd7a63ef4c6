/*
 * Binds only the back view of the H5 screen, whose debounced click calls the activity's
 * no-argument onClick. unbind detaches that listener, drops the view reference, and throws if the
 * binding was already cleared.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View viewBack;

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
