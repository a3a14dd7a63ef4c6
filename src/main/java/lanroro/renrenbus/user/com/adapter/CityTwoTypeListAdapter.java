/*
 * Binds the cities of one letter group, showing only each city's name. CityListsAdapter uses it as
 * the nested adapter inside its rows.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.HotCityBean;

public class CityTwoTypeListAdapter extends BaseQuickAdapter<HotCityBean.cityMap, BaseViewHolder> {


    public CityTwoTypeListAdapter(int layoutResId, List<HotCityBean.cityMap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean.cityMap item) {
        helper.setText(R.id.tv_city_name, item.getCity());
    }
}
