/*
 * Exercises the credit account screens reached from the Me tab: the amount owed, usage records,
 * paying monthly bills with Alipay, payment records with their order details, and paging through
 * each list. creditOrder seeds a paid order of 300 finished 40 days earlier. openAccount and
 * openAccountOwing reach MineAccountManagerActivity and wait for the owed total. payBill walks
 * from that screen through the payable bills to DefaultPayActivity, marks the bill trade paid on
 * the server, and pauses and resumes the pay screen so it asks for the result. Tests then check
 * the owed amount, the server's bill payments or row counts after loading more.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.activity.order.pay.DefaultPayActivity;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

public class CreditAccountTest extends MeTestCase {

    /** A user with an order of last month paid on the credit account; returns the order. */
    private Map<String, Object> creditOrder(User user) {
        // An order of 300 for this user, added to the server's paid orders.
        Map<String, Object> order = server.state.addPaidOrder(user.id, "300", 3);
        // 40L * 24 * 3600 * 1000 = 3,456,000,000 ms, done in long because in int it would pass
        // 2,147,483,647 and wrap. Forty days back always falls in an earlier month, so the bill is
        // already due.
        order.put("finishTime", System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        return order;
    }

    /** Me tab -> 信用账期. */
    private static MineAccountManagerActivity openAccount() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.tv_tab_me));
        View tab = ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
        tap(tab.findViewById(R.id.tv_account_manager));
        // Builds the account screen from the intent the Me tab started.
        return launch(MineAccountManagerActivity.class, awaitStarted(MineAccountManagerActivity.class)).get();
    }

    private static TextView awaitText(Activity screen, String text) {
        waitUntil("\"" + text + "\" shown", () -> Views.withText(screen.getWindow().getDecorView(), text) != null);
        // Looked up again after the wait, as the condition lambda cannot hand the view out.
        return Views.withText(screen.getWindow().getDecorView(), text);
    }

    /** Ticks the bill of this month on the payable screen and pays it with Alipay, paid. */
    private void payBill(MineAccountManagerActivity account, String month) {
        payBill(account, month, "9000");
    }

    /** As above, with Alipay answering this result status while the trade ends up paid. */
    private void payBill(MineAccountManagerActivity account, String month, String alipayStatus) {
        tap(account.findViewById(R.id.btn_pay));
        // Opened from the account screen's pay button.
        AccountPayAbleActivity payable = launch(AccountPayAbleActivity.class, awaitStarted(AccountPayAbleActivity.class)).get();
        // the first tab, 按月账单, lists the bills already due
        View monthly = payable.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil("the bill of " + month, () -> Views.withText(monthly, month) != null);
        // Ticks the bill by tapping the row that holds the month's text.
        tap(rowOf(Views.withText(monthly, month)));
        tap(monthly.findViewById(R.id.btn_pay));
        ActivityController<DefaultPayActivity> pay = launch(DefaultPayActivity.class, awaitStarted(DefaultPayActivity.class));
        // The Alipay answer is queued before the confirm tap, so that tap's payment gets it.
        PayTask.answerNext(alipayStatus, "", "");
        tap(pay.get().findViewById(R.id.tv_confirm_pay));
        // Waits until the app has created the bill trade on the server.
        waitUntil("the bill trade", () -> server.state.trades.values().stream().anyMatch(t -> "bill".equals(t.get("kind"))));
        // Every bill trade is marked paid on the server, so whatever status Alipay answered, the
        // later query finds the trade paid.
        server.state.trades.values().stream().filter(t -> "bill".equals(t.get("kind")))
                .forEach(t -> server.state.payTrade((String) t.get("code")));
        // Alipay's screen answers paid; the app asks for the result when it shows again
        waitUntil("Alipay's answer", () -> AppConstants.maxRetryCount == 0);
        // Pausing and resuming the pay screen is what makes it ask for the result.
        pay.pause().resume();
        waitUntil("the payment to finish", pay.get()::isFinishing);
    }

    @Test
    public void aCreditOrderIsOwedUntilItsBillIsPaid() {
        User user = logIn();
        Map<String, Object> order = creditOrder(user);
        String month = monthOf(order);
        MineAccountManagerActivity account = openAccountOwing300();
        TextView owed = account.findViewById(R.id.tv_pend_pay_money);

        tap(account.findViewById(R.id.btn_usage_record));
        AccountUsageRecordActivity usage = launch(AccountUsageRecordActivity.class, awaitStarted(AccountUsageRecordActivity.class)).get();
        awaitText(usage, "待付款");
        assertNotNull(Views.withText(usage.getWindow().getDecorView(), "300.00"));

        payBill(account, month);

        waitUntil("nothing owed", () -> "0.00".equals(owed.getText().toString()));
        assertEquals("无需付款", ((TextView) account.findViewById(R.id.btn_pay)).getText().toString());
        // Exactly one bill payment is recorded for the user.
        assertEquals(1, server.state.billPayments.get(user.id).size());
    }

    private static String monthOf(Map<String, Object> order) {
        // The yyyy-MM text of finishTime in the default time zone, which is the label the bill
        // rows are searched by.
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date((Long) order.get("finishTime")));
    }

    /** The account screen, once it shows the one credit order's 300.00 as owed. */
    private MineAccountManagerActivity openAccountOwing300() {
        return openAccountOwing("300.00");
    }

    /** The account screen, once it shows this amount as owed. */
    private MineAccountManagerActivity openAccountOwing(String amount) {
        MineAccountManagerActivity account = openAccount();
        waitUntil("the amount owed", () -> amount.equals(((TextView) account.findViewById(R.id.tv_pend_pay_money)).getText().toString()));
        return account;
    }

    private static int rows(Activity screen, int list) {
        // The adapter's item count, whatever rows it includes.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void aRefreshedBillListForgetsTheTickedTotal() {
        User user = logIn();
        Map<String, Object> order = creditOrder(user);
        String month = monthOf(order);
        MineAccountManagerActivity account = openAccountOwing300();
        tap(account.findViewById(R.id.btn_pay));
        AccountPayAbleActivity payable = launch(AccountPayAbleActivity.class, awaitStarted(AccountPayAbleActivity.class)).get();
        View monthly = payable.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil("the bill of " + month, () -> Views.withText(monthly, month) != null);
        tap(rowOf(Views.withText(monthly, month)));
        TextView total = monthly.findViewById(R.id.tv_account_price);
        // Ticking the one 300 bill makes the total 300.
        assertEquals("300", total.getText().toString());

        // an older bill comes in; the refreshed rows are all unticked again
        Map<String, Object> older = creditOrder(user);
        // Moved 100 days back, overriding creditOrder's 40, so it falls in a month of its own,
        // older than the first bill's.
        older.put("finishTime", System.currentTimeMillis() - 100L * 24 * 3600 * 1000);
        String olderMonth = monthOf(older);
        ((SmartRefreshLayout) monthly.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil("the bill of " + olderMonth, () -> Views.withText(monthly, olderMonth) != null);
        // After the refresh no row is ticked, so both the total and the count text go back to
        // zero.
        assertEquals("0", total.getText().toString());
        assertEquals("总共 0 笔,合计 ", ((TextView) monthly.findViewById(R.id.tv_pay_num_count)).getText().toString());
    }

    @Test
    public void usageRecordsPastTheFirstPageLoadAtTheEndOfTheList() {
        User user = logIn();
        // 21 orders, one more than the first page of 20.
        for (int i = 0; i < 21; i++) {
            creditOrder(user);
        }
        MineAccountManagerActivity account = openAccount();
        tap(account.findViewById(R.id.btn_usage_record));
        AccountUsageRecordActivity usage = launch(AccountUsageRecordActivity.class, awaitStarted(AccountUsageRecordActivity.class)).get();
        waitUntil("the first page of records", () -> rows(usage, R.id.rv_list) == 20);

        ((SmartRefreshLayout) usage.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitUntil("the second page of records", () -> rows(usage, R.id.rv_list) == 21);
    }

    @Test
    public void payableBillsPastTheFirstPageLoadAtTheEndOfTheList() {
        User user = logIn();
        for (int i = 1; i <= 21; i++) {
            // 31 days apart: each order is the bill of a month of its own, all already due
            creditOrder(user).put("finishTime", System.currentTimeMillis() - i * 31L * 24 * 3600 * 1000);
        }
        MineAccountManagerActivity account = openAccountOwing("6300.00");
        tap(account.findViewById(R.id.btn_pay));
        AccountPayAbleActivity payable = launch(AccountPayAbleActivity.class, awaitStarted(AccountPayAbleActivity.class)).get();
        View monthly = payable.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView bills = monthly.findViewById(R.id.rv_account_payable_list);
        waitUntil("the first page of bills", () -> bills.getAdapter().getItemCount() == 20);

        ((SmartRefreshLayout) monthly.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("the second page of bills", () -> bills.getAdapter().getItemCount() == 21);
    }

    @Test
    public void paymentDetailsPastTheFirstPageLoadAtTheEndOfTheList() {
        User user = logIn();
        String month = null;
        for (int i = 0; i < 21; i++) {
            // All 21 orders are 40 days back, so they fall in one month (month keeps the last one)
            // and a single bill of 6300 pays them all.
            month = monthOf(creditOrder(user));
        }
        MineAccountManagerActivity account = openAccountOwing("6300.00");
        payBill(account, month);

        tap(account.findViewById(R.id.btn_pay_record));
        AccountPayRecordActivity records = launch(AccountPayRecordActivity.class, awaitStarted(AccountPayRecordActivity.class)).get();
        // The record of that payment is the row showing 6300.00元.
        tap(rowOf(awaitText(records, "6300.00元")));
        AccountPayDetailActivity detail = launch(AccountPayDetailActivity.class, awaitStarted(AccountPayDetailActivity.class)).get();
        waitUntil("the first page of orders", () -> rows(detail, R.id.rv_list) == 20);

        ((SmartRefreshLayout) detail.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitUntil("the second page of orders", () -> rows(detail, R.id.rv_list) == 21);
    }

    @Test
    public void aBillAlipayLeftProcessingIsFoundPaid() {
        User user = logIn();
        Map<String, Object> order = creditOrder(user);
        String month = monthOf(order);
        MineAccountManagerActivity account = openAccountOwing300();
        TextView owed = account.findViewById(R.id.tv_pend_pay_money);

        // 8000: Alipay still processing; the app asks for the trade's result by its code
        payBill(account, month, "8000");

        waitUntil("nothing owed", () -> "0.00".equals(owed.getText().toString()));
        // Even with Alipay left processing, exactly one bill payment ends up recorded.
        assertEquals(1, server.state.billPayments.get(user.id).size());
    }

    @Test
    public void aPaymentRecordListsTheOrdersItSettled() {
        User user = logIn();
        Map<String, Object> order = creditOrder(user);
        String month = monthOf(order);
        MineAccountManagerActivity account = openAccountOwing300();
        payBill(account, month);

        tap(account.findViewById(R.id.btn_pay_record));
        AccountPayRecordActivity records = launch(AccountPayRecordActivity.class, awaitStarted(AccountPayRecordActivity.class)).get();
        tap(rowOf(awaitText(records, "300.00元")));
        AccountPayDetailActivity detail = launch(AccountPayDetailActivity.class, awaitStarted(AccountPayDetailActivity.class)).get();
        // The detail screen must list the settled order by its orderId.
        awaitText(detail, (String) order.get("orderId"));
    }
}
