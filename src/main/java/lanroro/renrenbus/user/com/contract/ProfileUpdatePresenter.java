/*
 * Submits avatar and ID card values for the profile, reporting through a ResultView.
 */
package lanroro.renrenbus.user.com.contract;

/**
 * 个人信息
 */
public interface ProfileUpdatePresenter {
    void submitProfileUpdate(String avatar, String idCard, ResultView message);
}
