/*
 * Immutable holder for one string, set only by the constructor.
 */
package lanroro.renrenbus.user.com.event;

public class Text {
    private String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
