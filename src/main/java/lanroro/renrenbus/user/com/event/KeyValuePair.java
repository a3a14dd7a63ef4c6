/*
 * Immutable pair of two strings, a key and a value, both set in the constructor and never changed
 * afterwards.
 */
package lanroro.renrenbus.user.com.event;

public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }
}
