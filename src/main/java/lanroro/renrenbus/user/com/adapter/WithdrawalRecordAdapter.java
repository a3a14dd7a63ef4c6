/*
 * Binds withdrawal records; status 1 shows success with a minus amount, and any other status shows
 * failure with a plus amount. The creation time appears in MM月dd日 HH:mm format.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<DiscountRecordBean.RecordList, BaseViewHolder> {
    public WithdrawalRecordAdapter(int layoutResId, @Nullable List<DiscountRecordBean.RecordList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountRecordBean.RecordList item) {
        // Only status 1 counts as success; every other value, including unknown ones, takes the
        // failure branch.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_withdrawal_des, "提现成功");
            helper.setText(R.id.tv_withdrawal_money, "-" + item.getMoney());
        } else {
            helper.setText(R.id.tv_withdrawal_des, "提现失败");
            helper.setText(R.id.tv_withdrawal_money, "+" + item.getMoney());
        }
        // DateUtil formats the creation time with month and day suffixes 月 and 日, followed by the
        // 24-hour time.
        helper.setText(R.id.tv_receive_time, DateUtil.formatTime(item.getCreateTime(),"MM月dd日 HH:mm"));
    }
}
