/*
 * Binds company replies to the user's evaluations. Each row shows the company name in bold with
 * its comment, shows the reply button only when the item allows a reply, and fills a nested list
 * of user replies with a new UserReplyAdapter. Taps on the reply button go to the outer adapter's
 * child-click listener.
 */
package lanroro.renrenbus.user.com.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;

public class PassengerPlatAdapter extends BaseQuickAdapter<MeEvaluationBean.ResultBean.ListBeanX, BaseViewHolder> {
    public PassengerPlatAdapter(int layoutResId, @Nullable List<MeEvaluationBean.ResultBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeEvaluationBean.ResultBean.ListBeanX item) {
        // Html.fromHtml renders the <strong> tag, so "company name回复: " appears in bold; the
        // comment text is also parsed as HTML.
        helper.setText(R.id.tv_reply_name, Html.fromHtml("<strong>" + item.getCompanyName() + "回复: </strong>" + item.getComment()));
        // Both branches set visibility, so a recycled row never keeps the previous item's button
        // state.
        if (item.isCanReply())helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
        else helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.rv_user_reply_list);
        // A new layout manager and adapter are attached on every bind, so the nested list always
        // shows this item's replies, not those of the row the view was recycled from.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        UserReplyAdapter userReplyAdapter = new UserReplyAdapter(R.layout.item_user_reply, item.getList());
        recyclerView.setAdapter(userReplyAdapter);
        userReplyAdapter.setNewData(item.getList());
        userReplyAdapter.notifyDataSetChanged();
        // Registers the reply button so its taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_reply);
    }
}
