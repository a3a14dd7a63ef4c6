/*
 * Shows a coupon picker as two sections, a type 1 row holding the usable coupons and a type 2 row
 * holding the unusable ones, each filled by its own nested list. Both sections read their coupons
 * from the row's entity. Tapping a usable coupon toggles it so at most one in that list stays
 * checked. Each toggle posts a CouponSelectEvent on the default EventBus carrying the amount, the
 * mutex scenario and the coupon id, or "0" and an empty id when the pick is cleared.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.CouponSelectEvent;
import lanroro.renrenbus.user.com.bean.UsedCouponEntity;

public class UsedCouponAdapter extends BaseMultiItemQuickAdapter<UsedCouponEntity, BaseViewHolder> {
    /**
     * Prints amounts with no grouping and no trailing zeros, keeping up to eleven fraction digits:
     * 12.50 becomes "12.5" and 5.0 becomes "5".
     */
    private final DecimalFormat moneyFormat = new DecimalFormat("###################.###########");

    public UsedCouponAdapter(List<UsedCouponEntity> data) {
        super(data);
        // Each entity's getItemType picks one of these two layouts and the matching case in
        // convert.
        addItemType(1, R.layout.item_available_coupon);
        addItemType(2, R.layout.item_not_available_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UsedCouponEntity item) {
        switch (item.getItemType()) {
            case 1:
                //可用优惠券
                helper.setText(R.id.tv_available_name, "可用优惠券(" + item.getAvailableList().size() + ")");
                RecyclerView availableRv = helper.getView(R.id.rv_available_list);
                // A new layout manager and adapter are made on every bind, so a recycled row never
                // keeps the previous row's coupons.
                availableRv.setLayoutManager(new LinearLayoutManager(mContext));
                AvailableAdapter availableAdapter = new AvailableAdapter(R.layout.item_available_coupon_item, item.getAvailableList());
                availableRv.setAdapter(availableAdapter);
                availableAdapter.setNewData(item.getAvailableList());
                // The click handler captures this row's entity, so the toggle works on the same
                // list the nested adapter shows.
                availableAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onCouponSelected(item, adapter, view, position);
                });
                break;
            case 2:
                //不可用优惠券
                helper.setText(R.id.tv_not_available_name, "不可用优惠券(" + item.getUnavailableList().size() + ")");
                RecyclerView notAvailableRv = helper.getView(R.id.rv_not_available_list);
                notAvailableRv.setLayoutManager(new LinearLayoutManager(mContext));
                NotAvailableAdapter notAvailableAdapter = new NotAvailableAdapter(R.layout.item_not_available_coupon_item, item.getUnavailableList());
                notAvailableRv.setAdapter(notAvailableAdapter);
                // Unusable coupons get no click handler, so they can't be selected.
                notAvailableAdapter.setNewData(item.getUnavailableList());
                break;
        }
    }

    /**
     * Toggles the coupon at pos within the row's usable list and tells listeners of the new
     * choice. The adapter passed in is the nested one, and its rows are redrawn at the end.
     */
    private void onCouponSelected(UsedCouponEntity item, BaseQuickAdapter adapter, View view, int pos) {
        //如果被选中状态，再次点击会取消选择
        if (item.getAvailableList().get(pos).isCheck()) {
            item.getAvailableList().get(pos).setCheck(false);
            // An amount of "0" and an empty id mark that no coupon is chosen, while the mutex
            // scenario of the coupon just cleared still goes out.
            EventBus.getDefault().post(new CouponSelectEvent("0", item.getAvailableList().get(pos).getMutexScenario(), ""));
        } else {
            //在多选时就只保留一个选中
            for (int i = 0; i < item.getAvailableList().size(); i++) {
                // Clearing every coupon before checking the tapped one keeps a single choice: with
                // A checked, tapping B leaves only B checked.
                item.getAvailableList().get(i).setCheck(false);
            }

            item.getAvailableList().get(pos).setCheck(true);
            // The id is turned into a string by concatenation, and the amount goes through
            // moneyFormat.
            EventBus.getDefault().post(new CouponSelectEvent(moneyFormat.format(item.getAvailableList().get(pos).getMoney()), item.getAvailableList().get(pos).getMutexScenario(), item.getAvailableList().get(pos).getId() + ""));
        }
        // Redraws all nested rows because the check state of more than one coupon may have
        // changed.
        adapter.notifyDataSetChanged();
    }
}
