/*
 * Reads a whole asset file into memory and decodes it as UTF-8 text; the method is not static, so
 * an instance is needed.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file shipped in the app's assets.
 */
public class AssetReader {

    public String readAssetFile(Context context, String fileName) throws IOException {
        // try-with-resources closes the stream even when reading fails; a missing file throws an
        // IOException out to the caller.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end avoids splitting a multi-byte character across the
            // 4096-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
