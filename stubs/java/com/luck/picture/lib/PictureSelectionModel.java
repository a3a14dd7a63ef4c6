/* Stand-in for PictureSelector 2.x's PictureSelectionModel: the picker's settings, then forResult opens the system picker for images (ACTION_GET_CONTENT, image/*; several when more than one may be picked), whose answer PictureSelector.obtainMultipleResult reads. openExternalPreview shows a picture with the system viewer. Theme, cropping, compressing, camera and preview switches have no effect on the system picker. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** theme */
    public PictureSelectionModel theme(int themeId) {
        return this;
    }

    /** maxSelectNum */
    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** minSelectNum */
    public PictureSelectionModel minSelectNum(int min) {
        // The minimum is dropped here: the system picker cannot require a least number of picks,
        // whereas the library's own picker will not confirm fewer than this.
        return this;
    }

    /** selectionMode: 1 single, 2 multiple */
    public PictureSelectionModel selectionMode(int mode) {
        if (mode == 1) {
            maxSelectNum = 1;
        }
        return this;
    }

    /** previewImage */
    public PictureSelectionModel previewImage(boolean enabled) {
        return this;
    }

    /** previewVideo */
    public PictureSelectionModel previewVideo(boolean enabled) {
        return this;
    }

    /** enablePreviewAudio */
    public PictureSelectionModel enablePreviewAudio(boolean enabled) {
        return this;
    }

    /** isCamera */
    public PictureSelectionModel isCamera(boolean enabled) {
        return this;
    }

    /** enableCrop */
    public PictureSelectionModel enableCrop(boolean enabled) {
        return this;
    }

    /** compress */
    public PictureSelectionModel compress(boolean enabled) {
        return this;
    }

    /** glideOverride */
    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    /** previewEggs */
    public PictureSelectionModel previewEggs(boolean enabled) {
        return this;
    }

    /** withAspectRatio */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    /** hideBottomControls */
    public PictureSelectionModel hideBottomControls(boolean hidden) {
        return this;
    }

    /** isGif */
    public PictureSelectionModel isGif(boolean enabled) {
        return this;
    }

    /** freeStyleCropEnabled */
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    /** circleDimmedLayer */
    public PictureSelectionModel circleDimmedLayer(boolean enabled) {
        return this;
    }

    /** showCropFrame */
    public PictureSelectionModel showCropFrame(boolean shown) {
        return this;
    }

    /** showCropGrid */
    public PictureSelectionModel showCropGrid(boolean shown) {
        return this;
    }

    /** openClickSound */
    public PictureSelectionModel openClickSound(boolean enabled) {
        return this;
    }

    /** selectionMedia: the system picker can't show a preselection */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    /** forResult: opens the system image picker; its answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only whether more than one may be picked reaches the system picker; unlike the library's
        // picker, which stops at maxSelectNum, it lets any number be picked.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** openExternalPreview: shows the picture at the position with the system viewer. */
    public void openExternalPreview(int position, List<LocalMedia> media) {
        PictureSelector.view(activity, media.get(position).getPath(), "image/*");
    }

    static Uri uri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
