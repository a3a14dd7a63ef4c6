/*
 * ButterKnife binder that looks up PaidFragment's list and refresh views in the inflated layout
 * and assigns them to its fields. unbind clears those fields once.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class PaidFragment_ViewBinding implements Unbinder {
    private PaidFragment target;

    public PaidFragment_ViewBinding(PaidFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or is not of the given
        // type.
        target.rvOrdersList = Utils.findRequiredViewAsType(source, R.id.rv_orders_list, "field 'rvOrdersList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PaidFragment target = this.target;
        // A second unbind call fails here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrdersList = null;
        target.refreshLayout = null;
    }
}
