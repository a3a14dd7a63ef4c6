/*
 * Holds the paging flag as a primitive, so a missing key reads false and no null check is needed.
 */
package lanroro.renrenbus.user.com.bean;

/** The `page` of BasePageResult (GET /api/v4/coupon/user/list) and of MeEvaluationBean. */
public class PageInfo {
    /**
     * False also means no further page should be requested.
     */
    private boolean hasNextPage;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
