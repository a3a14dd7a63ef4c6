/*
 * Connects NewMapActivity's fields to the views of its inflated layout and sends clicks from six
 * views to its onClick method. The constructor looks up each id in source, failing when a required
 * view is absent or of the wrong type, assigns twelve fields, and keeps each clickable view for
 * unbind. unbind can run only once: it clears the fields, removes the six listeners and drops its
 * own references.
 */
package lanroro.renrenbus.user.com.activity.main.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class NewMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind call can be detected and rejected.
   */
  private NewMapActivity target;

  /**
   * This and the next five view fields exist only so that unbind can remove the click listeners
   * set in the constructor.
   */
  private View viewLocationName;

  private View viewSearchAddress;

  private View viewConfirmData;

  private View viewLocationDelete;

  private View viewBack;

  private View viewLocation;

  public NewMapActivity_ViewBinding(final NewMapActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string is used only in the exception message when tv_location_name is
    // missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName' and method 'onClick'");
    target.tvLocationName = Utils.castView(view, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    viewLocationName = view;
    // Each listener ignores a click that comes right after an accepted one and passes the clicked
    // view to target.onClick, so onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_address, "field 'etSearchAddress' and method 'onClick'");
    target.etSearchAddress = Utils.castView(view, R.id.et_search_address, "field 'etSearchAddress'", EditText.class);
    viewSearchAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_data, "field 'tvConfirmData' and method 'onClick'");
    target.tvConfirmData = Utils.castView(view, R.id.tv_confirm_data, "field 'tvConfirmData'", TextView.class);
    viewConfirmData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    // The map is looked up under map_view here, while MapsActivity's binding uses the id mapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.rvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_location_list, "field 'rvLocationList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    // Two refresh layouts are bound: smartRefreshLayout and searchRefresh, each found by its own
    // id.
    target.searchRefresh = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'searchRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location_delete, "field 'ivLocationDelete' and method 'onClick'");
    target.ivLocationDelete = Utils.castView(view, R.id.iv_location_delete, "field 'ivLocationDelete'", ImageView.class);
    viewLocationDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // bottomSheet is bound to rl_view and must be a RelativeLayout.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'bottomSheet'", RelativeLayout.class);
    // iv_back and iv_location only receive clicks and get no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMapActivity target = this.target;
    // The first call nulls target, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
    target.etSearchAddress = null;
    target.tvConfirmData = null;
    target.llSearchView = null;
    target.mapView = null;
    target.rvLocationList = null;
    target.smartRefreshLayout = null;
    target.rvSearchList = null;
    target.searchRefresh = null;
    target.ivLocationDelete = null;
    target.cardView = null;
    target.bottomSheet = null;

    // Removing the listeners also releases their captured references to target.
    viewLocationName.setOnClickListener(null);
    viewLocationName = null;
    viewSearchAddress.setOnClickListener(null);
    viewSearchAddress = null;
    viewConfirmData.setOnClickListener(null);
    viewConfirmData = null;
    viewLocationDelete.setOnClickListener(null);
    viewLocationDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
