/* Stand-in for PictureSelector 2.x's LocalMedia: one picked picture (the obfuscated member names are the app's). The stand-in neither crops nor compresses, so isCut/isCompressed are false and the cut/compress paths are the path. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String pictureType;
    private int mimeType = 1;

    public LocalMedia() {
    }

    /** A picked item: its path, its type (e.g. "image/jpeg") and the PictureMimeType kind (1 image, 2 video, 3 audio). */
    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    /** getPath */
    public String h() {
        return path;
    }

    /** setPath */
    public void u(String path) {
        this.path = path;
    }

    /** getPictureType, e.g. "image/jpeg" */
    public String i() {
        return pictureType;
    }

    /** getMimeType: 1 image, 2 video, 3 audio */
    public int f() {
        return mimeType;
    }

    /** isCut */
    public boolean m() {
        return false;
    }

    /** isCompressed */
    public boolean l() {
        return false;
    }

    /** getCutPath */
    public String c() {
        return path;
    }

    /** getCompressPath */
    public String b() {
        return path;
    }

    /** getDuration in ms: pictures have none */
    public long d() {
        return 0;
    }
}
