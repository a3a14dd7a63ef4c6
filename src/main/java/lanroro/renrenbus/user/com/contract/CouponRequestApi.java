/*
 * Requests the coupons for an id and an order's detail, and each request answers through its own
 * callback type.
 */
package lanroro.renrenbus.user.com.contract;

public interface CouponRequestApi {

    void requestCoupons(
            String id,
            String orderCallback,
            CouponCallback callback
    );

    void requestOrderDetail(
            String orderId,
            int couponCallback,
            OrderDetailCallback callback
    );
}
