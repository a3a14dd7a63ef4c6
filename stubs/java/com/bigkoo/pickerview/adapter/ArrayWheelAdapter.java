/* Stand-in for bigkoo's Android-PickerView 3.x (not served by Maven Central): only what this app uses, written from its callers. */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** The items of a wheel; a row shows its item's toString(). */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        // Throws out of range; the library's returns an empty string.
        return items.get(index);
    }
}
