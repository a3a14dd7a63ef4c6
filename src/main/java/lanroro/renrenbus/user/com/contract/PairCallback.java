/*
 * Two-value success callback with untyped Object results, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

public interface PairCallback {
    void onSuccess(Object o, Object second);

    void onError(String errorMessage);
}
