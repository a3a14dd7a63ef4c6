/*
 * Receives an AppletShareBean or an error message; unlike many views here, it does not extend
 * BaseView.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.AppletShareBean;

public interface AppletShareView {
    void onAppletShareLoaded(AppletShareBean data);
    void onError(String errMsg);
}
