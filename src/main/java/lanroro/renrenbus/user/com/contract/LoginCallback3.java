/*
 * Reports a login outcome: a LoginBean on success, or an error message on failure.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.LoginBean;

public interface LoginCallback3 {
    void onLoginSuccess(LoginBean data);
    void onLoginFailed(String errMsg);
}
