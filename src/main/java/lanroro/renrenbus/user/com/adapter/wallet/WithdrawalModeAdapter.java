/*
 * Lists withdrawal methods with a name, an icon and a description. Bound methods show a check mark
 * when selected; unbound methods show 未绑定 and make the ll_binding area visible. The divider is
 * hidden on the row whose position equals the last index of the list given to the constructor.
 */
package lanroro.renrenbus.user.com.adapter.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.WithdrawalModeBean;

public class WithdrawalModeAdapter extends BaseQuickAdapter<WithdrawalModeBean,BaseViewHolder> {
    private List<WithdrawalModeBean> modeList;
    public WithdrawalModeAdapter(int layoutResId, @Nullable List<WithdrawalModeBean> data) {
        super(layoutResId, data);
        this.modeList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalModeBean item) {
        ImageView check_icon = helper.getView(R.id.iv_withdrawal_check);//选中标记
        LinearLayout binding = helper.getView(R.id.ll_binding);

        helper.setText(R.id.tv_mode_name, item.getModeName());
        helper.setImageResource(R.id.iv_mode_pic, item.getModePic());

        View view = helper.getView(R.id.view);
        if (helper.getLayoutPosition() == modeList.size() - 1){
            view.setVisibility(View.GONE);
        }
        // Only an isBinding value of exactly 1 counts as bound, and only a bound method can show
        // the check mark; an unbound method has it hidden even when isCheck is set.
        if (item.getIsBinding() == 1){//已经绑定
            if (item.isCheck()){
                check_icon.setVisibility(View.VISIBLE);
            } else {
                check_icon.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_mode_des, item.getModeDes());
        } else {
            helper.setText(R.id.tv_mode_des, "未绑定");
            check_icon.setVisibility(View.GONE);
            binding.setVisibility(View.VISIBLE);
        }
    }
}
