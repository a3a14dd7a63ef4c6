/*
 * View that receives a visibility flag with an error message, or a plain message.
 */
package lanroro.renrenbus.user.com.contract;

public interface ToggleView {
    void onStatusChanged(Boolean isVisible, String errorMsg);
    void onMessage(String msg);
}
