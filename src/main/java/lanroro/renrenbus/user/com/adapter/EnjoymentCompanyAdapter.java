/*
 * Binds one company listing row at a time. Each row gets a picture chosen among logo, abbreviation
 * and car photo, and a star count rounded from the score. It also gets optional deposit and
 * recommend badges, the name, score, rating and car-count texts, and a horizontal nested list of
 * operating ranges split out of a single string. appendData grows the shared data list without
 * refreshing, and roundScoreToStars turns the decimal score into whole stars.
 */
package lanroro.renrenbus.user.com.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.enjoyment.OperateRangeAdapter;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

public class EnjoymentCompanyAdapter extends BaseQuickAdapter<EnjoymentCompanyBean.ListBean, BaseViewHolder> {

    /**
     * Holds the same list reference passed to the base class, so it sees rows added through
     * appendData.
     */
    private List<EnjoymentCompanyBean.ListBean> beans;

    public EnjoymentCompanyAdapter(int layoutResId, List<EnjoymentCompanyBean.ListBean> data) {
        super(layoutResId, data);
        beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnjoymentCompanyBean.ListBean item) {

        // Logo takes priority. If only the abbreviation is set, the text badge replaces the image.
        // If both are empty, the car picture is loaded into the image view instead.
        if (!TextUtils.isEmpty(item.getCompanyLogo()) || !TextUtils.isEmpty(item.getCompanyAbbreviation())){
            if (TextUtils.isEmpty(item.getCompanyLogo())){
                helper.getView(R.id.iv_heard).setVisibility(View.GONE);
                helper.getView(R.id.tv_company_pic_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_company_pic_name, "" + item.getCompanyAbbreviation());
            } else {
                helper.getView(R.id.iv_heard).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_company_pic_name).setVisibility(View.GONE);
                ImageLoader.loadRoundedCorners(mContext,item.getCompanyLogo(),(ImageView)helper.getView(R.id.iv_heard),R.color.gary_0,4);
            }
        } else {
            helper.getView(R.id.iv_heard).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_company_pic_name).setVisibility(View.GONE);
            ImageLoader.loadRoundedCorners(mContext,item.getCarPicOss(),(ImageView)helper.getView(R.id.iv_heard),R.color.gary_0,4); }

        StarRatingView starRatingView = helper.getView(R.id.my_star_rating);
        // The score is narrowed to float and then rounded, so 4.6 shows 5 selected stars and 4.4
        // shows 4.
        int i = roundScoreToStars((float) item.getScore());
        starRatingView.setSelectedNumber(i);

        // Each badge is set visible or hidden on every bind, so a recycled row never keeps another
        // company's badge.
        if (item.getDepositStatusBool()){
            helper.setVisible(R.id.iv_paid_security, true);
            ImageLoader.loadImageNoPlaceholder(mContext,item.getDepositLabelImgUrl(),helper.getView(R.id.iv_paid_security),R.mipmap.icon_paid_security);
        } else {
            helper.setVisible(R.id.iv_paid_security, false);
        }

        if (item.getRecommendStatus()){
            helper.setVisible(R.id.recommend_img,true);
            ImageLoader.loadImageNoPlaceholder(mContext,item.getRecommendImgUrl(),helper.getView(R.id.recommend_img),R.mipmap.recommend_label);
        } else {
            helper.setVisible(R.id.recommend_img, false);
        }

        helper.setText(R.id.tv_company_name, item.getCompanyName());
        // Score and rating are shown as raw values, unlike the rounded star count above.
        helper.setText(R.id.tv_score_name, "" + item.getScore());
        helper.setText(R.id.tv_order_number, "好评率" + item.getScorePercentage());
        helper.setText(R.id.tv_surplus_car_number, "剩余车辆 " + item.getCarNum());

        RecyclerView rvOperateRange = helper.getView(R.id.rv_operate_range);
        // A new layout manager and a new nested adapter are created on every bind, so no chip
        // state carries over between recycled rows.
        rvOperateRange.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        if (!TextUtils.isEmpty(item.getRange())){
            // Spaces are removed and the text is split on the Chinese enumeration comma, so "A 、
            // B、C" yields three chips: A, B and C.
            List navList = Arrays.asList(("" + item.getRange()).replace(" ", "").split("、"));
            OperateRangeAdapter navListAdapter = new OperateRangeAdapter(R.layout.item_operate_range, navList);
            rvOperateRange.setAdapter(navListAdapter);
            navListAdapter.setNewData(navList);
            navListAdapter.notifyDataSetChanged();
        } else {
            // Clearing the adapter removes chips left by a recycled row whose company had a range.
            rvOperateRange.setAdapter(null);
        }
    }

    /**
     * Only adds to the data list; the caller must notify the adapter before the new rows appear.
     */
    public void appendData(List<EnjoymentCompanyBean.ListBean> list) {
        mData.addAll(list);
    }

    // Rounds half away from zero; zero (or NaN) gives 0
    public int roundScoreToStars(float mScore) {
        int roundScore = 0;
        if (mScore > 0) {
            // Adding 5 to the tenfold value and then truncating rounds at the half, so 3.5 gives
            // (35+5)/10 = 4 and 3.4 gives 39/10 = 3.9, which truncates to 3.
            roundScore = (int) ((mScore * 10 + 5) / 10);
        } else if (mScore < 0) {
            // Subtracting mirrors this for negatives, so -2.5 gives (-25-5)/10 = -3.
            roundScore = (int) ((mScore * 10 - 5) / 10);
        }

        return roundScore;
    }

}
