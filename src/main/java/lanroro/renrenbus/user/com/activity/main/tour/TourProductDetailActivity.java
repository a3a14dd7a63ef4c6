/*
 * Shows a travel product's detail page and lets the user like, collect, share and phone about it.
 * On creation it reads the product id from the intent extras and onlyCode from the session. It
 * asks TravelDetailPresenter for the detail and the share info, and separately fetches a page URL
 * over Retrofit, which loadWebPage opens in the WebView with id and onlyCode appended. The
 * presenter answers through the TravelDetailView callbacks: showTravelDetail and showOpResult keep
 * travelProduct and the like/collect icons in step, and showShareApplet prepares the share data.
 * The static AppConstants.userToken acts as a flag shared by the share, EventBus and phone-call
 * paths.
 */
package lanroro.renrenbus.user.com.activity.main.tour;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.bean.TravelProductDetailBean;
import lanroro.renrenbus.user.com.contract.TravelDetailView;
import lanroro.renrenbus.user.com.event.WxResultEvent;
import lanroro.renrenbus.user.com.invite.stats.TravelDetailPresenter;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.share.WxShare;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;
import lanroro.renrenbus.user.com.view.dialog.CommonBigDialog;

public class TourProductDetailActivity extends BaseActivity implements TravelDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;

    private String id = "";
    private String onlyCode = "";
    /**
     * Set to "1" for like or "2" for collect just before updateOrder; showOpResult reads it to
     * decide which icon to flip.
     */
    private String operationType;
    /**
     * Filled asynchronously by Glide in showShareApplet and stays null until the image has loaded;
     * the share click passes whatever it holds.
     */
    private Bitmap shareBitmap;
    private LoadingDialog2 loadingDialog;
    private String unusedText = "";
    private ShareProceduresBean shareProcedures;
    private TravelDetailPresenter presenter;
    /**
     * Null until showTravelDetail receives a product; the like, collect and consult clicks check
     * it before acting.
     */
    private TravelProductDetailBean.TravelProductBean travelProduct;
    /**
     * Taken from the product's contact field and dialed in showCollectResult.
     */
    private String contactPhone = "";
    private CommonBigDialog callDialog;

    /**
     * Creates the presenter lazily so later calls reuse it; both requests use the id and onlyCode
     * set in initView, so initView has to run first.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new TravelDetailPresenter(this);
        }
        //商品详情
        presenter.loadProductDetail(id, onlyCode);
        //加载一次分享内容
        presenter.loadShareInfo(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come before initView, which writes to tvTitle; openWebPage is then always
        // asked for the "traveDetail" page with an empty operation type.
        ButterKnife.bind(this);
        initView();
        loadData();
        openWebPage("", "traveDetail");
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Pairs with the unregister in onDestroy, so shareEvent receives WxResultEvent posts only
        // while this activity exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, id keeps its empty-string default and is sent as such to the
            // presenter and the page URL.
            id = bundle.getString("id", "");
        }
        // Reset on every open; showOpResult sets it to true only when a collected product is
        // uncollected.
        AppConstants.defaultDisabled = false;
        onlyCode = SessionHelper.getInstance(TourProductDetailActivity.this).getOnlyCode();
        tvTitle.setText("产品详情");
        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base cleanup, and the EventBus subscription is
        // dropped last.
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_give_up, R.id.iv_back, R.id.tv_collect, R.id.tv_share, R.id.btn_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Consulting requests a permission through the base class; the call flow continues in
            // onPermissionGranted, and nothing happens before the product has loaded.
            case R.id.btn_consult:
                if (travelProduct != null) {
                    int mCallPremissionCode = 6;
                    requestPermissionByType(mCallPremissionCode, "允许电话权限便于和我们取得联系");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_collect:
                //收藏类型value=2
                if (!UserManager.getInstance().isLoggedIn()) {
                    showToast2(AppConstants.notLoggedInMessage);
                    ActivityNavigator.start(TourProductDetailActivity.this, LoginActivity.class);
                    return;
                }
                if (travelProduct != null) {
                    // Uses the same request as liking, told apart only by operationType; the icon
                    // toggles later in showOpResult.
                    operationType = "2";
                    showLoading();
                    presenter.updateOrder(travelProduct.getId() + "", operationType, onlyCode);
                }

                break;
            case R.id.tv_give_up:
                //点赞类型value=1
                if (travelProduct != null) {
                    operationType = "1";
                    showLoading();
                    presenter.updateOrder(travelProduct.getId() + "", operationType, onlyCode);
                }
                break;
            case R.id.tv_share:
                // Sets the flag to "3" so shareEvent submits the action only while it still holds
                // "3"; shareProcedures and shareBitmap may still be null if their loads have not
                // finished.
                AppConstants.userToken = "3";
                LoadingDialog2 dialog = new LoadingDialog2(this, R.style.common_dialog_theme, "正在创建链接");
                dialog.showDialog();
                WxShare.shareMiniProgramWithDialog(dialog, 0, shareProcedures, shareBitmap);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(WxResultEvent EventBusCenter) {
        // Every WxResultEvent reaches this method; the action is submitted only while userToken is
        // "3", and "3" itself is sent as the action value.
        if (AppConstants.userToken.equals("3") && travelProduct != null) {
            presenter.submitTravelAction(AppConstants.userToken, travelProduct.getId() + "");

        }
    }

    @Override
    public void showTravelDetail(TravelProductDetailBean detailBean) {
        // If the bean holds no product, the icons stay as laid out and the click handlers keep
        // doing nothing.
        travelProduct = detailBean.getTravelProduct();
        if (travelProduct != null) {
            // Appending "" turns a null contact into the text "null" instead of a null reference.
            contactPhone = travelProduct.getContactPerson() + "";
            Drawable drawable;
            //是否点赞1已点赞 0未点赞
            if (travelProduct.getIsLike() == 1) {
                drawable = getResources().getDrawable(R.mipmap.icon_details_like_default_check);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGiveUp.setCompoundDrawables(null, drawable, null, null);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_details_like_default_uncheck);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGiveUp.setCompoundDrawables(null, drawable, null, null);
            }
            //是否收藏1已收藏，0未收藏
            if (travelProduct.getIsCollect() == 1) {
                drawable = getResources().getDrawable(R.mipmap.icon_details_collect_default_check);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_details_collect_default_uncheck);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    @Override
    public void showShareApplet(AppletShareBean shareApplet) {
        // A fresh bean replaces any earlier one each time share info arrives, and each + "" turns
        // a null field into the string "null".
        shareProcedures = new ShareProceduresBean();
        //分享的标题
        shareProcedures.setTitle(shareApplet.getShareTitle() + "");
        //分享的路径
        shareProcedures.setPath(shareApplet.getPath() + "");
        //小程序的用户名
        shareProcedures.setUserName(shareApplet.getAppletUserName() + "");
        //分享展示的图片
        shareProcedures.setImgUrl(shareApplet.getShareUrl() + "");
        // Glide is skipped once the activity is invalid; the loaded bitmap is only stored, so a
        // share tapped before it arrives sends a null bitmap.
        if (!BaseActivity.isActivityInvalid(this)) {
            Glide.with(this).asBitmap().load(shareProcedures.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareBitmap = resource;
                }

            });
        }
    }

    @Override
    public void showOpResult(BaseResult result) {
        // Flips the local state instead of reloading the detail, showing the opposite of what was
        // held before the request. Example: isLike 1 with operationType "1" becomes isLike 0 and
        // the unchecked like icon. travelProduct is non-null here because the clicks send requests
        // only when it is set.
        Drawable drawable;
        //变更点赞和收藏状态
        if (operationType.equals("1")) {
            if (travelProduct.getIsLike() == 1) {
                travelProduct.setIsLike(0);
                drawable = getResources().getDrawable(R.mipmap.icon_details_like_default_uncheck);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGiveUp.setCompoundDrawables(null, drawable, null, null);
            } else {
                travelProduct.setIsLike(1);
                drawable = getResources().getDrawable(R.mipmap.icon_details_like_default_check);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGiveUp.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            if (travelProduct.getIsCollect() == 1) {
                // Raised only when a collection is removed; initView clears it on the next open.
                AppConstants.defaultDisabled = true;
                travelProduct.setIsCollect(0);
                drawable = getResources().getDrawable(R.mipmap.icon_details_collect_default_uncheck);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            } else {
                travelProduct.setIsCollect(1);
                drawable = getResources().getDrawable(R.mipmap.icon_details_collect_default_check);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            }
        }
        showToast2(result.getMsg() + "");
    }

    @Override
    public void showCollectResult(BaseResult result) {
        //标记为当前类设置的拨号请求时，发起电话呼叫
        if (AppConstants.userToken.equals("4")) {
            // Clearing the flag first means a later call of this callback does not dial again; the
            // number is the contactPhone taken in showTravelDetail.
            AppConstants.userToken = "";
            Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + contactPhone));
            startActivity(callIntent);
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive before initView creates the dialog.
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        // Sets "4" before showing the dialog: confirmCall sends it with the product id, and
        // showCollectResult dials while the flag is still "4". Cancelling leaves the flag at "4".
        AppConstants.userToken = "4";
        callDialog = new CommonBigDialog(this, R.style.common_dialog_theme).setContentText("是否拨打咨询电话？")
                .setContentTextColor(R.color.color_111a34)
                .setContentBold(false)
                .setConfirmText("是")
                .setConfirmTextColor(R.color.color_007aff)
                .setCancelText("否")
                .setCancelTextColor(R.color.color_111a34)
                .setCancelListener(() -> dismissCallDialog())
                .setConfirmListener(() -> confirmCall())
                .showFullWidth();

    }

    private void dismissCallDialog() {
        callDialog.dismiss();
    }

    private void confirmCall() {
        callDialog.dismiss();
        // The consult button requests the permission only when travelProduct is set.
        presenter.submitTravelAction(AppConstants.userToken, travelProduct.getId() + "");
    }


    @Override
    public void openWebPage(String operationType, String operationNo) {
        // Shows the same dialog that showLoading uses; both Retrofit callbacks dismiss it before
        // handling the outcome.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        api.getArticleManagement(operationNo).enqueue(new Callback<ArtManagerBean>() {
            @Override
            public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show("网络错误");
            }

            @Override
            public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A null body, as Retrofit gives for an error HTTP status, only closes the dialog;
                // a false or missing success flag shows the server message instead.
                ArtManagerBean result = response.body();
                if (result != null) {
                    if (result.getSuccess() != null && result.getSuccess()) {
                        loadWebPage(response.body().getUrl() + "");
                    } else {
                        ToastUtil.show(result.getMsg());
                    }
                }
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void loadWebPage(String result) {
        // Any exception while configuring or loading ends in a failure toast instead of escaping
        // to the caller.
        try {
            // 清除缓存
            webView.clearCache(true);
            // 清除做过的历史(记录)
            webView.clearHistory();
            webView.setWebViewClient(new LoadingWebViewClient(this));
            // Exposes this activity to page scripts under the name "android".
            webView.addJavascriptInterface(this, "android");
            //获取WebSettings
            WebSettings webSettings = webView.getSettings();
            //如果访问的页面中要与Js交互，则webview必须设置支持Js
            webSettings.setJavaScriptEnabled(true);
            // Together with clearCache above, LOAD_NO_CACHE makes each open fetch the page from
            // the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            //设置缓存路径
            webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
            // 设置可以访问文件
            webSettings.setAllowFileAccess(true);
            // 设置支持DOM存储
            webSettings.setDomStorageEnabled(true);
            // 提高渲染优先级
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setAppCacheEnabled(true);
            //支持使用metaviewport标签
            webSettings.setUseWideViewPort(true);
            //支持缩放
            webSettings.setSupportZoom(true);
            //设置内置的缩放控件。若为false，则webview不可缩放
            webSettings.setBuiltInZoomControls(false);
            //缩小内容以适应屏幕宽度
            webSettings.setLoadWithOverviewMode(true);
            // The mixed content mode is changed only on SDK levels above 21.
            if (Build.VERSION.SDK_INT > 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setBlockNetworkImage(false);
            // The query is appended as plain text, without URL encoding: result "page", id "12"
            // and onlyCode "ab" load "page?id=12&onlyCode=ab", so result must not already carry a
            // query.
            webView.loadUrl(result + "?id=" + id + "&onlyCode=" + onlyCode);

        } catch (Exception e) {
            ToastUtil.show("加载失败");
        }
    }
}
