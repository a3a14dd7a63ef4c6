/*
 * Connects PlaceOrderDetailActivity's annotated fields to the views in its layout and routes taps
 * on the back container to onViewClicked. The constructor resolves all nine fields from source and
 * installs one debounced listener; unbind, allowed once, nulls those fields and then detaches and
 * forgets that listener.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class PlaceOrderDetailActivity_ViewBinding implements Unbinder {
  private PlaceOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the back listener; the activity has no field for this view.
   */
  private View backView;

  /**
   * Each lookup is required, so a missing id or a widget of an incompatible class fails
   * construction with IllegalStateException naming the field.
   */
  public PlaceOrderDetailActivity_ViewBinding(PlaceOrderDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHowLong = Utils.findRequiredViewAsType(source, R.id.tv_how_long, "field 'tvHowLong'", TextView.class);
    target.tvEstimatedTotal = Utils.findRequiredViewAsType(source, R.id.tv_estimated_total, "field 'tvEstimatedTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.ll_discount_view, "field 'llDiscountView'", LinearLayout.class);
    target.tvDiscountMoneyDes = Utils.findRequiredViewAsType(source, R.id.tv_discount_money_des, "field 'tvDiscountMoneyDes'", TextView.class);
    target.tvBudgetPrice = Utils.findRequiredViewAsType(source, R.id.tv_budget_price, "field 'tvBudgetPrice'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.llInsuranceView = Utils.findRequiredViewAsType(source, R.id.ll_insurance_view, "field 'llInsuranceView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderDetailActivity target = this.target;
    // target is nulled on the next line, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHowLong = null;
    target.tvEstimatedTotal = null;
    target.tvDiscount = null;
    target.llDiscountView = null;
    target.tvDiscountMoneyDes = null;
    target.tvBudgetPrice = null;
    target.tvInsurance = null;
    target.llInsuranceView = null;

    // The listener holds the activity through the captured constructor parameter, so it is removed
    // rather than only dropping the reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
