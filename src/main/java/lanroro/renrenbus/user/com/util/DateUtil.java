package lanroro.renrenbus.user.com.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates shown to the user.
 */
public class DateUtil {

    /** The time (milliseconds since 1970) in the pattern, e.g. "MM月dd日 HH:mm". */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
