/*
 * Extends BaseView with one callback that takes the parsed order pay detail bean.
 */
package lanroro.renrenbus.user.com.contract.order;

import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

/**
 * Receives one order's payment detail.
 */
public interface OrderPayDetailView extends BaseView {

    void showOrderPayDetail(OrderPayDetailBean orderPayDetailBean);
}
