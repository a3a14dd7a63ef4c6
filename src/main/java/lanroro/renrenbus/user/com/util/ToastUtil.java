/*
 * Every toast goes through show, which drops null or empty text and uses the application context,
 * so toasts need no live activity; only the alert needs one.
 */
package lanroro.renrenbus.user.com.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * Short messages for the user: toasts on the application context, and a one-button alert.
 */
public class ToastUtil {

    public static void show(String message) {
        // An empty message would show an empty bubble, so it is dropped here for every caller, the
        // typed and alias methods included.
        if (message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(ProjectApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    /**
     * A toast of a kind: "SUCCESS", "WARNING" or "ERROR". All kinds show the message alike.
     */
    public static void showTyped(Context context, String message, String type) {
        show(message);
    }

    /**
     * An alert with the message and a confirm button; the listener (may be null) runs on confirm.
     */
    public static void showAlert(Activity activity, String message, DialogInterface.OnClickListener onConfirm) {
        // The dialog shows at once; tapping the button runs the listener, if any, and closes the
        // dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .show();
    }
}
