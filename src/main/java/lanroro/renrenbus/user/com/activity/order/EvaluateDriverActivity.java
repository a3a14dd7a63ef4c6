/*
 * Shows the driver-evaluation web page. onCreate makes the back button close the screen, sets up
 * the WebView with JavaScript, DOM storage, no HTTP cache and wide-viewport scaling, and loads a
 * server page with ProjectApplication.accessToken as its token parameter. onDestroy blanks,
 * detaches and destroys the WebView and wipes web storage.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

public class EvaluateDriverActivity extends AppCompatActivity {
    RelativeLayout backLayout;
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_driver);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any exception during setup or loading only shows a toast; the page then stays blank and
        // the back button still works.
        try {
            webView = (WebView) findViewById(R.id.webview_evaluation);
            webView.getSettings().setJavaScriptEnabled(true);
            WebSettings ws = webView.getSettings();
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setUseWideViewPort(true);
            webView.setVisibility(View.VISIBLE);

            webView.getSettings().setSupportZoom(true); // 支持缩放
            webView.getSettings().setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
            webView.getSettings().setUseWideViewPort(true); // 开启一个页面viewport meta 标签
            webView.getSettings().setLoadWithOverviewMode(true);
            ws.setAppCacheMaxSize(8 * 1024 * 1024); // 8M
            ws.setAppCachePath(this.getApplicationContext().getCacheDir()
                    .getAbsolutePath());
            ws.setAllowFileAccess(true);
            ws.setDomStorageEnabled(true);
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
            ws.setAppCacheEnabled(true);
            ws.setBlockNetworkImage(false);
            // Mixed-content compatibility mode is set only above API 21, so API 21 itself keeps
            // the WebView default.
            if (Build.VERSION.SDK_INT > 21) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebViewClient(new LoadingWebViewClient(this));
            webView.loadUrl("https://wap.coach-service.example/android/androidStart?token=" + ProjectApplication.accessToken);// 服务器端请求地址
        } catch (Exception e) {
            ToastUtil.show("网络错误");
        }
    }

    //结束销毁webview
    @Override
    protected void onDestroy() {
        // webView is null when onCreate threw before assigning it, which skips the teardown.
        if (webView != null) {
            // An empty page is loaded first to stop the current one. The view is then removed from
            // its parent before destroy(), which must run only after the WebView has left the view
            // tree.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // deleteAllData clears Web Storage for every origin used by the app, not just this
            // page.
            WebStorage.getInstance().deleteAllData();
            webView = null;
        }
        super.onDestroy();
    }
}
