/*
 * Fills travel fund history rows with the remark, a formatted time and a signed amount, and styles
 * each row by its type. Type 1 is shown with a plain timestamp and an orange "+ " amount. Type 2
 * gets a "使用日期" (use date) prefix and a grey "- " amount. Every other type is greyed out and shows
 * "有效期至" (valid until) with an hour-only time.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.TravelFundDetailBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class TravelFundAdapter extends BaseQuickAdapter<TravelFundDetailBean.ListBean, BaseViewHolder> {

    public TravelFundAdapter(int layoutResId, List<TravelFundDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelFundDetailBean.ListBean item) {
        // In every branch createTime must be a numeric string, because Long.parseLong throws on
        // any other text.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_title, item.getRemark() + "").setTextColor(R.id.tv_title, Color.parseColor("#111A34"));
            helper.setText(R.id.tv_time, DateUtil.formatTime(Long.parseLong(item.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));
            // For example, money 50 with type 1 shows "+ 50" in orange.
            helper.setText(R.id.tv_money, "+ " + item.getMoney()).setTextColor(R.id.tv_money, Color.parseColor("#FF5000"));

        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_title, item.getRemark() + "").setTextColor(R.id.tv_title, Color.parseColor("#111A34"));
            helper.setText(R.id.tv_time, "使用日期 " + DateUtil.formatTime(Long.parseLong(item.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_money, "- " + item.getMoney()).setTextColor(R.id.tv_money, Color.parseColor("#858B9C"));

        } else {
            helper.setText(R.id.tv_title, item.getRemark() + "").setTextColor(R.id.tv_title, Color.parseColor("#858B9C"));
            // This pattern cuts the time down to the hour, ending in "时".
            helper.setText(R.id.tv_time, "有效期至 " + DateUtil.formatTime(Long.parseLong(item.getCreateTime()),"yyyy-MM-dd HH时"));
            helper.setText(R.id.tv_money, "- " + item.getMoney()).setTextColor(R.id.tv_money, Color.parseColor("#858B9C"));

        }
    }
}
