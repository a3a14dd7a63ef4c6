/*
 * Returns the H5 page address and an optional follow-up page in sub, beside success and msg; no
 * field has a setter.
 */
package lanroro.renrenbus.user.com.bean;

/**
 * The address of a third-party H5 service (GET /api/v4/third/party/getH5Url); sub, when sent, is a
 * page to open after the first one.
 */
public class H5UrlBean {
    private boolean success;
    private String msg;
    private String h5Url;
    /**
     * Null when the response sends no follow-up page, so check it before reading subUrl.
     */
    private SubBean sub;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getH5Url() {
        return h5Url;
    }

    public SubBean getSub() {
        return sub;
    }

    public static class SubBean {
        private String subUrl;
        /**
         * An int code whose values this class does not define; it reads 0 when absent.
         */
        private int goBack;

        public String getSubUrl() {
            return subUrl;
        }

        public int getGoBack() {
            return goBack;
        }
    }
}
