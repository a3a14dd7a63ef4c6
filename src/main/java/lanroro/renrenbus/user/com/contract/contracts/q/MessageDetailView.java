/*
 * Extends BaseView to receive one MessageDetailBean or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts.q;

import lanroro.renrenbus.user.com.bean.MessageDetailBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface MessageDetailView extends BaseView {
    void onDetailLoaded(MessageDetailBean data);

    void onError(String errMsg);
}
