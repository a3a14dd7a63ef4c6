/*
 * Binds AccountPayDetailActivity's title, content, total, list and refresh-layout views into its
 * fields by id. Each lookup is required and typed, so a missing or mistyped view fails at bind
 * time. Back-button clicks go through a debouncing listener, so quick repeated taps reach
 * onViewClicked only once.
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

public class AccountPayDetailActivity_ViewBinding implements Unbinder {
    private AccountPayDetailActivity target;

    private View backButtonView;

    public AccountPayDetailActivity_ViewBinding(AccountPayDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        backButtonView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because onViewClicked takes no parameters.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
