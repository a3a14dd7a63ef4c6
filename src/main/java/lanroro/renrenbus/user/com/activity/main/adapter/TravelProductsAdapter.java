/*
 * Binds travel-product entries into item views of a staggered grid through BaseQuickAdapter, which
 * calls convert once per row with that row's bean. Each row's image view takes its height from the
 * bean, so rows differ in height. The top-rounded picture is loaded only when both width and
 * height are present. Title, introduction and price are then filled in as text.
 */
package lanroro.renrenbus.user.com.activity.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class TravelProductsAdapter extends BaseQuickAdapter<HomeTravelAgencyBean.ListBean, BaseViewHolder> {
    public TravelProductsAdapter(int layoutId, List<HomeTravelAgencyBean.ListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeTravelAgencyBean.ListBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_travel_pic);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // getHigh, when present, must hold an integer string; a missing height keeps the layout's
        // own height.
        if (item.getHigh() != null) {
            layoutParams.height = Integer.parseInt(item.getHigh());
        }
        // Reassigning the params makes the view request a new layout, so a changed height takes
        // effect even on a recycled row.
        imageView.setLayoutParams(layoutParams );
        if (item.getWidth()!=null&&item.getHigh()!=null) {
            // Even layout positions get the higher placeholder and odd ones the other: rows 0 and
            // 2 use icon_default_higher_staggered, and row 1 uses icon_default_high_staggered.
            if (baseViewHolder.getLayoutPosition()%2==0) {
                ImageLoader.loadTopRounded(mContext,item.getPageUrl(), imageView,
                        R.mipmap.icon_default_higher_staggered,16);
            }else {
                ImageLoader.loadTopRounded(mContext,item.getPageUrl(), imageView,
                        R.mipmap.icon_default_high_staggered,16);
            }
        }
        // Concatenating with "" turns each value into a string, so a null field shows as the text
        // null.
        baseViewHolder
                .setText(R.id.tv_staggered_name, "" + item.getTitle())
                .setText(R.id.tv_travel_des, "" + item.getIntroduction())
                .setText(R.id.tv_travel_price, "" + item.getRealPrice());


    }

}
