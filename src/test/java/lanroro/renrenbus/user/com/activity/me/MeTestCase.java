/*
 * Base for the Me tab tests: it sets up a session and gives helpers to tap views, find list rows
 * and read the app's alert dialogs. logIn writes the token, nickname and phone to the "data"
 * preferences, so a screen opened afterwards starts logged in with that name already cached. Every
 * helper assumes the main looper is drained after each tap, and the dialog helpers read only the
 * latest dialog.
 */
package lanroro.renrenbus.user.com.activity.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

/** Tests of the Me tab's screens: a logged-in user as the app stores one, and its alerts. */
public abstract class MeTestCase extends AppTestCase {

    /**
     * Used by logIn and by tests that create the account themselves.
     */
    protected static final String PHONE = "13800001234";

    /** Opens an account and logs it in as the app keeps a session; returns the account. */
    protected User logIn() {
        User user = server.state.newUser(PHONE);
        String token = server.state.login(user.id);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token)
                .putString("userName", user.nickName)
                .putString("monbilePhone", user.phone)
                .commit();
        return user;
    }

    /**
     * Taps a view and lets the main looper run (the bindings' debouncing listeners take the next tap
     * only after that).
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that holds this view. */
    protected static View rowOf(View view) {
        View row = view;
        ViewParent parent = row.getParent();
        // The loop stops only at a RecyclerView parent, so the view must sit inside a list; the
        // row returned is that list's direct child.
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        return row;
    }

    /** Waits for the app's alert (BaseActivity.showToast2) with this message. */
    protected static void awaitAlert(String message) {
        waitUntil("the alert \"" + message + "\"", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must still be showing, so an earlier alert that was dismissed does not
            // satisfy the wait.
            return dialog != null && dialog.isShowing()
                    && Views.withText(dialog.getWindow().getDecorView(), message) != null;
        });
    }

    /** The shown view with this text in the latest dialog. */
    protected static TextView inLatestDialog(String text) {
        // Reads the latest dialog at once with no wait, so the caller must already know the dialog
        // is up.
        return Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
