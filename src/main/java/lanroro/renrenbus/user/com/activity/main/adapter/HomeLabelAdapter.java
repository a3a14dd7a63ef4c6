/*
 * Renders one feature label cell: its name, a hot badge and an icon. The icon is loaded from the
 * bean's remote URL, and the item name chooses which bundled image serves as the fallback, so a
 * name that matches none of the literals gets only a white colour resource.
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

public class HomeLabelAdapter extends BaseQuickAdapter<HomeEntity.UserInterfaceBean, BaseViewHolder> {

    public HomeLabelAdapter(int layoutResId, @Nullable List<HomeEntity.UserInterfaceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.UserInterfaceBean item) {
        helper.setText(R.id.tv_title, item.getItemName());
        // The badge is shown only when isItemHotStatus is true and is explicitly hidden otherwise,
        // because recycled cells would otherwise keep the previous item's badge.
        if (item.isItemHotStatus()) {
            helper.setVisible(R.id.tv_hot_car, true);
        } else {
            helper.setVisible(R.id.tv_hot_car, false);
        }
        // Switching on a null String throws, so getItemName must be non-null; matching is on exact
        // text, so any difference in spelling falls through to the default branch.
        switch (item.getItemName()) {
            case "回程车":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_backbus);
                break;
            case "优享约车":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_superior);
                break;
            case "旅行社包车":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_travel);
                break;
            case "接送站":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_train);
                break;
            case "定制包车":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_custom);
                break;
            case "市内接送":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_city);
                break;
            case "校务包车":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_school);
                break;
            case "联系客服":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_service);
                break;
            case "开具发票":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_invoice);
                break;
            case "查正规车":
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.mipmap.icon_home_searchbus);
                break;
            default:
                // Names that match none of the cases get the white colour resource as their
                // fallback instead of a bundled image.
                ImageLoader.loadImageNoPlaceholder(mContext, item.getItemIcon(), helper.getView(R.id.iv_label), R.color.white);
                break;
        }
    }
}
