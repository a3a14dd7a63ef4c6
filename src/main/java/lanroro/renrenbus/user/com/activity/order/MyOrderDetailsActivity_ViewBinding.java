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
 * Binds the activity's view fields to views in the inflated layout by id and sends every click on
 * the listed views to the activity's single onClick. Each id used here has to exist in the layout
 * the activity inflates.
 */
public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Only the constructor writes this. The listeners capture the constructor's final parameter,
   * which shadows this field, so they keep calling the activity whatever this field later holds.
   */
  private MyOrderDetailsActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, one per clickable id. For ids
   * bound only for clicks (ll_back, tv_route_detail and the rest at the end) this is the only
   * reference the binding holds.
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
   * Runs every lookup in a fixed order against the source view. If a required view is missing,
   * ButterKnife's findRequiredView throws IllegalStateException and stops the constructor. Fields
   * and listeners set before that point stay set, and later ones stay unset.
   */
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable id. Its current value is copied into the matching view field
    // before the next lookup overwrites it.
    View view;
    target.tvTitle = Utils.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is only text for the error message when the id is missing. Keep it in
    // step with the field and method names when renaming. This field name and the id it is looked
    // up by differ, and the code binds them exactly as written.
    view = Utils.findRequiredView(source, R.id.tv_left_des, "field 'tvRightDes' and method 'onClick'");
    target.tvRightDes = Utils.a(view, R.id.tv_left_des, "field 'tvRightDes'", TextView.class);
    viewTvLeftDes = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending re-enable on the main thread. This covers clicks on any of
    // these views, not only this one, so two quick taps on different buttons can yield one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same onClick with the clicked view. The activity must tell them
        // apart through that argument, so each id bound here needs a branch there.
        target.onClick(v);
      }
    });
    target.tvOrderDetailStatusName = Utils.c(source, R.id.tv_order_detail_status_name, "field 'tvOrderDetailStatusName'", TextView.class);
    target.tvOrderDetailStatusDes = Utils.c(source, R.id.tv_order_detail_status_des, "field 'tvOrderDetailStatusDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail_status_mileage, "field 'tvOrderDetailStatusMileage' and method 'onClick'");
    target.tvOrderDetailStatusMileage = Utils.a(view, R.id.tv_order_detail_status_mileage, "field 'tvOrderDetailStatusMileage'", TextView.class);
    viewTvOrderDetailStatusMileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailTravelTime = Utils.c(source, R.id.tv_order_detail_travel_time, "field 'tvOrderDetailTravelTime'", TextView.class);
    target.tvOrderDetailGoBack = Utils.c(source, R.id.tv_order_detail_goBack, "field 'tvOrderDetailGoBack'", TextView.class);
    target.lvRoadAddListView = Utils.c(source, R.id.lv_road_add_list_view, "field 'lvRoadAddListView'", RecyclerView.class);
    target.rvVehicleList = Utils.c(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.tvOrderDetailOrderTypeName = Utils.c(source, R.id.tv_order_detail_order_type_name, "field 'tvOrderDetailOrderTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy' and method 'onClick'");
    target.tvOrderDetailCopy = Utils.a(view, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy'", TextView.class);
    viewTvOrderDetailCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailNumber = Utils.c(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
    target.tvOrderDetailRideNumber = Utils.c(source, R.id.tv_order_detail_ride_number, "field 'tvOrderDetailRideNumber'", TextView.class);
    target.tvOrderDetailCharterUse = Utils.c(source, R.id.tv_order_detail_charter_use, "field 'tvOrderDetailCharterUse'", TextView.class);
    target.tvPayMethodName = Utils.c(source, R.id.tv_pay_method_name, "field 'tvPayMethodName'", TextView.class);
    target.llPayMethodView = Utils.c(source, R.id.ll_pay_method_view, "field 'llPayMethodView'", LinearLayout.class);
    target.tvPayTimeName = Utils.c(source, R.id.tv_pay_time_name, "field 'tvPayTimeName'", TextView.class);
    target.llPayTimeView = Utils.c(source, R.id.ll_pay_time_view, "field 'llPayTimeView'", LinearLayout.class);
    target.tvOrderDetailDriverFeesName = Utils.c(source, R.id.tv_order_detail_driver_fees_name, "field 'tvOrderDetailDriverFeesName'", TextView.class);
    target.tvPredictTotalCostDes = Utils.c(source, R.id.tv_predict_total_cost_des, "field 'tvPredictTotalCostDes'", TextView.class);
    target.tvPredictTotalCostMoney = Utils.c(source, R.id.tv_predict_total_cost_money, "field 'tvPredictTotalCostMoney'", TextView.class);
    target.llPredictTotalCostView = Utils.c(source, R.id.ll_predict_total_cost_view, "field 'llPredictTotalCostView'", LinearLayout.class);
    target.tvActualTotalCostMoney = Utils.c(source, R.id.tv_actual_total_cost_money, "field 'tvActualTotalCostMoney'", TextView.class);
    target.llActualTotalCostView = Utils.c(source, R.id.ll_actual_total_cost_view, "field 'llActualTotalCostView'", LinearLayout.class);
    target.tvTailMoney = Utils.c(source, R.id.tv_tail_money, "field 'tvTailMoney'", TextView.class);
    target.llTailMoneyView = Utils.c(source, R.id.ll_tail_money_view, "field 'llTailMoneyView'", LinearLayout.class);
    target.tvCouponMoney = Utils.c(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // The declared type here is ImageView despite the tv prefix. The cast class must match the
    // layout's element for this id, or binding fails at this line.
    target.tvAvailableCoupons = Utils.c(source, R.id.tv_available_coupons, "field 'tvAvailableCoupons'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon_view, "field 'llCouponView' and method 'onClick'");
    target.llCouponView = Utils.a(view, R.id.ll_coupon_view, "field 'llCouponView'", LinearLayout.class);
    viewLlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four order-detail buttons are bound one after another but stay independent. Each gets
    // its own field, stored view and listener, and any of them being absent aborts binding.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_first, "field 'btnOrderDetailFirst' and method 'onClick'");
    target.btnOrderDetailFirst = Utils.a(view, R.id.btn_order_detail_first, "field 'btnOrderDetailFirst'", Button.class);
    viewBtnOrderDetailFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_second, "field 'btnOrderDetailSecond' and method 'onClick'");
    target.btnOrderDetailSecond = Utils.a(view, R.id.btn_order_detail_second, "field 'btnOrderDetailSecond'", Button.class);
    viewBtnOrderDetailSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_third, "field 'btnOrderDetailThird' and method 'onClick'");
    target.btnOrderDetailThird = Utils.a(view, R.id.btn_order_detail_third, "field 'btnOrderDetailThird'", Button.class);
    viewBtnOrderDetailThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_four, "field 'btnOrderDetailFour' and method 'onClick'");
    target.btnOrderDetailFour = Utils.a(view, R.id.btn_order_detail_four, "field 'btnOrderDetailFour'", Button.class);
    viewBtnOrderDetailFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailStartAddressName = Utils.c(source, R.id.tv_order_detail_start_address_name, "field 'tvOrderDetailStartAddressName'", TextView.class);
    target.tvOrderDetailEndAddressName = Utils.c(source, R.id.tv_order_detail_end_address_name, "field 'tvOrderDetailEndAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_detail_check_point, "field 'ivOrderDetailCheckPoint' and method 'onClick'");
    target.ivOrderDetailCheckPoint = Utils.a(view, R.id.iv_order_detail_check_point, "field 'ivOrderDetailCheckPoint'", ImageView.class);
    viewIvOrderDetailCheckPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_detail_check_vehicle, "field 'ivOrderDetailCheckVehicle' and method 'onClick'");
    target.ivOrderDetailCheckVehicle = Utils.a(view, R.id.iv_order_detail_check_vehicle, "field 'ivOrderDetailCheckVehicle'", ImageView.class);
    viewIvOrderDetailCheckVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailLeavingMessageName = Utils.c(source, R.id.tv_order_detail_leaving_message_name, "field 'tvOrderDetailLeavingMessageName'", TextView.class);
    target.tvOrderDetailTotalMoney = Utils.c(source, R.id.tv_order_detail_total_money, "field 'tvOrderDetailTotalMoney'", TextView.class);
    target.tvOrderDetailTotalDes = Utils.c(source, R.id.tv_order_detail_total_des, "field 'tvOrderDetailTotalDes'", TextView.class);
    target.tvActualTotalCostDes = Utils.c(source, R.id.tv_actual_total_cost_des, "field 'tvActualTotalCostDes'", TextView.class);
    target.tvOrderDetailAdvanceChargeMoney = Utils.c(source, R.id.tv_order_detail_advance_charge_money, "field 'tvOrderDetailAdvanceChargeMoney'", TextView.class);
    target.llAdvanceChargeView = Utils.c(source, R.id.ll_advance_charge_view, "field 'llAdvanceChargeView'", LinearLayout.class);
    target.llCouponAdvanceChargeView = Utils.c(source, R.id.ll_coupon_advance_charge_view, "field 'llCouponAdvanceChargeView'", LinearLayout.class);
    target.tvCouponAdvanceChargeMoney = Utils.c(source, R.id.tv_coupon_advance_charge_money, "field 'tvCouponAdvanceChargeMoney'", TextView.class);
    target.tvAdvanceChargeCouponMoney = Utils.c(source, R.id.tv_advance_charge_coupon_money, "field 'tvAdvanceChargeCouponMoney'", TextView.class);
    target.llTotalMoneyView = Utils.c(source, R.id.ll_total_money_view, "field 'llTotalMoneyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_advance_money_view, "field 'llAdvanceMoneyView' and method 'onClick'");
    target.llAdvanceMoneyView = Utils.a(view, R.id.ll_advance_money_view, "field 'llAdvanceMoneyView'", LinearLayout.class);
    viewLlAdvanceMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOriginalEstimateView = Utils.c(source, R.id.ll_original_estimate_view, "field 'llOriginalEstimateView'", LinearLayout.class);
    target.tvOriginalEstimateTotalCostMoney = Utils.c(source, R.id.tv_original_estimate_total_cost_money, "field 'tvOriginalEstimateTotalCostMoney'", TextView.class);
    target.llBottomView = Utils.c(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_card_not_buy, "field 'ivCardNotBuy' and method 'onClick'");
    target.ivCardNotBuy = Utils.a(view, R.id.iv_card_not_buy, "field 'ivCardNotBuy'", ImageView.class);
    viewIvCardNotBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChooseInsurance = Utils.c(source, R.id.tv_choose_insurance, "field 'tvChooseInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurance_buy, "field 'rlInsuranceBuy' and method 'onClick'");
    target.rlInsuranceBuy = Utils.a(view, R.id.rl_insurance_buy, "field 'rlInsuranceBuy'", RelativeLayout.class);
    viewRlInsuranceBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAdvanceMoney = Utils.c(source, R.id.tv_advance_money, "field 'tvAdvanceMoney'", TextView.class);
    target.ivRightArrow = Utils.c(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.a(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llInsuranceView = Utils.c(source, R.id.ll_insurance_view, "field 'llInsuranceView'", LinearLayout.class);
    target.tvInsurancePrice = Utils.c(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", TextView.class);
    target.llTravelView = Utils.c(source, R.id.ll_travel_view, "field 'llTravelView'", LinearLayout.class);
    target.tvTravelPrice = Utils.c(source, R.id.tv_travel_price, "field 'tvTravelPrice'", TextView.class);
    // Bound as a plain View with no type argument, so any element type in the layout satisfies it.
    // It is required but gets no click listener.
    target.viewDiscount = Utils.findRequiredView(source, R.id.view_discount, "field 'viewDiscount'");
    target.rlNetworkView = Utils.c(source, R.id.rl_network_view, "field 'rlNetworkView'", RelativeLayout.class);
    // The field name and the id differ, so search by the id when tracing this view in the layout.
    target.rlView = Utils.c(source, R.id.nest_view, "field 'rlView'", NestedScrollView.class);
    target.llContractView = Utils.c(source, R.id.ll_contract_view, "field 'llContractView'", LinearLayout.class);
    target.tvOrderDetailContract = Utils.c(source, R.id.tv_order_detail_contract, "field 'tvOrderDetailContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_route_fail, "field 'tvRouteFail' and method 'onClick'");
    target.tvRouteFail = Utils.a(view, R.id.tv_route_fail, "field 'tvRouteFail'", TextView.class);
    viewTvRouteFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The map view is only assigned here. It gets no click listener from this binding.
    target.mapView = Utils.c(source, R.id.mapView, "field 'mapView'", MapView.class);
    // This block and the five after it bind a click only. The activity has no field for these
    // views, so the stored view fields are the only references kept. Each id is still required,
    // and its absence throws the same exception.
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
    view = Utils.findRequiredView(source, R.id.ll_order_detail_status_view, "method 'onClick'");
    viewLlOrderDetailStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both pay and reload clicks go through the shared debounce as well. A reload tapped right
    // after another debounced click can be ignored.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    viewBtnGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
