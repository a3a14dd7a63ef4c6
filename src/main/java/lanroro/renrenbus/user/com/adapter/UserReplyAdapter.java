/*
 * Binds one user reply inside an evaluation's nested list, showing the user's nickname in bold
 * followed by the reply comment.
 */
package lanroro.renrenbus.user.com.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;

public class UserReplyAdapter extends BaseQuickAdapter<MeEvaluationBean.ResultBean.ListBeanX.ListBean, BaseViewHolder> {
    public UserReplyAdapter(int layoutResId, @Nullable List<MeEvaluationBean.ResultBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeEvaluationBean.ResultBean.ListBeanX.ListBean item) {
        // Html.fromHtml renders the <strong> prefix "nickname回复: " in bold; the comment is also
        // parsed as HTML.
        helper.setText(R.id.tv_user_reply,Html.fromHtml("<strong>" + item.getNickname() + "回复: </strong>" + item.getComment()));
    }
}
