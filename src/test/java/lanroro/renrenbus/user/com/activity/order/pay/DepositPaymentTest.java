/*
 * Tests paying a booked order's deposit by wallet, credit account or Alipay, and the success
 * screen that follows. bookAnOrder seeds one unpaid order with a 180 deposit and stores the MD5 of
 * the pay password, so wallet tests can type that password into the sheet. Other tests seed their
 * own orders through placeOrder and reach payment from the detail's go-pay or from the sheet shown
 * on arrival. Results are checked on the same order maps the server updates and on the wallet
 * balance, compared as BigDecimal values.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.alipay.sdk.app.PayTask;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.mywallet.PayWalletActivity;
import lanroro.renrenbus.user.com.activity.me.mywallet.PayWalletTest;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.activity.order.OrderTestCase;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Jobs 27 and 30: paying a booked order's deposit on the payment screen, and the result screen. */
public class DepositPaymentTest extends OrderTestCase {

    /**
     * The pay password the tests type, of which the server state keeps only the MD5 hash, so any
     * other six digits fail.
     */
    private static final String PASSWORD = "246810";

    /**
     * Seeded before every test; tests that pay a placeOrder order leave this one unpaid.
     */
    private Map<String, Object> order;

    /** A booked 900 trip, unpaid, with a 180 deposit due (as the booking routes store it). */
    @Before
    public void bookAnOrder() {
        // The order is created and changed while holding server.state's monitor, so code that also
        // locks it never sees the order between these steps.
        synchronized (server.state) {
            order = server.state.addPaidOrder(user, "900", 0);
            // Status 100 and isPay 0 leave it unpaid, and margin 180 is the deposit the payment
            // screen must show as 180.00, a fifth of the 900 budget.
            order.put("status", 100);
            order.put("isPay", 0);
            order.put("margin", 180.0);
        }
        server.state.payPasswords.put(user, Md5Util.md5(PASSWORD));
    }

    /** The payment screen as the order detail's 去支付 opens it. */
    private OrderPayActivity openPayment() {
        // The extras mirror the detail's go-pay: no insurance, the order's number and numeric id,
        // and a 900 budget with a 180 deposit and no subsidy.
        Intent intent = new Intent()
                .putExtra("insuranceType", (String) null)
                .putExtra("insuranceInfoId", (String) null)
                .putExtra("orderId", (String) order.get("orderId"))
                .putExtra("id", ((Number) order.get("id")).intValue())
                .putExtra("orderType", 1)
                .putExtra("budgetPrice", 900.0)
                .putExtra("margin", 180.0)
                .putExtra("budgetSubsidy", 0.0)
                .putExtra("userSubsidyStatus", 0);
        OrderPayActivity pay = launch(OrderPayActivity.class, intent).get();
        // The button label shows the deposit with two decimals, and it is awaited because the
        // screen fills it asynchronously.
        waitUntil("the deposit due", () -> text(pay, R.id.btn_confirm_pay).equals("定金180.00元"));
        return pay;
    }

    /**
     * Sets all six digits in one call, then idles so whatever the entry triggers runs before the
     * caller starts waiting.
     */
    private static void typePassword(String password) {
        ((EditText) latestDialog().findViewById(R.id.et_pay_password)).setText(password);
        idle();
    }

    @Test
    public void walletPaysTheDepositAndTheResultShows() {
        // A 1000 recharge gives the wallet more than the 180 deposit.
        server.state.walletMove(user, new BigDecimal("1000"), "充值");
        OrderPayActivity pay = openPayment();
        assertEquals("余额 (1000.00元)", text(pay, R.id.tv_wallet_money));
        tap(pay.findViewById(R.id.btn_confirm_pay));
        waitUntil("the pay password sheet", () -> alertText("请输入支付密码") != null);
        typePassword(PASSWORD);
        // Reaching the success screen is how the test knows the payment went through.
        PayOrderSuccessActivity done = launch(PayOrderSuccessActivity.class, awaitStarted(PayOrderSuccessActivity.class)).get();
        assertTrue(pay.isFinishing());
        assertEquals(1, order.get("isPay"));
        assertEquals(200, order.get("status"));
        // 1000 minus the 180 deposit leaves 820, and compareTo ignores the scale difference that
        // BigDecimal equals would reject.
        assertEquals(0, new BigDecimal("820").compareTo(server.state.wallet(user)));
    }

    @Test
    public void theBookedOrdersGoPayLeadsToTheWalletPaymentAndTheResult() {
        server.state.walletMove(user, new BigDecimal("1000"), "充值");
        Map<String, Object> booked = placeOrder();
        MyOrderDetailsActivity detail = openDetail(booked);
        // This path starts from a placeOrder order's detail instead of the seeded order, and
        // go-pay must still arrive at a 180 deposit.
        tap(detail.findViewById(R.id.btn_go_pay));
        OrderPayActivity pay = launch(OrderPayActivity.class, awaitStarted(OrderPayActivity.class)).get();
        waitUntil("the deposit due", () -> text(pay, R.id.btn_confirm_pay).equals("定金180.00元"));
        tap(pay.findViewById(R.id.btn_confirm_pay));
        waitUntil("the pay password sheet", () -> alertText("请输入支付密码") != null);
        typePassword(PASSWORD);
        awaitStarted(PayOrderSuccessActivity.class);
        assertEquals(1, booked.get("isPay"));
        assertEquals(200, booked.get("status"));
        assertEquals(0, new BigDecimal("820").compareTo(server.state.wallet(user)));
    }

    /**
     * Launches the detail with only the numeric id and waits until the shown order number matches.
     */
    private MyOrderDetailsActivity openDetail(Map<String, Object> booked) {
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "" + booked.get("id"))).get();
        waitUntil("the detail", () -> text(detail, R.id.tv_order_detail_number).equals(booked.get("orderId")));
        return detail;
    }

    /** Job 29: a company credit-account user pays the deposit on the account from the detail's 去支付. */
    @Test
    public void creditAccountPaysTheDepositWithinItsLimitOnly() {
        // With a credit limit set, go-pay on the detail opens a payment sheet instead of the
        // payment screen, as the dialog lookups below show.
        server.state.creditLimits.put(user, new BigDecimal("1000"));
        Map<String, Object> booked = placeOrder();
        Map<String, Object> tooBig = placeOrder();
        // A 1500 budget puts the second order past the 1000 limit while the first stays within it.
        tooBig.put("budgetPrice", 1500.0);

        MyOrderDetailsActivity detail = openDetail(booked);
        tap(detail.findViewById(R.id.btn_go_pay));
        // The sheet shows the deposit as the plain double text 180.0.
        assertEquals("180.0", ((android.widget.TextView) latestDialog().findViewById(R.id.tv_order_total_money)).getText().toString());
        tap(latestDialog().findViewById(R.id.btn_confirm_pay));
        // Comparing from the constant's side makes a missing isPay count as not yet paid instead
        // of throwing.
        waitUntil("the deposit paid", () -> Integer.valueOf(1).equals(booked.get("isPay")));
        assertEquals(200, booked.get("status"));
        // 3 is the payType this credit-account path must record.
        assertEquals(3, booked.get("payType"));
        // The detail reloads the paid order before the user leaves it.
        waitUntil("the detail to show it paid", () -> text(detail, R.id.tv_order_detail_status_name).equals("已支付保证金，待接单"));

        MyOrderDetailsActivity other = openDetail(tooBig);
        tap(other.findViewById(R.id.btn_go_pay));
        tap(latestDialog().findViewById(R.id.btn_confirm_pay));
        waitUntil("the refusal", () -> alertText("账期额度不足") != null);
        assertEquals(0, tooBig.get("isPay"));
    }

    /** The detail as the booking's confirmation opens it, which shows the deposit sheet at once. */
    private MyOrderDetailsActivity openBookedDetail(Map<String, Object> booked) {
        // The confirm extras are what the booking confirmation adds, and with confirm set to 1 the
        // detail shows the deposit sheet as soon as it opens.
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class, new Intent()
                .putExtra("orderId", "" + booked.get("id"))
                .putExtra("confirmId", "" + booked.get("id"))
                .putExtra("confirmOrderId", "" + booked.get("orderId"))
                .putExtra("confirm", 1)).get();
        // The arrival sheet is counted first, so later checks can expect exactly one.
        waitUntil("the deposit sheet", () -> depositSheets().size() == 1);
        waitUntil("the detail", () -> text(detail, R.id.tv_order_detail_number).equals(booked.get("orderId")));
        return detail;
    }

    /** The deposit sheets the detail has shown so far. */
    private static List<Dialog> depositSheets() {
        // Scans every dialog shown so far, dismissed ones included, and keeps those with the
        // pay-time view; other dialogs such as the password sheet lack it.
        List<Dialog> sheets = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_order_pay_time) != null) {
                sheets.add(dialog);
            }
        }
        return sheets;
    }

    /** On the booked order's deposit sheet, 忘记密码 at the wallet's pay password leads to the phone check. */
    @Test
    public void forgettingThePayPasswordOnTheBookedOrdersDepositSheetOpensThePhoneCheck() {
        server.state.walletMove(user, new BigDecimal("1000"), "充值");
        Map<String, Object> booked = placeOrder();
        openBookedDetail(booked);
        Dialog sheet = depositSheets().get(0);
        RecyclerView methods = sheet.findViewById(R.id.rv_pay_list);
        // The wallet row sits at position 2, and scrolling makes the RecyclerView bind it so row
        // can find it.
        methods.scrollToPosition(2);
        tap(row(methods, "钱包"));
        tap(sheet.findViewById(R.id.btn_confirm));
        waitUntil("the pay password sheet", () -> alertText("请输入支付密码") != null);
        // The forget link leaves the order unpaid and opens the phone verification screen.
        tap(latestDialog().findViewById(R.id.tv_forget_pwd));
        awaitStarted(VerifyPhoneActivity.class);
        assertEquals(0, booked.get("isPay"));
    }

    /** Job 29 from the booking: once the credit account has paid the deposit, no deposit sheet asks for it again. */
    @Test
    public void aDepositPaidOnTheCreditAccountDoesNotBringTheDepositSheetBack() {
        server.state.creditLimits.put(user, new BigDecimal("1000"));
        Map<String, Object> booked = placeOrder();
        MyOrderDetailsActivity detail = openBookedDetail(booked);
        // The sheet shown on arrival is dismissed first, and the deposit is then paid on credit
        // through go-pay.
        tap(depositSheets().get(0).findViewById(R.id.iv_dismiss));
        tap(detail.findViewById(R.id.btn_go_pay));
        tap(latestDialog().findViewById(R.id.btn_confirm_pay));
        waitUntil("the detail to show it paid", () -> text(detail, R.id.tv_order_detail_status_name).equals("已支付保证金，待接单"));
        // The detail reloads after payment; an OkHttp dispatcher with no running or queued calls
        // means every reload has answered, and idle then runs their callbacks, so a sheet they
        // showed would be counted.
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher();
        waitUntil("the detail's calls to end", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        idle();
        assertEquals(1, booked.get("isPay"));
        // The only sheet is the one shown on arrival.
        assertEquals(1, depositSheets().size());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        server.state.walletMove(user, new BigDecimal("1000"), "充值");
        OrderPayActivity pay = openPayment();
        tap(pay.findViewById(R.id.btn_confirm_pay));
        waitUntil("the pay password sheet", () -> alertText("请输入支付密码") != null);
        // Its hash does not match the stored one, so the payment is refused.
        typePassword("111111");
        waitUntil("the refusal", () -> alertText("支付密码错误，请重试") != null);
        assertFalse(pay.isFinishing());
        assertEquals(0, order.get("isPay"));
        // The balance is still 1000, so nothing was taken.
        assertEquals(0, new BigDecimal("1000").compareTo(server.state.wallet(user)));
    }

    @Test
    public void balanceTooSmallOffersARechargeThatShowsTheNewBalance() {
        // 100 is below the 180 deposit, so the wallet option is disabled and labelled as not
        // enough.
        server.state.walletMove(user, new BigDecimal("100"), "充值");
        OrderPayActivity pay = openPayment();
        assertEquals("余额不足 (100.00元)", text(pay, R.id.tv_wallet_money));
        assertFalse(pay.findViewById(R.id.ll_order_pay_wallet).isEnabled());
        tap(pay.findViewById(R.id.tv_wallet_recharge));
        // The recharge opens PayWalletActivity for a result, captured so that result can be handed
        // back to the payment screen afterwards.
        ShadowActivity.IntentForResult started = awaitForResult(pay, PayWalletActivity.class);
        PayWalletActivity wallet = launch(PayWalletActivity.class, started.intent).get();
        // Queues the answer the next PayTask payment returns, so the recharge completes inside the
        // test.
        PayTask.answerNext("9000", "", "");
        // The server state marks the recharge trade paid by its code, which credits the 300 to the
        // wallet.
        server.state.payTrade((String) PayWalletTest.rechargeWithAlipay(server, wallet, "300").get("code"));
        waitUntil("the recharge to be credited", wallet::isFinishing);
        // Handing the wallet's result back makes the payment screen reload the balance: 100 plus
        // 300 gives 400.
        returnResult(pay, started, wallet);
        waitUntil("the new balance", () -> text(pay, R.id.tv_wallet_money).equals("余额 (400.00元)"));
        assertTrue(pay.findViewById(R.id.ll_order_pay_wallet).isEnabled());
        assertEquals(0, order.get("isPay"));
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderUnpaid() {
        OrderPayActivity pay = openPayment();
        // Choosing Alipay changes the method description to pre-authorisation.
        tap(pay.findViewById(R.id.ll_order_pay_ali_pay));
        assertEquals("预授权", text(pay, R.id.tv_pay_method_des));
        tap(pay.findViewById(R.id.btn_confirm_pay));
        waitUntil("the cancelled payment", () -> alertText("操作已取消") != null);
        // The cancelled answer leaves the screen open and the order unpaid.
        assertFalse(pay.isFinishing());
        assertEquals(0, order.get("isPay"));
    }

    @Test
    public void resultScreenStartsTheTravelMoneyAndLeadsToTheOrder() {
        // The screen as the payment opens it: the order's numeric id.
        String id = String.valueOf(order.get("id"));
        // The success screen gets the numeric id and passes it on to the detail it opens.
        PayOrderSuccessActivity done = launch(PayOrderSuccessActivity.class,
                new Intent().putExtra("orderId", id)).get();
        assertEquals("支付成功", text(done, R.id.tv_title));
        // Suggestions for the city the phone is in (成都) and for everywhere.
        RecyclerView products = done.findViewById(R.id.rv_list);
        waitUntil("the suggested tours", () -> row(products, "青城山一日游") != null);
        // A tour for another city must not be suggested.
        assertNull(row(products, "西湖环湖包车"));
        tap(done.findViewById(R.id.tv_receive_travel_money));
        // A new campaign starts with 30 of the 50 needed to withdraw.
        waitUntil("the travel money started", () -> alertText("30元") != null);
        assertNotNull(alertText("再差20元即可提现，快邀请好友助力吧"));
        assertTrue(server.state.travelCampaigns.containsKey(user));
        tap(latestDialog().findViewById(R.id.btn_gold_confirm));

        tap(done.findViewById(R.id.tv_check_detail));
        assertEquals(id, awaitStarted(lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity.class).getStringExtra("orderId"));
        // Opening the detail also finishes the success screen.
        assertTrue(done.isFinishing());
    }
}
