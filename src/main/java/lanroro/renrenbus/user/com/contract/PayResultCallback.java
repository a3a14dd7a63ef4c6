/*
 * Payment callback carrying three untyped success values, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

/**
 *
 * 支付回调
 */
public interface PayResultCallback {
    void onSuccess(Object o, Object second, Object third);

    void onError(String errorMessage);
}
