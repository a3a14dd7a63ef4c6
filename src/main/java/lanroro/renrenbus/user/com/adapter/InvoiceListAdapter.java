/*
 * Binds each invoice-eligible order to a row showing its time span, start and end addresses, paid
 * price and a selection checkbox.
 */
package lanroro.renrenbus.user.com.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InvoiceBean;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceBean.Result, BaseViewHolder> {

    public InvoiceListAdapter(int layoutResId, List<InvoiceBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean.Result item) {

        helper.setText(R.id.tv_invoice_order_time, item.getStartTime() + "-" + item.getEndTime());
        // City, area and street are joined with no separator; a null part appears as the text
        // "null".
        helper.setText(R.id.tv_start_address, item.getStartCity() + item.getStartArea() + item.getStartStreet());
        helper.setText(R.id.tv_end_address, item.getEndCity() + item.getEndArea() + item.getEndStreet());
        // The price is prefixed with a full-width yuan sign and shown unformatted.
        helper.setText(R.id.tv_order_money, "￥" + item.getRealPrice());

        CheckBox cbAllElection = helper.getView(R.id.cb_all_election);
        // Selection lives in the bean: each bind resets the box from getCheck(), so a recycled row
        // never shows another invoice's state.
        cbAllElection.setChecked(item.getCheck());

    }
}
