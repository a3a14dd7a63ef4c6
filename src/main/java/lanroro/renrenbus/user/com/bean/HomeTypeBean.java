/*
 * Holds the travel-product type list beside success and msg. Each entry pairs a type key, kept as
 * a string, with the name shown for it. The data is only stored and returned.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/travel/home/typeList (UserApi.getTravelTypes). */
public class HomeTypeBean {
    private boolean success;
    private String msg;
    /**
     * Null when never set, rather than an empty list.
     */
    private List<ListBean> list;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One travel-product type in `list`. */
    public static class ListBean {
        /**
         * A string key, not a number, so comparisons against it have to be string comparisons.
         */
        private String type;
        private String typeName;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
