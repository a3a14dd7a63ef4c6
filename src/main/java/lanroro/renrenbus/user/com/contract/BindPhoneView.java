package lanroro.renrenbus.user.com.contract;

/**
 * Unbind, send and verify each have result and error; showTimeout stands alone.
 */
public interface BindPhoneView {

    void showUnbindError(String error);

    void showUnbindResult(String result);

    void showSendError(String error);

    void showSendResult(String result);

    void showVerifyError(String error);

    void showVerifyResult(String result);

    void showTimeout(String error);
}
