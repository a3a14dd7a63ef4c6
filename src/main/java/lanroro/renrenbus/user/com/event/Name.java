/*
 * Immutable holder for one name string, set only by the constructor.
 */
package lanroro.renrenbus.user.com.event;

public class Name {
    private String name;
    public Name(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }
}
