package lanroro.renrenbus.user.com.event;

/**
 * Posted when the user's profile changed; the screens showing it load it again.
 */
public class UserInfoUpdateEvent {
}
