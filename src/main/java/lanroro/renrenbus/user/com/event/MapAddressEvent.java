package lanroro.renrenbus.user.com.event;

/** Posted when an order form got an address back from the map. */
public class MapAddressEvent {
}
