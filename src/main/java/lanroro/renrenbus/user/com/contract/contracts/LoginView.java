/*
 * View contract covering a sent code, a login success with a LoginBean, a generic BaseBean success
 * and an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

public interface LoginView {
    void onSendCodeSuccess(SendCodeBean data);
    void onError(String errMsg);
    void onLoginSuccess(LoginBean data);
    void onSuccess2(BaseBean data);
}
