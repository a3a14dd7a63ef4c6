/*
 * Shows text through two channels: showMessage for errors and showWarning for warnings.
 */
package lanroro.renrenbus.user.com.contract;

public interface MessageErrorView {

    void showMessage(String error);

    void showWarning(String warning);
}
