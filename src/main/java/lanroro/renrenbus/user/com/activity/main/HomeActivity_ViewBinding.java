/*
 * Connects a HomeActivity instance to the views of its inflated layout. The constructor finds each
 * view by resource id under the given source root, checks that it is the expected widget type, and
 * stores it in a field of the activity. Taps on the toolbar location text and on the share view
 * are routed to the activity's onViewClicked(View), and both clicked views are also kept here so
 * that unbind can detach their listeners. unbind may be called only once; it nulls every activity
 * field the constructor set and removes both listeners.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import lanroro.renrenbus.user.com.R;

/**
 * Implements ButterKnife's Unbinder, whose single unbind method undoes everything the constructor
 * set up on the activity and its views.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeActivity target;

  /**
   * Also held by the activity as tvToolbarLocation, but kept here because unbind nulls that field
   * before it removes the listener.
   */
  private View viewTvToolbarLocation;

  /**
   * The share view has no field on the activity, so this reference is the only way unbind can
   * reach it to clear its listener.
   */
  private View viewTvShare;

  /**
   * Each findRequired call throws IllegalStateException naming the field or method when the id is
   * absent from source or the view has the wrong type. A layout missing any of these views fails
   * here, and fields assigned before the failing lookup stay set on the activity.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The untyped lookup comes first because this view is both a field and a click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_location, "field 'tvToolbarLocation' and method 'onViewClicked'");
    target.tvToolbarLocation = Utils.castView(view, R.id.tv_toolbar_location, "field 'tvToolbarLocation'", TextView.class);
    viewTvToolbarLocation = view;
    // After one tap, the debouncing listener ignores taps on any debounced view until the runnable
    // it posts to the view has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so that onViewClicked, which the share view also uses, can tell
        // the two apart by id.
        target.onViewClicked(v);
      }
    });
    // Cast to the platform android.widget.Toolbar, so the layout's toolbar must be that class or a
    // subclass, or the lookup throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_Layout, "field 'appbarLayout'", AppBarLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", Button.class);
    target.rlNetworkView = Utils.findRequiredViewAsType(source, R.id.rl_network_view, "field 'rlNetworkView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivRedClose = Utils.findRequiredViewAsType(source, R.id.iv_red_close, "field 'ivRedClose'", ImageView.class);
    target.rlLottieView = Utils.findRequiredViewAsType(source, R.id.rl_lottie_view, "field 'rlLottieView'", FrameLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.imMain = Utils.findRequiredViewAsType(source, R.id.im_main, "field 'imMain'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", LinearLayout.class);
    target.imMessage = Utils.findRequiredViewAsType(source, R.id.im_message, "field 'imMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", LinearLayout.class);
    target.imMe = Utils.findRequiredViewAsType(source, R.id.im_me, "field 'imMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.rlMe = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rlMe'", LinearLayout.class);
    target.rlParentView = Utils.findRequiredViewAsType(source, R.id.rl_parent_view, "field 'rlParentView'", RelativeLayout.class);
    target.relativeLayoutTravelView = Utils.findRequiredViewAsType(source, R.id.relativeLayout_travel_view, "field 'relativeLayoutTravelView'", RelativeLayout.class);
    target.rlTravelProductDesc = Utils.findRequiredViewAsType(source, R.id.rl_travel_product_desc, "field 'rlTravelProductDesc'", RelativeLayout.class);
    // Bound for clicks only; the description names just the method because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call hits the null check and
    // throws instead of clearing twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are no longer reachable through it
    // after unbind.
    target.recyclerView = null;
    target.tvToolbarLocation = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.homeTabLayout = null;
    target.appbarLayout = null;
    target.btnReload = null;
    target.rlNetworkView = null;
    target.viewPager = null;
    target.lottieAnimationView = null;
    target.ivRedClose = null;
    target.rlLottieView = null;
    target.coordinator = null;
    target.imMain = null;
    target.tvMain = null;
    target.rlMain = null;
    target.imOrder = null;
    target.tvOrder = null;
    target.rlOrder = null;
    target.imMessage = null;
    target.tvMessage = null;
    target.rlMessage = null;
    target.imMe = null;
    target.tvMe = null;
    target.rlMe = null;
    target.rlParentView = null;
    target.relativeLayoutTravelView = null;
    target.rlTravelProductDesc = null;

    // Removing the listeners matters because each anonymous listener captured the activity through
    // the final target parameter; without this, the views would keep the activity reachable.
    viewTvToolbarLocation.setOnClickListener(null);
    viewTvToolbarLocation = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
