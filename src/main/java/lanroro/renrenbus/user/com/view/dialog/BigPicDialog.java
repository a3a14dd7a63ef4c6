/*
 * Shows one image, loaded by Glide from the given path or URL, in a dialog that fills the screen.
 * The constructor inflates the layout and starts the load, so showFullScreen can be called right
 * after it. A tap on the image dismisses the dialog.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.photo.PhotoView;

public class BigPicDialog extends Dialog {
    private Context context;
    private String imageUrl;

    public BigPicDialog(Context context, int theme, String imagePath) {
        super(context, theme);
        this.imageUrl = imagePath;
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_big_pic);
        PhotoView photoView = findViewById(R.id.photo_view);
        photoView.enable();
        photoView.enableRotate();
        // The same image is shown while the load runs and if it fails. DiskCacheStrategy.ALL keeps
        // both the source and the resized result on disk, so reopening the same URL needs no new
        // download.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.error_img).error(R.mipmap.error_img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(photoView);
        photoView.setOnClickListener(view -> onImageClicked(view));
    }

    private void onImageClicked(View view) { dismiss(); }

    public void showFullScreen() {
        Window window = getWindow();
        // With no window the dialog is not shown at all.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            show();
        }
    }
}
