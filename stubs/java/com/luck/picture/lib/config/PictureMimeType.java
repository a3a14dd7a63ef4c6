/* Stand-in for PictureSelector 2.x's PictureMimeType: the kinds of media, 1 image, 2 video, 3 audio, and the kind of a type text such as "image/jpeg" (an empty type counts as an image). */
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** ofImage */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** ofAudio */
    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    /** pictureToVideo: the kind of a type text */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null || pictureType.isEmpty()) {
            return TYPE_IMAGE;
        }
        if (pictureType.startsWith("video")) {
            return TYPE_VIDEO;
        }
        if (pictureType.startsWith("audio")) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }

    /** isPictureType: the kind of a type text */
    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }
}
