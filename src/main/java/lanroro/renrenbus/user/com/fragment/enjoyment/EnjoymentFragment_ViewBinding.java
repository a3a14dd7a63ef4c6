/*
 * Connects EnjoymentFragment's annotated fields to views found in the inflated layout, and sends
 * clicks on the hot-vehicle, select-vehicle and confirm views to its onClick. Each lookup uses a
 * required-view helper, which throws if the id is missing or the view has the wrong type. The
 * three clickable views are kept so that unbind can remove their listeners. unbind nulls every
 * bound field and can run only once.
 */
package lanroro.renrenbus.user.com.fragment.enjoyment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class EnjoymentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private EnjoymentFragment target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View hotCarView;
    private View confirmOrderView;
    private View selectCarView;

    public EnjoymentFragment_ViewBinding(final EnjoymentFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a lookup failure says
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_hot_car, "field 'tvHotCar' and method 'onClick'");
        target.tvHotCar = Utils.castView(view, R.id.tv_hot_car, "field 'tvHotCar'", TextView.class);
        hotCarView = view;
        // Butterknife's debouncing listener ignores a click that comes too soon after the previous
        // one, which prevents double submits from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvSaddleList = Utils.findRequiredViewAsType(source, R.id.rv_saddle_list, "field 'rvSaddleList'", RecyclerView.class);
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // viewAlpha is bound as a plain View, so no cast check is made for it.
        target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_car, "field 'rlSelectCar' and method 'onClick'");
        target.rlSelectCar = Utils.castView(view, R.id.rl_select_car, "field 'rlSelectCar'", RelativeLayout.class);
        selectCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClick'");
        target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
        confirmOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EnjoymentFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHotCar = null;
        target.rvSaddleList = null;
        target.rvCarList = null;
        target.refreshLayout = null;
        target.viewAlpha = null;
        target.tvCarNumber = null;
        target.rlSelectCar = null;
        target.tvConfirmOrder = null;
        target.container = null;
        // Listeners are removed from the kept views so they no longer hold a reference to the
        // fragment through target.
        hotCarView.setOnClickListener(null);
        hotCarView = null;
        selectCarView.setOnClickListener(null);
        selectCarView = null;
        confirmOrderView.setOnClickListener(null);
        confirmOrderView = null;
    }
}
