/*
 * Shows each operating-range string as one line in tv_operate_range; a null entry shows the word
 * null, because it is appended to an empty string.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;

/**
 * Describe: 运营范围
 */
public class OperateRangeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public OperateRangeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_operate_range, "" + item);

    }
}
