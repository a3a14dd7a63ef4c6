/*
 * Writes a located position's latitude and longitude to the debug log under the tag MapUtil; the
 * location must not be null.
 */
package lanroro.renrenbus.user.com.util;

import android.util.Log;

import com.amap.api.location.AMapLocation;

/**
 * Map helpers.
 */
public class MapUtil {

    /** Writes each located position to the log. */
    public static class LocationLogger {
        public static void log(AMapLocation location) {
            Log.d("MapUtil", "location: " + location.getLatitude() + "," + location.getLongitude());
        }
    }
}
