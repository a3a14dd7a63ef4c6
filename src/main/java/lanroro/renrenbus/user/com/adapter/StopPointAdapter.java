/*
 * Binds an order's stop points; each row shows the district and a label made of 停靠点 ("stop point")
 * and its 1-based layout position.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;

public class StopPointAdapter extends BaseQuickAdapter<OrderDetailBean.stopPoint, BaseViewHolder> {
    public StopPointAdapter(int layoutResId, @Nullable List<OrderDetailBean.stopPoint> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.stopPoint item) {
        helper.setText(R.id.tv_road_add,item.getDistrict()+"");
        // For example, the third row reads "停靠点3"; getLayoutPosition counts any header rows, which
        // would shift the numbers.
        helper.setText(R.id.tv_stop_point_sign, "停靠点" + (helper.getLayoutPosition() + 1));
    }
}
