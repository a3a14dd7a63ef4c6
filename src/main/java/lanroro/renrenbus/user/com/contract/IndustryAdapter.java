/*
 * BaseQuickAdapter that lists industry name strings, writing each one into the row's tv_name text
 * view.
 */
package lanroro.renrenbus.user.com.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;

/**
 * 行业列表
 *
 */
public class IndustryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IndustryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Concatenating with an empty string turns a null item into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_name, item + "");
    }
}
