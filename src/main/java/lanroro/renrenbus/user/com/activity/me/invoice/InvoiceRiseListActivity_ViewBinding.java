/*
 * Finds the activity's views by id, assigns them to its fields, and routes clicks on the add
 * button and the back area to its onClick. Each lookup throws an exception naming the field or
 * method when the view is missing from the layout. The listeners are debounced, so a second tap
 * that arrives before the first has been handled is dropped.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class InvoiceRiseListActivity_ViewBinding implements Unbinder {
    private InvoiceRiseListActivity target;

    private View viewLeftDes;//tv_left_des
    private View viewBack;//ll_back


    public InvoiceRiseListActivity_ViewBinding(final InvoiceRiseListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left_des, "field 'tvLeftDes' and method 'onClick'");
        target.tvLeftDes = Utils.castView(view, R.id.tv_left_des, "field 'tvLeftDes'", TextView.class);
        this.viewLeftDes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        viewBack = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears nothing, so the fields and listeners set in the constructor stay in place after
     * unbinding.
     */
    @Override
    public void unbind() {

    }
}
