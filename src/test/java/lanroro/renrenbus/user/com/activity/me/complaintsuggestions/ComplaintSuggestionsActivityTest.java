/*
 * Tests the feedback screen. Filled content and contact become one entry in the server's
 * suggestions list and the screen closes. Content made only of spaces is refused with an alert and
 * nothing is stored.
 */
package lanroro.renrenbus.user.com.activity.me.complaintsuggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;

public class ComplaintSuggestionsActivityTest extends MeTestCase {

    @Test
    public void feedbackWithTextIsStored() {
        logIn();
        ComplaintSuggestionsActivity screen = Robolectric.buildActivity(ComplaintSuggestionsActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.et_content)).setText("司机很准时，希望增加夜间用车");
        ((EditText) screen.findViewById(R.id.et_contact)).setText("13800000000");
        tap(screen.findViewById(R.id.tv_submit));

        // The screen closing is the sign the request has finished, so the storage checks wait for
        // it.
        waitUntil("the feedback to be sent", screen::isFinishing);
        assertEquals(1, server.state.suggestions.size());
        assertEquals("司机很准时，希望增加夜间用车", server.state.suggestions.get(0).get("content"));
        assertEquals("13800000000", server.state.suggestions.get(0).get("contact"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        logIn();
        ComplaintSuggestionsActivity screen = Robolectric.buildActivity(ComplaintSuggestionsActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        tap(screen.findViewById(R.id.tv_submit));

        awaitAlert("请输入您的意见或建议");
        assertTrue(server.state.suggestions.isEmpty());
    }
}
