/*
 * View contract, extending BaseView, that shows a LoginBean after login, a SendCodeBean after a
 * code is sent, and errors.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface LoginView extends BaseView {
    void showLogin(LoginBean login);

    void onError(String msg);

    void showSendCode(SendCodeBean bean);
}
