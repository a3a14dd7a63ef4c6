/*
 * Owns one loading dialog per client, shown when each page starts and dismissed when it finishes,
 * and loads every link in the same WebView.
 */
package lanroro.renrenbus.user.com.util.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * Keeps navigation inside the WebView and shows the loading dialog while a page loads.
 */
public class LoadingWebViewClient extends WebViewClient {

    private final LoadingDialog2 loadingDialog;

    public LoadingWebViewClient(Context context) {
        // Built with no text, and show() is used rather than showDialog(), so the text line stays
        // as the layout defines it.
        loadingDialog = new LoadingDialog2(context, R.style.progressDialog);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps the WebView from handing it to another
        // app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadingDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadingDialog.dismiss();
    }
}
