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
        show();
        ((TextView) findViewById(R.id.tv_loading_des)).setText(loadingText);
    }

    /** Changes the text of the spinner that is showing (e.g. "正在识别"). */
    public void updateMessage(String text) {
        loadingText = text;
        ((TextView) findViewById(R.id.tv_loading_des)).setText(text);
    }
}
