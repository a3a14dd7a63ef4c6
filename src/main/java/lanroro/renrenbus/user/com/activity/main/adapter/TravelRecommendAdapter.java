/*
 * Binds recommended travel-agency entries into list rows through BaseQuickAdapter and makes each
 * row open the tour product detail screen. convert loads the top-rounded cover with a default
 * picture and fills title, introduction and price as text. It then sets a click listener that
 * passes the item's id in a Bundle.
 */
package lanroro.renrenbus.user.com.activity.main.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class TravelRecommendAdapter extends BaseQuickAdapter<TravelAgencyBean.ListBean, BaseViewHolder> {
    public TravelRecommendAdapter(int layoutId, List<TravelAgencyBean.ListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TravelAgencyBean.ListBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_travel_pic);
        LinearLayout itemView = baseViewHolder.getView(R.id.rl_item_view);
        ImageLoader.loadTopRounded(mContext,item.getPageUrl(), imageView, R.mipmap.icon_default_main_pic,16);
        baseViewHolder.setText(R.id.tv_travel_name, "" + item.getTitle());
        baseViewHolder.setText(R.id.tv_travel_des, "" + item.getIntroduction());
        baseViewHolder.setText(R.id.tv_travel_price, "" + item.getRealPrice());
        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows; item is final so that the anonymous class can capture it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id goes in as a string under the key id, so the detail screen has to read it
                // with getString; a null id becomes the text null.
                bundle.putString("id", item.getId() + "");
                ActivityNavigator.open(mContext, TourProductDetailActivity.class, bundle);
            }
        });
    }
}
