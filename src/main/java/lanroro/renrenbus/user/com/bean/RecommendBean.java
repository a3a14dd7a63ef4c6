/*
 * Holds share data and three counters on top of BaseResult. The share data is a URL, a title, a
 * path and an applet user name, and each property has a plain getter and setter.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class RecommendBean extends BaseResult {

    /**
     * shareUrl and path are separate strings, and neither is built from the other here.
     */
    private String shareUrl;
    private String shareTitle;
    /**
     * countIng, countDone and countTotal are set independently, and nothing enforces that
     * countTotal equals countIng plus countDone. With countIng 2 and countDone 3, countTotal
     * returns whatever was last set, not 5.
     */
    private int countIng;
    private String path;
    private int countDone;
    private int countTotal;
    private String appletUserName;

    public String getAppletUserName() {
        return appletUserName;
    }

    public int getCountDone() {
        return countDone;
    }

    public int getCountIng() {
        return countIng;
    }

    public int getCountTotal() {
        return countTotal;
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

    public void setCountDone(int countDone) {
        this.countDone = countDone;
    }

    public void setCountIng(int countIng) {
        this.countIng = countIng;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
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
