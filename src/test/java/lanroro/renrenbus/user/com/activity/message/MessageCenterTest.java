/*
 * Tests the message centre in the main screen's Message tab against the test server. Each test
 * seeds messages or orders into the server state, sets a session, opens the tab and polls the
 * views, because the type list and the unread count arrive in separate answers. Rows are found by
 * their type title. The tab badge shows the total unread count, and each row's dot shows whether
 * that type has unread messages. Opening a row or a notice is checked through the started intent,
 * which is then launched by hand.
 */
package lanroro.renrenbus.user.com.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.Views;
import standin.MessageRoutes;

public class MessageCenterTest extends MessageTestCase {

    /**
     * Fixed user id for tests that seed messages and sessions without creating a user through
     * newUser.
     */
    private static final long USER = 7L;

    private void logIn() {
        logIn(USER);
    }

    /**
     * The badge is hidden whenever nothing is unread, as the logged-out and mark-all-read tests
     * expect.
     */
    private static TextView badge(NavigationActivity navigation) {
        return navigation.findViewById(R.id.tv_tab_message_badge);
    }

    @Test
    public void messageTabListsTheTypesWithTheUnreadCountAndOpensATypesList() {
        long user = server.state.newUser("13800000001").id;
        server.state.addMessage(user, MessageRoutes.TYPE_SYSTEM, "系统升级通知", "今晚系统升级");
        server.state.addMessage(user, MessageRoutes.TYPE_OFFICIAL, "春节包车优惠", "包车立减");
        logIn(user);

        NavigationActivity navigation = openMessageTab();

        waitUntil("the message types", () -> row(navigation, "官方消息") != null && badge(navigation).isShown());
        // Two seeded messages give 3. The third unread message is one the server holds for a new
        // user without seeding here; the system list opened below waits for its text.
        assertEquals("3", badge(navigation).getText().toString());
        View system = row(navigation, "系统消息");
        assertNotNull(Views.withText(system, "系统升级通知"));
        assertTrue(system.findViewById(R.id.view_message_oval).isShown());
        // No insurance message was seeded, so that type's dot stays hidden.
        assertTrue(!row(navigation, "车险提醒").findViewById(R.id.view_message_oval).isShown());

        system.performClick();

        Intent open = awaitStarted(MessageTypeActivity.class);
        MessageTypeActivity list = launch(MessageTypeActivity.class, open).get();
        waitUntil("the system messages", () -> Views.withText(list.getWindow().getDecorView(), "欢迎使用包车出行") != null);
        assertNotNull(Views.withText(list.getWindow().getDecorView(), "系统消息"));
        assertNotNull(Views.withText(list.getWindow().getDecorView(), "系统升级通知"));
    }

    @Test
    public void orderNotificationsOpenTheirOrder() {
        long user = server.state.newUser("13800000002").id;
        Map<String, Object> order = server.state.addPaidOrder(user, "300", 1);
        logIn(user);
        NavigationActivity navigation = openMessageTab();
        waitUntil("the order notices", () -> row(navigation, "订单通知") != null);

        row(navigation, "订单通知").performClick();

        OrderNotificationActivity notices = launch(OrderNotificationActivity.class, awaitStarted(OrderNotificationActivity.class)).get();
        View root = notices.getWindow().getDecorView();
        waitUntil("the notice", () -> Views.withText(root, "订单已创建") != null);
        ((RecyclerView) root.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertEquals(String.valueOf(order.get("id")),
                awaitStarted(lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void markAllReadClearsTheCountsAndTheDots() {
        server.state.addMessage(USER, MessageRoutes.TYPE_INSURANCE, "车险即将到期", "请及时续保");
        logIn();
        NavigationActivity navigation = openMessageTab();
        waitUntil("the unread count", () -> badge(navigation).isShown());

        Views.withText(navigation.getWindow().getDecorView(), "全部已读").performClick();

        // The list is refilled after the call, so the row may be missing for a moment.
        waitUntil("the count to clear", () -> !badge(navigation).isShown() && row(navigation, "车险提醒") != null
                && !row(navigation, "车险提醒").findViewById(R.id.view_message_oval).isShown());
    }

    @Test
    public void aPlacedOrderAddsAnOrderNotice() {
        logIn();
        Map<String, Object> order = new LinkedHashMap<>();
        // The order goes straight into the server's order list rather than through a route, and
        // the notice and a count of 1 must then be derived from it. The add is synchronized on the
        // state object, as the read check below is.
        order.put("id", server.state.nextId());
        order.put("orderId", "RR202501010001");
        order.put("userId", USER);
        order.put("status", 100);
        synchronized (server.state) {
            server.state.orders.add(order);
        }

        NavigationActivity navigation = openMessageTab();

        // The unread count comes in its own answer, after or before the list.
        waitUntil("the order notice and its count", () -> row(navigation, "订单通知") != null
                && Views.withText(row(navigation, "订单通知"), "订单已创建") != null && badge(navigation).isShown());
        assertEquals("1", badge(navigation).getText().toString());
    }

    @Test
    public void loggedOutUserSeesTheLoginPrompt() {
        server.state.addMessage(USER, MessageRoutes.TYPE_SYSTEM, "账户安全提醒", "您的账户在新设备登录");

        // There is no logIn here. Although a message exists for USER, without a session the tab
        // must show the login prompt and hide both the list and the badge.
        NavigationActivity navigation = openMessageTab();

        View root = navigation.getWindow().getDecorView();
        assertNotNull(Views.withText(root, "登录后可查看消息"));
        assertTrue(!tab(navigation).findViewById(R.id.rv_list).isShown());
        assertTrue(!badge(navigation).isShown());

        Views.withText(root, "去登录").performClick();

        awaitStarted(LoginActivity.class);
    }

    @Test
    public void openingAMessageShowsItsPageAndMarksItRead() {
        Map<String, Object> message = server.state.addMessage(USER, MessageRoutes.TYPE_OFFICIAL, "春节包车优惠", "包车立减");
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageTypeActivity.class)
                .putExtra("title", "官方消息").putExtra("type", MessageRoutes.TYPE_OFFICIAL);
        MessageTypeActivity list = launch(MessageTypeActivity.class, intent).get();
        waitUntil("the message", () -> Views.withText(list.getWindow().getDecorView(), "春节包车优惠") != null);

        ((View) Views.withText(list.getWindow().getDecorView(), "春节包车优惠").getParent()).performClick();

        Intent open = awaitStarted(MessageWebViewActivity.class);
        // The page link is built from the server's base address and the message id.
        assertEquals(server.baseUrl() + "/static/message/" + message.get("id") + ".html", open.getStringExtra("linkUrl"));
        MessageWebViewActivity page = launch(MessageWebViewActivity.class, open).get();
        // The read flag is set on the server when the page opens, and is read under the same lock
        // on the state used for changes elsewhere in these tests.
        waitUntil("the message to be read", () -> {
            synchronized (server.state) {
                return (Boolean) message.get("read");
            }
        });
        assertNotNull(Views.withText(page.getWindow().getDecorView(), "春节包车优惠"));
    }

    @Test
    public void anExpiredSessionShowsTheLoginPrompt() {
        logIn();
        synchronized (server.state) {
            // Clearing every session leaves the app holding a token the server no longer knows.
            // The app is expected to empty its token and show the login prompt.
            server.state.sessions.clear();
        }

        NavigationActivity navigation = openMessageTab();

        waitUntil("the login prompt", () -> Views.withText(tab(navigation), "登录后可查看消息") != null);
        assertEquals("", ProjectApplication.accessToken);
        assertTrue(!badge(navigation).isShown());
    }
}
