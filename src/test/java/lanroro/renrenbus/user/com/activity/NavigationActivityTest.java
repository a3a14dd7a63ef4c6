/*
 * Robolectric tests of the main tabbed screen. They check that it opens on home, moves the
 * selection when a tab is tapped, and picks the tab named by the cached pushUserTag both at start
 * and on a new intent. The tag is cleared once it is used. A separate intent whose push_user extra
 * is login_out must bring up a dialog showing the content extra's text. Each tab test builds the
 * activity, then checks every tab's selected state through assertSelectedTab.
 */
package lanroro.renrenbus.user.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CacheHelper;

public class NavigationActivityTest extends AppTestCase {

    /**
     * All four tab views, so assertSelectedTab can check the whole bar rather than only the tab it
     * expects.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_order, R.id.tv_tab_message, R.id.tv_tab_me};

    private static void assertSelectedTab(NavigationActivity navigation, int selected) {
        for (int tab : TABS) {
            // Each tab's isSelected must equal whether it is the chosen one, so a tab left
            // selected from before also fails the test.
            assertEquals(tab == selected, navigation.findViewById(tab).isSelected());
        }
    }

    @Test
    public void opensOnHomeAndSwitchesTabsWhenTapped() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertSelectedTab(navigation, R.id.tv_tab_home);

        navigation.findViewById(R.id.tv_tab_me).performClick();

        assertSelectedTab(navigation, R.id.tv_tab_me);
    }

    @Test
    public void opensTheTabAPushAskedForOnceOnly() {
        CacheHelper cache = CacheHelper.getInstance(RuntimeEnvironment.getApplication());
        // The tag must be cached before setup(), because setup() runs create, start and resume,
        // where the screen reads it.
        cache.putString(AppConstants.pushUserTag, "order");
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        assertSelectedTab(controller.get(), R.id.tv_tab_order);
        // The screen empties the tag once it has acted on it; this is what lets the later new
        // intent leave the selection alone.
        assertEquals("", cache.getString(AppConstants.pushUserTag));

        cache.putString(AppConstants.pushUserTag, "message");
        // newIntent delivers the intent to the same running activity, so only the freshly cached
        // "message" tag can move the selection.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        assertSelectedTab(controller.get(), R.id.tv_tab_message);

        // No tag is cached now, so a second new intent must keep message selected instead of
        // falling back to home.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        assertSelectedTab(controller.get(), R.id.tv_tab_message);
    }

    @Test
    public void forcedLogoutShowsTheServersMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("push_user", "login_out")
                .putExtra("content", "您的账号已在其他设备登录");

        Robolectric.buildActivity(NavigationActivity.class, intent).setup();

        boolean shown = false;
        // Every shown dialog is checked, not just the latest, so the test passes whichever dialog
        // happens to open last.
        for (Dialog alert : ShadowDialog.getShownDialogs()) {
            // Views.withText returns null when no view in the dialog's window carries the text; |=
            // keeps a match found in any earlier dialog.
            shown |= alert.isShowing() && Views.withText(alert.getWindow().getDecorView(), "您的账号已在其他设备登录") != null;
        }
        assertTrue(shown);
    }
}
