/*
 * Share lifecycle callback in which both the success and the failure method hand over a TimerView.
 */
package lanroro.renrenbus.user.com.contract;

public interface ShareCallback {
    void onShareStart();
    void onShareSuccess(TimerView timer);
    void onShareFailed(TimerView timer);
}
