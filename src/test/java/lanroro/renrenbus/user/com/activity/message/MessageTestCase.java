/*
 * Shared steps for the message and push tests. A session is registered on the server, and its
 * token is kept both in the static field and in the "data" preferences before any screen is built.
 * The main screen is built with the Message tab selected, and views are then found inside that tab
 * or in shown dialogs. Pushes arrive as broadcasts, and the main looper is run so each has been
 * handled before the step returns.
 */
package lanroro.renrenbus.user.com.activity.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;

/** Steps of the message and push tests: a logged-in session, the Message tab, a push from the push service. */
public abstract class MessageTestCase extends AppTestCase {

    protected void logIn(long user) {
        // commit rather than apply writes the token synchronously, so it is stored before the next
        // screen is built.
        String token = server.state.login(user);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
    }

    protected static NavigationActivity openMessageTab() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        navigation.findViewById(R.id.tv_tab_message).performClick();
        return navigation;
    }

    /** The shown tab's screen (its window is nested in the main screen's). */
    protected static View tab(NavigationActivity navigation) {
        // The first child of the content frame is taken as the shown tab, which holds only while
        // one tab view is attached at a time.
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
    }

    /** The message centre's row of a type. */
    protected static View row(NavigationActivity navigation, String typeTitle) {
        RecyclerView list = tab(navigation).findViewById(R.id.rv_list);
        // Only rows currently laid out as children are searched. A type not yet bound or scrolled
        // out of view yields null, which is why callers poll.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Views.withText(row, typeTitle) != null) {
                return row;
            }
        }
        return null;
    }

    /** The shown dialog with this text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Views.withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The push service hands the app a notification (action MessageReceiver.ACTION_*) whose extras
     * map names its tag (push_user), text and keyParam, as JSON.
     */
    protected static void push(String action, String extraMap) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("title", "包车出行").putExtra("summary", "通知").putExtra("extraMap", extraMap));
        // The broadcast is queued on the main looper. Idling it runs the receiver now, so
        // assertions made right after this call see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A notification arrives and the user taps it. */
    protected static void pushAndOpen(String extraMap) {
        push(MessageReceiver.ACTION_NOTIFICATION, extraMap);
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, extraMap);
    }
}
