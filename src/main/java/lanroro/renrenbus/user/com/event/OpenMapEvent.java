/*
 * Empty type with no fields; its class alone carries the meaning.
 */
package lanroro.renrenbus.user.com.event;

public class OpenMapEvent {
}
