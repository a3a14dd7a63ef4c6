/*
 * The constructor fills six EditInfoActivity fields from the source view. It also forwards taps on
 * six rows to target.onClick through debouncing listeners, which it keeps in clickViews. unbind
 * reverses both steps and may run only once.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

/**
 * Binds EditInfoActivity's fields and routes its six tap areas to onClick.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View[] clickViews;

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source or the view has another type.
    target.ivUserHeard = Utils.findRequiredViewAsType(source, R.id.iv_user_heard, "field 'ivUserHeard'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserAge = Utils.findRequiredViewAsType(source, R.id.et_user_age, "field 'etUserAge'", TextView.class);
    target.etUserIndustry = Utils.findRequiredViewAsType(source, R.id.et_user_industry, "field 'etUserIndustry'", TextView.class);
    target.etUserOccupation = Utils.findRequiredViewAsType(source, R.id.et_user_occupation, "field 'etUserOccupation'", EditText.class);
    target.etUserGender = Utils.findRequiredViewAsType(source, R.id.et_user_gender, "field 'etUserGender'", TextView.class);

    // The order matters only for the clickViews indexes; onClick receives the tapped view itself.
    int[] ids = {R.id.rl_gender, R.id.iv_close, R.id.tv_complete, R.id.rl_avatar, R.id.rl_age, R.id.rl_industry};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // A DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
      // handled.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeard = null;
    target.etUserName = null;
    target.etUserAge = null;
    target.etUserIndustry = null;
    target.etUserOccupation = null;
    target.etUserGender = null;

    // The listeners are removed so the views no longer refer to the activity through these
    // closures.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
