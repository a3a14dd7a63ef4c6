/*
 * Static helpers that build an explicit Intent for a screen class, a class named by text, or a web
 * address, attach any extras and start it. Every variant that starts from a plain Context adds
 * FLAG_ACTIVITY_NEW_TASK, because Android needs a new task when the caller is not an Activity. The
 * for-result variants start from an Activity or Fragment and never add the flag. start and
 * startWithExtras only forward to open.
 */
package lanroro.renrenbus.user.com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Starts screens, optionally with a bundle of extras.
 */
public class ActivityNavigator {

    public static void start(Context context, Class<? extends Activity> target) {
        open(context, target, null);
    }

    public static void startWithExtras(Context context, Class<? extends Activity> target, Bundle extras) {
        open(context, target, extras);
    }

    /**
     * Starts a screen for a result; the extras may be null.
     */
    public static void startForResult(Activity activity, Class<? extends Activity> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen a server names by its class name. A name that is no class of the app
     * starts nothing.
     */
    public static void startActivityByClassName(Context context, String className, Bundle extras) {
        try {
            // Class.forName needs the fully qualified class name; a bare simple name throws
            // ClassNotFoundException, which is only logged.
            Intent intent = new Intent(context, Class.forName(className));
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void open(Context context, Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a web address in the browser.
     */
    public static void openWebUrl(Context context, String url) {
        // Uri.parse accepts any text; when no app handles the uri, startActivity throws
        // ActivityNotFoundException to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts a screen for a result that comes back to the fragment; the extras may be null.
     */
    public static void startForResult(Fragment fragment, Class<? extends Activity> target, Bundle extras, int requestCode) {
        // getContext is null when the fragment is not attached, so call this only while it is
        // attached.
        Intent intent = new Intent(fragment.getContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting through the fragment routes the result to the fragment's own onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }
}
