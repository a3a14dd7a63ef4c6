/*
 * Covers the privacy and notification push switches and the legal provisions link. Each switch
 * test waits for the switch to show the server's "on" value, toggles it, then polls the server's
 * profile map until that key holds 0. The privacy test also checks that the advertising setting
 * stays at 1. The legal test only checks the link passed to the web view screen.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import static org.junit.Assert.assertTrue;

import com.suke.widget.SwitchButton;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.base.WebViewActivity;

public class SettingsTest extends MeTestCase {

    @Test
    public void contentPushesCanBeTurnedOff() {
        Map<String, Object> user = server.state.profile(logIn().id);
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        SwitchButton content = screen.findViewById(R.id.bt_content_enable_push_setting);
        waitUntil("the device's settings", content::isChecked);
        // showing the server's "on" fires the switch's listener, which sends "on" back behind a
        // loading dialog; a toggle before that answer would race it
        waitUntil("the switch's own update", () -> !ShadowDialog.getLatestDialog().isShowing());

        content.toggle();

        // The map is the server's live profile, fetched before the screen opened, so polling it
        // sees the update. Values are compared with equals against boxed Integer 0, so a value
        // stored as another numeric type would never match.
        waitUntil("the setting to be saved", () -> Integer.valueOf(0).equals(user.get("enableContentPush")));
        assertTrue(Integer.valueOf(1).equals(user.get("enableAdvertisPush")));
    }

    @Test
    public void allPushesCanBeTurnedOff() {
        Map<String, Object> user = server.state.profile(logIn().id);
        NotifySettingActivity screen = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        SwitchButton push = screen.findViewById(R.id.bt_enable_push_setting);
        waitUntil("the device's settings", push::isChecked);

        push.toggle();

        waitUntil("the setting to be saved", () -> Integer.valueOf(0).equals(user.get("enablePush")));
    }

    @Test
    public void legalProvisionsOpenThePrivacyPolicy() {
        LegalProvisionsActivity screen = Robolectric.buildActivity(LegalProvisionsActivity.class).setup().get();

        tap(screen.findViewById(R.id.ll_privacy_policy));

        String link = awaitStarted(WebViewActivity.class).getStringExtra("linkUrl");
        // Only the path's ending is checked, so the host in front of it may be any base address.
        assertTrue(link, link.endsWith("/static/article/userLegalNote.html"));
    }
}
