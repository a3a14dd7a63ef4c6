/*
 * Starts the main screen against the test server after seeding popup ads or a newer version in
 * server.state, then drives the dialogs that open at start. Each test seeds the state before
 * building NavigationActivity, so the screen finds the data on its first requests. awaitDialog
 * picks out the dialog of the wanted class and the test taps inside it. The test then checks what
 * was started or loaded, what the server counted, or which dialog and toast were left.
 */
package lanroro.renrenbus.user.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.view.dialog.AdvDialog;
import lanroro.renrenbus.user.com.view.dialog.CommonBigDialog;
import lanroro.renrenbus.user.com.view.dialog.VersionUpdateDialog;

/** What the main screen offers when it starts: popup ads and a newer version. */
public class NavigationStartTest extends AppTestCase {

    /**
     * Looks through every dialog Robolectric has recorded as shown and keeps the last one that is
     * of the given class and still showing. The one-element array lets the lambda hand that dialog
     * out, because a lambda may only assign to effectively final locals. Returns it once
     * waitUntil's condition holds.
     */
    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        waitUntil(type.getSimpleName() + " to show", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aPopupAdOfAServiceOpensTheServicesPage() {
        // Wrapped in a HashMap because Map.of gives an immutable map. With jumpType 3 and imgCode
        // "oil", the test expects the server's /static/h5/oil.html page, titled with the ad's
        // jumpTitle.
        Map<String, Object> ad = new HashMap<>(Map.of("imgUrl", "", "jumpUrl", "", "jumpTitle", "加油优惠",
                "jumpType", 3, "jumpTitleType", 0, "imgCode", "oil", "isLogin", 0, "closeType", 0));
        // Added before the screen is built, so the ad is already there when the screen asks for
        // its popups.
        server.state.popupAds.add(ad);
        Robolectric.buildActivity(NavigationActivity.class).setup();

        Dialog popup = awaitDialog(AdvDialog.class);
        // The banner's first child is its pager, and the pager's first child is the page of the
        // one seeded ad, so clicking it taps the ad.
        ViewGroup pager = (ViewGroup) ((ViewGroup) popup.findViewById(lanroro.renrenbus.user.com.R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();

        Intent h5 = awaitStarted(H5PayActivity.class);
        assertEquals("加油优惠", h5.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/static/h5/oil.html", h5.getStringExtra("linkUrl"));
        // Launching the page from the started intent checks that its web view really loads that
        // URL, not only that the extra is set.
        H5PayActivity page = launch(H5PayActivity.class, h5).get();
        WebView web = page.findViewById(lanroro.renrenbus.user.com.R.id.web_view);
        assertEquals(server.baseUrl() + "/static/h5/oil.html", shadowOf(web).getLastLoadedUrl());
        // Reads under server.state's monitor, as the other tests here do when they touch it, until
        // a visit record carrying the ad's imgCode arrives.
        waitUntil("the visit to be counted", () -> {
            synchronized (server.state) {
                return !server.state.thirdPartyVisits.isEmpty();
            }
        });
        assertEquals("oil", server.state.thirdPartyVisits.get(0).get("onlyCode"));
    }

    @Test
    public void anAdNamingAScreenTheAppLacksOpensNothing() {
        // jumpType 2 with a jumpUrl whose JSON names, for Android, an activity class the app does
        // not contain.
        server.state.popupAds.add(new HashMap<>(Map.of("imgUrl", "", "jumpTitle", "定制包车", "jumpType", 2,
                "jumpUrl", "{\"android\":\"lanroro.renrenbus.user.com.activity.custom.NoSuchActivity\"}",
                "jumpTitleType", 0, "imgCode", "", "isLogin", 0, "closeType", 0)));
        Robolectric.buildActivity(NavigationActivity.class).setup();

        Dialog popup = awaitDialog(AdvDialog.class);
        ViewGroup pager = (ViewGroup) ((ViewGroup) popup.findViewById(lanroro.renrenbus.user.com.R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();

        // The tap must leave the popup open and start no activity at all.
        assertTrue(popup.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // versionCode 2 is the newer version the screen is expected to offer; the offer text joins
        // versionName and versionInfo with a line break, as the assertion below spells out.
        synchronized (server.state) {
            server.state.latestVersion.put("versionCode", 2);
            server.state.latestVersion.put("versionName", "2.0");
            server.state.latestVersion.put("versionInfo", "新增旅游产品");
        }
        // With storage mounted the file can be written, so the download dialog can reach its
        // finished text.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(NavigationActivity.class).setup();

        Dialog offer = awaitDialog(CommonBigDialog.class);
        assertNotNull(Views.withText(offer.getWindow().getDecorView(), "发现新版本 2.0\n新增旅游产品"));
        Views.withText(offer.getWindow().getDecorView(), "立即升级").performClick();

        Dialog download = awaitDialog(VersionUpdateDialog.class);
        waitUntil("the download to finish", () -> Views.withText(download.getWindow().getDecorView(), "下载完成,点击安装至手机") != null);
    }

    @Test
    public void aDownloadThatCannotBeSavedClosesTheDownloadDialog() {
        synchronized (server.state) {
            server.state.latestVersion.put("versionCode", 2);
            server.state.latestVersion.put("versionName", "2.0");
        }
        // With storage reported as removed, the expected outcome is a closed download dialog and a
        // failure toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Robolectric.buildActivity(NavigationActivity.class).setup();

        Dialog offer = awaitDialog(CommonBigDialog.class);
        Views.withText(offer.getWindow().getDecorView(), "立即升级").performClick();

        // A dialog that was shown stays in getShownDialogs after it closes, so the wait looks for
        // a VersionUpdateDialog that is no longer showing rather than for none at all.
        waitUntil("the download dialog to close", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof VersionUpdateDialog && !d.isShowing()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
