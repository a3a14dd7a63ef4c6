/*
 * Looks up DefaultPayActivity's views by id in the source view and assigns them to the activity's
 * fields. Clicks on confirm, both payment rows and back are routed to the activity's onClick.
 * unbind nulls those fields and removes the listeners, and a second call throws because target is
 * already null.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class DefaultPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private DefaultPayActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewTvConfirmPay;

  private View viewLlAliPayView;

  private View viewLlWeChatPayView;

  private View viewIvBack;

  public DefaultPayActivity_ViewBinding(final DefaultPayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing from source, so the layout must contain
    // every bound id.
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    viewTvConfirmPay = view;
    // The debouncing listener drops rapid repeat clicks before onClick. For confirm this sits in
    // front of the activity's own checkClickInterval.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlConfirmPay = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pay, "field 'rlConfirmPay'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAliPayCheck = Utils.findRequiredViewAsType(source, R.id.iv_aliPay_check, "field 'ivAliPayCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay_view, "field 'llAliPayView' and method 'onClick'");
    target.llAliPayView = Utils.castView(view, R.id.ll_ali_pay_view, "field 'llAliPayView'", LinearLayout.class);
    viewLlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWeChatCheck = Utils.findRequiredViewAsType(source, R.id.iv_weChat_check, "field 'ivWeChatCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_we_chat_pay_view, "field 'llWeChatPayView' and method 'onClick'");
    target.llWeChatPayView = Utils.castView(view, R.id.ll_we_chat_pay_view, "field 'llWeChatPayView'", LinearLayout.class);
    viewLlWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field, only the click route.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the null check instead of running again.
    this.target = null;

    target.tvMargin = null;
    target.tvConfirmPay = null;
    target.rlConfirmPay = null;
    target.tvTitle = null;
    target.ivAliPayCheck = null;
    target.llAliPayView = null;
    target.ivWeChatCheck = null;
    target.llWeChatPayView = null;

    // Each anonymous listener captures the activity, so removing them stops the views from holding
    // a reference to it.
    viewTvConfirmPay.setOnClickListener(null);
    viewTvConfirmPay = null;
    viewLlAliPayView.setOnClickListener(null);
    viewLlAliPayView = null;
    viewLlWeChatPayView.setOnClickListener(null);
    viewLlWeChatPayView = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
