/*
 * Switch status listener with three Boolean-plus-message callbacks for the on, notify and visible
 * states, plus error and toast text.
 */
package lanroro.renrenbus.user.com.contract;

/**
 * 附件下载
 *
 */
public interface SwitchStatusView {
    void showSwitchOn(Boolean aBoolean, String message);

    void showNotifyStatus(Boolean aBoolean, String message);

    void showVisibleStatus(Boolean aBoolean, String message);

    void showError(String errorMessage);

    void showToast(String error);

}
