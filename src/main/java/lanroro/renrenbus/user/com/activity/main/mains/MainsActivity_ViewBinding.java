/*
 * Connects MainsActivity to the views inside a given root view and later disconnects it. The
 * constructor finds each view by id, stores the typed views in the activity's fields, and attaches
 * click listeners that call the activity's onViewClicked. Twelve listeners pass the clicked View
 * to that method, while the toolbar location view calls the no-argument overload. Every view that
 * receives a listener is also kept in a private field of this class, so unbind can remove its
 * listener. unbind may run only once, because it nulls the stored activity first and throws if
 * that is already null.
 */
package lanroro.renrenbus.user.com.activity.main.mains;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import lanroro.renrenbus.user.com.R;

public class MainsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, and that null is how a second unbind
     * call is detected.
     */
    private MainsActivity target;

    /**
     * These fields keep only the views that got a click listener, so unbind can detach those
     * listeners. Views that only fill activity fields are not kept here; unbind clears them
     * through the activity's own fields.
     */
    private View viewToolbarLocation;
    private View viewEnjoyCar;
    private View viewCustomCar;
    private View viewTravelCar;
    private View viewReload;
    private View viewRainCar;
    private View viewPlanCar;
    private View viewSchoolCar;
    private View viewCompanyCar;
    private View viewReturnCar;
    private View viewCheckCar;
    private View viewInvoice;
    private View viewClickCheck;

    /**
     * source is the root view that is searched. The "Required" lookups fail with an exception that
     * carries the given description string when the layout has no view with that id, so a missing
     * id stops binding at that point.
     */
    public MainsActivity_ViewBinding(final MainsActivity target, View source) {
        this.target = target;

        // This variable is reused for each view that needs both a lookup and a listener, before
        // the view is stored in its matching field.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_Layout, "field 'appbarLayout'", AppBarLayout.class);
        // The view is fetched as a plain View and cast in the next step, because the same object
        // both fills tvToolbarLocation and receives a listener.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_location, "field 'tvToolbarLocation' and method 'onViewClicked'");
        target.tvToolbarLocation = Utils.castView(view, R.id.tv_toolbar_location, "field 'tvToolbarLocation'", TextView.class);
        viewToolbarLocation = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been re-enabled, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this view calls the overload with no argument, so its handler cannot tell
                // which view was clicked.
                target.onViewClicked();
            }
        });
        target.rlNetworkView = Utils.findRequiredViewAsType(source, R.id.rl_network_view, "field 'rlNetworkView'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // From here on, the views have no field on the activity; they are found only so a listener
        // can be attached.
        view = Utils.findRequiredView(source, R.id.tv_enjoy_car, "method 'onViewClicked'");
        viewEnjoyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that one activity method can serve all twelve
                // of these views, telling them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_car, "method 'onViewClicked'");
        viewCustomCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_travel_car, "method 'onViewClicked'");
        viewTravelCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rain_car, "method 'onViewClicked'");
        viewRainCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plan_car, "method 'onViewClicked'");
        viewPlanCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_car, "method 'onViewClicked'");
        viewSchoolCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_car, "method 'onViewClicked'");
        viewCompanyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_car, "method 'onViewClicked'");
        viewReturnCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_car, "method 'onViewClicked'");
        viewCheckCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onViewClicked'");
        viewInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_check, "method 'onViewClicked'");
        viewClickCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The stored activity is read into a local variable and the field is nulled before any other
     * work, so a repeated call throws instead of clearing everything a second time.
     */
    @Override
    public void unbind() {
        MainsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared so the activity no longer points at the unbound
        // views.
        target.banner = null;
        target.toolbar = null;
        target.homeTabLayout = null;
        target.appbarLayout = null;
        target.tvToolbarLocation = null;
        target.rlNetworkView = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures the activity and would otherwise keep it reachable from the view.
        viewToolbarLocation.setOnClickListener(null);
        viewToolbarLocation = null;
        viewEnjoyCar.setOnClickListener(null);
        viewEnjoyCar = null;
        viewCustomCar.setOnClickListener(null);
        viewCustomCar = null;
        viewTravelCar.setOnClickListener(null);
        viewTravelCar = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewRainCar.setOnClickListener(null);
        viewRainCar = null;
        viewPlanCar.setOnClickListener(null);
        viewPlanCar = null;
        viewSchoolCar.setOnClickListener(null);
        viewSchoolCar = null;
        viewCompanyCar.setOnClickListener(null);
        viewCompanyCar = null;
        viewReturnCar.setOnClickListener(null);
        viewReturnCar = null;
        viewCheckCar.setOnClickListener(null);
        viewCheckCar = null;
        viewInvoice.setOnClickListener(null);
        viewInvoice = null;
        viewClickCheck.setOnClickListener(null);
        viewClickCheck = null;
    }
}
