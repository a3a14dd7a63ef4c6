/*
 * Requests login with a code, reporting the LoginBean or the error through LoginCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface LoginApi {

    void requestLogin(String code, LoginCallback callback);
}
