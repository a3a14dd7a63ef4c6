/*
 * Runs the app's home screen: it locates the user, turns the location into a city code and builds
 * one TravelAgencyFragment tab per home type for that code, and shows a banner carousel and a row
 * of service entries that open other screens for signed-in users. onCreate binds views, then
 * registers for EventBus, creates the presenters and starts a one-shot location fix. The location
 * listener and showAreas both end in homePresenter.loadHomeTypes, so cityCode is settled before
 * showHomeTypes copies it into each tab's arguments. Presenter callbacks also drive the update
 * dialogs, the travel-fund campaign entry and the travel-agency auth routing, and EventBus events
 * move the floating campaign animation and the tab counter.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.MustReadActivity;
import lanroro.renrenbus.user.com.activity.custom.CharteredBusActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.EnjoymentCompanyActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.map.MapsActivity;
import lanroro.renrenbus.user.com.activity.me.invoice.ReimbursementActivity;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.AreaView;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.event.Flag;
import lanroro.renrenbus.user.com.event.UpdateTabEvent;
import lanroro.renrenbus.user.com.invite.stats.AreaPresenter;
import lanroro.renrenbus.user.com.invite.stats.HomePresenter;
import lanroro.renrenbus.user.com.presenter.travel.ActivityPresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.update.AppUpdater;
import lanroro.renrenbus.user.com.util.update.ApkInstallManager;
import lanroro.renrenbus.user.com.util.update.entity.UpdateInfo;
import lanroro.renrenbus.user.com.view.dialog.CommonDefaultDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelAgencyDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelGoldDialog;

/**
 * Implements the four presenter view interfaces, so presenter results come back through the show*,
 * showLoading and hideLoading overrides below. Many interface methods are left empty because this
 * screen has nothing to show for them.
 */
public class MainActivity extends BaseActivity implements HomePageView, PersonalAuthCallback, AreaView, TravelFundActivityView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_location)
    TextView tvToolbarLocation;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collApsingToolbarLayout;
    @BindView(R.id.appbar_Layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_network_view)
    LinearLayout rlNetworkView;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rl_parent_view)
    RelativeLayout rlParentView;
    @BindView(R.id.animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_red_close)
    ImageView ivRedClose;
    @BindView(R.id.btn_reload)
    Button btnReload;
    @BindView(R.id.rl_lottie_view)
    FrameLayout rlLottieView;

    /**
     * 当前 tab适配器索引位置
     */
    private int selectedTabIndex;
    /**
     * Static, so the value outlives any single MainActivity and keeps the last entry's choice
     * until another entry in onViewClicked sets it again.
     */
    public static boolean isOutbound = true;
    private String selectedType = "3";
    private AuthPresenter vehiclePresenter;
    private HomePresenter homePresenter;
    private TitledFragmentAdapter pagerAdapter;
    private AreaPresenter locationPresenter;
    private SharedPreferences preferences;
    public float scrollOffset = 0;
    /**
     * Rebuilt together with tabTitles in showHomeTypes; index i of each list belongs to the same
     * tab, and the adapter receives both lists.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<MainBannerBean.ResultBean.AdvListBean> bannerList;
    private List<String> tabTitles = new ArrayList<>();
    private LoadingDialog2 loadingDialog;
    /**
     * Empty means no known city. The location listener sets it from the AMap ad code, and
     * showAreas then replaces it with the server's code or clears it on failure.
     */
    private String cityCode = "";
    private CommonDefaultDialog tipDialog;
    /**
     * Replaced with a fresh Bundle for every tab in showHomeTypes, so each fragment gets its own
     * arguments instead of one shared object.
     */
    Bundle tabArgs = new Bundle();
    /**
     * No grouping and no trailing zeros, so a double prints as its shortest plain form: 35.0
     * becomes "35" and 1.50 becomes "1.5". showHomeParams relies on this to turn server numbers
     * into integer strings.
     */
    DecimalFormat df = new DecimalFormat("###################.###########");
    private ActivityPresenter campaignPresenter;
    /**
     * Filled in showHomeParams before either update dialog is shown; the forced dialog's update
     * button reads its version name, so it must not be null by then.
     */
    private UpdateInfo updateInfo;
    private boolean animationFinished;
    /**
     * Copied from the latest Flag event; true slides the campaign entry out to the right, false
     * slides it back in.
     */
    private boolean shouldSlideOut;

    /**
     * Sets up the looping Lottie campaign entry and its close button. It runs after init in
     * onCreate, so campaignPresenter already exists when the entry is tapped.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.M)
    private void initListeners() {
        // The animation's image assets load from the images/ folder under assets, alongside the
        // data.json animation description.
        lottieAnimationView.setImageAssetsFolder("images/");
        lottieAnimationView.setAnimation("data.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.setScale(0.6f);
        lottieAnimationView.playAnimation();
        lottieAnimationView.setOnClickListener(new View.OnClickListener() {// 出行金活动
            @Override
            public void onClick(View v) {
                // Guests go to the login screen and no request is sent.
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    // The loading dialog shown here is dismissed in showLaunchCampaign, or in
                    // showError5 on failure.
                    showLoading();
                    campaignPresenter.fetchLaunchCampaign();
                }
            }
        });
        // Hides both the animation and its close button; nothing shown here makes them visible
        // again, so the entry stays hidden for the life of this activity.
        ivRedClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottieAnimationView.setVisibility(View.GONE);
                ivRedClose.setVisibility(View.GONE);
            }
        });
        rlParentView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    /**
     * The null checks keep existing presenters when init runs again, while campaignPresenter is
     * rebuilt on every call. The final step starts the first home data request.
     */
    private void init() {
        if (homePresenter == null) {
            homePresenter = new HomePresenter(this);
        }
        campaignPresenter = new ActivityPresenter(this);
        if (vehiclePresenter == null) {
            vehiclePresenter = new AuthPresenter();
        }
        if (locationPresenter == null) {
            locationPresenter = new AreaPresenter(this);
        }
        // Attaches this activity to the auth presenter before any tap on tv_travel_car can call
        // loadAgreement.
        vehiclePresenter.bindAgreementView(this);
        homePresenter.loadHomeData();
    }

    /**
     * Called at the end of every showHomeTypes run, right after clearOnTabSelectedListeners, so
     * exactly one listener of this kind is attached at a time.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTabListener() {
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            /**
             * 选中点击tabItem
             * @param tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tracks the selected position; onUpdateTabEvent may move this counter later.
                selectedTabIndex = tab.getPosition();
                // Tabs get the custom text layout lazily, so the first selection of a tab also
                // installs its view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView cTextView = tab.getCustomView().findViewById(android.R.id.text1);
                // A selected tab uses the layout's tab text colors at 19sp bold; onTabUnselected
                // resets it to 14sp regular in the fixed grey below.
                cTextView.setTextColor(homeTabLayout.getTabTextColors());
                cTextView.setTextSize(19);
                cTextView.getPaint().setFakeBoldText(true);
            }

            /**
             * 取消默认状态颜色
             * @param tab
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView cTextView = tab.getCustomView().findViewById(android.R.id.text1);
                cTextView.setTextSize(14);
                cTextView.setTextColor(Color.parseColor("#858B9C"));
                cTextView.getPaint().setFakeBoldText(false);
            }
        });
    }

    /**
     * Request code 123 ties this request to the matching branch in onRequestPermissionsResult. If
     * permission is already granted, it locates at once. On API levels below 19 the method does
     * nothing.
     */
    private void getLocationPermission() {
        // 版本大于4.4检查位置权限
        if (Build.VERSION.SDK_INT >= 19) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            } else {
                startLocation();
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses bound views, and before init, because
     * showLoading needs loadingDialog to exist.
     */
    private void initBase() {
        // Paired with the unregister call in onDestroy; without it, the two @Subscribe handlers
        // never receive events.
        EventBus.getDefault().register(this);
        setStatusBarColorWhite();
        // With no connection, the tabs and pager are hidden and the retry view is shown at once.
        if (!isNetworkConnected(this)) {
            onRefreshComplete();
        }
        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        loadingDialog.setCanceledOnTouchOutside(false);

        if (preferences == null) {
            preferences = getSharedPreferences("data", MODE_PRIVATE);
        }

        // Retry reloads only the home types; showHomeTypes then hides the retry view and the
        // loading dialog.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                homePresenter.loadHomeTypes();
            }
        });
    }

    /**
     * True when at least one activity answers the intent with MATCH_DEFAULT_ONLY, which lets
     * callers avoid starting an intent nothing can handle.
     */
    private boolean canHandleIntent(Intent intent) {
        PackageManager packageManager = this.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * Used by the not-yet-authenticated dialog: it closes the dialog, then opens the auth screen
     * with the authType and authStatus bundle built in showPersonalAuth.
     */
    private void goAuthFromNoAuth(TravelAgencyDialog dialog, Bundle bundle, View view) {
        dialog.dismiss();
        ActivityNavigator.startWithExtras(MainActivity.this, TravelAgencyAuthActivity.class, bundle);
    }

    /**
     * Same steps as goAuthFromNoAuth, used by the dialog shown to users whose auth type is 1 or 2.
     */
    private void goAuthFromTypeCheck(TravelAgencyDialog dialog, Bundle bundle, View view) {
        dialog.dismiss();
        ActivityNavigator.startWithExtras(MainActivity.this, TravelAgencyAuthActivity.class, bundle);
    }

    /**
     * Returns false when the system download provider is disabled in any of the three disabled
     * states, or when the lookup throws, for example if that package is not installed. Any other
     * state, including the default, counts as enabled.
     */
    private boolean isDownloadManagerEnabled() {
        try {
            int state = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 平移动画
    private void animateLottieView() {
        if (shouldSlideOut) {
            // 向右滑出
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlLottieView,
                    "translationX", com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(400));
            animator.setDuration(800);
            animator.start();
        } else {
            // 从右边滑入
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlLottieView,
                    "translationX", -com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30));
            animator.setDuration(800);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Set only when a slide-in finishes; the slide-out branch never changes it.
                    animationFinished = true;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    }

    /**
     * Opens the system detail page of the download provider so the user can enable it again. The
     * canHandleIntent check avoids starting an intent that has no handler.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        Uri packageUri = Uri.parse("package:" + "com.android.providers.downloads");
        intent.setData(packageUri);

        if (canHandleIntent(intent)) {
            startActivity(intent);
        }
    }

    /**
     * Swaps the tab area for the network-error view; the reload button inside that view brings the
     * tabs back through showHomeTypes.
     */
    @Override
    public void onRefreshComplete() {
        homeTabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        rlNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendInfo(RecommendInfoBean list) {

    }

    /**
     * Empties the previous list before replacing the reference. A null ad list leaves the banner
     * as it was, and an empty one makes setupBanner show its error toast.
     */
    @Override
    public void showBanners(MainBannerBean list) {
        if (bannerList != null) {
            bannerList.clear();
        }
        bannerList = list.getResult().getAdvList();
        if (bannerList != null) {
            setupBanner(bannerList);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Hides loading first so a failed request never leaves the dialog on screen.
     */
    @Override
    public void showError5(String errorMsg) {
        hideLoading();
        showToast2(errorMsg);
    }

    @Override
    public void showResult(BaseResult result) {
    }

    @Override
    public void showSharePic(SharePicBean list) {

    }

    @Override
    public void showTravelAgencies(TravelAgencyBean bean) {

    }

    @Override
    public void showHelpProgress(HelpProgressBean bean) {

    }

    /**
     * Rebuilds the whole tab set from the server list. The clears below keep a reload from adding
     * duplicate tabs, fragments or listeners.
     */
    @Override
    public void showHomeTypes(HomeTypeBean list) {
        hideLoading();
        rlNetworkView.setVisibility(View.GONE);
        homeTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        homeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabTitles.clear();
        fragments.clear();
        homeTabLayout.removeAllTabs();
        homeTabLayout.clearOnTabSelectedListeners();
        // The counter is advanced inside the body, in the type check below, rather than in the
        // loop header.
        for (int i = 0; i < list.getList().size(); ) {
            tabTitles.add(list.getList().get(i).getTypeName());
            homeTabLayout.addTab(homeTabLayout.newTab().setText(list.getList().get(i).getTypeName()));

            tabArgs = new Bundle();
            tabArgs.putString("cityCode", cityCode);
            tabArgs.putString("title", list.getList().get(i).getType() + "");
            // Each tab gets the next position as its type, and the last tab wraps to 0. With three
            // home types: tab 0 gets 1, tab 1 gets 2 and tab 2 gets 0.
            if (++i >= list.getList().size()) {
                tabArgs.putInt("type", 0);
            } else {
                tabArgs.putInt("type", i);
            }
            fragments.add(TravelAgencyFragment.newInstance(tabArgs));
        }
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager removes the tabs added in the loop and recreates them from the
        // adapter's page titles, so the pager and the tab strip stay in step.
        homeTabLayout.setupWithViewPager(viewPager);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);

        // Gives the tab at index 0, which is selected after setup, the same look onTabSelected
        // applies, because the listener is only attached afterwards by initTabListener.
        int count = homeTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = homeTabLayout.getTabAt(0);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView cTextView = tab.getCustomView().findViewById(android.R.id.text1);
                cTextView.setTextColor(homeTabLayout.getTabTextColors());
                cTextView.setTextSize(19);
                cTextView.getPaint().setFakeBoldText(true);
            }
        }

        initTabListener();
    }

    @Override
    public void showH5Url(H5UrlBean url) {

    }

    @Override
    public void showActivity(TravelFundActivityBean activity) {

    }

    /**
     * The dialog body is the md5 argument, which callers fill with updateInfo's file MD5 value.
     * The left button only closes the dialog. The right button first checks the download provider
     * and sends the user to its settings page when it is disabled.
     */
    public void showForcedUpdateDialog(Context context, final String apkPath, final String updateLog, String md5) {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content(md5)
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
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // 不更新直接关闭
                        dialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // 更新
                        dialog.dismiss();
                        if (!isDownloadManagerEnabled()) {
                            openAppSettings();
                        } else {
                            // Reads updateInfo, so showHomeParams must have filled it before this
                            // dialog appears.
                            AppUpdater.showUpdateDialog(MainActivity.this, updateLog, apkPath, updateInfo.getVersionName());
                        }
                    }
                });
    }

    /**
     * A null or empty list only shows an error toast and leaves the banner as it was.
     */
    public void setupBanner(final List<MainBannerBean.ResultBean.AdvListBean> advList) {
        if (advList != null && advList.size() > 0) {
            // Final copy so the click listener can look up the tapped ad by the position XBanner
            // passes in.
            final List<MainBannerBean.ResultBean.AdvListBean> urlModelList = advList;
            if (banner != null) {
                banner.setBannerData(advList);
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Skips loading the image once the activity is no longer valid, so an
                        // image load does not start for a finished screen.
                        if (!isActivityInvalid(MainActivity.this)) {
                            ImageLoader.loadRoundedAll(MainActivity.this, ((MainBannerBean.ResultBean.AdvListBean) model).getImgUrl(), (ImageView) view, R.mipmap.icon_default_banner, 12);
                        }
                    }
                });
                banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        try {
                            if (!UserManager.getInstance().isLoggedIn()) {
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            } else {
                                // An ad with an empty jump URL does nothing when tapped.
                                if (!TextUtils.isEmpty(urlModelList.get(position).getJumpUrl())) {
                                    // For procedure type 2, the jump URL is a JSON object whose
                                    // "android" key holds the address to open outside the app. A
                                    // body that fails to parse or a non-string value throws and
                                    // ends in the catch below.
                                    if (urlModelList.get(position).getProcedureType() == 2 && !"#".equals(urlModelList.get(position).getJumpUrl())) {
                                        //直接打开浏览器
                                        JSONObject jsonObject = JSON.parseObject(urlModelList.get(position).getJumpUrl());
                                        // 获取string 类型的 属性
                                        String website = (String) jsonObject.get("android");
                                        ActivityNavigator.openWebUrl(MainActivity.this, website);
                                    } else if (!"#".equals(urlModelList.get(position).getJumpUrl()) && !"".equals(urlModelList.get(position).getJumpUrl())) {
                                        //跳转h5页面
                                        Intent intent = new Intent(MainActivity.this, MustReadActivity.class);
                                        // Any other jump URL that is neither "#" nor empty opens
                                        // MustReadActivity, with the bannerClick marker, the URL
                                        // and the title as extras.
                                        intent.putExtra("bannerClick", "bannerClick");
                                        intent.putExtra("jumpUrl", urlModelList.get(position).getJumpUrl() + "");
                                        intent.putExtra("imgTitle", urlModelList.get(position).getJumpTitle() + "");
                                        startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while handling a tap, including a JSON parse error,
                            // shows the same network-error toast.
                            ToastUtil.showToast("网络错误");
                            e.printStackTrace();
                        }

                    }
                });

                // Pages change over 1000ms and auto-play every 5000ms.
                banner.setPageTransformer(Transformer.Default);
                banner.setPageChangeDuration(1000);
                banner.setAutoPalyTime(5000);
            }

        } else {
            ToastUtil.showToast("网络错误");
        }

    }

    /**
     * Returns true only when the active network exists, reports connected and is in the CONNECTED
     * state. A null ConnectivityManager or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            //获取网络连接管理的对象
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                //判断当前网络是否已经连接
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every entry requires a signed-in user, and guests are sent to login before any branch runs.
     */
    @OnClick({R.id.rl_enjoy_view, R.id.tv_enjoy_car, R.id.tv_check_car, R.id.tv_click_check,
            R.id.tv_company_car, R.id.tv_custom_car, R.id.tv_invoice, R.id.tv_plan_car,
            R.id.tv_rain_car, R.id.tv_return_car, R.id.tv_school_car, R.id.tv_travel_car})
    public void onViewClicked(View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The flight and train entries open the same screen and differ only in the title
            // extra.
            case R.id.tv_plan_car://接送飞机
                isOutbound = true;
                bundle.putString("title", "接送飞机");
                ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                break;
            case R.id.tv_rain_car://火车接送
                isOutbound = true;
                bundle.putString("title", "接送火车");
                ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                break;
            case R.id.tv_return_car://回程车
                // The return-trip entry is the only one that sets isOutbound to false. The
                // agency, check, map, invoice and enjoy entries leave it unchanged.
                isOutbound = false;
                bundle.putString("title", "回程车");
                ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                break;
            // The school entry adds vehicleUse 600 and its display name, so CharteredBusActivity
            // opens for that use; the company and custom entries pass only a title.
            case R.id.tv_school_car://校务包车
                isOutbound = true;
                bundle.putString("title", "校务包车");
                bundle.putInt("vehicleUse", 600);
                bundle.putString("vehicleUseName", "校务");
                ActivityNavigator.startWithExtras(this, CharteredBusActivity.class, bundle);
                break;
            case R.id.tv_company_car:
            case R.id.tv_custom_car://定制用车
                isOutbound = true;
                bundle.putString("title", "定制包车");
                ActivityNavigator.startWithExtras(this, CharteredBusActivity.class, bundle);
                break;
            case R.id.tv_travel_car:// 旅行社专属福利
                // The loading dialog shown here is dismissed in showPersonalAuth, which routes the
                // user by auth status.
                showLoading();
                vehiclePresenter.loadAgreement();
                break;
            case R.id.tv_check_car:// 查正规车
                bundle.putString("linkUrl", "https://wap.busservice.example/zlb/queryService");
                bundle.putString("title", "查正规车");
                ActivityNavigator.startWithExtras(this, WebViewActivity.class, bundle);
                break;
            // Opens MapsActivity with an empty bundle.
            case R.id.tv_click_check:
                ActivityNavigator.startWithExtras(this, MapsActivity.class, bundle);
                break;
            case R.id.tv_invoice:// 快速开票
                startActivity(new Intent(this, ReimbursementActivity.class));
                break;
            case R.id.tv_enjoy_car:
            case R.id.rl_enjoy_view:
                ActivityNavigator.start(this, EnjoymentCompanyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Works like showForcedUpdateDialog, but when the download provider is enabled it hands the
     * log, the md5 and the path to ApkInstallManager instead of AppUpdater.
     */
    void showOptionalUpdateDialog(Context context, final String apkPath, final String updateLog, String md5) {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content(md5)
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
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // 不更新直接关闭
                        dialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // 更新
                        dialog.dismiss();
                        if (!isDownloadManagerEnabled()) {
                            openAppSettings();
                        } else {
                            ApkInstallManager.startUpdate(MainActivity.this, updateLog, md5, apkPath);
                        }
                    }
                });
    }

    /**
     * Creates a new AMap client on every call and asks for one high-accuracy fix that includes
     * address data, with mock locations refused. The address data gives the listener the city name
     * and ad code. Setup errors show a toast and leave cityCode as it was.
     */
    public void startLocation() {
        try {
            //初始化client
            AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(locationListener);
            //设置定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true); //是否需要地址信息，默认为true
            mLocationOption.setOnceLocation(true);  //是否只定位一次,默认为false
            mLocationOption.setMockEnable(false);//是否允许模拟位置,默认为true，允许模拟位置
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            showToast2("定位失败");
            e.printStackTrace();
        }
    }

    /**
     * On success, it stores the ad code, asks locationPresenter to resolve it (showAreas then
     * loads the tabs) and shows the city. On error, it clears cityCode, loads tabs without a city,
     * and sets the toolbar text to the retry label that the toolbar click handler checks for.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    cityCode = aMapLocation.getAdCode();
                    locationPresenter.onToken(cityCode);// 请求cityCode接口数据
                    tvToolbarLocation.setText(aMapLocation.getCity());
                } else {
                    tvToolbarLocation.setText("重新定位");
                    cityCode = "";
                    homePresenter.loadHomeTypes();
                    aMapLocation.getErrorCode();
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Only a new user (isNew == 1) sees the gold dialog, with the current price and the gap to the
     * next grade; for price 5 and next grade 20 the gap passed is 15. Other successful users go
     * straight to the fund screen, and failures get a notice that only its confirm button can
     * close.
     */
    @Override
    public void showLaunchCampaign(LaunchCampaignBean bean) {
        hideLoading();
        if (bean.isSuccess()) {
            if (bean.getIsNew() == 1) {
                TravelGoldDialog dialog = new TravelGoldDialog(this, R.style.common_dialog_theme, bean.getPrice(), bean.getNextGrade() - bean.getPrice());
                dialog.showDialog();
            } else {
                ActivityNavigator.start(this, TravelFundOperateActivity.class);
            }
        } else {
            tipDialog = new CommonDefaultDialog(this, R.style.common_dialog_theme)
                    .setTitleText("温馨提示")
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
            // Back presses and outside taps cannot dismiss the notice; only the confirm listener
            // closes it.
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showHomeParams(Map<String, Object> map) {
        // A missing or false success flag ends with a toast, using the server's msg when one is
        // present.
        if (map.get("success") == null || !(Boolean) map.get("success")) {
            if (map.get("msg") == null || "".equals(map.toString())) {
                ToastUtil.showToast("获取更新信息失败");
            } else {
                ToastUtil.showToast(map.get("msg") + "");
            }
        } else {
            // A successful response without a result map is ignored with no message.
            Map result = (Map) map.get("result");
            if (result == null) {
                return;
            }
            // Each setter receives a different server field, so later reads must go by the field
            // stored, not by the setter's name: for example, getVersionName returns the response's
            // versionForced value.
            updateInfo = new UpdateInfo();
            updateInfo.setDownloadUrl(result.get("appName") + "");
            updateInfo.setUpdateLog(result.get("updateUrl") + "");    // apk 下载路径
            // The version code may arrive in decimal form, so it goes through Double and df first:
            // "35" or "35.0" both become 35.
            updateInfo.setVersionCode(new Integer(df.format(Double.valueOf(result.get("versionCode") + ""))));// apk 版本号
            updateInfo.setVersionName(result.get("versionForced") + "");   // 1 为强制更新 2为 选择更新
            updateInfo.setFileMd5(result.get("versionInfo") + "");
            updateInfo.setApkPath(result.get("versionName") + "");   // apk 版本名称
            PackageManager manager = getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only a server version code above the installed one leads to a dialog; equal or lower
            // codes do nothing.
            if (info.versionCode < updateInfo.getVersionCode()) {
                // The forced flag held in the version name is normalised with df, so 1.0 becomes
                // "1" and matches the case below.
                String updateVersion = df.format(Double.valueOf(updateInfo.getVersionName()));
                switch (updateVersion) {
                    // A forced update also clears the whole "data" preferences file and the access
                    // token, so the user is signed out whether or not they update.
                    case "1"://强制升级
                        showForcedUpdateDialog(this, updateInfo.getApkPath(), updateInfo.getUpdateLog(), updateInfo.getFileMd5());
                        if (preferences != null) {
                            SharedPreferences.Editor edit = preferences.edit();
                            ProjectApplication.accessToken = "";
                            edit.clear();
                            edit.commit();
                        }
                        break;
                    case "2"://正常升级
                        showOptionalUpdateDialog(this, updateInfo.getApkPath(), updateInfo.getUpdateLog(), updateInfo.getFileMd5());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Uses the server's city code on success and an empty code otherwise, then always loads the
     * home types, which copy this value into every tab.
     */
    @Override
    public void showAreas(AreaBean mapsBean) {
        if (mapsBean.getSuccess() != null && mapsBean.getSuccess()) {
            cityCode = mapsBean.getCityCode() + "";
        } else {
            cityCode = "";
        }
        homePresenter.loadHomeTypes();
    }

    /**
     * A null bean or a failed response only shows a toast. Status -1 asks the user to
     * authenticate, status 0 opens the auth screen directly, and status 1 sends auth types 1 and 2
     * to the same prompt while any other type opens the agency home. Other statuses do nothing.
     */
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean bean) {
        hideLoading();
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                int authType = bean.getDetail().getAuthType();
                int authStatus = bean.getDetail().getAuthStatus();
                Bundle bundle = new Bundle();
                bundle.putInt("authType", authType);
                bundle.putInt("authStatus", authStatus);
                switch (authStatus) {
                    case -1:// 未认证
                        final TravelAgencyDialog dialog = new TravelAgencyDialog(this, R.style.common_dialog_theme, "温馨提示", "您还未进行旅行社认证，不能查看\n旅行社专属福利", "取消", "去认证");
                        dialog.setListener(view -> goAuthFromNoAuth(dialog, bundle, view));
                        dialog.show3();
                        break;
                    case 0:
                        // 进入认证界面
                        ActivityNavigator.startWithExtras(MainActivity.this, TravelAgencyAuthActivity.class, bundle);
                        break;
                    case 1:
                        // 审核成功，判断个人还是机构
                        if (authType == 1 || authType == 2) {
                            // 个人/机构
                            final TravelAgencyDialog dialog1 = new TravelAgencyDialog(this, R.style.common_dialog_theme, "温馨提示", "您还未进行旅行社认证，不能查看\n旅行社专属福利", "取消", "去认证");
                            dialog1.setListener(view -> goAuthFromTypeCheck(dialog1, bundle, view));
                            dialog1.show3();
                        } else {
                            // 旅行社
                            ActivityNavigator.start(this, TravelAgencyHomeActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                showToast2(bean.getMsg() + "");
            }
        } else {
            showToast2("网络错误");
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 234 marks a return from the app settings page opened in onRequestPermissionsResult.
        // Whatever the permission state, the home types are reloaded so the tabs appear even
        // without a location.
        if (requestCode == 234) {// 从应用设置页面返回
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION//定位
                    };
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        showToast2("地理位置权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取地理位置权限成功");
                    }
                }
                homePresenter.loadHomeTypes();
            } catch (Exception e) {
                showToast2("选择错误，请重新选择");
            }
        }
    }

    /**
     * 更新tab适配器索引位置
     *
     * @param myEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTabEvent(UpdateTabEvent myEvent) {
        // Only the counter moves; the pager page is not changed here.
        if (myEvent != null) {
            ++selectedTabIndex;
        }
    }

    /**
     * 出行金活动入口是否悬架隐藏显示
     *
     * @param animEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimEvent(Flag animEvent) {
        // The event's flag picks the slide direction before the animation starts.
        shouldSlideOut = animEvent.getEnabled();
        animateLottieView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initBase();
        init();
        startLocation();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    // 处理请求权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode为请求权限的请求码，permission是申请的权限列表，grantResults是返回的授权结果列表
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                // 判断权限申请成功则刷新
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取地理位置权限成功");
                    startLocation();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A true rationale means the user refused but can still be asked, so only a
                    // toast is shown. A false one on a refusal means the prompt will not appear
                    // again, so the settings page opens with code 234, which onActivityResult
                    // handles.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {// 选择禁止并勾选禁止后选择 false
                        showToast2("您还没有获取获取地理位置权限，会影响您的使用");
                    } else {// 申请权限，部分手机分两种情况，第一次申请false，第二次申请true
                        showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                        tvToolbarLocation.setText("重新定位");
                        final Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 234);
                    }
                }
            } else {
                showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                final Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Uri.fromParts("package", getPackageName(), null) : null);
                startActivityForResult(intent, 234);
            }
        }
    }

    @OnClick(R.id.tv_toolbar_location)
    public void onViewClicked() {
        if (tvToolbarLocation.getText().toString().equals("重新定位")) {
            getLocationPermission();// 重新定位
        }
    }
}
