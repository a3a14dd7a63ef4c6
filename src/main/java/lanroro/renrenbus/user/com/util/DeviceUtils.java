/*
 * Returns the device model from Build and the Android id from secure settings.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * This device's model and its Android id.
 */
public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getUniqueId(Context context) {
        // The Android id is a 64-bit hex text; from Android 8 on it differs per app signing key
        // and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
