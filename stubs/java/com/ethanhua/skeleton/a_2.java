/* Stand-in for the Skeleton library's Skeleton (not served by Maven Central), kept under the obfuscated name a_2 its caller uses: only the member this app calls, written from its caller. */
package com.ethanhua.skeleton;

import android.view.View;

public class a_2 {

    private a_2() {
    }

    /** Bind: starts a placeholder for the given view. */
    public static b_2.Builder a(View target) {
        return new b_2.Builder(target);
    }
}
