/*
 * Pairs an option name with a selected flag that reads false when unset; both are read-only here.
 */
package lanroro.renrenbus.user.com.bean;

/** A driver-fee option with its tick. */
public class DriverFeesBean {

    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }
}
