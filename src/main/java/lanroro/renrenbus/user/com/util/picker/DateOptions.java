/*
 * Builds the wheel lists from the device clock on every call. Dates are yyyy-MM-dd strings
 * starting today; hours and minutes are two-digit strings that start at the present one when the
 * chosen day (and hour) is now. The index helpers map a time back to its position in those
 * possibly shortened lists.
 */
package lanroro.renrenbus.user.com.util.picker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lanroro.renrenbus.user.com.util.model.DateItem;
import lanroro.renrenbus.user.com.util.model.HourItem;
import lanroro.renrenbus.user.com.util.model.MinuteItem;

/**
 * The choices of DateTimePicker's wheels: the next 30 days, and the hours and minutes of a day
 * that are not yet past.
 */
public class DateOptions {

    private static final int DAYS = 30;

    public static List<DateItem> getDateItems() {
        List<DateItem> items = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < DAYS; i++) {
            // Today comes first; adding DATE rolls months and years over, so the 30 steps can run
            // into the next month.
            items.add(new DateItem(format.format(day.getTime())));
            day.add(Calendar.DATE, 1);
        }
        return items;
    }

    /** The hours of the date's day; today only from the current hour on. */
    public static List<HourItem> getHourItems(Date date) {
        Calendar now = Calendar.getInstance();
        // At 14:35 today the list runs 14…23, ten items; any other day gives all 24.
        int from = isToday(date, now) ? now.get(Calendar.HOUR_OF_DAY) : 0;
        List<HourItem> items = new ArrayList<>();
        for (int h = from; h < 24; h++) {
            items.add(new HourItem(String.format(Locale.ROOT, "%02d", h)));
        }
        return items;
    }

    /** The minutes of the date's hour; in the current hour of today only from the current minute on. */
    public static List<MinuteItem> getMinuteItems(Date date, List<HourItem> hours) {
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTime(date);
        // Only the date's own hour is compared, so date must carry the picked hour. At 14:35
        // today, a date at 14:xx gives 35…59 and a date at 15:xx gives 00…59.
        int from = isToday(date, now) && at.get(Calendar.HOUR_OF_DAY) == now.get(Calendar.HOUR_OF_DAY)
                ? now.get(Calendar.MINUTE) : 0;
        List<MinuteItem> items = new ArrayList<>();
        for (int m = from; m < 60; m++) {
            items.add(new MinuteItem(String.format(Locale.ROOT, "%02d", m)));
        }
        return items;
    }

    /** The position of the hour in the list, or 0. */
    public static int indexOfHour(int hour, List<HourItem> hours) {
        for (int i = 0; i < hours.size(); i++) {
            // The stored text is parsed back to a number, so "08" matches 8.
            if (Integer.parseInt(hours.get(i).getValue()) == hour) {
                return i;
            }
        }
        // When the hour is absent, for example 9 in a list starting at 14, the first item is
        // chosen.
        return 0;
    }

    /** The position of the minute in the list, or 0. */
    public static int indexOfMinute(int minute, List<MinuteItem> minutes) {
        for (int i = 0; i < minutes.size(); i++) {
            if (Integer.parseInt(minutes.get(i).getValue()) == minute) {
                return i;
            }
        }
        return 0;
    }

    private static boolean isToday(Date date, Calendar now) {
        Calendar at = Calendar.getInstance();
        at.setTime(date);
        // Compares year and day-of-year in the default time zone, ignoring the time of day.
        return at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && at.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
