/*
 * Fills one message row per MessageBean.ListBean with an icon, title, content, time and an unread
 * dot.
 */
package lanroro.renrenbus.user.com.activity.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_message_pic), R.mipmap.icon_message_order);
        helper.setText(R.id.tv_message_name, item.getTitle() + "");
        helper.setText(R.id.tv_message_content, item.getContent() + "");
        // TextUtils.isEmpty covers both null and empty, so a missing time shows blank text rather
        // than the word null.
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_message_time, item.getTime() + "");
        } else {
            helper.setText(R.id.tv_message_time, "");
        }
        // Both branches set visibility because rows are recycled. Only isNewMsg equal to 1 shows
        // the dot, and INVISIBLE keeps the dot's space so the row layout does not shift.
        if (item.getIsNewMsg() == 1) {
            helper.getView(R.id.view_message_oval).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_message_oval).setVisibility(View.INVISIBLE);
        }
    }
}
