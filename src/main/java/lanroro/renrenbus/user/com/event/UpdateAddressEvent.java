package lanroro.renrenbus.user.com.event;

/** Asks the pick-up form to clear both ends of its trip. */
public class UpdateAddressEvent {
}
