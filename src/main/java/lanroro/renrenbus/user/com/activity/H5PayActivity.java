/*
 * Hosts one H5 page in a WebView and bridges it to native features. onCreate reads the target URL
 * and options from intent extras, sets up the WebView, then logs a visit. Navigation goes through
 * PayWebViewClient, which sends links out to other apps, hands them to UrlRouter, or turns tel:
 * links into a call dialog, and logs type "2" or "3" visits along the way. When the extra code is
 * "inviteTravel", RecommendPresenter callbacks fill the share and poster fields that the invite
 * and poster dialogs later read. Call-permission and file-chooser results come back through
 * request codes 123, 234 and 1001.
 */
package lanroro.renrenbus.user.com.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.TravelFundApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendPosterBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.contract.RecommendView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.RecommendPresenter;
import lanroro.renrenbus.user.com.invite.stats.HomePresenter;
import lanroro.renrenbus.user.com.util.DensityUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.share.GalleryImageSaver;
import lanroro.renrenbus.user.com.util.share.WxShare;
import lanroro.renrenbus.user.com.view.UrlRouter;

/**
 * Implements RecommendView for the invite poster and share-info callbacks and HomePageView for
 * banner results; the other HomePageView callbacks are left empty.
 */
public class H5PayActivity extends BaseActivity implements RecommendView , HomePageView {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img_right)
    ImageView iv_img_right;
    /**
     * Not bound by ButterKnife: setupWebView looks it up and disables it, so pull-to-refresh never
     * triggers.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    private String linkUrl;
    /**
     * Secondary page that onPageFinished loads once, after the first page finishes.
     */
    private String subUrl;
    /**
     * Set on the first onPageFinished that sees a non-empty subUrl, so the sub page's own finish
     * event does not load it again.
     */
    private boolean subUrlLoaded = false;
    /**
     * Read from the "goBack" extra, default 1; only 1 lets the toolbar back icon walk WebView
     * history.
     */
    private int goBackMode;//0no,1yes
    private Bitmap posterBitmap;
    private String smallPosterUrl = "";
    /**
     * Static, so the value outlives this instance; showPosterDialog reads it to show the full
     * poster.
     */
    public static String posterUrl = "";
    private ShareProceduresBean shareBean;
    private Dialog posterDialog;
    private Bitmap shareBitmap;
    private RecommendPresenter invitePresenter;
    private LoadingDialog2 loadingDialog;
    private String pageCode;
    /**
     * 0 hides the right share icon; any other value shows it.
     */
    private int closeType;
    /**
     * 1 makes onReceivedTitle replace the extra title with the page's title.
     */
    private int jumpTitleType; //跳转页的title显示方式: 1-跟随webView

    @BindView(R.id.ll_invite_view)
    LinearLayout llInviteView;

    /**
     * Used only to load banners when the right icon is tapped; results arrive in showBanners.
     */
    private HomePresenter statsReporter;
    private String currentUrl = "";
    /**
     * Constant source code sent with every reportVisit call.
     */
    private String sourceType="1";

    /**
     * Held from onShowFileChooser until onActivityResult answers request 1001, then cleared.
     */
    private ValueCallback<Uri[]> multiFileCallback;
    private ValueCallback<Uri> singleFileCallback;

    /**
     * Must run after ButterKnife.bind because it writes to bound views, and before setupWebView,
     * which reads linkUrl.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();  // 取出传递过来的数据
        if (bundle != null) {
            tvTitle.setText(bundle.getString("title",""));
            // Empty-string defaults keep later startsWith and equals calls working when a key is
            // missing.
            linkUrl = bundle.getString("linkUrl","");
            subUrl = bundle.getString("subUrl",""); // 获取子页面的URL
            goBackMode = bundle.getInt("goBack", 1);
            pageCode = bundle.getString("code", "");
            closeType = bundle.getInt("closeType", 0);
            jumpTitleType = bundle.getInt("jumpTitleType", 0);
            if (closeType == 0) {
                iv_img_right.setVisibility(View.GONE);
            } else {
                iv_img_right.setVisibility(View.VISIBLE);
                iv_img_right.setImageResource(R.mipmap.icon_share_trip);
            }
            // pageCode defaults to "", so a missing code skips the invite setup without a null
            // check.
            if (pageCode.equals("inviteTravel")) {
                llInviteView.setVisibility(View.VISIBLE);
                invitePresenter = new RecommendPresenter(this);
                showLoading();
                invitePresenter.loadPoster();
                invitePresenter.loadRecommendInfo();
                progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
                progressDialog.setCanceledOnTouchOutside(false);
                // Separate dialog passed to every WxShare call while a share is prepared.
                loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme, "正在生成海报");
            }
        }

        // Created even without extras, so the right-icon click always has a reporter.
        statsReporter = new HomePresenter(this);
    }

    /**
     * X of the last touch event, used by the swipe check in setupWebView's touch listener.
     */
    private float touchStartX;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        // Clearing cache and history, together with LOAD_NO_CACHE below, makes each opening fetch
        // the page again and start with an empty back stack.
        webView.clearCache(true);
        webView.clearHistory();
        webView.addJavascriptInterface(this, "android");//加载JS方法
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        // The check is strictly greater than 21, so the mixed-content setting is applied from API
        // 22 on.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(new PayWebViewClient());
        // The script injected in onPageFinished calls this "jsTitle" bridge with document.title.
        webView.addJavascriptInterface(new JsTitleBridge(), "jsTitle");
        // 添加 JS Bridge
        webView.addJavascriptInterface(new JsPageBridge(this, webView), "AndroidNativeBridge");

        webView.setWebChromeClient(new PayChromeClient());
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        // Consumes a move event when the finger moved more than 100 px right since the previous
        // event and there is history, so the WebView does not get that swipe. The start point
        // moves on every unconsumed move, so only large per-event jumps count: down at 50, move to
        // 120 (delta 70, passed on, start becomes 120), move to 240 (delta 120, consumed if
        // canGoBack).
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getX();
                    if (currentX - touchStartX > 100 && webView.canGoBack()) {
                        return true;
                    }
                    touchStartX = currentX;
                    break;
            }
            return false;
        });
        // Only http and https links are loaded into the WebView; other schemes go to the
        // catch-guarded branch below.
        if (linkUrl.startsWith("http:") || linkUrl.startsWith("https:")) {
            webView.loadUrl(linkUrl);
        } else {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(linkUrl));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("打开url失败：", e.getMessage());
            }
        }
    }

    /**
     * Routes navigation and chains the optional sub page after the first load.
     */
    private class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Asks the page to send document.title to the jsTitle bridge each time a page
            // finishes.
            view.loadUrl("javascript:(function(){jsTitle.title(document.title);})()");
            // 检查 subUrl 是否有效且未加载过
            if (!subUrlLoaded && !TextUtils.isEmpty(subUrl)) {
                if (subUrl.startsWith("http:") || subUrl.startsWith("https:")) {
                    webView.loadUrl(subUrl);
                }
                subUrlLoaded = true;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Checks in this order: open externally (visit type "2"), handle in the WebView through
         * UrlRouter (type "3"), else consume the URL. Any URL reaching the last branch returns
         * true, so the WebView does not navigate to it; only tel: links get any action.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return false;
            try {
                if (UrlRouter.shouldOpenExternally(url)) {
                    UrlRouter.openExternally(H5PayActivity.this, url);
                    reportVisit("2");
                    return true;
                } else if(UrlRouter.shouldHandleInWebView(url)){
                    UrlRouter.handleInWebView(H5PayActivity.this, url, webView);
                    reportVisit("3");
                    return true;
                } else {
                    if (url.startsWith("tel:")) {
                        // Captures only the digits right after "tel:": "tel:12345" gives "12345",
                        // while "tel:+12345" fails and shows the failure dialog without a number.
                        Pattern pattern = Pattern.compile("tel:(\\d+)");
                        Matcher matcher = pattern.matcher(url);
                        if (matcher.find()) {
                            String phoneNumber = matcher.group(1);
                            Log.d("PhoneNumber", "手机号码: " + phoneNumber);
                            // 使用 phoneNumber
                            showCallDialog("是否呼叫该号码？", phoneNumber, phoneNumber, true);
                        } else {
                            Log.d("PhoneNumber", "未匹配到手机号");
                            showCallDialog("号码获取失败", "", "", false);
                        }
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when routing throws, letting the default WebViewClient decide.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    private class PayChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // With any other jumpTitleType the title from the "title" extra stays in place.
            if(jumpTitleType ==1){
                tvTitle.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored so onActivityResult can deliver the chosen file, or null on cancel, under
            // request code 1001.
            multiFileCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] mimeTypes = fileChooserParams.getAcceptTypes();
                if (mimeTypes != null && mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
            }
            // Single selection matches onActivityResult, which reads only data.getData().
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            try {
                startActivityForResult(intent, 1001);
            } catch (Exception e) {
                Toast.makeText(webView.getContext(), "无法打开文件选择器", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                // Returning false tells the WebView the chooser did not open.
                return false;
            }
            return true;
        }
    }

    /**
     * ACTION_CALL starts the call directly, without the dialer's confirmation, and needs
     * CALL_PHONE; showCallDialog only offers this button once that permission is granted.
     */
    private void callPhone(String phoneNumber, View view) {
        // 创建一个意图对象,用于拨打指定的电话号码
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // 启动系统自带的拨号程序
        startActivity(intent);
    }

    /**
     * Code 123 comes from showCallDialog. A grant only shows a toast, so the user taps the tel
     * link again to get the call dialog. A denial with rationale just warns. A denial without
     * rationale (permanently denied) or an empty result opens this app's settings page under code
     * 234.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showToast2("获取打电话权限成功"); //输出授权成功信息
                    } else {
                        //判断是否为不再提示权限状态
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(permissions[0])) {
                                showToast2("您还没有获取打电话权限，会影响您的使用");//输出授权失败信息
                            } else {
                                showToast2("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                                intent.setData(uri);
                                this.startActivityForResult(intent, 234);
                            }
                        }
                    }
                } else {
                    showToast2("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                    intent.setData(uri);
                    this.startActivityForResult(intent, 234);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After returning from settings, checks CALL_PHONE again and reports the outcome; nothing
        // is retried.
        if (requestCode == 234) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(webView.getContext(), "获取打电话权限成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(webView.getContext(), "打电话权限获取失败，请重新获取权限", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // 在 onActivityResult 中处理结果
        if (requestCode == 1001) { // PICK_FILE_REQUEST
            if (multiFileCallback != null) {
                Uri[] results = null;
                // A cancel, missing data or missing URI sends null, which ends the page's file
                // request with no file.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    results = new Uri[]{data.getData()};
                }
                multiFileCallback.onReceiveValue(results);
                // Cleared so a later result cannot reach a callback the WebView has already
                // answered.
                multiFileCallback = null;
            } else if (singleFileCallback != null) {
                Uri resultUri = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    resultUri = data.getData();
                }
                singleFileCallback.onReceiveValue(resultUri);
                singleFileCallback = null;
            }
        }

        // super runs last, after this activity's own codes are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hardware back always walks WebView history first, whatever goBackMode is.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_img_right, R.id.btn_invite_earn_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // goBackMode 1 goes back in the page until history runs out, then closes; any
                // other value closes at once.
                if (goBackMode == 1) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_img_right:
                // Fixed arguments plus pageCode; each banner returned is shared as a WeChat
                // webpage in showBanners.
                statsReporter.loadMainBanners("1", "9", pageCode);
                break;
            case R.id.btn_invite_earn_cash:
                // Invite options sheet, full width and pinned to the bottom; its buttons are
                // handled by onClickView.
                View popupView = View.inflate(this, R.layout.popup_invite_earn_cash, null);
                onClickView(popupView);//点击
                posterDialog = new Dialog(this, R.style.common_dialog_theme);
                //将布局设置给Dialog
                posterDialog.setContentView(popupView);
                Window window = posterDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.BOTTOM);
                window.setAttributes(params);
                posterDialog.show();
                break;
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRecommendInfo(RecommendInfoBean result) {
        shareBean = new ShareProceduresBean();
        shareBean.setTitle("" + result.getShareTitle());
        shareBean.setPath("" + result.getPath());
        shareBean.setUserName("" + result.getAppletUserName());
        shareBean.setImgUrl("" + result.getShareUrl());
        Glide.with(this).asBitmap().load(result.getShareUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        shareBitmap = bitmap;
                    }
                });
    }

    @Override
    public void showRecommendPoster(RecommendPosterBean result) {
        smallPosterUrl = "" + result.getSmallUrl();
        posterUrl = "" + result.getUrl();
        Glide.with(this).asBitmap().load("" + result.getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        posterBitmap = bitmap;
                    }
                });
    }

    /**
     * Every option first closes the invite sheet; sharing also needs shareBean, which stays null
     * until showRecommendInfo has run.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClickView(View viewHead) {
        switch (viewHead.getId()) {
            case R.id.tv_we_chat_friend:
                if (posterDialog != null) {
                    posterDialog.dismiss();
                }
                if (null != shareBean) {
                    WxShare.shareMiniProgramWithDialog(loadingDialog,0, shareBean, shareBitmap);
                }
                break;
            case R.id.tv_generate_poster:
                if (posterDialog != null) {
                    posterDialog.dismiss();
                }
                showPosterDialog();
                break;
            case R.id.tv_cancel:
                if (posterDialog != null) {
                    posterDialog.dismiss();
                }
                break;
        }
    }

    /**
     * The last shareImage argument tells the two WeChat targets apart: 0 for the friend button and
     * 1 for the circle button.
     */
    public void onShareClickView(View viewHead) {
        switch (viewHead.getId()) {
            case R.id.tv_we_chat_friend:
                WxShare.shareImage(loadingDialog,posterBitmap, 0);
                break;
            case R.id.tv_we_chat_friend_circle:
                WxShare.shareImage(loadingDialog,posterBitmap, 1);
                break;
            case R.id.tv_save_local:
                // 写sd卡权限
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    GalleryImageSaver.saveImage(this,smallPosterUrl);
                }else{
                    ToastUtil.showToast("请在本地设置中手动获取读写权限");
                }
                break;
            case R.id.iv_close:
                if (posterDialog != null) {
                    posterDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Reassigns posterDialog, so the close button and later dismisses act on this centred poster
     * dialog, not the earlier sheet.
     */
    private void showPosterDialog() {
        //填充布局
        View view = View.inflate(this, R.layout.popup_poster, null);
        ImageView iv_poster = view.findViewById(R.id.iv_poster);
        ImageLoader.loadImageNoPlaceholder(this, posterUrl, iv_poster, 0);
        onShareClickView(view);//点击
        posterDialog = new Dialog(this, R.style.common_dialog_theme);
        //将布局设置给Dialog
        posterDialog.setContentView(view);
        Window window = posterDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        posterDialog.show();
    }

    @Override
    public void showH5Url(H5UrlBean result) {

    }

    @Override
    public void showHomeTypes(HomeTypeBean result) {

    }

    @Override
    public void showTravelAgencies(TravelAgencyBean result) {

    }

    @Override
    public void showHomeParams(Map<String, Object> result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_pay);
        // Views must be bound before readIntentExtras writes to them, and setupWebView needs the
        // linkUrl read there; the visit is logged as type "1" last.
        ButterKnife.bind(this);
        readIntentExtras();
        setupWebView();
        reportVisit("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after super so it does not outlive the activity.
        webView.destroy();
    }

    @Override
    public void showBanners(MainBannerBean bean) {
        // Starts one Glide load per ad; each ready bitmap triggers its own webpage share, so N ads
        // give N share calls in load-completion order.
        for (int i = 0; i < bean.getResult().getAdvList().size(); i++) {
            MainBannerBean.ResultBean.AdvListBean advItem = bean.getResult().getAdvList().get(i);
            Glide.with(this).asBitmap().load(""+advItem.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // resource 是已经加载好的 Bitmap
                    WxShare.shareWebpage(ProjectApplication.wxApi,advItem.getJumpUrl(),advItem.getImgName(),
                            advItem.getJumpTitle(), resource,false);
                }
            });
        }
    }

    /**
     * 是否拨打电话弹出框
     */
    public void showCallDialog(String title, String number,String callNumber, Boolean callBoolean) {
        // With callBoolean true and no CALL_PHONE, it only requests the permission (API 23+) under
        // code 123 and shows nothing, so the user must tap the link again after granting.
        if(callBoolean){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);
                }
            }else {
                new CircleDialog.Builder(this)
                        .setText(title)
                        .setTextColor(getResources().getColor(R.color.color_333333))
                        .setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 2))
                        .setWidth(0.8f)
                        .setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 2))
                        .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                            @Override
                            public void onConfig(TextParams params) {
                                // Height, padding and even text size all pass through dp2px, so
                                // they are in pixels for this screen density.
                                params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 46);
                                params.padding = new int[]{DensityUtil.dp2px(ProjectApplication.getContext(), 28), DensityUtil.dp2px(ProjectApplication.getContext(), 24), DensityUtil.dp2px(ProjectApplication.getContext(), 28), DensityUtil.dp2px(ProjectApplication.getContext(), 24)};
                                params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                            }
                        })
                        .setPositive("拨打电话", view -> callPhone(callNumber, view))
                        .configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 43);
                                params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                                params.textColor = getResources().getColor(R.color.color_333333);
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 43);
                                params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                                params.textColor = getResources().getColor(R.color.color_333333);
                            }
                        })
                        .show();
            }
        }else{
            // Failure case: the same styled dialog with only an OK button and no call action.
            new CircleDialog.Builder(this)
                    .setText(title)
                    .setTextColor(getResources().getColor(R.color.color_333333))
                    .setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 2))
                    .setWidth(0.8f)
                    .setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 2))
                    .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.height =DensityUtil.dp2px(ProjectApplication.getContext(), 46);
                            params.padding = new int[]{DensityUtil.dp2px(ProjectApplication.getContext(), 28), DensityUtil.dp2px(ProjectApplication.getContext(), 24), DensityUtil.dp2px(ProjectApplication.getContext(), 28), DensityUtil.dp2px(ProjectApplication.getContext(), 24)};
                            params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16);
                        }
                    })
                    .setPositive("确定", null)
                    .show();
        }
    }

    /**
     * Type codes used here are "1" on open, "2" for external links and "3" for links UrlRouter
     * handles in the WebView. The URL logged is subUrl when set, else linkUrl, whatever page is
     * showing.
     */
    public void reportVisit(String type){
        try {
            if(!TextUtils.isEmpty(subUrl)){
                currentUrl = subUrl;
            }else{
                currentUrl = linkUrl;
            }
            TravelFundApi travelCardApi = ApiClient.getRetrofit().create(TravelFundApi.class);
            Call<BaseResult> call = travelCardApi.countThirdPartyData(currentUrl,sourceType,pageCode,type);
            // The call is enqueued and its result is ignored either way, so a failed report never
            // affects the page.
            call.enqueue(new Callback<BaseResult>() {
                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {

                }
            });
        }catch (Exception e){
            // Catches errors from building the Retrofit service or call, so reporting cannot crash
            // navigation.
            e.printStackTrace();
        }
    }

}
