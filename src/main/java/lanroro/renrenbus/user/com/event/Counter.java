/*
 * Immutable holder for a single int count, fixed when constructed.
 */
package lanroro.renrenbus.user.com.event;

/**
 * 计数器类
 */
public class Counter {
    private int count;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }
}
