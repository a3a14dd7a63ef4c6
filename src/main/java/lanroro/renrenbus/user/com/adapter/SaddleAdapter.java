/*
 * Binds seat-range filter tabs. The row at layout position 0 shows the item's title, and every
 * other row shows "min-max座". The check flag picks the style: checked tabs are dark 14sp text on
 * white, and unchecked tabs are grey 12sp text on a light grey background.
 */
package lanroro.renrenbus.user.com.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat;

public class SaddleAdapter extends BaseQuickAdapter<CarSeat.CarList, BaseViewHolder> {
    public SaddleAdapter(int layoutResId, @Nullable List<CarSeat.CarList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeat.CarList item) {
        if (helper.getLayoutPosition() == 0){
            helper.setText(R.id.tv_car_set_name,item.getTitle());
        }else {
            // For example, minSeat 7 and maxSeat 19 shows "7-19座".
            helper.setText(R.id.tv_car_set_name,item.getMinSeat()+"-"+item.getMaxSeat()+"座");
        }
        TextView textView = helper.getView(R.id.tv_car_set_name);
        // Both branches set color, size and background, so a recycled view never keeps the
        // previous tab's style; setTextSize(float) is in sp.
        if (item.isCheck()){
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(14.0f);
            textView.setBackgroundColor(Color.WHITE);
        }else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(12.0f);
            textView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

    }
}
