/*
 * Binds the widgets of a trip-booking screen (addresses, times, rider count, prices, payment notes
 * and insurance views) to fields of a CharteredBusActivity and sends clicks from 24 views to its
 * single onClick(View). The constructor walks the layout once in a fixed order, pairing each
 * resource id with a field of a checked type. 18 views get both a field and a listener, 6 get only
 * a listener, and 29 are plain field lookups. Every clickable view is also kept in a private field
 * here; unbind relies on that state to detach the listeners after nulling the activity's 47
 * fields. The constructor must finish before unbind, and unbind works once: a second call throws
 * IllegalStateException.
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

public class CharteredBusActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards is the only cleared-state
   * marker, checked at the start of unbind.
   */
  private CharteredBusActivity target;

  /**
   * One field per clickable view, 24 in all, so unbind can detach each listener, even for the six
   * views that have no field on the activity.
   */
  private View viewTvStartAddress;

  private View viewTvNewRoadDes;

  private View viewTvEndAddress;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewImCheck;

  private View viewTvGoBackTime;

  private View viewLlGoBackView;

  private View viewTvCustomCharteredCar;

  private View viewTvCustomSingleCar;

  private View viewBtnSubmitOrder;

  private View viewIvAddRoad;

  private View viewLlTotalMoney;

  private View viewLlCharterUse;

  private View viewLlDriverFeesView;

  private View viewTvAddPolicyHolder;

  private View viewRlPolicyHolderView;

  private View viewTvRead;

  private View viewIvBack;

  private View viewLlSelectCars;

  private View viewLlRemarks;

  private View viewIvDriverFees;

  private View viewIvPolicyHolder;

  private View viewIvAccidentProtection;

  /**
   * Lookups run in the order written. If any id is missing under source, or its view is of another
   * class, Utils throws IllegalStateException quoting the field or method text. The constructor
   * stops there, and the fields it already assigned stay set on the activity, with no binding
   * returned that could unbind them.
   */
  public CharteredBusActivity_ViewBinding(final CharteredBusActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first, so the same View can be cast into tvStartAddress and also given the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    viewTvStartAddress = view;
    // Each listener forwards to the activity's one onClick, which must branch on v to know which
    // of the 24 views fired. The debouncing base keeps one enabled flag for all its instances, so
    // two click events delivered before the re-enable runs on the main thread produce one onClick,
    // even when they come from different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain typed lookup: the view is stored but gets no listener, so taps on it never reach
    // onClick.
    target.ivCustomLine = Utils.findRequiredViewAsType(source, R.id.iv_custom_line, "field 'ivCustomLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_road_des, "field 'tvNewRoadDes' and method 'onClick'");
    target.tvNewRoadDes = Utils.castView(view, R.id.tv_new_road_des, "field 'tvNewRoadDes'", TextView.class);
    viewTvNewRoadDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast is checked against RecyclerView, so the layout element must be one or a subclass of
    // it.
    target.lvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.rv_road_add_list_view, "field 'lvRoadAddListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    viewTvEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTimeDay sits between the start and end time views in lookup order but is display-only,
    // with no listener.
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
    // An ImageView that is both stored and clickable; its listener goes to the same onClick as the
    // text views.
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
    // tvGoBackTime and its container llGoBackView both get listeners. A tap inside the text view
    // is handled by it and reaches onClick with that view as v, not the container.
    view = Utils.findRequiredView(source, R.id.tv_go_back_time, "field 'tvGoBackTime' and method 'onClick'");
    target.tvGoBackTime = Utils.castView(view, R.id.tv_go_back_time, "field 'tvGoBackTime'", TextView.class);
    viewTvGoBackTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLabelView = Utils.findRequiredViewAsType(source, R.id.ll_label_view, "field 'llLabelView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_go_back_view, "field 'llGoBackView' and method 'onClick'");
    target.llGoBackView = Utils.castView(view, R.id.ll_go_back_view, "field 'llGoBackView'", LinearLayout.class);
    viewLlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field and id names differ here: rlGoBackView is filled from rl_order_type_view, so a change
    // to either name has to keep this pairing.
    target.rlGoBackView = Utils.findRequiredViewAsType(source, R.id.rl_order_type_view, "field 'rlGoBackView'", RelativeLayout.class);
    target.tvOneWayTrip = Utils.findRequiredViewAsType(source, R.id.tv_one_way_trip, "field 'tvOneWayTrip'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    // Both car-choice text views report through the same onClick and are told apart only by v.
    view = Utils.findRequiredView(source, R.id.tv_custom_chartered_car, "field 'tvCustomCharteredCar' and method 'onClick'");
    target.tvCustomCharteredCar = Utils.castView(view, R.id.tv_custom_chartered_car, "field 'tvCustomCharteredCar'", TextView.class);
    viewTvCustomCharteredCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_single_car, "field 'tvCustomSingleCar' and method 'onClick'");
    target.tvCustomSingleCar = Utils.castView(view, R.id.tv_custom_single_car, "field 'tvCustomSingleCar'", TextView.class);
    viewTvCustomSingleCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectCarNum = Utils.findRequiredViewAsType(source, R.id.tv_select_car_num, "field 'tvSelectCarNum'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // The three checkboxes are bound without listeners, so tapping one toggles it but does not
    // call onClick.
    target.cbIncloundeEat = Utils.findRequiredViewAsType(source, R.id.cb_inclounde_eat, "field 'cbIncloundeEat'", CheckBox.class);
    target.cbIncloundeLive = Utils.findRequiredViewAsType(source, R.id.cb_inclounde_live, "field 'cbIncloundeLive'", CheckBox.class);
    target.cbIncloundeStop = Utils.findRequiredViewAsType(source, R.id.cb_inclounde_stop, "field 'cbIncloundeStop'", CheckBox.class);
    target.llDetailed = Utils.findRequiredViewAsType(source, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
    // Cast to Button and clickable; it shares the single debounce flag with every other listener
    // in this class.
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
    view = Utils.findRequiredView(source, R.id.iv_add_road, "field 'ivAddRoad' and method 'onClick'");
    target.ivAddRoad = Utils.castView(view, R.id.iv_add_road, "field 'ivAddRoad'", ImageView.class);
    viewIvAddRoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDetailExpense = Utils.findRequiredViewAsType(source, R.id.iv_detail_expense, "field 'ivDetailExpense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_total_money, "field 'llTotalMoney' and method 'onClick'");
    // The field is cast to RelativeLayout, so both the declared field type and the layout element
    // must allow that class.
    target.llTotalMoney = Utils.castView(view, R.id.ll_total_money, "field 'llTotalMoney'", RelativeLayout.class);
    viewLlTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSingleTimeView = Utils.findRequiredViewAsType(source, R.id.ll_single_time_view, "field 'llSingleTimeView'", LinearLayout.class);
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
    target.rvInsuranceList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_list, "field 'rvInsuranceList'", RecyclerView.class);
    // The add link and the row at rl_policy_holder_view are separate clickable views; the insured
    // name, code and email text views bound between them are display-only.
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
    // Typed as the project's LastInputEditText, so a plain EditText in the layout would fail the
    // cast here.
    target.etRidingNumber = Utils.findRequiredViewAsType(source, R.id.et_riding_num, "field 'etRidingNumber'", LastInputEditText.class);
    // From here on, six views are bound for clicks only. The activity has no fields for them, so
    // they are reachable only through this class's private fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method clear this.target at once and still use the activity
    // below.
    CharteredBusActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 47 fields lets the activity drop its view references; these are plain
    // assignments, so this step cannot fail.
    target.tvStartAddress = null;
    target.ivCustomLine = null;
    target.tvNewRoadDes = null;
    target.lvRoadAddListView = null;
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
    target.llLabelView = null;
    target.llGoBackView = null;
    target.rlGoBackView = null;
    target.tvOneWayTrip = null;
    target.tvReturn = null;
    target.tvCustomCharteredCar = null;
    target.tvCustomSingleCar = null;
    target.tvSelectCarNum = null;
    target.tvOriginalPrice = null;
    target.cbIncloundeEat = null;
    target.cbIncloundeLive = null;
    target.cbIncloundeStop = null;
    target.llDetailed = null;
    target.btnSubmitOrder = null;
    target.tvDiscountMoney = null;
    target.ivAddRoad = null;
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

    // The anonymous listeners capture the activity, so each is removed before its reference is
    // dropped; otherwise the views would keep the activity reachable after unbind.
    viewTvStartAddress.setOnClickListener(null);
    viewTvStartAddress = null;
    viewTvNewRoadDes.setOnClickListener(null);
    viewTvNewRoadDes = null;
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
    viewLlGoBackView.setOnClickListener(null);
    viewLlGoBackView = null;
    viewTvCustomCharteredCar.setOnClickListener(null);
    viewTvCustomCharteredCar = null;
    viewTvCustomSingleCar.setOnClickListener(null);
    viewTvCustomSingleCar = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
    viewIvAddRoad.setOnClickListener(null);
    viewIvAddRoad = null;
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
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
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
  }
}
