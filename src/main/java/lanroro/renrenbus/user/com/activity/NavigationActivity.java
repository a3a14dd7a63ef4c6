/*
 * Hosts the four tab screens as embedded activities of one LocalActivityManager, passing this
 * screen's create, resume, pause, stop and destroy calls on to them. handleIntent picks a tab from
 * the cached push tag, and selectTab puts that tab's window into the frame. selectTab first
 * discards every embedded screen when the access token differs from the one they were made with.
 * On start three requests run independently: ads feed a dialog whose click fetches an H5 address,
 * the version feeds an upgrade dialog, and app info fills AppConfig. The unread badge is refreshed
 * on resume and on every NotificationEvent.
 */
package lanroro.renrenbus.user.com.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.HomeActivity;
import lanroro.renrenbus.user.com.activity.me.MineActivity;
import lanroro.renrenbus.user.com.activity.order.OrdersActivity;
import lanroro.renrenbus.user.com.activity.message.MessageCenterActivity;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.application.home.HomePresenter;
import lanroro.renrenbus.user.com.application.home.HomeView;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.bean.MessageUnReadBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageListView;
import lanroro.renrenbus.user.com.event.NotificationEvent;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.presenter.network.message.MessagePresenter;
import lanroro.renrenbus.user.com.bean.AdvEntity;
import lanroro.renrenbus.user.com.bean.AppInfoBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.VersionInfoBean;
import lanroro.renrenbus.user.com.contract.contracts.HomeAdvView;
import lanroro.renrenbus.user.com.presenter.network.AppConfigPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CacheHelper;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.update.AppUpdater;
import lanroro.renrenbus.user.com.view.dialog.AdvDialog;
import lanroro.renrenbus.user.com.view.dialog.CommonBigDialog;

/**
 * The main screen: four tabs (home, order, message, me), each an Activity shown inside this one.
 * A push stores the tab it wants under AppConstants.pushUserTag; it is read when this screen is
 * created or brought back (single task), then cleared. A forced logout arrives as the extras
 * push_user=login_out and content. When it starts it shows the server's popup ads (an ad may open
 * a third-party H5 service), offers a newer version of the app and loads the start-up settings
 * (AppConfig) that the other screens read.
 */
public class NavigationActivity extends BaseActivity implements HomeAdvView, HomeView {

    /**
     * Index i is the same tab in screenOf and tabButtons, so the three orders must match. Each tag
     * is both the push value that handleIntent matches and the id the embedded screen is kept
     * under.
     */
    public static final String[] TAB_TAGS = {"home", "order", "message", "personal_center"};

    private LocalActivityManager tabManager;
    private FrameLayout tabContent;
    private TextView[] tabButtons;
    /**
     * -1 means no tab has been shown yet. handleIntent keeps the current tab on an empty tag only
     * when this is 0 or more.
     */
    private int currentTab = -1;
    private TextView tvMessageBadge;
    private AppConfigPresenter appConfigPresenter;
    /**
     * These four ad fields are written by the ad dialog's listener just before the H5 request and
     * read when its answer arrives in onH5UrlLoaded. A second click before that answer overwrites
     * them.
     */
    private String advTitle;
    private String advCode;
    private int advCloseType;
    private int advJumpTitleType;
    /**
     * Set by startActivityFromChild; onActivityResult hands results to this screen.
     */
    private Activity resultTab;
    /**
     * The token the current tab screens were made with. It starts as "", so the first selectTab of
     * a logged-in user, or of a logged-out user with a null token, differs and clears the still
     * empty manager.
     */
    private String tabsToken = "";

    /**
     * The screen shown in a tab, or null while that screen is not part of the app.
     */
    private Class<?> screenOf(int tab) {
        // Tab 0 home, 1 orders, 2 messages, 3 me. Any other index yields null, and selectTab then
        // leaves the frame empty.
        switch (tab) {
            case 0:
                return HomeActivity.class;
            case 1:
                return OrdersActivity.class;
            case 2:
                return MessageCenterActivity.class;
            case 3:
                return MineActivity.class;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // With single mode true, only one embedded screen is resumed at a time, the one most
        // recently started.
        tabManager = new LocalActivityManager(this, true);
        // Must run before any startActivity on the manager, so that saved state of embedded
        // screens is restored.
        tabManager.dispatchCreate(savedInstanceState);
        tabContent = findViewById(R.id.fl_tab_content);
        // Same order as TAB_TAGS, so a button's index is its tab.
        tabButtons = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_order),
                findViewById(R.id.tv_tab_message), findViewById(R.id.tv_tab_me)};
        for (int i = 0; i < tabButtons.length; i++) {
            // Copy of the index for the lambda, since the loop variable changes.
            final int tab = i;
            tabButtons[i].setOnClickListener(v -> selectTab(tab));
        }
        tvMessageBadge = findViewById(R.id.tv_tab_message_badge);
        // Registered before any event can matter to the badge; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Runs after tabButtons and tabContent are set, because it ends in selectTab, which uses
        // both.
        handleIntent(getIntent());
        appConfigPresenter = new AppConfigPresenter(this);
        // The answer arrives in onAdvLoaded, and a failure in onError, which does nothing.
        appConfigPresenter.loadAdv(this, "1");
        appConfigPresenter.loadVersionInfo(this);
        // Its answer arrives in onAppInfoLoaded; onHomeLoaded ignores home data here.
        new HomePresenter(this).loadAppInfo();
    }

    @Override
    public void onHomeLoaded(HomeEntity homeEntity) {
    }

    /**
     * Keeps the operator's service line, the cost description and the Alipay mode of type-7 orders
     * for the other screens.
     */
    @Override
    public void onAppInfoLoaded(AppInfoBean appInfoBean) {
        // On a failed answer AppConfig keeps its earlier values.
        if (appInfoBean.isSuccess()) {
            AppConfig.companyInfo = appInfoBean.getCompanyInfoVo();
            AppConfig.expenseDescription = appInfoBean.getExpenseDescription();
            AppConfig.meowPay = appInfoBean.getMeowPay();
        }
    }

    @Override
    public void onAdvLoaded(AdvEntity data) {
        // The dialog is shown only for a non-empty ad list; a null result or list shows nothing.
        if (data.getResult() != null && data.getResult().getAdvList() != null && !data.getResult().getAdvList().isEmpty()) {
            AdvDialog dialog = new AdvDialog(this, R.style.common_dialog_theme, data.getResult().getAdvList());
            dialog.setListener((title, imgCode, closeType, jumpTitleType) -> {
                advTitle = title;
                advCode = imgCode;
                advCloseType = closeType;
                advJumpTitleType = jumpTitleType;
                // The ad's fields are stored first because the H5 answer carries only the address.
                appConfigPresenter.loadH5Url(this, imgCode);
            });
            dialog.showCenter();
        }
    }

    /**
     * Opens the H5 service an ad asked for, with the ad's title and code.
     */
    @Override
    public void onH5UrlLoaded(H5UrlBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("title", advTitle);
        bundle.putString("linkUrl", data.getH5Url());
        // Without a sub part the bundle has no subUrl or goBack, and the H5 screen gets its
        // defaults for them.
        if (data.getSub() != null) {
            bundle.putString("subUrl", data.getSub().getSubUrl());
            bundle.putInt("goBack", data.getSub().getGoBack());
        }
        bundle.putString("code", advCode);
        bundle.putInt("closeType", advCloseType);
        bundle.putInt("jumpTitleType", advJumpTitleType);
        ActivityNavigator.startWithExtras(this, H5PayActivity.class, bundle);
    }

    /**
     * A version newer than the installed one is offered; upgrading downloads it and installs it.
     */
    @Override
    public void onVersionLoaded(VersionInfoBean data) {
        VersionInfoBean.ResultBean version = data.getResult();
        // Example: a server code of 12 against an installed 11 shows the dialog, and an equal code
        // shows nothing. When the installed code can't be read it counts as 0, so any positive
        // server code is offered.
        if (version != null && version.getVersionCode() > installedVersionCode()) {
            CommonBigDialog dialog = new CommonBigDialog(this, R.style.common_dialog_theme);
            dialog.setContentText("发现新版本 " + version.getVersionName() + "\n" + version.getVersionInfo())
                    .setCancelText("以后再说")
                    .setConfirmText("立即升级")
                    .setCancelListener(dialog::dismiss)
                    .setConfirmListener(() -> {
                        dialog.dismiss();
                        // The forced flag goes to the updater as text, such as "1" or "true"
                        // depending on its type.
                        AppUpdater.showUpdateDialog(this, version.getUpdateUrl(), version.getVersionName(), version.getVersionForced() + "");
                    })
                    .showFullWidth();
        }
    }

    /**
     * The popup ads and the update offer are skipped when they can't be loaded.
     */
    @Override
    public void onError(String errMsg) {
    }

    private int installedVersionCode() {
        try {
            // The package is this app's own, so the lookup normally succeeds; 0 is the fallback.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A tab screen that opens a screen for its result (Home's city choice) asks through this screen;
     * the request is made as this screen's own, and the result handed back to the tab screen.
     */
    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        // An embedded screen's startActivityForResult arrives here. Making the request as this
        // screen's own brings the result back to this screen's onActivityResult.
        resultTab = child;
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultTab != null) {
            try {
                // onActivityResult is protected in Activity, so it is found and invoked by
                // reflection on the child. If that fails, the trace is printed and the child gets
                // no result.
                java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(resultTab, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent that brought the screen back.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A forced logout is only announced here. The tab screens are rebuilt when selectTab sees
        // that the token differs.
        if ("login_out".equals(intent.getStringExtra("push_user"))) {
            ToastUtil.showAlert(this, intent.getStringExtra("content"), null);
        }
        CacheHelper cache = CacheHelper.getInstance(this);
        String tag = cache.getString(AppConstants.pushUserTag);
        // Removed right after reading, so a push chooses a tab only once and a later return falls
        // back to the current tab.
        cache.remove(AppConstants.pushUserTag);
        int tab = 0;
        // Example: tag "message" gives tab 2. An unknown non-empty tag leaves tab 0, even when
        // another tab was showing.
        for (int i = 0; i < TAB_TAGS.length; i++) {
            if (TAB_TAGS[i].equals(tag)) {
                tab = i;
            }
        }
        // Example: an empty tag while tab 3 shows keeps tab 3. On first creation currentTab is -1,
        // so it is tab 0.
        if (tag.isEmpty() && currentTab >= 0) {
            tab = currentTab;
        }
        selectTab(tab);
    }

    /**
     * The tab screens are made for one login state; after a login or a logout (also a forced one)
     * they are made anew.
     */
    public void selectTab(int tab) {
        // removeAllActivities destroys all embedded screens, so startActivity below makes the
        // chosen one anew for the new login state.
        if (!TextUtils.equals(tabsToken, ProjectApplication.accessToken)) {
            tabManager.removeAllActivities();
            tabsToken = ProjectApplication.accessToken;
        }
        currentTab = tab;
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelected(i == tab);
        }
        // Cleared first, so the frame only ever holds the window of the selected tab.
        tabContent.removeAllViews();
        Class<?> screen = screenOf(tab);
        if (screen != null) {
            // The tag is the id in the manager, so returning to a tab gives back its existing
            // screen unless the tokens differed above.
            Window window = tabManager.startActivity(TAB_TAGS[tab], new Intent(this, screen));
            View page = window.getDecorView();
            tabContent.addView(page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the embedded screen as this screen resumes. The badge is refreshed too, since
        // messages may have been read elsewhere.
        tabManager.dispatchResume();
        refreshUnreadCount();
    }

    /**
     * Asks the server for the unread messages and shows their number on the message tab; no
     * number while logged out or when all are read.
     */
    private void refreshUnreadCount() {
        // Logged out: hide the badge and send no request.
        if (TextUtils.isEmpty(ProjectApplication.accessToken)) {
            tvMessageBadge.setVisibility(View.GONE);
            return;
        }
        // A new presenter is made each time, and its answers go to UnreadCountView.
        new MessagePresenter(new UnreadCountView()).fetchUnreadCount(this);
    }

    /**
     * A push arrived, or messages were read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(NotificationEvent event) {
        refreshUnreadCount();
    }

    private class UnreadCountView implements MessageListView {
        @Override
        public void onUnReadLoaded(MessageUnReadBean data) {
            // Example: 2 system + 0 order + 1 official + 0 insurance gives "3", shown. A total of
            // 0 hides the badge.
            int count = data.getSystemCount() + data.getOrderCount() + data.getOfficialCount() + data.getInsuranceCount();
            tvMessageBadge.setText(String.valueOf(count));
            tvMessageBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onError(String errMsg) {
            // A failed count hides the badge rather than showing an old number.
            tvMessageBadge.setVisibility(View.GONE);
        }

        @Override
        public void onReadSuccess(BaseBean data) {
        }

        @Override
        public void onDeleteSuccess(BaseBean data) {
        }

        @Override
        public void onMessageLoaded(MessageBean data) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing isFinishing lets the manager record whether the embedded screens are finishing
        // with this one.
        tabManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Destroys the embedded screens after this screen, telling the manager whether it is
        // finishing.
        tabManager.dispatchDestroy(isFinishing());
    }
}
