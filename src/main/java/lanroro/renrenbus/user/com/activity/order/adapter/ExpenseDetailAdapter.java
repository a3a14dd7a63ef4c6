/*
 * Builds the expense breakdown as a list of up to three kinds of section. Type 1 nests a
 * PriceDetailAdapter list of price lines, type 2 nests a PriceAttachAdapter list of attached
 * items, and type 3 shows the total. Clicks from both nested lists are forwarded to the one
 * OnPriceClickListener given through setListener. The order detail passed to the constructor is
 * kept and read when binding types 2 and 3. The total row's description view goes to this
 * adapter's own child-click handler instead.
 */
package lanroro.renrenbus.user.com.activity.order.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.ExpenseDetailBean;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;

/*
 * 费用明细
 * */
public class ExpenseDetailAdapter extends BaseMultiItemQuickAdapter<ExpenseDetailBean, BaseViewHolder> {
    /**
     * This must be set through setListener before any nested row is tapped, because both
     * forwarding paths call it directly.
     */
    public OnPriceClickListener listener;
    /**
     * Types 2 and 3 read the attach-list size and the result status from here, not from the bound
     * item.
     */
    private OrderDetailBean orderDetail;

    public ExpenseDetailAdapter(List<ExpenseDetailBean> data, OrderDetailBean orderDetail) {
        super(data);
        this.orderDetail = orderDetail;
        // These keys must match the values that ExpenseDetailBean.getItemType returns, or convert
        // reaches no case for that row.
        addItemType(1, R.layout.layout_price_detail);
        addItemType(2, R.layout.layout_price_attach);
        addItemType(3, R.layout.layout_all_info);
    }

    /**
     * Only the tapped view is passed on, so the receiver cannot tell which price line was hit
     * except from the view itself.
     */
    private void onPriceChildClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onClick(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseDetailBean item) {
        switch (item.getItemType()) {
            case 1:  //费用明细
                RecyclerView rv_price_detail = helper.getView(R.id.rv_price_detail);
                // A fresh layout manager and nested adapter are made on every bind, so the nested
                // list always shows this item's own price lines.
                rv_price_detail.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter adapter = new PriceDetailAdapter(R.layout.item_price_detail, item.getPriceDetailInfo());
                rv_price_detail.setAdapter(adapter);
                adapter.setOnItemChildClickListener((adapter1, view, position) -> onPriceChildClick(adapter1, view, position));
                break;
            case 2: //抵扣红包
                // The divider follows the order detail's attach list, not the list in this item.
                // An empty list hides it.
                if (orderDetail.getPriceDetail().getPriceAttachInfo().size() > 0) {
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                }
                RecyclerView rv_price_attach = helper.getView(R.id.rv_price_attach);
                rv_price_attach.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter priceAttchAdapter = new PriceAttachAdapter(R.layout.item_price_attach, item.getPriceAttachInfo());
                rv_price_attach.setAdapter(priceAttchAdapter);
                priceAttchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the same list the nested adapter shows. Only
                        // entries flagged clickable are forwarded, so a recycled row that still
                        // has a click listener does nothing when it is not clickable.
                        if (item.getPriceAttachInfo().get(position).isIsClick())
                            listener.onClick(view);
                    }
                });
                break;
            case 3: //合计
                // The description is hidden only when the status equals -100, and both branches
                // are needed because rows are recycled.
                if (orderDetail.getResult().getStatus() == -100) {
                    helper.getView(R.id.tv_cost_des).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_cost_des).setVisibility(View.VISIBLE);
                }
                OrderDetailBean.PriceDetailBean.PriceDetailAllInfoBean priceDetailAllInfo = item.getPriceDetailAllInfo();
                // Two spaces and the yen sign follow the label, so the amount set next reads as a
                // currency value.
                helper.setText(R.id.tv_order_detail_total_des, priceDetailAllInfo.getInfoName() + "  \u00a5");
                helper.setText(R.id.tv_order_detail_total_money, priceDetailAllInfo.getPriceAllCount() + "");
                // Color.parseColor throws IllegalArgumentException on a string that is not a
                // colour, including "null" from a missing value.
                helper.setTextColor(R.id.tv_order_detail_total_money, Color.parseColor(priceDetailAllInfo.getPriceAllCountColor() + ""));
                // This tap goes to the OnItemChildClickListener set on this adapter, not to the
                // OnPriceClickListener.
                helper.addOnClickListener(R.id.tv_cost_des);
                break;
        }
    }

    public void setListener(OnPriceClickListener listener) {
        this.listener = listener;
    }

    public interface OnPriceClickListener {
        void onClick(View view);
    }
}
