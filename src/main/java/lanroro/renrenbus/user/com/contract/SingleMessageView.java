/*
 * Single-method view that receives a message string.
 */
package lanroro.renrenbus.user.com.contract;

public interface SingleMessageView {
    void showMessage(String message);

}
