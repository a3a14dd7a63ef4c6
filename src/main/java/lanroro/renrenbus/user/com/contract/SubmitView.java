/*
 * Submits an order form by order number, URL and service type, answering through a
 * PayResultCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface SubmitView {
    void submitForm(String orderNo, String url, String serviceType, PayResultCallback callback);

}
