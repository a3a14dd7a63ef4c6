/*
 * ButterKnife binder that wires PaidAccountDetailActivity to its layout. The constructor finds the
 * title, the list and the refresh views and stores them in the activity's fields, then attaches a
 * debounced click handler to the back button that calls the activity's onClick. unbind reverses
 * this exactly once.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class PaidAccountDetailActivity_ViewBinding implements Unbinder {
    private PaidAccountDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    private View backView;

    public PaidAccountDetailActivity_ViewBinding(final PaidAccountDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvOrdersList = Utils.findRequiredViewAsType(source, R.id.rv_orders_list, "field 'rvOrdersList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in the same frame, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PaidAccountDetailActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvOrdersList = null;
        target.refreshLayout = null;

        // Removes the listener so the anonymous class no longer holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
