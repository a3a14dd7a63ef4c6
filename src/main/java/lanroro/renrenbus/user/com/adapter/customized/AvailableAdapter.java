/*
 * Fills a coupon row in a BaseQuickAdapter list of usable coupons with the name, the validity
 * range and a description. Type 1 coupons show their discount value with the discount label. All
 * other types show the money value with the currency label. A check icon is shown when the item is
 * marked as selected.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.UsedCouponEntity;

public class AvailableAdapter extends BaseQuickAdapter<UsedCouponEntity.AvailableListBean, BaseViewHolder> {
    /**
     * The pattern has no fixed digits, so trailing zeros and a bare decimal point are dropped. For
     * example, 5.50 shows as "5.5" and 10.0 as "10". Up to 11 fraction digits are kept.
     */
    private final DecimalFormat priceFormat = new  DecimalFormat("###################.###########");
    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    AvailableAdapter(int layoutResId, List<UsedCouponEntity.AvailableListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UsedCouponEntity.AvailableListBean item) {
        helper.setText(R.id.tv_available_name,item.getTitle()+"");
        // Joins the start and end times with "-" exactly as they are stored, without reformatting
        // them.
        helper.setText(R.id.tv_available_time,item.getStartTime()+ "-" + item.getEndTime());
        helper.setText(R.id.tv_coupon_type,item.getDesc() + "");
        // Only one of the discount and currency labels is made visible, so each row shows one unit
        // beside the amount.
        if (item.getType() == 1) {
            helper.setVisible(R.id.tv_coupon_discount, true);
            helper.setVisible(R.id.tv_rmb, false);
            helper.setText(R.id.tv_coupon_money, item.getDiscount() + "");
        } else {
            helper.setVisible(R.id.tv_coupon_discount, false);
            helper.setVisible(R.id.tv_rmb, true);
            helper.setText(R.id.tv_coupon_money, priceFormat.format(item.getMoney()) + "");
        }
        // The check icon follows isCheck on every bind, so a recycled row never keeps an earlier
        // row's state.
        if(item.isCheck()) {
            helper.setVisible(R.id.iv_check, true);
        }else {
            helper.setVisible(R.id.iv_check, false);
        }
    }
}
