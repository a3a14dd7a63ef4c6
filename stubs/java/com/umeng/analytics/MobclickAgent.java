/* Stand-in for the Umeng analytics MobclickAgent (not served by Maven Central): only the members this app calls, written from its callers. Analytics is a remote service, so these are plain no-ops that let the code run; nothing is recorded or sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
