/*
 * Binds paid monthly bills; each row shows the bill month followed by 账单 ("bill") and the total
 * amount.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;

public class PaidAdapter extends BaseQuickAdapter<AccountManagerPaidListBean.ListMapBean, BaseViewHolder> {
    public PaidAdapter(int layoutResId, @Nullable List<AccountManagerPaidListBean.ListMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountManagerPaidListBean.ListMapBean item) {
        helper.setText(R.id.tv_account_manager_bill_name, item.getBillMonthStr()+"账单");
        // Appending "" turns the amount into a String, so this call uses the text overload of
        // setText and not the one that takes a string resource id.
        helper.setText(R.id.tv_account_manager_bill_money, item.getTotalMoney()+"");
    }
}
