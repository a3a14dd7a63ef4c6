/*
 * Turns a picture file into either an upload or a JPEG copy and hands the outcome to a listener
 * held in a static field, so whichever instance set it last receives results for every call. Both
 * paths show the optional dialog while busy and dismiss it before any toast or listener call.
 * Upload sends the whole file as one base64 string and reads the reply's success flag and address;
 * compression decodes off the main thread and posts back through a main-looper Handler.
 */
package lanroro.renrenbus.user.com.util.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.UploadImgBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Uploads a picked or captured picture (base64, UserApi2.uploadImage) and hands its server address
 * to the listener set with setOnUploadListener (the one set last).
 */
public class ImagePicker {

    public interface OnUploadListener {
        void onUploaded(String imageUrl);
    }

    /**
     * Static, so the listener outlives the instance that set it and is replaced by the next call
     * of the setter on any instance.
     */
    private static OnUploadListener uploadListener;

    public void setOnUploadListener(OnUploadListener listener) {
        uploadListener = listener;
    }

    /** Uploads the file at path while the dialog shows. folder is the caller's picture folder; this server takes the picture alone. */
    public static void uploadImage(Context context, LoadingDialog2 dialog, String path, String folder) {
        String img;
        try {
            // The file is read before the dialog shows, so an unreadable path only shows a toast;
            // NO_WRAP keeps the base64 on one line.
            img = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            ToastUtil.show("图片读取失败");
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        ApiClient.getRetrofit().create(UserApi2.class).uploadImage(img).enqueue(new Callback<UploadImgBean>() {
            @Override
            public void onResponse(Call<UploadImgBean> call, Response<UploadImgBean> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                UploadImgBean bean = response.body();
                // A missing body (for example on an error status), a success flag that is false or
                // null, or no listener set all lead to the failure toast, even after the server
                // accepted the picture.
                if (bean != null && Boolean.TRUE.equals(bean.getSuccess()) && uploadListener != null) {
                    uploadListener.onUploaded(bean.getOssUrl());
                } else {
                    ToastUtil.show("图片上传失败");
                }
            }

            @Override
            public void onFailure(Call<UploadImgBean> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Covers transport failures such as no network; the dialog is closed first so it
                // never stays up.
                ToastUtil.show("网络错误");
            }
        });
    }

    public interface OnImagePickedListener {
        void onImagePicked(String path);
    }

    private static OnImagePickedListener imagePickedListener;

    public void setOnImagePicked(OnImagePickedListener listener) {
        imagePickedListener = listener;
    }

    /**
     * Writes the picture at path as a JPEG into the cache folder, off the main thread while the
     * dialog shows, and hands the new file's path to the listener set with setOnImagePicked.
     */
    public static void compressImage(Context context, LoadingDialog2 dialog, String path, String folder) {
        if (dialog != null) {
            dialog.show();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String out = null;
            // Decodes at full size, and only the JPEG quality of 80 shrinks the result; null
            // (unreadable or not an image) leads to the failure toast.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                // Output goes to cache/folder/millis.jpg; if the folder can't be made, opening the
                // stream fails and the IOException branch gives null.
                File dir = new File(context.getCacheDir(), folder);
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    out = file.getAbsolutePath();
                } catch (IOException e) {
                    out = null;
                }
            }
            // A final copy, so the lambda posted to the main thread can read the result.
            final String result = out;
            // The dialog and the listener are only touched on the main thread.
            main.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (result == null) {
                    ToastUtil.show("图片读取失败");
                } else if (imagePickedListener != null) {
                    imagePickedListener.onImagePicked(result);
                }
            });
        }).start();
    }
}
