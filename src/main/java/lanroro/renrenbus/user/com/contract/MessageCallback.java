/*
 * Receives messages as a MeassageBean, or error text on failure.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.MeassageBean;

public interface MessageCallback {

    void onMessage(MeassageBean bean);

    void onError(String msg);
}
