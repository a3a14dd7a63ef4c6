/*
 * Binds each review of a leisure order: star score, reviewer name, text, time, and likes with a
 * liked or not-liked icon. Each review also gets a horizontal strip of photos and a vertical list
 * of sub-entries. Taps on a sub-entry's child views go to a CommentActionListener with both the
 * review's position and the sub-entry's position. Taps on the like area go to this adapter's child
 * click listener, and appendComments grows the list for paging.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.CommentPicAdapter;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

/**
 * 享乐订单评价
 */
public class EnjoyCommentAdapter extends BaseQuickAdapter<MeEvaluationBean.ResultBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it refers to the sub-entry adapter of the row bound last.
     */
    private EnjoyPassengerPlatAdapter passengerAdapter;
    private CommentActionListener commentListener;

    public EnjoyCommentAdapter(int layoutResId, @Nullable List<MeEvaluationBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MeEvaluationBean.ResultBean item) {
        StarRatingView starView = helper.getView(R.id.my_star_rating);
        starView.setSelectedNumber((float) item.getScore());
        starView.setStartTotalNumber((int) item.getScore());

        helper.setText(R.id.tv_user_name, item.getNickname() + "");
        helper.setText(R.id.tv_comment_des, item.getComment() + "");
        helper.setText(R.id.tv_evaluation_time, item.getStartStr() + "");
        helper.setText(R.id.tv_praise_num, item.getThumbNumber() + "");
        if (item.isWhetherThumbUp()){
            helper.setImageResource(R.id.iv_praise,R.mipmap.icon_after_praise);
        }else{
            helper.setImageResource(R.id.iv_praise,R.mipmap.icon_not_praise);
        }

        RecyclerView commentRv = helper.getView(R.id.rv_comment_pic_list);
        // Nested lists get a fresh layout manager and adapter on each bind, so a recycled row
        // shows only its own review's photos and sub-entries.
        commentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_comment_pic, item.getImageUrlList());
        commentRv.setAdapter(picAdapter);
        picAdapter.setNewData(item.getImageUrlList());

        RecyclerView otherRv = helper.getView(R.id.rv_other_list);
        otherRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        passengerAdapter = new EnjoyPassengerPlatAdapter(R.layout.item_passenger_platform, item.getList());
        otherRv.setAdapter(passengerAdapter);
        passengerAdapter.setNewData(item.getList());
        passengerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the listener is never assigned in this class
                if (commentListener != null) {
                    // Passes the review row's layout position, read at click time, along with the
                    // sub-entry's position.
                    commentListener.onChildAction(view, helper.getLayoutPosition(), position);
                }
            }
        });
        helper.addOnClickListener(R.id.ll_praise);
    }

    /**
     * 加载更多
     */
    public void appendComments(List<MeEvaluationBean.ResultBean> data) {
        // Data is added as given; rows already present are not checked for duplicates.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 keeps the library's type, and every other row reports its own position as its
        // type, so row 3 has type 3.
        switch (position) {
            case 0:
                return super.getItemViewType(position);
            default:
                return position;
        }
    }

    /**
     * 定义回调接口来监听点击子条目
     */
    public interface CommentActionListener {
        /**
         * position is the review row and childPos is the sub-entry within it.
         */
        public void onChildAction(View view, int position,int childPos);
    }
}
