/*
 * Receives the remaining countdown milliseconds and plain messages.
 */
package lanroro.renrenbus.user.com.contract;

public interface TimerView {
    void updateCountdown(long countdownTimeInMillis);
    void showMessage(String message);
}
