/*
 * Draws each insurance option as one tag label, with the key as its text and the check flag
 * choosing a blue checked look or a grey normal look. OrdersLabelAdapter handles taps on the tag
 * and keeps at most one of the first two options checked.
 */
package lanroro.renrenbus.user.com.activity.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelBean;

public class InsuranceAdapter extends BaseQuickAdapter<OrderLabelBean.IsInsuranceBean, BaseViewHolder> {
    public InsuranceAdapter(int layoutResId, @Nullable List<OrderLabelBean.IsInsuranceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLabelBean.IsInsuranceBean item) {
        helper.setText(R.id.tv_tag, item.getKey() + "");
        // Both states reset the background and the colour, because a recycled row would otherwise
        // keep the styling of the last option it showed.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.order_checked_bg);
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.color_007aff));
        } else {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.order_normal_bg);
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.color_858b9c));
        }
        // This routes tag taps to the owner's child-click handler.
        helper.addOnClickListener(R.id.tv_tag);
    }
}
