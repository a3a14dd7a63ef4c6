/*
 * Binds RealNameAuthSucActivity's title, avatar, name and ID-number fields to views under source,
 * and forwards debounced clicks on the back view to the no-argument onClick; unbind clears them
 * once.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class RealNameAuthSucActivity_ViewBinding implements Unbinder {
  private RealNameAuthSucActivity target;

  private View backView;

  public RealNameAuthSucActivity_ViewBinding(final RealNameAuthSucActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'ivPersonalAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    View view;
    backView = view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes none.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthSucActivity target = this.target;
    // A repeated unbind throws, as target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPersonalAvatar = null;
    target.tvUserName = null;
    target.tvIdNumber = null;

    // Detaching the listener releases the reference it holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
