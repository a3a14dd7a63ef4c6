/*
 * Drives the driver-evaluation screen through the user interface under Robolectric. The screen is
 * always reached the way a user does, by tapping the finished order's evaluate link in the Orders
 * tab's list. Each test logs in, seeds a paid order in the server state the test controls, and
 * opens the screen through openFromOrderList. One test then submits a full evaluation and checks
 * the comment the server stored; the other submits without company stars and checks the refusal.
 * Labels and orders arrive asynchronously, so every step that depends on a server answer waits
 * with waitUntil instead of asserting at once.
 */
package lanroro.renrenbus.user.com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.star.StarRatingView;
import standin.User;

/** Job 41: evaluating the driver and company of a finished order from the Orders tab. */
public class EvaluationDriverTest extends MeTestCase {

    /** The evaluation screen as the Orders tab opens it: the finished order's "去评价". */
    private EvaluationDriverActivity openFromOrderList() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Tapping the order tab fills fl_tab_content with that tab's page, and its first child is
        // the page that holds the evaluate link.
        tap(navigation.findViewById(R.id.tv_tab_order));
        View tab = ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
        // The order list loads from the server after the tab opens, so the link exists only once
        // that answer is bound; tapping earlier would tap null.
        waitUntil("the order to be listed", () -> Views.withText(tab, "去评价") != null);
        tap(Views.withText(tab, "去评价"));
        // The link only records a start intent, and launch builds the evaluation activity from
        // that same intent so it gets the extras the list passed.
        EvaluationDriverActivity screen = launch(EvaluationDriverActivity.class, awaitStarted(EvaluationDriverActivity.class)).get();
        TagFlowLayout tags = screen.findViewById(R.id.flowTagLayout);
        // The screen opens with the five-star label set, so waiting for one of those labels
        // ensures the label request has finished before the test taps stars or submits.
        waitUntil("the five-star labels", () -> Views.withText(tags, "服务周到") != null);
        return screen;
    }

    @Test
    public void fourStarsALabelAndATextAreStored() {
        User user = logIn();
        Map<String, Object> order = server.state.addPaidOrder(user.id, "1000", 0);
        EvaluationDriverActivity screen = openFromOrderList();
        StarRatingView driverStars = screen.findViewById(R.id.my_score_star_rating);
        // Child index 3 is the fourth star, which gives the driver a score of 4 that the stored
        // comment must carry.
        tap(driverStars.getChildAt(3));
        TagFlowLayout tags = screen.findViewById(R.id.flowTagLayout);
        // Changing the score reloads the label set, so the test waits for a four-star label to
        // replace the five-star ones before it picks one.
        waitUntil("the four-star labels", () -> Views.withText(tags, "驾驶平稳") != null);
        assertEquals("比较满意,但仍可改善", ((TextView) screen.findViewById(R.id.my_score_according)).getText().toString());
        tap(Views.withText(tags, "驾驶平稳"));
        // Child index 4 is the fifth star, which gives the company the 5 checked below.
        tap(((StarRatingView) screen.findViewById(R.id.srv_company_score)).getChildAt(4));
        ((EditText) screen.findViewById(R.id.et_score_content)).setText("司机很专业");
        // tv_right_des is the submit control in the title bar, and the screen finishes only after
        // the evaluation has been sent.
        tap(screen.findViewById(R.id.tv_right_des));
        waitUntil("the evaluation to be sent", screen::isFinishing);

        Map<String, Object> comment = server.state.comments.get(0);
        assertEquals(4, comment.get("score"));
        assertEquals(5, comment.get("companyScore"));
        // Selected labels are stored joined with a trailing semicolon, so a single label is stored
        // as its text followed by ';'.
        assertEquals("驾驶平稳;", comment.get("labels"));
        assertEquals("司机很专业", comment.get("comment"));
        assertEquals(0L, ((Number) order.get("scoreStatus")).longValue());
    }

    @Test
    public void withoutTheCompanyStarsTheEvaluationIsRefused() {
        User user = logIn();
        server.state.addPaidOrder(user.id, "1000", 0);
        EvaluationDriverActivity screen = openFromOrderList();
        // Submitting at once leaves both star ratings unset.
        tap(screen.findViewById(R.id.tv_right_des));
        awaitAlert("请为司机和客运公司打分");
        // The refusal sends nothing and keeps the submit control enabled, so the user can rate and
        // try again.
        assertFalse(screen.isFinishing());
        assertTrue(server.state.comments.isEmpty());
        assertTrue(screen.findViewById(R.id.tv_right_des).isEnabled());
    }
}
