package lanroro.renrenbus.user.com.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import butterknife.internal.DebouncingOnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ClickUtil;
import standin.StandInServer;

/**
 * Runs the app in Robolectric against the stand-in backend, started on the port of the app's
 * base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Another test run on this machine may hold the port for a moment: wait for it.
        long end = System.currentTimeMillis() + 120_000;
        while (server == null) {
            try {
                server = StandInServer.start(Uri.parse(baseUrl).getPort());
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * A fresh app remembers no earlier taps; Robolectric keeps the app's statics between tests but
     * starts each test's clock at the same time.
     */
    @Before
    public void forgetTaps() throws ReflectiveOperationException {
        Field taps = ClickUtil.class.getDeclaredField("lastClicks");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
        // ButterKnife's listeners take taps again only once their posted re-enable has run; a test
        // that ends before it ran (the looper is reset between tests) would leave every tap dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A fresh app has no event subscribers; screens of earlier tests, never destroyed, would stay on
     * the static default bus and answer this test's events.
     */
    @Before
    public void forgetSubscribers() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopServer() throws ReflectiveOperationException, InterruptedException {
        Network.reset();
        // A call still under way would answer into the next test: let it end first.
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pulls up for more while the network is down, waits for that load-more to end, and brings the network back. */
    protected static void loadMoreWithoutNetwork(SmartRefreshLayout refresh) throws ReflectiveOperationException {
        Network.offline();
        refresh.autoLoadMore();
        waitUntil("the load-more to end", () -> Network.idle() && refresh.getChildAt(0).getTranslationY() == 0f);
        Network.online();
    }

    /** Waits for the app to start a screen and returns its intent. */
    protected static Intent awaitStarted(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName() + " to start", () -> {
            Intent next = nextStarted();
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(screen.getName()))) {
                next = nextStarted();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Waits for the app to dial a number and returns the call's intent. */
    protected static Intent awaitCall() {
        Intent[] found = new Intent[1];
        waitUntil("a call", () -> {
            Intent next = nextStarted();
            while (next != null && !Intent.ACTION_CALL.equals(next.getAction())) {
                next = nextStarted();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Starts the screen as Android would for this intent. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
