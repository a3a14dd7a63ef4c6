/*
 * Connects AccountUsageRecordActivity's title, list and refresh-layout fields to views in the
 * source view, and sends back-icon clicks to onViewClicked. The constructor fails on any missing
 * or mistyped view. unbind, allowed once, clears the target, nulls the fields and removes the back
 * listener, which is why that view is kept.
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

public class AccountUsageRecordActivity_ViewBinding implements Unbinder {
  private AccountUsageRecordActivity target;

  private View viewIvBack;

  public AccountUsageRecordActivity_ViewBinding(final AccountUsageRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back icon has no field on the activity, so it is looked up only for its click listener
    // and stored so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountUsageRecordActivity target = this.target;
    // Guards against a second unbind; at that point the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
