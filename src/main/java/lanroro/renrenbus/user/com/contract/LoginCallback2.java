/*
 * Login callback whose error method is named onError2 rather than onError.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.LoginBean;

public interface LoginCallback2 {
    void onLogin(LoginBean tokenMessageJson);
    void onError2(String s);
}
