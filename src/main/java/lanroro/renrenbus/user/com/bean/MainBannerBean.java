/*
 * Holds the parsed banner answer: a success flag and message, and a result object with the advList
 * of banners. Each AdvListBean carries the image to show and where a tap leads, chosen by
 * jumpType, with jumpUrl and jumpTitle used for the URL case. None of the values are checked here;
 * ranges and defaults are whatever the server sent.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v3.1/user/picturemanagement/banana (UserApi.getBanner). */
public class MainBannerBean {
    /**
     * A primitive, so a missing key reads as false, the same as a reported failure.
     */
    private boolean success;
    private String msg;
    /**
     * May be null on failure, and advList inside it may also be null, so both need a check before
     * the banners are drawn.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The `result` object. */
    public static class ResultBean {
        private List<AdvListBean> advList;

        public List<AdvListBean> getAdvList() {
            return advList;
        }

        public void setAdvList(List<AdvListBean> advList) {
            this.advList = advList;
        }

        /** One banner in `advList`; jumpType 1 = URL, 2 = native, 3 = interface. */
        public static class AdvListBean {
            private String imgUrl;
            private String imgName;
            private String jumpUrl;
            private String jumpTitle;
            /**
             * A primitive, so an absent value reads 0, which none of the three listed kinds use.
             */
            private int jumpType;
            private String imgCode;
            /**
             * Kept as the int flag the server sends; it reads 0 when not set.
             */
            private int isLogin;
            private int procedureType;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getImgName() {
                return imgName;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getImgCode() {
                return imgCode;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public int getProcedureType() {
                return procedureType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setJumpTitle(String jumpTitle) {
                this.jumpTitle = jumpTitle;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setImgCode(String imgCode) {
                this.imgCode = imgCode;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setProcedureType(int procedureType) {
                this.procedureType = procedureType;
            }
        }
    }
}
