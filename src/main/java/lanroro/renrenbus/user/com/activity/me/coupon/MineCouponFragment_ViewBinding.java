/*
 * Connects a MineCouponFragment to its inflated layout. The constructor looks up the list, the
 * refresh layout and the no-use text view by id and stores them in the fragment's fields.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind sets those
 * fields to null, and it may run only once.
 */
package lanroro.renrenbus.user.com.activity.me.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class MineCouponFragment_ViewBinding implements Unbinder {
  private MineCouponFragment target;

  public MineCouponFragment_ViewBinding(MineCouponFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.listView, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_use_coupon = Utils.findRequiredViewAsType(source, R.id.tv_no_use_coupon, "field 'tv_no_use_coupon'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCouponFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tv_no_use_coupon = null;
  }
}
