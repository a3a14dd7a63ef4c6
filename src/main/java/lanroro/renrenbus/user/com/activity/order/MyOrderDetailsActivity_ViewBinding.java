/*
 * Connects the views of an order-details screen to fields of MyOrderDetailsActivity and sends
 * their clicks back into that activity. The constructor looks up each id under the given root
 * view, checks its type, stores it in the activity, and gives each clickable id a debouncing
 * listener that calls the activity's single onClick(View). The clickable views are also kept in
 * this object's own fields, so unbind can later null every activity field and detach each
 * listener. unbind may run once per construction; a second call throws.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import lanroro.renrenbus.user.com.R;

/**
 * Holds the bound activity and one reference for each view that received a click listener; the
 * caller keeps it as an Unbinder and calls unbind when the views should be released.
 */
public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * knows the bindings are already gone.
   */
  private MyOrderDetailsActivity target;

  /**
   * Each view* field below mirrors a view that got a listener. Six of these views have no field in
   * the activity, so these fields are the only way unbind can reach them to clear the listener.
   */
  private View viewTvLeftDes;

  private View viewTvOrderDetailStatusMileage;

  private View viewTvOrderDetailCopy;

  private View viewLlCouponView;

  private View viewBtnOrderDetailFirst;

  private View viewBtnOrderDetailSecond;

  private View viewBtnOrderDetailThird;

  private View viewBtnOrderDetailFour;

  private View viewIvOrderDetailCheckPoint;

  private View viewIvOrderDetailCheckVehicle;

  private View viewLlAdvanceMoneyView;

  private View viewIvCardNotBuy;

  private View viewRlInsuranceBuy;

  private View viewTvCancelOrder;

  private View viewTvRouteFail;

  private View viewLlBack;

  private View viewTvRouteDetail;

  private View viewTvShareTrip;

  private View viewLlOrderDetailStatusView;

  private View viewBtnGoPay;

  private View viewBtnReload;

  /**
   * The root view must already contain every id named here, so this runs after the activity's
   * layout is in place. findRequiredView and findRequiredViewAsType throw IllegalStateException
   * when an id is absent, and the cast helpers throw when the view is not the requested class; the
   * quoted description goes into that message. A failure partway leaves the earlier fields and
   * listeners already set. target is final because the anonymous listeners capture it.
   */
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable id in four steps: look the id up into this variable, cast it into
    // the activity field, save it in the matching view* field, then attach the listener.
    View view;
    // Display-only fields need just a lookup and cast in one call, with no listener and no copy
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view under id tv_left_des fills the activity field tvRightDes, so activity code using
    // tvRightDes works with that header view.
    view = Utils.findRequiredView(source, R.id.tv_left_des, "field 'tvRightDes' and method 'onClick'");
    target.tvRightDes = Utils.castView(view, R.id.tv_left_des, "field 'tvRightDes'", TextView.class);
    viewTvLeftDes = view;
    // DebouncingOnClickListener turns rapid repeated taps into one doClick call. After a click
    // fires, further clicks are ignored until the main thread re-enables them. ButterKnife shares
    // that guard flag among all such listeners, so two bound views tapped in the same frame also
    // produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view unchanged to the same target.onClick. That method
        // therefore has to tell the sources apart from the view it receives, for example by its
        // id.
        target.onClick(v);
      }
    });
    // Status name and description are plain text fields; the status container itself gets its
    // listener near the end of the constructor.
    target.tvOrderDetailStatusName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status_name, "field 'tvOrderDetailStatusName'", TextView.class);
    target.tvOrderDetailStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status_des, "field 'tvOrderDetailStatusDes'", TextView.class);
    // The mileage text is both displayed data and a tap target, so it follows the full lookup,
    // cast, store and listener sequence.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_status_mileage, "field 'tvOrderDetailStatusMileage' and method 'onClick'");
    target.tvOrderDetailStatusMileage = Utils.castView(view, R.id.tv_order_detail_status_mileage, "field 'tvOrderDetailStatusMileage'", TextView.class);
    viewTvOrderDetailStatusMileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_travel_time, "field 'tvOrderDetailTravelTime'", TextView.class);
    target.tvOrderDetailGoBack = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goBack, "field 'tvOrderDetailGoBack'", TextView.class);
    // Both lists are bound only as RecyclerView references; adapters and layout managers are set
    // elsewhere.
    target.lvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.lv_road_add_list_view, "field 'lvRoadAddListView'", RecyclerView.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.tvOrderDetailOrderTypeName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_type_name, "field 'tvOrderDetailOrderTypeName'", TextView.class);
    // The copy action has its own field and listener. Its click arrives in onClick like every
    // other, with this TextView as v.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy' and method 'onClick'");
    target.tvOrderDetailCopy = Utils.castView(view, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy'", TextView.class);
    viewTvOrderDetailCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order and ride numbers below are read-only text and are cleared in unbind in the same
    // order they are bound here.
    target.tvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
    target.tvOrderDetailRideNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_ride_number, "field 'tvOrderDetailRideNumber'", TextView.class);
    target.tvOrderDetailCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_charter_use, "field 'tvOrderDetailCharterUse'", TextView.class);
    target.tvPayMethodName = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_name, "field 'tvPayMethodName'", TextView.class);
    target.llPayMethodView = Utils.findRequiredViewAsType(source, R.id.ll_pay_method_view, "field 'llPayMethodView'", LinearLayout.class);
    target.tvPayTimeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_name, "field 'tvPayTimeName'", TextView.class);
    target.llPayTimeView = Utils.findRequiredViewAsType(source, R.id.ll_pay_time_view, "field 'llPayTimeView'", LinearLayout.class);
    // The cost rows come in pairs: a TextView for the amount and a LinearLayout container, so the
    // activity can fill the text and show or hide the whole row separately.
    target.tvOrderDetailDriverFeesName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_driver_fees_name, "field 'tvOrderDetailDriverFeesName'", TextView.class);
    target.tvPredictTotalCostDes = Utils.findRequiredViewAsType(source, R.id.tv_predict_total_cost_des, "field 'tvPredictTotalCostDes'", TextView.class);
    target.tvPredictTotalCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_predict_total_cost_money, "field 'tvPredictTotalCostMoney'", TextView.class);
    target.llPredictTotalCostView = Utils.findRequiredViewAsType(source, R.id.ll_predict_total_cost_view, "field 'llPredictTotalCostView'", LinearLayout.class);
    target.tvActualTotalCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_cost_money, "field 'tvActualTotalCostMoney'", TextView.class);
    target.llActualTotalCostView = Utils.findRequiredViewAsType(source, R.id.ll_actual_total_cost_view, "field 'llActualTotalCostView'", LinearLayout.class);
    target.tvTailMoney = Utils.findRequiredViewAsType(source, R.id.tv_tail_money, "field 'tvTailMoney'", TextView.class);
    target.llTailMoneyView = Utils.findRequiredViewAsType(source, R.id.ll_tail_money_view, "field 'llTailMoneyView'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // tvAvailableCoupons is requested as ImageView, so the element under tv_available_coupons must
    // be an ImageView or a subclass, or the cast throws.
    target.tvAvailableCoupons = Utils.findRequiredViewAsType(source, R.id.tv_available_coupons, "field 'tvAvailableCoupons'", ImageView.class);
    // The coupon row is bound as a LinearLayout with a listener, so taps anywhere in the row reach
    // onClick, not only taps on its text.
    view = Utils.findRequiredView(source, R.id.ll_coupon_view, "field 'llCouponView' and method 'onClick'");
    target.llCouponView = Utils.castView(view, R.id.ll_coupon_view, "field 'llCouponView'", LinearLayout.class);
    viewLlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four order action buttons are bound the same way. Each has its own listener field so
    // unbind can clear them one by one.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_first, "field 'btnOrderDetailFirst' and method 'onClick'");
    target.btnOrderDetailFirst = Utils.castView(view, R.id.btn_order_detail_first, "field 'btnOrderDetailFirst'", Button.class);
    viewBtnOrderDetailFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must define these as Button or a subclass; another widget type under the same id
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_second, "field 'btnOrderDetailSecond' and method 'onClick'");
    target.btnOrderDetailSecond = Utils.castView(view, R.id.btn_order_detail_second, "field 'btnOrderDetailSecond'", Button.class);
    viewBtnOrderDetailSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_third, "field 'btnOrderDetailThird' and method 'onClick'");
    target.btnOrderDetailThird = Utils.castView(view, R.id.btn_order_detail_third, "field 'btnOrderDetailThird'", Button.class);
    viewBtnOrderDetailThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_four, "field 'btnOrderDetailFour' and method 'onClick'");
    target.btnOrderDetailFour = Utils.castView(view, R.id.btn_order_detail_four, "field 'btnOrderDetailFour'", Button.class);
    viewBtnOrderDetailFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailStartAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_start_address_name, "field 'tvOrderDetailStartAddressName'", TextView.class);
    target.tvOrderDetailEndAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_end_address_name, "field 'tvOrderDetailEndAddressName'", TextView.class);
    // The two images beside the route are clickable; onClick receives the ImageView itself as v.
    view = Utils.findRequiredView(source, R.id.iv_order_detail_check_point, "field 'ivOrderDetailCheckPoint' and method 'onClick'");
    target.ivOrderDetailCheckPoint = Utils.castView(view, R.id.iv_order_detail_check_point, "field 'ivOrderDetailCheckPoint'", ImageView.class);
    viewIvOrderDetailCheckPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_detail_check_vehicle, "field 'ivOrderDetailCheckVehicle' and method 'onClick'");
    target.ivOrderDetailCheckVehicle = Utils.castView(view, R.id.iv_order_detail_check_vehicle, "field 'ivOrderDetailCheckVehicle'", ImageView.class);
    viewIvOrderDetailCheckVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailLeavingMessageName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_leaving_message_name, "field 'tvOrderDetailLeavingMessageName'", TextView.class);
    // The total, advance-charge and coupon-advance views that follow are display-only and get no
    // listener.
    target.tvOrderDetailTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_money, "field 'tvOrderDetailTotalMoney'", TextView.class);
    target.tvOrderDetailTotalDes = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_des, "field 'tvOrderDetailTotalDes'", TextView.class);
    target.tvActualTotalCostDes = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_cost_des, "field 'tvActualTotalCostDes'", TextView.class);
    target.tvOrderDetailAdvanceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_advance_charge_money, "field 'tvOrderDetailAdvanceChargeMoney'", TextView.class);
    target.llAdvanceChargeView = Utils.findRequiredViewAsType(source, R.id.ll_advance_charge_view, "field 'llAdvanceChargeView'", LinearLayout.class);
    target.llCouponAdvanceChargeView = Utils.findRequiredViewAsType(source, R.id.ll_coupon_advance_charge_view, "field 'llCouponAdvanceChargeView'", LinearLayout.class);
    target.tvCouponAdvanceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_advance_charge_money, "field 'tvCouponAdvanceChargeMoney'", TextView.class);
    target.tvAdvanceChargeCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_charge_coupon_money, "field 'tvAdvanceChargeCouponMoney'", TextView.class);
    target.llTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.ll_total_money_view, "field 'llTotalMoneyView'", LinearLayout.class);
    // llAdvanceMoneyView is stored and clickable, while the advance-charge layouts bound just
    // above are display-only.
    view = Utils.findRequiredView(source, R.id.ll_advance_money_view, "field 'llAdvanceMoneyView' and method 'onClick'");
    target.llAdvanceMoneyView = Utils.castView(view, R.id.ll_advance_money_view, "field 'llAdvanceMoneyView'", LinearLayout.class);
    viewLlAdvanceMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOriginalEstimateView = Utils.findRequiredViewAsType(source, R.id.ll_original_estimate_view, "field 'llOriginalEstimateView'", LinearLayout.class);
    target.tvOriginalEstimateTotalCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_estimate_total_cost_money, "field 'tvOriginalEstimateTotalCostMoney'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    // ivCardNotBuy is an ImageView with a listener, so its tap goes to onClick like any button.
    view = Utils.findRequiredView(source, R.id.iv_card_not_buy, "field 'ivCardNotBuy' and method 'onClick'");
    target.ivCardNotBuy = Utils.castView(view, R.id.iv_card_not_buy, "field 'ivCardNotBuy'", ImageView.class);
    viewIvCardNotBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChooseInsurance = Utils.findRequiredViewAsType(source, R.id.tv_choose_insurance, "field 'tvChooseInsurance'", TextView.class);
    // The insurance row is cast to RelativeLayout; the element under rl_insurance_buy must be that
    // class or a subclass.
    view = Utils.findRequiredView(source, R.id.rl_insurance_buy, "field 'rlInsuranceBuy' and method 'onClick'");
    target.rlInsuranceBuy = Utils.castView(view, R.id.rl_insurance_buy, "field 'rlInsuranceBuy'", RelativeLayout.class);
    viewRlInsuranceBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvAdvanceMoney and ivRightArrow are plain references with no listener; taps on them reach
    // onClick only if an ancestor with a listener handles them.
    target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money, "field 'tvAdvanceMoney'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    // The cancel text has its own field plus a listener, so the activity can change its text or
    // visibility and still receive its clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llInsuranceView = Utils.findRequiredViewAsType(source, R.id.ll_insurance_view, "field 'llInsuranceView'", LinearLayout.class);
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", TextView.class);
    target.llTravelView = Utils.findRequiredViewAsType(source, R.id.ll_travel_view, "field 'llTravelView'", LinearLayout.class);
    target.tvTravelPrice = Utils.findRequiredViewAsType(source, R.id.tv_travel_price, "field 'tvTravelPrice'", TextView.class);
    // viewDiscount is fetched with findRequiredView alone, so any View type is accepted and no
    // cast can fail here.
    target.viewDiscount = Utils.findRequiredView(source, R.id.view_discount, "field 'viewDiscount'");
    target.rlNetworkView = Utils.findRequiredViewAsType(source, R.id.rl_network_view, "field 'rlNetworkView'", RelativeLayout.class);
    // The field rlView is filled from id nest_view and typed NestedScrollView. The description
    // names the field, so a missing id is reported as field 'rlView'.
    target.rlView = Utils.findRequiredViewAsType(source, R.id.nest_view, "field 'rlView'", NestedScrollView.class);
    target.llContractView = Utils.findRequiredViewAsType(source, R.id.ll_contract_view, "field 'llContractView'", LinearLayout.class);
    target.tvOrderDetailContract = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_contract, "field 'tvOrderDetailContract'", TextView.class);
    // tvRouteFail is the last view that has both an activity field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_route_fail, "field 'tvRouteFail' and method 'onClick'");
    target.tvRouteFail = Utils.castView(view, R.id.tv_route_fail, "field 'tvRouteFail'", TextView.class);
    viewTvRouteFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the map reference is stored. This binding makes no MapView lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The six ids from here on get only a listener. Their description names just the method, the
    // activity has no field for them, and the view* field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_detail, "method 'onClick'");
    viewTvRouteDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_trip, "method 'onClick'");
    viewTvShareTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole status container is clickable, separately from the mileage text inside the status
    // area that has its own listener.
    view = Utils.findRequiredView(source, R.id.ll_order_detail_status_view, "method 'onClick'");
    viewLlOrderDetailStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay and reload buttons are used through their listeners alone; the activity cannot
    // change them through a field.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    viewBtnGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last listener installed. If any earlier lookup threw, this one and the preceding
    // unattached ones never get a listener.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears references so the views and the activity no longer hold each other after teardown.
   * this.target is nulled before anything else, so a second call fails the check and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is nulled next, and the activity's fields are still
    // cleared through this copy.
    MyOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's bound fields are null, so activity code that runs after
    // unbind and touches them gets a NullPointerException.
    target.tvTitle = null;
    target.tvRightDes = null;
    target.tvOrderDetailStatusName = null;
    target.tvOrderDetailStatusDes = null;
    target.tvOrderDetailStatusMileage = null;
    target.tvOrderDetailTravelTime = null;
    target.tvOrderDetailGoBack = null;
    target.lvRoadAddListView = null;
    target.rvVehicleList = null;
    target.tvOrderDetailOrderTypeName = null;
    target.tvOrderDetailCopy = null;
    target.tvOrderDetailNumber = null;
    target.tvOrderDetailRideNumber = null;
    target.tvOrderDetailCharterUse = null;
    target.tvPayMethodName = null;
    target.llPayMethodView = null;
    target.tvPayTimeName = null;
    target.llPayTimeView = null;
    target.tvOrderDetailDriverFeesName = null;
    target.tvPredictTotalCostDes = null;
    target.tvPredictTotalCostMoney = null;
    target.llPredictTotalCostView = null;
    target.tvActualTotalCostMoney = null;
    target.llActualTotalCostView = null;
    target.tvTailMoney = null;
    target.llTailMoneyView = null;
    target.tvCouponMoney = null;
    target.tvAvailableCoupons = null;
    target.llCouponView = null;
    target.btnOrderDetailFirst = null;
    target.btnOrderDetailSecond = null;
    target.btnOrderDetailThird = null;
    target.btnOrderDetailFour = null;
    target.tvOrderDetailStartAddressName = null;
    target.tvOrderDetailEndAddressName = null;
    target.ivOrderDetailCheckPoint = null;
    target.ivOrderDetailCheckVehicle = null;
    target.tvOrderDetailLeavingMessageName = null;
    target.tvOrderDetailTotalMoney = null;
    target.tvOrderDetailTotalDes = null;
    target.tvActualTotalCostDes = null;
    target.tvOrderDetailAdvanceChargeMoney = null;
    target.llAdvanceChargeView = null;
    target.llCouponAdvanceChargeView = null;
    target.tvCouponAdvanceChargeMoney = null;
    target.tvAdvanceChargeCouponMoney = null;
    target.llTotalMoneyView = null;
    target.llAdvanceMoneyView = null;
    target.llOriginalEstimateView = null;
    target.tvOriginalEstimateTotalCostMoney = null;
    target.llBottomView = null;
    target.ivCardNotBuy = null;
    target.tvChooseInsurance = null;
    target.rlInsuranceBuy = null;
    target.tvAdvanceMoney = null;
    target.ivRightArrow = null;
    target.tvCancelOrder = null;
    target.llInsuranceView = null;
    target.tvInsurancePrice = null;
    target.llTravelView = null;
    target.tvTravelPrice = null;
    // viewDiscount is cleared like the others even though it was bound without a cast.
    target.viewDiscount = null;
    target.rlNetworkView = null;
    target.rlView = null;
    target.llContractView = null;
    target.tvOrderDetailContract = null;
    target.tvRouteFail = null;
    // Nulling mapView only drops this reference; it does not stop or destroy the map.
    target.mapView = null;

    // Each anonymous listener captured target, so a view still holding its listener would keep the
    // activity reachable. Every listener view is handled here, including the six without activity
    // fields.
    viewTvLeftDes.setOnClickListener(null);
    viewTvLeftDes = null;
    viewTvOrderDetailStatusMileage.setOnClickListener(null);
    viewTvOrderDetailStatusMileage = null;
    viewTvOrderDetailCopy.setOnClickListener(null);
    viewTvOrderDetailCopy = null;
    viewLlCouponView.setOnClickListener(null);
    viewLlCouponView = null;
    viewBtnOrderDetailFirst.setOnClickListener(null);
    viewBtnOrderDetailFirst = null;
    viewBtnOrderDetailSecond.setOnClickListener(null);
    viewBtnOrderDetailSecond = null;
    viewBtnOrderDetailThird.setOnClickListener(null);
    viewBtnOrderDetailThird = null;
    viewBtnOrderDetailFour.setOnClickListener(null);
    viewBtnOrderDetailFour = null;
    viewIvOrderDetailCheckPoint.setOnClickListener(null);
    viewIvOrderDetailCheckPoint = null;
    viewIvOrderDetailCheckVehicle.setOnClickListener(null);
    viewIvOrderDetailCheckVehicle = null;
    viewLlAdvanceMoneyView.setOnClickListener(null);
    viewLlAdvanceMoneyView = null;
    viewIvCardNotBuy.setOnClickListener(null);
    viewIvCardNotBuy = null;
    viewRlInsuranceBuy.setOnClickListener(null);
    viewRlInsuranceBuy = null;
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
    viewTvRouteFail.setOnClickListener(null);
    viewTvRouteFail = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRouteDetail.setOnClickListener(null);
    viewTvRouteDetail = null;
    viewTvShareTrip.setOnClickListener(null);
    viewTvShareTrip = null;
    viewLlOrderDetailStatusView.setOnClickListener(null);
    viewLlOrderDetailStatusView = null;
    viewBtnGoPay.setOnClickListener(null);
    viewBtnGoPay = null;
    // After this last pair the binding holds no views and no activity, and any further unbind call
    // throws at the null check.
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
  }
}
