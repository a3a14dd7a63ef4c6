/*
 * Splits dismissal in two: dismiss, which both the framework and callers reach, only notifies the
 * DismissListener when one is set, and realDismiss is what closes the window.
 */
package lanroro.renrenbus.user.com.view.carselect;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog whose dismiss can be taken over (e.g. to play a slide-out first); realDismiss then
 * removes the window.
 */
public class BottomDialog extends Dialog {

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // With a listener set, the listener must end by calling realDismiss, or the dialog stays
        // open.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        } else {
            realDismiss();
        }
    }

    public void realDismiss() {
        super.dismiss();
    }
}
