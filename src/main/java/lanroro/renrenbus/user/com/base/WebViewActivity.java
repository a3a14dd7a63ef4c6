/*
 * Opens a web page in a WebView, taking the page URL and an optional title from the "linkUrl" and
 * "title" intent extras. onCreate sets the layout, binds the views and runs setupWebView, which
 * configures the WebView and loads the URL. Any exception there is caught and reported only as a
 * toast. The page can close the screen through goToBack on the "android" JavaScript object. The
 * back icon walks the WebView history before finishing.
 */
package lanroro.renrenbus.user.com.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

public class WebViewActivity extends BaseActivity {


    private String title, linkUrl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.webview)
    WebView webView;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The empty-string default means a missing title hides the title bar instead of
                // failing. With no extras at all, title stays null and the equals call below
                // throws into the inner catch.
                title = bundle.getString("title", "");
                linkUrl = bundle.getString("linkUrl");
            }
            // The inner catch covers view setup and page loading with its own message, while the
            // outer catch covers reading the extras.
            try {
                if (title.equals("")) {
                    rl_title.setVisibility(View.GONE);
                }
                tvTitle.setText(title);
                webView.clearCache(true);
                webView.clearHistory();
                webView.setWebViewClient(new LoadingWebViewClient(this));

                // Page scripts reach goToBack as window.android.goToBack().
                webView.addJavascriptInterface(this, "android");

                android.webkit.WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowFileAccess(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                webSettings.setUseWideViewPort(true);
                // 设置支持缩放
                webSettings.setSupportZoom(true);
                // 不显示webview缩放按钮
                webSettings.setBuiltInZoomControls(false);
                webSettings.setLoadWithOverviewMode(true);

                if (Build.VERSION.SDK_INT > 21) {
                    //允许 https页面中加载 http资源
                    webSettings.setMixedContentMode(0);
                }
                webSettings.setBlockNetworkImage(false);

                webView.loadUrl(linkUrl);
            } catch (Exception e) {
                ToastUtil.showToast("网络请求错误");
            }

        } catch (Exception e) {
            ToastUtil.showToast("网络错误");
        }
    }


    @JavascriptInterface
    public void goToBack() {
        finish();
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        // For example, after following two links inside the page, the first two taps each go back
        // a page and the third closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_read);
        ButterKnife.bind(this);
        setupWebView();
    }
}
