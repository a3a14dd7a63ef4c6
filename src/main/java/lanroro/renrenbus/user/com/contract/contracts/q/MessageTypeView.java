/*
 * Extends BaseView to receive a MessageTypeBean or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts.q;

import lanroro.renrenbus.user.com.bean.MessageTypeBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface MessageTypeView extends BaseView {
    void onError(String errMsg);

    void onTypeLoaded(MessageTypeBean data);
}
