/*
 * Ties the order pay screens together: the view shows a status, a detail or an error, and the
 * presenter takes an order number and a callback for each request. The callback receives the
 * parsed bean or a failure reason. Both presenter methods answer through the same callback type,
 * so one implementation handles status and detail answers alike.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayStatusBean;

/**
 * The deposit and tail payment screens, their pay status and pay detail requests, and the
 * callback those requests answer through.
 */
public interface OrderPayContract {

    interface OrderPayView {

        void showOrderPayStatus(OrderPayStatusBean bean);

        void showOrderPayDetail(OrderPayDetailBean bean);

        void showError(String msg);
    }

    interface OrderPayPresenter {

        void requestOrderPayStatus(String orderNo, OrderPayStatusCallback callback);

        void requestOrderPayDetail(String orderNo, OrderPayStatusCallback callback);
    }

    interface OrderPayStatusCallback {

        void onOrderPayStatus(OrderPayStatusBean bean);

        void onOrderPayDetail(OrderPayDetailBean bean);

        void onError(String reason);
    }
}
