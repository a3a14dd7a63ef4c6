/*
 * Wires the red-envelope withdrawal screen to its layout. It looks up four required views and
 * stores them in the activity's fields. It also attaches debounced click listeners to the back,
 * binding and confirm views, and each listener passes the clicked view to target.onClick(View) so
 * the activity can tell them apart by id. unbind must be called once: it nulls those fields and
 * detaches the listeners, and a second call throws.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class RedWithdrawalActivity_ViewBinding implements Unbinder {
  private RedWithdrawalActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove the listeners that were set
   * on them.
   */
  private View view1;
  private View view2;
  private View view3;

  public RedWithdrawalActivity_ViewBinding(RedWithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or has another
    // type, so a layout change surfaces here rather than later as a null field.
    target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", EditText.class);
    target.frNoBinding = Utils.findRequiredViewAsType(source, R.id.fr_noblinding, "field 'frNoBinding'", FrameLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tv_withdrawal_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance, "field 'tv_withdrawal_balance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view1 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_binding, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedWithdrawalActivity target = this.target;
    // A null target means unbind already ran; failing loudly keeps a double unbind from
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyNum = null;
    target.frNoBinding = null;
    target.llView = null;
    target.tv_withdrawal_balance = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through these views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
