/*
 * Inflates dialog_version_update and keeps four of its views. The progress bar and the size and
 * status texts are handed out through getters, so a caller running the download can update them.
 * The install button only gets the click listener the caller passes. show6 makes the window full
 * width and centred before showing it.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

/**
 * The download progress of a new version: a progress bar, the size downloaded so far, a status
 * line, and an install button whose listener the caller sets.
 */
public class VersionUpdateDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView sizeView;
    private TextView progressDesView;
    private TextView installButton;

    public VersionUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_version_update);
        progressBar = findViewById(R.id.pb_download);
        sizeView = findViewById(R.id.tv_download_size);
        progressDesView = findViewById(R.id.tv_progress_des);
        installButton = findViewById(R.id.tv_install);
    }

    /**
     * The views are returned directly, so callers update them themselves and, as with any Android
     * view, must do so on the main thread.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getSizeView() {
        return sizeView;
    }

    public TextView getProgressDesView() {
        return progressDesView;
    }

    public void setListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the dialog attaches none itself, so install does nothing
        // until this is called.
        installButton.setOnClickListener(listener);
    }

    /**
     * Shown in the middle of the screen, as wide as the screen.
     */
    public void show6() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        show();
    }
}
