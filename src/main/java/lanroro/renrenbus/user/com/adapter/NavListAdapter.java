/*
 * Binds map-based navigation entries, reading the "imgName" key as label text and the "imgUrl" key
 * as the image address loaded through ImageLoader.
 */
package lanroro.renrenbus.user.com.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class NavListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv_nav_name, "" + item.get("imgName"));
        // A missing "imgUrl" key becomes the string "null", which is still passed to the loader.
        ImageLoader.loadImageNoPlaceholder(mContext, "" + item.get("imgUrl"), ((ImageView) helper.getView(R.id.iv_nav_pic)), R.color.gray);
    }

    protected NavListAdapter() {
        // Passes layout id 0 to the base class, so this constructor sets no row layout.
        super(0);
    }
}
