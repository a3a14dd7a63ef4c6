/*
 * Covers the launch chain that starts at SplashActivity. The "isFirst" preferences hold
 * isFirstRun, read as true when absent, so a fresh install shows AgreeOnActivity. Agreeing clears
 * the flag, starts AppStatusService and opens NavigationActivity; disagreeing leaves everything as
 * it was. Later runs skip the consent screen. If the server has a start picture they show it as an
 * ad: the image opens its page and the skip button opens navigation. With no picture they go
 * straight to navigation.
 */
package lanroro.renrenbus.user.com.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.androidservice.AppStatusService;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;

public class StartChainTest extends AppTestCase {

    private static boolean firstRunFlag() {
        // Default true: a missing key means a first run.
        return RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true);
    }

    private AgreeOnActivity openConsentOnFirstRun() {
        // setup() takes the splash through create, start and resume; with the flag unset it starts
        // the consent screen, which is launched here from that intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return launch(AgreeOnActivity.class, awaitStarted(AgreeOnActivity.class)).get();
    }

    @Test
    public void firstRunShowsConsentAndAgreeOpensNavigation() {
        AgreeOnActivity consent = openConsentOnFirstRun();
        // The consent text must mention location (位置).
        assertTrue(((TextView) consent.findViewById(R.id.tv_content)).getText().toString().contains("位置"));

        consent.findViewById(R.id.btn_agree).performClick();

        assertFalse(firstRunFlag());
        awaitStarted(NavigationActivity.class);
        assertTrue(consent.isFinishing());
        // Agreeing also starts AppStatusService, found as the next started service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppStatusService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void disagreeKeepsTheUserOnTheConsentScreen() {
        AgreeOnActivity consent = openConsentOnFirstRun();

        consent.findViewById(R.id.btn_disagree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "再次查看" (view again) closes the dialog and leaves the choice open.
        Views.withText(dialog.getWindow().getDecorView(), "再次查看").performClick();
        waitUntil("the dialog to close", () -> !dialog.isShowing());

        assertFalse(consent.isFinishing());
        assertTrue(firstRunFlag());
        assertNull(nextStarted());
    }

    @Test
    public void agreementLinkOpensTheServersPage() {
        AgreeOnActivity consent = openConsentOnFirstRun();
        TextView links = consent.findViewById(R.id.tv_agree_des);
        Spanned text = (Spanned) links.getText();
        // The first clickable span in the links text is taken as the privacy page's link.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);

        spans[0].onClick(links);

        Intent page = awaitStarted(WebViewActivity.class);
        // The expected address uses the local server's port, so it matches only when the app's
        // links are based on that server.
        String url = "http://127.0.0.1:" + server.port() + "/static/article/userLegalNote.html";
        assertEquals(url, page.getStringExtra("linkUrl"));
        WebViewActivity web = launch(WebViewActivity.class, page).get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Opening the page titles it 隐私政策 (privacy policy) and loads that same address into the
        // WebView.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void laterRunShowsTheAdAndSkipOpensNavigation() {
        // Marking the first run as done sends the splash down the ad path instead of to consent.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        Map<String, Object> ad = new HashMap<>();
        ad.put("imgUrl", "http://127.0.0.1:" + server.port() + "/static/ad.png");
        ad.put("jumpUrl", "http://127.0.0.1:" + server.port() + "/static/article/rewardRules.html");
        server.state.startPictures.add(ad);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.skip_btn);
        // The skip button becomes visible once the ad is shown, so the test uses it as the sign
        // that the ad has loaded.
        waitUntil("the ad", () -> skip.getVisibility() == View.VISIBLE);

        splash.findViewById(R.id.welcome_image).performClick();
        // Tapping the image opens its jumpUrl in WebViewActivity; the splash still answers skip
        // afterwards.
        assertEquals(ad.get("jumpUrl"), awaitStarted(WebViewActivity.class).getStringExtra("linkUrl"));
        skip.performClick();
        assertNotNull(awaitStarted(NavigationActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithoutAdGoesStraightToNavigation() {
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();

        // With no start pictures on the server, the splash forwards to navigation by itself and
        // finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        awaitStarted(NavigationActivity.class);
        assertTrue(splash.isFinishing());
    }
}
