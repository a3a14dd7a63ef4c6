/*
 * View contract, extending BaseView, that shows recommendation info as a RecommendInfoBean and a
 * poster as a RecommendPosterBean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendPosterBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface RecommendView extends BaseView {
    void showRecommendInfo(RecommendInfoBean resultBean);
    void showRecommendPoster(RecommendPosterBean mShareCouponMsg);
}
