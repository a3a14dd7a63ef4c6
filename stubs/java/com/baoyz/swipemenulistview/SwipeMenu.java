/* Stand-in for the SwipeMenuListView library (not served by Maven Central): only what this app uses, written from its callers. */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The buttons behind one list row. */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    /** Add menu item. */
    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
