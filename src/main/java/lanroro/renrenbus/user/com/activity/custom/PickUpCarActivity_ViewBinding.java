/*
 * Wires PickUpCarActivity's layout into its view fields and click handling through ButterKnife's
 * Unbinder contract. The constructor looks up each required view in source by id and assigns it to
 * the matching activity field. For every clickable view it installs a DebouncingOnClickListener
 * that forwards the clicked View to the activity's single onClick(View), so that one method has to
 * tell all the sources apart. Clickable views are also kept in private fields so that unbind,
 * which may run only once and only after the constructor, can clear the activity's fields, detach
 * every listener and forget the views.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * Holds the bound activity plus one View reference per clickable view; the twenty View fields
 * exist only so unbind can reach those views again.
 */
public class PickUpCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private PickUpCarActivity target;

  /**
   * Clickable views in the order they are bound; backView through selectDriverFeesView have no
   * matching activity field and are reachable only from here.
   */
  private View startAddressView;
  private View endAddressView;
  private View startTimeView;
  private View endTimeView;
  private View imCheckView;
  private View goBackTimeView;
  private View submitOrderView;
  private View totalMoneyView;
  private View charterUseView;
  private View driverFeesView;
  private View addPolicyHolderView;
  private View policyHolderView;
  private View readView;
  private View backView;
  private View selectCarsView;
  private View remarksView;
  private View driverFeesIconView;
  private View policyHolderIconView;
  private View accidentProtectionView;
  private View selectDriverFeesView;

  /**
   * source is the root searched for every id; each lookup is required, so a layout that lacks one
   * of these ids, or declares it as an incompatible widget class, makes construction fail with an
   * IllegalStateException whose message includes the description string.
   */
  public PickUpCarActivity_ViewBinding(PickUpCarActivity target, View source) {
    this.target = target;

    // Display-only views use findRequiredViewAsType, which finds and casts in one step because no
    // listener needs the raw View.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click source is found once as a plain View, cast for the
    // field, and the same instance is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    startAddressView = view;
    // The listener calls the constructor's target parameter, not this.target, so it keeps reaching
    // the activity even after unbind clears that field; this is why unbind must also remove each
    // listener. The debouncing base class suppresses a click that follows the previous one too
    // quickly, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        // Passes the clicked view through unchanged; it is the only information onClick receives
        // to tell the twenty click sources apart.
        target.onClick(view1);
      }
    });
    // Every clickable view repeats the same find, cast, store and listen sequence with its own id
    // and private field; adding another one also needs the matching listener removal and null-out
    // in unbind.
    View view1;
    view1 = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view1, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    endAddressView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view2, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view3, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
    View view4;
    view4 = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
    // castView fails here unless im_check is declared in the layout as an ImageView or a subclass
    // of it.
    target.imCheck = Utils.castView(view4, R.id.im_check, "field 'imCheck'", ImageView.class);
    imCheckView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvRidingNumber = Utils.findRequiredViewAsType(source, R.id.tv_riding_number, "field 'tvRidingNumber'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
    View view5;
    view5 = Utils.findRequiredView(source, R.id.tv_go_back_time, "field 'tvGoBackTime' and method 'onClick'");
    target.tvGoBackTime = Utils.castView(view5, R.id.tv_go_back_time, "field 'tvGoBackTime'", TextView.class);
    goBackTimeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvSelectCarNum = Utils.findRequiredViewAsType(source, R.id.tv_select_car_num, "field 'tvSelectCarNum'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // The three check boxes are bound for reading only; no listener is attached to them here.
    target.cbIncloundeEat = Utils.findRequiredViewAsType(source, R.id.cb_inclounde_eat, "field 'cbIncloundeEat'", CheckBox.class);
    target.cbIncloundeLive = Utils.findRequiredViewAsType(source, R.id.cb_inclounde_live, "field 'cbIncloundeLive'", CheckBox.class);
    target.cbIncloundeStop = Utils.findRequiredViewAsType(source, R.id.cb_inclounde_stop, "field 'cbIncloundeStop'", CheckBox.class);
    target.llDetailed = Utils.findRequiredViewAsType(source, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
    View view6;
    view6 = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
    target.btnSubmitOrder = Utils.castView(view6, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    submitOrderView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.ivDetailExpense = Utils.findRequiredViewAsType(source, R.id.iv_detail_expense, "field 'ivDetailExpense'", ImageView.class);
    View view7;
    view7 = Utils.findRequiredView(source, R.id.ll_total_money, "field 'llTotalMoney' and method 'onClick'");
    // The class argument must match the widget type the layout declares for ll_total_money, a
    // RelativeLayout, so changing that XML element means changing this argument too.
    target.llTotalMoney = Utils.castView(view7, R.id.ll_total_money, "field 'llTotalMoney'", RelativeLayout.class);
    totalMoneyView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llSingleTimeView = Utils.findRequiredViewAsType(source, R.id.ll_single_time_view, "field 'llSingleTimeView'", LinearLayout.class);
    target.ivReturnTime = Utils.findRequiredViewAsType(source, R.id.iv_return_time, "field 'ivReturnTime'", ImageView.class);
    View view8;
    view8 = Utils.findRequiredView(source, R.id.ll_charter_use, "field 'llCharterUse' and method 'onClick'");
    target.llCharterUse = Utils.castView(view8, R.id.ll_charter_use, "field 'llCharterUse'", LinearLayout.class);
    charterUseView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view9;
    view9 = Utils.findRequiredView(source, R.id.ll_driver_fees_view, "field 'llDriverFeesView' and method 'onClick'");
    target.llDriverFeesView = Utils.castView(view9, R.id.ll_driver_fees_view, "field 'llDriverFeesView'", LinearLayout.class);
    driverFeesView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvOnlinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_des, "field 'tvOnlinePayDes'", TextView.class);
    target.tvOfflinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay_des, "field 'tvOfflinePayDes'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.rvInsuranceList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_list, "field 'rvInsuranceList'", RecyclerView.class);
    View view10;
    view10 = Utils.findRequiredView(source, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder' and method 'onClick'");
    target.tvAddPolicyHolder = Utils.castView(view10, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder'", TextView.class);
    addPolicyHolderView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llAddPolicyView = Utils.findRequiredViewAsType(source, R.id.ll_add_policy_view, "field 'llAddPolicyView'", LinearLayout.class);
    target.tvInsureName = Utils.findRequiredViewAsType(source, R.id.tv_insure_name, "field 'tvInsureName'", TextView.class);
    target.tvInsureCode = Utils.findRequiredViewAsType(source, R.id.tv_insure_code, "field 'tvInsureCode'", TextView.class);
    target.tvInsureEmail = Utils.findRequiredViewAsType(source, R.id.tv_insure_email, "field 'tvInsureEmail'", TextView.class);
    View view11;
    view11 = Utils.findRequiredView(source, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView' and method 'onClick'");
    target.rlPolicyHolderView = Utils.castView(view11, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView'", RelativeLayout.class);
    policyHolderView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view12;
    view12 = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view12, R.id.tv_read, "field 'tvRead'", TextView.class);
    readView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The field etRidingNumber is bound to et_riding_num and cast to the custom LastInputEditText,
    // which also accepts any subclass of it.
    target.etRidingNumber = Utils.findRequiredViewAsType(source, R.id.et_riding_num, "field 'etRidingNumber'", LastInputEditText.class);
    target.tvSelectDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_select_driver_fees, "field 'tvSelectDriverFees'", TextView.class);
    // From here on the views carry only a click handler and no activity field, so the
    // already-declared local view is reused and only the private field keeps each reference.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_cars, "method 'onClick'");
    selectCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remarks, "method 'onClick'");
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_fees, "method 'onClick'");
    driverFeesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_policy_holder, "method 'onClick'");
    policyHolderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accident_protection, "method 'onClick'");
    accidentProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_driver_fees_view, "method 'onClick'");
    selectDriverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners; a second call throws
   * IllegalStateException because target is cleared first.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    PickUpCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer points into
    // the view tree; each field assigned in the constructor needs a line here.
    target.tvTitle = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvStartTime = null;
    target.tvTimeDay = null;
    target.tvEndTime = null;
    target.tvCharterUse = null;
    target.tvRemarksName = null;
    target.imCheck = null;
    target.tvRidingNumber = null;
    target.tvEstimateMoney = null;
    target.tvGoBackTime = null;
    target.tvSelectCarNum = null;
    target.tvOriginalPrice = null;
    target.cbIncloundeEat = null;
    target.cbIncloundeLive = null;
    target.cbIncloundeStop = null;
    target.llDetailed = null;
    target.btnSubmitOrder = null;
    target.tvDiscountMoney = null;
    target.ivDetailExpense = null;
    target.llTotalMoney = null;
    target.llSingleTimeView = null;
    target.ivReturnTime = null;
    target.llCharterUse = null;
    target.llDriverFeesView = null;
    target.tvOnlinePayDes = null;
    target.tvOfflinePayDes = null;
    target.rvInsuranceList = null;
    target.tvAddPolicyHolder = null;
    target.llAddPolicyView = null;
    target.tvInsureName = null;
    target.tvInsureCode = null;
    target.tvInsureEmail = null;
    target.rlPolicyHolderView = null;
    target.tvRead = null;
    target.etRidingNumber = null;
    target.tvSelectDriverFees = null;

    // Each listener is detached before its reference is dropped, because the listeners hold the
    // activity through the captured target and would otherwise keep calling onClick after unbind.
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    imCheckView.setOnClickListener(null);
    imCheckView = null;
    goBackTimeView.setOnClickListener(null);
    goBackTimeView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    totalMoneyView.setOnClickListener(null);
    totalMoneyView = null;
    charterUseView.setOnClickListener(null);
    charterUseView = null;
    driverFeesView.setOnClickListener(null);
    driverFeesView = null;
    addPolicyHolderView.setOnClickListener(null);
    addPolicyHolderView = null;
    policyHolderView.setOnClickListener(null);
    policyHolderView = null;
    readView.setOnClickListener(null);
    readView = null;
    // The method-only views are released the same way, since their listeners reach the activity
    // too.
    backView.setOnClickListener(null);
    backView = null;
    selectCarsView.setOnClickListener(null);
    selectCarsView = null;
    remarksView.setOnClickListener(null);
    remarksView = null;
    driverFeesIconView.setOnClickListener(null);
    driverFeesIconView = null;
    policyHolderIconView.setOnClickListener(null);
    policyHolderIconView = null;
    accidentProtectionView.setOnClickListener(null);
    accidentProtectionView = null;
    selectDriverFeesView.setOnClickListener(null);
    selectDriverFeesView = null;
  }
}
