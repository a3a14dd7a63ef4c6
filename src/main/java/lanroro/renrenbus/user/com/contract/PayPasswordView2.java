/*
 * Submits a pay password for a trade and an amount, with a ResultCallback bound and unbound
 * separately.
 */
package lanroro.renrenbus.user.com.contract;

public interface PayPasswordView2 {
    void bindCallback(ResultCallback resultCallback);

    void unbindCallback(ResultCallback resultCallback);

    void submitPayPassword(String tradeNo, String amount, String password);
}
