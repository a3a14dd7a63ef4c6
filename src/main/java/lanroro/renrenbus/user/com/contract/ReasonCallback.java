/*
 * Receives the string-keyed response map after reasons are submitted, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

public interface ReasonCallback {

    void onResponse(Map<String, Object> map);

    void onError(String error);
}
