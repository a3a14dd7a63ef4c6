/*
 * Connects a MainActivity instance to its inflated layout. The constructor finds each view by
 * resource id under source, checks its widget type, and stores it in an activity field, then
 * attaches debounced click listeners to thirteen views. The location text calls the no-argument
 * onViewClicked(), while the other twelve call onViewClicked(View) and rely on the activity to
 * tell them apart by the view's id. Each clicked view is kept in a private field here so unbind
 * can clear its listener; unbind may run only once and nulls the fourteen activity fields it set.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import lanroro.renrenbus.user.com.R;

/**
 * Implements ButterKnife's Unbinder; the listener references live only in this object, so unbind
 * is where they are removed.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check on it is what rejects a second unbind.
   */
  private MainActivity target;

  /**
   * Also stored in the activity's tvToolbarLocation, but kept here because unbind nulls that field
   * before it detaches listeners.
   */
  private View viewTvToolbarLocation;

  /**
   * This and the following eleven fields hold click-only views with no activity field, so these
   * references are unbind's only handle on them.
   */
  private View viewTvEnjoyCar;

  private View viewTvCustomCar;

  private View viewTvTravelCar;

  private View viewRlEnjoyView;

  private View viewTvRainCar;

  private View viewTvPlanCar;

  private View viewTvSchoolCar;

  private View viewTvCompanyCar;

  private View viewTvReturnCar;

  private View viewTvCheckCar;

  private View viewTvInvoice;

  private View viewTvClickCheck;

  /**
   * Lookups run in order, and a missing id or wrong widget type throws IllegalStateException;
   * fields and listeners set before that point stay in place on the activity.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The view at R.id.banner must be an XBanner or a subclass, or the typed lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // This is the androidx.appcompat Toolbar class, so the layout must use that widget at this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
    // Error messages from these lookups name the activity field, so a failure here reports
    // coordinatorLayout even though the id is coordinator.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_Layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The typed check is deferred to castView because the same view is both stored and clicked.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_location, "field 'tvToolbarLocation' and method 'onViewClicked'");
    target.tvToolbarLocation = Utils.castView(view, R.id.tv_toolbar_location, "field 'tvToolbarLocation'", TextView.class);
    viewTvToolbarLocation = view;
    // After one tap, taps on any debounced view are ignored until the runnable this listener posts
    // to the view has run, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, a different method from the onViewClicked(View)
        // used by the other twelve listeners, so location taps never reach that method.
        target.onViewClicked();
      }
    });
    target.rlNetworkView = Utils.findRequiredViewAsType(source, R.id.rl_network_view, "field 'rlNetworkView'", LinearLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", Button.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.rlParentView = Utils.findRequiredViewAsType(source, R.id.rl_parent_view, "field 'rlParentView'", RelativeLayout.class);
    target.ivRedClose = Utils.findRequiredViewAsType(source, R.id.iv_red_close, "field 'ivRedClose'", ImageView.class);
    // The field name keeps this exact capitalisation, collApsingToolbarLayout; the activity must
    // declare it under that name for the assignment to compile.
    target.collApsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collApsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rlLottieView = Utils.findRequiredViewAsType(source, R.id.rl_lottie_view, "field 'rlLottieView'", FrameLayout.class);
    // Click-only binding: the view is not stored on the activity, only in viewTvEnjoyCar for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_enjoy_car, "method 'onViewClicked'");
    viewTvEnjoyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve click-only views share onViewClicked(View), which receives the tapped view so
        // it can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_car, "method 'onViewClicked'");
    viewTvCustomCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_car, "method 'onViewClicked'");
    viewTvTravelCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other click-only views, findRequiredView only checks that the view exists, so any
    // View subclass at rl_enjoy_view is accepted.
    view = Utils.findRequiredView(source, R.id.rl_enjoy_view, "method 'onViewClicked'");
    viewRlEnjoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rain_car, "method 'onViewClicked'");
    viewTvRainCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_car, "method 'onViewClicked'");
    viewTvPlanCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_car, "method 'onViewClicked'");
    viewTvSchoolCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_car, "method 'onViewClicked'");
    viewTvCompanyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_car, "method 'onViewClicked'");
    viewTvReturnCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_car, "method 'onViewClicked'");
    viewTvCheckCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onViewClicked'");
    viewTvInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_check, "method 'onViewClicked'");
    viewTvClickCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same dispatch as the views above; this is the last listener the constructor attaches.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Captures and clears target first, so a repeated call throws "Bindings already cleared"
    // rather than touching fields that are already null.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fourteen activity fields in the order they were bound.
    target.banner = null;
    target.toolbar = null;
    target.homeTabLayout = null;
    target.coordinatorLayout = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.tvToolbarLocation = null;
    target.rlNetworkView = null;
    target.btnReload = null;
    target.lottieAnimationView = null;
    target.rlParentView = null;
    target.ivRedClose = null;
    target.collApsingToolbarLayout = null;
    target.rlLottieView = null;

    // Each listener captured the activity as the final target parameter, so detaching them stops
    // the views from keeping the activity reachable; each view field is nulled right after its
    // listener is removed.
    viewTvToolbarLocation.setOnClickListener(null);
    viewTvToolbarLocation = null;
    viewTvEnjoyCar.setOnClickListener(null);
    viewTvEnjoyCar = null;
    viewTvCustomCar.setOnClickListener(null);
    viewTvCustomCar = null;
    viewTvTravelCar.setOnClickListener(null);
    viewTvTravelCar = null;
    viewRlEnjoyView.setOnClickListener(null);
    viewRlEnjoyView = null;
    viewTvRainCar.setOnClickListener(null);
    viewTvRainCar = null;
    viewTvPlanCar.setOnClickListener(null);
    viewTvPlanCar = null;
    viewTvSchoolCar.setOnClickListener(null);
    viewTvSchoolCar = null;
    viewTvCompanyCar.setOnClickListener(null);
    viewTvCompanyCar = null;
    viewTvReturnCar.setOnClickListener(null);
    viewTvReturnCar = null;
    viewTvCheckCar.setOnClickListener(null);
    viewTvCheckCar = null;
    viewTvInvoice.setOnClickListener(null);
    viewTvInvoice = null;
    // Last of thirteen listener removals; a clickable view added to the constructor needs its own
    // pair of lines here, or its listener stays attached.
    viewTvClickCheck.setOnClickListener(null);
    viewTvClickCheck = null;
  }
}
