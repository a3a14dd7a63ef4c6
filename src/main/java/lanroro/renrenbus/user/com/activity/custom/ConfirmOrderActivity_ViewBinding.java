/*
 * Binds the widgets of an order-confirmation screen (route, vehicles, price breakdown, coupon,
 * travel fund and payment views) to fields of a ConfirmOrderActivity, and sends clicks from eight
 * views to its onViewClicked(View). The constructor looks up 30 fields by id with checked casts.
 * Four of them, ll_open_view, tv_coupon_price, ll_travel_view and btn_go_pay, also get a listener,
 * and four more views are bound for clicks alone. The clickable views are kept in private fields
 * here, so that unbind, callable once after construction, can null the activity's fields and then
 * detach every listener.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it first and throws if it is already null.
   */
  private ConfirmOrderActivity target;

  /**
   * Eight click targets kept for unbind, four of which have no counterpart field on the activity.
   */
  private View viewLlOpenView;

  private View viewTvCouponPrice;

  private View viewLlTravelView;

  private View viewBtnGoPay;

  private View viewIvBack;

  private View viewTvTravelRules;

  private View viewTvCostDes;

  private View viewLlTravelContract;

  /**
   * Any id missing under source, or any view of the wrong class, makes Utils throw
   * IllegalStateException with the quoted text. The constructor then stops, and the fields it
   * already set on the activity remain assigned.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups with no listener: these views are stored for the activity, but taps on them do
    // not call onViewClicked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoBack = Utils.findRequiredViewAsType(source, R.id.tv_go_back, "field 'tvGoBack'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvStartAddressName = Utils.findRequiredViewAsType(source, R.id.tv_start_address_name, "field 'tvStartAddressName'", TextView.class);
    // The cast is checked against RecyclerView, so the element at this id must be one or a
    // subclass of it.
    target.lvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.lv_road_add_list_view, "field 'lvRoadAddListView'", RecyclerView.class);
    target.tvEndAddressName = Utils.findRequiredViewAsType(source, R.id.tv_end_address_name, "field 'tvEndAddressName'", TextView.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    // Found once untyped, so the same instance is cast into llOpenView and handed the listener.
    view = Utils.findRequiredView(source, R.id.ll_open_view, "field 'llOpenView' and method 'onViewClicked'");
    target.llOpenView = Utils.castView(view, R.id.ll_open_view, "field 'llOpenView'", LinearLayout.class);
    viewLlOpenView = view;
    // Every listener in this class forwards to onViewClicked, so that method must branch on v. The
    // debouncing base drops a click that arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvIsOpen and ivOpen are display-only; only their container at ll_open_view is clickable.
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice' and method 'onViewClicked'");
    target.tvCouponPrice = Utils.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    viewTvCouponPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTravelFundPrice = Utils.findRequiredViewAsType(source, R.id.tv_travel_fund_price, "field 'tvTravelFundPrice'", TextView.class);
    target.tvPredictTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_predict_total_money, "field 'tvPredictTotalMoney'", TextView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.llCouponView = Utils.findRequiredViewAsType(source, R.id.ll_coupon_view, "field 'llCouponView'", LinearLayout.class);
    target.tvTravelFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_travel_fund_money, "field 'tvTravelFundMoney'", TextView.class);
    target.llTravelFundView = Utils.findRequiredViewAsType(source, R.id.ll_travel_fund_view, "field 'llTravelFundView'", LinearLayout.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.ll_discount_view, "field 'llDiscountView'", LinearLayout.class);
    target.llInsuranceView = Utils.findRequiredViewAsType(source, R.id.ll_insurance_view, "field 'llInsuranceView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_travel_view, "field 'llTravelView' and method 'onViewClicked'");
    target.llTravelView = Utils.castView(view, R.id.ll_travel_view, "field 'llTravelView'", LinearLayout.class);
    viewLlTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTravelBack = Utils.findRequiredViewAsType(source, R.id.iv_travel_back, "field 'ivTravelBack'", ImageView.class);
    target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money, "field 'tvAdvanceMoney'", TextView.class);
    // Cast to Button and clickable. A tap passes it as v to the same onViewClicked as the back
    // arrow and the text links.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'onViewClicked'");
    target.btnGoPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    viewBtnGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llConfirmPayCountPrice = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pay_count_price, "field 'llConfirmPayCountPrice'", LinearLayout.class);
    target.tvCostContent = Utils.findRequiredViewAsType(source, R.id.tv_cost_content, "field 'tvCostContent'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    // The field tvTravelContract comes from tv_travel_contract_name; the clickable element for the
    // contract is the separate ll_travel_contract bound at the end.
    target.tvTravelContract = Utils.findRequiredViewAsType(source, R.id.tv_travel_contract_name, "field 'tvTravelContract'", TextView.class);
    // The next four views have no activity field; they are held in this class only to receive, and
    // later lose, their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_rules, "method 'onViewClicked'");
    viewTvTravelRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_des, "method 'onViewClicked'");
    viewTvCostDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_travel_contract, "method 'onViewClicked'");
    viewLlTravelContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 30 fields drops the activity's view references; these are plain assignments, so
    // nothing here can fail.
    target.tvTitle = null;
    target.tvGoBack = null;
    target.tvOrderTime = null;
    target.tvStartAddressName = null;
    target.lvRoadAddListView = null;
    target.tvEndAddressName = null;
    target.rvVehicleList = null;
    target.llOpenView = null;
    target.tvIsOpen = null;
    target.ivOpen = null;
    target.tvCouponPrice = null;
    target.tvTravelFundPrice = null;
    target.tvPredictTotalMoney = null;
    target.tvInsuranceMoney = null;
    target.tvDiscountMoney = null;
    target.tvCouponMoney = null;
    target.llCouponView = null;
    target.tvTravelFundMoney = null;
    target.llTravelFundView = null;
    target.llDiscountView = null;
    target.llInsuranceView = null;
    target.llTravelView = null;
    target.ivTravelBack = null;
    target.tvAdvanceMoney = null;
    target.btnGoPay = null;
    target.tvDiscountPrice = null;
    target.llConfirmPayCountPrice = null;
    target.tvCostContent = null;
    target.tvCouponDesc = null;
    target.tvTravelContract = null;

    // The listeners capture the activity, so each is removed before its field is cleared;
    // otherwise the views would keep the activity reachable after unbind.
    viewLlOpenView.setOnClickListener(null);
    viewLlOpenView = null;
    viewTvCouponPrice.setOnClickListener(null);
    viewTvCouponPrice = null;
    viewLlTravelView.setOnClickListener(null);
    viewLlTravelView = null;
    viewBtnGoPay.setOnClickListener(null);
    viewBtnGoPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTravelRules.setOnClickListener(null);
    viewTvTravelRules = null;
    viewTvCostDes.setOnClickListener(null);
    viewTvCostDes = null;
    viewLlTravelContract.setOnClickListener(null);
    viewLlTravelContract = null;
  }
}
