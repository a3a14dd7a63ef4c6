/*
 * Receives two kinds of text: an error message or a plain message.
 */
package lanroro.renrenbus.user.com.contract;

public interface ErrorView {
    void showError(String errorMessage);
    void showMessage(String message);

}
