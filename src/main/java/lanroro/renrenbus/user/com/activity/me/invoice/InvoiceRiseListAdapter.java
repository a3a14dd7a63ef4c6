/*
 * Fills one row of the title list per InvoiceTitleBean.Result: the title text, plus an enterprise
 * label for type 100 or an individual/non-enterprise label for any other type. It registers the
 * edit icon as a child click, which reaches the activity's item-child-click listener.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;

public class InvoiceRiseListAdapter extends BaseQuickAdapter<InvoiceTitleBean.Result, BaseViewHolder> {
    public InvoiceRiseListAdapter(int layoutResId, List<InvoiceTitleBean.Result> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceTitleBean.Result item) {
        helper.setText(R.id.tv_company_name, item.getInvoiceTitles());
        if (item.getInvoiceType() == 100) {
            helper.setText(R.id.tv_invoice_title, "企业");
        } else {
            helper.setText(R.id.tv_invoice_title, "个人/非企业");
        }
        helper.addOnClickListener(R.id.iv_invoice_edit);
    }
}
