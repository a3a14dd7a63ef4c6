/*
 * Extends BaseView with callbacks for a message list, an unread summary, read and delete
 * confirmations, and an error.
 */
package lanroro.renrenbus.user.com.contract.contracts.q;

import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.bean.MessageUnReadBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface MessageListView extends BaseView {
    /**
     * Read and delete both report a plain BaseBean, so implementers can tell them apart only by
     * which method is called.
     */
    void onReadSuccess(BaseBean data);

    void onUnReadLoaded(MessageUnReadBean data);

    void onDeleteSuccess(BaseBean data);

    void onError(String errMsg);

    void onMessageLoaded(MessageBean data);
}
