/* Stand-in for the SwipeMenuListView library (not served by Maven Central): only what this app uses, written from its callers. */
package com.baoyz.swipemenulistview;

/** Fills the menu of a list row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
