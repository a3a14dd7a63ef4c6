/*
 * Serves two roles with one class: it is filled as the home-page response, with banners, entry
 * items, extra and attached services and a travel-product switch, and it is also built with an
 * itemType to stand as one row of a multi-type list. As a MultiItemEntity, its getItemType is what
 * the list adapter asks to pick the row's layout, so a row made with the no-arg constructor
 * reports type 0. The four element types share the jump fields android, imgCode, isLogin,
 * closeType, jumpType and jumpTitleType, and they differ mainly in the names of their icon and
 * link fields.
 */
package lanroro.renrenbus.user.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Response of GET /api/v3.1/user/homeInfo; also used as a home-list row of type itemType. */
public class HomeEntity implements MultiItemEntity {
    private boolean success;
    private String msg;
    /**
     * Each of the four lists is null, not empty, when never set, so callers iterate only after a
     * null check.
     */
    private List<BannerBean> banner;
    private List<UserInterfaceBean> userInterface;
    private List<ServiceExtraBean> serviceExtra;
    private List<ServiceAttachBean> serviceAttach;
    /**
     * A primitive, so it reads false unless set, which is the same as an explicit false.
     */
    private boolean travelProductShow;

    /**
     * Set only by the int constructor; the response fields and this type are independent, so one
     * object can hold both.
     */
    private int itemType;

    /**
     * Needed because declaring HomeEntity(int) removes the implicit no-arg constructor, and
     * without this one the class could not be created without a type; itemType stays 0 here.
     */
    public HomeEntity() {
    }

    /**
     * Makes a list row of the given type, with all response fields left at their defaults: null
     * lists and false flags.
     */
    public HomeEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-item adapter reads this value to choose which layout to inflate, so row types must
     * match the types the adapter has registered.
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * Reads false when never set, so an object built only as a list row reports false here.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<UserInterfaceBean> getUserInterface() {
        return userInterface;
    }

    public List<ServiceExtraBean> getServiceExtra() {
        return serviceExtra;
    }

    public List<ServiceAttachBean> getServiceAttach() {
        return serviceAttach;
    }

    public boolean isTravelProductShow() {
        return travelProductShow;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setUserInterface(List<UserInterfaceBean> userInterface) {
        this.userInterface = userInterface;
    }

    public void setServiceExtra(List<ServiceExtraBean> serviceExtra) {
        this.serviceExtra = serviceExtra;
    }

    public void setServiceAttach(List<ServiceAttachBean> serviceAttach) {
        this.serviceAttach = serviceAttach;
    }

    public void setTravelProductShow(boolean travelProductShow) {
        this.travelProductShow = travelProductShow;
    }

    /** One element of `banner`. */
    public static class BannerBean {
        /**
         * The banner's link is in bannerJumpUrl, while the other element types use jumpH5Url or
         * serviceAttachJumpUrl, so code that handles several kinds must read the matching field.
         */
        private String bannerIcon;
        private String bannerJumpUrl;
        private String jumpTitle;
        /**
         * All four element types have a field named android, kept separate from the link.
         */
        private String android;
        private String imgCode;
        /**
         * isLogin, closeType, jumpType and jumpTitleType are bare ints whose codes this class does
         * not name, and all of them read 0 when absent.
         */
        private int isLogin;
        private int closeType;
        private int jumpType;
        /**
         * jumpTitleType sits beside jumpTitle in BannerBean, ServiceExtraBean and
         * ServiceAttachBean, but UserInterfaceBean has the type without a jumpTitle field.
         */
        private int jumpTitleType;

        public String getBannerIcon() {
            return bannerIcon;
        }

        public String getBannerJumpUrl() {
            return bannerJumpUrl;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public String getAndroid() {
            return android;
        }

        public String getImgCode() {
            return imgCode;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getCloseType() {
            return closeType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getJumpTitleType() {
            return jumpTitleType;
        }

        public void setBannerIcon(String bannerIcon) {
            this.bannerIcon = bannerIcon;
        }

        public void setBannerJumpUrl(String bannerJumpUrl) {
            this.bannerJumpUrl = bannerJumpUrl;
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpTitleType(int jumpTitleType) {
            this.jumpTitleType = jumpTitleType;
        }
    }

    /** One element of `userInterface`. */
    public static class UserInterfaceBean {
        /**
         * The only element type that has a name and a hot flag, and the only one without a
         * jumpTitle field.
         */
        private String itemName;
        private String itemIcon;
        /**
         * A primitive, so it is false when absent.
         */
        private boolean itemHotStatus;
        /**
         * The same field name as in ServiceExtraBean, while BannerBean and ServiceAttachBean name
         * their link differently.
         */
        private String jumpH5Url;
        private String android;
        private String imgCode;
        private int isLogin;
        private int closeType;
        private int jumpType;
        private int jumpTitleType;

        public String getItemName() {
            return itemName;
        }

        public String getItemIcon() {
            return itemIcon;
        }

        public boolean isItemHotStatus() {
            return itemHotStatus;
        }

        public String getJumpH5Url() {
            return jumpH5Url;
        }

        public String getAndroid() {
            return android;
        }

        public String getImgCode() {
            return imgCode;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getCloseType() {
            return closeType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getJumpTitleType() {
            return jumpTitleType;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemIcon(String itemIcon) {
            this.itemIcon = itemIcon;
        }

        public void setItemHotStatus(boolean itemHotStatus) {
            this.itemHotStatus = itemHotStatus;
        }

        public void setJumpH5Url(String jumpH5Url) {
            this.jumpH5Url = jumpH5Url;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpTitleType(int jumpTitleType) {
            this.jumpTitleType = jumpTitleType;
        }
    }

    /** One element of `serviceExtra`. */
    public static class ServiceExtraBean {
        /**
         * Differs from BannerBean only in the names of its icon and link fields; the remaining
         * fields match one to one.
         */
        private String serviceExtraIcon;
        private String jumpH5Url;
        private String jumpTitle;
        private String android;
        private String imgCode;
        /**
         * As in the other element types, isLogin and closeType are ints that read 0 when absent.
         */
        private int isLogin;
        private int closeType;
        private int jumpType;
        private int jumpTitleType;

        public String getServiceExtraIcon() {
            return serviceExtraIcon;
        }

        public String getJumpH5Url() {
            return jumpH5Url;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public String getAndroid() {
            return android;
        }

        public String getImgCode() {
            return imgCode;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getCloseType() {
            return closeType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getJumpTitleType() {
            return jumpTitleType;
        }

        public void setServiceExtraIcon(String serviceExtraIcon) {
            this.serviceExtraIcon = serviceExtraIcon;
        }

        public void setJumpH5Url(String jumpH5Url) {
            this.jumpH5Url = jumpH5Url;
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpTitleType(int jumpTitleType) {
            this.jumpTitleType = jumpTitleType;
        }
    }

    /** One element of `serviceAttach`. */
    public static class ServiceAttachBean {
        /**
         * Like ServiceExtraBean, but its link is named serviceAttachJumpUrl rather than jumpH5Url.
         */
        private String serviceAttachIcon;
        private String serviceAttachJumpUrl;
        private String jumpTitle;
        private String android;
        private String imgCode;
        private int isLogin;
        private int closeType;
        private int jumpType;
        private int jumpTitleType;

        public String getServiceAttachIcon() {
            return serviceAttachIcon;
        }

        public String getServiceAttachJumpUrl() {
            return serviceAttachJumpUrl;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public String getAndroid() {
            return android;
        }

        public String getImgCode() {
            return imgCode;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getCloseType() {
            return closeType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getJumpTitleType() {
            return jumpTitleType;
        }

        public void setServiceAttachIcon(String serviceAttachIcon) {
            this.serviceAttachIcon = serviceAttachIcon;
        }

        public void setServiceAttachJumpUrl(String serviceAttachJumpUrl) {
            this.serviceAttachJumpUrl = serviceAttachJumpUrl;
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpTitleType(int jumpTitleType) {
            this.jumpTitleType = jumpTitleType;
        }
    }
}
