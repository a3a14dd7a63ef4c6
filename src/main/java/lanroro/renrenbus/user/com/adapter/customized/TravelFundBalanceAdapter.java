/*
 * Fills a selectable list of travel fund options with a title and a check icon that follows each
 * item's isCheck flag.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.TravelFundBean;

public class TravelFundBalanceAdapter extends BaseQuickAdapter<TravelFundBean, BaseViewHolder> {

    public TravelFundBalanceAdapter(int layoutResId, List<TravelFundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelFundBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Sets one of the two icons on every bind, so a recycled row never shows another item's
        // state.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.icon_custom_check);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.hodometer_icon_uncheck);
        }
    }
}
