/*
 * Starts a login that answers through LoginCallback2, and accepts login error text.
 */
package lanroro.renrenbus.user.com.contract;

public interface LoginRequestApi {

    void loginWithCallback(LoginCallback2 callback);

    void onLoginError(String error);
}
