/*
 * Wires BillScheduleActivity's annotated fields to views found under source, and sends taps on
 * ll_back to onViewClicked through a debouncing listener. unbind clears these fields and the
 * listener, and can run only once per binding.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class BillScheduleActivity_ViewBinding implements Unbinder {
  private BillScheduleActivity target;

  private View backView;

  public BillScheduleActivity_ViewBinding(final BillScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalInvoice = Utils.findRequiredViewAsType(source, R.id.tv_total_invoice, "field 'tvTotalInvoice'", TextView.class);
    target.tvBillingSchedule = Utils.findRequiredViewAsType(source, R.id.tv_billing_schedule, "field 'tvBillingSchedule'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillScheduleActivity target = this.target;
    // Fails on a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalInvoice = null;
    target.tvBillingSchedule = null;
    target.rvList = null;

    // Removes the listener so the back view no longer refers to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
