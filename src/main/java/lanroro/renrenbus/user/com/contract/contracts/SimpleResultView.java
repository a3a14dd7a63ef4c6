/*
 * Has the same two methods as SimpleActionView but is an unrelated type, so neither can stand in
 * for the other.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public interface SimpleResultView {
    void onSuccess(BaseBean data);
    void onError(String errMsg);
}
