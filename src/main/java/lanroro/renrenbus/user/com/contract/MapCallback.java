/*
 * Receives a string-keyed response map, or an error message when the request fails.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

public interface MapCallback {
    void onMapResponse(Map<String, Object> map);

    void onError(String msg);
}
