package lanroro.renrenbus.user.com.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import lanroro.renrenbus.user.com.R;

/**
 * The loading spinner shown while a request or a page is under way.
 */
public class LoadingDialog2 extends ProgressDialog {

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
