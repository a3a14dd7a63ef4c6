/*
 * Binds the views of a charter trip-change layout to fields of CharterChangeFragment and sends
 * clicks on fourteen views to its onClick method. The constructor resolves each id under the
 * source view and assigns typed fields on the target. It also keeps every clickable view in a
 * private field here. The layout must already contain every id when this runs, because any missing
 * view throws. unbind reverses all of it once, and throws IllegalStateException if called again.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.CustomListView;

/**
 * target is cleared by unbind; a null value marks these bindings as already released.
 */
public class CharterChangeFragment_ViewBinding implements Unbinder {
  private CharterChangeFragment target;

  /**
   * Private references to the clickable views, kept only so unbind can detach their listeners. Six
   * of them (ll_passengers_number, ll_charter_use, ll_vehicle_saddle, ll_driver_fees, ll_detailed
   * and iv_detailed_back) have no matching field on the fragment.
   */
  private View viewStartAddress;

  private View viewEndAddress;

  private View viewAddWayTo;

  private View viewStartTime;

  private View viewEndTime;

  private View viewRoundTripType;

  private View viewConfirmRevision;

  private View viewAlpha;

  private View viewPassengersNumber;

  private View viewCharterUse;

  private View viewVehicleSaddle;

  private View viewDriverFees;

  private View viewDetailed;

  private View viewDetailedBack;

  /**
   * The fragment's fields are assigned directly, so they must be visible from this package and of
   * a type compatible with the class passed in. Each required lookup throws IllegalStateException
   * with the quoted description if its id is missing under source.
   */
  public CharterChangeFragment_ViewBinding(CharterChangeFragment target, View source) {
    this.target = target;

    View view;
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_stroke_start_address, "field 'tvModifyStrokeStartAddress' and method 'onClick'");
    target.tvModifyStrokeStartAddress = Utils.castView(view, R.id.tv_modify_stroke_start_address, "field 'tvModifyStrokeStartAddress'", TextView.class);
    viewStartAddress = view;
    // Debounced: after one click is delivered, further clicks on any debounced view are ignored
    // until a re-enable step posted to the main thread runs. Every listener below forwards to the
    // same fragment onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.lv_road_add_list_view, "field 'lvRoadAddListView'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_stroke_end_address, "field 'tvModifyStrokeEndAddress' and method 'onClick'");
    target.tvModifyStrokeEndAddress = Utils.castView(view, R.id.tv_modify_stroke_end_address, "field 'tvModifyStrokeEndAddress'", TextView.class);
    viewEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_way_to, "field 'tvAddWayTo' and method 'onClick'");
    target.tvAddWayTo = Utils.castView(view, R.id.tv_add_way_to, "field 'tvAddWayTo'", TextView.class);
    viewAddWayTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAddressTrip = Utils.findRequiredViewAsType(source, R.id.ll_address_trip, "field 'llAddressTrip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEndReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_end_return_time, "field 'llEndReturnTime'", LinearLayout.class);
    // The llReturnTime field is filled from the ll_return_type id. This is a different view from
    // ll_end_return_time above, and both must be LinearLayouts.
    target.llReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_return_type, "field 'llReturnTime'", LinearLayout.class);
    target.tvRoundTripCheck = Utils.findRequiredViewAsType(source, R.id.tv_round_trip_check, "field 'tvRoundTripCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_round_trip_type, "field 'llRoundTripType' and method 'onClick'");
    target.llRoundTripType = Utils.castView(view, R.id.ll_round_trip_type, "field 'llRoundTripType'", LinearLayout.class);
    viewRoundTripType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPeopleNum has to be an EditText in this layout as well; a plain TextView under that id
    // makes the lookup throw.
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", EditText.class);
    target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    target.tvVehicleSaddle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_saddle, "field 'tvVehicleSaddle'", TextView.class);
    target.tvDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_driver_fees, "field 'tvDriverFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_revision, "field 'tvConfirmRevision' and method 'onClick'");
    target.tvConfirmRevision = Utils.castView(view, R.id.tv_confirm_revision, "field 'tvConfirmRevision'", TextView.class);
    viewConfirmRevision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // addressView and timeView are stored as plain View with no cast, so any view type under those
    // ids is accepted.
    target.addressView = Utils.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.timeView = Utils.findRequiredView(source, R.id.time_view, "field 'timeView'");
    // view_alpha is both a field and a click target. The same view object is stored on the
    // fragment and here, and unbind clears both references.
    view = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha' and method 'onClick'");
    target.viewAlpha = view;
    viewAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNewTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_new_trip_money, "field 'tvNewTripMoney'", TextView.class);
    target.tvServiceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_money, "field 'tvServiceChargeMoney'", TextView.class);
    target.tvOriginalTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_trip_money, "field 'tvOriginalTripMoney'", TextView.class);
    target.rlDetailView = Utils.findRequiredViewAsType(source, R.id.rl_detail_view, "field 'rlDetailView'", RelativeLayout.class);
    target.tvChangeTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_change_trip_money, "field 'tvChangeTripMoney'", TextView.class);
    target.ivDetailedImg = Utils.findRequiredViewAsType(source, R.id.iv_detailed_img, "field 'ivDetailedImg'", ImageView.class);
    target.llChangeCefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_change_refund_money, "field 'llChangeCefundMoney'", LinearLayout.class);
    target.tvChangeDes = Utils.findRequiredViewAsType(source, R.id.tv_change_des, "field 'tvChangeDes'", TextView.class);
    // From here on the views are click-only. The description names just the method, and the
    // fragment receives no field for them, so its onClick must recognise these ids by itself.
    view = Utils.findRequiredView(source, R.id.ll_passengers_number, "method 'onClick'");
    viewPassengersNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charter_use, "method 'onClick'");
    viewCharterUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_saddle, "method 'onClick'");
    viewVehicleSaddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver_fees, "method 'onClick'");
    viewDriverFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detailed, "method 'onClick'");
    viewDetailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_detailed and iv_detailed_back both reach the same onClick; what each one does is decided
    // there by id.
    view = Utils.findRequiredView(source, R.id.iv_detailed_back, "method 'onClick'");
    viewDetailedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target first makes unbind single-use. The second call sees null
    // and throws before any view is touched.
    CharterChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling follows the constructor's order. A field added to the constructor needs a
    // matching line here, or the fragment keeps holding that view after unbinding.
    target.rlView = null;
    target.tvMileage = null;
    target.tvModifyStrokeStartAddress = null;
    target.lvRoadAddListView = null;
    target.tvModifyStrokeEndAddress = null;
    target.tvAddWayTo = null;
    target.llAddressTrip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llEndReturnTime = null;
    target.llReturnTime = null;
    target.tvRoundTripCheck = null;
    target.llRoundTripType = null;
    target.tvPeopleNum = null;
    target.tvCharterUse = null;
    target.tvVehicleSaddle = null;
    target.tvDriverFees = null;
    target.tvConfirmRevision = null;
    target.addressView = null;
    target.timeView = null;
    target.viewAlpha = null;
    target.tvNewTripMoney = null;
    target.tvServiceChargeMoney = null;
    target.tvOriginalTripMoney = null;
    target.rlDetailView = null;
    target.tvChangeTripMoney = null;
    target.ivDetailedImg = null;
    target.llChangeCefundMoney = null;
    target.tvChangeDes = null;

    // Listeners are detached before each reference is dropped. Each listener captured the
    // fragment, so one left on a view would keep the fragment reachable and still receiving
    // onClick.
    viewStartAddress.setOnClickListener(null);
    viewStartAddress = null;
    viewEndAddress.setOnClickListener(null);
    viewEndAddress = null;
    viewAddWayTo.setOnClickListener(null);
    viewAddWayTo = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewRoundTripType.setOnClickListener(null);
    viewRoundTripType = null;
    viewConfirmRevision.setOnClickListener(null);
    viewConfirmRevision = null;
    viewAlpha.setOnClickListener(null);
    viewAlpha = null;
    viewPassengersNumber.setOnClickListener(null);
    viewPassengersNumber = null;
    viewCharterUse.setOnClickListener(null);
    viewCharterUse = null;
    viewVehicleSaddle.setOnClickListener(null);
    viewVehicleSaddle = null;
    viewDriverFees.setOnClickListener(null);
    viewDriverFees = null;
    viewDetailed.setOnClickListener(null);
    viewDetailed = null;
    viewDetailedBack.setOnClickListener(null);
    viewDetailedBack = null;
  }
}
