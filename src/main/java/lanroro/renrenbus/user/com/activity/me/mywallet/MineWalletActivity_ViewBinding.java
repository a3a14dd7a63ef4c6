/*
 * Wires MineWalletActivity's views in the ButterKnife style. The constructor looks up two
 * TextViews and writes them into the target's fields. It then looks up four clickable views, keeps
 * them, and sends each one's click through a DebouncingOnClickListener into the single
 * target.onClick(View). That method tells the buttons apart by the view passed in. unbind()
 * reverses all of this: it nulls the target's fields, removes the listeners and drops the kept
 * views.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View backView;

  private View rechargeView;

  private View walletDetailedView;

  private View withdrawView;

  /**
   * Every lookup uses a findRequired call, so any id missing from source makes the constructor
   * fail instead of leaving a field null. Binding order has no effect because each view is
   * independent.
   */
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_detailed, "method 'onClick'");
    walletDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletActivity target = this.target;
    // The target is cleared first, so a second unbind() call finds null and throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWalletMoney = null;

    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    walletDetailedView.setOnClickListener(null);
    walletDetailedView = null;
  }
}
