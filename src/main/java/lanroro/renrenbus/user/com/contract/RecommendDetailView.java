/*
 * Shows recommendation detail from a RecommendInfoBean; it has no error method.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RecommendInfoBean;

public interface RecommendDetailView {
    void showRecommendDetail(RecommendInfoBean resultBean);
}
