/*
 * Empty interface that adds no methods and serves only as a type to implement or reference.
 */
package lanroro.renrenbus.user.com.contract;

public interface WalletMarker {
}
