/*
 * Wraps the system DownloadManager in a lazily created shared instance. It queries one download's
 * local URI or status by id, and it enqueues APK downloads into the app's external Downloads
 * directory under a timestamped file name.
 */
package lanroro.renrenbus.user.com.util.update;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadManagerHelper {

    private DownloadManager downloadManager;
    private Context appContext;
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static DownloadManagerHelper instance;

    private DownloadManagerHelper(Context context) {
        this.downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the application context is kept, so the shared instance holds no Activity.
        appContext = context.getApplicationContext();
    }

    public static DownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerHelper(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Returns the COLUMN_LOCAL_URI string of the matching row, or null when the id has no row. The
     * cursor is closed in every case.
     */
    public String getLocalUri(long downloadId) {
        Query query = new Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public int getStatus(long downloadId) {
        Query query = new Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        // -1 is not a DownloadManager status constant, so callers can tell a missing download from
        // a real state.
        return -1;
    }

    public Uri getDownloadedUri(long downloadId) {
        // DownloadManager returns null here unless the download completed successfully.
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public long enqueueDownload(final String uri, final String title,
                                final String description, String filename) {
        Request request = new Request(Uri.parse(uri));
        Log.d("startDownload", "uri=" + uri);
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
        // The timestamp suffix makes each enqueued name distinct: "update" becomes
        // "update_yyyyMMdd_HHmmss_SSS.apk", so repeated downloads do not collide.
        filename = filename + "_" + sdfTime.format(new Date());
        filename += ".apk";
        // The file goes to the app-specific external Downloads directory.
        request.setDestinationInExternalFilesDir(appContext,
                Environment.DIRECTORY_DOWNLOADS, filename);

        request.setTitle(title);
        request.setDescription(description);
        return downloadManager.enqueue(request);
    }

}
