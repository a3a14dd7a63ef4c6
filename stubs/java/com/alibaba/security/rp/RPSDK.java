/* Stand-in for the Alibaba real-person verification RPSDK (not served by Maven Central): only the members this app calls, written from its callers. Verification is a remote service; initialize only keeps the context it is given. */
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {

    private static Context context;

    private RPSDK() {
    }

    public static void initialize(Context context) {
        RPSDK.context = context;
    }
}
