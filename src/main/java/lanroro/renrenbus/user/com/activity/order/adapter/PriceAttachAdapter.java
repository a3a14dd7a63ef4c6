/*
 * Draws each attached price entry, such as a coupon, with its name, its colour, an optional icon
 * and its amount. Clickable entries show an arrow and register their whole row for child clicks,
 * which ExpenseDetailAdapter forwards. They show the amount in one of two text views, depending on
 * the stored flag under "isSelectCoupon". Entries that are not clickable show the amount in its
 * own colour, with no arrow.
 */
package lanroro.renrenbus.user.com.activity.order.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class PriceAttachAdapter extends BaseQuickAdapter<OrderDetailBean.PriceDetailBean.PriceAttachInfoBean, BaseViewHolder> {
    public PriceAttachAdapter(int layoutResId, @Nullable List<OrderDetailBean.PriceDetailBean.PriceAttachInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.PriceDetailBean.PriceAttachInfoBean item) {
        helper.setText(R.id.tv_coupon_des, item.getAttachName() + "");
        // Color.parseColor throws on a string that is not a colour, including "null" produced from
        // a missing value.
        helper.setTextColor(R.id.tv_coupon_des, Color.parseColor(item.getAttachNameColor() + ""));
        // TextUtils.isEmpty treats null like an empty string, so a missing URL hides the icon
        // instead of loading it.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            helper.getView(R.id.iv_attach_pic).setVisibility(View.VISIBLE);
            ImageLoader.loadImageNoPlaceholder(mContext, item.getImgUrl() + "", (ImageView) helper.getView(R.id.iv_attach_pic), R.mipmap.icon_order_detail_coupon);
        } else {
            helper.getView(R.id.iv_attach_pic).setVisibility(View.GONE);
        }
        if (item.isIsClick()) {
            // The flag read through SpUtil.getBoolean2 chooses between two views, and only one of
            // them is made visible.
            if (SpUtil.getBoolean2("isSelectCoupon")) {
                helper.getView(R.id.tv_coupon_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_coupon_count).setVisibility(View.GONE);
                helper.setText(R.id.tv_coupon_price, item.getAttachPriceInfo() + "");
            } else {
                helper.getView(R.id.tv_coupon_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_coupon_count).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_coupon_count, item.getAttachPriceInfo());
            }
            helper.getView(R.id.iv_coupon_more).setVisibility(View.VISIBLE);
            // Only clickable entries register the row. ExpenseDetailAdapter also checks isIsClick
            // before it forwards the tap.
            helper.addOnClickListener(R.id.ll_coupon_view);
        } else {
            // Every view touched in the clickable branch is reset here too, because rows are
            // recycled.
            helper.getView(R.id.iv_coupon_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_coupon_count).setVisibility(View.GONE);
            helper.getView(R.id.tv_coupon_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_price, item.getAttachPriceInfo() + "");
            helper.setTextColor(R.id.tv_coupon_price, Color.parseColor(item.getAttachPriceColor() + ""));
        }
    }
}
