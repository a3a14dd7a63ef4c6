/*
 * Binds each red-packet record to a row for BaseQuickAdapter, showing the amount as text and the
 * creation time as a yyyy-MM-dd date.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class RedReceiveAdapter extends BaseQuickAdapter<RedEnvelopesBean.RecordList, BaseViewHolder> {

        public RedReceiveAdapter(int layoutResId, List<RedEnvelopesBean.RecordList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RedEnvelopesBean.RecordList item) {
            helper.setText(R.id.tv_receive_money, item.getMoney() + "");
            // createTime is turned into a string and parsed as a long before DateUtil formats it,
            // so it has to hold a plain integer.
            helper.setText(R.id.tv_receive_time, DateUtil.formatTime( Long.parseLong(item.getCreateTime()+""), "yyyy-MM-dd"));
        }

}
