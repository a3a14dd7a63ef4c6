/*
 * Same shape as MapDataView: a string-keyed data map or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

public interface MapView2 {
    void showMapData(Map<String, Object> mapData);

    void showError(String errorMessage);
}
