/*
 * Assigns the unpaid-orders fragment's RecyclerView and refresh layout from the inflated source
 * view, and unbind clears them again. No click listeners are set, so unbind only nulls the two
 * fields; a second call throws because target is already null.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class UnPaidFragment_ViewBinding implements Unbinder {
    private UnPaidFragment target;

    public UnPaidFragment_ViewBinding(UnPaidFragment target, View source) {
        this.target = target;

        target.rvOrdersList = Utils.findRequiredViewAsType(source, R.id.rv_orders_list, "field 'rvOrdersList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UnPaidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrdersList = null;
        target.refreshLayout = null;
    }
}
