/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.util;

import java.util.Calendar;

/** Date helper. */
public class DateUtil {

    protected DateUtil() {
    }

    /** Day offset: calendar days from the day of {@code to} to the day of {@code from}. */
    public static int getDayOffset(long from, long to) {
        return (int) Math.round((dayStart(from) - dayStart(to)) / 86400000d);
    }

    static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
