/*
 * Thin string wrapper over the private preferences file named cache. Each getInstance call builds
 * a new wrapper, but Android hands back the same preferences object for that name, so all wrappers
 * share their data.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string cache kept in the "cache" preferences, e.g. the tab a push asked for.
 */
public class CacheHelper {

    private final SharedPreferences prefs;

    private CacheHelper(Context context) {
        // The application context keeps a wrapper from holding on to a screen.
        prefs = context.getApplicationContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static CacheHelper getInstance(Context context) {
        return new CacheHelper(context);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, yet a read right after already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty text, the same as a stored empty value.
        return prefs.getString(key, "");
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
