/* Stand-in for the Alipay SDK's AuthTask (sign-in with Alipay; the SDK is not served by Maven Central and its service can't be reached): only the members this app calls, written from its callers. Sign-in is a service that can't be used here, so it answers "not authorised" (resultStatus 6001, user cancelled) unless a test's own call to setNextResult set the next answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /** The answer of the next authV2 call (once); tests only. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
