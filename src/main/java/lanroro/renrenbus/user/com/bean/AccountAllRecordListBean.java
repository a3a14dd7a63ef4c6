/*
 * Holds one page of monthly bills together with their total and the server's status, plus a page
 * flag the caller checks before asking for more.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/bill/allRecord/list (UserApi2.getAllBillRecord). */
public class AccountAllRecordListBean {
    /**
     * A new instance starts with false.
     */
    private boolean success;
    private String msg;
    /**
     * Kept as text, while each bill's totalMoney is a double; this class converts neither into the
     * other.
     */
    private String totalMoney;
    private String showStr;
    private PageBean page;
    /**
     * Null on a new instance until setList or the response fills it.
     */
    private List<ListBean> list;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotalMoney() {
        return totalMoney;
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

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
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
        /**
         * False on a new instance, so a page object without the flag reads as the last page.
         */
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One monthly bill in `list`; `check` is set by the screen. */
    public static class ListBean {
        private String billMonth;
        private double totalMoney;
        /**
         * This class never reads it; each new item starts unchecked.
         */
        private boolean check;

        public String getBillMonth() {
            return billMonth;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public boolean isCheck() {
            return check;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
