/*
 * Connects TravelContractActivity to its views in a supplied root view and routes clicks to its
 * onViewClicked method. The constructor resolves four typed fields and attaches debouncing click
 * listeners to confirm, back and the contacts link. It keeps those three views so unbind() can
 * detach them. unbind() clears the fields and listeners and may run only once.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class TravelContractActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind(); the null value marks the binding as already released.
   */
  private TravelContractActivity target;

  private View viewBtnConfirm;

  private View viewIvBack;

  private View viewTvMailList;

  /**
   * A missing id or a wrong widget type throws IllegalStateException here, naming the field or
   * method from the description string.
   */
  public TravelContractActivity_ViewBinding(TravelContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassengersPhone = Utils.findRequiredViewAsType(source, R.id.et_passengers_phone, "field 'etPassengersPhone'", EditText.class);
    target.etPassengersName = Utils.findRequiredViewAsType(source, R.id.et_passengers_name, "field 'etPassengersName'", EditText.class);
    // Confirm is both a field and a click source, so it is cast for the field, kept for unbind(),
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mail_list, "method 'onViewClicked'");
    viewTvMailList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the four activity fields and then detaches each listener so the views no longer call
   * onViewClicked.
   */
  @Override
  public void unbind() {
    TravelContractActivity target = this.target;
    // Guards against a second call, which would otherwise hit the view references already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassengersPhone = null;
    target.etPassengersName = null;
    target.btnConfirm = null;

    // The back arrow and contacts link have no activity field, so this binding's references are
    // the only way to remove their listeners.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMailList.setOnClickListener(null);
    viewTvMailList = null;
  }
}
