/*
 * Signs text with HMAC-SHA256, taking both the text and the key as UTF-8 bytes.
 */
package lanroro.renrenbus.user.com.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signatures: HMAC-SHA256 of a text under a key, as lower-case hex.
 */
public class HmacUtil {

    public static String hmacSha256(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff turns each signed byte into 0 to 255, printed as two hex
                // digits, so the 32-byte digest always gives 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked crypto errors become unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
