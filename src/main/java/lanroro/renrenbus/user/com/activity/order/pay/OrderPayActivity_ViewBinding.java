/*
 * Connects the order-payment screen's layout to its activity: it copies 18 views into the
 * activity's fields and sends clicks on eight views to the activity's single onClick method. The
 * constructor looks up each view by id in source and casts it to the expected widget type. For
 * every clickable view it keeps a private reference so that unbind can detach that view's listener
 * later. The constructor must run before unbind, and unbind works once: it clears the activity's
 * fields and listeners, and a second call throws IllegalStateException.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private OrderPayActivity target;

  /**
   * These private view fields exist only so unbind can remove the click listeners. Three of them
   * (back, Alipay, WeChat) have no matching field on the activity.
   */
  private View walletRechargeView;

  private View backView;

  private View advancePayTipsView;

  private View leadUpView;

  private View orderPayWalletView;

  private View confirmPayView;

  private View aliPayView;

  private View weChatView;

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivWalletCheck = Utils.findRequiredViewAsType(source, R.id.iv_wallet_check, "field 'ivWalletCheck'", ImageView.class);
    target.ivAliPayCheck = Utils.findRequiredViewAsType(source, R.id.iv_aliPay_check, "field 'ivAliPayCheck'", ImageView.class);
    target.ivWeChatCheck = Utils.findRequiredViewAsType(source, R.id.iv_weChat_check, "field 'ivWeChatCheck'", ImageView.class);
    // The description names both the field and the method, and it appears in the error message if
    // the id is missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_advance_pay_tips, "field 'ivAdvancePayTips' and method 'onClick'");
    target.ivAdvancePayTips = Utils.castView(view, R.id.iv_advance_pay_tips, "field 'ivAdvancePayTips'", ImageView.class);
    advancePayTipsView = view;
    // A debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every clickable view calls the same onClick, so the activity must tell them apart by the id
    // of the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_lead_up_view, "field 'llLeadUpView' and method 'onClick'");
    target.llLeadUpView = Utils.castView(view, R.id.ll_lead_up_view, "field 'llLeadUpView'", LinearLayout.class);
    leadUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEstimateTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_total_money, "field 'tvEstimateTotalMoney'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet_recharge, "field 'tvWalletRecharge' and method 'onClick'");
    target.tvWalletRecharge = Utils.castView(view, R.id.tv_wallet_recharge, "field 'tvWalletRecharge'", TextView.class);
    walletRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_pay_wallet, "field 'llOrderPayWallet' and method 'onClick'");
    target.llOrderPayWallet = Utils.castView(view, R.id.ll_order_pay_wallet, "field 'llOrderPayWallet'", LinearLayout.class);
    orderPayWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm-pay button uses the same debounced path, so one quick double tap produces only
    // one onClick call.
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onClick'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvPayMethodDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_des, "field 'tvPayMethodDes'", TextView.class);
    target.tvLeadUpName = Utils.findRequiredViewAsType(source, R.id.tv_lead_up_name, "field 'tvLeadUpName'", TextView.class);
    target.tvLeadUpDes = Utils.findRequiredViewAsType(source, R.id.tv_lead_up_des, "field 'tvLeadUpDes'", TextView.class);
    target.tvAliPayContent = Utils.findRequiredViewAsType(source, R.id.tv_alipay_content, "field 'tvAliPayContent'", TextView.class);
    target.tvWeChatContent = Utils.findRequiredViewAsType(source, R.id.tv_wechat_content, "field 'tvWeChatContent'", TextView.class);
    // The back, Alipay and WeChat views are bound for clicks only. They have no activity field, so
    // the private reference is the only handle to them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_pay_ali_pay, "method 'onClick'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_pay_we_chat, "method 'onClick'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // Reading the field into a local first lets the method clear it before the activity fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so later access finds null
    // rather than a view from the old layout.
    target.tvTitle = null;
    target.ivWalletCheck = null;
    target.ivAliPayCheck = null;
    target.ivWeChatCheck = null;
    target.ivAdvancePayTips = null;
    target.llLeadUpView = null;
    target.tvEstimateTotalMoney = null;
    target.tvEstimateMoney = null;
    target.tvWalletMoney = null;
    target.tvWalletRecharge = null;
    target.llOrderPayWallet = null;
    target.btnConfirmPay = null;
    target.tvOrderPayTime = null;
    target.tvPayMethodDes = null;
    target.tvLeadUpName = null;
    target.tvLeadUpDes = null;
    target.tvAliPayContent = null;
    target.tvWeChatContent = null;

    // Each anonymous listener captures target, so removing it from the view stops the view from
    // keeping the activity reachable.
    advancePayTipsView.setOnClickListener(null);
    advancePayTipsView = null;
    leadUpView.setOnClickListener(null);
    leadUpView = null;
    walletRechargeView.setOnClickListener(null);
    walletRechargeView = null;
    orderPayWalletView.setOnClickListener(null);
    orderPayWalletView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
