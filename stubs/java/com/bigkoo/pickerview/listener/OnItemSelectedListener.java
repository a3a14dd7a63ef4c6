/* Stand-in for bigkoo's Android-PickerView 3.x (not served by Maven Central): only what this app uses, written from its callers. */
package com.bigkoo.pickerview.listener;

/** A wheel came to rest on another item. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
