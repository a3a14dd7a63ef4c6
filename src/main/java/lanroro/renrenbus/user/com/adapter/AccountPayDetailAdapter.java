/*
 * Binds payment detail entries to rows: the paid amount, the order code, and the creation time
 * formatted as yyyy-MM-dd by DateUtil.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class AccountPayDetailAdapter extends BaseQuickAdapter<AccountPayDetailBean.ListBean, BaseViewHolder> {


    public AccountPayDetailAdapter(int layoutResId, List<AccountPayDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountPayDetailBean.ListBean item) {
        // The + "" turns each value into text, and a null value becomes the literal "null".
        helper.setText(R.id.tv_order_price, item.getRealPayMoney() + "");
        helper.setText(R.id.tv_order_no, item.getOrderCode() + "");
        helper.setText(R.id.tv_date_time, DateUtil.formatTime(item.getCreateTime(), "yyyy-MM-dd") + "");
    }
}
