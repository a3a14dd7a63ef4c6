/*
 * Receives the outcome of a cancel request as a success message or error text.
 */
package lanroro.renrenbus.user.com.contract;

public interface CancelCallback {
    void onCancelSuccess(String msg);
    void onCancelError(String error);
}
