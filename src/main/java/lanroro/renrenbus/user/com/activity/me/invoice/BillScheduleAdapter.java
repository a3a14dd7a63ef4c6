/*
 * Renders each InvoiceBean.Result as one trip row, showing its time range, start and end
 * addresses, and actual price from the shared list it is given.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InvoiceBean;

/**
 * 开票行程适配器
 */

public class BillScheduleAdapter extends BaseQuickAdapter<InvoiceBean.Result, BaseViewHolder> {
    public BillScheduleAdapter(int layoutId, List<InvoiceBean.Result> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean.Result item) {
        //渲染行程数据
        helper.setText(R.id.tv_invoice_order_time, item.getStartTime() + "-" + item.getEndTime());
        // City, area and street are joined directly with no separator, and the end address is
        // built the same way.
        helper.setText(R.id.tv_start_address, item.getStartCity() + item.getStartArea() + item.getStartStreet());
        helper.setText(R.id.tv_end_address, item.getEndCity() + item.getEndArea() + item.getEndStreet());
        // The price is prefixed with a full-width yen sign and shown as given, with no formatting.
        helper.setText(R.id.tv_order_money, "￥" + item.getRealPrice());
    }
}
