/*
 * Asks for read and write external storage permissions when write access is not already granted.
 */
package lanroro.renrenbus.user.com.util.share;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermission {

    private static String[] STORAGE_PERMISSIONS = {

            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    /**
     * 请求写文件权限
     */
    public static void requestStoragePermission(Activity activity) {
        // Only write access is checked. When it is missing, both permissions are requested
        // together under request code 1, which arrives in the activity's permission result
        // callback.
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        }
    }
}
