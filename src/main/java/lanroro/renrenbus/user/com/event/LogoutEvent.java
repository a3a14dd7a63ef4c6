package lanroro.renrenbus.user.com.event;

/**
 * Posted when the user logged out; screens that show the user switch to the logged-out state.
 */
public class LogoutEvent {
}
