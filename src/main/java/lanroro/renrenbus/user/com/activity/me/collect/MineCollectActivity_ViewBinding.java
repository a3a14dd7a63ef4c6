/*
 * Assigns the saved-products screen's title, edit label, list, refresh layout and bottom bar from
 * the source view. Clicks on three views, the edit label, the back button and the delete button,
 * are sent to onViewClicked, which switches on the view id. unbind nulls those fields and removes
 * the three listeners, and it throws on a second call because target has already been cleared.
 */
package lanroro.renrenbus.user.com.activity.me.collect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
    private MineCollectActivity target;

    /**
     * These references exist so unbind can remove the listeners. Only the edit label is also
     * assigned to a field on the activity.
     */
    private View viewRightDes;
    private View viewBack;
    private View viewDeleteCollect;

    public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The edit label is both a field and a click source, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tvRightDes' and method 'onViewClicked'");
        target.tvRightDes = Utils.castView(view, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
        viewRightDes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        // The back and delete views are needed only for their clicks, so they are found without a
        // cast or a field assignment.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_collect, "method 'onViewClicked'");
        viewDeleteCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineCollectActivity target = this.target;
        // Nulling target before clearing anything makes a repeated unbind fail rather than touch
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightDes = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.llBottomView = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        viewRightDes.setOnClickListener(null);
        viewRightDes = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDeleteCollect.setOnClickListener(null);
        viewDeleteCollect = null;
    }
}
