/*
 * Binds MyOrderDetailActivity's fields to widgets found under a root view: text fields, layouts,
 * two lists, an AMap MapView and a WebView. It sets debounced click listeners on ten views, all of
 * which call the activity's onViewClicked. Nine of these are also stored in activity fields. The
 * back icon is kept only for its listener. The constructor must finish before the activity uses
 * any field. unbind nulls every field and removes every listener, and a second call throws. If any
 * lookup fails partway, fields assigned before it stay set.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import lanroro.renrenbus.user.com.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind so a repeated call can be detected.
     */
    private MyOrderDetailActivity target;

    /**
     * Each view with a listener is also held here, so unbind can clear listeners without reading
     * the activity's fields.
     */
    private View viewBack;

    private View viewInsurance;

    private View viewOrderDetailStatusName;

    private View viewOrderDetailCheckVehicle;

    private View viewOrderDetailCopy;

    private View viewRouteDetail;

    private View viewOrderDetailFirst;

    private View viewOrderDetailSecond;

    private View viewOrderDetailThird;

    private View viewOrderDetailFour;

    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted description is used in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.ll_heard_view, "field 'headLayout'", RelativeLayout.class);
        // One lookup serves both the field and the listener; the description names both uses so a
        // missing view is reported for either.
        view = Utils.findRequiredView(source, R.id.tv_order_detail_status_name, "field 'tvOrderDetailStatusName' and method 'onViewClicked'");
        // castView checks the found view against TextView, failing with the field's description if
        // the layout uses another type.
        target.tvOrderDetailStatusName = Utils.castView(view, R.id.tv_order_detail_status_name, "field 'tvOrderDetailStatusName'", TextView.class);
        viewOrderDetailStatusName = view;
        // Debouncing ignores quick repeat taps, so actions such as the bottom buttons fire once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards the clicked view to the same
                // onViewClicked, which must tell the views apart by the view it gets.
                target.onViewClicked(v);
            }
        });
        target.tvOrderDetailTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_travel_time, "field 'tvOrderDetailTravelTime'", TextView.class);
        target.tvOrderDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_end_time, "field 'tvOrderDetailEndTime'", TextView.class);
        target.tvRouteInfo = Utils.findRequiredViewAsType(source, R.id.tv_route_info, "field 'tvRouteInfo'", TextView.class);
        target.tvOrderTypeName = Utils.findRequiredViewAsType(source, R.id.tv_order_type_name, "field 'tvOrderTypeName'", TextView.class);
        // The map and web views are only assigned here; nothing in this binding forwards lifecycle
        // calls to the MapView or loads the WebView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.webRouteMap = Utils.findRequiredViewAsType(source, R.id.web_route_map, "field 'webRouteMap'", WebView.class);
        target.tvRouteFail = Utils.findRequiredViewAsType(source, R.id.tv_route_fail, "field 'tvRouteFail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_route_detail, "field 'tvRouteDetail' and method 'onViewClicked'");
        target.tvRouteDetail = Utils.castView(view, R.id.tv_route_detail, "field 'tvRouteDetail'", TextView.class);
        viewRouteDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy' and method 'onViewClicked'");
        target.tvOrderDetailCopy = Utils.castView(view, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy'", TextView.class);
        viewOrderDetailCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGoBackType = Utils.findRequiredViewAsType(source, R.id.tv_go_back_type, "field 'tvGoBackType'", TextView.class);
        target.tvOrderDetailRideNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_ride_number, "field 'tvOrderDetailRideNumber'", TextView.class);
        target.tvOrderDetailCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_charter_use, "field 'tvOrderDetailCharterUse'", TextView.class);
        target.tvOrderDetailStatusMileage = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status_mileage, "field 'tvOrderDetailStatusMileage'", TextView.class);
        // Only the RecyclerView reference is bound; no adapter or layout manager is set in this
        // class.
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_order_detail_check_vehicle, "field 'ivOrderDetailCheckVehicle' and method 'onViewClicked'");
        target.ivOrderDetailCheckVehicle = Utils.castView(view, R.id.iv_order_detail_check_vehicle, "field 'ivOrderDetailCheckVehicle'", ImageView.class);
        viewOrderDetailCheckVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insurance, "field 'tvInsurance' and method 'onViewClicked'");
        target.tvInsurance = Utils.castView(view, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
        viewInsurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llInsuranceSelectView = Utils.findRequiredViewAsType(source, R.id.ll_insurance_select_view, "field 'llInsuranceSelectView'", LinearLayout.class);
        target.tvOrderDetailContract = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_contract, "field 'tvOrderDetailContract'", TextView.class);
        target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
        // Bound as LinearLayout, so the layout element with this id must be a LinearLayout or the
        // lookup throws.
        target.rlContractView = Utils.findRequiredViewAsType(source, R.id.rl_contract_view, "field 'rlContractView'", LinearLayout.class);
        target.tvOrderDetailLeavingMessageName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_leaving_message_name, "field 'tvOrderDetailLeavingMessageName'", TextView.class);
        target.llRemarksView = Utils.findRequiredViewAsType(source, R.id.ll_remarks_view, "field 'llRemarksView'", LinearLayout.class);
        // The four bottom buttons share one handler, and each is stored both as a field and in its
        // own listener slot here.
        view = Utils.findRequiredView(source, R.id.btn_order_detail_first, "field 'btnOrderDetailFirst' and method 'onViewClicked'");
        target.btnOrderDetailFirst = Utils.castView(view, R.id.btn_order_detail_first, "field 'btnOrderDetailFirst'", Button.class);
        viewOrderDetailFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_detail_second, "field 'btnOrderDetailSecond' and method 'onViewClicked'");
        target.btnOrderDetailSecond = Utils.castView(view, R.id.btn_order_detail_second, "field 'btnOrderDetailSecond'", Button.class);
        viewOrderDetailSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_detail_third, "field 'btnOrderDetailThird' and method 'onViewClicked'");
        target.btnOrderDetailThird = Utils.castView(view, R.id.btn_order_detail_third, "field 'btnOrderDetailThird'", Button.class);
        viewOrderDetailThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_detail_four, "field 'btnOrderDetailFour' and method 'onViewClicked'");
        target.btnOrderDetailFour = Utils.castView(view, R.id.btn_order_detail_four, "field 'btnOrderDetailFour'", Button.class);
        viewOrderDetailFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        target.rvExpenseDetailList = Utils.findRequiredViewAsType(source, R.id.rv_expense_detail_list, "field 'rvExpenseDetailList'", RecyclerView.class);
        // Bound last and only for its click. If this id is missing, every field above is already
        // set when the exception is thrown.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        // Reading the field into a local first lets the null check and the clearing below work on
        // the same reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step throws, a further unbind
        // call still reports that the bindings are cleared.
        this.target = null;

        // Nulling the fields releases the view tree from the activity; any later use of these
        // fields after unbind hits a NullPointerException.
        target.tvTitle = null;
        target.headLayout = null;
        target.tvOrderDetailStatusName = null;
        target.tvOrderDetailTravelTime = null;
        target.tvOrderDetailEndTime = null;
        target.tvRouteInfo = null;
        target.tvOrderTypeName = null;
        target.mapView = null;
        target.webRouteMap = null;
        target.tvRouteFail = null;
        target.tvRouteDetail = null;
        target.tvOrderDetailNumber = null;
        target.tvOrderDetailCopy = null;
        target.tvGoBackType = null;
        target.tvOrderDetailRideNumber = null;
        target.tvOrderDetailCharterUse = null;
        target.tvOrderDetailStatusMileage = null;
        target.rvVehicleList = null;
        target.ivOrderDetailCheckVehicle = null;
        target.tvInsurance = null;
        target.llInsuranceSelectView = null;
        target.tvOrderDetailContract = null;
        target.tvContractPhone = null;
        target.rlContractView = null;
        target.tvOrderDetailLeavingMessageName = null;
        target.llRemarksView = null;
        target.btnOrderDetailFirst = null;
        target.btnOrderDetailSecond = null;
        target.btnOrderDetailThird = null;
        target.btnOrderDetailFour = null;
        target.rlView = null;
        target.llBottomView = null;
        target.rvExpenseDetailList = null;

        // Each listener is detached before the reference is dropped, because the anonymous
        // listener captures the activity through its final parameter.
        viewOrderDetailStatusName.setOnClickListener(null);
        viewOrderDetailStatusName = null;
        viewRouteDetail.setOnClickListener(null);
        viewRouteDetail = null;
        viewOrderDetailCopy.setOnClickListener(null);
        viewOrderDetailCopy = null;
        viewOrderDetailCheckVehicle.setOnClickListener(null);
        viewOrderDetailCheckVehicle = null;
        viewInsurance.setOnClickListener(null);
        viewInsurance = null;
        viewOrderDetailFirst.setOnClickListener(null);
        viewOrderDetailFirst = null;
        viewOrderDetailSecond.setOnClickListener(null);
        viewOrderDetailSecond = null;
        viewOrderDetailThird.setOnClickListener(null);
        viewOrderDetailThird = null;
        viewOrderDetailFour.setOnClickListener(null);
        viewOrderDetailFour = null;
        // The back view's listener is removed last, matching its place at the end of the
        // constructor; all ten listener fields are null after this.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
