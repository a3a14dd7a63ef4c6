/*
 * Fills car type rows with an image, a seat count, a name and description texts, and registers the
 * add and subtract icons as child click targets. Seat counts change outside this adapter, because
 * it only displays getSeatNum and leaves the click handling to its owner.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class SeatTypeListAdapter extends BaseQuickAdapter<CarSeat.CarList, BaseViewHolder> {

    public SeatTypeListAdapter(int layoutResId, List<CarSeat.CarList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeat.CarList item) {
        // Shows the default car picture as the fallback in the loader call.
        ImageLoader.loadImageNoPlaceholder(mContext, item.getCarImg(), (ImageView) helper.getView(R.id.iv_car_pic), R.mipmap.icon_car_defaul_pic);
        // Adding "" makes a String, so the numeric count is not taken as a resource id by setText.
        helper.setText(R.id.tv_car_num, item.getSeatNum() + "");
        helper.setText(R.id.tv_seat_car_name, item.getTitle() + "");
        helper.setText(R.id.tv_back_seat, item.getDescription() + "");
        helper.setText(R.id.tv_seat_desc, item.getSameModel() + "");
        // The add and subtract icons both report to the adapter's item-child click listener, and
        // the handler tells them apart by view id.
        helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_subtract);
    }
}
