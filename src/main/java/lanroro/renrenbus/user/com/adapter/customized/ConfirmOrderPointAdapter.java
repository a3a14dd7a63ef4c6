/*
 * Binds each stop point of a confirmed trip to a row, using only the point's district text.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.StopPoint;

/**
 * 行程确定的地址列表
 */
public class ConfirmOrderPointAdapter extends BaseQuickAdapter<StopPoint, BaseViewHolder> {

    public ConfirmOrderPointAdapter(int layoutResId, List<StopPoint> data) {

        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StopPoint item) {
         // When the district is null, the text is not set at all.
         if (item.getDistrict() != null) {
            helper.setText(R.id.tv_road_add,""+item.getDistrict());
         }
    }
}
