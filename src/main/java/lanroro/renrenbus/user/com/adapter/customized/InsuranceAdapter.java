/*
 * Fills insurance option rows with a logo, an info line, a price and a check icon that reflects
 * the item's isCheck flag. The constructor keeps the data list so convert can tell which row is
 * the last one and hide the divider only on that row.
 */
package lanroro.renrenbus.user.com.adapter.customized;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.InsuranceBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceBean.InsuListBean, BaseViewHolder> {
    /**
     * Holds the same list that was passed to the super constructor. convert reads only its size.
     */
    private List<InsuranceBean.InsuListBean> insuranceList;

    public InsuranceAdapter(int layoutResId, List<InsuranceBean.InsuListBean> data) {
        super(layoutResId, data);
        this.insuranceList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceBean.InsuListBean popupWindowInfo) {
        // Hides the divider on the last row only. With 3 items, the row at position 2 has no
        // divider and the rows at 0 and 1 show theirs.
        if (helper.getLayoutPosition() == insuranceList.size() - 1) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        // A color resource is passed in the drawable slot of the image loader.
        ImageLoader.loadImageNoPlaceholder(mContext, popupWindowInfo.getLogo(), (ImageView) helper.getView(R.id.iv_insurance_pic), R.color.gary_0);
        helper.setText(R.id.tv_info, popupWindowInfo.getInfo() + "");
        helper.setText(R.id.tv_price, popupWindowInfo.getPrice() + "");
        // Sets the checked or unchecked icon on every bind, so recycled rows always match the
        // item.
        if (popupWindowInfo.isCheck()) {
            helper.setImageResource(R.id.iv_insurance_check, R.mipmap.icon_insurances_check);
        } else {
            helper.setImageResource(R.id.iv_insurance_check, R.mipmap.icon_insurance_uncheck);
        }

    }
}
