/*
 * Tests buying a membership from the Me tab's service row. Alipay's PayTask answers with a preset
 * result code, and the server's trade map is watched for the member trade the app opens. A paid
 * trade leads to the member rights screen. A cancelled payment shows an alert and leaves no member
 * record. An existing member goes straight to the rights screen, where a gas card recharge opens
 * an H5 page whose URL is built from the server's base URL and the member's phone.
 */
package lanroro.renrenbus.user.com.activity.me.equity;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.H5PayActivity;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;

/** Job 61: buy a membership from the Me tab's service "权益代充", then see the member rights. */
public class MembershipTest extends MoneyTestCase {

    private InterestsRechargeActivity openRecharge() {
        // Set before meTab() builds the tab, so the tab sees the flag when it loads.
        server.state.profile(user).put("showMember", 1);
        android.view.View tab = meTab();
        click(serviceRow(tab, "权益代充"));
        return launch(InterestsRechargeActivity.class, awaitStarted(InterestsRechargeActivity.class)).get();
    }

    @Test
    public void buyingAMembershipWithAlipayShowsMemberRights() {
        InterestsRechargeActivity buy = openRecharge();
        shown(buy, "季卡会员");
        shown(buy, "49.9");

        // 9000 is Alipay's success code. 6001, used in the next test, is its user-cancel code.
        PayTask.answerNext("9000", "", "");
        // Not idled: the answer reaches the screen only when the main looper runs, so the trade is
        // paid before the app asks for the result.
        buy.findViewById(R.id.btn_buy).performClick();
        Map<String, Object> trade = awaitTrade();
        assertEquals("49.9", trade.get("amount"));
        // The trade is marked paid on the server before the app asks for the result, so the app
        // goes on to the rights screen.
        server.state.payTrade((String) trade.get("code"));

        MemberRightsActivity rights = launch(MemberRightsActivity.class, awaitStarted(MemberRightsActivity.class)).get();
        shown(rights, "会员账号:    13800001234");
        // Exactly one purchase is recorded, so a single paid trade bought a single membership.
        assertEquals(1, server.state.memberPurchases.get(user).size());
    }

    @Test
    public void aCancelledPaymentBuysNothing() {
        InterestsRechargeActivity buy = openRecharge();
        shown(buy, "季卡会员");

        PayTask.answerNext("6001", "", "");
        click(buy.findViewById(R.id.btn_buy));
        alerted("您已取消支付");
        // A cancelled payment must leave no member record for the user.
        assertEquals(null, server.state.members.get(user));
    }

    @Test
    public void aMemberGoesToTheirRightsAndRechargesAGasCard() {
        Map<String, Object> member = new java.util.LinkedHashMap<>();
        member.put("memberPhone", "13800001234");
        member.put("startTime", System.currentTimeMillis());
        // Ends one day after it starts, since 86 400 000 ms is 24 hours. The membership is
        // therefore current when the tab loads.
        member.put("endTime", System.currentTimeMillis() + 86_400_000L);
        server.state.members.put(user, member);
        server.state.profile(user).put("showMember", 1);

        click(serviceRow(meTab(), "权益代充"));
        MemberRightsActivity rights = launch(MemberRightsActivity.class, awaitStarted(MemberRightsActivity.class)).get();
        shown(rights, "会员账号:    13800001234");
        click(rights.findViewById(R.id.radio_oil_card_recharge));
        click(rights.findViewById(R.id.btn_recharge));

        android.content.Intent page = awaitStarted(H5PayActivity.class);
        assertEquals("油卡充值", page.getStringExtra("title"));
        // The URL is the server base plus the recharge page, with type=gas from the chosen radio
        // button and the member's phone.
        assertEquals(server.baseUrl() + "/static/member/recharge.html?type=gas&phone=13800001234", page.getStringExtra("linkUrl"));
    }

    private Map<String, Object> awaitTrade() {
        // Polls for up to 10 seconds and yields between passes so the server's thread can add the
        // trade.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            try {
                for (Map<String, Object> trade : server.state.trades.values()) {
                    // Other trades are skipped. Only one whose kind is member counts.
                    if ("member".equals(trade.get("kind"))) return trade;
                }
            } catch (java.util.ConcurrentModificationException e) {
                // the server was adding the trade: look again
            }
            Thread.yield();
        }
        throw new AssertionError("no member trade opened");
    }
}
