/*
 * Binds charter-use labels as toggle chips. A checked item gets blue text and the checked
 * background, and an unchecked item gets gray text and the unchecked background.
 */
package lanroro.renrenbus.user.com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CharterUseBean;

public class CharterUseAdapter extends BaseQuickAdapter<CharterUseBean, BaseViewHolder> {

    public CharterUseAdapter(int layoutResId, List<CharterUseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharterUseBean item) {
        // Both states are written on every bind, so a recycled row does not keep another item's
        // look. The selection lives in the item's check flag, which this adapter only reads.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_charter_use_name, Color.parseColor("#0A82F0"));
            helper.setBackgroundRes(R.id.tv_charter_use_name, R.drawable.bg_charter_use_label_check_shape);
        } else {
            helper.setTextColor(R.id.tv_charter_use_name, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_charter_use_name, R.drawable.bg_charter_use_label_uncheck_shape);
        }
        helper.setText(R.id.tv_charter_use_name, item.getCharterUseName());
    }
}
