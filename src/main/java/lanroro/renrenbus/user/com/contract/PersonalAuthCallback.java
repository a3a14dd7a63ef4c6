/*
 * Personal auth callback: receives the auth info bean, or an error through showError5.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;

/**
 *
 * * 个人认证
 *
 */
public interface PersonalAuthCallback {
    void showPersonalAuth(PersonalAuthInfoBean idCardInfo);
    void showError5(String errorMessage);
}
