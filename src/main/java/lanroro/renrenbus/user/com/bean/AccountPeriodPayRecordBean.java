/*
 * Holds one page of the credit account's payment history, with each entry giving a payment's id,
 * amount and time, and page.hasNextPage saying whether to fetch more. A payment's id is what the
 * detail request takes as payId, so this list is the step before AccountPayDetailBean. success and
 * msg report the outcome.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/bill/payRecord/list (UserApi2.getPayRecordList). */
public class AccountPeriodPayRecordBean {
    private boolean success;
    private String msg;
    /**
     * Null until setPage is called, so it must be checked before hasNextPage is read.
     */
    private PageBean page;
    private List<ListBean> list;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean getPage() {
        return page;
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

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** The `page` object; callers read only hasNextPage. */
    public static class PageBean {
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One payment in `list`; its id is the payId of GET /api/v4/bill/payRecord/detail. */
    public static class ListBean {
        private String id;
        /**
         * The paid amount as text, named realPrice here but realPayMoney in the detail's order
         * rows.
         */
        private String realPrice;
        /**
         * A primitive long that reads 0 when never set.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
