/*
 * Connects PayWalletActivity to its layout: the constructor finds each required view in source by
 * id, stores it in the activity's fields, and sends clicks on the six clickable views to
 * onViewClicked. It keeps those six clickable views so unbind can remove their listeners later.
 * unbind clears the activity's fields and listeners and may be called only once per binding.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class PayWalletActivity_ViewBinding implements Unbinder {
  private PayWalletActivity target;

  private View etRechargeMoneyView;

  private View rlCheckView;

  private View ivBackView;

  private View llWxCheckView;

  private View llAliCheckView;

  private View btnRechargeView;

  /**
   * The required-view lookups throw when an id is missing from source or the view has the wrong
   * type, so a layout mismatch fails at bind time rather than on first use. Each click listener
   * comes from the library's debouncing base class, which works on top of the activity's own
   * isClickAllowed.
   */
  public PayWalletActivity_ViewBinding(final PayWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRechargeList = Utils.findRequiredViewAsType(source, R.id.rv_recharge_list, "field 'rvRechargeList'", RecyclerView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.ivAliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'ivAliCheck'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalance'", TextView.class);
    // et_recharge_money and rl_check both set a field and register a click, so each is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.et_recharge_money, "field 'etRechargeMoney' and method 'onViewClicked'");
    target.etRechargeMoney = Utils.castView(view, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    etRechargeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReChargeDes = Utils.findRequiredViewAsType(source, R.id.tv_recharge_des, "field 'tvReChargeDes'", TextView.class);
    target.ivRechargeCheck = Utils.findRequiredViewAsType(source, R.id.iv_recharge_check, "field 'ivRechargeCheck'", ImageView.class);
    // These three views are only clickable and have no field in the activity, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_check, "method 'onViewClicked'");
    llWxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_check, "method 'onViewClicked'");
    llAliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWalletActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRechargeList = null;
    target.ivWxCheck = null;
    target.ivAliCheck = null;
    target.tvBalance = null;
    target.etRechargeMoney = null;
    target.rlCheck = null;
    target.tvReChargeDes = null;
    target.ivRechargeCheck = null;

    // Listeners are removed before the references are dropped, so the views no longer call the
    // released activity.
    etRechargeMoneyView.setOnClickListener(null);
    etRechargeMoneyView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWxCheckView.setOnClickListener(null);
    llWxCheckView = null;
    llAliCheckView.setOnClickListener(null);
    llAliCheckView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
