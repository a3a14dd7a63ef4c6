/* Stand-in for Alipay's PayTask (a payment service: the real one needs the Alipay app or Alipay's servers). It answers every payment as not paid, resultStatus "6001" with memo "用户取消" (cancelled by the user), unless a test's own call to answerNext sets the answer of the next payV2. Nothing is charged. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> next;

    public PayTask(Activity activity) {
    }

    /** Sets the answer of the next payV2 only (e.g. "9000", a result text, "" for paid). */
    public static synchronized void answerNext(String resultStatus, String result, String memo) {
        next = answer(resultStatus, result, memo);
    }

    /**
     * orderInfo and showLoading are ignored; the real payV2 opens Alipay for that order and blocks
     * until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            Map<String, String> answer = next != null ? next : answer("6001", "", "用户取消");
            next = null;
            return answer;
        }
    }

    static Map<String, String> answer(String resultStatus, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }
}
