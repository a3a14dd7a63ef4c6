/* Stand-in for the DialogUI library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.dou361.dialogui.bean;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog waiting to be shown: {@link #show()} shows the view in a centred dialog and returns it. */
public class BuildBean {

    private final Activity activity;
    private final View view;

    public BuildBean(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        window.setLayout((int) (screenWidth * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
