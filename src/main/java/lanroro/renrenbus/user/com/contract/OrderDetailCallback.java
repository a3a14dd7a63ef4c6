/*
 * Receives an order's detail as an OrderDetailBean, or error text on failure.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderDetailBean;

public interface OrderDetailCallback {

    void onOrderDetail(OrderDetailBean bean);

    void onError(String error);
}
