/*
 * Connects the views of a trip-modification screen to fields of a BeforeDriveModifyTripActivity
 * and sends their clicks to its single onClick method. The constructor finds each view by id
 * inside the given source view, casts it to the field's type and stores it on the target. Views
 * that take clicks are also kept in private fields here, so their listeners can be removed later.
 * unbind may be called once after construction: it nulls every target field and detaches each
 * listener, and a second call throws IllegalStateException.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.CustomListView;

/**
 * Implements Unbinder so the owner can release these bindings. The target field becomes null only
 * inside unbind, and that is how a repeated call is detected.
 */
public class BeforeDriveModifyTripActivity_ViewBinding implements Unbinder {
  private BeforeDriveModifyTripActivity target;

  /**
   * Each of these View fields holds one clickable view. They exist only so unbind can clear that
   * view's listener; nothing else reads them.
   */
  private View viewStartAddress;

  private View viewEndAddress;

  private View viewAddWayTo;

  private View viewStartTime;

  private View viewEndTime;

  private View viewRoundTripType;

  private View viewCharterUse;

  private View viewVehicleSaddle;

  private View viewDriverFees;

  private View viewConfirmRevision;

  private View viewBack;

  private View viewRightDes;

  /**
   * Every id looked up below must exist under source. findRequiredView and findRequiredViewAsType
   * throw IllegalStateException, naming the field or method from the description string, when a
   * view is absent. castView throws when the view has another type. A layout that drops or retypes
   * a view therefore fails here, not later with a null field.
   */
  public BeforeDriveModifyTripActivity_ViewBinding(BeforeDriveModifyTripActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // A view that is both a field and a click target is fetched once without a type, cast for the
    // field, then kept in a private field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_stroke_start_address, "field 'tvModifyStrokeStartAddress' and method 'onClick'");
    target.tvModifyStrokeStartAddress = Utils.castView(view, R.id.tv_modify_stroke_start_address, "field 'tvModifyStrokeStartAddress'", TextView.class);
    viewStartAddress = view;
    // DebouncingOnClickListener calls doClick for a click, then ignores further clicks on any
    // debounced view until a re-enable step posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the activity has to tell the views
        // apart by v.getId(). The listener captures the constructor's target parameter, not the
        // field, so it keeps calling the activity until unbind removes it.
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
    target.tvAddressTrip = Utils.findRequiredViewAsType(source, R.id.tv_address_trip, "field 'tvAddressTrip'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_round_trip_type, "field 'llRoundTripType' and method 'onClick'");
    target.llRoundTripType = Utils.castView(view, R.id.ll_round_trip_type, "field 'llRoundTripType'", LinearLayout.class);
    viewRoundTripType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRoundTripCheck = Utils.findRequiredViewAsType(source, R.id.tv_round_trip_check, "field 'tvRoundTripCheck'", TextView.class);
    // tvPeopleNum must be an EditText in the layout; castView throws if the view there is a plain
    // TextView.
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", EditText.class);
    target.llPassengersNumber = Utils.findRequiredViewAsType(source, R.id.ll_passengers_number, "field 'llPassengersNumber'", LinearLayout.class);
    target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charter_use, "field 'llCharterUse' and method 'onClick'");
    target.llCharterUse = Utils.castView(view, R.id.ll_charter_use, "field 'llCharterUse'", LinearLayout.class);
    viewCharterUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVehicleSaddle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_saddle, "field 'tvVehicleSaddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vehicle_saddle, "field 'llVehicleSaddle' and method 'onClick'");
    target.llVehicleSaddle = Utils.castView(view, R.id.ll_vehicle_saddle, "field 'llVehicleSaddle'", LinearLayout.class);
    viewVehicleSaddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_driver_fees, "field 'tvDriverFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_fees, "field 'llDriverFees' and method 'onClick'");
    target.llDriverFees = Utils.castView(view, R.id.ll_driver_fees, "field 'llDriverFees'", LinearLayout.class);
    viewDriverFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_revision, "field 'tvConfirmRevision' and method 'onClick'");
    target.tvConfirmRevision = Utils.castView(view, R.id.tv_confirm_revision, "field 'tvConfirmRevision'", TextView.class);
    viewConfirmRevision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_back and tv_right_des are bound only for clicks. The activity gets no field for them,
    // just the routed onClick call.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_des, "method 'onClick'");
    viewRightDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first. A second call then finds
    // null and throws before it touches any view.
    BeforeDriveModifyTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the bindings are
    // released.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvModifyStrokeStartAddress = null;
    target.lvRoadAddListView = null;
    target.tvModifyStrokeEndAddress = null;
    target.tvAddressTrip = null;
    target.tvAddWayTo = null;
    target.llAddressTrip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llEndReturnTime = null;
    target.llRoundTripType = null;
    target.tvRoundTripCheck = null;
    target.tvPeopleNum = null;
    target.llPassengersNumber = null;
    target.tvCharterUse = null;
    target.tvMileage = null;
    target.llCharterUse = null;
    target.tvVehicleSaddle = null;
    target.llVehicleSaddle = null;
    target.tvDriverFees = null;
    target.llDriverFees = null;
    target.tvConfirmRevision = null;

    // Each listener is removed before its reference is dropped. The listener holds the activity,
    // so leaving it on the view would keep the activity reachable and still receiving clicks.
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
    viewCharterUse.setOnClickListener(null);
    viewCharterUse = null;
    viewVehicleSaddle.setOnClickListener(null);
    viewVehicleSaddle = null;
    viewDriverFees.setOnClickListener(null);
    viewDriverFees = null;
    viewConfirmRevision.setOnClickListener(null);
    viewConfirmRevision = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightDes.setOnClickListener(null);
    viewRightDes = null;
  }
}
