/*
 * Binds a list of cities, putting each city name into the row's name label.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CityBean;

public class SearchListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public SearchListAdapter(int layoutResId, @Nullable List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_city_name,item.getCityName());
    }
}
