/*
 * Lists location results as rows of county above town.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MapLoaction;

public class MapSearchListAdapter extends BaseQuickAdapter<MapLoaction, BaseViewHolder> {

    public MapSearchListAdapter(int layoutResId, List<MapLoaction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapLoaction item) {

        // Prefixing "" turns a null county or town into the displayed text "null".
        helper.setText(R.id.tv_county_name, "" + item.getCounty());
        helper.setText(R.id.tv_town_name, "" + item.getTown());

    }
}
