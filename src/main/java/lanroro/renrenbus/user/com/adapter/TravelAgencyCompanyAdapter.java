/*
 * Binds travel agency company cards with a rounded car picture, a paid-security badge, scores,
 * rates, car count and operating range. Taps on the order button go to the child-click listener.
 * addCompanies appends more companies to the adapter's bound list for paging.
 */
package lanroro.renrenbus.user.com.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class TravelAgencyCompanyAdapter extends BaseQuickAdapter<EnjoymentCompanyBean.ListBean, BaseViewHolder> {

    /**
     * Holds the list passed to the constructor; binding reads items from the adapter's mData, not
     * from this field.
     */
    private List<EnjoymentCompanyBean.ListBean> companies;

    public TravelAgencyCompanyAdapter(int layoutResId, @Nullable List<EnjoymentCompanyBean.ListBean> data) {
        super(layoutResId, data);
        companies = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnjoymentCompanyBean.ListBean item) {
        // Loads the car picture with 6-unit rounded corners and shows the car_type drawable as
        // placeholder.
        ImageLoader.loadRoundedCorners(mContext, item.getCarPicOss(), helper.getView(R.id.iv_heard), R.drawable.car_type, 6);
        // The paid-security badge is made visible only for deposit status 4; otherwise it is
        // hidden.
        if (item.getDepositStatus() == 4) {
            helper.setVisible(R.id.iv_paid_security, true);
        } else {
            helper.setVisible(R.id.iv_paid_security, false);
        }
        // The score is converted with "" so a number goes to the text overload of setText; rates
        // are prefixed with 好评率 (positive rate) and 成单率 (order rate), and the car count ends with
        // 辆车 ("cars").
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_score_name, item.getScore() + "")
                .setText(R.id.tv_order_number, "好评率: " + item.getScorePercentage())
                .setText(R.id.tv_order_form_number, "成单率: " + item.getOrderRate())
                .setText(R.id.tv_surplus_car_number, item.getCarNum() + "辆车")
                .setText(R.id.tv_operate_range, item.getRange());
        // Registers the order button so its taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.btn_at_once);
    }

    /**
     * The parameter hides the companies field, so only mData grows; no notify call is made, so the
     * caller must notify before new rows appear.
     */
    public void addCompanies(List<EnjoymentCompanyBean.ListBean> companies) {
        mData.addAll(companies);
    }
}
