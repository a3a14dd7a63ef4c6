/*
 * Draws each price line with its name and its value, both coloured from strings in the bean. The
 * line named exactly "驾乘意外保障", the insurance title used in OrdersLabelAdapter, gets an icon. When
 * that line is flagged clickable, it also gets an arrow and a row click that ExpenseDetailAdapter
 * forwards. A value whose isAbandoned equals 1 is struck through.
 */
package lanroro.renrenbus.user.com.activity.order.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class PriceDetailAdapter extends BaseQuickAdapter<OrderDetailBean.PriceDetailBean.PriceDetailInfoBean, BaseViewHolder> {
    public PriceDetailAdapter(int layoutResId, @Nullable List<OrderDetailBean.PriceDetailBean.PriceDetailInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.PriceDetailBean.PriceDetailInfoBean item) {
        // A null price name would throw here, because equals is called on the name.
        if (item.getPriceName().equals("驾乘意外保障")){
            if(item.isClick()){
                helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.ll_item_view);
            } else {
                helper.getView(R.id.iv_more).setVisibility(View.GONE);
            }
            helper.getView(R.id.iv_insurance).setVisibility(View.VISIBLE);
            ImageLoader.loadImageNoPlaceholder(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_insurance), R.mipmap.icon_order_detail_insurance);
        } else {
            // Every other line hides the insurance icon, but the arrow is changed only inside the
            // insurance branch.
            helper.getView(R.id.iv_insurance).setVisibility(View.GONE);
        }
        // Setting the flags this way replaces the paint's whole flag set with only strike-through.
        // The other branch clears that one bit and keeps the rest, and it must run because the
        // text views are recycled.
        if (item.getIsAbandoned() == 1) {
            ((TextView)helper.getView(R.id.tv_price_detail_info)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            Paint paint = ((TextView)helper.getView(R.id.tv_price_detail_info)).getPaint();
            paint.setFlags(paint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        helper.setText(R.id.tv_price_detail_info, item.getPriceInfo());
        // Color.parseColor throws on a string that is not a colour, including "null" from a
        // missing value.
        helper.setTextColor(R.id.tv_price_detail_info, Color.parseColor(item.getPriceInfoColor() + ""));
        helper.setText(R.id.tv_price_detail_name, item.getPriceName());
        helper.setTextColor(R.id.tv_price_detail_name, Color.parseColor(item.getPriceColor() + ""));
    }
}
