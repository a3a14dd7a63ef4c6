/*
 * Connects TransferStationActivity to the views inside a supplied root view, and routes their
 * clicks back to the activity. The constructor looks up each view by resource id and casts it to
 * the declared widget type. It stores it in the matching activity field, and for clickable views
 * attaches a debouncing listener that forwards to target.onClick(v). It also keeps its own
 * reference to every view that got a listener. unbind() reverses this by nulling the activity's
 * fields and detaching those listeners, and it may run only once per instance.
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

public class TransferStationActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound; set in the constructor and cleared by unbind(), which uses the null
   * value to reject a second call.
   */
  private TransferStationActivity target;

  /**
   * Each viewXxx field keeps a view that received a click listener, so unbind() can reach it to
   * detach the listener even where the activity holds no field for that view.
   */
  private View viewTvStartAddress;

  private View viewTvEndAddress;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewImCheck;

  private View viewTvGoBackTime;

  private View viewCbIncloundeEat;

  private View viewCbIncloundeLive;

  private View viewCbIncloundeStop;

  private View viewBtnSubmitOrder;

  private View viewLlTotalMoney;

  private View viewLlCharterUse;

  private View viewLlDriverFeesView;

  private View viewTvAddPolicyHolder;

  private View viewRlPolicyHolderView;

  private View viewTvRead;

  /**
   * From here on the views are bound for clicks only: the activity has no field for them, so this
   * binding holds the only reference kept to them.
   */
  private View viewIvBack;

  private View viewTvPickUpTrainCar;

  private View viewTvPickUpAircraftCar;

  private View viewLlSelectCars;

  private View viewLlRemarks;

  private View viewIvDriverFees;

  private View viewIvPolicyHolder;

  private View viewIvAccidentProtection;

  private View viewLlSelectDriverFeesView;

  /**
   * Must run after the activity's layout is in place under source, because every lookup is
   * required: a missing id makes findRequiredView throw IllegalStateException, and a wrong widget
   * type makes castView throw. The description strings passed in are used only to name the field
   * or method in that error message.
   */
  public TransferStationActivity_ViewBinding(TransferStationActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once as a plain View,
    // then cast for the field, stored for unbind(), and given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    // castView checks the type against TextView before assigning, so a layout that changes this id
    // to another widget fails here at bind time rather than later.
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    viewTvStartAddress = view;
    // Every listener in this constructor calls the same target.onClick(v), so the activity has to
    // tell sources apart by v.getId(). The debouncing base class drops a click that arrives before
    // the previous one has finished posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so unbind() only
    // nulls the field for them.
    target.llLabelView = Utils.findRequiredViewAsType(source, R.id.ll_label_view, "field 'llLabelView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    viewTvEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Start time, end time and return time all share the onClick dispatch above; only the id
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
    // The check image is wired the same way: it is both a field and a click source, so it appears
    // in both halves of unbind().
    view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
    target.imCheck = Utils.castView(view, R.id.im_check, "field 'imCheck'", ImageView.class);
    viewImCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRidingNumber = Utils.findRequiredViewAsType(source, R.id.tv_riding_number, "field 'tvRidingNumber'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_back_time, "field 'tvGoBackTime' and method 'onClick'");
    target.tvGoBackTime = Utils.castView(view, R.id.tv_go_back_time, "field 'tvGoBackTime'", TextView.class);
    viewTvGoBackTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectCarNum = Utils.findRequiredViewAsType(source, R.id.tv_select_car_num, "field 'tvSelectCarNum'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // For these CheckBoxes the platform toggles the checked state before the click listener runs,
    // so onClick reads the new state. If the debouncer suppresses a click, the box still toggles
    // but onClick is not called.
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
    target.llDetailed = Utils.findRequiredViewAsType(source, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
    // Submit goes through the same shared onClick handler as every other click source here;
    // nothing in this binding treats it differently.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    viewBtnSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.ivDetailExpense = Utils.findRequiredViewAsType(source, R.id.iv_detail_expense, "field 'ivDetailExpense'", ImageView.class);
    // The field type is RelativeLayout even though the name begins with ll; the cast follows the
    // declared type, not the name.
    view = Utils.findRequiredView(source, R.id.ll_total_money, "field 'llTotalMoney' and method 'onClick'");
    target.llTotalMoney = Utils.castView(view, R.id.ll_total_money, "field 'llTotalMoney'", RelativeLayout.class);
    viewLlTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivReturnTime = Utils.findRequiredViewAsType(source, R.id.iv_return_time, "field 'ivReturnTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_charter_use, "field 'llCharterUse' and method 'onClick'");
    target.llCharterUse = Utils.castView(view, R.id.ll_charter_use, "field 'llCharterUse'", LinearLayout.class);
    viewLlCharterUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_select_driver_fees, "field 'tvSelectDriverFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_fees_view, "field 'llDriverFeesView' and method 'onClick'");
    target.llDriverFeesView = Utils.castView(view, R.id.ll_driver_fees_view, "field 'llDriverFeesView'", LinearLayout.class);
    viewLlDriverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOnlinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_des, "field 'tvOnlinePayDes'", TextView.class);
    target.tvOfflinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay_des, "field 'tvOfflinePayDes'", TextView.class);
    // The RecyclerView is only bound here; its adapter and layout manager have to be set by the
    // activity after binding.
    target.rvInsuranceList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_list, "field 'rvInsuranceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder' and method 'onClick'");
    target.tvAddPolicyHolder = Utils.castView(view, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder'", TextView.class);
    viewTvAddPolicyHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAddPolicyView = Utils.findRequiredViewAsType(source, R.id.ll_add_policy_view, "field 'llAddPolicyView'", LinearLayout.class);
    target.tvInsureName = Utils.findRequiredViewAsType(source, R.id.tv_insure_name, "field 'tvInsureName'", TextView.class);
    target.tvInsureCode = Utils.findRequiredViewAsType(source, R.id.tv_insure_code, "field 'tvInsureCode'", TextView.class);
    target.tvInsureEmail = Utils.findRequiredViewAsType(source, R.id.tv_insure_email, "field 'tvInsureEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView' and method 'onClick'");
    target.rlPolicyHolderView = Utils.castView(view, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView'", RelativeLayout.class);
    viewRlPolicyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    viewTvRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name etRidingNumber is bound to the id et_riding_num; renaming either side needs
    // the other checked. The cast targets the project's LastInputEditText, so the layout must use
    // that class.
    target.etRidingNumber = Utils.findRequiredViewAsType(source, R.id.et_riding_num, "field 'etRidingNumber'", LastInputEditText.class);
    // The description names only the method, because for this id and the ones below the activity
    // declares no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two pick-up options are separate click sources that both end in target.onClick; the
    // activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_pick_up_train_car, "method 'onClick'");
    viewTvPickUpTrainCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_up_aircraft_car, "method 'onClick'");
    viewTvPickUpAircraftCar = view;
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
    view = Utils.findRequiredView(source, R.id.ll_remarks, "method 'onClick'");
    viewLlRemarks = view;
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
    view = Utils.findRequiredView(source, R.id.iv_accident_protection, "method 'onClick'");
    viewIvAccidentProtection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click-only binding; after this the constructor returns with every required view
    // resolved, or it has thrown on the first missing one.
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
   * Reverses the constructor: it clears the activity's view fields and then removes every click
   * listener set above, so the views no longer call into the activity.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the field can be marked cleared
    // first and the local used for the rest of the method.
    TransferStationActivity target = this.target;
    // A second unbind() call on the same instance fails here instead of dereferencing the view
    // fields, which the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; click-only views such as the back
    // arrow have no activity field, so they appear only in the listener section below.
    target.tvStartAddress = null;
    target.llLabelView = null;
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
    target.ivReturnTime = null;
    target.llCharterUse = null;
    target.tvSelectDriverFees = null;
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

    // Each held view gets its listener set to null before the reference is dropped; without this
    // the anonymous listener, which captures target, would keep calling into the activity.
    viewTvStartAddress.setOnClickListener(null);
    viewTvStartAddress = null;
    viewTvEndAddress.setOnClickListener(null);
    viewTvEndAddress = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewImCheck.setOnClickListener(null);
    viewImCheck = null;
    viewTvGoBackTime.setOnClickListener(null);
    viewTvGoBackTime = null;
    viewCbIncloundeEat.setOnClickListener(null);
    viewCbIncloundeEat = null;
    viewCbIncloundeLive.setOnClickListener(null);
    viewCbIncloundeLive = null;
    viewCbIncloundeStop.setOnClickListener(null);
    viewCbIncloundeStop = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
    viewLlTotalMoney.setOnClickListener(null);
    viewLlTotalMoney = null;
    viewLlCharterUse.setOnClickListener(null);
    viewLlCharterUse = null;
    viewLlDriverFeesView.setOnClickListener(null);
    viewLlDriverFeesView = null;
    viewTvAddPolicyHolder.setOnClickListener(null);
    viewTvAddPolicyHolder = null;
    viewRlPolicyHolderView.setOnClickListener(null);
    viewRlPolicyHolderView = null;
    viewTvRead.setOnClickListener(null);
    viewTvRead = null;
    // From here on the click-only views are detached; this binding's reference is the only way to
    // reach them, since the activity never held them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPickUpTrainCar.setOnClickListener(null);
    viewTvPickUpTrainCar = null;
    viewTvPickUpAircraftCar.setOnClickListener(null);
    viewTvPickUpAircraftCar = null;
    viewLlSelectCars.setOnClickListener(null);
    viewLlSelectCars = null;
    viewLlRemarks.setOnClickListener(null);
    viewLlRemarks = null;
    viewIvDriverFees.setOnClickListener(null);
    viewIvDriverFees = null;
    viewIvPolicyHolder.setOnClickListener(null);
    viewIvPolicyHolder = null;
    viewIvAccidentProtection.setOnClickListener(null);
    viewIvAccidentProtection = null;
    // Last listener removed; after this the binding holds no views and no target, and can only
    // throw if unbind() is called again.
    viewLlSelectDriverFeesView.setOnClickListener(null);
    viewLlSelectDriverFeesView = null;
  }
}
