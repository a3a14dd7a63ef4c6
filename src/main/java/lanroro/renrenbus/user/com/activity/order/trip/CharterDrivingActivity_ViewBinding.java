/*
 * Connects a CharterDrivingActivity to its layout. The constructor looks up each required view in
 * the source view by resource id and stores it in the activity's fields. It also wires ten
 * clickable views to the activity's single onClick(View) through debouncing listeners. Those ten
 * views are kept in this object's own fields so that unbind can detach them later. unbind is the
 * counterpart and may run only once: it nulls the target's view fields and the listener
 * references, after which the activity must not read those views.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.CustomListView;

public class CharterDrivingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CharterDrivingActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the activity's own field for the
   * same view is set separately.
   */
  private View viewEndAddress;

  private View viewConfirmRevision;

  private View viewDestinationChange;

  private View viewEndReturnTime;

  private View viewBack;

  private View viewAlpha;

  private View viewDetailedBack;

  private View viewEndTimeChange;

  private View viewRightDes;

  private View viewDetailed;

  /**
   * Fails fast: findRequiredView and findRequiredViewAsType throw if an id is absent from source,
   * and castView throws if a view has the wrong class. In each case the quoted description names
   * the field or method in the message.
   */
  public CharterDrivingActivity_ViewBinding(final CharterDrivingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvModifyStrokeStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_modify_stroke_start_address, "field 'tvModifyStrokeStartAddress'", TextView.class);
    target.lvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.lv_road_add_list_view, "field 'lvRoadAddListView'", CustomListView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the same instance ends up in the activity and in viewEndAddress.
    view = Utils.findRequiredView(source, R.id.tv_modify_stroke_end_address, "field 'tvModifyStrokeEndAddress' and method 'onClick'");
    target.tvModifyStrokeEndAddress = Utils.castView(view, R.id.tv_modify_stroke_end_address, "field 'tvModifyStrokeEndAddress'", TextView.class);
    viewEndAddress = view;
    // DebouncingOnClickListener drops a debounced click that arrives before the main thread has
    // run the reset posted after the previous one, so a fast double tap calls onClick once. The
    // activity tells the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_revision, "field 'tvConfirmRevision' and method 'onClick'");
    target.tvConfirmRevision = Utils.castView(view, R.id.tv_confirm_revision, "field 'tvConfirmRevision'", TextView.class);
    viewConfirmRevision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_destination_change, "field 'ivDestinationChange' and method 'onClick'");
    target.ivDestinationChange = Utils.castView(view, R.id.iv_destination_change, "field 'ivDestinationChange'", ImageView.class);
    viewDestinationChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_time_change, "field 'ivEndTimeChange' and method 'onClick'");
    target.ivEndTimeChange = Utils.castView(view, R.id.iv_end_time_change, "field 'ivEndTimeChange'", ImageView.class);
    viewEndTimeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOriginalTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_trip_money, "field 'tvOriginalTripMoney'", TextView.class);
    target.tvNewTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_new_trip_money, "field 'tvNewTripMoney'", TextView.class);
    target.tvServiceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_money, "field 'tvServiceChargeMoney'", TextView.class);
    target.rlDetailView = Utils.findRequiredViewAsType(source, R.id.rl_detail_view, "field 'rlDetailView'", RelativeLayout.class);
    target.tvChangeTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_change_trip_money, "field 'tvChangeTripMoney'", TextView.class);
    target.tvChangeDes = Utils.findRequiredViewAsType(source, R.id.tv_change_des, "field 'tvChangeDes'", TextView.class);
    // The cast goes by class, not by name: the view at ll_total_money must be a RelativeLayout or
    // binding throws.
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", RelativeLayout.class);
    target.llChangeCefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_change_refund_money, "field 'llChangeCefundMoney'", LinearLayout.class);
    // A click-only view: the activity has no field for it, so the reference kept here is what lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alpha, "method 'onClick'");
    viewAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detailed_back, "method 'onClick'");
    viewDetailedBack = view;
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
    view = Utils.findRequiredView(source, R.id.tv_right_des, "method 'onClick'");
    viewRightDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_return_time, "method 'onClick'");
    viewEndReturnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CharterDrivingActivity target = this.target;
    // this.target is cleared before anything else, so any later call throws here instead of
    // running on half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the view hierarchy; code
    // that reads these fields afterwards gets null.
    target.tvTitle = null;
    target.tvMileage = null;
    target.tvModifyStrokeStartAddress = null;
    target.lvRoadAddListView = null;
    target.tvModifyStrokeEndAddress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvConfirmRevision = null;
    target.ivDestinationChange = null;
    target.ivEndTimeChange = null;
    target.tvOriginalTripMoney = null;
    target.tvNewTripMoney = null;
    target.tvServiceChargeMoney = null;
    target.rlDetailView = null;
    target.tvChangeTripMoney = null;
    target.tvChangeDes = null;
    target.llTotalMoney = null;
    target.llChangeCefundMoney = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target; the field is then dropped as well.
    viewEndAddress.setOnClickListener(null);
    viewEndAddress = null;
    viewConfirmRevision.setOnClickListener(null);
    viewConfirmRevision = null;
    viewDestinationChange.setOnClickListener(null);
    viewDestinationChange = null;
    viewEndTimeChange.setOnClickListener(null);
    viewEndTimeChange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAlpha.setOnClickListener(null);
    viewAlpha = null;
    viewDetailedBack.setOnClickListener(null);
    viewDetailedBack = null;
    viewDetailed.setOnClickListener(null);
    viewDetailed = null;
    viewRightDes.setOnClickListener(null);
    viewRightDes = null;
    viewEndReturnTime.setOnClickListener(null);
    viewEndReturnTime = null;
  }
}
