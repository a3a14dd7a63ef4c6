/*
 * Receives recommendation info as a RecommendInfoBean, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RecommendInfoBean;

public interface RecommendCallback {

    void onRecommendInfo(RecommendInfoBean bean);

    void onError(String error);
}
