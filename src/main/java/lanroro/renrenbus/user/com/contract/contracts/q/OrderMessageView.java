/*
 * Extends BaseView to receive an OrderMessageBean or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts.q;

import lanroro.renrenbus.user.com.bean.OrderMessageBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface OrderMessageView extends BaseView {
    void onOrderMessageLoaded(OrderMessageBean data);
    void onError(String errMsg);
}
