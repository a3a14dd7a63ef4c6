/*
 * Wires CustomCarActivity's layout views to the activity's fields and click handling. The
 * constructor looks up each required view in the given root and stores it into an activity field.
 * Clickable views also get a debouncing listener that forwards every click to the activity's
 * single onClick. Every clickable view, including those with no activity field, is also kept in
 * this object's own fields so that unbind can later detach its listener. unbind runs once after
 * the constructor: it drops the target, nulls the activity's view fields and removes each
 * listener, and a second call throws.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * Holds the activity plus one reference per clickable view; the activity reference doubles as the
 * marker that tells unbind whether it has already run.
 */
public class CustomCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private CustomCarActivity target;

  /**
   * Each View field keeps one clickable view so unbind can remove its listener. The anonymous
   * listeners capture the constructor's target parameter directly, so clearing target alone would
   * not stop clicks from reaching the activity.
   */
  private View newRoadDesView;

  private View startAddressView;

  private View endAddressView;

  private View addRoadView;

  private View startTimeView;

  private View endTimeView;

  private View goBackView;

  private View charterUseView;

  /**
   * The check boxes are held as plain View because only setOnClickListener is needed on them here.
   */
  private View eatCheckBox;

  private View liveCheckBox;

  private View stopCheckBox;

  private View driverFeesView;

  private View addPolicyHolderView;

  private View policyHolderView;

  private View checkView;

  private View readView;

  private View totalMoneyView;

  private View submitOrderView;

  /**
   * Holds ll_back, which is bound for its click only and has no activity field.
   */
  private View backView;

  private View selectCarsView;

  private View remarksView;

  private View driverFeesIconView;

  private View policyHolderIconView;

  private View accidentProtectionView;

  private View selectDriverFeesView;

  /**
   * Every lookup is required, so a layout lacking any of these ids, or holding a view of the wrong
   * type, makes the constructor throw with the quoted description naming the field or method.
   * Fields assigned before that point stay assigned.
   */
  public CustomCarActivity_ViewBinding(final CustomCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that need a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // For views that need both a field and a click, the view is found once as a plain View and
    // cast separately for the field. The uncast reference is then reused for the listener and the
    // retained field.
    view = Utils.findRequiredView(source, R.id.tv_new_road_des, "field 'tvNewRoadDes' and method 'onClick'");
    target.tvNewRoadDes = Utils.castView(view, R.id.tv_new_road_des, "field 'tvNewRoadDes'", TextView.class);
    newRoadDesView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap reaches onClick once. That state is shared by all
    // such listeners, so taps on two different views at the same instant also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell the sources apart from the view it is passed, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image and the list get fields only and no listener here, so any adapter or item click
    // handling for rvRoadAddListView must be set up by the activity.
    target.ivCustomLine = Utils.findRequiredViewAsType(source, R.id.iv_custom_line, "field 'ivCustomLine'", ImageView.class);
    target.rvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.rv_road_add_list_view, "field 'rvRoadAddListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add-road image is both a field and a click source, so it goes through the find-then-cast
    // path rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_add_road, "field 'ivAddRoad' and method 'onClick'");
    target.ivAddRoad = Utils.castView(view, R.id.iv_add_road, "field 'ivAddRoad'", ImageView.class);
    addRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTimeDay sits between the two clickable time fields but is display-only here; it gets no
    // listener.
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llGoBackView is cast to LinearLayout, so the view at ll_go_back_view must be a LinearLayout
    // or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_go_back_view, "field 'llGoBackView' and method 'onClick'");
    target.llGoBackView = Utils.castView(view, R.id.ll_go_back_view, "field 'llGoBackView'", LinearLayout.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group and its two buttons get no listener in this binding, so any checked-change
    // handling has to be registered by the activity.
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.rbOneWayTrip = Utils.findRequiredViewAsType(source, R.id.rb_one_way_trip, "field 'rbOneWayTrip'", RadioButton.class);
    target.rbReturn = Utils.findRequiredViewAsType(source, R.id.rb_return, "field 'rbReturn'", RadioButton.class);
    // etRidingNum must be a LastInputEditText or a subclass of it in the layout, otherwise the
    // type check throws.
    target.etRidingNum = Utils.findRequiredViewAsType(source, R.id.et_riding_num, "field 'etRidingNum'", LastInputEditText.class);
    target.tvSelectCarNum = Utils.findRequiredViewAsType(source, R.id.tv_select_car_num, "field 'tvSelectCarNum'", TextView.class);
    target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    // Only the container ll_charter_use is clickable; the text view inside it, tvCharterUse, is
    // bound as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_charter_use, "field 'llCharterUse' and method 'onClick'");
    target.llCharterUse = Utils.castView(view, R.id.ll_charter_use, "field 'llCharterUse'", LinearLayout.class);
    charterUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_select_driver_fees, "field 'tvSelectDriverFees'", TextView.class);
    // A check box toggles its checked state before its click listener runs, so onClick already
    // sees the new state of cbIncloundeEat and its two siblings below.
    view = Utils.findRequiredView(source, R.id.cb_inclounde_eat, "field 'cbIncloundeEat' and method 'onClick'");
    target.cbIncloundeEat = Utils.castView(view, R.id.cb_inclounde_eat, "field 'cbIncloundeEat'", CheckBox.class);
    eatCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_inclounde_live, "field 'cbIncloundeLive' and method 'onClick'");
    target.cbIncloundeLive = Utils.castView(view, R.id.cb_inclounde_live, "field 'cbIncloundeLive'", CheckBox.class);
    liveCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_inclounde_stop, "field 'cbIncloundeStop' and method 'onClick'");
    target.cbIncloundeStop = Utils.castView(view, R.id.cb_inclounde_stop, "field 'cbIncloundeStop'", CheckBox.class);
    stopCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOnlinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_des, "field 'tvOnlinePayDes'", TextView.class);
    target.tvOfflinePayDes = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay_des, "field 'tvOfflinePayDes'", TextView.class);
    // The driver fees container is a click source, while tvSelectDriverFees and the two pay
    // description texts bound nearby are fields only.
    view = Utils.findRequiredView(source, R.id.ll_driver_fees_view, "field 'llDriverFeesView' and method 'onClick'");
    target.llDriverFeesView = Utils.castView(view, R.id.ll_driver_fees_view, "field 'llDriverFeesView'", LinearLayout.class);
    driverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvInsuranceList gets no listener here, so its adapter and item clicks are the activity's
    // job.
    target.rvInsuranceList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_list, "field 'rvInsuranceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder' and method 'onClick'");
    target.tvAddPolicyHolder = Utils.castView(view, R.id.tv_add_policy_holder, "field 'tvAddPolicyHolder'", TextView.class);
    addPolicyHolderView = view;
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
    // The policy holder row must be a RelativeLayout; the three insure texts inside it are bound
    // as separate fields.
    view = Utils.findRequiredView(source, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView' and method 'onClick'");
    target.rlPolicyHolderView = Utils.castView(view, R.id.rl_policy_holder_view, "field 'rlPolicyHolderView'", RelativeLayout.class);
    policyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
    // imCheck and tvRead are both click sources, so tapping either of them reaches onClick.
    view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
    target.imCheck = Utils.castView(view, R.id.im_check, "field 'imCheck'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRidingNumber = Utils.findRequiredViewAsType(source, R.id.tv_riding_number, "field 'tvRidingNumber'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
    target.ivDetailExpense = Utils.findRequiredViewAsType(source, R.id.iv_detail_expense, "field 'ivDetailExpense'", ImageView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.llDetailed = Utils.findRequiredViewAsType(source, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    // llTotalMoney must be a RelativeLayout in the layout, despite the neighbouring detail views
    // being bound as LinearLayout and ImageView.
    view = Utils.findRequiredView(source, R.id.ll_total_money, "field 'llTotalMoney' and method 'onClick'");
    target.llTotalMoney = Utils.castView(view, R.id.ll_total_money, "field 'llTotalMoney'", RelativeLayout.class);
    totalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button goes through the same debouncing listener, which keeps a rapid double tap
    // from reaching onClick twice.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for their click only. The description names just the
    // method, no activity field is assigned, and these retained fields are the only references
    // this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_cars, "method 'onClick'");
    selectCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remarks, "method 'onClick'");
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_fees, "method 'onClick'");
    driverFeesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_policy_holder, "method 'onClick'");
    policyHolderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accident_protection, "method 'onClick'");
    accidentProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_driver_fees_view, "method 'onClick'");
    selectDriverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local first, so the activity's fields can still be cleared after
   * this.target has been nulled.
   */
  @Override
  public void unbind() {
    CustomCarActivity target = this.target;
    // A null target means unbind already ran, and that case is reported by throwing rather than by
    // silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field and listener cleanup marks the binding as unbound
    // even if a later step throws.
    this.target = null;

    // After these assignments, any activity code that touches these view fields will find null
    // instead of views from the old layout.
    target.tvTitle = null;
    target.tvNewRoadDes = null;
    target.tvStartAddress = null;
    target.ivCustomLine = null;
    target.rvRoadAddListView = null;
    target.tvEndAddress = null;
    target.ivAddRoad = null;
    target.tvStartTime = null;
    target.tvTimeDay = null;
    target.tvEndTime = null;
    target.llGoBackView = null;
    target.rgBtn = null;
    target.rbOneWayTrip = null;
    target.rbReturn = null;
    target.etRidingNum = null;
    target.tvSelectCarNum = null;
    target.tvCharterUse = null;
    target.llCharterUse = null;
    target.tvSelectDriverFees = null;
    target.cbIncloundeEat = null;
    target.cbIncloundeLive = null;
    target.cbIncloundeStop = null;
    target.tvOnlinePayDes = null;
    target.tvOfflinePayDes = null;
    target.llDriverFeesView = null;
    target.rvInsuranceList = null;
    target.tvAddPolicyHolder = null;
    target.llAddPolicyView = null;
    target.tvInsureName = null;
    target.tvInsureCode = null;
    target.tvInsureEmail = null;
    target.rlPolicyHolderView = null;
    target.tvRemarksName = null;
    target.imCheck = null;
    target.tvRead = null;
    target.tvRidingNumber = null;
    target.tvEstimateMoney = null;
    target.ivDetailExpense = null;
    target.tvOriginalPrice = null;
    target.llDetailed = null;
    target.tvDiscountMoney = null;
    target.llTotalMoney = null;
    target.btnSubmitOrder = null;

    // Detaching each listener releases the anonymous listener and, through it, the activity it
    // captured; the retained view field is then nulled as well.
    newRoadDesView.setOnClickListener(null);
    newRoadDesView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    addRoadView.setOnClickListener(null);
    addRoadView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    charterUseView.setOnClickListener(null);
    charterUseView = null;
    eatCheckBox.setOnClickListener(null);
    eatCheckBox = null;
    liveCheckBox.setOnClickListener(null);
    liveCheckBox = null;
    stopCheckBox.setOnClickListener(null);
    stopCheckBox = null;
    driverFeesView.setOnClickListener(null);
    driverFeesView = null;
    addPolicyHolderView.setOnClickListener(null);
    addPolicyHolderView = null;
    policyHolderView.setOnClickListener(null);
    policyHolderView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    readView.setOnClickListener(null);
    readView = null;
    totalMoneyView.setOnClickListener(null);
    totalMoneyView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    // The click-only views are detached the same way, since this object holds their only reference
    // in this file.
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
