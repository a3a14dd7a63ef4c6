/*
 * Wires TrainAirReturnActivity to its inflated layout. The constructor finds each required view
 * under source, casts it to the type of the target's field and stores it there, and gives every
 * clickable view a debounced listener that forwards to target.onClick(v). Since every click
 * reaches that one method, the activity tells them apart by v's id. Views with a listener are also
 * kept in this class's own fields, because unbind must detach those listeners; field-only views
 * need no copy. unbind may run once, clearing the target's view fields and all listeners.
 */
package lanroro.renrenbus.user.com.activity.trainplane;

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
 * Binds TrainAirReturnActivity's views to its fields and routes the clicks it lists in @OnClick
 * to onClick(View).
 */
public class TrainAirReturnActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private TrainAirReturnActivity target;

  /**
   * This field and the other view-prefixed fields hold only the views that got a click listener,
   * so unbind can remove it; nothing else in this class reads them.
   */
  private View viewBtnSubmitOrder;

  private View viewCbIncloundeEat;

  private View viewCbIncloundeLive;

  private View viewCbIncloundeStop;

  private View viewImCheck;

  private View viewIvAccidentProtection;

  private View viewIvDriverFees;

  private View viewLlDriverFeesView;

  private View viewIvPolicyHolder;

  private View viewLlBack;

  private View viewLlCharterUse;

  private View viewLlRemarks;

  private View viewLlSelectCars;

  private View viewLlSelectDriverFeesView;

  private View viewLlSingleTimeView;

  private View viewLlTotalMoney;

  private View viewRlPolicyHolderView;

  private View viewTvAddPolicyHolder;

  private View viewTvEndAddress;

  private View viewTvEndTime;

  private View viewTvStartAddress;

  private View viewTvStartTime;

  /**
   * Performs every lookup in one pass over source, which must already contain each listed id; the
   * first missing or mistyped view throws IllegalStateException, leaving earlier fields assigned
   * and earlier listeners attached.
   */
  public TrainAirReturnActivity_ViewBinding(final TrainAirReturnActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each value is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws if btn_submit_order is absent; the description string only fills
    // that exception's message, naming the field and the method the view serves.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
    // castView checks the found view against Button and throws on a mismatch, so the layout's
    // widget type must match the field's declared type.
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    viewBtnSubmitOrder = view;
    // DebouncingOnClickListener lets one click through and then ignores further clicks until a
    // posted runnable re-enables them on the next main-loop pass; the switch is shared by all such
    // listeners, so a double tap across two bound views reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so each view keeps
        // the activity reachable until unbind removes the listener.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that get a field
    // but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    // llSingleTimeView is both a field and a click source, like the start and end time views above
    // it.
    view = Utils.findRequiredView(source, R.id.ll_single_time_view, "field 'llSingleTimeView' and method 'onClick'");
    target.llSingleTimeView = Utils.castView(view, R.id.ll_single_time_view, "field 'llSingleTimeView'", LinearLayout.class);
    viewLlSingleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivReturnTime and tvGoBackTime get fields only; taps on them are not routed to onClick.
    target.ivReturnTime = Utils.findRequiredViewAsType(source, R.id.iv_return_time, "field 'ivReturnTime'", ImageView.class);
    target.tvGoBackTime = Utils.findRequiredViewAsType(source, R.id.tv_go_back_time, "field 'tvGoBackTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    viewTvStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    viewTvEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView' and method 'onClick'");
    target.rlPolicyHolderView = Utils.castView(view, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView'", RelativeLayout.class);
    viewRlPolicyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three insure text views are fields without listeners.
    target.tvInsureName = Utils.findRequiredViewAsType(source, R.id.tv_insure_name, "field 'tvInsureName'", TextView.class);
    target.tvInsureCode = Utils.findRequiredViewAsType(source, R.id.tv_insure_code, "field 'tvInsureCode'", TextView.class);
    target.tvInsureEmail = Utils.findRequiredViewAsType(source, R.id.tv_insure_email, "field 'tvInsureEmail'", TextView.class);
    target.llAddPolicyView = Utils.findRequiredViewAsType(source, R.id.ll_add_policy_view, "field 'llAddPolicyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder' and method 'onClick'");
    target.tvAddPolicyHolder = Utils.castView(view, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder'", TextView.class);
    viewTvAddPolicyHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvInsuranceList is bound as a plain RecyclerView; no adapter or layout manager is set here.
    target.rvInsuranceList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_list, "field 'rvInsuranceList'", RecyclerView.class);
    target.tvSelectDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_select_driver_fees, "field 'tvSelectDriverFees'", TextView.class);
    // For the three checkboxes, CompoundButton toggles the checked state before calling the click
    // listener, so onClick already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_inclounde_eat, "field 'cbIncloundeEat' and method 'onClick'");
    target.cbIncloundeEat = Utils.castView(view, R.id.cb_inclounde_eat, "field 'cbIncloundeEat'", CheckBox.class);
    viewCbIncloundeEat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_inclounde_live, "field 'cbIncloundeLive' and method 'onClick'");
    target.cbIncloundeLive = Utils.castView(view, R.id.cb_inclounde_live, "field 'cbIncloundeLive'", CheckBox.class);
    viewCbIncloundeLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_inclounde_stop, "field 'cbIncloundeStop' and method 'onClick'");
    target.cbIncloundeStop = Utils.castView(view, R.id.cb_inclounde_stop, "field 'cbIncloundeStop'", CheckBox.class);
    viewCbIncloundeStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llDriverFeesView and the later ll_select_driver_fees_view both route to onClick, so the
    // activity must compare ids to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_driver_fees_view, "field 'llDriverFeesView' and method 'onClick'");
    target.llDriverFeesView = Utils.castView(view, R.id.ll_driver_fees_view, "field 'llDriverFeesView'", LinearLayout.class);
    viewLlDriverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectCarNum = Utils.findRequiredViewAsType(source, R.id.tv_select_car_num, "field 'tvSelectCarNum'", TextView.class);
    target.tvRidingNumber = Utils.findRequiredViewAsType(source, R.id.tv_riding_number, "field 'tvRidingNumber'", TextView.class);
    // The field's type is the app's LastInputEditText, so a plain EditText in the layout would
    // fail the cast here.
    target.etRidingNumber = Utils.findRequiredViewAsType(source, R.id.et_riding_number, "field 'etRidingNumber'", LastInputEditText.class);
    target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
    // Despite its ll prefix, llTotalMoney is cast to RelativeLayout, the type its field declares.
    view = Utils.findRequiredView(source, R.id.ll_total_money, "field 'llTotalMoney' and method 'onClick'");
    target.llTotalMoney = Utils.castView(view, R.id.ll_total_money, "field 'llTotalMoney'", RelativeLayout.class);
    viewLlTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price and payment description views from here to tvRead are field-only, apart from
    // imCheck.
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.llDetailed = Utils.findRequiredViewAsType(source, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
    target.ivDetailExpense = Utils.findRequiredViewAsType(source, R.id.iv_detail_expense, "field 'ivDetailExpense'", ImageView.class);
    target.tvOnlinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_des, "field 'tvOnlinePayDes'", TextView.class);
    target.tvOfflinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay_des, "field 'tvOfflinePayDes'", TextView.class);
    // Unlike the checkboxes, an ImageView toggles nothing on its own before onClick runs.
    view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
    target.imCheck = Utils.castView(view, R.id.im_check, "field 'imCheck'", ImageView.class);
    viewImCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // From here on the views only carry a listener: the description names just the method, no
    // target field is assigned, and the view-prefixed copy is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_accident_protection, "method 'onClick'");
    viewIvAccidentProtection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_fees, "method 'onClick'");
    viewIvDriverFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_policy_holder, "method 'onClick'");
    viewIvPolicyHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_back goes to onClick like every other view, so closing the screen is decided there by id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charter_use, "method 'onClick'");
    viewLlCharterUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remarks, "method 'onClick'");
    viewLlRemarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_cars, "method 'onClick'");
    viewLlSelectCars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_driver_fees_view, "method 'onClick'");
    viewLlSelectDriverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears in two passes: first the target's view fields, then each listener-bearing view's
   * listener and its copy here.
   */
  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity while any later call already sees null.
    TrainAirReturnActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views the activity holds as fields are nulled; listener-only views such as ll_back
    // have no target field.
    target.btnSubmitOrder = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeDay = null;
    target.llSingleTimeView = null;
    target.ivReturnTime = null;
    target.tvGoBackTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvCharterUse = null;
    target.rlPolicyHolderView = null;
    target.tvInsureName = null;
    target.tvInsureCode = null;
    target.tvInsureEmail = null;
    target.llAddPolicyView = null;
    target.tvAddPolicyHolder = null;
    target.rvInsuranceList = null;
    target.tvSelectDriverFees = null;
    target.cbIncloundeEat = null;
    target.cbIncloundeLive = null;
    target.cbIncloundeStop = null;
    target.llDriverFeesView = null;
    target.tvSelectCarNum = null;
    target.tvRidingNumber = null;
    target.etRidingNumber = null;
    target.tvRemarksName = null;
    target.llTotalMoney = null;
    target.tvOriginalPrice = null;
    target.llDetailed = null;
    target.tvDiscountMoney = null;
    target.tvEstimateMoney = null;
    target.ivDetailExpense = null;
    target.tvOnlinePayDes = null;
    target.tvOfflinePayDes = null;
    target.imCheck = null;
    target.tvRead = null;

    // Removing each listener drops the view's reference to the captured activity, so a view that
    // outlives the screen does not keep the activity alive; the copy is then nulled.
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
    viewCbIncloundeEat.setOnClickListener(null);
    viewCbIncloundeEat = null;
    viewCbIncloundeLive.setOnClickListener(null);
    viewCbIncloundeLive = null;
    viewCbIncloundeStop.setOnClickListener(null);
    viewCbIncloundeStop = null;
    viewImCheck.setOnClickListener(null);
    viewImCheck = null;
    // The listener-only views are detached the same way, since their copies here are the only
    // handles this class has on them.
    viewIvAccidentProtection.setOnClickListener(null);
    viewIvAccidentProtection = null;
    viewIvDriverFees.setOnClickListener(null);
    viewIvDriverFees = null;
    viewLlDriverFeesView.setOnClickListener(null);
    viewLlDriverFeesView = null;
    viewIvPolicyHolder.setOnClickListener(null);
    viewIvPolicyHolder = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlCharterUse.setOnClickListener(null);
    viewLlCharterUse = null;
    viewLlRemarks.setOnClickListener(null);
    viewLlRemarks = null;
    viewLlSelectCars.setOnClickListener(null);
    viewLlSelectCars = null;
    viewLlSelectDriverFeesView.setOnClickListener(null);
    viewLlSelectDriverFeesView = null;
    // Release order among these views does not matter; each pair only touches its own view.
    viewLlSingleTimeView.setOnClickListener(null);
    viewLlSingleTimeView = null;
    viewLlTotalMoney.setOnClickListener(null);
    viewLlTotalMoney = null;
    viewRlPolicyHolderView.setOnClickListener(null);
    viewRlPolicyHolderView = null;
    viewTvAddPolicyHolder.setOnClickListener(null);
    viewTvAddPolicyHolder = null;
    viewTvEndAddress.setOnClickListener(null);
    viewTvEndAddress = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvStartAddress.setOnClickListener(null);
    viewTvStartAddress = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
  }
}
