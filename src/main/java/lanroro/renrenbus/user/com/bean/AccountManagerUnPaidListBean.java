/*
 * Holds one page of the unpaid-order list. success and msg give the outcome, listMap holds the
 * orders, and page.hasNextPage says whether another page exists. Each order carries two
 * identifiers, the amount due, a settle date already formatted as text, and a start and an end
 * address, each split into city, area and street. The class only stores and returns what is set,
 * with no parsing or validation.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/bill/getBill/unpaidOrder (UserApi2.getUnpaidOrders). */
public class AccountManagerUnPaidListBean {
    private boolean success;
    private String msg;
    /**
     * Null until setPage runs, and then there is no object to read hasNextPage from.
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
         * A primitive, so it reads false when never set, which a paging caller sees as the last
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

    /** One unpaid order in `listMap`. */
    public static class ListMapBean {
        /**
         * orderId and orderCode are two separate identifiers kept side by side, and neither is
         * derived from the other here.
         */
        private String orderId;
        private String orderCode;
        /**
         * The amount due stays a String, so any sum or comparison needs the caller to parse it
         * first.
         */
        private String needPay;
        /**
         * This date is already text, unlike the long createTime used by the payment beans.
         */
        private String settleDateStr;
        /**
         * The start and end addresses each come as three separate parts, city, area and street,
         * and no combined form is kept here.
         */
        private String startCityName;
        private String startAreaName;
        private String startStreet;
        private String endCityName;
        private String endAreaName;
        private String endStreet;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getNeedPay() {
            return needPay;
        }

        public String getSettleDateStr() {
            return settleDateStr;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getStartAreaName() {
            return startAreaName;
        }

        public String getStartStreet() {
            return startStreet;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public String getEndAreaName() {
            return endAreaName;
        }

        public String getEndStreet() {
            return endStreet;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setNeedPay(String needPay) {
            this.needPay = needPay;
        }

        public void setSettleDateStr(String settleDateStr) {
            this.settleDateStr = settleDateStr;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public void setStartAreaName(String startAreaName) {
            this.startAreaName = startAreaName;
        }

        public void setStartStreet(String startStreet) {
            this.startStreet = startStreet;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public void setEndAreaName(String endAreaName) {
            this.endAreaName = endAreaName;
        }

        public void setEndStreet(String endStreet) {
            this.endStreet = endStreet;
        }
    }
}
