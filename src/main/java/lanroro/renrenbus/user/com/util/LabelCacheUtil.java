/*
 * Stores a list through Java serialization and base64 text in the preferences file label_cache,
 * and reads it back the same way. The preference key joins the caller's key and slot with an
 * underscore, so key labels and slot 2 give labels_2. The argument order differs between the two
 * methods: saveList takes the slot then the key, getList the key then the slot.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists of labels (with their ticks) across screens and launches: each list is serialized
 * into the preferences "label_cache" under its key and slot.
 */
public class LabelCacheUtil {

    private static final String PREFS = "label_cache";

    public static void saveList(Context context, List<? extends Serializable> list, int slot, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copying into an ArrayList gives a serializable container whatever list was passed. A
            // null list is stored as empty, so getList then returns an empty list, not null. Every
            // element must itself be Serializable.
            out.writeObject(list == null ? new ArrayList<>() : new ArrayList<>(list));
            out.close();
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(key + "_" + slot, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                    .apply();
        } catch (Exception e) {
            // Failures are only logged, and any earlier saved value stays in place.
            e.printStackTrace();
        }
    }

    /** The saved list, or null when none is saved. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(Context context, String key, int slot) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key + "_" + slot, null);
        if (saved == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)));
            // The cast is unchecked: elements of another type fail with ClassCastException only
            // when they are used.
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // Text that no longer deserializes, for example after a saved class changed, reads as
            // null, just like a missing entry.
            e.printStackTrace();
            return null;
        }
    }
}
