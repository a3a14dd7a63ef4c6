/*
 * Carries the pop-up ads returned at start-up, wrapped as result.advList beside success and msg.
 * Each ad holds the picture to show and the jump to take when it is tapped. There are no setters
 * at any level, so through this class the values can only be read.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/**
 * The start-up popup ads (GET /api/v3.1/user/picturemanagement/remind).
 */
public class AdvEntity {
    private boolean success;
    private String msg;
    /**
     * Null when the response lacks a result, so reach advList only after checking it, and check
     * the list itself too.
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

    public static class ResultBean {
        private List<AdvListBean> advList;

        public List<AdvListBean> getAdvList() {
            return advList;
        }

        /**
         * One ad: jumpType 1 opens jumpUrl as a web page, 2 the screen named by the "android" key of
         * the JSON in jumpUrl, 3 the H5 service of imgCode.
         */
        public static class AdvListBean {
            private String imgUrl;
            private String jumpUrl;
            private String jumpTitle;
            private int jumpType;
            private int jumpTitleType;
            private String imgCode;
            /**
             * isLogin, closeType and jumpTitleType are bare ints whose codes this class does not
             * define, and they read 0 when absent; only the jumpType values are described on the
             * class.
             */
            private int isLogin;
            private int closeType;

            public String getImgUrl() {
                return imgUrl;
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

            public int getJumpTitleType() {
                return jumpTitleType;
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
        }
    }
}
