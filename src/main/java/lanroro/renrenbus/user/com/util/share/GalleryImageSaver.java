/*
 * Fetches the picture as a bitmap through Glide, inserts it into the MediaStore image collection
 * and reports success or failure with a toast; nothing is returned to the caller.
 */
package lanroro.renrenbus.user.com.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Saves a picture the server made (poster, QR code) into the phone's gallery.
 */
public class GalleryImageSaver {

    /** Downloads the picture at url, adds it to the gallery's images and tells the user how it went. */
    public static void saveImage(Context context, String url) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // insertImage returns the new entry's URI string, or null when the insert fails.
                // The title carries the current millisecond time, and no description is given.
                String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), resource,
                        "image_" + System.currentTimeMillis(), null);
                ToastUtil.show(saved != null ? "图片已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // This covers a failed download; the bitmap never reaches the gallery.
                ToastUtil.show("保存失败");
            }
        });
    }
}
