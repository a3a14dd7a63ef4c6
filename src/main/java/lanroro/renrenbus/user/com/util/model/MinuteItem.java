/*
 * Keeps the two-digit minute; its text gets a colon prefix to follow the hour text, while toString
 * gives the bare value for the wheel.
 */
package lanroro.renrenbus.user.com.util.model;

/**
 * A minute on the minute wheel of DateTimePicker: its value ("30") and the text it adds to the
 * picked time (":30").
 */
public class MinuteItem {

    private final String value;

    public MinuteItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return ":" + value;
    }

    @Override
    public String toString() {
        return value;
    }
}
