/*
 * Binds the fragment's list, refresh layout and reload view fields to views found by id in the
 * given layout, and routes taps on the reload button to onViewClicked. The findRequired lookups
 * throw when a view is missing or has the wrong type.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class TravelAgencyFragment_ViewBinding implements Unbinder {

    private TravelAgencyFragment target;
    private View view2;


    public TravelAgencyFragment_ViewBinding(final TravelAgencyFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNetworkView = Utils.findRequiredViewAsType(source, R.id.rl_network_view, "field 'rlNetworkView'", NestedScrollView.class);

        View view2 = Utils.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");

        this.view2 = view2;
        // The debouncing listener drops rapid repeat taps, so one burst of taps starts a single
        // reload.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {



    }
}
