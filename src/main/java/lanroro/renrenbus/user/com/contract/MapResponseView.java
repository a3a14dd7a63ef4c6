/*
 * Receives a string-keyed response map through onResponse, or failure text through onFailure.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

public interface MapResponseView {
    void onResponse(Map<String, Object> map);

    void onFailure(String msg);
}
