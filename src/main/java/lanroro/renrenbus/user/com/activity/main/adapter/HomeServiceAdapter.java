/*
 * Renders the service cards of the home screen's two-column grid, loading each card's remote icon
 * into one ImageView.
 */
package lanroro.renrenbus.user.com.activity.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class HomeServiceAdapter extends BaseQuickAdapter<HomeEntity.ServiceExtraBean, BaseViewHolder> {

    public HomeServiceAdapter(int layoutResId, @Nullable List<HomeEntity.ServiceExtraBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ServiceExtraBean item) {
        // The fallback image is chosen by layout position rather than by bean content: positions 0
        // to 3 each get their own bundled card image, and a position from 4 onward triggers no
        // image load at all.
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                ImageLoader.loadImageNoPlaceholder(mContext,item.getServiceExtraIcon(),helper.getView(R.id.iv_home_card_bus),R.mipmap.icon_home_card_bus);
                break;
            case 1:
                ImageLoader.loadImageNoPlaceholder(mContext,item.getServiceExtraIcon(),helper.getView(R.id.iv_home_card_bus),R.mipmap.icon_home_card_driver);
                break;
            case 2:
                ImageLoader.loadImageNoPlaceholder(mContext,item.getServiceExtraIcon(),helper.getView(R.id.iv_home_card_bus),R.mipmap.icon_home_card_price);
                break;
            case 3:
                ImageLoader.loadImageNoPlaceholder(mContext,item.getServiceExtraIcon(),helper.getView(R.id.iv_home_card_bus),R.mipmap.icon_home_card_model);
                break;

        }
    }
}
