/*
 * Holds one page of wallet records: the success flag, the paging object and the rows. Both flags
 * are boxed Booleans, so each can be null and must be checked before it is unboxed.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v3.1/user/wallet/record (UserApi2.getWalletRecord). */
public class WalletBean {
    /**
     * Null when the field is absent, so compare it with Boolean.TRUE rather than unboxing it in a
     * condition.
     */
    private Boolean success;
    /**
     * Null when the answer has no pageList object.
     */
    private PageList pageList;
    private List<Record> recordList;

    public Boolean getSuccess() {
        return success;
    }

    public PageList getPageList() {
        return pageList;
    }

    public List<Record> getRecordList() {
        return recordList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setPageList(PageList pageList) {
        this.pageList = pageList;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }

    /** The `pageList` object; callers read only hasNextPage. */
    public static class PageList {
        /**
         * Also boxed: a missing value is null, not false, and unboxing it throws.
         */
        private Boolean hasNextPage;

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One `recordList` row; type 1 = credit, 2 = debit; createTime is epoch ms as text. */
    public static class Record {
        /**
         * Primitive, so a missing type reads 0, which is neither credit nor debit.
         */
        private int type;
        /**
         * The amount is kept as text exactly as sent.
         */
        private String money;
        private String remark;
        /**
         * Parse it to a long before formatting it as a date.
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

        public void setType(int type) {
            this.type = type;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
