package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class MemberH5Bean extends BaseBean {

    private String h5Title;
    private String h5Url;

    public String getH5Title() {
        return h5Title;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Title(String h5Title) {
        this.h5Title = h5Title;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
