/*
 * Runs the invite-friends-to-travel screen. On creation it binds views, builds its loading dialogs
 * and asks RecommendPresenter for a poster and for share info. The presenter answers through
 * showRecommendPoster, which starts the web page and fetches the poster bitmap, and through
 * showRecommendInfo, which fills shareBean and fetches the share thumbnail. Both bitmaps arrive
 * later through Glide and stay null until then. The invite button opens a bottom sheet: one choice
 * shares a mini program card through WxShare, another opens a centered poster dialog that can save
 * the small poster or share the full one. Page script can close the screen through goToBack.
 */
package lanroro.renrenbus.user.com.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendPosterBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.contract.RecommendView;
import lanroro.renrenbus.user.com.presenter.RecommendPresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.share.GalleryImageSaver;
import lanroro.renrenbus.user.com.util.share.WxShare;

/**
 * 邀请好友出行
 */
public class InviteTravelActivity extends BaseActivity implements RecommendView {
    /**
     * Holds whichever popup was opened last. The bottom sheet and the poster dialog both overwrite
     * it, so each dismiss call closes only the current popup.
     */
    private Dialog dialog;
    /**
     * Set only by showRecommendInfo and null until that callback runs; the mini program share is
     * skipped while it is null. Being static, it is shared by all instances rather than owned by
     * one.
     */
    public static ShareProceduresBean shareBean;
    private RecommendPresenter recommendPresenter;
    private LoadingDialog2 loadingDialog;
    /**
     * Full poster address, set by showRecommendPoster and displayed by showPosterDialog; it is
     * empty until the presenter answers.
     */
    public static String posterUrl = "";
    /**
     * Filled asynchronously by Glide targets. shareBitmap backs the mini program card and
     * posterBitmap backs both image shares; each stays null until its download finishes.
     */
    private Bitmap shareBitmap, posterBitmap;
    /**
     * Address of the small poster, which is the one save-to-gallery writes; the full posterUrl is
     * the one displayed.
     */
    private String smallPosterUrl = "";
    public static SharedPreferences sharedPrefs;

    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Taken from the intent extra "linkUrl" in loadWebPage; it stays null when that extra is
     * absent.
     */
    private String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_travel);
        ButterKnife.bind(this);
        // Dialogs are built before the presenter starts loading, so showLoading finds
        // progressDialog already set instead of silently skipping on its null check.
        initViews();
        initPresenter();
    }

    /**
     * Creates the presenter only once, then starts the poster request and the share info request,
     * whose answers come back through showRecommendPoster and showRecommendInfo.
     */
    private void initPresenter() {
        if (recommendPresenter == null) {
            recommendPresenter = new RecommendPresenter(this);
        }
        recommendPresenter.loadPoster();
        recommendPresenter.loadRecommendInfo();
    }

    private void initViews() {
        // progressDialog is inherited and backs showLoading and hideLoading; the separate
        // loadingDialog carries its own message and is only handed to WxShare calls.
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme, "正在生成海报");
        sharedPrefs = getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Opens a bottom sheet whose three choices all route to onClickView; the window is stretched
     * to full width and pinned to the bottom edge.
     */
    @OnClick(R.id.btn_invite_earn_cash)
    public void onClick() {
        View invite = View.inflate(this, R.layout.popup_invite_earn_cash, null);
        for (int id : new int[]{R.id.tv_we_chat_friend, R.id.tv_generate_poster, R.id.tv_cancel}) invite.findViewById(id).setOnClickListener(this::onClickView);
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(invite);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Every choice closes the sheet first. The friend share runs only once shareBean exists, but
     * shareBitmap is passed as is and may still be null if its download has not finished.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_we_chat_friend:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (shareBean != null) {
                    WxShare.shareMiniProgramWithDialog(loadingDialog, 0, shareBean, shareBitmap);
                }
                break;
            case R.id.tv_generate_poster:
                if (dialog != null) {
                    dialog.dismiss();
                }
                showPosterDialog();
                break;
            case R.id.tv_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centered dialog showing the image at posterUrl and stores it in dialog, so later
     * dismiss calls close this popup. If the poster request has not answered yet, the image load
     * starts with an empty posterUrl.
     */
    private void showPosterDialog() {
        View posterView = View.inflate(this, R.layout.popup_poster, null);
        ImageView ivPoster = posterView.findViewById(R.id.iv_poster);
        ImageLoader.loadImageNoPlaceholder(this, posterUrl, ivPoster, 0);
        for (int id : new int[]{R.id.iv_close, R.id.tv_save_local, R.id.tv_we_chat_friend, R.id.tv_we_chat_friend_circle}) posterView.findViewById(id).setOnClickListener(this::onShareClickView);
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(posterView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Saving writes smallPosterUrl only when write permission is already held; otherwise a toast
     * asks the user to grant it in settings, and no permission request is made. Both share buttons
     * send posterBitmap, with 0 for tv_we_chat_friend and 1 for tv_we_chat_friend_circle, and
     * posterBitmap stays null until Glide delivers it.
     */
    public void onShareClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.tv_save_local:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    GalleryImageSaver.saveImage(this, smallPosterUrl);
                } else {
                    ToastUtil.show("请在本地设置中手动获取读写权限");

                }
                break;
            case R.id.tv_we_chat_friend:
                WxShare.shareImage(loadingDialog, posterBitmap, 0);
                break;
            case R.id.tv_we_chat_friend_circle:
                WxShare.shareImage(loadingDialog, posterBitmap, 1);
                break;
            default:
                break;
        }
    }

    /**
     * After the base teardown, the presenter is released and the web view is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        recommendPresenter.release();
        webView.destroy();
    }

    /**
     * Presenter callback for the poster request. It also starts the web page, so the page loads
     * only after this request is answered. Appending "" turns a null URL into the text "null"
     * rather than leaving the field null.
     */
    @Override
    public void showRecommendPoster(RecommendPosterBean response) {
        loadWebPage();
        smallPosterUrl = "" + response.getSmallUrl();
        posterUrl = response.getUrl() + "";
        Glide.with(this).asBitmap().load(response.getUrl() + "").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                posterBitmap = resource;
            }
        });
    }

    /**
     * Builds a fresh shareBean from the response, replacing any earlier one, and each + "" turns a
     * null value into "null". The thumbnail is fetched separately, so shareBean can already be set
     * while shareBitmap is still null.
     */
    @Override
    public void showRecommendInfo(RecommendInfoBean response) {
        shareBean = new ShareProceduresBean();
        shareBean.setTitle(response.getShareTitle() + "");
        shareBean.setPath(response.getPath() + "");
        shareBean.setUserName(response.getAppletUserName() + "");
        shareBean.setImgUrl(response.getShareUrl() + "");
        Glide.with(this).asBitmap().load(response.getShareUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareBitmap = resource;
            }
        });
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

    /**
     * Reads linkUrl from the intent, clears the cache and history, exposes this activity to page
     * script, configures the settings and loads the page with the access token appended. For
     * example, a linkUrl of x and a token of abc load x?token=abc. A missing extra leaves linkUrl
     * null, so the address then begins with "null". Any exception shows a failure toast instead of
     * propagating.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void loadWebPage() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                linkUrl = extras.getString("linkUrl");
            }
            webView.clearCache(true);
            webView.clearHistory();
            // Registers this activity under the script name android; only methods annotated with
            // JavascriptInterface, here goToBack, can be called from the page.
            webView.addJavascriptInterface(this, "android");
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
            settings.setAllowFileAccess(false);
            settings.setDomStorageEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setAppCacheEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setLoadWithOverviewMode(true);
            // The mixed content mode is set only on versions above Lollipop, so Lollipop itself
            // and everything below keep the WebView default.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setBlockNetworkImage(false);
            webView.loadUrl(linkUrl + "?token=" + ProjectApplication.accessToken);
        } catch (Exception ignored) {
            ToastUtil.show("加载失败");
        }
    }

    /**
     * Called from page script on a WebView thread, not the main thread; it closes the screen.
     */
    @JavascriptInterface
    public void goToBack() {
        finish();
    }
}
