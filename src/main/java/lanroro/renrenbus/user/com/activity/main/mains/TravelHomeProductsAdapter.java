/*
 * Fills one product card in the staggered travel grid. It sets the picture height from the item's
 * height string, then loads the picture with rounded top corners. It also fills the title,
 * introduction and price texts, and opens TourProductDetailActivity with the item's id when the
 * card is tapped.
 */
package lanroro.renrenbus.user.com.activity.main.mains;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class TravelHomeProductsAdapter extends BaseQuickAdapter<TravelAgencyBean.ListBean, BaseViewHolder> {

    public TravelHomeProductsAdapter(int layoutId, List<TravelAgencyBean.ListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TravelAgencyBean.ListBean item) {

        final ImageView ivTravelPic = (ImageView) baseViewHolder.getView(R.id.iv_travel_pic);
        final RelativeLayout rlTravelView = (RelativeLayout) baseViewHolder.getView(R.id.rl_travel_view);

        ViewGroup.LayoutParams layoutParams = ivTravelPic.getLayoutParams();
        // getHigh(), when present, must be an integer string; it becomes the image height in pixels before the
        // image loads, so the grid keeps its staggered shape. A non-numeric value throws
        // NumberFormatException.
        if (item.getHigh() != null) {
            layoutParams.height = Integer.parseInt(item.getHigh());
            ivTravelPic.setLayoutParams(layoutParams);
        }

        // The picture is loaded only when both the width and the height are present, and the width
        // string itself is not otherwise used here. The placeholder depends on the position's
        // parity: positions 0 and 2 get icon_default_higher_staggered, and position 1 gets
        // icon_default_high_staggered.
        if (item.getWidth() != null && item.getHigh() != null) {

            if (baseViewHolder.getLayoutPosition() % 2 == 0) {

                ImageLoader.loadTopRounded(mContext, item.getPageUrl(), ivTravelPic, R.mipmap.icon_default_higher_staggered, 16);


            } else {

                ImageLoader.loadTopRounded(mContext, item.getPageUrl(), ivTravelPic, R.mipmap.icon_default_high_staggered, 16);

            }

        }

        // Prefixing with "" turns a null value into the text "null" instead of failing.
        baseViewHolder.setText(R.id.tv_staggered_name, "" + item.getTitle()).setText(R.id.tv_travel_des, "" + item.getIntroduction())
                .setText(R.id.tv_travel_price, "" + item.getRealPrice());


        // A new listener is set on each bind and replaces the one left from the previous item, so
        // a tap always uses the item that is currently bound.
        rlTravelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                // The id is passed as a string under the key "id"; a null id becomes the text
                // "null".
                bundle.putString("id", item.getId() + "");

                ActivityNavigator.startWithExtras(mContext, TourProductDetailActivity.class, bundle);

            }
        });


    }
}
