/*
 * Immutable holder for one boolean, fixed at construction and read through getEnabled.
 */
package lanroro.renrenbus.user.com.event;

/**
 * Description: 布尔值类
 */

public class Flag {
    private boolean enabled;

    public Flag(boolean enabled){
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        return this.enabled;
    }
}
