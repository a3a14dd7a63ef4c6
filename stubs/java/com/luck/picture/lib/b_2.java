/* Stand-in for PictureSelector 2.x's PictureSelector under the obfuscated name the app also uses (b_2): the same selector, with create (a), obtainMultipleResult (g) and the audio (b) and video (d) players, which are the system's. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class b_2 extends PictureSelector {

    b_2(Activity activity) {
        super(activity);
    }

    /** create */
    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    /** obtainMultipleResult */
    public static List<LocalMedia> g(Intent data) {
        return obtainMultipleResult(data);
    }

    /** externalPictureAudio: plays the file with the system player. */
    public void b(String path) {
        view(activity, path, "audio/*");
    }

    /** externalPictureVideo: plays the file with the system player. */
    public void d(String path) {
        view(activity, path, "video/*");
    }
}
