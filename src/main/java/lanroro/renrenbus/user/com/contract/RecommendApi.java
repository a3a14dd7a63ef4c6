/*
 * Requests recommendation info through RecommendCallback, and marks an item by id through
 * MarkCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface RecommendApi {

    void requestRecommend(RecommendCallback callback);

    void requestMark(
            String id,
            MarkCallback callback
    );
}
