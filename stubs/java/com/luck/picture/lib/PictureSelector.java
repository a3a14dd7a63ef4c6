/* Stand-in for PictureSelector 2.x's PictureSelector (the 2.x API isn't served): opens the picker (see PictureSelectionModel) and turns the system picker's answer into LocalMedia items: each returned Uri becomes an image item whose path is the file path for file: Uris and the Uri text otherwise. The audio and video players are the system's. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    final Activity activity;

    PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> media = new ArrayList<>();
        if (data == null) {
            return media;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                // Every returned item is made an image (kind 1), even a video or audio file,
                // whereas the library records each picked item's own kind.
                media.add(item(clip.getItemAt(i).getUri(), data.getType()));
            }
        } else if (data.getData() != null) {
            media.add(item(data.getData(), data.getType()));
        }
        return media;
    }

    private static LocalMedia item(Uri uri, String type) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return new LocalMedia(path, type != null && type.contains("/") && !type.endsWith("*") ? type : "image/jpeg", 1);
    }

    /** openGallery for a kind of media (PictureMimeType); the system picker offers images. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** themeStyle */
    public PictureSelectionModel themeStyle(int themeId) {
        // The theme is ignored in this stub, while the library applies it to its own picker
        // screens.
        return new PictureSelectionModel(activity);
    }

    /** externalPictureAudio: plays the file with the system player. */
    public void externalPictureAudio(String path) {
        view(activity, path, "audio/*");
    }

    /** externalPictureVideo: plays the file with the system player. */
    public void externalPictureVideo(String path) {
        view(activity, path, "video/*");
    }

    static void view(Activity activity, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(PictureSelectionModel.uri(path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
