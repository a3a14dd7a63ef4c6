/*
 * Extends BaseView with callbacks for three account data sets: pay detail, period pay records and
 * AccountUseBean usage. The three share one error callback.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface AccountDetailView extends BaseView {
    void onPayDetailLoaded(AccountPayDetailBean data);
    void onPeriodPayRecordLoaded(AccountPeriodPayRecordBean data);
    void onError(String errMsg);
    void onUseLoaded(AccountUseBean data);
}
