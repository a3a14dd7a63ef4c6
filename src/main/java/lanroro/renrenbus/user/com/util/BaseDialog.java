/*
 * Dialog subclass that only forwards its context to Dialog, as a common parent for the app's
 * dialogs.
 */
package lanroro.renrenbus.user.com.util;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
