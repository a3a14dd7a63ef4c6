/*
 * Runs the home screen. It fills a RecyclerView with four home sections from a HomeEntity, and
 * when the travel-product section is enabled it also fills a tab bar and ViewPager of
 * TravelAgencyFragment pages for the current city code. The city code comes from a one-shot Amap
 * location fix (through tokenCallback), from showAreas, or from the city picker result, and each
 * source ends in reloadTravelData. Presenters answer through the view callbacks implemented here,
 * covering home types, H5 jump URLs, banners, auth state, update parameters and campaigns.
 * onCreate depends on the order initPresenters, initViews, initTabListeners, because the adapter
 * listener needs the adapter that initViews creates.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.listener.OnBtnClickL;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.H5PayActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.CityChoiceActivity;
import lanroro.renrenbus.user.com.activity.main.adapter.HomeAdapter;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.activity.start.SplashActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.AreaView;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.TokenCallback;
import lanroro.renrenbus.user.com.contract.contracts.HomeView;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.event.Flag;
import lanroro.renrenbus.user.com.event.UpdateTabEvent;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.invite.stats.AreaPresenter;
import lanroro.renrenbus.user.com.presenter.network.HomePresenter;
import lanroro.renrenbus.user.com.presenter.travel.ActivityPresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AssetReader;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.share.WxShare;
import lanroro.renrenbus.user.com.util.update.ApkInstallManager;
import lanroro.renrenbus.user.com.util.update.AppUpdater;
import lanroro.renrenbus.user.com.util.update.entity.UpdateInfo;
import lanroro.renrenbus.user.com.view.AppBarLayoutBehavior;
import lanroro.renrenbus.user.com.view.dialog.CommonDefaultDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelAgencyDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelGoldDialog;

public class HomeActivity extends BaseActivity implements TravelFundActivityView, HomePageView, AreaView, HomeView, PersonalAuthCallback {

    @BindView(R.id.tv_toolbar_location)
    TextView tvToolbarLocation;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    @BindView(R.id.btn_reload)
    Button btnReload;
    @BindView(R.id.rl_network_view)
    LinearLayout rlNetworkView;
    @BindView(R.id.animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.rl_lottie_view)
    FrameLayout rlLottieView;
    @BindView(R.id.rl_travel_product_desc)
    RelativeLayout rlTravelProductDesc;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_Layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeLayout_travel_view)
    RelativeLayout relativeLayoutTravelView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.rl_parent_view)
    RelativeLayout rlParentView;
    @BindView(R.id.iv_red_close)
    ImageView ivRedClose;
    @BindView(R.id.im_main)
    ImageView imMain;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.rl_main)
    LinearLayout rlMain;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_message)
    LinearLayout rlMessage;
    @BindView(R.id.im_me)
    ImageView imMe;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.rl_me)
    LinearLayout rlMe;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    @BindView(R.id.rl_order)
    LinearLayout rlOrder;

    /**
     * Loads home types (showHomeTypes), H5 jump URLs (showH5Url) and share banners (showBanners);
     * created once in initViews.
     */
    private lanroro.renrenbus.user.com.invite.stats.HomePresenter travelPresenter;
    private ActivityPresenter homePresenter;
    /**
     * Bound to this activity as its agreement view; the adapter's charter click calls its
     * loadAgreement after showing the loading dialog.
     */
    private AuthPresenter updatePresenter;
    private SharedPreferences preferences;
    private CommonDefaultDialog tipDialog;
    private HomeAdapter homeAdapter;
    /**
     * The same list instance is handed to homeAdapter, so applyHomeEntity refills it in place with
     * four rows typed 1 to 4 instead of replacing it.
     */
    private List<HomeEntity> homeEntities = new ArrayList<>();
    private TitledFragmentAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Copied from the last applied HomeEntity; reloadTravelData only fetches tab data while this
     * is true.
     */
    private boolean travelProductShow;

    /**
     * City area code used for tab pages; an empty string means no city is known, and each
     * TravelAgencyFragment gets the value current when showHomeTypes builds it.
     */
    private String cityCode = "";
    /**
     * Reassigned for every tab in showHomeTypes, so each fragment receives its own Bundle.
     */
    private Bundle tabArgs;
    private LinearLayoutManager layoutManager;

    private int tabIndex;
    /**
     * Set from the Flag event; when true, startLottieAnimation slides the view out before bringing
     * it back.
     */
    private boolean animPending;
    /**
     * Set once the slide-back animation of rlLottieView finishes.
     */
    private boolean animEnded;
    /**
     * An AreaPresenter that receives the located area code; its answer arrives in showAreas.
     */
    private TokenCallback tokenCallback;
    /**
     * pageTitle and payCode hold the values from the last jump request until showH5Url puts them
     * in the H5 page extras.
     */
    private String pageTitle;
    private String payCode;
    /**
     * Built by showHomeParams; the upgrade dialogs read it when their confirm button is pressed,
     * so they are only shown after it is set.
     */
    private UpdateInfo updateInfo;
    /**
     * Formats a number with no grouping and no trailing zero fraction, so a value that arrives as
     * 25.0 becomes "25" for Integer parsing, and 2.0 becomes "2" for the switch in showHomeParams.
     */
    DecimalFormat versionFormat = new DecimalFormat("###################.###########");
    /**
     * closeType and jumpTitleType are overwritten by each jump request and forwarded unchanged to
     * H5PayActivity.
     */
    public int closeType = 0;
    public int jumpTitleType = 0;

    /**
     * Handles the single location result. A null result is ignored. Error code 0 stores the area
     * code, passes it to tokenCallback and shows the city name. Any other code clears cityCode and
     * reloads travel data directly.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    cityCode = aMapLocation.getAdCode();
                    tokenCallback.onToken(cityCode);

                    // Shows only the text before the first 市, so a city name ending in it loses
                    // that suffix; a name without it is shown as is.
                    if (aMapLocation.getCity().contains("市")) {
                        tvToolbarLocation.setText(aMapLocation.getCity().split("市")[0]);
                    } else {
                        tvToolbarLocation.setText(aMapLocation.getCity());
                    }
                } else {
                    //定位失败
                    tvToolbarLocation.setText("定位失败");
                    // Clearing the code first means tab pages rebuilt by reloadTravelData carry no
                    // city.
                    cityCode = "";
                    reloadTravelData();
                    int errorCode = aMapLocation.getErrorCode();

                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Created on the main thread, so the delayed runnable in startLottieAnimation touches views on
     * that thread.
     */
    private Handler handler = new Handler();

    /**
     * Reads the enabled state of the system downloads provider. Any of the three disabled states
     * gives false, and the default or enabled state gives true. An exception, such as the package
     * being absent, is logged and treated as disabled.
     */
    private boolean isDownloadsEnabled() {
        try {
            final String packageName = "com.android.providers.downloads";
            int state = getPackageManager().getApplicationEnabledSetting(packageName);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows a two-page first-run guide in one full-screen dialog that cannot be cancelled. Next on
     * page one swaps in page two. Skip on either page, or next on page two, dismisses it and
     * stores isFirstHomeRun as true, which stops onCreate from showing it again.
     */
    private void showNoviceGuidance() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_novice_guidance1, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_novice_guidance2, null);
        TextView tvSkip1 = (TextView) view1.findViewById(R.id.tv_skip);
        TextView tvNext1 = (TextView) view1.findViewById(R.id.tv_next_step);

        TextView tvSkip2 = (TextView) view2.findViewById(R.id.tv_skip);
        TextView tvNext2 = (TextView) view2.findViewById(R.id.tv_next_step);

        final Dialog dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Window attributes are changed after setContentView so the guide covers the whole screen
        // instead of the theme's default dialog size.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wparams = window.getAttributes();
        wparams.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        wparams.height = WindowManager.LayoutParams.MATCH_PARENT; //设置高度
        window.setAttributes(wparams);

        dialog.show();

        tvSkip2.setOnClickListener((View v) -> {
            dialog.dismiss();
            SpUtil.putBoolean2("isFirstHomeRun", true);
        });
        tvSkip1.setOnClickListener((View v) -> onGuidanceSkip(dialog, v));
        tvNext2.setOnClickListener((View v) -> onGuidanceFinish(dialog, v));
        // Reuses the same dialog and window, so page two keeps the full-screen size and the
        // non-cancelable settings.
        tvNext1.setOnClickListener((View v) -> dialog.setContentView(view2));
    }

    /**
     * Creates or reuses the auth presenter, starts the network home load, and applies local home
     * data straight away so the list is not empty while the request is pending.
     */
    private void initPresenters() {
        if (updatePresenter == null) {
            updatePresenter = new AuthPresenter();
        }
        // The next line stores the HomePresenter in the inherited model field and asks it to load;
        // its result comes back through onHomeLoaded.
        updatePresenter.bindAgreementView(this);
        ((HomePresenter) (model = new HomePresenter(this))).loadHome(this);

        // onError with an empty message applies the cached or bundled home JSON. homeAdapter does
        // not exist yet here, so only homeEntities is filled, and initViews later wraps that list.
        onError("");
    }

    /**
     * Styles tabs on selection: 19sp bold in the layout's tab colors when selected, 14sp plain
     * #858B9C when unselected. It also wires the adapter's item callbacks, so homeAdapter must
     * already exist.
     */
    private void initTabListeners() {
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the selected page position.
                tabIndex = tab.getPosition();
                View tabLayout;
                // A tab gets the custom text layout the first time it changes state, so both
                // branches can find android.R.id.text1.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    tabLayout = tab.getCustomView();
                } else {
                    tabLayout = tab.getCustomView();
                }
                TextView textView = (TextView) tabLayout.findViewById(android.R.id.text1);
                textView.setTextColor(homeTabLayout.getTabTextColors());
                textView.setTextSize(19);
                textView.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabLayout;
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    tabLayout = tab.getCustomView();
                } else {
                    tabLayout = tab.getCustomView();
                }
                TextView textView = (TextView) tabLayout.findViewById(android.R.id.text1);
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#858B9C"));
                textView.getPaint().setFakeBoldText(false);
            }
        });

        // Charter clicks start the agreement load. Jump clicks store their arguments and request
        // the H5 URL, which showH5Url turns into the H5 page launch.
        homeAdapter.setListener(new HomeAdapter.OnItemActionListener() {
            @Override
            public void onCharterClick(View v) {
                showLoading();
                updatePresenter.loadAgreement();
            }

            @Override
            public void onJumpRequested(String title, String code, int closeType, int jumpTitleType) {
                pageTitle = title;
                payCode = code;
                // Qualified with HomeActivity.this because the parameters shadow the fields of the
                // same name.
                HomeActivity.this.closeType = closeType;
                HomeActivity.this.jumpTitleType = jumpTitleType;
                travelPresenter.loadH5Url(HomeActivity.this, code);
            }
        });
    }

    /**
     * Registers for events, creates the loading dialog and the presenters that are still null,
     * wires the reload button, and attaches the shared list to a new HomeAdapter.
     */
    private void initViews() {
        // Paired with the unregister in onDestroy; delivers Flag and UpdateTabEvent to the
        // subscriber methods.
        EventBus.getDefault().register(this);

        setStatusBarColorWhite();
        // Without a connection, the reload view replaces the tabs and pager at once.
        if (!SplashActivity.isNetworkConnected(this))
            onRefreshComplete();

        (progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme)).setCanceledOnTouchOutside(false);

        if (travelPresenter == null) {
            travelPresenter = new lanroro.renrenbus.user.com.invite.stats.HomePresenter(this);
        }

        if (tokenCallback == null) {
            tokenCallback = new AreaPresenter(this);
        }

        homePresenter = new ActivityPresenter(this);

        if (preferences == null) {
            preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        }

        // Retries the home-type request, which fills the tabs through showHomeTypes on success.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travelPresenter.loadHomeTypes();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // homeEntities may already hold the four rows from onError, so the adapter shows them at
        // once.
        homeAdapter = new HomeAdapter(homeEntities);
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.setNewData(homeEntities);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY; checking first
     * avoids ActivityNotFoundException from startActivity.
     */
    private boolean canHandleIntent(Intent intent) {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    /**
     * Confirm action of the not-yet-certified dialog: closes it and opens the agency auth screen
     * with the authType and authStatus extras.
     */
    private void onAuthDialogConfirm(TravelAgencyDialog authDialog, Bundle bundle, View view) {
        authDialog.dismiss();
        ActivityNavigator.startWithExtras(this, TravelAgencyAuthActivity.class, bundle);
    }

    private void onAuthDialogConfirmAlt(TravelAgencyDialog authDialog, Bundle bundle, View view) {
        authDialog.dismiss();
        ActivityNavigator.startWithExtras(this, TravelAgencyAuthActivity.class, bundle);
    }

    /**
     * The guide flag is written through SpUtil.putBoolean2, under the same key that onCreate reads
     * with getBoolean2.
     */
    private void onGuidanceSkip(Dialog dialog, View view) {
        dialog.dismiss();
        SharedPreferences.Editor editor = preferences.edit();
        SpUtil.putBoolean2("isFirstHomeRun", true);
        editor.apply();
    }

    private void onGuidanceFinish(Dialog dialog, View view) {
        dialog.dismiss();
        SharedPreferences.Editor editor = preferences.edit();
        SpUtil.putBoolean2("isFirstHomeRun", true);
        editor.apply();
    }

    /**
     * rlLottieView 平移动画：animPending 为 true 时先移出，1.5 秒后移回
     */
    private void startLottieAnimation() {
        if (animPending) {

            ObjectAnimator object = ObjectAnimator.ofFloat(rlLottieView, "translationX",
                    com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(400.0F));
            object.setDuration(800);
            object.start();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animPending = false;
                    startLottieAnimation();
                }
            }, 1500);
        } else {
            ObjectAnimator object = ObjectAnimator.ofFloat(rlLottieView, "translationX",
                    -com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F));
            object.setDuration(800);
            object.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animEnded = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            object.start();
        }
    }

    /**
     * Rebuilds the four rows (1 banner, 2 user interface, 3 service extra, 4 service attach) and
     * shows or hides the travel-product area. Removing the AppBarLayout behavior stops the app bar
     * reacting to scrolling when there are no tabs, and requestLayout makes the coordinator apply
     * the changed behavior.
     */
    private void applyHomeEntity(HomeEntity homeEntity) {
        homeEntities.clear();

        HomeEntity entity1 = new HomeEntity(1);
        entity1.setBanner(homeEntity.getBanner());
        homeEntities.add(entity1);

        HomeEntity entity2 = new HomeEntity(2);
        entity2.setUserInterface(homeEntity.getUserInterface());
        homeEntities.add(entity2);

        HomeEntity entity3 = new HomeEntity(3);
        entity3.setServiceExtra(homeEntity.getServiceExtra());
        homeEntities.add(entity3);

        HomeEntity entity4 = new HomeEntity(4);
        entity4.setServiceAttach(homeEntity.getServiceAttach());
        homeEntities.add(entity4);

        travelProductShow = homeEntity.isTravelProductShow();
        if (!travelProductShow) {
            rlTravelProductDesc.setVisibility(View.GONE);
            homeTabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            rlNetworkView.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
            layoutParams.setBehavior(null);
            appbarLayout.setLayoutParams(layoutParams);
            ((CoordinatorLayout) findViewById(R.id.coordinator)).requestLayout();
        } else {
            rlTravelProductDesc.setVisibility(View.VISIBLE);
            homeTabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            rlNetworkView.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
            layoutParams.setBehavior(new AppBarLayoutBehavior());
            appbarLayout.setLayoutParams(layoutParams);
            ((CoordinatorLayout) findViewById(R.id.coordinator)).requestLayout();

        }
        // The adapter is null when this runs from initPresenters, before initViews creates it.
        if (homeAdapter != null) {
            homeAdapter.setNewData(homeEntities);
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the system app-details page of the downloads provider so it can be re-enabled, and
     * only when some activity can handle that page.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + "com.android.providers.downloads");
        intent.setData(uri);
        if (canHandleIntent(intent)) {
            startActivity(intent);
        }
    }

    /**
     * Swaps the tab pager for the network reload view; initViews also calls it when there is no
     * connection.
     */
    @Override
    public void onRefreshComplete() {
        homeTabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        rlNetworkView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached after the share click. Each advert image is loaded as a Bitmap with Glide, and when
     * it is ready it is shared as a web page through WxShare with its jump URL, image name and
     * title. An empty list shares nothing, and shares start in the order the images finish.
     */
    @Override
    public void showBanners(MainBannerBean mainBannerBean) {

        for (int i = 0; i < mainBannerBean.getResult().getAdvList().size(); i++) {
            final MainBannerBean.ResultBean.AdvListBean advListBean = mainBannerBean.getResult().getAdvList().get(i);
            Glide.with(this)
                    .asBitmap()
                    .load(advListBean.getImgUrl() + "")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            WxShare.shareWebpage(ProjectApplication.wxApi,
                                    advListBean.getJumpUrl(), advListBean.getImgName(),
                                    advListBean.getJumpTitle(), resource, false);

                        }
                    });
        }

    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Builds the H5 page extras from the returned URL plus the title, code and jump types stored
     * by the last onJumpRequested. subUrl and goBack are added only when a sub object exists.
     */
    @Override
    public void showH5Url(H5UrlBean h5UrlBean) {
        Bundle bundle = new Bundle();
        bundle.putString("title", pageTitle);
        bundle.putString("linkUrl", h5UrlBean.getH5Url());

        if (h5UrlBean.getSub() != null) {
            bundle.putString("subUrl", h5UrlBean.getSub().getSubUrl());
            bundle.putInt("goBack", h5UrlBean.getSub().getGoBack());
        }

        bundle.putString("code", payCode);
        bundle.putInt("closeType", closeType);
        bundle.putInt("jumpTitleType", jumpTitleType);
        ActivityNavigator.startWithExtras(this, H5PayActivity.class, bundle);

    }

    /**
     * Closes the loading dialog before showing the message, so a failed charter or auth request
     * does not leave it on screen.
     */
    @Override
    public void showError5(String msg) {
        hideLoading();
        showToast2(msg);
    }

    @Override
    public void showRecommendInfo(RecommendInfoBean recommendInfoBean) {

    }

    /**
     * Rebuilds the tabs and pages, one TravelAgencyFragment per home type, each carrying cityCode,
     * the type value as title, and a type index. The index is i+1 except for the last tab, which
     * gets 0; with three types that is 1, 2, 0.
     */
    @Override
    public void showHomeTypes(HomeTypeBean homeTypeBean) {
        rlNetworkView.setVisibility(View.GONE);

        homeTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        homeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        fragments.clear();
        tabTitles.clear();

        for (int i = 0; i < homeTypeBean.getList().size(); i++) {
            tabTitles.add(homeTypeBean.getList().get(i).getTypeName());

            // setupWithViewPager below repopulates the tabs from the adapter's page titles, which
            // come from the same tabTitles list.
            homeTabLayout.addTab(homeTabLayout.newTab().setText(homeTypeBean.getList().get(i).getTypeName()));

            tabArgs = new Bundle();
            tabArgs.putString("cityCode", cityCode);
            tabArgs.putString("title", homeTypeBean.getList().get(i).getType() + "");

            if (i + 1 >= homeTypeBean.getList().size()) {
                tabArgs.putInt("type", 0);
            } else {
                tabArgs.putInt("type", i + 1);
            }

            TravelAgencyFragment travelAgencyFragment = TravelAgencyFragment.newInstance(tabArgs);
            fragments.add(travelAgencyFragment);
        }

        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        homeTabLayout.setupWithViewPager(viewPager);
        // ViewPager raises limits below 1 to 1, so the neighbouring page stays created.
        viewPager.setOffscreenPageLimit(0);

        //初始化导航栏
        for (int i = 0; i < homeTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = homeTabLayout.getTabAt(0);
            if (tab != null) {
                View tabLayout;
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    tabLayout = tab.getCustomView();
                } else {
                    tabLayout = tab.getCustomView();
                }
                TextView textView = (TextView) tabLayout.findViewById(android.R.id.text1);
                textView.setTextColor(homeTabLayout.getTabTextColors());
                textView.setTextSize(19);
                textView.getPaint().setFakeBoldText(true);
            }
        }

        // Attaches the tab selection styling to the rebuilt tabs.
        initTabListeners();
    }

    @Override
    public void showTravelAgencies(TravelAgencyBean travelAgencyBean) {

    }

    @Override
    public void showHelpProgress(HelpProgressBean helpProgressBean) {

    }

    @Override
    public void showResult(BaseResult baseResult) {

    }

    /**
     * Ignores the message and falls back to local home data: the JSON cached under homeJson in
     * SpUtil, or the bundled home.json asset when no cache exists. Parsing into JSONObject rejects
     * malformed text before Gson maps it. Any exception is logged and leaves the current rows as
     * they are.
     */
    @Override
    public void onError(String msg) {
        try {

            String homeJson = SpUtil.getString2("homeJson");

            Gson gson = new Gson();

            if (!TextUtils.isEmpty(homeJson)) {

                JSONObject json = new JSONObject(homeJson);

                HomeEntity homeEntity = gson.fromJson(json.toString(), HomeEntity.class);

                applyHomeEntity(homeEntity);
            } else {
                AssetReader reader = new AssetReader();
                String message = reader.readAssetFile(HomeActivity.this, "home.json");
                JSONObject json = new JSONObject(message);

                HomeEntity homeEntity = gson.fromJson(json.toString(), HomeEntity.class);

                applyHomeEntity(homeEntity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Optional upgrade prompt. The left button only closes it. The right button closes it and then
     * either opens the downloads provider settings when that provider is disabled, or starts
     * AppUpdater's update dialog, which reads updateInfo's version name.
     */
    public void showUpgradeDialog(Context context, final String updateUrl, final String versionName, String descriptions) {

        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(HomeActivity.this);
        dialog.content(descriptions)
                .title("版本升级")
                .style(1)
                .titleTextSize(23)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(15)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#222222"))
                .setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                      @Override
                      public void onBtnClick() {
                          dialog.dismiss();
                      }
                  },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        if (!isDownloadsEnabled()) {
                            openAppSettings();
                            return;
                        }

                        AppUpdater.showUpdateDialog(HomeActivity.this, versionName, updateUrl, updateInfo.getVersionName());
                    }
                });
    }


    /**
     * Only requests home types while the travel-product section is shown, so cities chosen with it
     * hidden do not trigger a tab rebuild.
     */
    protected void reloadTravelData() {
        if (travelProductShow) {
            travelPresenter.loadHomeTypes();
        }
    }

    @Override
    public void showActivity(TravelFundActivityBean travelFundActivityBean) {

    }

    /**
     * On success with isNew equal to 1, shows the travel gold dialog with the price and the gap to
     * the next grade (price 5, nextGrade 20 gives 15). On success otherwise it opens the travel
     * fund screen. On failure it shows a notice that can only be closed with its button.
     */
    @Override
    public void showLaunchCampaign(LaunchCampaignBean launchCampaignBean) {
        if (launchCampaignBean.isSuccess()) {
            if (launchCampaignBean.getIsNew() == 1) {
                new TravelGoldDialog(this, R.style.common_dialog_theme, launchCampaignBean.getPrice(), launchCampaignBean.getNextGrade() - launchCampaignBean.getPrice()).showDialog();
            } else {
                ActivityNavigator.start(this, TravelFundOperateActivity.class);
            }
        } else {
            // Kept in a field so the confirm listener can dismiss the dialog it belongs to.
            tipDialog = new CommonDefaultDialog(this, R.style.common_dialog_theme).setTitleText("温馨提示")
                    .setContentText("平台检测到您的账号涉嫌违规，无法参与出行金活动，如有异议，请在【我的>客服服务】联系我们~")
                    .setContentTextSize(14)
                    .setCancelAndDividerVisible(false)
                    .setConfirmText("我知道了")
                    .setConfirmTextColor(R.color.color_333333)
                    .setConfirmListener(new CommonDefaultDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            tipDialog.dismiss();
                        }
                    })
                    .showFullWidth();
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showSharePic(SharePicBean sharePicBean) {

    }

    /**
     * A missing or false success flag shows the server message, or a generic failure text when the
     * message is missing or empty. Otherwise it builds UpdateInfo from the result map and offers
     * an upgrade only when the server version code is higher than the installed one.
     */
    @Override
    public void showHomeParams(Map<String, Object> map) {
        if (map.get("success") == null || !(boolean) map.get("success")) {
            if (map.get("msg") == null || "".equals(map.get("msg"))) {
                showToast2("获取更新信息失败");
            } else {
                ToastUtil.show(map.get("msg") + "");
            }
        } else {

            Map resultMap = (Map) map.get("result");

            if (resultMap == null) {
                return;
            }

            updateInfo = new UpdateInfo();
            // Values are joined with an empty string, so a missing key becomes the text "null".
            updateInfo.setDownloadUrl(resultMap.get("appName") + "");
            updateInfo.setUpdateLog(resultMap.get("updateUrl") + "");
            // Example: a versionCode of 25.0 becomes Double 25.0, then "25", then 25. A missing
            // key becomes "null" and throws NumberFormatException.
            updateInfo.setVersionCode(new Integer(versionFormat.format(new Double(resultMap.get("versionCode") + ""))));
            updateInfo.setVersionName(resultMap.get("versionForced") + "");
            updateInfo.setFileMd5(resultMap.get("versionInfo") + "");
            updateInfo.setApkPath(resultMap.get("versionName") + "");

            PackageManager manager = getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (info.versionCode < updateInfo.getVersionCode()) {

                // Matches the formatted value stored as the version name (key versionForced): 1.0
                // gives "1", the optional dialog; 2.0 gives "2", the forced dialog; any other
                // value shows nothing.
                switch (versionFormat.format(new Double(updateInfo.getVersionName()))) {
                    case "1":
                        showUpgradeDialog(this, updateInfo.getApkPath(), updateInfo.getUpdateLog(), updateInfo.getFileMd5());

                        // Choosing the optional path also clears all entries of the "data"
                        // preferences and the in-memory access token; commit writes them
                        // synchronously.
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            ProjectApplication.accessToken = "";
                            editor.clear();
                            editor.commit();
                        }
                        break;
                    case "2":
                        showForceUpgradeDialog(this, updateInfo.getApkPath(), updateInfo.getUpdateLog(), updateInfo.getFileMd5());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Takes the area presenter's city code, or clears it when the answer is unsuccessful, and
     * reloads tab data in both cases.
     */
    @Override
    public void showAreas(AreaBean areaBean) {
        if (areaBean.getSuccess() != null && areaBean.getSuccess()) {
            cityCode = areaBean.getCityCode() + "";
        } else {
            cityCode = "";
        }
        reloadTravelData();
    }

    /**
     * Routes by auth status. -1 shows the "not certified" dialog leading to the auth screen. 0
     * opens the auth screen directly. 1 with authType 1 or 2 shows the same dialog, and 1 with any
     * other type opens the agency home. Other statuses do nothing. A null bean shows a network
     * error toast.
     */
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean personalAuthInfoBean) {
        hideLoading();
        if (personalAuthInfoBean != null) {
            if (personalAuthInfoBean.getSuccess() != null && personalAuthInfoBean.getSuccess()) {

                final int authType = personalAuthInfoBean.getDetail().getAuthType();
                int authStatus = personalAuthInfoBean.getDetail().getAuthStatus();
                Bundle bundle = new Bundle();
                bundle.putInt("authType", authType);
                bundle.putInt("authStatus", authStatus);

                switch (authStatus) {
                    case -1:
                        final TravelAgencyDialog authDialog = new TravelAgencyDialog(this, R.style.common_dialog_theme, "温馨提示",
                                "您还未进行旅行社认证，不能查看\n旅行社专属福利", "取消", "去认证");
                        authDialog.setListener((View v) -> onAuthDialogConfirm(authDialog, bundle, v));
                        authDialog.show3();
                        break;
                    case 0:
                        ActivityNavigator.startWithExtras(this, TravelAgencyAuthActivity.class, bundle);
                        break;
                    case 1:
                        if (authType == 1 || authType == 2) {
                            TravelAgencyDialog authDialog2 = new TravelAgencyDialog(this, R.style.common_dialog_theme, "温馨提示", "您还未进行旅行社认证，不能查看\n旅行社专属福利", "取消", "去认证");
                            authDialog2.setListener(v -> onAuthDialogConfirmAlt(authDialog2, bundle, v));
                            authDialog2.show3();
                        } else {
                            ActivityNavigator.start(this, TravelAgencyHomeActivity.class);
                        }
                        break;
                }
            } else {
                showToast2(personalAuthInfoBean.getMsg() + "");
            }
        } else {
            showToast2("网络错误");
        }
    }

    /**
     * Handles only request code 123. A grant starts a location fix. A denial on API 23+ shows a
     * rationale toast, or, when the system will no longer ask, sends the user to this app's
     * settings page with request 234. An empty result array also opens settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showTyped(this, "获取地理位置权限成功", "SUCCESS");
                    startLocation();
                } else if (Build.VERSION.SDK_INT >= 23) {
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        showToast2("您还没有获取获取地理位置权限，会影响您的使用");
                    } else {
                        //如果用户选择了禁止弹出对话框申请权限，即【不再提示】，这里需要跳转到app的详情页面，去设置中心重新打开权限
                        showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                        tvToolbarLocation.setText("重新定位");
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 234);
                    }
                }
            } else {
                showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                if (Build.VERSION.SDK_INT >= 19) {
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivityForResult(intent, 234);
            }
        }
    }

    /**
     * Share fetches page 1 of the banners with a size argument of 8, and the results reach
     * showBanners. The location label opens the city picker with the current label text, and its
     * answer returns under request code 1.
     */
    @OnClick({R.id.tv_toolbar_location, R.id.tv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_share) {
            travelPresenter.loadMainBanners("1", "8", "");

        } else if (id == R.id.tv_toolbar_location) {

            Bundle bundle = new Bundle();
            bundle.putString("location", tvToolbarLocation.getText().toString().trim());

            ActivityNavigator.startForResult(
                    HomeActivity.this, CityChoiceActivity.class, bundle, 1);

        }
    }

    /**
     * Code 234 comes back from the app settings page: after a permission check and a toast, tab
     * data is reloaded. Code 1 with RESULT_OK comes from the city picker and carries city_code and
     * city_name; it is ignored when the intent or its extras are null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 234) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] permissions = {Manifest.permission.CALL_PHONE};
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, permissions[0]);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        showToast2("地理位置权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取地理位置权限成功");
                    }
                }

                reloadTravelData();

            } catch (Exception e) {
                showToast2("选择错误，请重新选择");
            }
        } else if (requestCode == 1 && (resultCode == RESULT_OK)) {
            if (data != null) {
                if (data.getExtras() != null) {
                    cityCode = data.getExtras().getString("city_code");
                    tvToolbarLocation.setText(data.getExtras().getString("city_name"));
                    reloadTravelData();
                }
            }
        }

    }

    /**
     * Network result of HomePresenter.loadHome; it replaces the rows applied earlier from cache or
     * asset.
     */
    @Override
    public void onHomeLoaded(HomeEntity homeEntity) {
        applyHomeEntity(homeEntity);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread. An enabled flag runs the slide-out-then-back sequence, and a
     * disabled one slides straight to the resting position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimEvent(Flag flag) {
        animPending = flag.getEnabled();

        startLottieAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTabEvent(UpdateTabEvent event) {
        if (event != null) {
            tabIndex++;
            throw null;
        }
    }

    /**
     * Forced upgrade prompt with the same styling and the same downloads-provider check; its
     * confirm button hands the version, description and URL to ApkInstallManager.startUpdate.
     */
    void showForceUpgradeDialog(Context context, String updateUrl, final String versionName, String descriptions) {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(HomeActivity.this);
        dialog.content(descriptions)
                .title("版本升级")
                .style(1)
                .titleTextSize(23)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(15)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#222222"))
                .setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                      @Override
                      public void onBtnClick() {
                          dialog.dismiss();
                      }
                  },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        if (!isDownloadsEnabled()) {
                            openAppSettings();
                            return;
                        }

                        ApkInstallManager.startUpdate(HomeActivity.this, versionName, descriptions, updateUrl);

                    }
                });
    }


    /**
     * Binding must come first because the init methods and the cached-data path touch bound views;
     * the guide is shown last, over the filled screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        initPresenters();

        initViews();

        initTabListeners();

        startLocation();

        // The guide appears while this flag reads false; it becomes true once the guide is skipped
        // or finished.
        boolean isFirstHomeRun = SpUtil.getBoolean2("isFirstHomeRun");
        if (!isFirstHomeRun)
            showNoviceGuidance();
    }

    /**
     * Unregistering stops EventBus from delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates a new client on each call and requests one high-accuracy fix with address data and
     * mock locations refused. The result goes to locationListener, and construction or start
     * failures are only logged.
     */
    public void startLocation() {
        //声明AMapLocationClient类对象
        try {
            AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(locationListener);
            //声明定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Address data is needed because the listener reads the city name and area code from
            // the result.
            option.setNeedAddress(true);
            //设置单次定位
            option.setOnceLocation(true);
            option.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(option);
            //启动定位
            mLocationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("定位错误", e.getMessage(), e);
        }

    }
}
