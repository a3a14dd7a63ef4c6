/*
 * Requests user info and reports it to the given UserInfoView.
 */
package lanroro.renrenbus.user.com.contract;

public interface UserInfoRequest {

    void requestUserInfo(UserInfoView view);
}
