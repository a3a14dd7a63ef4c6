/*
 * Shows user info from a UserInfoBean, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.UserInfoBean;

public interface UserInfoView {

    void showUserInfo(UserInfoBean userInfoBean);

    void showError(String errorMsg);
}
