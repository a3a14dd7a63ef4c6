/*
 * Path helpers for pictures: an instance names a fresh file for a camera shot, and a static method
 * resolves a picked image's uri to a file path.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * Paths of pictures: a new file for a camera capture, and the file behind a picked image's uri.
 */
public class FileUtils {

    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    /** A new, not yet existing jpg file in the app's pictures folder. */
    public String createImagePath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // External storage may be unavailable, and the internal files folder is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The name uses the current milliseconds, so two calls within one millisecond give the
        // same path; the file itself is not created.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** The file path of a file: uri, or of a media-store uri (its data column); null when unknown. */
    public static String getPathFromUri(Uri uri) {
        // A file uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.Images.Media.DATA};
        // try-with-resources also copes with a null cursor; getColumnIndexOrThrow throws when the
        // provider lacks the data column.
        try (Cursor cursor = ProjectApplication.getContext().getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
