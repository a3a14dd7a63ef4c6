/*
 * A Dialog subclass whose only constructor is protected and takes no arguments.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;

public class CheckBillDialog extends Dialog {
    protected CheckBillDialog() {
        super(null);
    }
}
