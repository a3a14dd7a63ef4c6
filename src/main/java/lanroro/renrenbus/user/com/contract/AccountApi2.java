/*
 * Declares account requests that return nothing. Each one reports its outcome through a callback,
 * view or PayPwdInfoCallback passed by the caller.
 */
package lanroro.renrenbus.user.com.contract;

public interface AccountApi2 {
    /**
     * The token and currencyCode go in together, and the outcome comes back through
     * TokenCallback2.
     */
    void bindAccount(String token, String currencyCode, TokenCallback2 callback);
    void fetchProfile(String secretKey, TokenCallback2 callback);
    void updateProfile(String token, TokenCallback2 callback);
    /**
     * This is the only method here that reports to a SendCodeView instead of a callback.
     */
    void checkPhone(String phone, String code, SendCodeView view);
    void fetchPayPwdInfo(PayPwdInfoCallback callback);
}
