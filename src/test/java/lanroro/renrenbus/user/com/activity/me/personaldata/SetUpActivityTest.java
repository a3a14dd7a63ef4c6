/*
 * Checks the settings screen's logout and cache clearing. Logout must start the login screen and
 * leave no session anywhere: the static access token is empty, the server holds no session for the
 * user and the "data" preferences hold no token. Cache clearing is checked through a file written
 * into the app's cache directory, with the size label read before and after a confirmation dialog
 * and its success alert.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import standin.User;

public class SetUpActivityTest extends MeTestCase {

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        User user = logIn();
        SetUpActivity screen = Robolectric.buildActivity(SetUpActivity.class).setup().get();

        tap(screen.findViewById(R.id.tv_confirm_finish));

        awaitStarted(LoginActivity.class);
        assertEquals("", ProjectApplication.accessToken);
        assertFalse(server.state.sessions.containsValue(user.id));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString("accessToken", null));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        // 2048 zero bytes give the expected label, since 2048 / 1024 = 2.0. The assertion expects
        // exactly this figure, so any other file in the cache directory at this point would change
        // it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetUpActivity screen = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("2.0KB", ((TextView) screen.findViewById(R.id.tv_cache_name)).getText().toString());

        tap(screen.findViewById(R.id.ll_clean_cache));
        tap(inLatestDialog("\u786e\u5b9a"));

        awaitAlert("\u6e05\u9664\u7f13\u5b58\u6210\u529f");
        assertFalse(cached.exists());
        assertEquals("\u6682\u65e0\u7f13\u5b58", ((TextView) screen.findViewById(R.id.tv_cache_name)).getText().toString());
    }
}
