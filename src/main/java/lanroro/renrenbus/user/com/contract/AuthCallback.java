/*
 * Receives authentication results: a LoginBean on success, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.LoginBean;

public interface AuthCallback {
    void onLogin(LoginBean bean);

    void onError(String error);
}
