/*
 * Models a list response: total is a count of records, and list holds the records as nested
 * ListBean items. Nothing here ties total to list.size(), and setting one never updates the other,
 * so either can differ from the other.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class RecordListBean extends BaseBean {
    /**
     * list : []
     * total : 0
     */

    private List<ListBean> list;
    private int total;

    /**
     * Returns the stored reference itself, so changes a caller makes to the list also change this
     * bean. It is null until setList runs, because nothing here creates a list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record: id and userId are separate int keys, so an unset one reads as 0. The phone, head
     * image and remark are kept as strings and are null when unset.
     */
    public static class ListBean {
        /**
         * headImg :
         * id : 0
         * remark :
         * userId : 0
         * userPhone :
         */

        private String headImg;
        private int id;
        private String remark;
        private int userId;
        private String userPhone;

        public String getHeadImg() {
            return headImg;
        }

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
