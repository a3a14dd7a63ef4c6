/*
 * Converts dp to pixels, rounding to the nearest: 10dp at density 2.75 gives 27.5 + 0.5, truncated
 * to 28.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
