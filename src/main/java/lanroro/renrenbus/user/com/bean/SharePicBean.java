/*
 * Holds its own success flag and message rather than extending a base class, plus the picture's
 * URL.
 */
package lanroro.renrenbus.user.com.bean;

/** The envelope with a share picture the server made (`imgUrl`). */
public class SharePicBean {
    /**
     * A primitive, so a missing key reads false.
     */
    private boolean success;
    private String msg;
    private String imgUrl;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
