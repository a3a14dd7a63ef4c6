package lanroro.renrenbus.user.com.event;

/**
 * Posted when a new start address has been picked for a trip.
 */
public class StartAddressEvent {
}
