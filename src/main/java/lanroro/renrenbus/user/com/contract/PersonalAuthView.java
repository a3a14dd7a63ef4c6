/*
 * Personal auth view: receives the auth info bean or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;

/**
 *
 * *个人认证
 */
public interface PersonalAuthView {
    void showPersonalAuth(PersonalAuthInfoBean personalAuthInfoBean);

    void showError(String errorMessage);
}
