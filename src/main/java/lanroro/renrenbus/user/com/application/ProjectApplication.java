/*
 * Sets up process-wide state once in onCreate, before any activity runs: it restores the token,
 * registers with WeChat and opens the database, then exposes them through static fields and
 * getters.
 */
package lanroro.renrenbus.user.com.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.db.DaoMaster;
import lanroro.renrenbus.user.com.db.DaoSession;

/**
 * The application: holds the session token, the application context, the registered WeChat API
 * and the database session (the logged-in user's row, the order-search history).
 */
public class ProjectApplication extends Application {

    /**
     * The session token sent as Access-Token; "" means logged out. Restored from the "data"
     * preferences, where every login writes it.
     */
    public static String accessToken = "";

    /**
     * Created and registered in onCreate; null before that.
     */
    public static IWXAPI wxApi;

    private static ProjectApplication instance;

    private static DaoSession daoSession;

    /**
     * Injects the screens' dependencies; BaseActivity declares none, so there is nothing to set.
     */
    public final BaseComponent baseComponent = new BaseComponent();

    /**
     * inject does nothing, so callers may invoke it at any point.
     */
    public static class BaseComponent {
        public void inject(BaseActivity activity) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key yields "", the logged-out state.
        accessToken = preferences.getString("accessToken", "");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Opens app.db for writing through DaoMaster's helper, which creates it on first run; the
        // getters below return null until this has run.
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "app.db").getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static ProjectApplication getInstance() {
        return instance;
    }

    /**
     * The Application itself serves as a Context that lives as long as the process, unlike an
     * activity.
     */
    public static Context getContext() {
        return instance;
    }
}
