/*
 * Extends BaseView to receive an OrderBean or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.OrderBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface OrderView extends BaseView {
    void onOrderLoaded(OrderBean data);

    void onError(String errMsg);
}
