/*
 * Binds each driver fee as a check box whose label and checked state come from the fee bean, and
 * passes taps on as child clicks.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.DriverFeesBean;

public class DriverFeesAdapter extends BaseQuickAdapter<DriverFeesBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DriverFeesBean item) {
        helper.setText(R.id.cb_fees_name,item.getName());
        ((CheckBox) helper.getView(R.id.cb_fees_name)).setChecked(item.isCheck());
        // Taps go to the adapter's child click listener; convert re-reads isCheck on each bind, so
        // after a redraw the box shows the bean's flag.
        helper.addOnClickListener(R.id.cb_fees_name);
    }

    protected DriverFeesAdapter() {
        super(0);
    }
}
