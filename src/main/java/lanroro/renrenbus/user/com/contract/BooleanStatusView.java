/*
 * Receives a Boolean toggle state with its message, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

public interface BooleanStatusView {
    void showToggleResult(Boolean toggleStatus, String message);

    void showError(String errorMessage);

}
