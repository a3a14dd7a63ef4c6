/*
 * Carries the outcome of the article-management request and the url it returns.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4/user/article/managemen (UserApi2.getArticleManagement). */
public class ArtManagerBean {
    /**
     * A Boolean wrapper rather than a boolean, so it is null when unset, and unboxing it directly
     * throws NullPointerException.
     */
    private Boolean success;
    private String msg;
    private String url;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
