/*
 * Renders travel products as two row types on a staggered grid: type 1 is a full-width
 * recommendation card, and type 2 is a product tile whose image height comes from the bean.
 * convert fills in the text and image and registers child click ids, so taps on those ids reach
 * the caller's child-click listener. onViewAttachedToWindow makes type-1 rows span all columns.
 */
package lanroro.renrenbus.user.com.activity.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class MultipleProductsItemAdapter extends BaseMultiItemQuickAdapter<TravelAgencyBean.ListBean, BaseViewHolder> {
    /**
     * Maps a layout position to the parsed image height; an entry is written each time a product
     * tile that has a height binds.
     */
    private Map<Integer, Integer> positionHeights = new HashMap<>();

    public MultipleProductsItemAdapter(List<TravelAgencyBean.ListBean> data) {
        super(data);
        addItemType(1, R.layout.item_travel_recommend);
        addItemType(2, R.layout.item_travel_products);
    }
    @Override
    protected void convert(BaseViewHolder helper, TravelAgencyBean.ListBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                ImageView ivTravelPic = helper.getView(R.id.iv_travel_pic);
                helper.addOnClickListener(R.id.rl_item_view);
                // Recommendation images are always loaded, passing 16 to the top-rounded loader
                // along with the default main picture as the fallback.
                ImageLoader.loadTopRounded(mContext, item.getPageUrl(), ivTravelPic,R.mipmap.icon_default_main_pic,16);
                helper.setText(R.id.tv_travel_name, item.getTitle()+"");
                helper.setText(R.id.tv_travel_des, item.getIntroduction()+"");
                // Appending "" makes a missing value show as the text "null" instead of failing.
                helper.setText(R.id.tv_travel_price, item.getRealPrice()+"");
                break;
            case 2:
                // getHigh(), when present, must be a decimal integer string; a missing height keeps
                // the layout's own height.
                ImageView imageView = helper.getView(R.id.iv_travel_pic);
                if (item.getHigh() != null) {
                    // The height is a raw pixel count: a high value of "240" sets the image view
                    // to 240 px tall before the image loads, which fixes the tile's height within
                    // its staggered column.
                    positionHeights.put(helper.getLayoutPosition(), Integer.valueOf(item.getHigh()));
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = Integer.parseInt(item.getHigh());
                    imageView.setLayoutParams(params);
                }
                if (item.getWidth() != null && item.getHigh() != null) {
                    // The image loads only when both width and high are present; even layout
                    // positions such as 4 use the higher_staggered placeholder, and odd positions
                    // such as 5 use high_staggered.
                    if (helper.getLayoutPosition() % 2 == 0) {
                        ImageLoader.loadTopRounded(mContext, item.getPageUrl(), imageView, R.mipmap.icon_default_higher_staggered, 16);
                    } else {
                        ImageLoader.loadTopRounded(mContext, item.getPageUrl(), imageView, R.mipmap.icon_default_high_staggered, 16);
                    }
                }
                helper.setText(R.id.tv_staggered_name, item.getTitle()+"");
                helper.setText(R.id.tv_travel_des, item.getIntroduction()+"");
                helper.setText(R.id.tv_travel_price, item.getRealPrice()+"");
                helper.addOnClickListener(R.id.rl_travel_view);
                break;
            default:
                break;
        }
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type is looked up by layout position at attach time and matches the numbers
        // registered in the constructor.
        int type = getItemViewType(holder.getLayoutPosition());
        switch (type) {
            case 1:
                // recommend items span the whole row
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // Only a StaggeredGridLayoutManager's params support spanning, so under any other
                // layout manager this step does nothing.
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }
                break;
            case 2:
                break;
        }
    }
}
