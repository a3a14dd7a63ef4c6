package lanroro.renrenbus.user.com.event;

/**
 * Asks the home screen to move on to its next product tab.
 */
public class UpdateTabEvent {
}
