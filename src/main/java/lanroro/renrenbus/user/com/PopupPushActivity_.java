/*
 * Handles the tap on a system popup push notification delivered through AndroidPopupActivity,
 * turning the extra map into a screen to open. onCreate sets the layout and the translucent status
 * bar, and opens the private "data" preferences that onSysNoticeOpened later clears on logout.
 * onSysNoticeOpened decodes the "keyParam" JSON into a NotifyBean and reads a tag from the map.
 * The tag picks the target: a logout, a fixed screen, a web page, or an activity named inside the
 * bean. The static ProjectApplication.accessToken is shared state: logout empties it, and routes
 * that require login check it.
 */
package lanroro.renrenbus.user.com;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.MainActivity;
import lanroro.renrenbus.user.com.activity.me.InviteTravelActivity;
import lanroro.renrenbus.user.com.activity.me.coupon.MyCouponActivity;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.activity.recommend.UserAwardActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.NotifyWebViewActivity;
import lanroro.renrenbus.user.com.bean.NotifyBean;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CacheHelper;
import lanroro.renrenbus.user.com.util.StatusBarUtil;

public class PopupPushActivity_ extends AndroidPopupActivity {
    /**
     * Set in onCreate; used only by the logout branch, which checks for null before writing.
     */
    SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_popup_push);
        StatusBarUtil.translucentStatusBar(this);
        Log.e("收到通知11","02");
        // The null check keeps one preferences handle per instance if onCreate runs again.
        if (preferences == null) preferences = this.getSharedPreferences("data", Activity.MODE_PRIVATE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics session calls are paired with onResume so MobclickAgent can measure time on
        // this screen.
        MobclickAgent.onPause(this);
    }
    @Override

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * 系统辅助弹窗通知打开回调，开发者可以重写此方法，其中extMap为获取json扩展参数
     */
    @Override

    protected void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        Log.d("点击辅助弹窗通知 :title" + title+"content"+content, "extMap" + extMap);
        Bundle bundle = new Bundle();
        // Missing keys become the text "null" through string concatenation, so the bundle always
        // holds two strings.
        bundle.putString("push_user","" + extMap.get("push_user"));
        bundle.putString("content","" + extMap.get("content"));
        // An empty map opens nothing, and this popup activity stays on screen.
        if (!extMap.isEmpty()) {
            try {
                NotifyBean notifyBean = new Gson().fromJson("" + extMap.get("keyParam"), NotifyBean.class);
                // Tags are matched with contains and case-sensitive text, so "inviteOrder_x" does
                // not match "order_", because its "O" is capital.
                String tag = "" + extMap.get(AppConstants.pushUserTag);
                Log.i("NotificationReceiver", "the app process is alive");
                // NavigationActivity is the fallback target, and it also sits under a target
                // screen when no app activity is alive.
                Intent mainIntent = new Intent(this, NavigationActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Logout wins over every other tag: the token and the whole "data" file are
                // emptied before NavigationActivity opens with the bundle.
                if (tag.contains("login_out")) {
                    ProjectApplication.accessToken="";
                    if (preferences != null) {
                        SharedPreferences.Editor myEditor = preferences.edit();
                        ProjectApplication.accessToken = "";
                        myEditor.clear();
                        // commit writes synchronously, so the cleared values are stored before the
                        // next activity starts.
                        myEditor.commit();
                    }
                    Intent nativeIntent = new Intent(this, NavigationActivity.class);
                    nativeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nativeIntent.putExtras(bundle);
                    startActivity(nativeIntent);
                    return;
                } else {
                    Intent nativeIntent;
                    // Example: the tag "coupon_42" fails the "order_" test, matches "coupon_", and
                    // opens MyCouponActivity.
                    if (tag.contains("order_")) {
                        nativeIntent = new Intent(this, MainActivity.class);
                    } else if (tag.contains("coupon_")) {
                        nativeIntent = new Intent(this, MyCouponActivity.class);
                    } else if (tag.contains("travel_")) {
                        nativeIntent = new Intent(this, TravelFundOperateActivity.class);
                    } else if (tag.contains("inviteOrder_")) {
                        nativeIntent = new Intent(this, UserAwardActivity.class);
                    } else if (tag.contains("inviteTravel_")){
                        nativeIntent = new Intent(this, InviteTravelActivity.class);
                    } else if (tag.equals("home") || tag.equals("order") || tag.equals("message") || tag.equals("personal_center")) {
                        CacheHelper.getInstance(this).putString(AppConstants.pushUserTag, tag);
                        startActivity(mainIntent);
                        return;
                    } else {
                        if (tag.contains("h5_")) {
                            nativeIntent = new Intent(this, NotifyWebViewActivity.class);
                            bundle.putSerializable("notifyBean", notifyBean);
                        } else if (tag.contains("customize_")) {
                            // If isLogin is 1 and there is no token, the raw keyParam is cached
                            // under "notify" and the login screen opens instead.
                            if (notifyBean.getIsLogin() ==1) {
                                if (TextUtils.isEmpty(ProjectApplication.accessToken)) {
                                    CacheHelper.getInstance(this).putString("notify", "" + extMap.get("keyParam"));
                                    nativeIntent = new Intent(this, LoginActivity.class);
                                } else {
                                    // A sendType of 1 shows a web page. Any other value loads the
                                    // class whose fully qualified name comes from getAndroid.
                                    if (notifyBean.getSendType() == 1) {
                                        nativeIntent = new Intent(this, NotifyWebViewActivity.class);
                                    } else {
                                        String altClass = "" + notifyBean.getAndroid();
                                        nativeIntent = new Intent(this, Class.forName(altClass));
                                    }
                                }
                            } else {
                                if (notifyBean.getSendType() == 1) {
                                    nativeIntent = new Intent(this, NotifyWebViewActivity.class);
                                } else {
                                    String altClass = "" + notifyBean.getAndroid();
                                    nativeIntent = new Intent(this, Class.forName(altClass));
                                }
                            }
                        } else {
                            // Any unrecognised tag falls back to NavigationActivity with no
                            // extras.
                            startActivity(mainIntent);
                            return;
                        }
                    }
                    // Every routed screen gets the decoded bean, plus push_user and content.
                    bundle.putSerializable("notifyBean", notifyBean);
                    nativeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nativeIntent.putExtras(bundle);
                    // With an empty activity stack, NavigationActivity is launched beneath the
                    // target so that pressing back returns into the app.
                    if (ActivityStackManager.getInstance().getActivityCount() <= 0) {
                        startActivities(new Intent[]{mainIntent, nativeIntent});
                    } else {
                        startActivities(new Intent[]{nativeIntent});
                    }
                }
            } catch (Exception e) {
                // Exceptions from parsing, from the bean, or from an unknown class name are only
                // printed, so no screen opens.
                e.printStackTrace();
            }
        }
    }
}
