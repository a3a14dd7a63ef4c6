/*
 * Extends BaseBean, so success, msg and page come with it, and adds the balance text, the tip and
 * the record rows. These fields have no setters and are filled only by reflective parsing.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** Response of GET /api/v4/travel/activity/recordList: the travel-fund balance, a tip and one page of records. */
public class TravelFundDetailBean extends BaseBean {

    private String money;
    private String tips;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public String getTips() {
        return tips;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** type: 1 received, 2 used, 3 expiring; createTime in milliseconds. */
    public static class ListBean {
        private int type;
        /**
         * Amounts stay text, shown as sent.
         */
        private String money;
        private String remark;
        /**
         * Text, so a caller must parse it to a long before formatting it as a date.
         */
        private String createTime;

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
