/*
 * Fills one row per MessageTypeBean.ResultBean with the formatted creation time, an optional
 * picture, a title and short content.
 */
package lanroro.renrenbus.user.com.activity.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MessageTypeBean;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class OfficialAdapter extends BaseQuickAdapter<MessageTypeBean.ResultBean, BaseViewHolder> {

    public OfficialAdapter(int layoutResId, List<MessageTypeBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean.ResultBean item) {
        helper.setText(R.id.tv_message_time, DateUtil.formatTime(item.getCreateTime(), "MM月dd日 HH:mm"));

        // Visibility is set in both branches because recycled rows keep their last state. GONE
        // collapses the picture's space when there is no URL, and the loader gets 0 as its last
        // argument.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            helper.getView(R.id.iv_activity_pic).setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_activity_pic), 0);
        } else {
            helper.getView(R.id.iv_activity_pic).setVisibility(View.GONE);
        }

        // Title and short content go through + "", so they are always set as strings.
        helper.setText(R.id.tv_order_status_name, item.getTitle() + "");
        helper.setText(R.id.tv_content, item.getShortContent() + "");
    }
}
