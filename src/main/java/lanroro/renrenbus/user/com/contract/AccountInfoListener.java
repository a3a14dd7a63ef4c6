package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;

public interface AccountInfoListener {
    /**
     * The error method is showError5, so it does not clash with other showError signatures.
     */
    void onAccountInfo(AccountManagerInfoBean accountManagerInfoBean);

    void showError5(String errorMessage);

}
