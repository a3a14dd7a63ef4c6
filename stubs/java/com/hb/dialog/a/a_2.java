/* Stand-in for the HBDialog library's density helper (not served by Maven Central), kept under the obfuscated name a_2 its callers use: only the member this app calls, written from its callers. */
package com.hb.dialog.a;

import android.content.Context;

public class a_2 {

    private a_2() {
    }

    /** Pixels to dp, rounded. */
    public static int a(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
