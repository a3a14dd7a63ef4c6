/*
 * Shows user detail from a UserInfoBean, or error text through showError4.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.UserInfoBean;

public interface UserInfoDisplay {
    void showUserDetail(UserInfoBean userInfoBean);
    void showError4(String s);
}
