/* Stand-in for bigkoo's Android-PickerView 3.x (not served by Maven Central): only what this app uses, written from its callers. */
package com.bigkoo.pickerview.listener;

/** The picker closed; o is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
