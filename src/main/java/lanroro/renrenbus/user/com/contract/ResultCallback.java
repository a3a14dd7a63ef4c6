/*
 * Three-value success callback with untyped results; errors come through onError3.
 */
package lanroro.renrenbus.user.com.contract;

public interface ResultCallback {
    void onSuccess(Object o, Object second, Object third);

    void onError3(String errorMessage);
}
