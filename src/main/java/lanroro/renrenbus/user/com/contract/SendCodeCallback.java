/*
 * Pay password verification code callback: the send-code bean, a generic BaseBean result, or an
 * error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

/**
 *
 * 支付密码发送验证码
 */
public interface SendCodeCallback {
    void showSendCodeResult(SendCodeBean sendCodeBean);

    void showBaseResult(BaseBean baseBean);

    void onError(String errorMessage);
}
