/*
 * Opens the order detail screen for orders placed on the test server and checks each button's
 * destination, varying the order's status between tests. placeOrder returns the server's live
 * record, so fields changed on it (status, insurance, createTime) are what the app loads next.
 * openDetail launches the detail with the order's id and waits until the shown order number
 * matches the server's orderId. The destinations checked are the customer service call,
 * cancellation with a reason, reordering, the route, the live and history tracks, the insurance
 * policy, a WeChat mini program share and the status track dialog.
 */
package lanroro.renrenbus.user.com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.CustomCarActivity;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.testing.Network;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.testing.WeChat;

public class MyOrderDetailsActivityTest extends OrderTestCase {

    @Test
    public void theListOpensTheDetailWithTheOrdersAmountsAndAddresses() {
        Map<String, Object> order = placeOrder();
        View tab = openOrderTab();
        RecyclerView all = tab.findViewById(R.id.rv_orders_list);
        // Both the list and the detail load asynchronously, so each step waits for its text before
        // tapping or asserting.
        waitUntil("the order in the list", () -> row(all, "宽窄巷子") != null);
        tap(row(all, "宽窄巷子"));
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, awaitStarted(MyOrderDetailsActivity.class)).get();

        // Once the order number matches, the remaining fields come from the same answer and can be
        // asserted directly.
        waitUntil("the detail", () -> text(detail, R.id.tv_order_detail_number).equals(order.get("orderId")));
        assertEquals("订单已创建，待支付", text(detail, R.id.tv_order_detail_status_name));
        assertEquals("宽窄巷子", text(detail, R.id.tv_order_detail_start_address_name));
        assertEquals("成都东站", text(detail, R.id.tv_order_detail_end_address_name));
        assertEquals("900", text(detail, R.id.tv_advance_money));
        assertEquals("30人", text(detail, R.id.tv_order_detail_ride_number));
        assertTrue(row(detail.findViewById(R.id.rv_vehicle_list), "可乘坐32人") != null);
    }

    @Test
    public void modifyingABookedTripCallsTheServiceLineTheStartUpSettingsGive() {
        // Granting CALL_PHONE lets the dial intent start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Clearing companyInfo means the number dialled can only come from the start-up settings
        // that the order tab fetches again.
        AppConfig.companyInfo = null;
        // The status is changed on the server record before the list loads, so the detail opens in
        // that state.
        placeOrder().put("status", 300);
        View tab = openOrderTab();
        waitUntil("the start-up settings", () -> AppConfig.companyInfo != null);
        RecyclerView all = tab.findViewById(R.id.rv_orders_list);
        waitUntil("the order in the list", () -> row(all, "宽窄巷子") != null);
        tap(row(all, "宽窄巷子"));
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, awaitStarted(MyOrderDetailsActivity.class)).get();
        waitUntil("the modify button", () -> text(detail, R.id.btn_order_detail_first).equals("修改行程"));
        tap(detail.findViewById(R.id.btn_order_detail_first));
        assertTrue(inDialog("是否联系客服修改行程") != null);
        tap(inDialog("确定"));

        // awaitCall returns the dial intent; its data is the tel: URI built from the fetched
        // settings.
        assertEquals("tel:400-880-6688", awaitCall().getDataString());
    }

    /** The order's cancel screen, with the reason 价格太高 chosen. */
    private CancleOrderActivity cancelWithAReason(Map<String, Object> order) {
        MyOrderDetailsActivity detail = openDetail(order);
        // The cancel screen's reasons load from the server, hence the wait before tapping 价格太高.
        tap(detail.findViewById(R.id.tv_cancel_order));
        CancleOrderActivity cancel = launch(CancleOrderActivity.class, awaitStarted(CancleOrderActivity.class)).get();
        RecyclerView reasons = cancel.findViewById(R.id.cancel_order_reason_listView);
        waitUntil("the reasons", () -> row(reasons, "价格太高") != null);
        tap(row(reasons, "价格太高"));
        return cancel;
    }

    @Test
    public void cancellingWithAReasonMovesTheOrderToCancelled() {
        Map<String, Object> order = placeOrder();
        CancleOrderActivity cancel = cancelWithAReason(order);
        tap(cancel.findViewById(R.id.tv_sure));
        // The confirmation's text arrives after a request, so it is awaited before 确定取消 is tapped.
        waitUntil("the confirmation", () -> alertText("确定取消该订单吗？") != null);
        tap(inDialog("确定取消"));

        waitUntil("the cancel to finish", cancel::isFinishing);
        // The server record now holds status -100 and the chosen reason.
        assertEquals(-100, order.get("status"));
        assertEquals("价格太高", order.get("cancelReason"));
    }

    @Test
    public void leavingTheCancelScreenRightAfterConfirmingShowsNoConfirmationOnIt() {
        CancleOrderActivity cancel = cancelWithAReason(placeOrder());
        // The user confirms and at once goes back, before the confirmation's text has come.
        cancel.findViewById(R.id.tv_sure).performClick();
        cancel.findViewById(R.id.iv_back).performClick();
        // Network::idle lets the request finish, and idle() then runs any posted callback, so a
        // confirmation that ignored the finishing screen would now be showing.
        waitUntil("the confirmation's answer", Network::idle);
        idle();

        assertTrue(cancel.isFinishing());
        assertNull(alertText("确定取消该订单吗？"));
    }

    @Test
    public void reOrderOpensTheCustomFormFilledFromTheOrder() {
        Map<String, Object> order = placeOrder();
        // The order is set to -100, the status the cancel test ends with, before the detail opens.
        order.put("status", -100);
        MyOrderDetailsActivity detail = openDetail(order);
        tap(detail.findViewById(R.id.btn_order_detail_four));
        Intent started = awaitStarted(CustomCarActivity.class);
        CustomCarActivity form = launch(CustomCarActivity.class, started).get();

        waitUntil("the form filled", () -> text(form, R.id.tv_start_address).equals("宽窄巷子"));
        assertEquals("成都东站", text(form, R.id.tv_end_address));
        // The rider count of 30 is carried over from the order into the form.
        assertEquals("30", ((EditText) form.findViewById(R.id.et_riding_num)).getText().toString());
    }

    @Test
    public void theRouteScreenShowsTheTripsStops() {
        Map<String, Object> order = placeOrder();
        MyOrderDetailsActivity detail = openDetail(order);
        tap(detail.findViewById(R.id.tv_route_detail));
        RouteDetailActivity route = launch(RouteDetailActivity.class, awaitStarted(RouteDetailActivity.class)).get();
        RecyclerView stops = route.findViewById(R.id.rv_road_add_list_view);

        // Besides start and end, the route lists the order's middle stop.
        assertTrue(row(stops, "宽窄巷子") != null);
        assertTrue(row(stops, "春熙路") != null);
        assertTrue(row(stops, "成都东站") != null);
    }

    @Test
    public void aTripUnderWayOpensItsLiveTrack() {
        Map<String, Object> order = placeOrder();
        order.put("status", 500);
        MyOrderDetailsActivity detail = openDetail(order);
        tap(detail.findViewById(R.id.tv_order_detail_status_mileage));
        PlanningLuActivity track = launch(PlanningLuActivity.class, awaitStarted(PlanningLuActivity.class)).get();

        // The 12.0 planned distance comes from the server's order data once the track screen has
        // loaded it.
        waitUntil("the planned distance", () -> text(track, R.id.index_order_detail_budget_kilometer_text).equals("12.0"));
    }

    @Test
    public void aFinishedTripOpensItsHistoryTrack() {
        Map<String, Object> order = placeOrder();
        order.put("status", 700);
        MyOrderDetailsActivity detail = openDetail(order);
        tap(detail.findViewById(R.id.tv_order_detail_status_mileage));
        HistoryJActivity track = launch(HistoryJActivity.class, awaitStarted(HistoryJActivity.class)).get();

        waitUntil("the driven distance", () -> text(track, R.id.index_order_detail_real_kilometer_text).equals("12.0"));
    }

    @Test
    public void aPaidOrdersBoughtSeatInsuranceOpensItsPolicy() {
        Map<String, Object> order = placeOrder();
        order.put("status", 200);
        order.put("isPay", 1);
        order.put("insuranceType", "1");
        // insuranceInfoId links the order to the holder with id 77 in the user's policyHolders
        // list, which the policy screen shows.
        order.put("insurancePrice", 150);
        Map<String, Object> holder = new HashMap<>();
        holder.put("id", "77");
        holder.put("type", "1");
        holder.put("contactPerson", "张三");
        holder.put("cardNo", "510104199001011234");
        holder.put("phone", "13800138000");
        holder.put("email", "");
        holder.put("linkManName", "");
        server.state.policyHolders.computeIfAbsent(user, k -> new ArrayList<>()).add(holder);
        order.put("insuranceInfoId", "77");
        MyOrderDetailsActivity detail = openDetail(order);
        assertEquals("已购买", text(detail, R.id.tv_choose_insurance));
        // The price of 150 is shown with a ¥ sign and no decimals.
        assertEquals("¥150", text(detail, R.id.tv_insurance_price));
        tap(detail.findViewById(R.id.rl_insurance_buy));
        InsuredDetailActivity policy = launch(InsuredDetailActivity.class, awaitStarted(InsuredDetailActivity.class)).get();

        assertEquals("基础保障（每人每天5元）", text(policy, R.id.tv_insurance_type));
        assertEquals("张三", text(policy, R.id.tv_personal_name));
    }

    @Test
    public void sharingTheTripSendsWeChatTheMiniProgramPageTheServerGivesForTheOrder() {
        Map<String, Object> order = placeOrder();
        // WeChat.recordShares collects each send request the app makes, so the share can be read
        // back without WeChat.
        List<SendMessageToWX.Req> sent = WeChat.recordShares();
        MyOrderDetailsActivity detail = openDetail(order);
        tap(detail.findViewById(R.id.tv_share_trip));

        waitUntil("the share", () -> !sent.isEmpty());
        WXMiniProgramObject page = (WXMiniProgramObject) sent.get(0).message.mediaObject;
        // The mini program path embeds the order's id; the account name and the title come from
        // the same share request.
        assertEquals("pages/trip/trip?id=" + order.get("id"), page.path);
        assertEquals("gh_000000000000", page.userName);
        assertEquals("我的行程：宽窄巷子 → 成都东站", sent.get(0).message.title);
    }

    @Test
    public void theStatusShowsTheOrdersTrackWithWhenItWasPlaced() throws Exception {
        Map<String, Object> order = placeOrder();
        // createTime is stored as epoch milliseconds parsed in the local zone; the track shows
        // that minute again as month-day and hour:minute.
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-04-28 09:15").getTime());
        MyOrderDetailsActivity detail = openDetail(order);
        tap(detail.findViewById(R.id.ll_order_detail_status_view));

        RecyclerView track = latestDialog().findViewById(R.id.rv_order_track_list);
        View placed = row(track, "订单已提交");
        assertEquals("04月28日 09:15", ((TextView) placed.findViewById(R.id.tv_order_track_time)).getText().toString());
        // Only the placed entry exists, since the order has no later events.
        assertEquals(1, track.getAdapter().getItemCount());
    }

    private MyOrderDetailsActivity openDetail(Map<String, Object> order) {
        // The id is sent as a String extra, hence the concatenation with an empty string; the list
        // screen is skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class)
                .putExtra("orderId", "" + order.get("id"));
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, intent).get();
        waitUntil("the detail", () -> text(detail, R.id.tv_order_detail_number).equals(order.get("orderId")));
        return detail;
    }
}
