/* Stand-in for the DialogUI library's DialogUIUtils (not served by Maven Central), kept under the obfuscated name a_2 its callers use: only the members this app calls, written from its callers. */
package com.dou361.dialogui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dou361.dialogui.bean.BuildBean;

public class a_2 {

    private static Context context;

    private a_2() {
    }

    /** Init: keeps the context it is given. */
    public static void b(Context context) {
        a_2.context = context;
    }

    /** Custom alert: a centred dialog holding the given view, shown by {@link BuildBean#n()}. */
    public static BuildBean d(Activity activity, View view) {
        return new BuildBean(activity, view);
    }
}
