package lanroro.renrenbus.user.com.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates shown to the user, and read back from their text.
 */
public class DateUtil {

    /** The time (milliseconds since 1970) in the pattern, e.g. "MM月dd日 HH:mm". */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A day written "yyyy-MM-dd"; throws IllegalArgumentException when the text is no such day. */
    public static Date parseDate(String day) {
        try {
            return parseDate(day, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new IllegalArgumentException(day, e);
        }
    }

    /** The text read with the pattern; throws when it does not fit. */
    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    /** The text read with the pattern; throws IllegalArgumentException when it does not fit. */
    public static Date parse(String text, String pattern) {
        try {
            return parseDate(text, pattern);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /** The time of the date in milliseconds since 1970. */
    public static long toMillis(Date date) {
        return date.getTime();
    }
}
