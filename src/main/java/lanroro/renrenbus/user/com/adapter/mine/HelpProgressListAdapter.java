/*
 * Lists help-progress entries, each one either a finished help action with name, time and amount
 * or a placeholder still waiting for help. A nonzero activity id chooses the finished layout;
 * otherwise the detail views are hidden and the waiting views are shown. Every visibility is set
 * in both branches, so recycled rows never carry over the previous row's state.
 */
package lanroro.renrenbus.user.com.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

/**
 * Describe:帮转进度列表
 */
public class HelpProgressListAdapter extends BaseQuickAdapter<HelpProgressBean.ListBean,BaseViewHolder> {

    public HelpProgressListAdapter(@LayoutRes int layoutResId, @Nullable List<HelpProgressBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpProgressBean.ListBean item) {

        TextView wait_help_view = helper.getView(R.id.tv_wait_help_view);//待帮转view
        TextView wait_help = helper.getView(R.id.tv_wait_help);//待帮转
        TextView my_self = helper.getView(R.id.tv_my_self);//是否有 '我自己' 标记
        LinearLayout help_money_view = helper.getView(R.id.ll_help_money_view);//帮转金额view
        RelativeLayout content_view = helper.getView(R.id.rl_content_view);//帮转内容view

        ImageView iv_heard = helper.getView(R.id.iv_heard);
        //加载头像
        ImageLoader.loadImage(mContext, item.getPhoto(), iv_heard, R.mipmap.icon_photo_default);

        if (item.getActivityId() != 0){//有帮转操作
            //设置view
            help_money_view.setVisibility(View.VISIBLE);
            content_view.setVisibility(View.VISIBLE);
            wait_help_view.setVisibility(View.GONE);
            wait_help.setVisibility(View.GONE);

            // Only an isMyself value of exactly 1 shows the 'me' tag; any other value hides it.
            if (item.getIsMyself() == 1){//是否是自己
                my_self.setVisibility(View.VISIBLE);
            } else {
                my_self.setVisibility(View.GONE);
            }
            //名称
            if (!TextUtils.isEmpty(item.getNickName())) {
                helper.setText(R.id.tv_name, "" + item.getNickName());
            } else {//没有昵称 显示手机号
                helper.setText(R.id.tv_name, "" + item.getPhone());
            }
            //帮转时间
            helper.setText(R.id.tv_time, DateUtil.formatTime(Long.parseLong("" + item.getCreateTime()), "yyyy-MM-dd HH:mm"));
            //帮转的金额
            helper.setText(R.id.tv_help_money, "" + item.getPrice());
        } else {//还未进行帮转
            //设置view
            my_self.setVisibility(View.GONE);
            help_money_view.setVisibility(View.GONE);
            content_view.setVisibility(View.GONE);
            wait_help_view.setVisibility(View.VISIBLE);
            wait_help.setVisibility(View.VISIBLE);
        }

    }

}
