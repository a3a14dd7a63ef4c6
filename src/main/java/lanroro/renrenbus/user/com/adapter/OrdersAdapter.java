/*
 * Renders order rows with type, status name, time range and start and end streets. A bottom action
 * bar appears only for one status and score combination. Taps on its button are reported through
 * the base adapter's child-click listener.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.Result;

public class OrdersAdapter extends BaseQuickAdapter<Result, BaseViewHolder> {
    public OrdersAdapter(int layoutResId, List<Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Result item) {

        helper.setText(R.id.tv_order_name, "" + item.getOrderTypeName());
        helper.setText(R.id.tv_order_status_name, "" + item.getStatusName());

        // Only when both ends are present is a dashed range shown; otherwise only the start time
        // is shown, which reads "null" if it too is missing.
        if (item.getStartTime() != null && item.getEndTime() != null){
            helper.setText(R.id.tv_order_time, item.getStartTime() + "  —  " + item.getEndTime());
        }else{
            helper.setText(R.id.tv_order_time, "" + item.getStartTime());
        }

        helper.setText(R.id.tv_order_start_address, "" + item.getStartStreet());
        helper.setText(R.id.tv_order_end_address, "" + item.getEndStreet());

        int status = item.getStatus();

        // Both conditions must hold, so status 700 with scoreStatus 0, or scoreStatus 1 with any
        // other status, hides the bar.
        if (item.getScoreStatus() == 1 && status == 700) {
            helper.getView(R.id.ll_bottom_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_bottom_view).setVisibility(View.GONE);
        }

        // Registered even when the bar is hidden; taps can only happen while it is visible.
        helper.addOnClickListener(R.id.tv_order_second);
    }
}
