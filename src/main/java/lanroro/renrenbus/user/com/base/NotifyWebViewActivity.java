/*
 * Shows a notification's H5 page in a WebView, with an optional share button. onCreate binds the
 * views and then runs initShareButton, which reads a NotifyBean from the "notifyBean" intent
 * extra. setupWebView then uses that bean for the title and URL, so those two calls must stay in
 * this order. The page can close the screen through the "android" JavaScript object. The share
 * button loads the share image with Glide before handing it to WxShare.
 */
package lanroro.renrenbus.user.com.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.NotifyBean;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.share.WxShare;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

public class NotifyWebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_des)
    TextView tvRightDes;
    @BindView(R.id.iv_img_right)
    ImageView ivImgRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Filled from the intent in initShareButton and read by setupWebView and the share click. It
     * stays null when the extra is absent.
     */
    private NotifyBean notifyBean;

    /**
     * 根据isShared决定是否显示分享按钮
     */
    private void initShareButton() {
        Bundle exdras = getIntent().getExtras();
        if (exdras != null) {
            notifyBean = (NotifyBean) exdras.getSerializable("notifyBean");
        }
        // With no bean, the share icon keeps whatever visibility the layout gives it. Any isShared
        // value other than 1 hides it.
        if (notifyBean != null) {
            if (notifyBean.getIsShared() == 1) {
                ivImgRight.setVisibility(View.VISIBLE);
            } else {
                ivImgRight.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // A missing bean makes the first getter throw, which lands in the catch below, so nothing
        // is loaded and a toast is shown.
        try {
            if (!TextUtils.isEmpty(notifyBean.getH5Title())) {
                tvTitle.setText(notifyBean.getH5Title());
            } else {
                // An empty or null H5 title hides the whole title bar rather than showing a blank
                // title.
                rlTitle.setVisibility(View.GONE);
            }

            webView.clearCache(true);
            webView.clearHistory();
            webView.setWebViewClient(new LoadingWebViewClient(this));

            // Exposes this activity's @JavascriptInterface methods, such as goToBack, to page
            // scripts as window.android.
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

            // Appending "" turns the value into a String, so a null URL becomes the text "null".
            webView.loadUrl(notifyBean.getH5Url() + "");
        } catch (Exception e) {
            ToastUtil.showToast("网络错误");
        }


    }


    @JavascriptInterface
    public void goToBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.destroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first steps through the WebView's own history and closes the activity only
                // when there is nothing to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_img_right:
                //分享
                if (notifyBean == null) {
                    return;
                }
                // Sharing waits for the share image and happens only in onResourceReady, so if the
                // image fails to load nothing is shared.
                Glide.with(NotifyWebViewActivity.this)
                        .asBitmap()
                        .load(notifyBean.getShareImgUrl() + "")
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                WxShare.shareWebpage(ProjectApplication.wxApi, notifyBean.getShareUrl(), notifyBean.getShareSubtitle(),
                                        notifyBean.getShareTitle(), resource, false);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_webview);
        ButterKnife.bind(this);

        initShareButton();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
