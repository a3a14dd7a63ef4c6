/*
 * Connects CheckBillActivity's fifteen bound views and its two click targets to the inflated
 * layout through ButterKnife's helpers. The constructor fills each annotated field by ID and type.
 * It then gives the back and confirm-pay views debouncing listeners that both call onViewClicked,
 * where the view's ID picks the branch. unbind reverses this once: it clears the fields and
 * listeners and drops the activity reference.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class CheckBillActivity_ViewBinding implements Unbinder {
  private CheckBillActivity target;

  /**
   * These click targets have no field on the activity, so only this binding holds them, for unbind
   * to detach.
   */
  private View backView;
  private View confirmPayView;

  /**
   * A missing ID or a view of the wrong class makes the required lookups throw, and the quoted
   * description names the field or method in the message.
   */
  public CheckBillActivity_ViewBinding(CheckBillActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.howLong = Utils.findRequiredViewAsType(source, R.id.howLong, "field 'howLong'", TextView.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", TextView.class);
    target.tvDrivingDate = Utils.findRequiredViewAsType(source, R.id.tv_driving_date, "field 'tvDrivingDate'", TextView.class);
    target.tvActualCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_cost_money, "field 'tvActualCostMoney'", TextView.class);
    target.llCouponView = Utils.findRequiredViewAsType(source, R.id.ll_coupon_view, "field 'llCouponView'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.llTravelView = Utils.findRequiredViewAsType(source, R.id.ll_travel_view, "field 'llTravelView'", LinearLayout.class);
    target.tvTravelFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_travel_fund_money, "field 'tvTravelFundMoney'", TextView.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.ll_discount_view, "field 'llDiscountView'", LinearLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPayAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_money, "field 'tvPayAmountMoney'", TextView.class);
    target.tvAmountPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid_money, "field 'tvAmountPaidMoney'", TextView.class);
    target.tvRemainingPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_remaining_pay_money, "field 'tvRemainingPayMoney'", TextView.class);
    View view;
    // findRequiredView is used without a cast, since only the click matters for these two views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onViewClicked'");
    confirmPayView = view;
    // Both listeners debounce, so a second tap that arrives before the main thread's next pass is
    // dropped rather than calling onViewClicked again.
    confirmPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckBillActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.howLong = null;
    target.runTime = null;
    target.tvDrivingDate = null;
    target.tvActualCostMoney = null;
    target.llCouponView = null;
    target.tvCouponMoney = null;
    target.llTravelView = null;
    target.tvTravelFundMoney = null;
    target.llDiscountView = null;
    target.tvDiscountMoney = null;
    target.tvOriginalPrice = null;
    target.tvPayAmountMoney = null;
    target.tvAmountPaidMoney = null;
    target.tvRemainingPayMoney = null;

    // The listeners captured the activity, so removing them lets the views stop referencing it.
    backView.setOnClickListener(null);
    backView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
