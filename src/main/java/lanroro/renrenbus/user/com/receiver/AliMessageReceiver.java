/*
 * Handles notifications from the Alibaba Cloud push SDK. On arrival, onNotification posts a
 * NotificationEvent and records the notification ID in the CacheHelper entry under
 * AppConstants.jpushModelTag. On a login_out push it also clears the saved login data and
 * broadcasts a custom action. On a tap, onNotificationOpened reads the type stored under
 * AppConstants.pushUserTag in the extras JSON and opens a matching activity, placing
 * NavigationActivity beneath it when no activity is tracked. The other callbacks only log.
 */
package lanroro.renrenbus.user.com.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.event.NotificationEvent;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.me.InviteTravelActivity;
import lanroro.renrenbus.user.com.activity.me.coupon.MyCouponActivity;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.activity.order.OrdersActivity;
import lanroro.renrenbus.user.com.activity.recommend.UserAwardActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.NotifyWebViewActivity;
import lanroro.renrenbus.user.com.bean.NotifyBean;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CacheHelper;

public class AliMessageReceiver extends MessageReceiver {
    /**
     * Bound lazily to the "data" preferences file on the first callback that has a non-null
     * Context, and stays null if every Context was null. onNotificationOpened clears it on
     * login_out.
     */
    SharedPreferences sharedPreferences;

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 通知到达的消息
     */
    @Override
    public void onNotification(Context context, String s, String s1, Map<String, String> map) {
        // Posted before any check, so subscribers hear of every arriving notification, even one
        // skipped below for lacking an ID.
        EventBus.getDefault().post(new NotificationEvent());
        if (context != null && sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        }

        Log.e("收到通知", "Receive notification, title: " + s + ", summary: " + s1 + ", extraMap: " + map);
        String messageID = map.get("_ALIYUN_NOTIFICATION_ID_");
        Bundle bundle = new Bundle();
        // Without the SDK's notification ID nothing further happens, including the login_out
        // handling below.
        if (messageID == null) {
            return;
        }
        CacheHelper instance = CacheHelper.getInstance(context);
        String string = instance.getString(AppConstants.jpushModelTag);
        // When nothing is cached yet, only an empty map is written. HashMap.toString() of an empty
        // map is "{}", which JSON.parseObject reads as an empty object on the next arrival.
        if (string == null || "".equals(string)) {
            HashMap<String, String> hashMap = new HashMap<>();
            instance.putString(AppConstants.jpushModelTag, hashMap.toString());
        } else {
            Log.e("收到通知11", "4");
            JSONObject jsonObject = JSON.parseObject(string);
            // An ID already present is left as is, so repeated deliveries of one notification do
            // not overwrite its entry.
            if (!jsonObject.containsKey(messageID)) {
                Map<String, String> messageMap = new HashMap<>();
                messageMap.put("push_user", bundle.getString("push_user"));
                messageMap.put("content", bundle.getString("content"));
                jsonObject.put(messageID, messageMap);
                instance.putString(AppConstants.jpushModelTag, jsonObject.toString());
            }
        }
            bundle.putString("push_user", map.get("push_user"));
            bundle.putString("content", map.get("content"));

            if (!map.isEmpty()) {
                try {

                    // Prefixing "" turns a missing value into the text "null", so hashCode below
                    // never sees a null reference.
                    String defaultData = "" + map.get(AppConstants.pushUserTag);
                    Log.e("收到通知11", "8");
                    int switch_ = -1;
                    // The case body re-checks with equals, so only a value exactly equal to
                    // login_out sets switch_ to 0. Any other string, even one with the same hash,
                    // falls to default.
                    switch (defaultData.hashCode()) {
                        //登录过期
                        case -1718947464:
                            if (defaultData.equals("login_out")) {
                                switch_ = 0;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (switch_) {
                        case 0:
                            ProjectApplication.accessToken = "";
                            if (context != null) {
                                SharedPreferences spf = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = spf.edit();//获取编辑器
                                ProjectApplication.accessToken = "";
                                // clear removes every key in the "data" file, not only the token,
                                // and commit writes the change synchronously before the broadcast
                                // goes out.
                                edit.clear();
                                edit.commit();//提交修改
                            }

                            // The broadcast carries the extras' push_user and content, so a
                            // receiver registered for this action can react to the logout.
                            Intent msgIntent = new Intent("lanroro.renrenbus.user.com.MESSAGE_RECEIVED_ACTION");
                            msgIntent.putExtras(bundle);


                            context.sendBroadcast(msgIntent);
                            break;
                        default:
                            break;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("收到通知11", "7");
                }
            }
    }


    /**
     * 通知小心被点击的消息
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("收到通知11", "0111");
        if (context != null && sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        Log.e("点击通知", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // Here extraMap arrives as a JSON string rather than a Map, so every field is read from
        // the parsed JSONObject.
        JSONObject jsonObject = JSON.parseObject(extraMap);
        String messageID = "" + jsonObject.get("_ALIYUN_NOTIFICATION_ID_");

        String string = CacheHelper.getInstance(context).getString(AppConstants.jpushModelTag);
        JSONObject jb = JSON.parseObject(string);
        Object o = jb == null ? null : jb.get(messageID);
        Map<String, String> s = (Map<String, String>) o;

        Bundle bundle = new Bundle();
        // Absent fields become the text "null" because of the "" prefix.
        bundle.putString("push_user", "" + jsonObject.get("push_user"));
        bundle.putString("content", "" + jsonObject.get("content"));
        bundle.putString("keyParam", "" + jsonObject.get("keyParam"));
        if (jsonObject.isEmpty()) {

            return;
        }
        try {

            NotifyBean notifyBean = new Gson().fromJson("" + jsonObject.get("keyParam"), NotifyBean.class);
            String defaultData = "" + jsonObject.get(AppConstants.pushUserTag);

            Log.i("NotificationReceiver", "the app process is alive");
            Intent intentActivity = new Intent(context, NavigationActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an Activity.
            // This Intent either opens the home screen alone or sits under the target on a cold
            // start.
            intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            //登录过期
            if (defaultData.contains("login_out")) {
                // A tap on a login_out push clears the saved data as onNotification does, then
                // opens NavigationActivity with the bundle and returns. This check uses contains,
                // unlike the exact match on arrival.
                ProjectApplication.accessToken = "";
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();//获取编辑器
                    ProjectApplication.accessToken = "";
                    edit.clear();
                    edit.commit();//提交修改
                }
                Intent intent = new Intent(context, NavigationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);


                return;
            }

            Intent targetIntent;
            // The checks run in this order and contains is case-sensitive. For example,
            // inviteOrder_5 does not match order_ and reaches the inviteOrder_ branch, while
            // order_12 opens OrdersActivity.
            if (defaultData.contains("order_")) {
                //订单
                targetIntent = new Intent(context, OrdersActivity.class);
            } else if (defaultData.contains("coupon_")) {
                //优惠券
                targetIntent = new Intent(context, MyCouponActivity.class);
            } else if (defaultData.contains("travel_")) {
                //旅游基金
                targetIntent = new Intent(context, TravelFundOperateActivity.class);
            } else if (defaultData.contains("inviteOrder_")) {
                //我下的单
                targetIntent = new Intent(context, UserAwardActivity.class);
            } else if (defaultData.contains("inviteTravel_")) {
                //邀请旅游
                targetIntent = new Intent(context, InviteTravelActivity.class);
            } else if (defaultData.equals("home") || defaultData.equals("order")
                    || defaultData.equals("message") || defaultData.equals("personal_center")) {
                // The four exact tab names are saved under pushUserTag, then NavigationActivity
                // opens alone, skipping the back-stack step below.
                CacheHelper.getInstance(context).putString(AppConstants.pushUserTag, defaultData);
                if (context != null) {
                    context.startActivity(intentActivity);
                }
                return;
            } else if (defaultData.contains("h5_")) {
                targetIntent = new Intent(context, NotifyWebViewActivity.class);
                bundle.putSerializable("notifyBean", notifyBean);

            } else if (defaultData.contains("customize_")) {
//                    自定义界面
                if (notifyBean.getIsLogin() == 1) {
                    // When getIsLogin() is 1 and there is no access token, the raw keyParam is
                    // stashed under "notify" and the user is sent to LoginActivity. With a token,
                    // sendType 1 opens the web view and any other value opens the class named by
                    // getAndroid().
                    if (TextUtils.isEmpty(ProjectApplication.accessToken)) {
                        CacheHelper.getInstance(context).putString("notify", "" + jsonObject.get("keyParam"));
                        targetIntent = new Intent(context, LoginActivity.class);
                    } else {
                        if (notifyBean.getSendType() == 1) {
                            targetIntent = new Intent(context, NotifyWebViewActivity.class);
                            bundle.putSerializable("notifyBean", notifyBean);
                        } else {
                            //自定义界面
                            String android = "" + notifyBean.getAndroid();
                            // Class.forName throws ClassNotFoundException for an unknown name, and
                            // the outer catch swallows it, so nothing opens.
                            Class<?> aClass = Class.forName(android);
                            targetIntent = new Intent(context, aClass);
                        }
                    }
                } else {
                    if (notifyBean.getSendType() == 1) {
                        targetIntent = new Intent(context, NotifyWebViewActivity.class);
                    } else {
//                        跳转自定义界面
                        String android = "" + notifyBean.getAndroid();
                        Class<?> aClass = Class.forName(android);
                        targetIntent = new Intent(context, aClass);
                    }
                }
            } else {
//                    提转App首页
                if (context != null) {
                    context.startActivity(intentActivity);
                }
                return;
            }

            // Every route that reaches this point gets notifyBean in its extras, including
            // branches that did not add it above.
            bundle.putSerializable("notifyBean", notifyBean);
            targetIntent.putExtras(bundle);
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent[] intents;

            // startActivities stacks the array with the last Intent on top. When no activity is
            // tracked, NavigationActivity goes under the target so back leads to it; for example,
            // a count of 0 gives [NavigationActivity, OrdersActivity].
            int count = ActivityStackManager.getInstance().getActivityCount();
            if (count > 0) {
                intents = new Intent[]{targetIntent};
            } else {
                intents = new Intent[]{intentActivity, targetIntent};
            }
            if (context != null) {
                context.startActivities(intents);
            }

        } catch (Exception e) {
            // Any failure, such as invalid keyParam JSON in Gson or an unknown class name, is only
            // printed, and the tap opens nothing.
            e.printStackTrace();
        }


    }

    /**
     * 通知被清除
     */
    @Override
    protected void onNotificationRemoved(Context context, String s) {
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }

    /**
     * 通知在app内部被展示
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * 无动作的通知点击
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }
}
