/*
 * Binds account bill entries to list rows, showing a check state, the total with a 元 suffix, and
 * the bill month.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AccountAllRecordListBean;

public class AccountPayAbleAdapter extends BaseQuickAdapter<AccountAllRecordListBean.ListBean, BaseViewHolder> {

    public AccountPayAbleAdapter(int layoutResId, List<AccountAllRecordListBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AccountAllRecordListBean.ListBean item) {
        // Both branches set the check state explicitly, because rows are recycled and would
        // otherwise keep the previous item's state.
        if (item.isCheck()) {
            helper.setChecked(R.id.im_check, true);
        } else {
            helper.setChecked(R.id.im_check, false);
        }
        // String concatenation turns a null total or a null month into the text "null".
        helper.setText(R.id.tv_pay_price, item.getTotalMoney() + "元");
        helper.setText(R.id.tv_pay_date, item.getBillMonth() + "");
    }
}
