/*
 * Single-method callback that delivers one result string, with no separate error path.
 */
package lanroro.renrenbus.user.com.contract;

public interface SimpleMessageCallback {
    void onMessage(String result);
}
