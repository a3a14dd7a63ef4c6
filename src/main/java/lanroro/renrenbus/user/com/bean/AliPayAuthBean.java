/*
 * Holds the single authInfo string returned by the Alipay sign request, stored and returned
 * unchanged.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4/aliLogin/getSign (UserApi2.getAlipaySign). */
public class AliPayAuthBean {
    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
