/*
 * Holds one page of what was charged to the credit account, each entry with an order id, the
 * amount due, a status code and a time. Unlike the other bill beans, paging is a plain string
 * rather than an object. A caller therefore compares page against "end" instead of reading a
 * hasNextPage flag.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/bill/useRecord/list; `page` is a string, "end" = last page. */
public class AccountUseBean {
    private boolean success;
    private String msg;
    /**
     * Null when never set, and null is not "end", so a stop check on "end" alone does not treat a
     * missing page as the last one.
     */
    private String page;
    private List<ListBean> list;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getPage() {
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

    public void setPage(String page) {
        this.page = page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One use of the credit account in `list`. */
    public static class ListBean {
        private String orderId;
        /**
         * The amount due is text, so the caller must parse it before doing any arithmetic.
         */
        private String needPayMoney;
        /**
         * The status arrives as a bare int whose codes this class does not name; it reads 0 when
         * absent.
         */
        private int status;
        private long createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getNeedPayMoney() {
            return needPayMoney;
        }

        public int getStatus() {
            return status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setNeedPayMoney(String needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
