/*
 * Sends an authentication request with an id, ID card and phone, and answers through AuthCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface AuthApi {

    void requestAuth(
            String id,
            String idCard,
            String phone,
            AuthCallback callback
    );
}
