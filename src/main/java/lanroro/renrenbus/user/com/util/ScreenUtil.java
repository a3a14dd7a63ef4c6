/*
 * Reads display metrics and a system dimension to size the screen and its navigation bar.
 */
package lanroro.renrenbus.user.com.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes: the full display height and the navigation bar's height.
 */
public class ScreenUtil {

    /** Whether the display is taller than 1.97 times its width (an all-screen phone). */
    public static boolean isAllScreenDevice(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Sorting the two sides makes the test independent of rotation. 1080×2340 gives 2.17 and
        // counts; 1080×1920 gives 1.78 and doesn't. A zero side gives false.
        int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
        return shorter > 0 && (float) longer / shorter >= 1.97f;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // The system dimen is looked up by name at run time; when the platform has none, the id is
        // 0 and the height is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
