/*
 * Receives a string-keyed data map, or an error message through onInvoiceError.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

public interface DataMapView {

    void onMapLoaded(Map<String, Object> map);

    void onInvoiceError(String msg);
}
