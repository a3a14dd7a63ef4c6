package lanroro.renrenbus.user.com.event;

/**
 * The event the account-payable screen subscribes to; nothing posts it.
 */
public class Placeholder {
}
