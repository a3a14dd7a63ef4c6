/*
 * Drives the bill and tail-payment screens against an in-process server whose state the tests seed
 * first and inspect afterwards. Before each test a new user logs in and gets a 1000 order marked
 * billed (status 600) with 200 paid as margin. openBill fetches that order's detail over HTTP and
 * starts CheckBillActivity with the extras the order detail passes. Each test then clicks on to
 * ConfirmPayTailMoneyActivity or a dialog and picks a payment route. It judges the result by the
 * server order's status (700 once paid, still 600 otherwise), the wallet balance and the dialog
 * text.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.Md5Util;
import okhttp3.OkHttpClient;

/**
 * Jobs 31 and 29: the bill of a trip whose bill was sent, and paying its tail money with the
 * wallet (behind the pay password), Alipay or the company credit account.
 */
public class TailPaymentTest extends AppTestCase {

    /**
     * Wallet, pay password and order are keyed by this fixed id, while login uses the id newUser
     * returns, so both must name the same user for a payment to reach the seeded wallet.
     */
    private static final long USER = 1001L;
    /**
     * The plain password typed into the sheet; payFromWallet stores only its Md5Util digest on the
     * server.
     */
    private static final String PASSWORD = "246810";

    private String token;
    private Map<String, Object> order;

    @Before
    public void logInWithATripBilled() {
        long id = server.state.newUser("13800000000").id;
        token = server.state.login(id);
        // The token goes both into the static field and into the "data" preferences, so both
        // places the app keeps it agree.
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
        // A 1000 trip with 200 paid as deposit: the bill asks for 800 more.
        order = server.state.addPaidOrder(USER, "1000", 0);
        // Status 600 is the billed state the bill screen starts from; a paid tail moves it to 700.
        order.put("status", 600);
        order.put("margin", 200.0);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the test
        // looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The earlier screen only records the intent it started; launching that intent builds the
        // next screen with the same extras.
        return launch(screen, awaitStarted(screen)).get();
    }

    /** The message of the app's latest alert or confirm dialog that shows this text. */
    private static void dialogShows(String text) {
        waitUntil("a dialog with \"" + text + "\"", () -> {
            // Only a showing dialog counts, since the latest one may already be dismissed; the
            // text is searched across its whole window, so buttons and titles match too.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Views.withText(d.getWindow().getDecorView(), text) != null;
        });
    }

    /** The bill screen as the order detail opens it: the detail the server sent, the tail, the id. */
    private CheckBillActivity openBill() throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/api/v4/user/orderDetail/" + order.get("id"))
                .header("Access-Token", token).build();
        // The bill gets the server's own answer for this order, so the tail and deduction figures
        // come from the server rather than from this test.
        String json = new OkHttpClient().newCall(request).execute().body().string();
        OrderDetailBean detail = new Gson().fromJson(json, OrderDetailBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail);
        extras.putString("tailMoney", detail.getResult().getWeiKuanPrice());
        extras.putString("orderId", String.valueOf(order.get("id")));
        return launch(CheckBillActivity.class, new Intent().putExtras(extras)).get();
    }

    /** From the bill to the tail payment screen with the wallet chosen and the password asked. */
    private ConfirmPayTailMoneyActivity payFromWallet(BigDecimal balance) throws Exception {
        server.state.walletMove(USER, balance, "充值");
        server.state.payPasswords.put(USER, Md5Util.md5(PASSWORD));
        CheckBillActivity bill = openBill();
        // The tail is 1000 minus the 200 margin, shown as "¥ 800.00".
        assertTrue(Views.withText(bill.getWindow().getDecorView(), "¥ 800.00") != null);
        click(bill.findViewById(R.id.btn_confirm_pay));
        ConfirmPayTailMoneyActivity pay = open(ConfirmPayTailMoneyActivity.class);
        // Choosing the wallet row matters: with no choice the confirm button goes to Alipay, as
        // alipayAnsweringUnpaidLeavesTheTailUnpaid shows.
        click(pay.findViewById(R.id.rl_walletpay_frezz));
        click(pay.findViewById(R.id.rl_confirm_pay));
        // The password sheet appears because a password is stored; without one the app first asks
        // for one to be set, as the SMS test shows.
        dialogShows("请输入支付密码");
        return pay;
    }

    private static void typePassword(String password) {
        // No submit button is tapped: the sheet acts as soon as the full password is in its field.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theBillShowsTheDaysAndWhatTheCouponAndTravelFundLeaveToPay() throws Exception {
        // As booking stores a 50 coupon and 30 of travel fund taken off the order.
        order.put("couponId", "9");
        order.put("couponDeduction", 50.0);
        order.put("travelReducePrice", 30.0);
        // Pay amount 1000 − 50 − 30 = 920.00, and after the 200 margin 920 − 200 = 720 is left to
        // pay.
        CheckBillActivity bill = openBill();
        assertEquals("1", text(bill, R.id.runTime));
        assertTrue(text(bill, R.id.tv_driving_date).startsWith("05月01日 08:00 ~ 05月01日"));
        assertEquals("- ¥50.00", text(bill, R.id.tv_coupon_money));
        assertEquals("920.00", text(bill, R.id.tv_pay_amount_money));
        assertEquals("¥ 720.00", text(bill, R.id.tv_remaining_pay_money));
    }

    @Test
    public void walletPaysTheTailWithTheRightPassword() throws Exception {
        ConfirmPayTailMoneyActivity pay = payFromWallet(new BigDecimal("1000"));
        typePassword(PASSWORD);
        // The pay screen closes once payment goes through, and 1000 − 800 leaves 200.00 in the
        // wallet.
        waitUntil("the tail to be paid", pay::isFinishing);
        assertEquals(700L, ((Number) order.get("status")).longValue());
        assertEquals(new BigDecimal("200.00"), server.state.wallet(USER));
    }

    @Test
    public void payPasswordSetThroughSmsThenPaysTheTail() throws Exception {
        server.state.walletMove(USER, new BigDecimal("1000"), "充值");
        // The phone check later compares the typed number with this saved one.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("monbilePhone", "13800000000").commit();
        CheckBillActivity bill = openBill();
        click(bill.findViewById(R.id.btn_confirm_pay));
        ConfirmPayTailMoneyActivity pay = open(ConfirmPayTailMoneyActivity.class);
        click(pay.findViewById(R.id.rl_walletpay_frezz));
        click(pay.findViewById(R.id.rl_confirm_pay));
        // With a balance but no pay password, the wallet route first asks for one to be set; the
        // dialog's confirm starts the phone check.
        dialogShows("请您先设置支付密码");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity verify = open(lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity.class);
        ((EditText) verify.findViewById(R.id.et_phone)).setText("13800000000");
        click(verify.findViewById(R.id.tv_next_step));
        lanroro.renrenbus.user.com.activity.verify.GetSmsCodeActivity sms = open(lanroro.renrenbus.user.com.activity.verify.GetSmsCodeActivity.class);
        click(sms.findViewById(R.id.tv_send_code));
        dialogShows("验证码已发送");
        ((EditText) sms.findViewById(R.id.et_code)).setText(server.state.smsCode);
        click(sms.findViewById(R.id.tv_next_step));
        Activity first = open(lanroro.renrenbus.user.com.activity.verify.SetPayPwdActivity.class);
        ((EditText) first.findViewById(R.id.pwd_edit_text)).setText(PASSWORD);
        // Entering six digits on the first screen is enough to open the second; no button is
        // tapped.
        Activity second = open(lanroro.renrenbus.user.com.activity.verify.SetPayPwdTwoActivity.class);
        ((EditText) second.findViewById(R.id.pwd_edit_text)).setText(PASSWORD);
        dialogShows("支付密码设置成功");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        // The pay button refuses a second tap within a second of the first.
        Thread.sleep(1000);
        // Back on the same pay screen the wallet is still chosen, so the password sheet now
        // appears.
        click(pay.findViewById(R.id.rl_confirm_pay));
        dialogShows("请输入支付密码");
        typePassword(PASSWORD);
        waitUntil("the tail to be paid", pay::isFinishing);
        assertEquals(700L, ((Number) order.get("status")).longValue());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        payFromWallet(new BigDecimal("1000"));
        typePassword("111111");
        dialogShows("支付密码错误，请重试");
        assertEquals(600L, ((Number) order.get("status")).longValue());
        // setScale(2) is needed because BigDecimal.equals also compares scale, so 1000 and 1000.00
        // would differ.
        assertEquals(new BigDecimal("1000.00"), server.state.wallet(USER).setScale(2));
    }

    @Test
    public void balanceTooSmallIsRefused() throws Exception {
        ConfirmPayTailMoneyActivity pay = payFromWallet(new BigDecimal("100"));
        typePassword(PASSWORD);
        // 100 is below the 800 tail, so the app reports too little balance and keeps the screen
        // open.
        dialogShows("余额不足");
        assertFalse(pay.isFinishing());
        assertEquals(600L, ((Number) order.get("status")).longValue());
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheTailUnpaid() throws Exception {
        CheckBillActivity bill = openBill();
        click(bill.findViewById(R.id.btn_confirm_pay));
        ConfirmPayTailMoneyActivity pay = open(ConfirmPayTailMoneyActivity.class);
        // With no route chosen, confirm goes to Alipay, whose answer here is that nothing was
        // paid.
        click(pay.findViewById(R.id.rl_confirm_pay));
        dialogShows("操作已取消");
        assertEquals(600L, ((Number) order.get("status")).longValue());
        for (Map<String, Object> trade : server.state.trades.values()) {
            // Boolean.TRUE.equals also lets through a trade that has no paid entry at all.
            assertFalse(Boolean.TRUE.equals(trade.get("paid")));
        }
    }

    @Test
    public void tripOnTheCreditAccountIsSettledOnIt() throws Exception {
        // payType 3 is the credit-account trip: the bill's confirm opens a dialog with its own
        // confirm instead of the pay screen, and the payment is settled there.
        order.put("payType", 3);
        CheckBillActivity bill = openBill();
        click(bill.findViewById(R.id.btn_confirm_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_pay));
        dialogShows("支付成功");
        assertEquals(700L, ((Number) order.get("status")).longValue());
        waitUntil("the bill to close", bill::isFinishing);
    }
}
