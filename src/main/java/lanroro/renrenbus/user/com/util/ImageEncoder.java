/*
 * Compresses a bitmap to JPEG and returns it base64-encoded for upload, and names a time-stamped
 * file in the app's external pictures folder.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Pictures as the upload routes take them (base64), and where a camera shot is stored.
 */
public class ImageEncoder {

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap gives an empty text rather than an error.
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail and gives the largest size; NO_WRAP leaves out line
        // breaks so the text fits in one field.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A new file in the app's picture folder for the camera to write to. */
    public static String getImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // This only names the path; neither the file nor the folder is created here.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
