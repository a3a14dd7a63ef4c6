/*
 * Shows an order's remark as an OrderRemarkBean, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderRemarkBean;

public interface OrderRemarkView {

    void showRemark(OrderRemarkBean bean);

    void showError(String error);
}
