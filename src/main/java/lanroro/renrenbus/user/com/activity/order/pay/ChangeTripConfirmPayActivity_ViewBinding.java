/*
 * Wires ChangeTripConfirmPayActivity's view fields and click handling to its inflated layout using
 * ButterKnife's helpers. The constructor looks up each layout ID under the given source view,
 * casts the view to the field's widget type and stores it on the target. Seven of those views also
 * get a debouncing click listener that forwards to the target's onClick. unbind may be called once
 * after construction: it clears every field the constructor set, detaches the seven listeners and
 * drops the reference to the activity.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ChangeTripConfirmPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ChangeTripConfirmPayActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after it
   * has cleared the activity's own fields.
   */
  private View backView;
  private View alipayView;
  private View wxpayView;
  private View walletpayView;
  private View confirmPayImageView;
  private View confirmPayTextView;
  private View confirmPayLayout;

  /**
   * Every lookup is required. If the layout lacks an ID, or the view there is not of the expected
   * class, ButterKnife's Utils throws, and the quoted description such as field 'rlBack' names the
   * field in the message. Binding therefore fails before the activity can touch any view.
   */
  public ChangeTripConfirmPayActivity_ViewBinding(ChangeTripConfirmPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the uncast
    // View in hand, so the same object can receive the click listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread has moved on. A rapid double tap on back therefore reaches onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftTailmoney = Utils.findRequiredViewAsType(source, R.id.tv_left_tailmoney, "field 'tvLeftTailmoney'", TextView.class);
    target.tvTailmoney = Utils.findRequiredViewAsType(source, R.id.tv_tailmoney, "field 'tvTailmoney'", TextView.class);
    target.tvLeftTotal = Utils.findRequiredViewAsType(source, R.id.tv_left_total, "field 'tvLeftTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvLeftMargin = Utils.findRequiredViewAsType(source, R.id.tv_left_margin, "field 'tvLeftMargin'", TextView.class);
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.imAlipayFrezzCircle = Utils.findRequiredViewAsType(source, R.id.im_alipay_frezz_circle, "field 'imAlipayFrezzCircle'", ImageView.class);
    target.imAlipayFrezzTick = Utils.findRequiredViewAsType(source, R.id.im_alipay_frezz_tick, "field 'imAlipayFrezzTick'", ImageView.class);
    // The alipay, wxpay and walletpay rows follow the same pattern: the row layout is clickable,
    // while its circle and tick images are plain fields.
    view = Utils.findRequiredView(source, R.id.rl_alipay_frezz, "field 'rlAlipayFrezz' and method 'onClick'");
    target.rlAlipayFrezz = Utils.castView(view, R.id.rl_alipay_frezz, "field 'rlAlipayFrezz'", RelativeLayout.class);
    alipayView = view;
    alipayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imWxpayFrezzCircle = Utils.findRequiredViewAsType(source, R.id.im_wxpay_frezz_circle, "field 'imWxpayFrezzCircle'", ImageView.class);
    target.imWxpayFrezzTick = Utils.findRequiredViewAsType(source, R.id.im_wxpay_frezz_tick, "field 'imWxpayFrezzTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay_frezz, "field 'rlWxpayFrezz' and method 'onClick'");
    target.rlWxpayFrezz = Utils.castView(view, R.id.rl_wxpay_frezz, "field 'rlWxpayFrezz'", RelativeLayout.class);
    wxpayView = view;
    wxpayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imWalletpayFrezzTick = Utils.findRequiredViewAsType(source, R.id.im_walletpay_frezz_tick, "field 'imWalletpayFrezzTick'", ImageView.class);
    target.imWalletpayFrezzCircle = Utils.findRequiredViewAsType(source, R.id.im_walletpay_frezz_circle, "field 'imWalletpayFrezzCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_walletpay_frezz, "field 'rlWalletpayFrezz' and method 'onClick'");
    target.rlWalletpayFrezz = Utils.castView(view, R.id.rl_walletpay_frezz, "field 'rlWalletpayFrezz'", RelativeLayout.class);
    walletpayView = view;
    walletpayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPaymode = Utils.findRequiredViewAsType(source, R.id.rl_paymode, "field 'rlPaymode'", RelativeLayout.class);
    // The image, text and layout of the confirm control each get their own listener to the same
    // onClick, so a tap on any of the three reaches the activity. The view passed in tells which
    // one was tapped.
    view = Utils.findRequiredView(source, R.id.im_confirm_pay, "field 'imConfirmPay' and method 'onClick'");
    target.imConfirmPay = Utils.castView(view, R.id.im_confirm_pay, "field 'imConfirmPay'", ImageView.class);
    confirmPayImageView = view;
    confirmPayImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    confirmPayTextView = view;
    confirmPayTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm_pay, "field 'rlConfirmPay' and method 'onClick'");
    target.rlConfirmPay = Utils.castView(view, R.id.rl_confirm_pay, "field 'rlConfirmPay'", RelativeLayout.class);
    confirmPayLayout = view;
    confirmPayLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method still reach
    // the activity, while this object already reads as unbound.
    ChangeTripConfirmPayActivity target = this.target;
    // A second call finds target null and throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvLeftTailmoney = null;
    target.tvTailmoney = null;
    target.tvLeftTotal = null;
    target.tvTotal = null;
    target.tvLeftMargin = null;
    target.tvMargin = null;
    target.rlMain = null;
    target.imAlipayFrezzCircle = null;
    target.imAlipayFrezzTick = null;
    target.rlAlipayFrezz = null;
    target.imWxpayFrezzCircle = null;
    target.imWxpayFrezzTick = null;
    target.rlWxpayFrezz = null;
    target.imWalletpayFrezzTick = null;
    target.imWalletpayFrezzCircle = null;
    target.rlWalletpayFrezz = null;
    target.rlPaymode = null;
    target.imConfirmPay = null;
    target.tvConfirmPay = null;
    target.rlConfirmPay = null;

    // Each anonymous listener captured the constructor's target parameter. Removing it stops the
    // views from keeping the activity reachable through their listeners.
    backView.setOnClickListener(null);
    backView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    walletpayView.setOnClickListener(null);
    walletpayView = null;
    confirmPayImageView.setOnClickListener(null);
    confirmPayImageView = null;
    confirmPayTextView.setOnClickListener(null);
    confirmPayTextView = null;
    confirmPayLayout.setOnClickListener(null);
    confirmPayLayout = null;
  }
}
