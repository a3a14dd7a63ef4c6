/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.e;

import android.content.res.Resources;

/** The library's density helper under its obfuscated name. */
public class c_2 {

    /** dp to px. */
    public static int c(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** px to dp. */
    public static float b(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
