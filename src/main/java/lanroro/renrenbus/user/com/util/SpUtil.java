/*
 * Wraps one private preferences file, fetched afresh from the application context on every call,
 * with string and flag accessors. The plain and the "2" string setters write to the same store.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.content.SharedPreferences;

import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * App-wide values kept in the "sp_util" preferences (cached pages, first-run flags, the cached
 * login model). A missing string reads as null, a missing flag as false.
 */
public class SpUtil {

    private static SharedPreferences prefs() {
        return ProjectApplication.getContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static void putString2(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString2(String key) {
        return prefs().getString(key, null);
    }

    public static void putBoolean2(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void clearAll() {
        // Removes every key in this file, the cached login model included.
        prefs().edit().clear().apply();
    }
}
