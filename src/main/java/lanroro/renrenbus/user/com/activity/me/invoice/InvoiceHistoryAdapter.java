/*
 * Fills one invoice history row from a Result record. The status code picks a status icon and
 * decides whether the itinerary section shows. The content, creation time, email and amount are
 * written as text. The itinerary button's taps are registered so the adapter's child-click
 * listener, set by the hosting screen, receives them.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;

class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryBean.Result, BaseViewHolder> {
    public InvoiceHistoryAdapter(int layoutResId, List<InvoiceHistoryBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryBean.Result item) {
        // InvoiceStatus 发票状态（-100失败  200进行中  500完成）
        ImageView statusImgResId = helper.getView(R.id.iv_invoice_status);
        LinearLayout itineraryLayout = helper.getView(R.id.ll_view);
        // Codes 200 and -100 hide the itinerary layout and 500 shows it; any other code changes
        // neither the icon nor the visibility, so the row keeps what its reused views last held.
        if (item.getInvoiceStatus() == 200) {
            itineraryLayout.setVisibility(View.GONE);
            statusImgResId.setImageResource(R.mipmap.icon_history_label_underway);
        } else if (item.getInvoiceStatus() == -100) {
            itineraryLayout.setVisibility(View.GONE);
            statusImgResId.setImageResource(R.mipmap.icon_history_label_failure);
        } else if (item.getInvoiceStatus() == 500) {
            itineraryLayout.setVisibility(View.VISIBLE);
            statusImgResId.setImageResource(R.mipmap.icon_history_label_done);
        }

        // Concatenating with "" turns a null field into the text "null" rather than passing null
        // to setText.
        helper.setText(R.id.tv_invoice_content, item.getInvoiceContent() + "");
        helper.setText(R.id.tv_invoice_time, item.getInvoiceCreatTime() + "");
        helper.setText(R.id.tv_invoice_email, item.getInvoiceEmail() + "");
        helper.setText(R.id.tv_invoice_money, "￥ " + item.getInvoiceTotalMoney());
        // Only this child view is registered, so only taps on it reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.tv_get_itinerary);
    }
}
