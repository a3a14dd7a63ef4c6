/*
 * Tests recharging the wallet with Alipay against the server state. Each test creates and logs in
 * a fresh user and opens the recharge screen with a zero balance. rechargeWithAlipay is public and
 * static so other tests can reuse it: it selects a preset and the Alipay option, taps recharge,
 * and returns the trade the server opened, leaving the test to pay it or not.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import standin.StandInServer;

/** Job 32: recharging the wallet. */
public class PayWalletTest extends AppTestCase {

    private static final long USER = 1001L;

    /**
     * Opened fresh for each test by logInAndOpen.
     */
    private PayWalletActivity wallet;

    @Before
    public void logInAndOpen() {
        long id = server.state.newUser("13800000000").id;
        String token = server.state.login(id);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
        wallet = launch(PayWalletActivity.class, new Intent().putExtra("balance", "0.00")).get();
    }

    private static void click(View view) {
        // Drains the main looper after the tap so the work it posted has run.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a preset amount and Alipay, then taps recharge; returns the trade the server opened. */
    public static Map<String, Object> rechargeWithAlipay(StandInServer server, PayWalletActivity wallet, String amount) {
        View preset = Views.withText(wallet.getWindow().getDecorView(), amount);
        // Climbs from the amount text to its rl_check container, the view that takes the tap.
        while (preset.getId() != R.id.rl_check) {
            preset = (View) preset.getParent();
        }
        click(preset);
        click(wallet.findViewById(R.id.ll_ali_check));
        // Tapped without draining the looper, so the screen has not yet seen the server's answer.
        wallet.findViewById(R.id.btn_recharge).performClick();
        // The answer reaches the screen only when the main looper runs, so the trade can be
        // looked at (and paid) before the app asks whether it was credited.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The trades map is read while holding the state's monitor, which shuts out any code
            // synchronizing on the same object during the scan.
            synchronized (server.state) {
                for (Map<String, Object> trade : server.state.trades.values()) {
                    // The first trade whose kind is "recharge" is returned.
                    if ("recharge".equals(trade.get("kind"))) {
                        return trade;
                    }
                }
            }
            Thread.yield();
        }
        // Ten seconds with no such trade fails the test.
        throw new AssertionError("no recharge trade opened");
    }

    private static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog is showing or the dialog has no standard message view.
        View message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    @Test
    public void paidRechargeRaisesTheBalanceAndClosesTheScreen() {
        // The next payment answers with status "9000", the success case this test expects.
        PayTask.answerNext("9000", "", "");
        Map<String, Object> trade = rechargeWithAlipay(server, wallet, "300");
        // The server stores the amount as a two-decimal string.
        assertEquals("300.00", trade.get("amount"));
        server.state.payTrade((String) trade.get("code"));

        waitUntil("the recharge to be credited", () -> wallet.isFinishing());
        // BigDecimal.equals compares scale too, so the balance must come back as 300.00 and not
        // 300; likewise the cancel test expects a zero of scale 0.
        assertEquals(new BigDecimal("300.00"), server.state.wallet(USER));
    }

    @Test
    public void cancelledAlipayCreditsNothing() {
        Map<String, Object> trade = rechargeWithAlipay(server, wallet, "500");
        waitUntil("the cancel message", () -> "操作已取消".equals(alert()));
        assertFalse(wallet.isFinishing());
        // paid may be absent; only a TRUE value would count as paid.
        assertFalse(Boolean.TRUE.equals(trade.get("paid")));
        assertEquals(BigDecimal.ZERO, server.state.wallet(USER));
    }

    @Test
    public void amountMustBeAMultipleOfFifty() {
        click(wallet.findViewById(R.id.et_recharge_money));
        ((TextView) wallet.findViewById(R.id.et_recharge_money)).setText("120");
        // 120 is not a multiple of 50 (120 / 50 = 2.4), so the screen refuses and no trade is
        // opened.
        click(wallet.findViewById(R.id.btn_recharge));
        waitUntil("the amount message", () -> "抱歉，输入的金额只能是50的倍数".equals(alert()));
        assertTrue(server.state.trades.isEmpty());
    }
}
