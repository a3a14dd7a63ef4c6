/*
 * Binds award balance records to rows with a title, remark, date, and a signed, colored amount
 * chosen by the record's type.
 */
package lanroro.renrenbus.user.com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.AwardAmountWaterBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class AwardAdapter extends BaseQuickAdapter<AwardAmountWaterBean.list, BaseViewHolder> {


    public AwardAdapter(int layoutResId, List<AwardAmountWaterBean.list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardAmountWaterBean.list item) {

        helper.setText(R.id.tv_award_name, item.getTitle());
        helper.setText(R.id.tv_award_des, item.getRemark());
        // createTime arrives as a string and must parse as a long. Otherwise Long.parseLong throws
        // NumberFormatException and the row fails to bind.
        helper.setText(R.id.tv_time, DateUtil.formatTime(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd"));
        //收入1（+）,支出2(-)
        switch (item.getType()) {
            // Type "1" renders a money value of 12.5 as " + 12.5" in red, and type "2" renders it
            // as " - 12.5" in gray. Any other type leaves the money text and color unchanged. A
            // null type throws, because a switch on a null String throws NullPointerException.
            case "1":
                helper.setText(R.id.tv_money, " + " + item.getMoney());
                helper.setTextColor(R.id.tv_money, Color.parseColor("#FF3333"));
                break;
            case "2":
                helper.setText(R.id.tv_money, " - " + item.getMoney());
                helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
                break;
        }

    }

}
