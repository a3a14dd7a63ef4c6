/*
 * Lists saved order-search keywords, one per row, and exposes each row's delete icon as a child
 * click that the owner handles.
 */
package lanroro.renrenbus.user.com.activity.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.db.OrderSearchHisEntity;

public class SearchHisAdapter extends BaseQuickAdapter<OrderSearchHisEntity, BaseViewHolder> {
    public SearchHisAdapter(int layoutResId, @Nullable List<OrderSearchHisEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchHisEntity item) {
        // Appending "" shows a null keyword as the text "null" rather than failing.
        helper.setText(R.id.tv_his_name, item.getKeyword() + "");
        // The owner's OnItemChildClickListener receives the delete taps.
        helper.addOnClickListener(R.id.iv_del_his);
    }
}
