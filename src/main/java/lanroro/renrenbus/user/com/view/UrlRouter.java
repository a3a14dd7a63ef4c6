/*
 * Static, case-sensitive prefix checks on a URL, plus two actions: load it in the given WebView or
 * start an ACTION_VIEW intent for it. Every method expects a non-null url.
 */
package lanroro.renrenbus.user.com.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Where a link tapped in an H5 page goes: web links open in the same page, links of other apps
 * (alipays:, weixin: ...) open in the app that handles them; tel: links are left to the screen.
 */
public class UrlRouter {

    public static boolean shouldOpenExternally(String url) {
        // Anything that is neither http:/https: nor tel: counts as external, e.g. a market: link.
        return !shouldHandleInWebView(url) && !url.startsWith("tel:");
    }

    public static void openExternally(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean shouldHandleInWebView(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    public static void handleInWebView(Activity activity, String url, WebView webView) {
        webView.loadUrl(url);
    }
}
