package lanroro.renrenbus.user.com.bean;

public class MineServiceBean {
    private int pic;
    private String title;
    private boolean isAuth;
    private int showMember;

    public MineServiceBean(int pic, String title, boolean isAuth, int showMember) {
        this.pic = pic;
        this.title = title;
        this.isAuth = isAuth;
        this.showMember = showMember;
    }

    public int getPic() {
        return pic;
    }

    public int getShowMember() {
        return showMember;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setShowMember(int showMember) {
        this.showMember = showMember;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MineServiceBean(int pic, String title) {

        this.pic = pic;
        this.title = title;
    }

    public MineServiceBean(int pic, String title, boolean isAuth) {
        this.pic = pic;
        this.title = title;
        this.isAuth = isAuth;
    }
}
