/*
 * Wires the withdrawal record activity to its layout. It finds the RecyclerView and the
 * SmartRefreshLayout and stores them in the activity's fields. It also attaches a debounced
 * listener to the back view that calls the activity's no-argument onClick. unbind must run once:
 * it nulls both fields and detaches the listener, and a second call throws.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  private View view1;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    target.rvWithdrawalList = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_list, "field 'rvWithdrawalList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The back view is only clicked, never stored in the activity, so it is kept in view1 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // A null target shows that the bindings were already cleared, so repeated unbinds fail instead
    // of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawalList = null;
    target.smartRefreshLayout = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
