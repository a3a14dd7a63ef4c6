/*
 * Walks the internal and external cache folders recursively, either to total their file sizes for
 * display or to delete their contents. Both walks treat a missing folder as empty.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class CacheUtils {

    /** The total size of the cache folders, e.g. "1.5MB", or "\u6682\u65e0\u7f13\u5b58" when they are empty. */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir is null when external storage is unavailable, and sizeOf counts that
        // as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size <= 0) {
            return "\u6682\u65e0\u7f13\u5b58";
        }
        // Units step at 1024: 800 bytes gives "800B", 1536 gives "1.5KB" and 1572864 gives
        // "1.5MB". Locale.ROOT keeps a dot as the decimal mark on every device.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fMB", size / 1024.0 / 1024.0);
    }

    /** Deletes everything in the cache folders (the folders themselves stay). */
    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles is null when the folder cannot be read, which counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete fails on a folder that still holds files.
            // Delete results are not checked, so anything that cannot be removed stays without
            // notice.
            clear(child);
            child.delete();
        }
    }
}
