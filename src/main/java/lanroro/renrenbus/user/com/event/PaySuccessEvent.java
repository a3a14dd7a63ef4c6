package lanroro.renrenbus.user.com.event;

/**
 * An order or a credit-account bill has been paid.
 */
public class PaySuccessEvent {
}
