/*
 * Each pass builds the activity named by the current intent and drains the main looper. It then
 * prints that screen's visible texts and takes the next activity the application started as the
 * next intent. The loop stops after ten passes or when nothing was started. The server is started
 * on the port from api_base_url before any screen is built, and is stopped in finally even if a
 * step throws.
 */
package lanroro.renrenbus.user.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command (see README): starts the app from its launcher in Robolectric with the stand-in
 * backend, follows the screens it opens, prints each with its visible texts and writes a PNG of the
 * last one to target/start/last-screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Uri.getPort returns -1 when the URL names no port.
        StandInServer server = StandInServer.start(
                android.net.Uri.parse(app.getString(R.string.api_base_url)).getPort());
        try {
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            for (int step = 0; next != null && step < 10; step++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                // Fifty idle passes 20 ms apart allow about one second of wall time for posted
                // work, such as replies from the server, to reach the screen.
                for (int i = 0; i < 50; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                StringBuilder texts = new StringBuilder();
                collectTexts(screen.getWindow().getDecorView(), texts);
                System.out.println("screen: " + type.getName() + "\n  texts:" + texts);
                // Returns null when no activity was started, which ends the loop.
                next = shadowOf(app).getNextStartedActivity();
            }
            if (screen != null) {
                View decor = screen.getWindow().getDecorView();
                // The decor must already have a size, since a width or height of 0 makes
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                File png = new File("target/start/last-screen.png");
                png.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("picture of the last screen: " + png.getAbsolutePath());
            }
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // isShown also checks the ancestors, so hidden views and everything below them are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are printed as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n    ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
