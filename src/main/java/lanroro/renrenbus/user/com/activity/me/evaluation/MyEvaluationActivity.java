/*
 * Shows the user's score list in a WebView loaded from a fixed page address, with the app's access
 * token added as the token query parameter. The back layout finishes the screen. WebView setup and
 * loading run inside one try block, and any exception there shows a network-error toast instead of
 * crashing. onDestroy blanks, detaches and destroys the WebView and deletes web storage data.
 */
package lanroro.renrenbus.user.com.activity.me.evaluation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

public class MyEvaluationActivity extends BaseActivity {
	
	private WebView webView;
	RelativeLayout backLayout;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_evaluation);
		
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Any exception during setup or loading ends in the network-error toast below, and the
		// page may be left unloaded.
		try{
			webView = findViewById(R.id.webview_evaluation);
			webView.getSettings().setJavaScriptEnabled(true);
			WebSettings settings = webView.getSettings();
			// Loads ignore the cache and always fetch from the network.
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setUseWideViewPort(true);
			webView.setVisibility(View.VISIBLE);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			settings.setAppCacheMaxSize(8 * 1024 * 1024);
			settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
			settings.setAllowFileAccess(true);
			settings.setDomStorageEnabled(true);
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			settings.setAppCacheEnabled(true);
			settings.setBlockNetworkImage(false);

			// From API levels above Lollipop, pages loaded over HTTPS may not load HTTP
			// subresources.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
				settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			}

			webView.setWebViewClient(new LoadingWebViewClient(this));
			String access_token = ProjectApplication.accessToken;
			// The token is read from ProjectApplication.accessToken at creation time, so a token
			// changed later is not picked up until the screen reopens.
			String strData = "https://wap.example/android/userscorelist?token=" + ProjectApplication.accessToken;
			webView.loadUrl(strData);

		} catch (Exception e) {
			ToastUtil.showToast("网络错误");
		}

	}



	@Override
	protected void onDestroy() {
		// Loads a blank page and clears history before detaching the WebView from its parent,
		// because destroy is called only after it is removed from the view tree.
		if (webView != null) {
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.clearHistory();

			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			// Deletes web storage data through the shared WebStorage instance, not just data for
			// this page.
			WebStorage.getInstance().deleteAllData();
			webView = null;
		}
		// The superclass runs only after the WebView has been torn down.
		super.onDestroy();
	}
}
