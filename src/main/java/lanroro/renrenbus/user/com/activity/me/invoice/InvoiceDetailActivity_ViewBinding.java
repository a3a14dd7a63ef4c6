/*
 * Binds an InvoiceDetailActivity to its layout. The constructor finds each required view by id,
 * writes ten of them into the activity's fields, and sends clicks from five views to the
 * activity's onClick(View) through debouncing listeners. unbind clears those fields, detaches the
 * five listeners and can be called only once.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call then throws.
   */
  private InvoiceDetailActivity target;

  private View tvRaiseChooseView;

  private View llBackView;

  private View tvLeftDesView;

  private View btnCommitView;

  /**
   * Holds the ll_invoice_detail click row. It is not the activity's llInvoiceDetailView field,
   * which is bound to ll_invoice_detail_view.
   */
  private View llInvoiceDetailView;

  /**
   * Runs on the UI thread with source already holding the layout. Any required id that is not
   * found throws, with the quoted description in the message.
   */
  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_raise_choose is the only view here that is both a field and a click source. The activity
    // changes its text and color after a head is chosen.
    view = Utils.findRequiredView(source, R.id.tv_raise_choose, "field 'tvRaiseChoose' and method 'onClick'");
    target.tvRaiseChoose = Utils.castView(view, R.id.tv_raise_choose, "field 'tvRaiseChoose'", TextView.class);
    tvRaiseChooseView = view;
    tvRaiseChooseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the panel the activity makes visible once a head comes back.
    target.llInvoiceDetailView = Utils.findRequiredViewAsType(source, R.id.ll_invoice_detail_view, "field 'llInvoiceDetailView'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvHeadType = Utils.findRequiredViewAsType(source, R.id.tv_head_type, "field 'tvHeadType'", TextView.class);
    target.tvDutyParagraph = Utils.findRequiredViewAsType(source, R.id.tv_duty_paragraph, "field 'tvDutyParagraph'", TextView.class);
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAddress'", TextView.class);
    target.tvTotalInvoice = Utils.findRequiredViewAsType(source, R.id.tv_total_invoice, "field 'tvTotalInvoice'", TextView.class);
    target.tvBillingSchedule = Utils.findRequiredViewAsType(source, R.id.tv_billing_schedule, "field 'tvBillingSchedule'", TextView.class);
    // The remaining four click sources have no activity field. These kept View references are all
    // unbind has for detaching them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_des, "method 'onClick'");
    tvLeftDesView = view;
    tvLeftDesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A click on this row reaches the billing-schedule branch of onClick.
    view = Utils.findRequiredView(source, R.id.ll_invoice_detail, "method 'onClick'");
    llInvoiceDetailView = view;
    llInvoiceDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first so a repeat call throws. It then nulls the fields and removes the
   * listeners, so no late click reaches onClick while the views are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRaiseChoose = null;
    target.llInvoiceDetailView = null;
    target.tvCompanyName = null;
    target.tvHeadType = null;
    target.tvDutyParagraph = null;
    target.tvContractNumber = null;
    target.tvEmailAddress = null;
    target.tvTotalInvoice = null;
    target.tvBillingSchedule = null;

    tvRaiseChooseView.setOnClickListener(null);
    tvRaiseChooseView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLeftDesView.setOnClickListener(null);
    tvLeftDesView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llInvoiceDetailView.setOnClickListener(null);
    llInvoiceDetailView = null;
  }
}
