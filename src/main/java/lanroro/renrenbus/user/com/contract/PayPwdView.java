/*
 * View contract for the code flow: raw BaseResult delivery, code sent, code verified, and an error
 * message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface PayPwdView {
    void onResultReceived(BaseResult data);
    void onSendCodeSuccess(SendCodeBean data);
    void onCodeVerified(SendCodeBean data);
    void onError(String errMsg);
}
