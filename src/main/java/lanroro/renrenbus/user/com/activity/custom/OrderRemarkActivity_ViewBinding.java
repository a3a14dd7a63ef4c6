/*
 * Binds OrderRemarkActivity's title, counter, tag layout, remark field and right-hand action to
 * their layout ids. Clicks on the right-hand action and on the back area are routed to the
 * activity's onClick through debouncing listeners. unbind may run once: it clears those fields and
 * detaches both listeners, and a second call throws.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import lanroro.renrenbus.user.com.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  private View tvRightDesView;

  /**
   * The back area has no activity field; this reference exists only so that unbind can detach its
   * listener.
   */
  private View backView;

  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tvRightDes' and method 'onClick'");
    target.tvRightDes = Utils.castView(view, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
    tvRightDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which switches on the view id to finish either
        // with or without a result.
        target.onClick(v);
      }
    });
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", TagFlowLayout.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRemarkActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightDes = null;
    target.tvInputNumber = null;
    target.flowTagLayout = null;
    target.etOrderRemark = null;

    tvRightDesView.setOnClickListener(null);
    tvRightDesView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
