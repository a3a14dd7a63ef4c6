/*
 * Binds AccountPayRecordActivity's list, refresh-layout and title views into its fields by id, and
 * routes back-button clicks to onViewClicked. Each lookup is required and typed, so a layout
 * missing one of those ids, or holding a different view type, fails at bind time. The back button
 * gets a debouncing listener, so fast repeated taps call onViewClicked only once.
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

public class AccountPayRecordActivity_ViewBinding implements Unbinder {
    private AccountPayRecordActivity target;

    private View backButtonView;

    public AccountPayRecordActivity_ViewBinding(AccountPayRecordActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        backButtonView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
