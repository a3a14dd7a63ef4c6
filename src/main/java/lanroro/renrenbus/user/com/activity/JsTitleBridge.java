/*
 * Logs title strings that page JavaScript sends through one exposed method.
 */
package lanroro.renrenbus.user.com.activity;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsTitleBridge {

    @JavascriptInterface
    public void title(String message) {
        Log.i("androidjs", "hello: title  :" + message);
    }
}
