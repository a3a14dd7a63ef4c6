/*
 * Wires TravelFundFragment to its layout. It finds the RecyclerView and the SmartRefreshLayout and
 * stores them in the fragment's fields. unbind nulls both fields and must be called once.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class TravelFundFragment_ViewBinding implements Unbinder {
  private TravelFundFragment target;

  public TravelFundFragment_ViewBinding(TravelFundFragment target, View source) {
    this.target = target;

    // The fragment's rvList is bound to the rv_orders_list id, which comes from the shared
    // orders-list layout that the fragment inflates.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_orders_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TravelFundFragment target = this.target;
    // A null target means the fields were already cleared, so the second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
