/*
 * Loads an authorization page given by the linkUrl extra in a WebView, and lets page scripts call
 * back into the activity through a JavaScript bridge named android. The page can call againAuth to
 * close both this screen and H5Activity. It can instead call goToBack, which stores authStatus 1
 * in the data preferences, posts a UserInfoRefreshEvent, finishes every activity and starts
 * NavigationActivity. Leaving through the back key also posts that event. preferences is assigned
 * in onCreate after setupWebView has started the load, and goToBack reads it.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.web.DialogWebChromeClient;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

public class AuthWebActivity extends BaseActivity {
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rl_toolbar)
  RelativeLayout rlToolbar;
  @BindView(R.id.webview)
  WebView webView;
  /**
   * Both values come from intent extras; when there are no extras at all, both stay null.
   */
  private String linkUrl;
  private String title;
  private SharedPreferences preferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    ButterKnife.bind(this);
    setupWebView();
    if (preferences == null){
      preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
    }
  }

  @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
  private void setupWebView() {
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      // A missing title falls back to an empty string, but a missing linkUrl stays null.
      title = bundle.getString("title", "");
      linkUrl = bundle.getString("linkUrl");
    }
    // An exception anywhere in the setup or the load call skips the remaining steps and shows only
    // a generic network-error toast.
    try {
      tvTitle.setText(title);
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.setWebViewClient(new LoadingWebViewClient(this));
      this.webView.setWebChromeClient(new DialogWebChromeClient());
      // Makes this activity's JavascriptInterface methods callable from page script as
      // window.android, for example android.goToBack().
      this.webView.addJavascriptInterface(this, "android");
      //图片自适应
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setSupportZoom(true);
      webView.getSettings().setBuiltInZoomControls(false);
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setLoadWithOverviewMode(true);
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      //设置默认编码
      settings.setDefaultTextEncodingName("utf-8");

      WebSettings webSettings = webView.getSettings();
      // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
      webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

      settings.setAllowUniversalAccessFromFileURLs(false);
      settings.setAllowFileAccessFromFileURLs(false);
      //设置缓存大小，8M
      webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
      //设置缓存路径
      String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
      webSettings.setAppCachePath(appCachePath);
      //设置可以访问文件
      webSettings.setAllowFileAccess(true);
      //开启 DOM storage API 功能
      webSettings.setDomStorageEnabled(true);
      //设置webview渲染的优先级
      webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
      //开启 Application Cache 功能
      webSettings.setAppCacheEnabled(true);
      //图片阻塞
      webSettings.setBlockNetworkImage(false);

      // A WebView holds only one WebViewClient, so this replaces the LoadingWebViewClient set
      // above. On any certificate error it cancels the load.
      webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
          handler.cancel();
        }
      });
      // The condition uses > LOLLIPOP (API 21), so mixed-content mode is set only from API 22 on.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
      this.webView.loadUrl(linkUrl);
    } catch (Exception e) {
      ToastUtil.show("网络请求错误");
    }
  }

  /**
   * Called from page script on the WebView's bridge thread, not the main thread. It finishes
   * H5Activity wherever it sits in the activity stack, then finishes this screen.
   */
  @JavascriptInterface
  public void againAuth() {

    ActivityStackManager.getInstance().finishActivityByClass(H5Activity.class);
    finish();
  }


  /**
   * Also runs on the bridge thread. commit writes synchronously before the event is posted, so any
   * listener that reads authStatus sees 1. Every activity is finished before NavigationActivity
   * starts, so it becomes the only screen.
   */
  @JavascriptInterface
  public void goToBack() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("authStatus", 1);
    editor.commit();
    EventBus.getDefault().post(new UserInfoRefreshEvent());
    // 授权ok然后回到主入口
    ActivityStackManager.getInstance().finishAll();

    ActivityNavigator.start(this,NavigationActivity.class);
  }

  /**
   * The back key finishes the screen, then asks listeners to refresh user info and releases the
   * WebView.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    EventBus.getDefault().post(new UserInfoRefreshEvent());
    this.webView.destroy();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.webView.destroy();
  }

  /**
   * The toolbar back area only finishes the screen; unlike the back key, it posts no refresh
   * event.
   */
  @OnClick({R.id.rl_back})
  public void onClick() {
    this.finish();
  }
}
