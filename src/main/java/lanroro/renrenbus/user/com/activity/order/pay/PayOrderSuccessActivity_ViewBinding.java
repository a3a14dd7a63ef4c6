/*
 * Connects the payment-success screen's layout to its activity: it copies five views into the
 * activity's fields and sends clicks on the back, check-detail and receive-travel-money views to
 * onViewClicked. The three clickable views are kept in private fields so unbind can detach their
 * listeners. unbind clears everything once; a second call throws IllegalStateException.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class PayOrderSuccessActivity_ViewBinding implements Unbinder {
  private PayOrderSuccessActivity target;

  private View backView;

  private View checkDetailView;

  private View receiveTravelMoneyView;

  public PayOrderSuccessActivity_ViewBinding(final PayOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // The three click targets have no activity field, so the private reference is their only
    // handle. All three call the same method, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "method 'onViewClicked'");
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_travel_money, "method 'onViewClicked'");
    receiveTravelMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderSuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tvLike = null;

    // The listeners capture the activity, so they are removed along with the view references to
    // release it.
    backView.setOnClickListener(null);
    backView = null;
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    receiveTravelMoneyView.setOnClickListener(null);
    receiveTravelMoneyView = null;
  }
}
