package lanroro.renrenbus.user.com.util;

import android.app.Dialog;
import android.content.Context;

import lanroro.renrenbus.user.com.R;

/**
 * The loading spinner shown while a request or a page is under way.
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
