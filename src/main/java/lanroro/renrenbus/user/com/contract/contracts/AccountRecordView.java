/*
 * Extends BaseView to receive the full AccountAllRecordListBean or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.AccountAllRecordListBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface AccountRecordView extends BaseView {
    void onRecordListLoaded(AccountAllRecordListBean data);
    void onError(String errMsg);
}
