/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.c;

import android.content.Context;

/** The second name of the picker dialog {@link a}; the pickers make their dialogs under this one, so both casts hold. */
public class a_2 extends a {

    public a_2(Context context) {
        super(context);
    }
}
