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

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;

/** A logged-in user and what a user does and sees on the money screens (wallet, red packet, travel fund, membership, coupons). */
public abstract class MoneyTestCase extends AppTestCase {

    protected long user;

    @Before
    public void logIn() {
        user = server.state.newUser("13800001234").id;
        String token = server.state.login(user);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static TextView shown(Activity activity, String text) {
        TextView[] found = new TextView[1];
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
            TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
    }

    /** The user's wallet balance in the stand-in is this amount. */
    protected void assertWallet(String amount) {
        assertEquals(0, new BigDecimal(amount).compareTo(server.state.wallet(user)));
    }

    protected static void toasted(String message) {
        waitUntil("a toast saying " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
