/*
 * Shows each vehicle-seat entry of an order: a rounded-corner car image with a default vehicle
 * image, the title, the remark, and a 数量 count.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class CarsSeatListAdapter extends BaseQuickAdapter<OrderDetailBean.CarsSeatBean, BaseViewHolder> {


    public CarsSeatListAdapter(int layoutResId, List<OrderDetailBean.CarsSeatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.CarsSeatBean item) {
        // The + "" turns a null URL into the text "null". The trailing 4 is the corner radius
        // passed to ImageLoader.
        ImageLoader.loadRoundedCorners(mContext, item.getCarUrl() + "", helper.getView(R.id.iv_car_seat_avatar), R.mipmap.icon_default_vehicle, 4);

        helper.setText(R.id.tv_seat_car_name, item.getTitle() + "");
        helper.setText(R.id.tv_remark_name, item.getRemark() + "");
        // A null car number shows as "数量 null", because string concatenation converts null to that
        // text.
        helper.setText(R.id.tv_seat_car_num, "数量 " + item.getCarNumber());
    }
}
