/*
 * Gives JavaScript running in a WebView a set of navigation calls: log a title, close the hosting
 * screen, open an app screen by class name, or step back in the web history. The context must be
 * an Activity, because every navigation method casts it to one.
 */
package lanroro.renrenbus.user.com.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import lanroro.renrenbus.user.com.util.ActivityNavigator;

public class JsPageBridge {

    Context context;
    WebView webView;

    public JsPageBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void title(String message) {
        Log.i("androidjs", "hello: title  :" + message);
    }

    @JavascriptInterface
    public void closePage() {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void goAppPage(String name, String params) {
        // The name goes to ActivityNavigator with no extras. Any failure, such as an unknown class
        // name, is caught and only printed.
        try {
            if (!TextUtils.isEmpty(name)) {
                ActivityNavigator.startActivityByClassName(context, name, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goBack() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 判断是否可以后退
                if (webView.canGoBack()) {
                    // 执行后退操作
                    webView.goBack();
                } else {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
