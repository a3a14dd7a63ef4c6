/* Stand-in for PictureSelector 2.x's LocalMedia: one picked picture. The stand-in neither crops nor compresses, so isCut/isCompressed are false and the cut/compress paths are the path. */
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
    public String getPath() {
        return path;
    }

    /** setPath */
    public void setPath(String path) {
        this.path = path;
    }

    /** getPictureType, e.g. "image/jpeg" */
    public String getPictureType() {
        return pictureType;
    }

    /** getMimeType: 1 image, 2 video, 3 audio */
    public int getMimeType() {
        return mimeType;
    }

    /** isCut */
    public boolean isCut() {
        return false;
    }

    /** isCompressed */
    public boolean isCompressed() {
        return false;
    }

    /** getCutPath */
    public String getCutPath() {
        return path;
    }

    /** getCompressPath */
    public String getCompressPath() {
        return path;
    }

    /** getDuration in ms: pictures have none */
    public long getDuration() {
        return 0;
    }
}
