/*
 * Runs the app's home screen: a banner carousel, shortcut buttons, a tab row of home types linked
 * to a paged list of travel agency results, one-shot location and update prompts. onCreate binds
 * views, sets up the list and paging in initViews, starts the presenters, then asks for a location
 * fix. A good fix passes the area code to areaPresenter.onToken; showAreas and a failed fix both
 * call homePresenter.loadHomeTypes. showHomeTypes rebuilds the tabs, requests the first page and
 * attaches the listeners, and showTravelAgencies fills the adapter. Paging state (pageIndex,
 * pageNumText, hasNextPage, loadAction) is shared by the load-more listener, showTravelAgencies
 * and handleLoadedPage, while tab and list positions are kept in step by index.
 */
package lanroro.renrenbus.user.com.activity.main.mains;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.MustReadActivity;
import lanroro.renrenbus.user.com.activity.custom.CharteredBusActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.EnjoymentCompanyActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyAuthActivity;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyHomeActivity;
import lanroro.renrenbus.user.com.activity.me.invoice.ReimbursementActivity;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.AreaView;
import lanroro.renrenbus.user.com.event.UpdateTabEvent;
import lanroro.renrenbus.user.com.invite.stats.AreaPresenter;
import lanroro.renrenbus.user.com.invite.stats.HomePresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.update.AppUpdater;
import lanroro.renrenbus.user.com.util.update.ApkInstallManager;
import lanroro.renrenbus.user.com.util.update.entity.UpdateInfo;
import lanroro.renrenbus.user.com.view.dialog.TravelAgencyDialog;

/**
 * Home screen Activity that acts as the view for the home, personal auth and area presenters; the
 * presenters report results through the overridden show methods below.
 */
public class MainsActivity extends BaseActivity implements HomePageView, PersonalAuthCallback, AreaView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.home_tab_layout)
    TabLayout homeTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_network_view)
    LinearLayout rlNetworkView;
    @BindView(R.id.tv_toolbar_location)
    TextView tvToolbarLocation;
    @BindView(R.id.appbar_Layout)
    AppBarLayout appbarLayout;
    /**
     * Adapter over travelAgencyList; each element is one whole TravelAgencyBean response, not a
     * single agency.
     */
    private TravelAgencyAdapter travelAdapter;
    /**
     * Marker compared with loadAction by equals in showTravelAgencies to choose between replacing
     * the list and appending to it.
     */
    private static String REFRESH_TAG = "onRefresh";
    private static String LOAD_MORE_TAG = "onLoadMore";

    private LoadingDialog2 loadingDialog;
    private String userToken = "";
    /**
     * Index of the tab last chosen by the user; onUpdateTabEvent also moves it forward.
     */
    private int selectedTab;
    private LinearLayoutManager layoutManager;
    /**
     * Set on ACTION_DOWN in the list; the scroll listener only restyles tabs while it is true, so
     * list moves that no touch started do not change the tab styles.
     */
    private boolean isUserTouching;
    private int lastFirstVisible;//上一次的第一个显示的位置

    /**
     * Built by showHomeParams from the server result; the update dialogs read it later, so it must
     * be set before their confirm buttons run.
     */
    private UpdateInfo updateInfo;
    private HomePresenter homePresenter;
    private List<TravelAgencyBean> travelAgencyList = new ArrayList<>(); // 旅行集合
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Last collapse distance applied to the app bar by adjustAppBarOffset, in pixels.
     */
    public float appBarOffset = 0;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Set by handleLoadedPage from each response; while true, load-more moves to the next
     * pageIndex, and while false the same pageIndex 1 is sent again with the advanced pageNumText.
     */
    public boolean hasNextPage = true;
    private String initialPage = "1";
    /**
     * Static, so the value outlives this Activity instance; initViews resets it to 1 on every
     * create.
     */
    public static int pageIndex = 1;
    /**
     * Second paging counter kept as text; handleLoadedPage adds one to it when the server reports
     * no next page, and it is sent with every list request.
     */
    public static String pageNumText = "1";
    private List<MainBannerBean.ResultBean.AdvListBean> bannerList;
    private SharedPreferences preferences;
    /**
     * Area code from the location fix or from showAreas; it stays "" when location or the area
     * lookup fails, and it is passed with every list request.
     */
    private String adCode = "";
    /**
     * Starts as REFRESH_TAG so the first response replaces the list; load-more switches it to
     * LOAD_MORE_TAG, and only the nextType == 1 reply and the empty-view reload button switch it
     * back.
     */
    private String loadAction = REFRESH_TAG;
    private AreaPresenter areaPresenter;
    private AuthPresenter authPresenter;
    /**
     * Target set by scrollToTab when the chosen item lies below the visible range; pendingScroll
     * flags that such a target was recorded.
     */
    private int pendingScrollPosition;
    private boolean pendingScroll;
    /**
     * Static, public flag set just before TrainAirReturnActivity is started: true for the airport
     * and train pick-up entries, false for the return-car entry.
     */
    public static Boolean isPickupMode = true;
    Bundle extras = new Bundle();
    /**
     * Pattern with no grouping that prints a number with no trailing zeros and no decimal point
     * when the fraction is zero, so 12.0 becomes "12"; showHomeParams uses it to turn server
     * numbers into whole-number text.
     */
    DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    /**
     * Reads the enabled setting of the system downloads provider package. The default state and
     * the enabled state count as enabled; the three disabled states give false, and so does any
     * exception, such as the one thrown when the package does not exist.
     */
    private boolean isDownloadManagerEnabled() {
        try {
            int state = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 初始化presenter
     */
    private void initPresenters() {
        // Each presenter is created only once, so a second call reuses the existing ones and only
        // re-binds and reloads.
        if (homePresenter == null) {
            homePresenter = new HomePresenter(this);
        }
        if (authPresenter == null) {
            authPresenter = new AuthPresenter();
        }
        if (areaPresenter == null) {
            areaPresenter = new AreaPresenter(this);
        }
        // Binds this Activity as the view of the auth presenter before any agreement request from
        // the tv_travel_car click can report back.
        authPresenter.bindAgreementView(this);
        // Starts the home data request; showBanners and showHomeParams are the HomePageView
        // methods that receive banner and update data.
        homePresenter.loadHomeData();
    }


    /**
     * Attached from showHomeTypes once the tabs exist; tab positions and list positions are used
     * as the same index in both directions.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab gets the custom text layout on first use so that android.R.id.text1 can be
                // found and styled; unselected tabs go back to grey, 14sp, not bold.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView mTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mTextView.setTextColor(Color.parseColor("#858B9C"));
                mTextView.setTextSize(14);
                mTextView.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Collapses the app bar first so the tab row sits under the toolbar before the
                // list scrolls to the matching item.
                adjustAppBarOffset();
                selectedTab = tab.getPosition();
                scrollToTab(layoutManager, rvList, selectedTab); // scroll to the corresponding item of the RecyclerView
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                // The selected tab uses the tab layout's own text colors at 19sp in bold, the same
                // style showHomeTypes gives the first tab.
                TextView mTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mTextView.setTextColor(homeTabLayout.getTabTextColors());
                mTextView.setTextSize(19);
                mTextView.getPaint().setFakeBoldText(true);
            }
        });

        // Only records that a finger went down; returning false leaves the touch to the
        // RecyclerView so scrolling still works.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isUserTouching = true;
                        break;
                }
                return false;
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果是用户触摸导致的View移动就要处理Tab
                if (isUserTouching) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    if (lastFirstVisible != first && homeTabLayout.getTabAt(first) != null) {
                        //重置原来的Tab视图
                        for (int i = 0; i < homeTabLayout.getTabCount(); i++) {
                            View tabView = homeTabLayout.getTabAt(i).getCustomView();
                            if (tabView == null) {
                                homeTabLayout.getTabAt(i).setCustomView(R.layout.custom_tab_layout_text);
                            } else {
                                TextView mTextView = tabView.findViewById(android.R.id.text1);
                                mTextView.setTextSize(14);
                                mTextView.setTextColor(Color.parseColor("#858B9C"));
                                mTextView.getPaint().setFakeBoldText(false);
                            }
                        }
                        //设置新的Tab视图
                        TabLayout.Tab newTab = homeTabLayout.getTabAt(first);
                        if (newTab.getCustomView() == null) {
                            newTab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView mTextView = (TextView) newTab.getCustomView().findViewById(android.R.id.text1);
                        mTextView.setTextColor(homeTabLayout.getTabTextColors());
                        mTextView.setTextSize(19);

                        mTextView.getPaint().setFakeBoldText(true);
                        // Moves the indicator to the new tab without selecting it, so
                        // onTabSelected and its scrollToTab are not set off by the list's own
                        // scroll.
                        homeTabLayout.setScrollPosition(first, 0, true);
                    }
                    // Updated even when no tab matches, so the same row is not checked again on
                    // the next scroll event.
                    lastFirstVisible = first;
                }
            }
        });
        // Page size is always 5. Example: with hasNextPage true and pageIndex 1, this requests
        // page 2 of batch "1"; after handleLoadedPage sees the last page it sets pageIndex 1 and
        // pageNumText "2", and because hasNextPage is then false the next request is page 1 of
        // batch "2".
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadAction = LOAD_MORE_TAG;
                if (hasNextPage) {
                    pageIndex++;
                }
                homePresenter.loadTravelAgencies(pageIndex, 5, pageNumText, adCode, userToken);
            }
        });
    }

    /**
     * 获取定位信息
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // A null location is ignored, and then no home types are requested from this callback.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // Error code 0 means success: the area code is passed to areaPresenter.onToken and
                // the city name is shown in the toolbar.
                if (location.getErrorCode() == 0) {
                    adCode = location.getAdCode();
                    areaPresenter.onToken(adCode);
                    tvToolbarLocation.setText(location.getCity());
                } else {
                    // On failure the toolbar shows the retry text, which is exactly the text that
                    // makes the toolbar location click ask for permission again; home types are
                    // then loaded with an empty area code.
                    tvToolbarLocation.setText("重新定位");
                    adCode = "";
                    homePresenter.loadHomeTypes();
                    //定位失败
                    location.getErrorCode();
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * On API 19 and above, asks for fine location with request code 123 (handled in
     * onRequestPermissionsResult) when it is missing, and starts locating at once when it is
     * already granted; on older APIs it does nothing.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int REQUEST_LOCATION_PERMISSIONS = 123;
            // 检查定位权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 动态申请地理位置权限
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_LOCATION_PERMISSIONS);
            } else {
                startLocation();
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Paging counters are static, so they are reset here; otherwise a new instance would carry
        // on the page numbers from an earlier one.
        pageNumText = "1";
        pageIndex = 1;
        // Registration is paired with the unregister in onDestroy; onUpdateTabEvent receives
        // events only between the two.
        EventBus.getDefault().register(this);
        userToken = SessionHelper.getInstance(this).getToken();
        setStatusBarColorWhite();
        // With no connection the no-network view is shown at once; showHomeTypes is what switches
        // back to the tabs and list.
        if (isNetworkConnected(this) == false) {
            onRefreshComplete();
        }
        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        loadingDialog.setCanceledOnTouchOutside(false);
        //历史信息
        if (preferences == null) {
            preferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        // Pull-to-refresh is turned off, so the refresh layout is used only for load-more.
        refreshLayout.setEnableRefresh(false);
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        rvList.setItemAnimator(null);
        rvList.setHasFixedSize(true);
        travelAdapter = new TravelAgencyAdapter(R.layout.item_travel_item, travelAgencyList);
        rvList.setAdapter(travelAdapter);
        travelAdapter.notifyDataSetChanged();
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which
     * startActivity needs; checking first avoids starting an intent that no activity can handle.
     */
    private boolean isIntentResolvable(Intent intent) {
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Dialog button handler for the not-yet-certified case: closes the dialog, then opens the
     * certification page with the authType and authStatus bundle.
     */
    private void goToAuthPageFromDialog(TravelAgencyDialog dialog, Bundle bundle, View view) {
        dialog.dismiss();
        ActivityNavigator.startWithExtras(this, TravelAgencyAuthActivity.class, bundle);
    }

    /**
     * Same steps as goToAuthPageFromDialog, used by the dialog shown for certified users whose
     * authType is 1 or 2.
     */
    private void goToAuthPageFromAltDialog(TravelAgencyDialog dialog, Bundle bundle, View view) {
        dialog.dismiss();
        ActivityNavigator.startWithExtras(this, TravelAgencyAuthActivity.class, bundle);
    }

    /**
     * The assignment inside the condition stores the server's hasNextPage flag in the field. When
     * there is no next page, pageIndex goes back to 1 and pageNumText moves up by one ("1" to
     * "2"). Both branches keep no-more-data off, so the footer always lets the user load again.
     */
    private void handleLoadedPage(TravelAgencyBean value) {
        if ((hasNextPage = value.getPage().isHasNextPage())) {
            refreshLayout.setNoMoreData(false);
        } else {
            pageIndex = 1;
            pageNumText = (Integer.parseInt(pageNumText) + 1) + "";
            refreshLayout.setNoMoreData(false);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Opens the system app details page of the downloads provider so the user can turn it back on;
     * nothing happens if no activity handles that intent.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));

        if (isIntentResolvable(intent)) {
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshComplete() {
        homeTabLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        rlNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanners(MainBannerBean value) {
        // Clears the previous list object before the field is pointed at the new one.
        if (this.bannerList != null) {
            bannerList.clear();
        }
        this.bannerList = value.getResult().getAdvList();
        // The banner is set up only when the server returned a list; a null list leaves the old
        // banner as it is.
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

    @Override
    public void showError5(String message) {
        hideLoading();
        showToast2(message);
    }

    @Override
    public void showH5Url(H5UrlBean value) {

    }

    @Override
    public void showHomeTypes(HomeTypeBean value) {
        rlNetworkView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        homeTabLayout.setVisibility(View.VISIBLE);
        homeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        homeTabLayout.removeAllTabs();
        for (int i = 0; i < value.getList().size(); i++) {
            homeTabLayout.addTab(homeTabLayout.newTab().setText(value.getList().get(i).getTypeName()));
        }
        for (int i = 0; i < homeTabLayout.getTabCount(); i++) {
            TabLayout.Tab mTabAt = homeTabLayout.getTabAt(0);
            if (mTabAt != null) {
                if (mTabAt.getCustomView() == null) {
                    mTabAt.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView mTextView = (TextView) mTabAt.getCustomView().findViewById(android.R.id.text1);
                mTextView.setTextColor(homeTabLayout.getTabTextColors());
                mTextView.setTextSize(19);
                mTextView.getPaint().setFakeBoldText(true);
            }
        }
        // The first list request uses the current paging counters and the adCode set by the
        // location or area callbacks.
        homePresenter.loadTravelAgencies(pageIndex, 5, pageNumText, adCode, userToken);
        // Listeners are attached only now, after the tabs exist, because the tab and scroll
        // handlers look up tabs by index.
        initListeners();
    }

    @Override
    public void showTravelAgencies(TravelAgencyBean value) {
        // nextType 1 resets paging to page 1 of batch "1" in refresh mode and marks no more data,
        // leaving the list as it is.
        if (value.getNextType() == 1) {
            pageIndex = 1;
            pageNumText = "1";
            loadAction = REFRESH_TAG;
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // In refresh mode the list is replaced by this single response; in load-more mode the
        // response is appended to the adapter as one more element.
        if (loadAction.equals(REFRESH_TAG)) {
            travelAgencyList.clear();
            travelAgencyList.add(value);
            // Shows an empty view whose reload button resets paging to page 1 of batch "1" in
            // refresh mode and requests the list again with a loading dialog.
            if (travelAgencyList == null || travelAgencyList.isEmpty()) {
                View emptyView = View.inflate(this, R.layout.travel_agency_empty_view, null);
                Button btnReloadView = emptyView.findViewById(R.id.btn_reload);
                btnReloadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageNumText = "1";
                        pageIndex = 1;
                        loadAction = REFRESH_TAG;
                        showLoading();
                        homePresenter.loadTravelAgencies(pageIndex, 5, pageNumText, adCode, userToken);
                    }
                });
                travelAdapter.setEmptyView(emptyView);
                travelAdapter.notifyDataSetChanged();
                return;
            }
            travelAdapter.setNewData(travelAgencyList);
            travelAdapter.notifyDataSetChanged();
        } else {
            travelAdapter.addData(value);
            travelAdapter.notifyDataSetChanged();
        }
        // Paging state is updated after the data is placed, for both refresh and load-more
        // responses.
        handleLoadedPage(value);
    }

    // 更新
    public void showUpdateDialog(final Context context, String apk, String appInfo, String versionName) {
        final com.flyco.dialog.widget.NormalDialog normalDialog = new com.flyco.dialog.widget.NormalDialog(this);
        normalDialog.content(versionName)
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
        // Shown before the listeners are set; a button press on the same UI thread cannot come in
        // between.
        normalDialog.show();
        normalDialog.setOnBtnClickL(
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        if (!isDownloadManagerEnabled()) {
                            openAppSettings();
                            return;
                        }
                        AppUpdater.showUpdateDialog(MainsActivity.this, appInfo, apk,
                                updateInfo.getVersionName());
                    }
                }
        );
    }


    /**
     * 设置轮播
     *
     * @param banners
     */
    public void setupBanner(final List<MainBannerBean.ResultBean.AdvListBean> banners) {
        // A null or empty list shows a network error toast and leaves the banner as it is.
        if (banners != null && banners.size() > 0) {
            if (banner != null) {
                banner.setBannerData(banners);
                //加载广告图片
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Images are loaded with rounded corners of radius 12 and the default
                        // banner image as placeholder.
                        ImageLoader.loadRoundedAll(MainsActivity.this, ((MainBannerBean.ResultBean.AdvListBean) model).getImgUrl(), (ImageView) view, R.mipmap.icon_default_banner, 12);
                    }
                });
                banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // Taps by logged-out users go to login. An empty jumpUrl does nothing.
                        // procedureType 2 means jumpUrl holds JSON whose "android" entry is opened
                        // as a web URL. Any other jumpUrl apart from "#" opens MustReadActivity
                        // with the URL and title. A parse failure or any other exception is shown
                        // as a network error toast.
                        try {
                            if (!UserManager.getInstance().isLoggedIn()) {
                                startActivity(new Intent(MainsActivity.this, LoginActivity.class));
                            } else {
                                if (!TextUtils.isEmpty(banners.get(position).getJumpUrl())) {
                                    if (banners.get(position).getProcedureType() == 2 && !"#".equals(banners.get(position).getJumpUrl())) {
                                        JSONObject jsonObject = JSON.parseObject(banners.get(position).getJumpUrl());
                                        String urls = (String) jsonObject.get("android");

                                        ActivityNavigator.openWebUrl(MainsActivity.this, urls);
                                    } else if (!"#".equals(banners.get(position).getJumpUrl()) && !"".equals(banners.get(position).getJumpUrl())) {
                                        Intent intent = new Intent(MainsActivity.this, MustReadActivity.class);
                                        intent.putExtra("bannerClick", "bannerClick");
                                        intent.putExtra("jumpUrl", "" + banners.get(position).getJumpUrl());
                                        intent.putExtra("imgTitle", "" + banners.get(position).getJumpTitle());
                                        startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.show("网络错误");
                            e.printStackTrace();
                        }
                    }
                });
                //设置Xbanner的页面切换特效和切换时间
                banner.setPageTransformer(Transformer.Default);
                // Page change animation lasts 1000 ms, and pages move on by themselves every 5000
                // ms.
                banner.setPageChangeDuration(1000);
                banner.setAutoPalyTime(5000);
            }
        } else {
            ToastUtil.show("网络错误");
        }
    }

    /**
     * 获取升级参数
     *
     * @param params
     */
    @Override
    public void showHomeParams(Map<String, Object> params) {
        Map<String, Object> parameters = null;
        // The update data is used only when "success" is true and "result" is present; otherwise
        // the server's msg entry is shown when there is one, else a generic failure text.
        if (params.get("success") != null && (boolean) params.get("success")) {
            parameters = (Map<String, Object>) params.get("result");
            if (parameters == null) return;
        } else {
            if (params.get("msg") != null && !"".equals(params.toString())) {
                ToastUtil.show("" + params.get("msg"));
            } else {
                ToastUtil.show("获取更新信息失败");
            }
            return;
        }
        // Entries are stored under setters whose names differ from the server keys; the dialogs
        // below rely on this mapping: getApkPath holds "versionName", getUpdateLog holds
        // "updateUrl", getFileMd5 holds "versionInfo", and getVersionName holds "versionForced".
        updateInfo = new UpdateInfo();
        updateInfo.setDownloadUrl("" + parameters.get("appName"));
        updateInfo.setUpdateLog("" + parameters.get("updateUrl"));
        // The server may send the code as a decimal, so it is parsed as a double and formatted
        // back to whole-number text first: "12.0" becomes "12" and then the integer 12.
        updateInfo.setVersionCode(new Integer(priceFormat.format(Double.valueOf("" + parameters.get("versionCode")))));
        updateInfo.setVersionName("" + parameters.get("versionForced"));
        updateInfo.setFileMd5("" + parameters.get("versionInfo"));
        updateInfo.setApkPath("" + parameters.get("versionName"));
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionCode = packageInfo.versionCode;
        // A prompt is shown only when the installed versionCode is below the server's. The mode
        // comes from "versionForced" formatted the same way: 1 (or 1.0) gives the optional dialog,
        // 2 the forced one, and any other value no dialog.
        if (versionCode < updateInfo.getVersionCode()) {
            switch (priceFormat.format(Double.valueOf(updateInfo.getVersionName()))) {
                case "1":
                    showUpdateDialog(this, updateInfo.getApkPath(), updateInfo.getUpdateLog(), updateInfo.getFileMd5());
                    // The optional path also clears every entry in the "data" preferences and
                    // empties ProjectApplication.accessToken.
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        ProjectApplication.accessToken = "";
                        editor.clear();
                        editor.commit();
                    }
                    break;
                case "2":
                    showForcedUpdateDialog(this, updateInfo.getApkPath(), updateInfo.getUpdateLog(), updateInfo.getFileMd5());
                    break;
            }
        }
    }

    /**
     * 更新下载
     *
     * @param apk
     * @param ver
     */
    void showForcedUpdateDialog(final Context context, final String apk, final String ver, final String ver2) {
        final com.flyco.dialog.widget.NormalDialog normalDialog = new com.flyco.dialog.widget.NormalDialog(this);
        normalDialog.content(ver2)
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

        normalDialog.show();
        normalDialog.setOnBtnClickL(
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        if (!isDownloadManagerEnabled()) {
                            openAppSettings();
                            return;
                        }
                        ApkInstallManager.startUpdate(MainsActivity.this, ver, ver2, apk);
                    }
                }
        );
    }

    @Override
    public void showAreas(AreaBean value) {
        // A successful lookup replaces adCode with the returned city code; a failed one clears it.
        // Home types are loaded in both cases, so the home screen goes on with or without an area.
        if (value.getSuccess() != null && value.getSuccess()) {
            adCode = "" + value.getCityCode();
        } else {
            adCode = "";
        }
        homePresenter.loadHomeTypes();
    }

    /**
     * 查询个人认证信息
     *
     * @param value
     */
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean value) {
        // Closes any loading dialog first. authStatus -1 shows a dialog leading to certification;
        // 0 opens certification directly; 1 opens the agency home unless authType is 1 or 2, which
        // get the same dialog. Any other status does nothing, and a failed result shows the server
        // message.
        hideLoading();
        if (value != null) {
            if (value.getSuccess() != null && value.getSuccess()) {
                int authType = value.getDetail().getAuthType();
                int authStatus = value.getDetail().getAuthStatus();
                Bundle bundle = new Bundle();
                bundle.putInt("authType", authType);
                bundle.putInt("authStatus", authStatus);
                switch (authStatus) {
                    case -1:
                        TravelAgencyDialog dialog1 = new TravelAgencyDialog(this, R.style.common_dialog_theme, "温馨提示", "您还未进行旅行社认证，不能查看\n旅行社专属福利", "取消", "去认证");
                        dialog1.setListener(view -> goToAuthPageFromDialog(dialog1, bundle, view));
                        dialog1.show3();
                        break;
                    case 0:
                        ActivityNavigator.startWithExtras(this, TravelAgencyAuthActivity.class, bundle);
                        break;
                    case 1:
                        if (authType != 1 && authType != 2) {
                            ActivityNavigator.start(this, TravelAgencyHomeActivity.class);
                        } else {
                            TravelAgencyDialog dialog = new TravelAgencyDialog(this, R.style.common_dialog_theme, "温馨提示", "您还未进行旅行社认证，不能查看\n旅行社专属福利", "取消", "去认证");
                            dialog.setListener(view -> goToAuthPageFromAltDialog(dialog, bundle, view));
                            dialog.show3();
                        }
                        break;
                }
            } else {
                showToast2("" + value.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }

    /**
     * 检测当前网络是否连接
     *
     * @param context
     * @return
     */
    public boolean isNetworkConnected(Context context) {
        // Connected only when there is an active network that is connected and in the CONNECTED
        // state; a missing ConnectivityManager or no active network counts as offline.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                if (mNetworkInfo.isConnected() && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 234 is the app settings page opened from onRequestPermissionsResult. On Android
        // 6.0 and above the permission state is reported, and home types are loaded whether or not
        // it was granted.
        if (requestCode == 234) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                    boolean permission = ContextCompat.checkSelfPermission(MainsActivity.this, permissions[0]) != PackageManager.PERMISSION_GRANTED;
                    if (permission) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        // Views are bound before initViews uses them, and the presenters are created before
        // startLocation, because the location listener calls areaPresenter and homePresenter.
        ButterKnife.bind(this);
        initViews();
        initPresenters();
        startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                // 如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取地理位置权限成功");
                    startLocation();
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                        if (showRequestPermission) {
                            //提示用户开启权限
                            showToast2("您还没有获取获取地理位置权限，会影响您的使用");
                        } else {
                            showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                            tvToolbarLocation.setText("重新定位");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                uri = Uri.fromParts("package", getPackageName(), null);
                            }
                            intent.setData(uri);
                            startActivityForResult(intent, 234);
                        }
                    }
                }
            } else {
                showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uri = Uri.fromParts("package", getPackageName(), null);
                }
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }
        }
    }

    /**
     * Runs on the main thread; a non-null event moves selectedTab one place forward without
     * changing the tab row or the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTabEvent(UpdateTabEvent event) {
        if (event != null) {
            selectedTab++;
        }
    }

    @OnClick({R.id.tv_travel_car, R.id.tv_custom_car, R.id.tv_enjoy_car,
            R.id.tv_company_car, R.id.tv_check_car,
            R.id.tv_plan_car, R.id.tv_rain_car, R.id.tv_return_car, R.id.tv_school_car, R.id.btn_reload, R.id.tv_click_check, R.id.tv_invoice})
    public void onViewClicked(View view) {
        // Every shortcut needs a login; logged-out taps go to LoginActivity, whatever was clicked.
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(MainsActivity.this, LoginActivity.class));
        } else {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_travel_car:
                    showLoading();
                    authPresenter.loadAgreement();
                    break;
                case R.id.tv_custom_car:
                case R.id.tv_company_car:
                    bundle.putString("title", "定制包车");
                    ActivityNavigator.startWithExtras(this, CharteredBusActivity.class, bundle);
                    break;
                case R.id.tv_enjoy_car:
                case R.id.tv_click_check:
                    ActivityNavigator.start(this, EnjoymentCompanyActivity.class);
                    break;
                case R.id.tv_check_car:
                    bundle.putString("linkUrl", "https://wap.service.example/zlb/queryService");
                    bundle.putString("title", "查正规车");
                    ActivityNavigator.startWithExtras(this, WebViewActivity.class, bundle);
                    break;
                case R.id.tv_plan_car://接送飞机
                    isPickupMode = true;
                    bundle.putString("title", "接送飞机");
                    ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                    break;
                case R.id.tv_rain_car://接送火车
                    isPickupMode = true;
                    bundle.putString("title", "接送火车");
                    ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                    break;
                case R.id.tv_return_car://回程车
                    isPickupMode = false;
                    bundle.putString("title", "回程车");
                    ActivityNavigator.startWithExtras(this, TrainAirReturnActivity.class, bundle);
                    break;
                case R.id.tv_school_car://校务包车
                    bundle.putString("title", "校务包车");
                    bundle.putInt("vehicleUse", 600);
                    bundle.putString("vehicleUseName", "校务");
                    ActivityNavigator.startWithExtras(this, CharteredBusActivity.class, bundle);
                    break;
                case R.id.tv_invoice:
                    startActivity(new Intent(MainsActivity.this, ReimbursementActivity.class));
                    break;
                // Reload from the no-network view starts again at page 1 and requests home types;
                // pageNumText keeps its current value.
                case R.id.btn_reload:
                    pageIndex = 1;
                    showLoading();
                    homePresenter.loadHomeTypes();
                    break;
            }
        }
    }

    /**
     * Three cases by where the target row lies. At or above the first visible row,
     * smoothScrollToPosition brings it to the top. Inside the visible range, the list scrolls by
     * the top of that child so it moves to the top: with rows 2 to 6 visible and target 4, child
     * index 2 is used. Below the range, smoothScrollToPosition is called and the target is stored
     * in pendingScrollPosition with pendingScroll set.
     */
    public void scrollToTab(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstVisibleItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            int top = recyclerView.getChildAt(position - firstVisibleItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only acts when the app bar uses AppBarLayout.Behavior. The offset is the tab row's Y minus
     * the toolbar height, applied as a negative value so the app bar slides up until the tabs sit
     * just under the toolbar. Example: tab row at Y 600 and a 150-pixel toolbar give an offset of
     * 450 and a top offset of -450.
     */
    public void adjustAppBarOffset() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();

        // 获取CoordinatorLayout.Behavior实例
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        // 检查Behavior是否是AppBarLayout.Behavior类型
        if (behavior instanceof AppBarLayout.Behavior) {
            appBarOffset = homeTabLayout.getY() - toolbar.getHeight();
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -appBarOffset);
        }
    }

    /**
     * Makes a new client on each call and asks for one high-accuracy fix with address data and
     * mock locations refused; the result goes to locationListener. Any exception while creating or
     * starting the client shows a failure toast.
     */
    public void startLocation() {
        try {
            AMapLocationClient locationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //返回地址信息
            locationOption.setNeedAddress(true);
            //只定位一次
            locationOption.setOnceLocation(true);
            //不允许模拟位置
            locationOption.setMockEnable(false);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            showToast2("定位失败");
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_toolbar_location)
    public void onViewClicked() {
        if (tvToolbarLocation.getText().toString().equals("重新定位")) {
            requestLocationPermission();
        }
    }
}
