/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.d;

import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.PickerView;

/**
 * The picker base (real: BasePicker), under the obfuscated name a_2 its callers use. Its other
 * name, d.a, is not offered: its Interceptor would be d.a.a, a member named like its enclosing
 * class, which Java source can't declare; the one caller of that spelling uses this one.
 */
public abstract class a_2 {

    /** Interceptor: sees each column view and its layout params as the picker makes them. */
    public interface a_3 {
        void a(PickerView view, LinearLayout.LayoutParams params);
    }

    /** The row of column views the dialog shows. */
    public abstract LinearLayout getRootLayout();

    /** The dialog's confirm button was tapped. */
    public abstract void onConfirm();
}
