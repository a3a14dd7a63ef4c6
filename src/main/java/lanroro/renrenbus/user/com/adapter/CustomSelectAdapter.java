/*
 * Binds each TieBean option to one text row, showing its title and tinting that text with the
 * item's color string when one is given.
 */
package lanroro.renrenbus.user.com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.bean.TieBean;

import java.util.List;

import lanroro.renrenbus.user.com.R;

public class CustomSelectAdapter extends BaseQuickAdapter<TieBean, BaseViewHolder> {

    public CustomSelectAdapter(int layoutResId, List<TieBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TieBean item) {
        helper.setText(R.id.tv_name,item.getTitle()+"");

        // Only null and empty strings are skipped; any other value goes to Color.parseColor, and
        // when it is skipped the row's previous text color is left as it was.
        if (item.getTitleColor() != null &&  !"".equals(item.getTitleColor())){
            helper.setTextColor(R.id.tv_name, Color.parseColor(item.getTitleColor()));
        }

    }
}
