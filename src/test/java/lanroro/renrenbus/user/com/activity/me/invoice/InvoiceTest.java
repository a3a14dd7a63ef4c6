/*
 * Exercises the invoice screens against the test server: creating, renaming and deleting invoice
 * titles, picking paid trips and invoicing their sum, and listing invoice history. Before each
 * test, user 1001 is logged in with a server-issued token. Helpers chain the screens: a tap
 * records the intent the app started, open launches that intent, and returnResult replays a
 * finished screen's result code and data into the screen that started it for a result. Most waits
 * poll with waitUntil rather than sleeping. Server-side maps keyed by USER are read to confirm
 * what the app did or did not send.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Network;
import lanroro.renrenbus.user.com.testing.Views;

/** Jobs 63-65: invoice titles, requesting an invoice for paid trips, invoice history. */
public class InvoiceTest extends AppTestCase {

    /**
     * The account every test acts as; server.state keys its titles, orders and invoices by this
     * id.
     */
    private static final long USER = 1001L;

    @Before
    public void logIn() {
        // The token goes both into the static field and into the "data" preferences, so screens
        // that read either source see the session.
        String token = server.state.login(USER);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
    }

    /**
     * Asserting non-null makes a missing view fail here; idling the main looper runs the work
     * posted by the click before the next step.
     */
    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, toolbars included, so text searches don't miss
        // headers.
        return activity.getWindow().getDecorView();
    }

    /**
     * Polls until Views.withText finds the text in the window and returns that view; the
     * one-element array lets the lambda pass the match out.
     */
    private static TextView shown(Activity activity, String text) {
        TextView[] found = new TextView[1];
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> (found[0] = Views.withText(root(activity), text)) != null);
        return found[0];
    }

    /** Taps the list row that shows this text. */
    private static void clickRow(Activity activity, String text) {
        // Climbs from the matched text up to the direct child of the RecyclerView, so the click
        // lands on the row item itself. The text must lie inside a RecyclerView; otherwise the
        // climb passes the window root and the cast to View fails.
        View row = shown(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the screen the app just started. */
    private static <T extends Activity> T open(Class<T> screen) {
        // awaitStarted hands back the intent the app just started, so the launched screen gets the
        // extras its caller set.
        return launch(screen, awaitStarted(screen)).get();
    }

    /** Once {@code done} finishes, hands its result to {@code from}, which started it for a result. */
    private static void returnResult(Activity from, Activity done) {
        // The finished screen's result is only read after it has called finish.
        waitUntil(done.getClass().getSimpleName() + " to finish", done::isFinishing);
        // getNextStartedActivityForResult consumes the recorded request, so each screen started
        // for a result can be returned once. The looper is then idled so the caller's
        // onActivityResult updates run.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillCompanyTitle(InvoiceAddRiseActivity add, String title) {
        type(add, R.id.et_invoice_rise, title);
        // A fixed tax number, phone and email fill the other required fields, so callers vary only
        // the title.
        type(add, R.id.et_duty_paragraph, "91330100MA2B0000X1");
        type(add, R.id.et_contract_number, "13800000000");
        type(add, R.id.et_email_address, "finance@example.com");
    }

    /** On the invoice's detail, picks the title and submits; the trips screen gets the result. */
    private static void submitWithTitle(InvoiceActivity trips, InvoiceDetailActivity detail, String title) {
        // The order matters: the title list is opened, a row is picked and its result goes back to
        // the detail; the invoice is then committed, the confirmation is acknowledged, and the
        // detail's result goes to the trips screen.
        click(detail.findViewById(R.id.tv_raise_choose));
        InvoiceRiseListActivity titles = open(InvoiceRiseListActivity.class);
        clickRow(titles, title);
        returnResult(detail, titles);
        click(detail.findViewById(R.id.btn_commit));
        // The confirmation dialog is tapped before returnResult waits for the detail to finish.
        click(inDialog("我知道了"));
        returnResult(trips, detail);
    }

    /** Waits for a dialog showing this text and returns the view with it. */
    private static TextView inDialog(String text) {
        TextView[] found = new TextView[1];
        waitUntil("a dialog with \"" + text + "\"", () -> {
            // Only the latest dialog is searched, and only while it is showing, so an older
            // dismissed dialog with the same text can't end the wait.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && (found[0] = Views.withText(dialog.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /**
     * Returns the message of the latest dialog while it is showing, and null otherwise. It reads
     * android.R.id.message, so it expects a dialog that uses the platform message view.
     */
    private String latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void addingATitleListsItEditingRenamesItDeletingRemovesIt() {
        // Starting from the reimbursement hub opens the title list the way the app does.
        ReimbursementActivity hub = launch(ReimbursementActivity.class, new Intent()).get();
        click(hub.findViewById(R.id.tv_invoice_management));
        InvoiceRiseListActivity list = open(InvoiceRiseListActivity.class);
        shown(list, "暂无发票抬头");

        click(shown(list, "添加新抬头"));
        InvoiceAddRiseActivity add = open(InvoiceAddRiseActivity.class);
        fillCompanyTitle(add, "杭州人人科技有限公司");
        click(add.findViewById(R.id.btn_confirm));
        // Handing the add screen's result to the list lets the list show the new title.
        returnResult(list, add);
        shown(list, "杭州人人科技有限公司");

        click(shown(list, "编辑"));
        InvoiceAddRiseActivity edit = open(InvoiceAddRiseActivity.class);
        assertEquals("杭州人人科技有限公司", ((EditText) edit.findViewById(R.id.et_invoice_rise)).getText().toString());
        type(edit, R.id.et_invoice_rise, "杭州人人出行有限公司");
        click(edit.findViewById(R.id.btn_confirm));
        returnResult(list, edit);
        shown(list, "杭州人人出行有限公司");
        // After the rename the old name is gone, so the edit replaced the entry instead of adding
        // one.
        assertNull(Views.withText(root(list), "杭州人人科技有限公司"));

        click(shown(list, "编辑"));
        InvoiceAddRiseActivity delete = open(InvoiceAddRiseActivity.class);
        click(shown(delete, "删除"));
        // The first 删除 is the edit screen's button; the second is the confirming dialog's button.
        click(inDialog("删除"));
        returnResult(list, delete);
        shown(list, "暂无发票抬头");
        // The server's list for USER is checked as well, so the deletion is known to have reached
        // the server and not only the screen.
        assertTrue(server.state.invoiceTitles.get(USER).isEmpty());
    }

    @Test
    public void aCompanyTitleWithoutTaxNumberIsRefusedByTheScreen() {
        InvoiceAddRiseActivity add = launch(InvoiceAddRiseActivity.class, new Intent().putExtra("title", "添加抬头")).get();
        fillCompanyTitle(add, "杭州人人科技有限公司");
        // Only the tax number is cleared after a full fill, so that field alone triggers the
        // refusal.
        type(add, R.id.et_duty_paragraph, "");

        click(add.findViewById(R.id.btn_confirm));

        // The alert is read right after the click with no wait, and the server has no title list
        // for USER, so no request was sent.
        assertEquals("请先填写税号", latestAlert());
        assertNull(server.state.invoiceTitles.get(USER));
    }

    @Test
    public void twoPaidTripsMakeAnInvoiceOfTheirSumAndTheTripLeftASecondOne() throws InterruptedException {
        // Three paid trips of 300, 200 and 150: the first two are invoiced together and the last
        // alone, which gives the 500.00 and 150.00 history rows.
        server.state.addPaidOrder(USER, "300", 1);
        server.state.addPaidOrder(USER, "200", 1);
        server.state.addPaidOrder(USER, "150", 1);
        InvoiceAddRiseActivity add = launch(InvoiceAddRiseActivity.class, new Intent().putExtra("title", "添加抬头")).get();
        fillCompanyTitle(add, "杭州人人科技有限公司");
        click(add.findViewById(R.id.btn_confirm));
        // The title is saved before the trips screen opens, so the chooser can list it.
        waitUntil("the title to be saved", add::isFinishing);

        ReimbursementActivity hub = launch(ReimbursementActivity.class, new Intent()).get();
        click(hub.findViewById(R.id.tv_invoice_billing));
        InvoiceActivity trips = open(InvoiceActivity.class);
        clickRow(trips, "￥300.0");
        clickRow(trips, "￥200.0");
        // The footer counts the selected trips and sums their amounts: 300 + 200 gives 2 trips and
        // 500.
        assertEquals("2", ((TextView) trips.findViewById(R.id.tv_trips_num)).getText().toString());
        assertEquals("500", ((TextView) trips.findViewById(R.id.tv_trips_price)).getText().toString());
        click(trips.findViewById(R.id.tv_next_step));
        click(inDialog("确定"));

        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class);
        assertEquals("500元", ((TextView) detail.findViewById(R.id.tv_total_invoice)).getText().toString());
        submitWithTitle(trips, detail, "杭州人人科技有限公司");
        assertEquals("企业", ((TextView) detail.findViewById(R.id.tv_head_type)).getText().toString());

        // The invoiced trips leave the list and the footer; the third one stays.
        waitUntil("the invoiced trips to leave the list", () -> Views.withText(root(trips), "￥300.0") == null);
        assertNull(Views.withText(root(trips), "￥200.0"));
        assertEquals("0", ((TextView) trips.findViewById(R.id.tv_trips_num)).getText().toString());
        assertEquals("0", ((TextView) trips.findViewById(R.id.tv_trips_price)).getText().toString());
        // Exactly one invoice exists on the server after the first submission.
        assertEquals(1, server.state.invoices.get(USER).size());

        // It makes a second invoice; 下一步 refuses a tap within a second of the first.
        Thread.sleep(1000);
        clickRow(trips, "￥150.0");
        click(trips.findViewById(R.id.tv_next_step));
        click(inDialog("确定"));
        submitWithTitle(trips, open(InvoiceDetailActivity.class), "杭州人人科技有限公司");

        click(hub.findViewById(R.id.tv_invoice_history));
        InvoiceHistoryActivity history = open(InvoiceHistoryActivity.class);
        // History amounts show two decimals after the currency sign and a space, unlike the
        // one-decimal amounts in the trip list.
        shown(history, "￥ 500.00");
        shown(history, "￥ 150.00");
        click(shown(history, "发送行程单"));
        inDialog("行程单已发送成功");
    }

    @Test
    public void submittingWithoutATitleIsRefusedByTheScreen() {
        // Only the server record's id is needed to build the ids extra.
        Object orderId = server.state.addPaidOrder(USER, "300", 1).get("id");
        Intent intent = new Intent().putExtra("totalInvoice", "300").putExtra("billingSchedule", "1个行程")
                .putExtra("ids", String.valueOf(orderId));
        // Launching the detail directly with these extras skips the trips screen, so no title has
        // been chosen.
        InvoiceDetailActivity detail = launch(InvoiceDetailActivity.class, intent).get();

        click(detail.findViewById(R.id.btn_commit));

        assertEquals("请先选择发票抬头信息", latestAlert());
        // No invoice list exists for USER, which shows that the refused submit sent nothing.
        assertNull(server.state.invoices.get(USER));
    }

    @Test
    public void savingATitleStoredWithoutAnEmailAsksForOneInsteadOfStoringDashes() {
        // Seeds a title of type 200 whose email and tax number are empty, both in the server's
        // list and in the bean handed to the edit screen, so the screen and the server start from
        // the same values.
        long id = server.state.nextId();
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("id", id);
        stored.put("userId", USER);
        stored.put("invoiceType", 200);
        stored.put("invoiceTitles", "王五");
        stored.put("invoiceName", "王五");
        stored.put("invoiceEin", "");
        stored.put("invoicePhone", "13800000000");
        stored.put("invoiceEmail", "");
        server.state.invoiceTitles.computeIfAbsent(USER, k -> new ArrayList<>()).add(stored);
        InvoiceTitleBean.Result title = new InvoiceTitleBean.Result();
        title.setId(id);
        title.setInvoiceType(200);
        title.setInvoiceTitles("王五");
        title.setInvoiceName("王五");
        title.setInvoiceEin("");
        title.setInvoicePhone("13800000000");
        title.setInvoiceEmail("");
        EditInvoiceRiseActivityActivity edit = launch(EditInvoiceRiseActivityActivity.class, new Intent().putExtra("data", title)).get();

        click(edit.findViewById(R.id.tv_confirm_add));

        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The server record's email is still empty after the save attempt, so nothing was stored
        // in its place.
        assertEquals("", stored.get("invoiceEmail"));
        assertEquals("请您填写邮箱地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripListRefusedByTheServerEndsTheRefreshAndSaysWhy() {
        // Logging the token out on the server leaves the app holding a token that the server now
        // refuses.
        server.state.logout(ProjectApplication.accessToken);

        InvoiceActivity trips = launch(InvoiceActivity.class, new Intent()).get();

        // The alert shows the server's refusal text as it stands.
        waitUntil("the server's message", () -> "Access-Token无效,登录信息已失效".equals(latestAlert()));
        // A list translation back at zero shows the refresh header has closed rather than spinning
        // on.
        assertEquals(0f, trips.findViewById(R.id.rv_list).getTranslationY(), 0f);
    }

    @Test
    public void tripListsLostToTheNetworkEndTheirSpinnersAndTheFailedPageIsAskedAgain() throws ReflectiveOperationException {
        // 21 orders fill a first page of 20 and leave one for the second page, as the counts of 20
        // and 21 below confirm.
        for (int i = 0; i < 21; i++) {
            server.state.addPaidOrder(USER, "100", 1);
        }
        // Going offline before launch makes the first load fail.
        Network.offline();
        InvoiceActivity trips = launch(InvoiceActivity.class, new Intent()).get();
        SmartRefreshLayout refresh = trips.findViewById(R.id.refreshLayout);
        RecyclerView list = trips.findViewById(R.id.rv_list);
        // Both conditions are needed: the error alert, and the list back at rest after the
        // refresh.
        waitUntil("the refresh to end", () -> "网络错误".equals(latestAlert()) && list.getTranslationY() == 0f);

        Network.online();
        refresh.autoRefresh();
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        // The load-more that fails offline comes first, so the next load-more must request the
        // second page again; a count of exactly 21 shows that page was neither skipped nor loaded
        // twice.
        loadMoreWithoutNetwork(refresh);
        refresh.autoLoadMore();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 21);
    }
}
