/*
 * Renders seat-range choices as selectable chips. Checked items get the highlighted background and
 * blue text, others get the normal style, and each chip shows its range as min-max座.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat;

public class CarSetAdapter extends BaseQuickAdapter<CarSeat.CarList, BaseViewHolder> {


    public CarSetAdapter(int layoutResId, List<CarSeat.CarList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeat.CarList item) {
        // Both branches set the background and the text color, so a recycled row never keeps the
        // last item's style.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.tv_car_number, R.drawable.order_checked_bg);
            helper.setTextColor(R.id.tv_car_number, mContext.getResources().getColor(R.color.color_007aff));
        } else {
            helper.setBackgroundRes(R.id.tv_car_number, R.drawable.order_normal_bg);
            helper.setTextColor(R.id.tv_car_number, mContext.getResources().getColor(R.color.color_858b9c));
        }

        // For example, a minSeat of 7 and a maxSeat of 19 display as 7-19座.
        helper.setText(R.id.tv_car_number, item.getMinSeat() + "-" + item.getMaxSeat() + "座");
    }
}
