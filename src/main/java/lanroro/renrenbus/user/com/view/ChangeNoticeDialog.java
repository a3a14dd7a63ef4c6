/*
 * Dialog subclass whose only constructor is protected and passes a null Context to Dialog.
 */
package lanroro.renrenbus.user.com.view;

import android.app.Dialog;

public class ChangeNoticeDialog  extends Dialog {
    protected ChangeNoticeDialog() {
        super(null);
    }
}
