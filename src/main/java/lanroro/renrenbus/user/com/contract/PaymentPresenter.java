/*
 * Single payment call carrying method, password, order id, amount and service type, answering
 * through a PairResultCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface PaymentPresenter {
    void submitPayment(String paymentMethod, String paypwd, String orderId, String amount, String serviceType, PairResultCallback pairResultCallback);
}
