/*
 * Requests an order's remark by order id, reporting to an OrderRemarkView.
 */
package lanroro.renrenbus.user.com.contract;

public interface OrderRemarkApi {

    void requestRemark(
            String orderId,
            OrderRemarkView view
    );
}
