/* Stand-in for PictureSelector 2.x's tools.DateUtils under the obfuscated name the app uses (k.b_2): only timeParse. */
package com.luck.picture.lib.k;

import java.util.Locale;

public class b_2 {

    /** A duration in ms as minutes:seconds, e.g. 65000 -> "01:05". */
    public static String b(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
