/*
 * Callback that delivers loaded pay-password info as a PayPwdInfoBean, or an error string.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;

public interface PayPwdInfoCallback {
    void onPayPwdError(String exception);
    void onPayPwdInfoLoaded(PayPwdInfoBean data);
}
