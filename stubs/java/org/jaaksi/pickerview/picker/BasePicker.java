/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.picker;

import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.PickerView;

/**
 * The picker base.
 */
public abstract class BasePicker {

    /** Interceptor: sees each column view and its layout params as the picker makes them. */
    public interface Interceptor {
        void intercept(PickerView view, LinearLayout.LayoutParams params);
    }

    /** The row of column views the dialog shows. */
    public abstract LinearLayout getRootLayout();

    /** The dialog's confirm button was tapped. */
    public abstract void onConfirm();
}
