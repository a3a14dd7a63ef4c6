/*
 * Connects CustomCarPickUpFragment's annotated fields and click handlers to its inflated view. A
 * view that is both a field and a click target is looked up once, cast and given a listener; plain
 * fields are only found and type-checked. Click-only layouts and labels just get a listener. Every
 * listener forwards to the fragment's onClick, which receives the clicked view and must dispatch
 * on its id. The constructor keeps the fifteen clickable views so unbind can detach them after
 * nulling the seventeen fragment fields. A second unbind throws.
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

public class CustomCarPickUpFragment_ViewBinding implements Unbinder {
    private CustomCarPickUpFragment target; // 保存目标Fragment对象
    /**
     * Holds every view that got a listener, including click-only ones such as the passenger-count
     * row and the return-time label, because unbind must reach them to remove their listeners.
     */
    private View orderStartAddressView;
    private View orderEndAddressView;
    private View startTimeView;
    private View endTimeView;
    private View checkView;
    private View confirmView;
    private View delReturnTimeView;
    private View passengersNumberView;
    private View charterUseView;
    private View vehicleSaddleView;
    private View driverFeesView;
    private View remarksView;
    private View readView;
    private View mustReadView;
    private View returnTimeView;

    /**
     * target is final because the anonymous listeners capture it; they call the fragment passed
     * in, not this.target, so a listener still reaches the fragment after unbind nulls the field,
     * until unbind also removes that listener.
     */
    public CustomCarPickUpFragment_ViewBinding(final CustomCarPickUpFragment target, View source) {
        this.target = target; // 保存目标Fragment对象

        View view;
        // findRequiredView throws with this description if the id is missing, so a layout lacking
        // any listed id fails at bind time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_order_start_address, "field 'tvOrderStartAddress' and method 'onClick'");
        // The same instance serves as both field and click target; castView throws if it is not a
        // TextView.
        target.tvOrderStartAddress = Utils.castView(view, R.id.tv_order_start_address, "field 'tvOrderStartAddress'", TextView.class); // 查找并绑定订单起始地址的TextView
        orderStartAddressView = view;
        // Debounced listeners drop a click that lands while an earlier click on any debounced view
        // is still pending, so one quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置订单起始地址的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_order_end_address, "field 'tvOrderEndAddress' and method 'onClick'");
        target.tvOrderEndAddress = Utils.castView(view, R.id.tv_order_end_address, "field 'tvOrderEndAddress'", TextView.class); // 查找并绑定订单结束地址的TextView
        orderEndAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置订单结束地址的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // Plain fields are looked up and type-checked in one call and get no listener, so taps on
        // them are not forwarded by this binding.
        target.tvAddressTrip = Utils.findRequiredViewAsType(source, R.id.tv_address_trip, "field 'tvAddressTrip'", TextView.class); // 查找并绑定地址旅行的TextView
        target.llAddressTrip = Utils.findRequiredViewAsType(source, R.id.ll_address_trip, "field 'llAddressTrip'", LinearLayout.class); // 查找并绑定地址旅行的LinearLayout

        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class); // 查找并绑定起始时间的TextView
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置起始时间的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class); // 查找并绑定结束时间的TextView
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置结束时间的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // The two return-time containers are fields only; the clicks in that area come from
        // tv_return_time and tv_del_return_time, which are bound further down.
        target.llEndReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_end_return_time, "field 'llEndReturnTime'", LinearLayout.class); // 查找并绑定结束返回时间的LinearLayout
        target.llReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_return_time, "field 'llReturnTime'", LinearLayout.class); // 查找并绑定返回时间的LinearLayout
        // Despite the tv prefix this field must be an EditText in the layout, or the type check
        // throws.
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", EditText.class); // 查找并绑定人数的编辑文本框
        target.tvCharterUse = Utils.findRequiredViewAsType(source, R.id.tv_charter_use, "field 'tvCharterUse'", TextView.class); // 查找并绑定租赁用途的TextView
        target.tvVehicleSaddle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_saddle, "field 'tvVehicleSaddle'", TextView.class); // 查找并绑定车辆鞍座的TextView
        target.tvDriverFees = Utils.findRequiredViewAsType(source, R.id.tv_driver_fees, "field 'tvDriverFees'", TextView.class); // 查找并绑定司机费用的TextView
        target.imFlag = Utils.findRequiredViewAsType(source, R.id.im_flag, "field 'imFlag'", ImageView.class); // 查找并绑定旗帜图标的ImageView
        target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class); // 查找并绑定留言的编辑文本框

        view = Utils.findRequiredView(source, R.id.im_check, "field 'imCheck' and method 'onClick'");
        target.imCheck = Utils.castView(view, R.id.im_check, "field 'imCheck'", ImageView.class); // 查找并绑定检查图标的ImageView
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置检查图标的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // tvOrderMoney is display-only, while tvConfirm right after it is both a field and a click
        // target.
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class); // 查找并绑定订单金额的TextView
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class); // 查找并绑定确认的TextView
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置确认的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // From here on the targets have no fragment field: they exist only to forward clicks, so
        // each view is kept solely so that unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_del_return_time, "method 'onClick'");
        delReturnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置删除返回时间的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // The passenger-count row is clickable, while the count itself sits in the tvPeopleNum
        // EditText bound above.
        view = Utils.findRequiredView(source, R.id.ll_passengers_number, "method 'onClick'");
        passengersNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置乘客人数的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_charter_use, "method 'onClick'");
        charterUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置租赁用途的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_vehicle_saddle, "method 'onClick'");
        vehicleSaddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置车辆鞍座的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_driver_fees, "method 'onClick'");
        driverFeesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置司机费用的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // Only the rl_remarks layout gets a listener in this binding; no tv_remarks view is looked
        // up.
        view = Utils.findRequiredView(source, R.id.rl_remarks, "method 'onClick'");
        remarksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置备注的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
        readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置阅读的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_mustRead, "method 'onClick'");
        mustReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置必须阅读的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });

        // tv_return_time and tv_del_return_time each forward to onClick, so the fragment tells
        // setting and removing a return time apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_return_time, "method 'onClick'");
        returnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置返回时间的点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Fragment的onClick方法
            }
        });
    }

    @Override // 重写Unbinder接口的unbind方法
    public void unbind() {
        CustomCarPickUpFragment target = this.target; // 获取目标Fragment对象
        if (target == null) throw new IllegalStateException("Bindings already cleared."); // 如果目标Fragment对象为空，抛出异常
        this.target = null; // 将目标Fragment对象设置为空

        // Dropping these references keeps the fragment from reaching the old view tree once its
        // view has been torn down.
        target.tvOrderStartAddress = null; // 解绑订单起始地址的TextView
        target.tvOrderEndAddress = null; // 解绑订单结束地址的TextView
        target.tvAddressTrip = null; // 解绑地址旅行的TextView
        target.llAddressTrip = null; // 解绑地址旅行的LinearLayout
        target.tvStartTime = null; // 解绑起始时间的TextView
        target.tvEndTime = null; // 解绑结束时间的TextView
        target.llEndReturnTime = null; // 解绑结束返回时间的LinearLayout
        target.llReturnTime = null; // 解绑返回时间的LinearLayout
        target.tvPeopleNum = null; // 解绑人数的编辑文本框
        target.tvCharterUse = null; // 解绑租赁用途的TextView
        target.tvVehicleSaddle = null; // 解绑车辆鞍座的TextView
        target.tvDriverFees = null; // 解绑司机费用的TextView
        target.imFlag = null; // 解绑旗帜图标的ImageView
        target.etLeaveMessage = null; // 解绑留言的编辑文本框
        target.imCheck = null; // 解绑检查图标的ImageView
        target.tvOrderMoney = null; // 解绑订单金额的TextView
        target.tvConfirm = null; // 解绑确认的TextView

        // Each anonymous listener holds the fragment, so a listener left on a view would keep the
        // fragment reachable from that view.
        orderStartAddressView.setOnClickListener(null); // 解绑订单起始地址的点击事件
        orderStartAddressView = null; // 释放引用

        orderEndAddressView.setOnClickListener(null); // 解绑订单结束地址的点击事件
        orderEndAddressView = null; // 释放引用

        startTimeView.setOnClickListener(null); // 解绑起始时间的点击事件
        startTimeView = null; // 释放引用

        endTimeView.setOnClickListener(null); // 解绑结束时间的点击事件
        endTimeView = null; // 释放引用

        checkView.setOnClickListener(null); // 解绑检查图标的点击事件
        checkView = null; // 释放引用

        confirmView.setOnClickListener(null); // 解绑确认的点击事件
        confirmView = null; // 释放引用

        delReturnTimeView.setOnClickListener(null); // 解绑删除返回时间的点击事件
        delReturnTimeView = null; // 释放引用

        passengersNumberView.setOnClickListener(null); // 解绑乘客人数的点击事件
        passengersNumberView = null; // 释放引用

        charterUseView.setOnClickListener(null); // 解绑租赁用途的点击事件
        charterUseView = null; // 释放引用

        vehicleSaddleView.setOnClickListener(null); // 解绑车辆鞍座的点击事件
        vehicleSaddleView = null; // 释放引用

        driverFeesView.setOnClickListener(null); // 解绑司机费用的点击事件
        driverFeesView = null; // 释放引用

        remarksView.setOnClickListener(null); // 解绑备注的点击事件
        remarksView = null; // 释放引用

        readView.setOnClickListener(null); // 解绑阅读的点击事件
        readView = null; // 释放引用

        mustReadView.setOnClickListener(null); // 解绑必须阅读的点击事件
        mustReadView = null; // 释放引用

        // Any clickable view added to the constructor needs a matching pair of lines here, or its
        // listener stays attached after unbind.
        returnTimeView.setOnClickListener(null); // 解绑返回时间的点击事件
        returnTimeView = null; // 释放引用
    }
}
