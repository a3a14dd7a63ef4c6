/*
 * Binds PrivacySettingActivity's title and two SwitchButton fields to views under source, and
 * forwards debounced clicks on the back view to onClick; the switches get no listener here,
 * because the activity sets its own.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import lanroro.renrenbus.user.com.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * Only the back view has a listener, so it is the only view kept for unbind.
   */
  private View backView;

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails with IllegalStateException if the id is absent or the view is not a SwitchButton.
    target.advertisSwitchButton = Utils.findRequiredViewAsType(source, R.id.bt_advertis_enable_push_setting, "field 'advertisSwitchButton'", SwitchButton.class);
    target.contentSwitchButton = Utils.findRequiredViewAsType(source, R.id.bt_content_enable_push_setting, "field 'contentSwitchButton'", SwitchButton.class);
    View view;
    backView = view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.advertisSwitchButton = null;
    target.contentSwitchButton = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
