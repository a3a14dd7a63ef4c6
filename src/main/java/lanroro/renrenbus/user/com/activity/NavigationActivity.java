package lanroro.renrenbus.user.com.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MineActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CacheHelper;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * The main screen: four tabs (home, order, message, me), each an Activity shown inside this one.
 * A push stores the tab it wants under AppConstants.pushUserTag; it is read when this screen is
 * created or brought back (single task), then cleared. A forced logout arrives as the extras
 * push_user=login_out and content.
 */
public class NavigationActivity extends BaseActivity {

    public static final String[] TAB_TAGS = {"home", "order", "message", "personal_center"};

    private LocalActivityManager tabManager;
    private FrameLayout tabContent;
    private TextView[] tabButtons;
    private int currentTab = -1;

    /**
     * The screen shown in a tab, or null while that screen is not part of the app.
     */
    private Class<?> screenOf(int tab) {
        switch (tab) {
            case 3:
                return MineActivity.class;
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        tabManager = new LocalActivityManager(this, true);
        tabManager.dispatchCreate(savedInstanceState);
        tabContent = findViewById(R.id.fl_tab_content);
        tabButtons = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_order),
                findViewById(R.id.tv_tab_message), findViewById(R.id.tv_tab_me)};
        for (int i = 0; i < tabButtons.length; i++) {
            final int tab = i;
            tabButtons[i].setOnClickListener(v -> selectTab(tab));
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if ("login_out".equals(intent.getStringExtra("push_user"))) {
            ToastUtil.showAlert(this, intent.getStringExtra("content"), null);
        }
        CacheHelper cache = CacheHelper.getInstance(this);
        String tag = cache.getString(AppConstants.pushUserTag);
        cache.remove(AppConstants.pushUserTag);
        int tab = 0;
        for (int i = 0; i < TAB_TAGS.length; i++) {
            if (TAB_TAGS[i].equals(tag)) {
                tab = i;
            }
        }
        if (tag.isEmpty() && currentTab >= 0) {
            tab = currentTab;
        }
        selectTab(tab);
    }

    public void selectTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelected(i == tab);
        }
        tabContent.removeAllViews();
        Class<?> screen = screenOf(tab);
        if (screen != null) {
            Window window = tabManager.startActivity(TAB_TAGS[tab], new Intent(this, screen));
            View page = window.getDecorView();
            tabContent.addView(page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        tabManager.dispatchDestroy(isFinishing());
    }
}
