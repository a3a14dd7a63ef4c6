package lanroro.renrenbus.user.com.util;

import android.view.View;

import lanroro.renrenbus.user.com.R;

/** Drops a second tap on the same view within a second. */
public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;

    public static boolean isViewClickAllowed(View view) {
        Object last = view.getTag(R.id.last_click_time);
        long now = System.currentTimeMillis();
        if (last instanceof Long && now - (Long) last < MIN_INTERVAL) return false;
        view.setTag(R.id.last_click_time, now);
        return true;
    }
}
