/*
 * Binds the title, masked phone label, phone input and next-step button of
 * PayPwdVerifyNumberActivity into its fields. Taps on the next-step button and the back row are
 * routed to onViewClicked. unbind clears the activity fields and detaches both listeners, so the
 * views no longer call into the activity.
 */
package lanroro.renrenbus.user.com.activity.me.editpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class PayPwdVerifyNumberActivity_ViewBinding implements Unbinder {
  private PayPwdVerifyNumberActivity target;

  private View llBack;

  private View tvNextStep;

  public PayPwdVerifyNumberActivity_ViewBinding(final PayPwdVerifyNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tvRegisterPhone'", TextView.class);
    target.etVerifyPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'etVerifyPhone'", EditText.class);
    // The next-step view is both a bound field and a click target. It is found once, cast to
    // TextView for the activity field, and kept here as a plain View so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayPwdVerifyNumberActivity target = this.target;
    // Checking target first makes a second unbind throw instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRegisterPhone = null;
    target.etVerifyPhone = null;
    target.tvNextStep = null;

    tvNextStep.setOnClickListener(null);
    tvNextStep = null;
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
