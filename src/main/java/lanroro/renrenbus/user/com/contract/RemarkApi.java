/*
 * loadRemarks takes only an order id; the callback is registered separately through
 * setRemarkCallback.
 */
package lanroro.renrenbus.user.com.contract;

/**
 * Errors surface through RemarkCallback.onError.
 */
public interface RemarkApi {

    void setRemarkCallback(RemarkCallback callback);

    void loadRemarks(String orderId);
}
