/*
 * Binds each evaluation entry to a row with the company's reply on top and a nested vertical list
 * of user replies beneath it. Every bind gives the nested list a new layout manager and a new
 * UserReplyAdapter built from item.getList(), so a recycled row never keeps the previous item's
 * replies.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.text.Html;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.UserReplyAdapter;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;

public class EnjoyPassengerPlatAdapter extends BaseQuickAdapter<MeEvaluationBean.ResultBean.ListBeanX,BaseViewHolder> {

    public EnjoyPassengerPlatAdapter(int layoutResId, @Nullable List<MeEvaluationBean.ResultBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeEvaluationBean.ResultBean.ListBeanX item) {

        // The name and comment are joined into HTML without escaping, so only the name and the 回复
        // label are bold, and any tags inside the text are rendered as markup.
        helper.setText(R.id.tv_reply_name, Html.fromHtml("<strong>" + item.getCompanyName() + "回复: " + "</strong>" + item.getComment()));

        RecyclerView rvUserReply = helper.getView(R.id.rv_user_reply_list);
        rvUserReply.setLayoutManager(new LinearLayoutManager(mContext));
        UserReplyAdapter userReplyAdapter = new UserReplyAdapter(R.layout.item_user_reply, item.getList());
        rvUserReply.setAdapter(userReplyAdapter);
        userReplyAdapter.setNewData(item.getList());
        userReplyAdapter.notifyDataSetChanged();

        // A tap on the reply button reaches the host through the adapter's child-click listener,
        // not the row click.
        helper.addOnClickListener(R.id.tv_reply);

    }

}
