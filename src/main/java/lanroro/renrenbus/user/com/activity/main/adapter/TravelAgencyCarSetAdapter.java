/*
 * Renders CarSeat.CarList items as chips, showing the checked one with white text on the check
 * background and the others in dark grey on the label background.
 */
package lanroro.renrenbus.user.com.activity.main.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat;

public class TravelAgencyCarSetAdapter extends BaseQuickAdapter<CarSeat.CarList, BaseViewHolder> {
    public TravelAgencyCarSetAdapter(int layoutResId, @Nullable List<CarSeat.CarList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeat.CarList item) {
        TextView textView = helper.getView(R.id.tv_car_number);
        // Both branches set the colour and background explicitly because recycled views keep their
        // old styling; the text is bold in either state.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_car_number, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_car_number, R.drawable.bg_travel_agency_car_set_check_shape);
            textView.getPaint().setFakeBoldText(true);
        } else {
            helper.setTextColor(R.id.tv_car_number, Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.tv_car_number, R.drawable.bg_travel_agency_car_set_label_shape);
            textView.getPaint().setFakeBoldText(true);
        }
        // The first position shows the item's title, and every other position shows its seat
        // range, so minSeat 7 and maxSeat 19 give "7—19座".
        if(helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_car_number, item.getTitle());
        } else {
            helper.setText(R.id.tv_car_number, item.getMinSeat()+"—"+item.getMaxSeat()+"座");
        }
    }
}
