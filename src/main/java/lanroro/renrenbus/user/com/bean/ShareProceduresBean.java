/*
 * Holds the values of one share, set one by one through its setters before the share is sent. No
 * field has a default, so any that is not set stays null.
 */
package lanroro.renrenbus.user.com.bean;

/** What a WeChat mini-program share carries: its title, page path, the program's user name and a picture URL. */
public class ShareProceduresBean {
    private String title;
    private String path;
    /**
     * The mini-program's user name, which identifies the program to open.
     */
    private String userName;
    /**
     * A URL of the picture, not the picture data.
     */
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
