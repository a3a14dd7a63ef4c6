/*
 * Builds a two-button dialog from dialog_common: the constructor fills the content and both button
 * texts, then sends both buttons to one shared click handler. showDialog only calls show, and no
 * code here dismisses the dialog.
 */
package lanroro.renrenbus.user.com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

/**
 * Confirm/cancel dialog on dialog_common. Both buttons hand their view to the listener, which
 * tells them apart by id (tv_cancel, tv_confirm) and dismisses the dialog itself.
 */
public class CommonDialog extends Dialog {

    public interface OnDialogClickListener {
        void onDialogClick(View view);
    }

    public CommonDialog(Context context, int themeResId, String title, String content, String cancelText,
                        String confirmText, final OnDialogClickListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_common);
        // setTitle sets the Dialog's window title, while the body text goes to tv_content.
        setTitle(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        // One handler serves both buttons, so the listener must read v.getId() to tell them apart.
        // The listener is not null-checked, so callers must pass a non-null one.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick(v);
            }
        };
        cancel.setOnClickListener(click);
        confirm.setOnClickListener(click);
    }

    public void showDialog() {
        show();
    }
}
