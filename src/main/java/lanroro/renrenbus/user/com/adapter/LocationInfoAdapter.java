/*
 * Lists map POI search results as rows of title above snippet.
 */
package lanroro.renrenbus.user.com.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;

public class LocationInfoAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public LocationInfoAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Prefixing "" turns a null title or snippet into the displayed text "null".
        helper.setText(R.id.tv_county_name, "" + item.getTitle());
        helper.setText(R.id.tv_town_name, "" + item.getSnippet());
    }
}
