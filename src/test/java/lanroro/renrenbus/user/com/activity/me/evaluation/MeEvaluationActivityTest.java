/*
 * Tests the evaluations list opened from the Me tab. Each evaluation is a map added to the
 * server's comments and tied to a paid order. The tests tap a row, delete an evaluation, follow up
 * a company reply, or page and come back. They then check the list's text and the server's
 * comments. The order field keeps the order that evaluate last created, so tests can compare
 * intent extras against its id.
 */
package lanroro.renrenbus.user.com.activity.me.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

/** Job 42: my evaluations, from the Me tab's "我的评价": the list, deleting, a follow-up, the order. */
public class MeEvaluationActivityTest extends MeTestCase {

    /**
     * Overwritten by every evaluate call. After several calls it holds only the last order.
     */
    private Map<String, Object> order;

    /** A user whose finished order has been evaluated "司机很专业" with four stars. */
    private void logInWithAnEvaluation() {
        evaluate(logIn(), "司机很专业");
    }

    /** A finished order of this user evaluated with this text and four stars. */
    private void evaluate(User user, String comment) {
        order = server.state.addPaidOrder(user.id, "1000", 0);
        Map<String, Object> c = new LinkedHashMap<>();
        // The id comes from the server's counter as a string, like the orderId, so the list can
        // match the comment to its order.
        c.put("id", "" + server.state.nextId());
        c.put("userId", user.id);
        c.put("orderId", "" + order.get("id"));
        c.put("driverId", "");
        c.put("companyName", "西湖旅游客运");
        c.put("score", 4);
        c.put("comment", comment);
        c.put("imageUrlList", new ArrayList<String>());
        c.put("createTime", "2024-05-02 10:00");
        // Starts empty. replyToComment adds the company's reply here, and the follow-up test reads
        // back the first entry.
        c.put("replies", new ArrayList<Map<String, Object>>());
        server.state.comments.add(c);
    }

    /** My evaluations as the Me tab's row opens them, once the list has come. */
    private MeEvaluationActivity openFromMeTab() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.tv_tab_me));
        // After the Me tab is tapped, its content is the first child of the tab frame, and the
        // service list is searched inside it.
        View tab = ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
        tap(rowOf(Views.withText(tab.findViewById(R.id.rv_mine_service_list), "我的评价")));
        MeEvaluationActivity screen = launch(MeEvaluationActivity.class, awaitStarted(MeEvaluationActivity.class)).get();
        // Returns only once the evaluation text is listed, so callers can find its row and buttons
        // straight away.
        waitUntil("my evaluation to be listed", () -> shows(screen, "司机很专业"));
        return screen;
    }

    private static boolean shows(MeEvaluationActivity screen, String text) {
        // Views.withText returns null when no view under the list shows that text, so false means
        // absent.
        return Views.withText(screen.findViewById(R.id.rv_list), text) != null;
    }

    @Test
    public void theMeTabListsMyEvaluationAndOpensItsOrder() {
        logInWithAnEvaluation();
        MeEvaluationActivity screen = openFromMeTab();
        tap(rowOf(Views.withText(screen.findViewById(R.id.rv_list), "司机很专业")));
        Intent detail = awaitStarted(MyOrderDetailsActivity.class);
        // The order detail is opened with the evaluated order's id as a string extra.
        assertEquals("" + order.get("id"), detail.getStringExtra("orderId"));
    }

    @Test
    public void deletingAfterConfirmingRemovesTheEvaluation() {
        logInWithAnEvaluation();
        MeEvaluationActivity screen = openFromMeTab();
        // The row's delete control is found by its text. Deleting needs the confirmation dialog
        // after it.
        tap(Views.withText(screen.findViewById(R.id.rv_list), "删除"));
        tap(inLatestDialog("确定"));
        waitUntil("the evaluation to leave the list", () -> !shows(screen, "司机很专业"));
        // The evaluation must be gone both from the list and from the server's comments.
        assertTrue(server.state.comments.isEmpty());
    }

    @Test
    public void aFollowUpToTheCompanysReplyIsStoredAndShown() {
        logInWithAnEvaluation();
        // The company's reply is added before the screen opens, so the list has a reply control to
        // tap.
        server.state.replyToComment("" + order.get("id"), "西湖旅游客运", "感谢您的评价");
        MeEvaluationActivity screen = openFromMeTab();
        tap(Views.withText(screen.findViewById(R.id.rv_list), "回复"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("下次还找你们");
        tap(inLatestDialog("提交"));
        // The follow-up appears in the list under the user's label only after it has been
        // submitted.
        waitUntil("the follow-up to be shown", () -> shows(screen, "用户1234回复: 下次还找你们"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> replies = (List<Map<String, Object>>) server.state.comments.get(0).get("replies");
        // Once the follow-up is stored, the first reply entry is marked so it can no longer be
        // replied to.
        assertEquals(false, replies.get(0).get("canReply"));
    }

    @Test
    public void comingBackAfterLoadingMoreListsTheNewestEvaluationsAgain() {
        User user = logIn();
        // Creates 25 evaluations, more than the first page's 20, so loading more adds exactly 5.
        for (int i = 1; i <= 25; i++) {
            evaluate(user, "第" + i + "条评价");
        }
        ActivityController<MeEvaluationActivity> controller = launch(MeEvaluationActivity.class, new Intent());
        MeEvaluationActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 25);

        // Takes the same activity through pause, stop and restart without recreating it, so the
        // same list view is kept and reused.
        controller.pause().stop().restart().start().resume();

        // Waits for the count to leave 25, then expects 20. Coming back therefore reloads from
        // page one instead of keeping the loaded pages.
        waitUntil("the list to be loaded again", () -> list.getAdapter().getItemCount() != 25);
        assertEquals(20, list.getAdapter().getItemCount());
        // The 25th evaluation was added last and shows on the reloaded first page, which means the
        // list puts the newest first.
        assertTrue(shows(screen, "第25条评价"));
    }
}
