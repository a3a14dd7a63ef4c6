package lanroro.renrenbus.user.com.event;

/**
 * Posted when the user's account data changed (e.g. WeChat bound or logged in); screens reload it.
 */
public class UserInfoRefreshEvent {
}
