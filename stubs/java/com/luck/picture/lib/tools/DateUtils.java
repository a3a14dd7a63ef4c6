/* Stand-in for PictureSelector 2.x's tools.DateUtils: only timeParse. */
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    /** A duration in ms as minutes:seconds, e.g. 65000 -> "01:05". */
    public static String timeParse(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
