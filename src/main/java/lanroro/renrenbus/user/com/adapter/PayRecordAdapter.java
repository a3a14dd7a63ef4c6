/*
 * Binds account-period payment records; each row shows the real price with the 元 (yuan) unit and
 * the creation time formatted as yyyy-MM-dd through DateUtil.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class PayRecordAdapter extends BaseQuickAdapter<AccountPeriodPayRecordBean.ListBean,BaseViewHolder> {

    public PayRecordAdapter(int layoutResId, @Nullable List<AccountPeriodPayRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountPeriodPayRecordBean.ListBean item) {
        helper.setText(R.id.tv_pay_money, item.getRealPrice() + "元")
                .setText(R.id.tv_time, DateUtil.formatTime(item.getCreateTime(), "yyyy-MM-dd") + "");

    }
}
