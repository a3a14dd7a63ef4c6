/*
 * Carries two URL strings, url and smallUrl. Each stays null until its setter runs or a parser
 * fills it, and neither accessor checks or changes the text.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class RecommendPosterBean extends BaseResult {
    /**
     * smallUrl :
     * url :
     */

    private String smallUrl;
    private String url;

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
