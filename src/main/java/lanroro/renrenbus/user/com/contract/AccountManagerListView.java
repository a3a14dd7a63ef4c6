/*
 * View contract for account listings: a paid list, an unpaid list or a paid-record detail list
 * each arrive as their own bean, and failures come as a message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;

/**
 *
 * 个人账户
 */
public interface AccountManagerListView {
    void showPaidList(AccountManagerPaidListBean paidListBean);

    void showUnpaidList(AccountManagerUnPaidListBean unPaidListBean);

    void showPaidDetail(PaidAccountDetailListBean paidDetailListBean);

    void showError(String errorMessage);
}
