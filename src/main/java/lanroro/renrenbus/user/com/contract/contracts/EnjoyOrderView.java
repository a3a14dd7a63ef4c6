/*
 * Extends BaseView to receive an EnjoyOrderBean or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.EnjoyOrderBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface EnjoyOrderView extends BaseView {
    void onError(String errMsg);
    void onEnjoyOrderLoaded(EnjoyOrderBean data);
}
