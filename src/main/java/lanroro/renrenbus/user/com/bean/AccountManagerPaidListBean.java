/*
 * Holds one page of the paid-by-month bill list. success and msg report the call's outcome,
 * listMap carries the paid months, and page.hasNextPage tells a paging caller whether to ask for
 * another page. Every member is a plain accessor, so the object only carries what was set into it
 * and checks nothing itself.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/bill/getBill/paidOrderByMonth (UserApi2.getPaidOrdersByMonth). */
public class AccountManagerPaidListBean {
    private boolean success;
    private String msg;
    /**
     * Stays null until setPage is called, so calling getPage().isHasNextPage() needs a non-null
     * page first.
     */
    private PageBean page;
    private List<ListMapBean> listMap;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean getPage() {
        return page;
    }

    public List<ListMapBean> getListMap() {
        return listMap;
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

    public void setListMap(List<ListMapBean> listMap) {
        this.listMap = listMap;
    }

    /** The `page` object; callers read only hasNextPage. */
    public static class PageBean {
        /**
         * A primitive, so it reads false when never set, which looks the same as being on the last
         * page.
         */
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One paid month in `listMap`. */
    public static class ListMapBean {
        private String billMonth;
        private String billMonthStr;
        /**
         * The amount is kept as the text received; nothing here parses or sums it.
         */
        private String totalMoney;

        public String getBillMonth() {
            return billMonth;
        }

        public String getBillMonthStr() {
            return billMonthStr;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public void setBillMonthStr(String billMonthStr) {
            this.billMonthStr = billMonthStr;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
