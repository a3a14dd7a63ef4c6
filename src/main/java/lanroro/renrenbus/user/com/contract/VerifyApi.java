/*
 * Requests verification by id, user id and business type without a callback; two further calls
 * answer through LoginCallback3.
 */
package lanroro.renrenbus.user.com.contract;

public interface VerifyApi {

    void requestVerify(
            String id,
            String userId,
            String businessType
    );

    void requestPayCallback(LoginCallback3 callback);

    void requestCallback(LoginCallback3 callback);
}
