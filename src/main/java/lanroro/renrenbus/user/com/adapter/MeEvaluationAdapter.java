/*
 * Renders the user's own evaluations. Each row shows stars, name, comment and time, then a
 * horizontal nested list of comment pictures and a vertical nested list of PassengerPlatAdapter
 * entries. Child clicks in the nested list are forwarded through OnCommentActionListener with both
 * the outer row position and the inner position. The delete button goes through the base adapter's
 * child-click mechanism instead. Every row after the first gets its own view type.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

public class MeEvaluationAdapter extends BaseQuickAdapter<MeEvaluationBean.ResultBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    private PassengerPlatAdapter passengerAdapter;
    /**
     * Must be set through setListener before any nested child click fires, because the click
     * handler calls it without a null check.
     */
    private OnCommentActionListener listener;

    public MeEvaluationAdapter(int layoutResId, List<MeEvaluationBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeEvaluationBean.ResultBean item) {

        StarRatingView starRatingView = helper.getView(R.id.my_star_rating);
        // The total star count is the truncated score, so a score of 4.0 draws 4 stars with all 4
        // selected.
        starRatingView.setSelectedNumber((float) item.getScore());
        starRatingView.setStartTotalNumber((int) item.getScore());

        helper.setText(R.id.tv_user_name, "" + item.getNickname());
        helper.setText(R.id.tv_comment_des, "" + item.getComment());
        helper.setText(R.id.tv_evaluation_time, "" + item.getStartStr());

        RecyclerView rvCommentPic = helper.getView(R.id.rv_comment_pic_list);
        rvCommentPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Both nested adapters are rebuilt for each bind and then given the same list again
        // through setNewData.
        CommentPicAdapter commentPicAdapter = new CommentPicAdapter(R.layout.item_comment_pic, item.getImageUrlList());
        rvCommentPic.setAdapter(commentPicAdapter);
        commentPicAdapter.setNewData(item.getImageUrlList());
        commentPicAdapter.notifyDataSetChanged();

        RecyclerView rvOtherList = helper.getView(R.id.rv_other_list);
        rvOtherList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        passengerAdapter = new PassengerPlatAdapter(R.layout.item_passenger_platform, item.getList());
        rvOtherList.setAdapter(passengerAdapter);

        passengerAdapter.setNewData(item.getList());
        passengerAdapter.notifyDataSetChanged();

        passengerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getLayoutPosition() is read when the click happens, not at bind time, so
                // it reflects the row's current position.
                listener.onCommentAction(view, helper.getLayoutPosition(),position);
            }
        });

        // Routes delete taps to the outer adapter's item child click listener, separate from the
        // nested-list callback.
        helper.addOnClickListener(R.id.tv_del_comment);
    }

    public void appendData(List<MeEvaluationBean.ResultBean> list) {
        mData.addAll(list);
        // Unlike the other appendData methods in these adapters, this one refreshes the whole list
        // itself.
        notifyDataSetChanged();
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public interface OnCommentActionListener {
        public void onCommentAction(View v, int position, int childPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 keeps the default type, and every later position returns its own index, so a
        // holder is only reused for the same position.
        if (position == 0) {
            return super.getItemViewType(position);
        } else {
            return position;
        }
    }


}
