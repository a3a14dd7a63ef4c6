/*
 * Delivers loaded cancel reasons as a CancelOrderReasonBean, or error text when loading fails.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;

public interface CancelReasonCallback {

    void onReasons(CancelOrderReasonBean bean);

    void onError(String error);
}
