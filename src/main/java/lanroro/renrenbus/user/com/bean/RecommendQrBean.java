/*
 * Extends BaseResult for the shared envelope fields and adds only a url string, null when not
 * sent.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/** The envelope with the link the server made (`url`). */
public class RecommendQrBean extends BaseResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
