/*
 * Builds a filter panel in which each OrderEntity row has a title and a horizontal strip of tags.
 * The row type picks the title, the option list and the tag adapter. Tapping a tag changes the
 * check flag on the bean inside the entity's own list, and then only that strip is redrawn. The
 * selection therefore lives in those lists and survives any later rebind. Types 1 to 3 let any
 * number of tags be checked. Type 4 keeps at most one of its first two options checked.
 */
package lanroro.renrenbus.user.com.activity.order.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderEntity;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelBean;

/*
 * getItemViewType:  1代表订单类型 2代表用车数量 3代表乘车人数 4代表是否投保
 * */
public class OrdersLabelAdapter extends BaseMultiItemQuickAdapter<OrderEntity, BaseViewHolder> {
    /**
     * This holds the type of the row bound last and is read only inside convert.
     */
    private int itemType;

    public OrdersLabelAdapter(List<OrderEntity> data) {
        super(data);
        // All four types share one layout. The distinct keys exist only so that convert can choose
        // the title and data for each row.
        addItemType(1, R.layout.item_orders_list);
        addItemType(2, R.layout.item_orders_list);
        addItemType(3, R.layout.item_orders_list);
        addItemType(4, R.layout.item_orders_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // The nested list is reused across binds and gets a new layout manager and adapter each
        // time.
        RecyclerView rv = helper.getView(R.id.rv_list);
        itemType = item.getItemType();
        BaseQuickAdapter adapter;
        switch (itemType) {
            case 1: //订单类型
                List<OrderLabelBean.OrderTypeBean> orderTypeL = item.getOrderTypeL();
                helper.setText(R.id.tv_order_type_name, "订单类型");
                adapter = new OrdersItemAdapter(R.layout.item_order_label, orderTypeL);
                rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rv.setAdapter(adapter);
                adapter.setNewData(orderTypeL);
                // The lambda captures this row's list, so the position indexes the same beans the
                // strip shows. A tap flips only that tag's flag. For example, if tags A and B are
                // both unchecked and you tap A and then B, both end up checked.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (!orderTypeL.get(position).isCheck()) {
                        orderTypeL.get(position).setCheck(true);
                    } else {
                        orderTypeL.get(position).setCheck(false);
                    }
                    // Redrawing the whole strip lets each tag's styling follow its new flag.
                    adapter1.notifyDataSetChanged();
                });
                break;
            case 2: //用车数量
                helper.setText(R.id.tv_order_type_name, "用车数量");
                List<OrderLabelBean.CarQueryBean> carQuery = item.getCarQuery();
                adapter = new CarQueryAdapter(R.layout.item_order_label, carQuery);
                rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rv.setAdapter(adapter);
                adapter.setNewData(carQuery);
                // This uses the same independent toggle as order types, so several vehicle counts
                // can be checked at once.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (!carQuery.get(position).isCheck()) {
                        carQuery.get(position).setCheck(true);
                    } else {
                        carQuery.get(position).setCheck(false);
                    }
                    adapter1.notifyDataSetChanged();
                });
                break;
            case 3: //乘车人数
                helper.setText(R.id.tv_order_type_name, "乘车人数");
                List<OrderLabelBean.NumQueryBean> numQuery = item.getNumQuery();
                adapter = new NumQueryAdapter(R.layout.item_order_label, numQuery);
                rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rv.setAdapter(adapter);
                adapter.setNewData(numQuery);
                // This uses the same independent toggle, so several passenger counts can be
                // checked at once.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (!numQuery.get(position).isCheck()) {
                        numQuery.get(position).setCheck(true);
                    } else {
                        numQuery.get(position).setCheck(false);
                    }
                    adapter1.notifyDataSetChanged();
                });
                break;
            case 4: //是否投保
                // This title is the same text that PriceDetailAdapter matches to give a price line
                // its insurance icon.
                helper.setText(R.id.tv_order_type_name, "驾乘意外保障");
                List<OrderLabelBean.IsInsuranceBean> isInsurance = item.getIsInsurance();
                adapter = new InsuranceAdapter(R.layout.item_order_label, isInsurance);
                rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rv.setAdapter(adapter);
                adapter.setNewData(isInsurance);
                // The list needs at least two entries, because index 0 or 1 is read directly. For
                // example, if A is checked and B is not, a tap on B unchecks A and checks B, and a
                // second tap on B leaves both unchecked.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (position == 0) {
                        if (!isInsurance.get(position).isCheck()) {
                            isInsurance.get(1).setCheck(false);
                            isInsurance.get(position).setCheck(true);
                        } else {
                            isInsurance.get(position).setCheck(false);
                        }
                    } else {
                        if (!isInsurance.get(position).isCheck()) {
                            isInsurance.get(0).setCheck(false);
                            isInsurance.get(position).setCheck(true);
                        } else {
                            isInsurance.get(position).setCheck(false);
                        }
                    }
                    adapter1.notifyDataSetChanged();
                });
                break;
        }
    }
}
