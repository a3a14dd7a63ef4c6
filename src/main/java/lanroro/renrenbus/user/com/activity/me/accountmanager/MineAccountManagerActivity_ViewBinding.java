/*
 * Fills seven view fields of the account-manager activity from its layout, routes clicks on six
 * views to its onClick(View), and clears both on unbind. btnPay and tvCallPhone are both fields
 * and click sources. Each is found once with findRequiredView, cast to its field type with
 * castView, and also kept for unbind. The other four click views are looked up only for their
 * listeners. Every listener is a DebouncingOnClickListener that passes the clicked view, so
 * onClick switches on its id.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class MineAccountManagerActivity_ViewBinding implements Unbinder {
  private MineAccountManagerActivity target;

  private View viewBtnPay;

  private View viewTvCallPhone;

  private View viewIvBack;

  private View viewBtnUsageRecord;

  private View viewBtnPayRecord;

  private View viewIvInviteFriend;

  public MineAccountManagerActivity_ViewBinding(final MineAccountManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout mismatch fails at bind time.
    target.tvPendPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pend_pay_money, "field 'tvPendPayMoney'", TextView.class);
    target.llPendPayView = Utils.findRequiredViewAsType(source, R.id.ll_pend_pay_view, "field 'llPendPayView'", LinearLayout.class);
    target.tvPendPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pend_pay_time, "field 'tvPendPayTime'", TextView.class);
    target.tvAccountManagerBill = Utils.findRequiredViewAsType(source, R.id.tv_account_manager_bill, "field 'tvAccountManagerBill'", TextView.class);
    // castView checks that this single view is a Button; a wrong type throws here rather than at a
    // later use of btnPay.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    viewTvCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity declares no field for iv_back, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_usage_record, "method 'onClick'");
    viewBtnUsageRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_record, "method 'onClick'");
    viewBtnPayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_friend, "method 'onClick'");
    viewIvInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountManagerActivity target = this.target;
    // Clearing target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the views that onAccountInfo writes are null, so nothing may update them
    // once unbind has run.
    target.tvPendPayMoney = null;
    target.llPendPayView = null;
    target.tvPendPayTime = null;
    target.tvAccountManagerBill = null;
    target.btnPay = null;
    target.tvTitle = null;
    target.tvCallPhone = null;

    // Each kept view loses its listener, so no further taps reach the released activity.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewTvCallPhone.setOnClickListener(null);
    viewTvCallPhone = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnUsageRecord.setOnClickListener(null);
    viewBtnUsageRecord = null;
    viewBtnPayRecord.setOnClickListener(null);
    viewBtnPayRecord = null;
    viewIvInviteFriend.setOnClickListener(null);
    viewIvInviteFriend = null;
  }
}
