/*
 * Connects CustomCarFragment's annotated fields and click handlers to its inflated view. A view
 * that is both a field and a click target is looked up once, cast to the field's type and given a
 * listener. Plain fields are found and type-checked in one call, and layout-only targets just get
 * a listener. Every listener forwards to the fragment's single onClick, which tells the views
 * apart by id. unbind nulls the fragment's fields and removes each listener, and it can run only
 * once per binding.
 */
package lanroro.renrenbus.user.com.activity.custom.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.CustomListView;

public class CustomCarFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks this binding as spent.
     */
    private CustomCarFragment target;
    /**
     * Holds every view that received a listener, including those with no matching fragment field,
     * because unbind needs them to remove the listeners.
     */
    private View orderStartAddressView;
    private View orderEndAddressView;
    private View addWayToView;
    private View startTimeView;
    private View endTimeView;
    private View checkView;
    private View confirmView;
    private View charterUseView;
    private View vehicleSaddleView;
    private View driverFeesView;
    private View remarksTextView;
    private View remarksLayoutView;
    private View readView;
    private View mustReadView;
    private View checkLayoutView;
    private View customCheckView;
    private View customUncheckView;

    public CustomCarFragment_ViewBinding(CustomCarFragment target, View source) {
        this.target = target;
        View view;

        // The description string only shapes the exception message when the id is absent from the
        // layout; findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, R.id.tv_order_start_address, "field 'tvOrderStartAddress' and method 'onClick'");
        // castView reuses the view just found and throws if it is not a TextView, so the field and
        // the click target are always the same object.
        target.tvOrderStartAddress = Utils.castView(
            view,
            R.id.tv_order_start_address,
            "field 'tvOrderStartAddress'",
            TextView.class
        );
        orderStartAddressView = view;
        // Each debounced listener ignores a click while an earlier click on any debounced view is
        // still pending, so a quick double tap reaches onClick once.
        orderStartAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Bound as a field only, with no click routing; the layout must use CustomListView at this
        // id or binding fails.
        target.lvRoadAddListView = Utils.findRequiredViewAsType(
            source, R.id.lv_road_add_list_view, "field 'lvRoadAddListView'", CustomListView.class);

        view = Utils.findRequiredView(source, R.id.tv_order_end_address, "field 'tvOrderEndAddress' and method 'onClick'");
        target.tvOrderEndAddress = Utils.castView(
            view,
            R.id.tv_order_end_address,
            "field 'tvOrderEndAddress'",
            TextView.class
        );
        // Stored in its own field so unbind can remove exactly this listener; the local variable
        // view is reused for the next lookup.
        orderEndAddressView = view;
        orderEndAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tvAddressTrip and llAddressTrip get no listeners, so taps on them are not forwarded to
        // onClick by this binding.
        target.tvAddressTrip = Utils.findRequiredViewAsType(
            source, R.id.tv_address_trip, "field 'tvAddressTrip'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_add_way_to, "field 'tvAddWayTo' and method 'onClick'");
        target.tvAddWayTo = Utils.castView(
            view,
            R.id.tv_add_way_to,
            "field 'tvAddWayTo'",
            TextView.class
        );
        addWayToView = view;
        addWayToView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llAddressTrip = Utils.findRequiredViewAsType(
            source, R.id.ll_address_trip, "field 'llAddressTrip'", LinearLayout.class);

        // The start and end time views follow the same pattern: one lookup, a TextView cast, then
        // a listener sending the tap to onClick.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(
            view,
            R.id.tv_start_time,
            "field 'tvStartTime'",
            TextView.class
        );
        startTimeView = view;
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(
            view,
            R.id.tv_end_time,
            "field 'tvEndTime'",
            TextView.class
        );
        endTimeView = view;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These two images are bound as fields only; no listener is attached to either here.
        target.imReturnCheck = Utils.findRequiredViewAsType(
            source, R.id.im_return_check, "field 'imReturnCheck'", ImageView.class);

        target.imOneWayTripCheck = Utils.findRequiredViewAsType(
            source, R.id.im_one_way_trip_check, "field 'imOneWayTripCheck'", ImageView.class);

        // Despite the tv prefix this field is typed and checked as an EditText, so the layout must
        // put an EditText at this id.
        target.tvPeopleNum = Utils.findRequiredViewAsType(
            source, R.id.tv_people_num, "field 'tvPeopleNum'", EditText.class);

        target.tvCharterUse = Utils.findRequiredViewAsType(
            source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class);

        target.tvVehicleSaddle = Utils.findRequiredViewAsType(
            source, R.id.tv_vehicle_saddle, "field 'tvVehicleSaddle'", TextView.class);

        target.tvDriverFees = Utils.findRequiredViewAsType(
            source, R.id.tv_driver_fees, "field 'tvDriverFees'", TextView.class);

        // Both the order amount and the flag image are read-only bindings with no click handling.
        target.tvOrderMoney = Utils.findRequiredViewAsType(
            source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);

        target.imFlag = Utils.findRequiredViewAsType(
            source, R.id.im_flag, "field 'imFlag'", ImageView.class);

        target.etLeaveMessage = Utils.findRequiredViewAsType(
            source, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class);

        // The im_check image and the rl_check layout bound below each have their own listener, so
        // onClick receives two different ids from these two views.
        view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
        target.imCheck = Utils.castView(
            view,
            R.id.im_check,
            "field 'imCheck'",
            ImageView.class
        );
        checkView = view;
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The confirm view is both a field and a click target, so the fragment can change it
        // through tvConfirm while taps still reach onClick.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(
            view,
            R.id.tv_confirm,
            "field 'tvConfirm'",
            TextView.class
        );
        confirmView = view;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on the targets are click-only: findRequiredView still throws if the id is
        // missing, but no fragment field gets the view, so it is kept here only for unbind.
        charterUseView = Utils.findRequiredView(source, R.id.ll_charter_use, "method 'onClick'");
        charterUseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        vehicleSaddleView = Utils.findRequiredView(source, R.id.ll_vehicle_saddle, "method 'onClick'");
        vehicleSaddleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        driverFeesView = Utils.findRequiredView(source, R.id.ll_driver_fees, "method 'onClick'");
        driverFeesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_remarks and rl_remarks are bound separately, each with its own listener, so onClick
        // must handle both ids.
        remarksTextView = Utils.findRequiredView(source, R.id.tv_remarks, "method 'onClick'");
        remarksTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        remarksLayoutView = Utils.findRequiredView(source, R.id.rl_remarks, "method 'onClick'");
        remarksLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_read and tv_mustRead are two separate click targets; onClick tells them apart by id.
        readView = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
        readView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        mustReadView = Utils.findRequiredView(source, R.id.tv_mustRead, "method 'onClick'");
        mustReadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        checkLayoutView = Utils.findRequiredView(source, R.id.rl_check, "method 'onClick'");
        checkLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The two custom-check layouts get separate listeners, and neither has a fragment field.
        customCheckView = Utils.findRequiredView(source, R.id.ll_custom_check, "method 'onClick'");
        customCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        customUncheckView = Utils.findRequiredView(source, R.id.ll_custom_uncheck, "method 'onClick'");
        customUncheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying into a local lets the fields be cleared through it after this.target has already
        // been set to null.
        CustomCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes a second unbind fail at the check above instead of with a
        // NullPointerException on views that are already null.
        this.target = null;

        // Dropping these references keeps the fragment from reaching the old view tree once its
        // view has been torn down.
        target.tvOrderStartAddress = null;
        target.lvRoadAddListView = null;
        target.tvOrderEndAddress = null;
        target.tvAddressTrip = null;
        target.tvAddWayTo = null;
        target.llAddressTrip = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.imReturnCheck = null;
        target.imOneWayTripCheck = null;
        target.tvPeopleNum = null;
        target.tvCharterUse = null;
        target.tvVehicleSaddle = null;
        target.tvDriverFees = null;
        target.tvOrderMoney = null;
        target.imFlag = null;
        target.etLeaveMessage = null;
        target.imCheck = null;
        target.tvConfirm = null;

        // Each listener is detached before its stored view is released; the anonymous listeners
        // capture target, so leaving them set would keep the fragment reachable from the views.
        orderStartAddressView.setOnClickListener(null);
        orderStartAddressView = null;

        orderEndAddressView.setOnClickListener(null);
        orderEndAddressView = null;

        addWayToView.setOnClickListener(null);
        addWayToView = null;

        startTimeView.setOnClickListener(null);
        startTimeView = null;

        endTimeView.setOnClickListener(null);
        endTimeView = null;

        checkView.setOnClickListener(null);
        checkView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        charterUseView.setOnClickListener(null);
        charterUseView = null;

        vehicleSaddleView.setOnClickListener(null);
        vehicleSaddleView = null;

        driverFeesView.setOnClickListener(null);
        driverFeesView = null;

        remarksTextView.setOnClickListener(null);
        remarksTextView = null;

        remarksLayoutView.setOnClickListener(null);
        remarksLayoutView = null;

        readView.setOnClickListener(null);
        readView = null;

        mustReadView.setOnClickListener(null);
        mustReadView = null;

        checkLayoutView.setOnClickListener(null);
        checkLayoutView = null;

        customCheckView.setOnClickListener(null);
        customCheckView = null;

        // customUncheckView is the last of the views with listeners; a view added to the
        // constructor also needs a matching pair of lines here.
        customUncheckView.setOnClickListener(null);
        customUncheckView = null;
    }
}
