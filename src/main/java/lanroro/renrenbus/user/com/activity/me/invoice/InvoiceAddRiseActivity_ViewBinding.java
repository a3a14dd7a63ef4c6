/*
 * Connects an InvoiceAddRiseActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and sends clicks from seven views to
 * the activity's single onClick(View) method. Those clicks go through debouncing listeners, so
 * rapid repeated taps are dropped. unbind reverses this work: it clears the activity's view fields
 * and detaches every listener, and it may run only once per binding.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class InvoiceAddRiseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InvoiceAddRiseActivity target;

  /**
   * Each kept View lets unbind detach a click listener later, including views that have no field
   * in the activity.
   */
  private View tvLeftDesView;

  private View ivEnterPriseCheckView;

  private View ivPersonalCheckView;

  private View btnConfirmView;

  /**
   * The activity has no field for this view, so this reference is the only way unbind can reach
   * its listener.
   */
  private View llBackView;

  private View tvEnterPriseNameView;

  private View tvPersonalNameView;

  /**
   * Must run on the UI thread with source already holding a layout that has every id below. A
   * required view that is not found makes the lookup throw, and the quoted description appears in
   * the message.
   */
  @UiThread
  public InvoiceAddRiseActivity_ViewBinding(InvoiceAddRiseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is looked up as a plain View first, so the same instance can be cast into the
    // activity field and also kept for the listener. The description names both uses for the error
    // text.
    view = Utils.findRequiredView(source, R.id.tv_left_des, "field 'tvLeftDes' and method 'onClick'");
    target.tvLeftDes = Utils.castView(view, R.id.tv_left_des, "field 'tvLeftDes'", TextView.class);
    tvLeftDesView = view;
    // Every listener passes the clicked view itself, so onClick must tell these views apart by
    // their id.
    tvLeftDesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enter_prise_check, "field 'ivEnterPriseCheck' and method 'onClick'");
    target.ivEnterPriseCheck = Utils.castView(view, R.id.iv_enter_prise_check, "field 'ivEnterPriseCheck'", ImageView.class);
    ivEnterPriseCheckView = view;
    ivEnterPriseCheckView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_check, "field 'ivPersonalCheck' and method 'onClick'");
    target.ivPersonalCheck = Utils.castView(view, R.id.iv_personal_check, "field 'ivPersonalCheck'", ImageView.class);
    ivPersonalCheckView = view;
    ivPersonalCheckView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four inputs and the duty paragraph row are bound as fields only. They get no listener,
    // so unbind only nulls them.
    target.etInvoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoice_rise, "field 'etInvoiceRise'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'", EditText.class);
    target.etContractNumber = Utils.findRequiredViewAsType(source, R.id.et_contract_number, "field 'etContractNumber'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDutyParagraphView = Utils.findRequiredViewAsType(source, R.id.rl_duty_paragraph_view, "field 'rlDutyParagraphView'", RelativeLayout.class);
    // This view is bound for clicks only, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the back row, both name labels only forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_enter_prise_name, "method 'onClick'");
    tvEnterPriseNameView = view;
    tvEnterPriseNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_name, "method 'onClick'");
    tvPersonalNameView = view;
    tvPersonalNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's fields before the listeners, dropping its references to the views. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceAddRiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up before any other cleanup runs.
    this.target = null;

    target.tvTitle = null;
    target.tvLeftDes = null;
    target.ivEnterPriseCheck = null;
    target.ivPersonalCheck = null;
    target.etInvoiceRise = null;
    target.etDutyParagraph = null;
    target.etContractNumber = null;
    target.etEmailAddress = null;
    target.btnConfirm = null;
    target.rlDutyParagraphView = null;

    // Removing each listener keeps a late click from reaching onClick after the activity's fields
    // are already null.
    tvLeftDesView.setOnClickListener(null);
    tvLeftDesView = null;
    ivEnterPriseCheckView.setOnClickListener(null);
    ivEnterPriseCheckView = null;
    ivPersonalCheckView.setOnClickListener(null);
    ivPersonalCheckView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvEnterPriseNameView.setOnClickListener(null);
    tvEnterPriseNameView = null;
    tvPersonalNameView.setOnClickListener(null);
    tvPersonalNameView = null;
  }
}
