/*
 * Holds a push's parameters as getters only, set directly when the payload is parsed. It can be
 * written with Java serialization, which lets it be passed on as one object.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;

/**
 * The keyParam of a push: what it opens (sendType 1 an H5 page, else the Activity named by
 * android), whether that needs a login, and how the page is titled and shared.
 */
public class NotifyBean implements Serializable {
    private int sendType;
    /**
     * An int flag; 0 when not sent.
     */
    private int isLogin;
    private String android;
    private String h5Url;
    private String h5Title;
    /**
     * When set, the share fields below describe what is shared; otherwise they may be null.
     */
    private int isShared;
    private String shareUrl;
    private String shareTitle;
    private String shareSubtitle;
    private String shareImgUrl;

    public int getSendType() {
        return sendType;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public String getAndroid() {
        return android;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getH5Title() {
        return h5Title;
    }

    public int getIsShared() {
        return isShared;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSubtitle() {
        return shareSubtitle;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }
}
