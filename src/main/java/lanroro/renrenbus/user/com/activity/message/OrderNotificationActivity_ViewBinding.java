/*
 * Fills OrderNotificationActivity's title, list and refresh layout fields from a root view, and
 * routes taps on the back button to onViewClicked through a debouncing listener. unbind nulls
 * those fields and removes the click listener; calling it a second time throws
 * IllegalStateException.
 */
package lanroro.renrenbus.user.com.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class OrderNotificationActivity_ViewBinding implements Unbinder {
  private OrderNotificationActivity target;

  /**
   * Kept so that unbind can remove the listener set on the back button.
   */
  private View backView;

  public OrderNotificationActivity_ViewBinding(final OrderNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when a required view is
    // missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
