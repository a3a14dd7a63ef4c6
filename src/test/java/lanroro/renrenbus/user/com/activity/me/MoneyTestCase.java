/*
 * Base for tests of the money screens: it creates a logged-in user before each test and gives
 * helpers to open screens from the Me tab and to wait on texts, dialogs, alerts and toasts. The
 * @Before logIn runs ahead of every subclass test, so user always holds the id of the session's
 * account. Each click drains the main looper, and each wait polls through waitUntil, storing the
 * view it found so that the caller gets the one that matched.
 */
package lanroro.renrenbus.user.com.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import android.view.ViewGroup;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;

/** A logged-in user and what a user does and sees on the money screens (wallet, red packet, travel fund, membership, coupons). */
public abstract class MoneyTestCase extends AppTestCase {

    /**
     * Set by logIn before each test; assertWallet reads this id's balance.
     */
    protected long user;

    @Before
    public void logIn() {
        user = server.state.newUser("13800001234").id;
        String token = server.state.login(user);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
    }

    /** Opens the Me tab of the main screen, as the user does, and returns its page. */
    protected static View meTab() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        click(navigation.findViewById(R.id.tv_tab_me));
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
    }

    /** Taps this row of the Me tab and returns the screen it opens. */
    protected static <T extends Activity> T fromMe(int row, Class<T> screen) {
        // Every call builds a fresh NavigationActivity, so the row's screen opens from a new Me
        // tab.
        click(meTab().findViewById(row));
        return launch(screen, awaitStarted(screen)).get();
    }

    /** The row of the Me tab's service list with this title (some come with the user's info). */
    protected static View serviceRow(View tab, String title) {
        waitUntil("the service " + title, () -> Views.withText(tab.findViewById(R.id.rv_mine_service_list), title) != null);
        View row = Views.withText(tab.findViewById(R.id.rv_mine_service_list), title);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    protected static void click(View view) {
        // A missing view fails here as an assertion rather than as a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static TextView shown(Activity activity, String text) {
        TextView[] found = new TextView[1];
        // The assignment inside the condition keeps the view from the poll that succeeded.
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> (found[0] = Views.withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Waits for the latest dialog to show this text and returns the view with it. */
    protected static TextView inDialog(String text) {
        TextView[] found = new TextView[1];
        waitUntil("a dialog with \"" + text + "\"", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && (found[0] = Views.withText(dialog.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** Waits for an alert (BaseActivity.showToast2) with this message. */
    protected static void alerted(String message) {
        waitUntil("an alert saying " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the message view of a showing dialog is compared, and the text must match
            // exactly.
            TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
    }

    /** The user's wallet balance in the stand-in is this amount. */
    protected void assertWallet(String amount) {
        // compareTo ignores scale, so "12.5" matches a balance of 12.50, where equals would not.
        assertEquals(0, new BigDecimal(amount).compareTo(server.state.wallet(user)));
    }

    protected static void toasted(String message) {
        // Only the latest toast is compared, so an earlier toast with this message stops counting
        // once another one shows.
        waitUntil("a toast saying " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
