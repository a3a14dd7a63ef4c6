/*
 * Binds account usage records: the amount due, 使用日期 ("usage date") with the creation time as
 * yyyy-MM-dd, and a status badge whose background and text depend on the status code.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class UsageRecordAdapter extends BaseQuickAdapter<AccountUseBean.ListBean, BaseViewHolder> {
    public UsageRecordAdapter(int layoutResId, @Nullable List<AccountUseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountUseBean.ListBean item) {
        helper.setText(R.id.tv_order_money, item.getNeedPayMoney() + "");
        helper.setText(R.id.text2, "使用日期" + DateUtil.formatTime(item.getCreateTime(), "yyyy-MM-dd"));
        // Status 2 gives the paid badge 已结清 ("settled"), and 1 or 3 give the pending badge 待付款
        // ("awaiting payment"). Any other code sets neither, so the badge keeps what the layout or
        // an earlier bind left.
        switch (item.getStatus()) {
            case 2:
                helper.setBackgroundRes(R.id.tv_pay_status, R.drawable.bg_usage_record_order_status_paid_shape);
                helper.setText(R.id.tv_pay_status, "已结清");
                break;
            case 1:
            case 3:
                helper.setBackgroundRes(R.id.tv_pay_status, R.drawable.bg_usage_record_order_status_shape);
                helper.setText(R.id.tv_pay_status, "待付款");
                break;
        }
    }
}
