/*
 * Personal auth presenter whose only method binds a PersonalAuthView.
 */
package lanroro.renrenbus.user.com.contract;

/**
 *
 * *个人认证
 */
public interface PersonalAuthPresenter {
    void bindPersonalAuth(PersonalAuthView personalAuthView);
}
