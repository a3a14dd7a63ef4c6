/*
 * Receives the outcome of a payment as a success message or failure text.
 */
package lanroro.renrenbus.user.com.contract;

public interface PayCallback {

    void onPaySuccess(String msg);

    void onPayFailure(String error);
}
