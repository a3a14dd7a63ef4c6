/*
 * Fills rows for coupons that cannot be used, with the name, the validity range, a description and
 * the reason the coupon is unusable. Type 1 shows the discount value with the discount label. All
 * other types show the formatted money value with the currency label. Unlike the available list,
 * these rows have no check mark.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.UsedCouponEntity;

public class NotAvailableAdapter extends BaseQuickAdapter<UsedCouponEntity.UnavailableListBean, BaseViewHolder> {
    /**
     * Drops trailing zeros and any bare decimal point, so 3.0 prints as "3" and 2.50 as "2.5".
     */
    private final DecimalFormat priceFormat = new  DecimalFormat("###################.###########");
    /**
     * Package-private, so only code in this package can create it.
     */
    NotAvailableAdapter(int layoutResId, List<UsedCouponEntity.UnavailableListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UsedCouponEntity.UnavailableListBean item) {
        helper.setText(R.id.tv_un_available_name,item.getTitle()+"");
        helper.setText(R.id.tv_coupon_time,item.getStartTime()+ "-" + item.getEndTime());
        helper.setText(R.id.tv_coupon_type,item.getDesc() + "");
        // The + "" turns a null reason into the text "null".
        helper.setText(R.id.tv_coupon_des,item.getReason() + "");
        if (item.getType() == 1) {
            helper.setVisible(R.id.tv_coupon_discount, true);
            helper.setVisible(R.id.tv_rmb, false);
            helper.setText(R.id.tv_coupon_money, item.getDiscount() + "");
        } else {
            helper.setVisible(R.id.tv_coupon_discount, false);
            helper.setVisible(R.id.tv_rmb, true);
            helper.setText(R.id.tv_coupon_money, priceFormat.format(item.getMoney()) + "");
        }
    }
}
