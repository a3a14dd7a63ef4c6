/*
 * Joins the device brand, model and Android release into one line, separated by spaces, with the
 * word Android before the release.
 */
package lanroro.renrenbus.user.com.util;

import android.os.Build;

/**
 * A one-line description of the device: brand, model and Android version.
 */
public class AppUtils {

    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
