/*
 * Connects PersonalDataActivity's annotated fields and its onClick handler to the views under a
 * given root. The constructor looks up each id, failing when a view is absent or of the wrong
 * type. It gives four clickable views a debounced listener that forwards to target.onClick. unbind
 * undoes this exactly once: it nulls the target's fields, detaches the listeners and drops its own
 * references.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PersonalDataActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View personalView;

  private View travelView;

  private View companyView;

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the description string if the id is missing from source
    // or the view is not an ImageView.
    target.ivPersonAuth = Utils.findRequiredViewAsType(source, R.id.iv_person_auth, "field 'ivPersonAuth'", ImageView.class);
    target.ivCompanyAuth = Utils.findRequiredViewAsType(source, R.id.iv_company_auth, "field 'ivCompanyAuth'", ImageView.class);
    target.ivTravelAuth = Utils.findRequiredViewAsType(source, R.id.iv_travel_auth, "field 'ivTravelAuth'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    backView = view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Debouncing drops further clicks on debounced views until the re-enable posted to the main
    // thread runs, so a double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    personalView = view = Utils.findRequiredView(source, R.id.rl_personal_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    travelView = view = Utils.findRequiredView(source, R.id.rl_tranvel_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    companyView = view = Utils.findRequiredView(source, R.id.rl_company_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonAuth = null;
    target.ivCompanyAuth = null;
    target.ivTravelAuth = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    backView.setOnClickListener(null);
    backView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    travelView.setOnClickListener(null);
    travelView = null;
    companyView.setOnClickListener(null);
    companyView = null;
  }
}
