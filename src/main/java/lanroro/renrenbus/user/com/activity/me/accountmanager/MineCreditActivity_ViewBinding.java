/*
 * Fills seven view fields of the credit activity from its layout. It routes clicks on the back
 * icon and both upgrade buttons to onClick(View), and gives the root view itself a listener that
 * calls the no-argument onClick. Each upgrade button is found once and serves as both field and
 * click source. Every view that gets a listener, the root included, is kept in a field so unbind
 * can remove it.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class MineCreditActivity_ViewBinding implements Unbinder {
  private MineCreditActivity target;

  private View viewIvBack;

  private View viewBtnUpdateEnterPriseAuth;

  private View viewBtnUpdateTravelAgencyAuth;

  private View viewSource;

  public MineCreditActivity_ViewBinding(final MineCreditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, so a layout
    // mismatch fails during binding.
    target.ivUserHeard = Utils.findRequiredViewAsType(source, R.id.iv_user_heard, "field 'ivUserHeard'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvUserCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_score, "field 'tvUserCreditScore'", TextView.class);
    target.tvUserCreditScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_user_credit_score_des, "field 'tvUserCreditScoreDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_enter_prise_auth, "field 'btnUpdateEnterPriseAuth' and method 'onClick'");
    target.btnUpdateEnterPriseAuth = Utils.castView(view, R.id.btn_update_enter_prise_auth, "field 'btnUpdateEnterPriseAuth'", Button.class);
    viewBtnUpdateEnterPriseAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_travel_agency_auth, "field 'btnUpdateTravelAgencyAuth' and method 'onClick'");
    target.btnUpdateTravelAgencyAuth = Utils.castView(view, R.id.btn_update_travel_agency_auth, "field 'btnUpdateTravelAgencyAuth'", Button.class);
    viewBtnUpdateTravelAgencyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root is used directly, with no id lookup, because the no-argument handler names no ids.
    // A tap anywhere in the layout that the children do not consume reaches this listener and
    // closes the screen.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The activity has no field for iv_back, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCreditActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeard = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvUserCreditScore = null;
    target.tvUserCreditScoreDes = null;
    target.btnUpdateEnterPriseAuth = null;
    target.btnUpdateTravelAgencyAuth = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnUpdateEnterPriseAuth.setOnClickListener(null);
    viewBtnUpdateEnterPriseAuth = null;
    viewBtnUpdateTravelAgencyAuth.setOnClickListener(null);
    viewBtnUpdateTravelAgencyAuth = null;
    // The root listener is removed too; otherwise the root view would still forward taps to the
    // released activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
