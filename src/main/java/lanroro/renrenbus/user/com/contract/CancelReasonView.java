/*
 * View contract for cancelling: it shows reasons either as a bean or as a string-keyed map, and it
 * also shows errors and the cancel result message.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;

public interface CancelReasonView {
    void showReasons(CancelOrderReasonBean bean);

    void showReasonMap(Map<String, Object> reasonMap);

    void showError(String error);

    void showCancelResult(String msg);
}
