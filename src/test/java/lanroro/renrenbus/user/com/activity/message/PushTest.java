/*
 * Delivers push notifications as the push SDK's MessageReceiver actions and through the vendor
 * popup activity, then checks where each one lands. Each payload is JSON whose push_user value
 * selects a target: an order, the message tab, an H5 page, a login-gated custom target, a coupon,
 * or a forced logout. Arrival (ACTION_NOTIFICATION) and tap (ACTION_NOTIFICATION_OPENED) are
 * separate actions, and some tests send only the tap. Tests that call logIn get a fresh server
 * user; the rest run logged out.
 */
package lanroro.renrenbus.user.com.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.push.MessageReceiver;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lanroro.renrenbus.user.com.PopupPushActivity_;
import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.MainActivity;
import lanroro.renrenbus.user.com.activity.me.coupon.MyCouponActivity;
import lanroro.renrenbus.user.com.activity.order.OrdersActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.NotifyWebViewActivity;
import lanroro.renrenbus.user.com.testing.Network;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.CacheHelper;
import standin.MessageRoutes;

public class PushTest extends MessageTestCase {

    /**
     * The id of the user that logIn creates; tests that never call it leave it at zero.
     */
    private long user;

    private void logIn() {
        // A new user per test starts with no orders or messages of its own.
        user = server.state.newUser("13800000003").id;
        logIn(user);
    }

    @Test
    public void anOrderPushCountsAsUnreadAndOpensTheOrderList() {
        logIn();
        Map<String, Object> order = server.state.addPaidOrder(user, "300", 1);
        NavigationActivity navigation = openMessageTab();
        TextView badge = navigation.findViewById(R.id.tv_tab_message_badge);
        // The first unread count must show before the push, so any later change of the badge
        // follows the push.
        waitUntil("the unread count", () -> badge.isShown());
        // The message is added on the server before the push, so the count of 3 shown afterwards
        // comes from the server.
        server.state.addMessage(user, MessageRoutes.TYPE_SYSTEM, "行程提醒", "司机已出发");

        // The arrival and the later tap carry the same notification id and payload.
        push(MessageReceiver.ACTION_NOTIFICATION, "{\"_ALIYUN_NOTIFICATION_ID_\":\"11\",\"push_user\":\"order_" + order.get("id") + "\",\"content\":\"司机已出发\"}");
        waitUntil("the new count", () -> "3".equals(badge.getText().toString()));
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "{\"_ALIYUN_NOTIFICATION_ID_\":\"11\",\"push_user\":\"order_" + order.get("id") + "\",\"content\":\"司机已出发\"}");

        // Tapping an order_ push opens the order list, where the placed order's address is
        // awaited.
        OrdersActivity orders = launch(OrdersActivity.class, awaitStarted(OrdersActivity.class)).get();
        waitUntil("the order", () -> Views.withText(orders.getWindow().getDecorView(), "文三路1号") != null);
    }

    @Test
    public void aTabPushOpensTheMainScreenOnThatTab() {
        logIn();
        pushAndOpen("{\"_ALIYUN_NOTIFICATION_ID_\":\"12\",\"push_user\":\"message\",\"content\":\"您有新消息\"}");

        NavigationActivity navigation = launch(NavigationActivity.class, awaitStarted(NavigationActivity.class)).get();

        // The message tab being selected shows that the push chose the tab and not just the
        // screen.
        assertTrue(navigation.findViewById(R.id.tv_tab_message).isSelected());
        waitUntil("the message types", () -> Views.withText(tab(navigation), "系统消息") != null);
    }

    @Test
    public void anH5PushOpensItsPage() {
        // keyParam is itself a JSON string nested inside the payload, hence the doubled escaping;
        // it carries the page URL, its title and isShared set to 1.
        pushAndOpen("{\"_ALIYUN_NOTIFICATION_ID_\":\"13\",\"push_user\":\"h5_spring\",\"content\":\"春节包车优惠\","
                + "\"keyParam\":\"{\\\"sendType\\\":1,\\\"h5Url\\\":\\\"" + server.baseUrl() + "/static/spring.html\\\",\\\"h5Title\\\":\\\"春节包车\\\",\\\"isShared\\\":1}\"}");

        NotifyWebViewActivity page = launch(NotifyWebViewActivity.class, awaitStarted(NotifyWebViewActivity.class)).get();

        View root = page.getWindow().getDecorView();
        assertNotNull(Views.withText(root, "春节包车"));
        // Checked with isShared at 1: the right-hand toolbar image is visible.
        assertTrue(root.findViewById(R.id.iv_img_right).isShown());
        assertEquals(server.baseUrl() + "/static/spring.html", shadowOf((WebView) root.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aPushNeedingLoginOpensTheLoginFirstAndKeepsItsTarget() {
        // No one is logged in here, and keyParam sets isLogin to 1; JSONObject.quote embeds
        // keyParam as a string value.
        String keyParam = "{\"sendType\":1,\"isLogin\":1,\"h5Url\":\"https://example.org/a.html\"}";
        pushAndOpen("{\"_ALIYUN_NOTIFICATION_ID_\":\"14\",\"push_user\":\"customize_a\",\"keyParam\":" + org.json.JSONObject.quote(keyParam) + "}");

        awaitStarted(LoginActivity.class);
        // The full keyParam string is cached under "notify", so the target outlives the detour
        // through login.
        assertEquals(keyParam, CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getString("notify"));
    }

    /** The push came while the app was not running, so only the tap reaches the app. */
    @Test
    public void aPushTappedWithoutItsArrivalStillOpensItsScreen() {
        // Only the tap is delivered, with no arrival before it.
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, "{\"_ALIYUN_NOTIFICATION_ID_\":\"16\",\"push_user\":\"coupon_1\",\"content\":\"优惠券到账\"}");

        awaitStarted(MyCouponActivity.class);
    }

    @Test
    public void aLogoutPushClearsTheSessionAndReturnsToTheMainScreenLoggedOut() {
        logIn();
        // A controller is kept so that the later NavigationActivity intent can reach this same
        // instance through newIntent.
        ActivityController<NavigationActivity> main = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity navigation = main.get();
        navigation.findViewById(R.id.tv_tab_me).performClick();
        // While logged in, the Me tab's go-login button is hidden.
        assertFalse(tab(navigation).findViewById(R.id.tv_go_login).isShown());
        navigation.findViewById(R.id.tv_tab_message).performClick();
        waitUntil("the message types", () -> Views.withText(tab(navigation), "系统消息") != null);
        // Opening a message type screen puts another screen on top of the main one, which the
        // logout must then get past.
        row(navigation, "系统消息").performClick();
        launch(MessageTypeActivity.class, awaitStarted(MessageTypeActivity.class));
        // The tabs' answers (the Me tab stores the profile) come in before the push.
        waitUntil("the tabs' calls to end", Network::idle);

        push(MessageReceiver.ACTION_NOTIFICATION, "{\"_ALIYUN_NOTIFICATION_ID_\":\"15\",\"push_user\":\"login_out\",\"content\":\"您的账号已在其他设备登录\"}");

        // Checked right after the push with no wait: the token and the whole "data" preference
        // file are cleared.
        assertEquals("", ProjectApplication.accessToken);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getAll().isEmpty());
        Dialog alert = dialogWith("您的账号已在其他设备登录");
        assertNotNull(alert);
        // Tapping the alert's 确定 starts NavigationActivity again.
        Views.withText(alert.getWindow().getDecorView(), "确定").performClick();

        // Delivering that intent as newIntent re-renders the existing screen logged out.
        main.newIntent(awaitStarted(NavigationActivity.class));
        navigation.findViewById(R.id.tv_tab_message).performClick();
        assertNotNull(Views.withText(tab(navigation), "登录后可查看消息"));
        navigation.findViewById(R.id.tv_tab_me).performClick();
        assertTrue(tab(navigation).findViewById(R.id.tv_go_login).isShown());
    }

    @Test
    public void aVendorPopupLogoutPushShowsTheServersMessageLoggedOut() {
        logIn();
        // The popup activity reads its payload from the "extraMap" extra.
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity_.class)
                .putExtra("extraMap", "{\"push_user\":\"login_out\",\"content\":\"您的账号已在其他设备登录\"}");

        launch(PopupPushActivity_.class, popup);

        assertEquals("", ProjectApplication.accessToken);
        // The logout notice is expected on NavigationActivity after the popup routes there.
        launch(NavigationActivity.class, awaitStarted(NavigationActivity.class));
        assertNotNull(dialogWith("您的账号已在其他设备登录"));
    }

    @Test
    public void aVendorPopupPushRoutesByItsTag() {
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity_.class)
                .putExtra("title", "包车出行").putExtra("summary", "优惠券到账")
                .putExtra("extraMap", "{\"push_user\":\"coupon_1\",\"content\":\"优惠券到账\"}");

        launch(PopupPushActivity_.class, popup);

        awaitStarted(MyCouponActivity.class);
    }

    @Test
    public void aVendorPopupOrderPushOpensTheOlderHomeWithTheServersTravelTypes() {
        logIn();
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity_.class)
                .putExtra("title", "包车出行").putExtra("summary", "司机已出发")
                .putExtra("extraMap", "{\"push_user\":\"order_1\",\"content\":\"司机已出发\"}");

        // An order push through the popup opens MainActivity rather than the navigation screen.
        launch(PopupPushActivity_.class, popup);

        MainActivity home = launch(MainActivity.class, awaitStarted(MainActivity.class)).get();
        waitUntil("the travel types", () -> Views.withText(home.getWindow().getDecorView(), "周边游") != null);
        // A non-null composition shows that the Lottie animation loaded.
        assertNotNull(((LottieAnimationView) home.findViewById(R.id.animation_view)).getComposition());
    }
}
