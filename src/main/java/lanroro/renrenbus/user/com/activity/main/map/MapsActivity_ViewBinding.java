/*
 * Connects MapsActivity's fields to the views of its inflated layout and routes clicks on five
 * views to onViewClicked. ButterKnife.bind(this) in MapsActivity.onCreate builds this class. The
 * constructor looks up each id in source, fails when a view is missing or has the wrong type,
 * assigns ten fields, and keeps each clickable view so that unbind can detach its listener. unbind
 * clears the fields and listeners and may run only once.
 */
package lanroro.renrenbus.user.com.activity.main.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class MapsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call detects that it is too late.
   */
  private MapsActivity target;

  /**
   * This and the next four view fields are held only so that unbind can remove the click listeners
   * set in the constructor.
   */
  private View viewSearch;

  private View viewLocationDelete;

  private View viewSearchCancel;

  private View viewCancel;

  private View viewConfirm;

  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string appears only in the exception message when the id is missing or the
    // view's type does not match.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", EditText.class);
    viewSearch = view;
    // The listener drops a click that arrives right after an accepted one, then calls
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'bottomSheet'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location_delete, "field 'ivLocationDelete' and method 'onViewClicked'");
    target.ivLocationDelete = Utils.castView(view, R.id.iv_location_delete, "field 'ivLocationDelete'", ImageView.class);
    viewLocationDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_cancel and tv_confirm get no fields; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapsActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.searchView = null;
    target.recyclerView = null;
    target.cardView = null;
    target.coordinatorLayout = null;
    target.maskView = null;
    target.bottomSheet = null;
    target.smartRefreshLayout = null;
    target.ivLocationDelete = null;
    target.tvSearchCancel = null;

    // Removing the listeners also releases their captured references to target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLocationDelete.setOnClickListener(null);
    viewLocationDelete = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
