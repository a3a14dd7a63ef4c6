/*
 * Holds one page of policy holders on top of the BaseResult fields: a total, a page flag and the
 * rows. Each ListBean row is read through getters only, except check, which is the client-side
 * selection flag that the list screen flips with setCheck. Rows are Serializable so one can be
 * passed on whole to another screen.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;
import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * One page of the user's policy holders (insured persons or companies).
 */
public class PolicyHolderBean extends BaseResult {

    /**
     * A primitive, so 0 when not sent.
     */
    private int total;
    /**
     * May be null; hasNextPage inside it reads false when absent.
     */
    private PageBean page;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageBean {
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }

    /**
     * type "1" is a person (cardNo is an ID number), any other type a company (cardNo is its
     * credit code, linkManName its contact).
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * A string, so compare it to "1" with equals, not ==.
         */
        private String type;
        private String cardNo;
        private String contactPerson;
        private String phone;
        private String email;
        private String linkManName;
        /**
         * Not in the server's data; false for every row parsed until setCheck changes it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getLinkManName() {
            return linkManName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
