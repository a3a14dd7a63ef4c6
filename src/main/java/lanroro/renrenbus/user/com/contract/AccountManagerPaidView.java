/*
 * Carries the same three bean types as AccountManagerListView, but failures arrive through
 * showMessage; PagedListPresenter takes this view together with an AccountInfoListener.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;

public interface AccountManagerPaidView {
    void showPaidAccounts(AccountManagerPaidListBean paidListBean);

    void showUnpaidAccounts(AccountManagerUnPaidListBean unPaidListBean);

    void showPaidDetail(PaidAccountDetailListBean paidDetailListBean);

    void showMessage(String message);
}
