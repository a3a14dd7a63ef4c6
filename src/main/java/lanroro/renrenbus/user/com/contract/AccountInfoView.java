/*
 * View contract for the personal account screen: receives the account info bean or an error
 * message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;

/**
 *
 * 个人账户
 */
public interface AccountInfoView {
    void showAccountInfo(AccountManagerInfoBean accountInfoBean);

    void showError(String message);
}
