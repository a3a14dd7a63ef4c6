/*
 * Connects ReimbursementActivity's layout to its field and click handler. The constructor looks up
 * tvTitle and four clickable views under source, and gives each of the four a listener that
 * forwards to target.onClick. unbind reverses all of this and may run only once.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ReimbursementActivity_ViewBinding implements Unbinder {
  private ReimbursementActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewInvoiceBilling;

  private View viewInvoiceHistory;

  private View viewInvoiceManagement;

  public ReimbursementActivity_ViewBinding(final ReimbursementActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing, and the message names the field it was
    // meant for.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // doClick passes the view itself, so onClick can tell the four items apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_billing, "method 'onClick'");
    viewInvoiceBilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_history, "method 'onClick'");
    viewInvoiceHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_management, "method 'onClick'");
    viewInvoiceManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReimbursementActivity target = this.target;
    // target is checked and nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing each listener drops the views' references to the activity through the anonymous
    // listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInvoiceBilling.setOnClickListener(null);
    viewInvoiceBilling = null;
    viewInvoiceHistory.setOnClickListener(null);
    viewInvoiceHistory = null;
    viewInvoiceManagement.setOnClickListener(null);
    viewInvoiceManagement = null;
  }
}
