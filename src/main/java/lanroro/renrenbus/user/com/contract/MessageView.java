/*
 * Receives a plain message, or an error through showError4.
 */
package lanroro.renrenbus.user.com.contract;

/**
 *
 *
 * 消息显示
 */
public interface MessageView {
    void showMessage(String message);

    void showError4(String errorMessage);

}
