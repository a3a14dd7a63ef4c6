/*
 * Fills dialog_travel_agency in the constructor and keeps only the confirm button as a field, so
 * setListener can attach its click handler later. show3 resizes the window and then shows the
 * dialog.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

/**
 * A notice with a title, a text and two buttons: the left one closes the dialog, the right one
 * runs the listener the caller sets (which closes the dialog itself).
 */
public class TravelAgencyDialog extends Dialog {
    /**
     * Kept because setListener runs after construction; the other views are needed only once, in
     * the constructor.
     */
    private TextView confirmButton;

    public TravelAgencyDialog(Context context, int themeResId, String title, String content, String cancelText, String confirmText) {
        super(context, themeResId);
        setContentView(R.layout.dialog_travel_agency);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setText(confirmText);
    }

    public void setListener(View.OnClickListener listener) {
        // Replaces any earlier listener; until this is called the confirm button does nothing.
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Shown in the middle of the screen, as wide as the screen.
     */
    public void show3() {
        Window window = getWindow();
        // If there is no window, sizing is skipped and show still runs.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The attributes are set before show, so the dialog opens full width from its first
            // frame.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        show();
    }
}
