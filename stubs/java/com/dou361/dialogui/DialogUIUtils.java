/* Stand-in for the DialogUI library's DialogUIUtils (not served by Maven Central): only the members this app calls, written from its callers. */
package com.dou361.dialogui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dou361.dialogui.bean.BuildBean;

public class DialogUIUtils {

    private static Context context;

    private DialogUIUtils() {
    }

    /** Init: keeps the context it is given. */
    public static void init(Context context) {
        DialogUIUtils.context = context;
    }

    /** Custom alert: a centred dialog holding the given view, shown by {@link BuildBean#show()}. */
    public static BuildBean showCustomAlert(Activity activity, View view) {
        return new BuildBean(activity, view);
    }
}
