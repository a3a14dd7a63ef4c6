/*
 * Receives a success message or error text after a mark request.
 */
package lanroro.renrenbus.user.com.contract;

public interface MarkCallback {

    void onSuccess(String msg);

    void onError(String error);
}
