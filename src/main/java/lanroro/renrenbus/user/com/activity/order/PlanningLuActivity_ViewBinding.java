/*
 * Connects PlanningLuActivity's bound fields to views found under a layout root, and routes clicks
 * on the locate and replay layouts to the activity's onClick. The constructor looks each view up
 * by id; Utils throws if a required view is missing or has the wrong type, and the quoted
 * description names the field or method in that error. unbind undoes this exactly once: it nulls
 * every field and removes both click listeners.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.map.MapContainer;

public class PlanningLuActivity_ViewBinding implements Unbinder {
  private PlanningLuActivity target;

  /**
   * The two clickable views are kept here so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View thisLocationLayoutView;
  private View relpayMapLayoutView;

  public PlanningLuActivity_ViewBinding(PlanningLuActivity target, View source) {
    this.target = target;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.indexOrderDetailMap = Utils.findRequiredViewAsType(source, R.id.index_order_detail_map, "field 'indexOrderDetailMap'", TextureMapView.class);
    target.indexOrderDetailMapContainer = Utils.findRequiredViewAsType(source, R.id.index_order_detail_map_container, "field 'indexOrderDetailMapContainer'", MapContainer.class);
    target.indexOrderDetailBudgetKilometerText = Utils.findRequiredViewAsType(source, R.id.index_order_detail_budget_kilometer_text, "field 'indexOrderDetailBudgetKilometerText'", TextView.class);
    target.indexOrderDetailRealKilometerName = Utils.findRequiredViewAsType(source, R.id.index_order_detail_real_kilometer_name, "field 'indexOrderDetailRealKilometerName'", TextView.class);
    target.indexOrderDetailRealKilometerText = Utils.findRequiredViewAsType(source, R.id.index_order_detail_real_kilometer_text, "field 'indexOrderDetailRealKilometerText'", TextView.class);
    // Found once and then cast, so the same view serves as both the activity field and the click
    // source.
    thisLocationLayoutView = Utils.findRequiredView(source, R.id.index_order_detail_this_location_layout, "field 'indexOrderDetailThisLocationLayout' and method 'onClick'");
    target.indexOrderDetailThisLocationLayout = Utils.castView(thisLocationLayoutView, R.id.index_order_detail_this_location_layout, "field 'indexOrderDetailThisLocationLayout'", RelativeLayout.class);
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so onClick runs once per burst.
    thisLocationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.indexOrderDetailStartOrEndImage = Utils.findRequiredViewAsType(source, R.id.index_order_detail_start_or_end_image, "field 'indexOrderDetailStartOrEndImage'", ImageView.class);
    target.indexOrderDetailStartOrEndLayout = Utils.findRequiredViewAsType(source, R.id.index_order_detail_start_or_end_layout, "field 'indexOrderDetailStartOrEndLayout'", RelativeLayout.class);
    target.indexOrderDetailKilometerLayout = Utils.findRequiredViewAsType(source, R.id.index_order_detail_kilometer_layout, "field 'indexOrderDetailKilometerLayout'", RelativeLayout.class);
    relpayMapLayoutView = Utils.findRequiredView(source, R.id.index_order_detail_relpay_map_layout, "field 'indexOrderDetailRelpayMapLayout' and method 'onClick'");
    target.indexOrderDetailRelpayMapLayout = Utils.castView(relpayMapLayoutView, R.id.index_order_detail_relpay_map_layout, "field 'indexOrderDetailRelpayMapLayout'", RelativeLayout.class);
    relpayMapLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

  }

  @Override
  public void unbind() {
    PlanningLuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.indexOrderDetailMap = null;
    target.indexOrderDetailMapContainer = null;
    target.indexOrderDetailBudgetKilometerText = null;
    target.indexOrderDetailRealKilometerName = null;
    target.indexOrderDetailRealKilometerText = null;
    target.indexOrderDetailThisLocationLayout = null;
    target.indexOrderDetailStartOrEndImage = null;
    target.indexOrderDetailStartOrEndLayout = null;
    target.indexOrderDetailKilometerLayout = null;
    target.indexOrderDetailRelpayMapLayout = null;
    // Listeners are removed through the locally kept views, since the activity's fields are
    // already null at this point.
    relpayMapLayoutView.setOnClickListener(null);
    relpayMapLayoutView = null;
    thisLocationLayoutView.setOnClickListener(null);
    thisLocationLayoutView = null;
  }
}
