/*
 * Connects InterestsRechargeActivity to its layout. The constructor stores the title, grid, both
 * payment checkboxes, the price text and the header's right-hand text in the activity's fields. It
 * then attaches a debounced click listener to seven views, and each listener forwards the clicked
 * view to the single onViewClicked method, which switches on the view's id. unbind clears the
 * fields and removes every listener.
 */
package lanroro.renrenbus.user.com.activity.me.equity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class InterestsRechargeActivity_ViewBinding implements Unbinder {
  private InterestsRechargeActivity target;

  private View viewTvRightDes;

  private View viewIvBack;

  private View viewTvLearnMore;

  private View viewIvLearnMore;

  private View viewLlAliPay;

  private View viewLlWeChatPay;

  private View viewBtnBuy;

  public InterestsRechargeActivity_ViewBinding(final InterestsRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // missing view fails here rather than later in onCreate.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_aliPay, "field 'cbAliPay'", CheckBox.class);
    target.cbWeChatPay = Utils.findRequiredViewAsType(source, R.id.cb_weChat_pay, "field 'cbWeChatPay'", CheckBox.class);
    target.tvEquityPrice = Utils.findRequiredViewAsType(source, R.id.tv_equity_price, "field 'tvEquityPrice'", TextView.class);
    // tv_right_des is both a bound field and a click target. It is looked up once, cast into the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tvRightDes' and method 'onViewClicked'");
    target.tvRightDes = Utils.castView(view, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
    viewTvRightDes = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, which limits duplicate payment
    // requests from btn_buy as well as duplicate navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound only for clicks. Apart from tv_right_des, the activity keeps
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "method 'onViewClicked'");
    viewTvLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_learn_more, "method 'onViewClicked'");
    viewIvLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole Alipay row is clickable, not just its checkbox, and routes to selectPayType(0)
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_ali_pay_view, "method 'onViewClicked'");
    viewLlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_we_chat_pay_view, "method 'onViewClicked'");
    viewLlWeChatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy button's listener starts the order request for whichever product and payment method
    // are currently selected.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestsRechargeActivity target = this.target;
    // target is nulled before the views are released, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.cbAliPay = null;
    target.cbWeChatPay = null;
    target.tvEquityPrice = null;
    target.tvRightDes = null;

    // Each stored view has its listener removed and its reference dropped, so no click reaches the
    // activity after unbinding.
    viewTvRightDes.setOnClickListener(null);
    viewTvRightDes = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLearnMore.setOnClickListener(null);
    viewTvLearnMore = null;
    viewIvLearnMore.setOnClickListener(null);
    viewIvLearnMore = null;
    viewLlAliPay.setOnClickListener(null);
    viewLlAliPay = null;
    viewLlWeChatPay.setOnClickListener(null);
    viewLlWeChatPay = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
