/*
 * Binds unpaid account-period orders. Each row shows the order code, the start and end addresses
 * (each city, area and street joined without separators), the settle date followed by 付款 ("pay"),
 * and the amount due with 元.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;

public class UnPaidAdapter extends BaseQuickAdapter<AccountManagerUnPaidListBean.ListMapBean, BaseViewHolder> {
    public UnPaidAdapter(int layoutResId, @Nullable List<AccountManagerUnPaidListBean.ListMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountManagerUnPaidListBean.ListMapBean item) {
        // Appending "" renders a null or numeric order code as text, so the String overload of
        // setText is used.
        helper.setText(R.id.tv_order_code, item.getOrderCode() + "")
                .setText(R.id.tv_start_address_name, item.getStartCityName() + item.getStartAreaName() + item.getStartStreet())
                .setText(R.id.tv_end_address_name, item.getEndCityName() + item.getEndAreaName() + item.getEndStreet())
                .setText(R.id.tv_repay_date, item.getSettleDateStr() + "付款")
                .setText(R.id.tv_un_paid_money, item.getNeedPay() + "元");
    }
}
