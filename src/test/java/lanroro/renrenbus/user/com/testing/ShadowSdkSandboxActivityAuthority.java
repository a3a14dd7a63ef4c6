/*
 * A Robolectric shadow that answers false to every SDK-sandbox check, whatever the context and
 * intent. As a result ActivityThread.startActivityNow starts the tab's screen as an ordinary
 * activity. It takes effect only where a test's Robolectric config lists it among its shadows.
 */
package lanroro.renrenbus.user.com.testing;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Completes the Robolectric host: its ActivityThread can't answer the SDK-sandbox check that
 * ActivityThread.startActivityNow makes, which NavigationActivity's LocalActivityManager uses to
 * show a tab's screen. No activity of this app is an SDK-sandbox activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
