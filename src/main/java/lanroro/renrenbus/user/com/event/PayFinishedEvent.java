package lanroro.renrenbus.user.com.event;

/**
 * The tail money of an order has been paid.
 */
public class PayFinishedEvent {
}
