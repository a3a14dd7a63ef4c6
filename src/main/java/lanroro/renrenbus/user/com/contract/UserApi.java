/*
 * Declares user requests that report through callers' objects instead of return values. Six of the
 * seven methods use PayPwdCodeCallback, while uploadFile reports to an UploadImgView.
 */
package lanroro.renrenbus.user.com.contract;

public interface UserApi {
    void sendPayPwdCode(String token, String userId, String keyId, String countryCode, PayPwdCodeCallback callback);
    void sendVerifyCode(String code, PayPwdCodeCallback callback);
    /**
     * Takes nine positional String arguments, so callers must keep this exact order because the
     * types cannot catch a swap.
     */
    void submitPayPwd(String mobile, String code, String keyId, String mobile2, String domain, String security, String security2, String version, String tick, PayPwdCodeCallback callback);
    void uploadFile(String userId, UploadImgView view);
    void register(String mobile, String code, String mobile2, String userId, String otherId, String registerMobile, String errMsg, PayPwdCodeCallback callback);
    void logout(String userId, PayPwdCodeCallback callback);
    /**
     * Takes fourteen String arguments before the callback, and swapping any two still compiles, so
     * the order must be kept by hand.
     */
    void createOrder(String name, String trim, String trim2, String trim3, String trim4, String valueOf, String confirm, String confirmType, String name2, String trim5, String trim6, String valueOf2, String valueOf3, String orderId, PayPwdCodeCallback callback);
}
