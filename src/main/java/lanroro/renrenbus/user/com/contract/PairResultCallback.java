/*
 * Same shape as PairCallback: two untyped success values or an error message.
 */
package lanroro.renrenbus.user.com.contract;

public interface PairResultCallback {
    void onSuccess(Object o, Object second);

    void onError(String errorMessage);
}
