/*
 * View contract for a sent code, a generic success and a delete success, with separate error and
 * message callbacks.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

public interface SecurityView {
    void onError4(String errMsg);

    void onMessage(String message);

    void onSuccess3(BaseBean data);

    void onDeleteSuccess(BaseBean data);

    void onSendCodeSuccess(SendCodeBean data);
}
