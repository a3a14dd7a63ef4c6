/*
 * Receives an OrderLabelBean or an error message, and does not extend BaseView.
 */
package lanroro.renrenbus.user.com.contract.contracts;

public interface OrderLabelView {
    void onOrderLabelLoaded(OrderLabelBean data);
    void onError(String errMsg);
}
