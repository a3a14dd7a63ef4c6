/*
 * Typed wrapper over one named, private SharedPreferences file. It reads and writes values by
 * choosing the getter or setter that matches the runtime type of a value. One editor is created in
 * the constructor and reused by every put, and each put commits at once.
 */
package lanroro.renrenbus.user.com.b.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * desc   : SharedPreferences相关
 */

public class SpHelper {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * 初始化
     */
    public SpHelper(Context context, String spName) {
        this.prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Every put reuses this single editor, so edits from different calls go through the same
        // object.
        this.editor = this.prefs.edit();
    }

    /**
     * 根据默认值的类型，通过相应的getXxx()获取相应的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 返回的值
     */
    public Object get(String key, Object defaultValue) {
        // The default value's type decides which getter runs, so the caller fixes the expected
        // stored type: get("count", 0) reads an int and get("name", "") reads a String.
        if (defaultValue instanceof String) {
            return this.prefs.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return this.prefs.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return this.prefs.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return this.prefs.getFloat(key, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return this.prefs.getLong(key, (Long) defaultValue);
        }
        // A null default, or a default of a type not listed above such as Double, falls back to
        // reading a String with null as its default.
        return this.prefs.getString(key, null);
    }

    /**
     * 根据值的类型，通过相应的putXxx()把值存入SharedPreferences中。
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        if (value instanceof String) {
            this.editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            this.editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            this.editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            this.editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            this.editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString() text, so a Double 1.5 is saved as the
            // String "1.5" and must be read back with a String default.
            this.editor.putString(key, value.toString());
        }
        // commit writes synchronously, so the value is persisted before put returns.
        editor.commit();
    }
}
