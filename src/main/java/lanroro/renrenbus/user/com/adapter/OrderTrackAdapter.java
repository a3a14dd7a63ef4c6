/*
 * Renders an order's tracking timeline, one row per step showing its name and formatted time. The
 * connector view is hidden on the last row.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderTrackBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class OrderTrackAdapter extends BaseQuickAdapter<OrderTrackBean, BaseViewHolder> {

    /**
     * The same list reference as the adapter's data, so its size tracks any later additions.
     */
    private List<OrderTrackBean> tracks;

    public OrderTrackAdapter(int layoutResId, List<OrderTrackBean> data) {
        super(layoutResId, data);
        tracks = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTrackBean item) {
        // Comparing against size - 1 hides the connector only on the final step; in a 3-step list
        // only position 2 hides it.
        if (helper.getLayoutPosition() == tracks.size() - 1){
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.ll_item_view).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_order_track_name, item.getOrderTrackName());
        // The time string is parsed as a long before formatting, so a null or non-numeric value
        // throws NumberFormatException; a valid value is shown as month, day, hour and minute.
        helper.setText(R.id.tv_order_track_time, DateUtil.formatTime(Long.parseLong(item.getOrderTrackTime()), "MM月dd日 HH:mm"));
    }

}
