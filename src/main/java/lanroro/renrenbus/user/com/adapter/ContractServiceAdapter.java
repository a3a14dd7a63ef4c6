/*
 * Renders expandable entries. The title always shows, and the content text is visible only while
 * the item's open flag is set.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.ContractServiceEntity;

public class ContractServiceAdapter extends BaseQuickAdapter<ContractServiceEntity.ListBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, ContractServiceEntity.ListBean item) {
        helper.setText(R.id.tv_name, item.getDataTitle() + "");
        helper.setText(R.id.tv_content, item.getDataDes() + "");
        // GONE, unlike INVISIBLE, frees the collapsed text's space so the row shrinks. Both
        // branches are set because rows are recycled.
        if (item.isOpen()) {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }

    }

    /**
     * Passes layout id 0 to the base adapter; the protected constructor restricts creation to
     * subclasses and this package.
     */
    protected ContractServiceAdapter() {
        super(0);
    }
}
