/*
 * Binds the stop points of an order's route; the first label shows the district, and the second
 * shows province, city, area and district joined with no separators.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;

public class RouteDetailAdapter extends BaseQuickAdapter<OrderDetailBean.stopPoint, BaseViewHolder> {
    public RouteDetailAdapter(int layoutResId, @Nullable List<OrderDetailBean.stopPoint> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.stopPoint item) {
        // Appending "" turns a null district into the text "null" and does not pass a null.
        helper.setText(R.id.tv_address,item.getDistrict()+"");
        helper.setText(R.id.tv_address_detail,item.getProvinceName()+item.getCityName()+item.getAdName()+item.getDistrict());
    }
}
