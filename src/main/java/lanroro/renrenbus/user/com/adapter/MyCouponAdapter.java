/*
 * Renders coupon rows. Each row's content depends on three bean fields: isOpen folds or unfolds
 * the rule section, type picks a discount value or a money value, and status picks the action
 * button or a stamp and greys out the text. Tapping the rule header flips isOpen on the bean and
 * refreshes the list, so the fold state persists in the data rather than the view. The action
 * button is reported through the base adapter's child-click listener.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MeCouponBean;

public class MyCouponAdapter extends BaseQuickAdapter<MeCouponBean, BaseViewHolder> {

    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    public MyCouponAdapter(int layoutResId, List<MeCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCouponBean item) {

        helper.setText(R.id.tv_company_name, "" + item.getCompanyName());
        helper.setText(R.id.tv_coupon_time, "" + item.getJointTimeStr());
        helper.setText(R.id.tv_coupon_des, "" + item.getUseRule());
        helper.setText(R.id.tv_coupon_type, "" + item.getDesc());


        // The visibility set here is always replaced by the isOpen branch below; only the
        // remaining-time text, shown in parentheses, has a lasting effect.
        if (item.getShowString() !=null && !"".equals(item.getShowString())){
            helper.getView(R.id.ll_coupon_rule_des).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_remain_time, "(" + item.getShowString() + ")");
        }

        // The fold icon means the section is open; the unfold icon means it is closed.
        if (item.isOpen()){
            helper.setImageResource(R.id.iv_open, R.mipmap.icon_coupon_fold);
            helper.getView(R.id.ll_coupon_rule_des).setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_open, R.mipmap.icon_coupon_unfold);
            helper.getView(R.id.ll_coupon_rule_des).setVisibility(View.GONE);
        }

        // Type 1 shows the discount value and its label with no yuan sign; any other type shows
        // the money amount with the sign.
        if (item.getType() == 1) {
            helper.setVisible(R.id.tv_coupon_discount, true);
            helper.setVisible(R.id.tv_rmb, false);
            helper.setText(R.id.tv_coupon_money, "" + item.getDiscount());
        } else {
            helper.setVisible(R.id.tv_coupon_discount, false);
            helper.setVisible(R.id.tv_rmb, true);
            helper.setText(R.id.tv_coupon_money, "" + item.getMoney());
        }

        // Status 0 shows the button disabled with "已占用", and status 1 enables it with "立即使用".
        // Status 2 and every other value hide the button, show a stamp and grey the text. Statuses
        // 0 and 1 set no text colors.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.iv_used_coupon, false);
            helper.getView(R.id.tv_im_used).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_im_used, "已占用");
            helper.setBackgroundRes(R.id.tv_im_used, R.drawable.bg_coupon_un_used_shape);
            helper.getView(R.id.tv_im_used).setEnabled(false);
        } else if (item.getStatus() == 1){
            helper.setVisible(R.id.iv_used_coupon, false);
            helper.getView(R.id.tv_im_used).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_im_used, "立即使用");
            helper.setBackgroundRes(R.id.tv_im_used, R.drawable.bg_coupon_use_shape);
            helper.getView(R.id.tv_im_used).setEnabled(true);
        } else if (item.getStatus() == 2){
            helper.setVisible(R.id.iv_used_coupon, true);
            // Status 2 uses the icon_coupon_used stamp; the final branch differs only in using
            // icon_expired_coupon.
            helper.setImageResource(R.id.iv_used_coupon, R.mipmap.icon_coupon_used);
            helper.getView(R.id.tv_im_used).setVisibility(View.GONE);

            helper.setTextColor(R.id.tv_rmb, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_money, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_type, mContext.getResources().getColor(R.color.color_c5cad5));

            helper.setTextColor(R.id.tv_company_name, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.color_c5cad5));

            helper.setTextColor(R.id.tv_use_rule, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_discount, mContext.getResources().getColor(R.color.color_c5cad5));

        } else {
            helper.setVisible(R.id.iv_used_coupon, true);
            helper.setImageResource(R.id.iv_used_coupon, R.mipmap.icon_expired_coupon);
            helper.getView(R.id.tv_im_used).setVisibility(View.GONE);

            helper.setTextColor(R.id.tv_rmb, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_money, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_type, mContext.getResources().getColor(R.color.color_c5cad5));

            helper.setTextColor(R.id.tv_company_name, mContext.getResources().getColor(R.color.color_c5cad5));
            helper.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.color_c5cad5));

            helper.setTextColor(R.id.tv_use_rule, mContext.getResources().getColor(R.color.color_c5cad5));

            helper.setTextColor(R.id.tv_coupon_discount, mContext.getResources().getColor(R.color.color_c5cad5));


        }


        // Registered on every row, but it only yields taps while the button is visible and
        // enabled, which happens only for status 1.
        helper.addOnClickListener(R.id.tv_im_used);

        // A fresh listener is attached on each bind and captures this row's bean. Flipping isOpen
        // and refreshing the whole list lets the next bind swap the icon and show or hide the rule
        // section.
        helper.getView(R.id.ll_used_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!item.isOpen()){
                    item.setOpen(true);
                    notifyDataSetChanged();
                } else {
                    item.setOpen(false);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void appendData(List<MeCouponBean> list) {
        // Only adds to the data list; the caller must notify the adapter before the new rows
        // appear.
        mData.addAll(list);
    }
}
