/*
 * Verification code send result: the send-code bean on success, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;

/**
 * 发送验证码
 *
 */
public interface SendCodeView {
    void onSendCodeSuccess(SendCodeBean sendCodeBean);

    void onSendCodeFailure(String errorMessage);
}
