/*
 * Receives a LoginBean after a successful login, or error text when it fails.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.LoginBean;

public interface LoginCallback {

    void onLogin(LoginBean bean);

    void onError(String error);
}
