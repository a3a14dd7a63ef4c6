/* Stand-in for PictureSelector 2.x's PictureSelectionModel (obfuscated member names are the app's): the picker's settings, then forResult (e) opens the system picker for images (ACTION_GET_CONTENT, image/*; several when more than one may be picked), whose answer PictureSelector.obtainMultipleResult reads. openExternalPreview (n) shows a picture with the system viewer. Theme, cropping, compressing, camera and preview switches have no effect on the system picker. */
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
    public PictureSelectionModel v(int themeId) {
        return this;
    }

    /** maxSelectNum */
    public PictureSelectionModel k(int max) {
        maxSelectNum = max;
        return this;
    }

    /** minSelectNum */
    public PictureSelectionModel l(int min) {
        return this;
    }

    /** selectionMode: 1 single, 2 multiple */
    public PictureSelectionModel s(int mode) {
        if (mode == 1) {
            maxSelectNum = 1;
        }
        return this;
    }

    /** previewImage */
    public PictureSelectionModel p(boolean enabled) {
        return this;
    }

    /** previewVideo */
    public PictureSelectionModel q(boolean enabled) {
        return this;
    }

    /** enablePreviewAudio */
    public PictureSelectionModel d(boolean enabled) {
        return this;
    }

    /** isCamera */
    public PictureSelectionModel i(boolean enabled) {
        return this;
    }

    /** enableCrop */
    public PictureSelectionModel c(boolean enabled) {
        return this;
    }

    /** compress */
    public PictureSelectionModel b(boolean enabled) {
        return this;
    }

    /** glideOverride */
    public PictureSelectionModel g(int width, int height) {
        return this;
    }

    /** previewEggs */
    public PictureSelectionModel o(boolean enabled) {
        return this;
    }

    /** withAspectRatio */
    public PictureSelectionModel w(int x, int y) {
        return this;
    }

    /** hideBottomControls */
    public PictureSelectionModel h(boolean hidden) {
        return this;
    }

    /** isGif */
    public PictureSelectionModel j(boolean enabled) {
        return this;
    }

    /** freeStyleCropEnabled */
    public PictureSelectionModel f(boolean enabled) {
        return this;
    }

    /** circleDimmedLayer */
    public PictureSelectionModel a(boolean enabled) {
        return this;
    }

    /** showCropFrame */
    public PictureSelectionModel t(boolean shown) {
        return this;
    }

    /** showCropGrid */
    public PictureSelectionModel u(boolean shown) {
        return this;
    }

    /** openClickSound */
    public PictureSelectionModel m(boolean enabled) {
        return this;
    }

    /** selectionMedia: the system picker can't show a preselection */
    public PictureSelectionModel r(List<LocalMedia> selected) {
        return this;
    }

    /** forResult: opens the system image picker; its answer comes to the activity's onActivityResult. */
    public void e(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** openExternalPreview: shows the picture at the position with the system viewer. */
    public void n(int position, List<LocalMedia> media) {
        PictureSelector.view(activity, media.get(position).h(), "image/*");
    }

    static Uri uri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
