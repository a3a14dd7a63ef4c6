/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package lanroro.renrenbus.user.com.contract;

public interface MarkerView {
}
