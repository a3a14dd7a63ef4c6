/*
 * Holds the list of labels from the server.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/**
 * The quick labels offered on the order remark screen.
 */
public class OrderRemarkBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One label, kept under the field name lable.
     */
    public static class ListBean {
        private String lable;

        public String getLable() {
            return lable;
        }
    }
}
