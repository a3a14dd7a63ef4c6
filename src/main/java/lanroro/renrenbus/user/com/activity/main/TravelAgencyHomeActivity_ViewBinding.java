/*
 * Wires the views of a TravelAgencyHomeActivity layout into that activity's fields and sends
 * clicks on six of those views to its single onClick method. The constructor looks up each view by
 * id inside the given source view and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field, so that unbind can detach the listener later. unbind
 * reverses all of this: it drops the activity reference first, then clears every bound field and
 * click listener, and it may run only once. Construction must happen on the UI thread after the
 * layout exists.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class TravelAgencyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private TravelAgencyHomeActivity target;

  /**
   * Each of these six view fields holds a clickable view only so that unbind can remove its
   * listener; for iv_back this field is the only reference the binding keeps.
   */
  private View llLocationView;

  private View cbComprehensiveSortingView;

  private View cbTransactionRateView;

  private View cbRateOfAcclaimView;

  private View tvScreenView;

  private View ivBackView;

  @UiThread
  public TravelAgencyHomeActivity_ViewBinding(final TravelAgencyHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error message.
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", EditText.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    // Clickable views are fetched as a plain View and then cast, so the same object can be stored
    // for unbinding and also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // The debouncing listener ignores a rapid repeat tap, and every clickable view here calls the
    // same target.onClick with the tapped view, so a single handler serves all six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_comprehensive_sorting, "field 'cbComprehensiveSorting' and method 'onClick'");
    target.cbComprehensiveSorting = Utils.castView(view, R.id.cb_comprehensive_sorting, "field 'cbComprehensiveSorting'", RadioButton.class);
    cbComprehensiveSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_transaction_rate, "field 'cbTransactionRate' and method 'onClick'");
    target.cbTransactionRate = Utils.castView(view, R.id.cb_transaction_rate, "field 'cbTransactionRate'", RadioButton.class);
    cbTransactionRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_rate_of_acclaim, "field 'cbRateOfAcclaim' and method 'onClick'");
    target.cbRateOfAcclaim = Utils.castView(view, R.id.cb_rate_of_acclaim, "field 'cbRateOfAcclaim'", RadioButton.class);
    cbRateOfAcclaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imOrderBg = Utils.findRequiredViewAsType(source, R.id.im_order_bg, "field 'imOrderBg'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // viewAlpha is bound as a plain View with no cast to a narrower type.
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    // The back button is bound for clicks only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelAgencyHomeActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field resets, so the binding counts as spent even if a
    // later step throws.
    this.target = null;

    target.etContentSearch = null;
    target.tvLocationName = null;
    target.llLocation = null;
    target.cbComprehensiveSorting = null;
    target.cbTransactionRate = null;
    target.cbRateOfAcclaim = null;
    target.tvScreen = null;
    target.rgBtn = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.imOrderBg = null;
    target.tvNodata = null;
    target.llNoData = null;
    target.viewAlpha = null;

    // Listeners are removed through the kept view fields, because the activity fields were just
    // nulled and ivBack never had an activity field at all.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    cbComprehensiveSortingView.setOnClickListener(null);
    cbComprehensiveSortingView = null;
    cbTransactionRateView.setOnClickListener(null);
    cbTransactionRateView = null;
    cbRateOfAcclaimView.setOnClickListener(null);
    cbRateOfAcclaimView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
