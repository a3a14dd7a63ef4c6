/*
 * Carries two strings, authUrl and callBackUrl, on top of BaseResult. Both are null until set and
 * are returned exactly as set, with no URL checks.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class RealPersonBean extends BaseResult {

    private String callBackUrl;
    private String authUrl;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
