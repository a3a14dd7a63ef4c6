package lanroro.renrenbus.user.com.contract;

/**
 * Receives the results and errors of BankCardPresenter's requests, under the names it calls.
 */
public interface BindPhoneView {

    void showCancelSuccess(String result);

    void showUnbindResult(String result);

    void showSendError(String error);

    void showCodeSent(String result);

    void showVerifyError(String error);

    void showCodeError(String result);

    void showTimeout(String error);
}
