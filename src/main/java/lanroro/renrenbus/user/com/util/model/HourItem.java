/*
 * Keeps the two-digit hour and prefixes it with a space, so date text + hour text + minute text
 * builds "yyyy-MM-dd HH:mm"; toString gives the bare value.
 */
package lanroro.renrenbus.user.com.util.model;

/**
 * An hour on the hour wheel of DateTimePicker: its value ("08") and the text it adds to the
 * picked time (" 08").
 */
public class HourItem {

    private final String value;

    public HourItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return " " + value;
    }

    @Override
    public String toString() {
        return value;
    }
}
