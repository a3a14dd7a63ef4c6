package lanroro.renrenbus.user.com.event;

/** Asks the order lists to reload. */
public class OrderListRefreshEvent {
}
