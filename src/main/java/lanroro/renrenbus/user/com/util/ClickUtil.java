/*
 * Two independent one-second throttles. One keeps the last tap time on the view itself under the
 * tag R.id.last_click_time; the other keeps it in a static map keyed by a slot number the caller
 * picks. Both record a tap only when it is let through, so a blocked tap does not extend the wait.
 */
package lanroro.renrenbus.user.com.util;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import lanroro.renrenbus.user.com.R;

/**
 * Drops a second tap within a second: per view (isViewClickAllowed), or per slot number the caller
 * picks (isFastClick).
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static final Map<Integer, Long> lastClicks = new HashMap<>();

    public static boolean isViewClickAllowed(View view) {
        Object last = view.getTag(R.id.last_click_time);
        long now = System.currentTimeMillis();
        // This uses wall-clock time, so changing the device clock can shift the check; a view
        // without the tag lets its first tap through.
        if (last instanceof Long && now - (Long) last < MIN_INTERVAL) return false;
        view.setTag(R.id.last_click_time, now);
        return true;
    }

    /** True when the tap may go ahead (and records it), false for a repeat within a second. */
    public static boolean isFastClick(int slot) {
        // elapsedRealtime is unaffected by clock changes. For taps at 0, 600 and 1100 ms, the
        // second is dropped and the third passes, since 1100 - 0 >= 1000.
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(slot);
        if (last != null && now - last < MIN_INTERVAL) {
            return false;
        }
        lastClicks.put(slot, now);
        return true;
    }
}
