package lanroro.renrenbus.user.com.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class MessageBannerBean extends SimpleBannerInfo {
    private int res;

    public MessageBannerBean(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public Object getXBannerUrl() {
        return getRes();
    }
}
