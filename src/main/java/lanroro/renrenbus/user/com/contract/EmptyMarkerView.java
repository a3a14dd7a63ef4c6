/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package lanroro.renrenbus.user.com.contract;

public interface EmptyMarkerView {
}
