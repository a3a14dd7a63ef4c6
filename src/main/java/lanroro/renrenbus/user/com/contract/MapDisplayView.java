/*
 * Shows a string-keyed data map, and shows error text through showMessage.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

public interface MapDisplayView {
    void showDataMap(Map<String, Object> dataMap);

    void showMessage(String error);
}
