/*
 * Connects EnjoyCarOrderActivity's view fields and click handling to the layout. The constructor
 * finds each view in the source view and stores it in the target's matching field. Fourteen views
 * also get a debouncing click listener, and every listener forwards the clicked view to the single
 * method onViewClicked, which must tell the views apart by the view it receives. Thirteen of those
 * clickable views are also stored as fields; the back view gets only a listener. unbind runs once:
 * it nulls the sixteen target fields, detaches the listeners and drops the kept views, and a
 * second call throws.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.LastInputEditText;

public class EnjoyCarOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private EnjoyCarOrderActivity target;

  /**
   * Each *View field below keeps a clickable view so unbind can later remove the listener set on
   * it.
   */
  private View tvStartAddressNameView;

  private View tvEndAddressNameView;

  private View ivAddRoadView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View cbOneWayView;

  private View cbReturnView;

  private View tvCharterUseView;

  private View tvDriverFeesView;

  private View tvRemarksNameView;

  private View imCheckView;

  private View tvReadView;

  private View btnCommitOrderView;

  private View ivBackView;

  /**
   * Views are found in layout order; any missing id or wrong view type throws at once, naming the
   * field or method from the description string.
   */
  public EnjoyCarOrderActivity_ViewBinding(final EnjoyCarOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView finds the view, castView
    // checks its type for the field, and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_start_address_name, "field 'tvStartAddressName' and method 'onViewClicked'");
    target.tvStartAddressName = Utils.castView(view, R.id.tv_start_address_name, "field 'tvStartAddressName'", TextView.class);
    tvStartAddressNameView = view;
    // The debouncing listener drops repeat taps that come before the previous click has been
    // handled, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view with no click handler is bound with findRequiredViewAsType alone and is not kept for
    // unbind.
    target.rvRoadAddListView = Utils.findRequiredViewAsType(source, R.id.rv_road_add_list_view, "field 'rvRoadAddListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_address_name, "field 'tvEndAddressName' and method 'onViewClicked'");
    target.tvEndAddressName = Utils.castView(view, R.id.tv_end_address_name, "field 'tvEndAddressName'", TextView.class);
    tvEndAddressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_road, "field 'ivAddRoad' and method 'onViewClicked'");
    target.ivAddRoad = Utils.castView(view, R.id.iv_add_road, "field 'ivAddRoad'", ImageView.class);
    ivAddRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    // A CheckBox still toggles its own checked state on click; the listener only adds the call to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_one_way, "field 'cbOneWay' and method 'onViewClicked'");
    target.cbOneWay = Utils.castView(view, R.id.cb_one_way, "field 'cbOneWay'", CheckBox.class);
    cbOneWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_return, "field 'cbReturn' and method 'onViewClicked'");
    target.cbReturn = Utils.castView(view, R.id.cb_return, "field 'cbReturn'", CheckBox.class);
    cbReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as LastInputEditText, the type the target's field is declared with.
    target.etRidingNum = Utils.findRequiredViewAsType(source, R.id.et_riding_num, "field 'etRidingNum'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_charter_use, "field 'tvCharterUse' and method 'onViewClicked'");
    target.tvCharterUse = Utils.castView(view, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);
    tvCharterUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_fees, "field 'tvDriverFees' and method 'onViewClicked'");
    target.tvDriverFees = Utils.castView(view, R.id.tv_driver_fees, "field 'tvDriverFees'", TextView.class);
    tvDriverFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remarks_name, "field 'tvRemarksName' and method 'onViewClicked'");
    target.tvRemarksName = Utils.castView(view, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
    tvRemarksNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onViewClicked'");
    target.imCheck = Utils.castView(view, R.id.im_check, "field 'imCheck'", ImageView.class);
    imCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button goes through the same onViewClicked as the other views, which must
    // recognize it by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "field 'btnCommitOrder' and method 'onViewClicked'");
    target.btnCommitOrder = Utils.castView(view, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
    btnCommitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is looked up only for its listener, so the target has no field for it and
    // unbind nulls no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnjoyCarOrderActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen target fields are nulled, including the three bound without listeners; the back
    // view has no field to clear.
    target.tvStartAddressName = null;
    target.rvRoadAddListView = null;
    target.tvEndAddressName = null;
    target.ivAddRoad = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeDay = null;
    target.cbOneWay = null;
    target.cbReturn = null;
    target.etRidingNum = null;
    target.tvCharterUse = null;
    target.tvDriverFees = null;
    target.tvRemarksName = null;
    target.imCheck = null;
    target.tvRead = null;
    target.btnCommitOrder = null;

    // Each of the fourteen kept views loses its listener before its reference is dropped, so no
    // view still points back to the target.
    tvStartAddressNameView.setOnClickListener(null);
    tvStartAddressNameView = null;
    tvEndAddressNameView.setOnClickListener(null);
    tvEndAddressNameView = null;
    ivAddRoadView.setOnClickListener(null);
    ivAddRoadView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    cbOneWayView.setOnClickListener(null);
    cbOneWayView = null;
    cbReturnView.setOnClickListener(null);
    cbReturnView = null;
    tvCharterUseView.setOnClickListener(null);
    tvCharterUseView = null;
    tvDriverFeesView.setOnClickListener(null);
    tvDriverFeesView = null;
    tvRemarksNameView.setOnClickListener(null);
    tvRemarksNameView = null;
    imCheckView.setOnClickListener(null);
    imCheckView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    btnCommitOrderView.setOnClickListener(null);
    btnCommitOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
