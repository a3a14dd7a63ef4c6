/*
 * Matches the finished download's id against the one stored in default shared preferences under
 * DownloadManager.EXTRA_DOWNLOAD_ID, and opens the installer only for that file.
 */
package lanroro.renrenbus.user.com.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Hears that a download finished; when it is the update ApkInstallManager started, opens the
 * installer for it.
 */
public class ApkInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long updateId = PreferenceManager.getDefaultSharedPreferences(context).getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Both reads default to -1, so the -1 check stops a broadcast without an id from matching
        // when nothing is stored.
        if (id != -1 && id == updateId) {
            Uri uri = DownloadManagerHelper.getInstance(context).getDownloadedUri(id);
            // If the helper returns no URI, no installer opens.
            if (uri != null) {
                ApkInstallManager.openInstaller(context, uri);
            }
        }
    }
}
