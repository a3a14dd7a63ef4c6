package lanroro.renrenbus.user.com.event;

/**
 * Posted when a user has logged in; screens showing user data reload it.
 */
public class LoginEvent {
}
