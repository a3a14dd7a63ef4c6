/*
 * Callback for a two-step code flow: first sending a code, then verifying it, with a success and a
 * failure method for each step.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface PayPwdCodeCallback {
    void onSendCodeSuccess(SendCodeBean data);
    void onSendCodeFailed(String errMsg);
    void onVerifyCodeSuccess(SendCodeBean data);
    /**
     * Verification failure passes the whole BaseResult instead of a message string.
     */
    void onVerifyCodeFailed(BaseResult data);
}
