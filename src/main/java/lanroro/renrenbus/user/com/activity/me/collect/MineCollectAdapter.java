/*
 * Fills each saved-product row from a MineCollectBean.ListBean with its title, type, company,
 * counts, price and image. It shows an invalid label for rows whose status is not 1. When the
 * activity puts a row in edit mode through its visible flag, the row shows a check icon that
 * reflects the row's check flag. The activity changes those flags and calls notifyDataSetChanged,
 * which rebinds the rows through convert.
 */
package lanroro.renrenbus.user.com.activity.me.collect;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MineCollectBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

/**
 * @content：我的收藏
 */

public class MineCollectAdapter extends BaseQuickAdapter<MineCollectBean.ListBean, BaseViewHolder> {


    /**
     * The list passed in becomes the adapter's data; the activity passes collectList, so changes
     * it makes to that list show up here.
     */
    public MineCollectAdapter(int layoutResId, List<MineCollectBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MineCollectBean.ListBean listBean) {
        ImageView ivCollectCheck = holder.getView(R.id.iv_collect_check);
        // Each value is concatenated with an empty string, so a missing value is shown as the text
        // "null".
        holder.setText(R.id.tv_account_name, "" + listBean.getTitle());
        holder.setText(R.id.tv_label_name, "" + listBean.getTypeName());
        holder.setText(R.id.tv_travel_name, "" + listBean.getCompanyName());
        holder.setText(R.id.tv_give_up, "" + listBean.getGive());
        holder.setText(R.id.tv_collect, "" + listBean.getCollecyion());
        holder.setText(R.id.tv_travel_price, "" + listBean.getRealPrice());

        // Status 1 is the same condition the activity uses to allow opening the detail screen; any
        // other value shows the invalid label.
        if(listBean.getStatus() == 1){
            holder.getView(R.id.tv_invalid).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_invalid).setVisibility(View.VISIBLE);
        }

        ImageView iv_collect_pic = holder.getView(R.id.iv_collect_pic);
        // The view's tag holds the URL that was last loaded into it, so a rebind with the same URL
        // skips reloading the image; the tag is cleared before the load and set again after it.
        if (!listBean.getPageUrl().equals(iv_collect_pic.getTag())) {
            iv_collect_pic.setTag(null);
            ImageLoader.loadRoundedCorners(mContext, listBean.getPageUrl(), iv_collect_pic,R.color.white, 12);
            iv_collect_pic.setTag(listBean.getPageUrl());
        }

        // The check icon appears only while the row is in edit mode, and it shows the checked or
        // unchecked image according to the row's check flag.
        if (listBean.isVisible()) {
            ivCollectCheck.setVisibility(View.VISIBLE);
            if (listBean.isCheck()) {
                ivCollectCheck.setImageResource(R.mipmap.icon_collect_check);
            }else{
                ivCollectCheck.setImageResource(R.mipmap.icon_collect_unchecked);
            }
        } else {
            ivCollectCheck.setVisibility(View.GONE);
        }
    }
}
