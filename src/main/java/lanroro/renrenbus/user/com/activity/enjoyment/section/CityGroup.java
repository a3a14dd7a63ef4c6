/*
 * Holds one group name, which the sticky-header decoration checks for empty.
 */
package lanroro.renrenbus.user.com.activity.enjoyment.section;

public class CityGroup {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
