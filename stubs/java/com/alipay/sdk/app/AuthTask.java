/* Stand-in for Alipay's AuthTask (a sign-in service: the real one needs the Alipay app or Alipay's servers). It answers every request as not authorised, resultStatus "6001" with memo "用户取消" (cancelled by the user), unless a test's own call to answerNext sets the answer of the next authV2. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    private static Map<String, String> next;

    public AuthTask(Activity activity) {
    }

    /** Sets the answer of the next authV2 only (e.g. "9000" and a result text holding the auth code). */
    public static synchronized void answerNext(String resultStatus, String result, String memo) {
        next = PayTask.answer(resultStatus, result, memo);
    }

    /**
     * authInfo and showLoading are ignored; the real authV2 opens Alipay's sign-in for the given
     * request.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            Map<String, String> answer = next != null ? next : PayTask.answer("6001", "", "用户取消");
            next = null;
            return answer;
        }
    }
}
