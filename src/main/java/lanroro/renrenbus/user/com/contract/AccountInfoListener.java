/*
 * Callback delivering the account manager info bean, or an error message when loading fails.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;

public interface AccountInfoListener {
    void onAccountInfo(AccountManagerInfoBean accountManagerInfoBean);

    void showError(String errorMessage);

}
