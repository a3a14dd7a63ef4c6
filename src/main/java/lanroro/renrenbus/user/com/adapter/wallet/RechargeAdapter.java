/*
 * Shows recharge amounts as selectable tiles. A row's isCheck flag picks the blue, checked styling
 * or the plain grey one, and a tap on a tile is reported through the adapter's child-click
 * listener on rl_check.
 */
package lanroro.renrenbus.user.com.adapter.wallet;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.RechargeBean;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean,BaseViewHolder> {

    private List<RechargeBean> rechargeList;

    public RechargeAdapter(int layoutResId, @Nullable List<RechargeBean> data) {
        super(layoutResId, data);
        this.rechargeList = data;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, final RechargeBean item) {

        helper.setText(R.id.tv_recharge_money, "" + item.getMoney());

        // The icon, both text colours and the background are set in both branches, so a recycled
        // tile never keeps the previous option's selected look.
        if (item.isCheck()){
            helper.getView(R.id.iv_recharge_check).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_recharge_money, mContext.getResources().getColor(R.color.color_007aff));
            helper.setTextColor(R.id.tv_recharge_des, mContext.getResources().getColor(R.color.color_007aff));
            helper.setBackgroundRes(R.id.rl_check, R.drawable.bg_recharge_check_shape);
        } else {
            helper.getView(R.id.iv_recharge_check).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_recharge_money, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_recharge_des, mContext.getResources().getColor(R.color.color_333333));
            helper.setBackgroundRes(R.id.rl_check, R.drawable.bg_recharge_uncheck_shape);
        }
        // This is registered on every bind, and the host learns which amount was tapped from the
        // position passed to its child-click callback.
        helper.addOnClickListener(R.id.rl_check);
    }

}
