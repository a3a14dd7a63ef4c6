/*
 * Fills each row of a BaseQuickAdapter list of RecordListBean.ListBean items: convert() loads the
 * avatar with a default image resource and sets the phone and remark texts.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.RecordListBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class MineRecommendAdapter extends BaseQuickAdapter<RecordListBean.ListBean, BaseViewHolder> {
    public MineRecommendAdapter(int layoutResId, List<RecordListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.ListBean item) {

        ImageLoader.loadImage(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.iv_user_heard), R.mipmap.icon_mine_default_avatar);
        // Appending "" turns the value into a String for setText, so a null phone or remark shows
        // as the text null.
        helper.setText(R.id.tv_user_phone, item.getUserPhone() + "");
        helper.setText(R.id.tv_recommend_status_name, item.getRemark() + "");
    }
};
