/*
 * Holds one day's text, and toString returns it unchanged, so a wheel that lists items by toString
 * shows it as is.
 */
package lanroro.renrenbus.user.com.util.model;

/**
 * A day on the date wheel of DateTimePicker; its text ("2026-12-15") starts the picked time.
 */
public class DateItem {

    private final String text;

    public DateItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
