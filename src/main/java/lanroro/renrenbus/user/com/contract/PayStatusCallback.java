/*
 * Receives a payment result message through onPayResult, or error text through onPayError.
 */
package lanroro.renrenbus.user.com.contract;

public interface PayStatusCallback {

    void onPayResult(String msg);

    void onPayError(String error);
}
