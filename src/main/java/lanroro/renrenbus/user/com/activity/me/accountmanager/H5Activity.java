/*
 * Shows a server-named page with JavaScript on. Any later navigation whose address starts with
 * callBackUrl is taken over: that address opens in AuthWebActivity with the same title instead of
 * loading here.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;

/**
 * The certification page the server names (extras url, title, callBackUrl). When the page goes on
 * to the callback address, that address is shown in AuthWebActivity, which closes this screen.
 */
public class H5Activity extends BaseActivity {
  private WebView webView;
  private String callBackUrl;

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_h5);
    // Binding is needed for the @OnClick back handler below.
    ButterKnife.bind(this);
    String url = getIntent().getStringExtra("url");
    final String title = getIntent().getStringExtra("title");
    callBackUrl = getIntent().getStringExtra("callBackUrl");
    ((TextView) findViewById(R.id.tv_title)).setText(title);
    webView = findViewById(R.id.webview);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Prefix match, so query parameters added to the callback address still match. A null or
        // empty callBackUrl lets every page load here.
        if (callBackUrl != null && !callBackUrl.isEmpty() && url.startsWith(callBackUrl)) {
          Bundle bundle = new Bundle();
          bundle.putString("title", title);
          bundle.putString("linkUrl", url);
          lanroro.renrenbus.user.com.util.ActivityNavigator.startWithExtras(H5Activity.this, AuthWebActivity.class, bundle);
          // Returning true keeps the WebView from loading the callback address itself.
          return true;
        }
        return false;
      }
    });
    webView.loadUrl(url);
  }

  @OnClick({R.id.rl_back})
  public void onClick() {
    finish();
  }
}
