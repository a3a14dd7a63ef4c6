/*
 * Holds one page of the detail of a single payment. payMoney and showStr describe the payment as a
 * whole, while list holds the orders it paid and page.hasNextPage tells whether more of those
 * orders remain. success and msg give the call's outcome, and every field is only stored and
 * returned.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/bill/payRecord/detail (UserApi2.getPayRecordDetail). */
public class AccountPayDetailBean {
    private boolean success;
    private String msg;
    /**
     * The payment total as text; nothing here checks it against the sum of the listed realPayMoney
     * values.
     */
    private String payMoney;
    private String showStr;
    /**
     * Null until set, like the page holders of the other bill beans.
     */
    private PageBean page;
    private List<ListBean> list;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShowStr() {
        return showStr;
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

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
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

    /** One order paid by the payment, in `list`. */
    public static class ListBean {
        private String orderCode;
        /**
         * Also text, named realPayMoney here but realPrice in the payment-list rows.
         */
        private String realPayMoney;
        /**
         * A primitive long, so an absent value reads as 0 rather than null; this class does not
         * fix its unit.
         */
        private long createTime;

        public String getOrderCode() {
            return orderCode;
        }

        public String getRealPayMoney() {
            return realPayMoney;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setRealPayMoney(String realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
