/*
 * Fills one order notification row with title, type name, content and creation time, formatted by
 * DateUtil with the pattern "MM-dd HH:mm". OrderNotificationActivity builds this adapter over its
 * orderList.
 */
package lanroro.renrenbus.user.com.activity.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderMessageBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class OrderNotificationAdapter extends BaseQuickAdapter<OrderMessageBean.ResultBean, BaseViewHolder> {

    public OrderNotificationAdapter(int layoutResId, List<OrderMessageBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageBean.ResultBean item) {
        // Each value goes through + "", so a null field is shown as the text null instead of
        // failing.
        helper.setText(R.id.tv_order_status_name, item.getTitle() + "");
        helper.setText(R.id.tv_order_type_name, item.getTypeName() + "");
        helper.setText(R.id.tv_content, item.getContent() + "");
        helper.setText(R.id.tv_order_message_time, DateUtil.formatTime(item.getCreateTime(), "MM-dd HH:mm"));
    }
}
