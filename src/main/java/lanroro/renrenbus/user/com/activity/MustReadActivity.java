/*
 * Shows a web page in a WebView with a title bar and a back button. onCreate configures the
 * WebView, then uses the launching intent to choose what to load. A banner click with a valid
 * network URL loads that URL and may take its title from the intent. A launch without the banner
 * flag loads a fixed page. Any exception during setup ends in an error toast.
 */
package lanroro.renrenbus.user.com.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.web.DialogWebChromeClient;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

public class MustReadActivity extends BaseActivity {

    WebView webView;
    ImageView backButton;
    TextView titleView;

    @Override
    public void onBackPressed() {
        // The superclass call finishes the screen before the WebView is released here.
        super.onBackPressed();
        webView.destroy();
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_must_read);
        try {
            webView = (WebView) findViewById(R.id.webview);
            backButton = (ImageView) findViewById(R.id.iv_back);
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText("标题");
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            // Pages loaded from file URLs may not reach other origins or other files.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);

            webView.setWebViewClient(new LoadingWebViewClient(this));
            webView.setWebChromeClient(new DialogWebChromeClient());
            // Exposes this activity to page scripts under the name "android".
            webView.addJavascriptInterface(this, "android");
            if (getIntent() != null) {
                // The presence of "bannerClick" alone selects this branch; its value is never
                // read.
                if (getIntent().getStringExtra("bannerClick") != null) {

                    // Both a missing extra and the literal text "null" are rejected, and
                    // isNetworkUrl accepts only http or https addresses. If the check fails in
                    // this branch, no page is loaded.
                    if (getIntent().getStringExtra("jumpUrl") != null && !"null".equals(getIntent().getStringExtra("jumpUrl"))
                            && URLUtil.isNetworkUrl(getIntent().getStringExtra("jumpUrl"))) {
                        webView.loadUrl(getIntent().getStringExtra("jumpUrl"));
                    }
                    if (getIntent().getStringExtra("imgTitle") != null && !"null".equals(getIntent().getStringExtra("imgTitle"))) {
                        titleView.setText(getIntent().getStringExtra("imgTitle"));
                    }
                } else {
                    webView.loadUrl("https://mp.weixin.qq.com/s/9ASbLNSm9xWx_sXUhs3tOA");
                }

            } else {
                webView.loadUrl("https://mp.weixin.qq.com/s/9ASbLNSm9xWx_sXUhs3tOA");
            }
        } catch (Exception e) {
            // A failure anywhere in the setup above skips the rest of it, and this toast is all
            // the user sees.
            ToastUtil.show("网络请求错误");
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MustReadActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView whenever the screen is destroyed, whatever the route.
        webView.destroy();
    }

}
