/*
 * Wires an AccountPayableFragment's view fields to views found in a source view and sends
 * pay-button clicks to the fragment's onClick. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. It keeps the button so unbind can detach its listener.
 * unbind may run once: it drops the target reference first, nulls every bound field and removes
 * the click listener, so the fragment stops holding the views.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class AccountPayableFragment_ViewBinding implements Unbinder {
  private AccountPayableFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View viewBtnPay;

  public AccountPayableFragment_ViewBinding(final AccountPayableFragment target, View source) {
    this.target = target;

    View view;
    target.rvAccountPayAbleList = Utils.findRequiredViewAsType(source, R.id.rv_account_payable_list, "field 'rvAccountPayAbleList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAccountDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_account_detail_num, "field 'tvAccountDetailNum'", TextView.class);
    target.tvAccountPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_price, "field 'tvAccountPrice'", TextView.class);
    target.tvPayNumCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_count, "field 'tvPayNumCount'", TextView.class);
    target.tvAccountTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_total_price, "field 'tvAccountTotalPrice'", TextView.class);
    // The button is looked up once as a plain View and then cast, so a single lookup serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    // The debouncing listener ignores a rapid second tap, so a double tap on pay calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPayableFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a lifecycle call
    // made twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccountPayAbleList = null;
    target.refreshLayout = null;
    target.tvAccountDetailNum = null;
    target.tvAccountPrice = null;
    target.tvPayNumCount = null;
    target.tvAccountTotalPrice = null;
    target.btnPay = null;

    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
