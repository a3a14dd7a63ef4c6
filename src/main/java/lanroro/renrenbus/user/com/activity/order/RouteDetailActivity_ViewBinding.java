/*
 * Binds RouteDetailActivity to its layout. The constructor looks up the four required views into
 * the activity's fields and routes debounced clicks on the back and share views to onViewClicked.
 * unbind clears those fields and listeners once; a second call finds target null and returns.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import lanroro.renrenbus.user.com.R;

@UiThread
public class RouteDetailActivity_ViewBinding implements Unbinder {
  private RouteDetailActivity target;

  private View backView;

  private View shareTripView;

  @UiThread
  public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.rvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.rv_road_add_list_view, "field 'rvRoadAddListView'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'bottomSheet'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Both listeners call the same onViewClicked, which switches on the view id; debouncing drops
    // a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_trip, "method 'onViewClicked'");
    shareTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailActivity target = this.target;
    if (target == null) return;
    // Clearing target first makes a repeated unbind return early, before the already-null view
    // references below are touched.
    this.target = null;

    target.mapView = null;
    target.rvRoadAddListView = null;
    target.bottomSheet = null;
    target.cardView = null;

    backView.setOnClickListener(null);
    backView = null;
    shareTripView.setOnClickListener(null);
    shareTripView = null;
  }
}
