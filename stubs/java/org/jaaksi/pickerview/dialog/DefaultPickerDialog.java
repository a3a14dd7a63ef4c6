/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The picker's dialog: at the bottom of the screen, a bar with
 * 取消, the title and 确定 over the picker's columns. 确定 confirms the picker and closes.
 */
public class DefaultPickerDialog extends Dialog {

    private final TextView title;
    private final TextView cancel;
    private final TextView confirm;
    private final LinearLayout root;

    public DefaultPickerDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        cancel = barText(context, "取消", 0xFF999999, padding);
        title = barText(context, "", 0xFF333333, padding);
        title.setGravity(Gravity.CENTER);
        confirm = barText(context, "确定", 0xFFFF9800, padding);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        cancel.setOnClickListener(v -> dismiss());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView barText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The title view. */
    public TextView getTitleView() {
        return title;
    }

    /** Takes the picker's columns; 确定 then hands the choice to the picker. */
    public void onCreate(org.jaaksi.pickerview.picker.BasePicker picker) {
        root.addView(picker.getRootLayout());
        confirm.setOnClickListener(v -> {
            dismiss();
            picker.onConfirm();
        });
    }
}
