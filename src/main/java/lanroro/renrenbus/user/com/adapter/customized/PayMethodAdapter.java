/*
 * Fills payment method rows with a name, an icon, a content line and a check icon. A type 3 method
 * flagged with isEnough 0 shows the balance in its name and an insufficient-balance label, and its
 * check icon is hidden. All other methods hide that label and show the check icon. The content
 * line is shown or hidden by the check state only for types 1 and 2.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.PayMethodBean;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethodBean, BaseViewHolder> {

    public PayMethodAdapter(int layoutResId, List<PayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodBean item) {
        TextView tv_wallet_recharge = (TextView) helper.getView(R.id.tv_wallet_recharge);
        // The name is set here and then set again in both branches below, so the branch decides
        // the final text.
        helper.setText(R.id.tv_pay_method_name, item.getPayName() + "");
        helper.setImageResource(R.id.iv_pay_method, item.getRes());
        helper.setText(R.id.tv_content, item.getContent() + "");
        // For example, a type 3 item named "Wallet" with a balance of 12.5 and isEnough 0 shows
        // "Wallet（12.5元）" and the "余额不足" (insufficient balance) label.
        if (item.getPayType() == 3 && item.getIsEnough() == 0) {
            helper.setText(R.id.tv_pay_method_name, item.getPayName() + "（" + item.getUserWallet() + "元）");
            helper.setText(R.id.tv_wallet_recharge, "余额不足");
            tv_wallet_recharge.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_pay_method_name, item.getPayName() + "");
            tv_wallet_recharge.setVisibility(View.GONE);
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        }
        // The check image is set even when the view is hidden, so it is already right if the row
        // is rebound with enough balance.
        if (item.isCheck()) {
            // The content line's visibility is changed only for types 1 and 2. For other types it
            // keeps whatever visibility it already had.
            if (item.getPayType() == 1 || item.getPayType() == 2) {
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            }
            helper.setImageResource(R.id.iv_check, R.mipmap.icon_order_pay_check);
        } else {
            if (item.getPayType() == 1 || item.getPayType() == 2) {
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
            }
            helper.setImageResource(R.id.iv_check, R.mipmap.icon_order_pay_normal);
        }
    }
}
