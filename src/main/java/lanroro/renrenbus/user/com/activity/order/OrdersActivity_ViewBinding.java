/*
 * Connects the activity's views to its fields and clicks: each view is found by id, cast and
 * stored in the activity's package-visible field, and clicks on the search text and filter icon go
 * to onClick. unbind clears those fields and listeners.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import lanroro.renrenbus.user.com.R;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  private View etOrderSearchView;

  private View ivOrderScreenView;

  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.et_order_search, "field 'etOrderSearch' and method 'onClick'");
    target.etOrderSearch = Utils.castView(view, R.id.et_order_search, "field 'etOrderSearch'", TextView.class);
    etOrderSearchView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_screen, "field 'ivOrderScreen' and method 'onClick'");
    target.ivOrderScreen = Utils.castView(view, R.id.iv_order_screen, "field 'ivOrderScreen'", ImageView.class);
    ivOrderScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderSearch = null;
    target.ivOrderScreen = null;
    target.llTopView = null;
    target.tlTabLayout = null;
    target.viewpager = null;

    // Listeners are removed so these views no longer reach the activity.
    etOrderSearchView.setOnClickListener(null);
    etOrderSearchView = null;
    ivOrderScreenView.setOnClickListener(null);
    ivOrderScreenView = null;
  }
}
