/*
 * Binds the layout's views to HistoryJActivity's fields and routes the two clickable layouts to
 * its onClick, while unbind reverses all of it. Each lookup throws if the id is missing or has
 * another view type, naming the field in the message. unbind sets target to null first, so a
 * second call throws, then clears every bound field and removes both click listeners.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.map.MapContainer;

public class HistoryJActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private HistoryJActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View thisLocationView;
    private View relpayMapView;

    public HistoryJActivity_ViewBinding(HistoryJActivity target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.indexOrderDetailMap = Utils.findRequiredViewAsType(source, R.id.index_order_detail_map, "field 'indexOrderDetailMap'", TextureMapView.class);
        target.indexOrderDetailMapContainer = Utils.findRequiredViewAsType(source, R.id.index_order_detail_map_container, "field 'indexOrderDetailMapContainer'", MapContainer.class);
        target.indexOrderDetailNextStopText = Utils.findRequiredViewAsType(source, R.id.index_order_detail_next_stop_text, "field 'indexOrderDetailNextStopText'", TextView.class);
        target.indexOrderDetailNextStopLayout = Utils.findRequiredViewAsType(source, R.id.index_order_detail_next_stop_layout, "field 'indexOrderDetailNextStopLayout'", RelativeLayout.class);

        target.indexOrderDetailBudgetKilometerText = Utils.findRequiredViewAsType(source, R.id.index_order_detail_budget_kilometer_text, "field 'indexOrderDetailBudgetKilometerText'", TextView.class);
        target.indexOrderDetailRealKilometerName = Utils.findRequiredViewAsType(source, R.id.index_order_detail_real_kilometer_name, "field 'indexOrderDetailRealKilometerName'", TextView.class);
        target.indexOrderDetailRealKilometerText = Utils.findRequiredViewAsType(source, R.id.index_order_detail_real_kilometer_text, "field 'indexOrderDetailRealKilometerText'", TextView.class);

        View view;
        // Found as a plain View first so the same reference can both take the click listener and
        // be cast into the field.
        view = Utils.findRequiredView(source, R.id.index_order_detail_this_location_layout, "field 'indexOrderDetailThisLocationLayout' and method 'onClick'");
        target.indexOrderDetailThisLocationLayout = Utils.castView(view, R.id.index_order_detail_this_location_layout, "field 'indexOrderDetailThisLocationLayout'", RelativeLayout.class);
        thisLocationView = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before forwarding the
        // click to target.onClick.
        thisLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.indexOrderDetailKilometerLayout = Utils.findRequiredViewAsType(source, R.id.index_order_detail_kilometer_layout, "field 'indexOrderDetailKilometerLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.index_order_detail_relpay_map_layout, "field 'indexOrderDetailRelpayMapLayout' and method 'onClick'");
        target.indexOrderDetailRelpayMapLayout = Utils.castView(view, R.id.index_order_detail_relpay_map_layout, "field 'indexOrderDetailRelpayMapLayout'", RelativeLayout.class);
        relpayMapView = view;
        relpayMapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryJActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.indexOrderDetailMap = null;
        target.indexOrderDetailMapContainer = null;
        target.indexOrderDetailNextStopText = null;
        target.indexOrderDetailNextStopLayout = null;

        target.indexOrderDetailBudgetKilometerText = null;
        target.indexOrderDetailRealKilometerName = null;
        target.indexOrderDetailRealKilometerText = null;

        target.indexOrderDetailThisLocationLayout = null;
        target.indexOrderDetailKilometerLayout = null;
        target.indexOrderDetailRelpayMapLayout = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture target.
        thisLocationView.setOnClickListener(null);
        thisLocationView = null;

        relpayMapView.setOnClickListener(null);
        relpayMapView = null;
    }
}
