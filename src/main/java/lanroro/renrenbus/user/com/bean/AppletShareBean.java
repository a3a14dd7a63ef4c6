/*
 * Holds four strings for a share action (appletUserName, path, shareTitle and shareUrl) beside
 * whatever BaseResult adds. It has accessors only and no validation, so each value may be null
 * until set.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class AppletShareBean extends BaseResult{

    private String appletUserName;
    private String path;
    private String shareTitle;
    private String shareUrl;

    public String getAppletUserName() {
        return appletUserName;
    }

    public String getPath() {
        return path;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setAppletUserName(String appletUserName) {
        this.appletUserName = appletUserName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
