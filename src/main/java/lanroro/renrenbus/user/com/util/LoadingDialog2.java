/*
 * A progress dialog with its own layout that an outside tap doesn't close. Its text line exists
 * only once show() has built the content view, so showDialog and setLoadingText look the text view
 * up each time instead of keeping it.
 */
package lanroro.renrenbus.user.com.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

/**
 * The loading spinner shown while a request or a page is under way.
 */
public class LoadingDialog2 extends ProgressDialog {

    private String loadingText;

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    /** A spinner that says what is under way (e.g. "正在生成海报"); shown by showDialog(). */
    public LoadingDialog2(Context context, int themeResId, String loadingText) {
        this(context, themeResId);
        this.loadingText = loadingText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }

    public void showDialog() {
        // The first show() runs onCreate, which sets the layout. Before that, findViewById returns
        // null, so the text can only be set after this call.
        show();
        ((TextView) findViewById(R.id.tv_loading_des)).setText(loadingText);
    }

    /** Changes what the spinner says, also while it shows. */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        // This is null until the dialog has first been shown; the stored text is then applied by
        // the next showDialog.
        TextView des = findViewById(R.id.tv_loading_des);
        if (des != null) {
            des.setText(loadingText);
        }
    }
}
