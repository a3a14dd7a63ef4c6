/*
 * Binds one paid-account detail entry per row: order code, start and end addresses, pay date and
 * price.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;

public class PaidAccountDetailAdapter extends BaseQuickAdapter<PaidAccountDetailListBean.ListMapBean, BaseViewHolder> {

    public PaidAccountDetailAdapter(int layoutResId, List<PaidAccountDetailListBean.ListMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaidAccountDetailListBean.ListMapBean item) {

        helper.setText(R.id.tv_order_code, "" + item.getOrderCode());
        // City, area and street are joined without separators; a null part appears as the text
        // "null".
        helper.setText(R.id.tv_start_address_name, item.getStartCityName() + item.getStartAreaName() + item.getStartStreet());
        helper.setText(R.id.tv_end_address_name, item.getEndCityName() + item.getEndAreaName() + item.getEndStreet());
        // The pay date and the price are shown as received, with "付款" and "元" appended.
        helper.setText(R.id.tv_repay_date, item.getPayDate() + "付款");
        helper.setText(R.id.tv_un_paid_money, item.getRealPrice() + "元");
    }
}
