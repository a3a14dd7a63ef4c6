package lanroro.renrenbus.user.com.contract;

/**
 * Same signatures as TimerView, so one class can implement both with a single pair of methods.
 */
public interface CountdownView {
    /**
     * 更新倒计时视图
     *
     * @param millisUntilFinished 倒计时剩余时间的毫秒数
     */
    void updateCountdown(long millisUntilFinished);

    /**
     * 显示提示信息
     *
     * @param message 提示信息
     */
    void showMessage(String message);
}
