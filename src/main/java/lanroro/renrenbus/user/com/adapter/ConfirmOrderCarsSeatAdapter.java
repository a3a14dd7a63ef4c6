/*
 * Lists the chosen vehicle types on the confirm-order screen: an image with a default vehicle
 * image, the title, the description, and an xN seat count.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class ConfirmOrderCarsSeatAdapter extends BaseQuickAdapter<CarSeat.CarList, BaseViewHolder> {


    public ConfirmOrderCarsSeatAdapter(int layoutResId, List<CarSeat.CarList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeat.CarList item) {
        ImageLoader.loadImageNoPlaceholder(mContext, item.getCarImg() + "", helper.getView(R.id.iv_car_seat_avatar), R.mipmap.icon_default_vehicle);

        helper.setText(R.id.tv_seat_car_name, item.getTitle() + "");
        helper.setText(R.id.tv_remark_name, item.getDescription() + "");
        // For example, a seatNum of 45 shows as x45. Null fields appear as the text "null" because
        // of the + "" conversions.
        helper.setText(R.id.tv_seat_car_num, "x" + item.getSeatNum() + "");


    }


}
