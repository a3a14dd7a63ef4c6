/*
 * Lists sort options, drawing the checked option's name in blue and every other option's name in
 * dark grey.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.EnjoySortBean;

public class ZongheSortAdapter extends BaseQuickAdapter<EnjoySortBean,BaseViewHolder> {

    public ZongheSortAdapter(int layoutResId, @Nullable List<EnjoySortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnjoySortBean item) {
        helper.setText(R.id.tv_sorting_name, "" + item.getSortName());
        // The colour is set in both branches, so a recycled row never keeps the highlight of the
        // option it showed before.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_sorting_name, mContext.getResources().getColor(R.color.color_007aff));
        } else {
            helper.setTextColor(R.id.tv_sorting_name, mContext.getResources().getColor(R.color.color_333333));
        }
    }

}
