/*
 * Shows each hot city's name in a grid or list row, with the text from the first "市" onward
 * dropped.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.HotCityBean;

public class HotCityListAdapter extends BaseQuickAdapter<HotCityBean.hotBean, BaseViewHolder> {
    public HotCityListAdapter(int layoutResId, List<HotCityBean.hotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean.hotBean item) {

        if(item.getCityName() != null){
            // Keeps only the text before the first "市", so "杭州市" shows "杭州"; a name without that
            // character is shown whole.
            helper.setText(R.id.tv_hot_name, item.getCityName().split("市")[0]);
        }


    }
}
