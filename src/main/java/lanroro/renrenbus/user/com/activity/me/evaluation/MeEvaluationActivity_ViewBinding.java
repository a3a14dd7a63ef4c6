/*
 * Connects MeEvaluationActivity's list and refresh-layout fields to the inflated layout and routes
 * clicks on rl_back to target.onClick. unbind nulls the fields, removes that listener and marks
 * the binding cleared; a second call throws.
 */
package lanroro.renrenbus.user.com.activity.me.evaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class MeEvaluationActivity_ViewBinding implements Unbinder {

    private MeEvaluationActivity target;

    private View backView;

    public MeEvaluationActivity_ViewBinding(MeEvaluationActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or has another view type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        // The back view is not a field; it is kept only so unbind can remove its listener.
        backView = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MeEvaluationActivity target = this.target;
        // A null target means unbind already ran, so a repeat fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
