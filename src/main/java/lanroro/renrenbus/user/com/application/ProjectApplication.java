package lanroro.renrenbus.user.com.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lanroro.renrenbus.user.com.base.BaseActivity;

/**
 * The application: holds the session token, the application context and the registered WeChat API.
 */
public class ProjectApplication extends Application {

    /**
     * The session token sent as Access-Token; "" means logged out. Restored from the "data"
     * preferences, where every login writes it.
     */
    public static String accessToken = "";

    public static IWXAPI wxApi;

    private static ProjectApplication instance;

    /**
     * Injects the screens' dependencies; BaseActivity declares none, so there is nothing to set.
     */
    public final BaseComponent baseComponent = new BaseComponent();

    public static class BaseComponent {
        public void inject(BaseActivity activity) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static ProjectApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
