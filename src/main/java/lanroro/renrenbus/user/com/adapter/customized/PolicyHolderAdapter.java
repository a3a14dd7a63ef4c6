/*
 * Fills policy holder rows with the contact name, the invoice email and the ID or credit code
 * number, and sets a check icon from isCheck. It also routes taps on the edit icon to the
 * adapter's item-child click listener, so whoever owns the adapter handles editing.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.PolicyHolderBean;

public class PolicyHolderAdapter extends BaseQuickAdapter<PolicyHolderBean.ListBean, BaseViewHolder> {

    public PolicyHolderAdapter(int layoutResId, List<PolicyHolderBean.ListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyHolderBean.ListBean item) {
        helper.setText(R.id.tv_insure_name,item.getContactPerson() + "");
        // TextUtils.isEmpty treats both null and "" as missing, and either shows the "未填写" (not
        // filled in) text.
        if(TextUtils.isEmpty(item.getEmail())){
            helper.setText(R.id.tv_insure_email,"发票接收邮箱: 未填写");
        }else {
            helper.setText(R.id.tv_insure_email,"发票接收邮箱: "+item.getEmail());
        }

        // getType() must not be null, because equals is called on it. Type "1" labels the number
        // as an ID card number, and any other value labels it as a credit code.
        if(item.getType().equals("1")){
            helper.setText(R.id.tv_insure_code,"身份证号码: " + item.getCardNo());
        }else {
            helper.setText(R.id.tv_insure_code,"信用代码: "+item.getCardNo());
        }
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_policy_holder_check, R.mipmap.icon_insurance_check);
        } else {
            helper.setImageResource(R.id.iv_policy_holder_check, R.mipmap.icon_insurance_unchecked);
        }
        // Registers the edit icon as a child click target, so taps reach the listener set on the
        // adapter instead of the row click.
        helper.addOnClickListener(R.id.iv_change_info_pic);
    }
}
