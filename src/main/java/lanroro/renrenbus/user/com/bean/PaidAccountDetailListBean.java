/*
 * Models a paged list response without extending BaseResult, carrying its own success flag and
 * message. It combines a PageBean of paging counters with a list of ListMapBean rows, each an
 * order with start and end address parts, a pay date and a price. All three types are plain
 * mutable holders whose accessors store and return values unchanged. Keeping the page counters
 * consistent with the row list rests entirely with whoever fills them.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

public class PaidAccountDetailListBean {

    /**
     * success defaults to false, so an instance that was never filled reads as unsuccessful.
     */
    private boolean success;
    private PageBean page;
    private String msg;
    /**
     * listMap is null until set, so an unset list and an empty list are different states for
     * callers to handle.
     */
    private List<ListMapBean> listMap;

    public List<ListMapBean> getListMap() {
        return listMap;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean getPage() {
        return page;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setListMap(List<ListMapBean> listMap) {
        this.listMap = listMap;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so a PageBean can be created and set without any
     * PaidAccountDetailListBean instance.
     */
    public static class PageBean {

        /**
         * No counter here is computed from another. totalPage is not derived from totalCount and
         * everyPage, and hasNextPage and hasPrePage are not derived from currentPage. For example,
         * totalCount 25 with everyPage 10 can sit beside totalPage 0 if that is what was set.
         */
        private int beginIndex;
        private int currentPage;
        private int everyPage;
        private int totalCount;
        private int totalPage;
        private boolean hasPrePage;
        private boolean hasNextPage;

        public int getBeginIndex() {
            return beginIndex;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEveryPage() {
            return everyPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * The is-prefixed getters expose the JavaBeans properties hasNextPage and hasPrePage.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPrePage() {
            return hasPrePage;
        }

        public void setBeginIndex(int beginIndex) {
            this.beginIndex = beginIndex;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setEveryPage(int everyPage) {
            this.everyPage = everyPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPrePage(boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One row per order. Both the start and end addresses are split into province, city, area and
     * street, so any combined display string has to be assembled by the caller.
     */
    public static class ListMapBean {

        private String startAreaName;
        private String endCityName;
        private String endProvinceName;
        private String payDate;
        private String endAreaName;
        /**
         * realPrice and payDate are strings, so price arithmetic and date handling need explicit
         * parsing by the caller. orderId is an int and reads 0 until set.
         */
        private String realPrice;
        private int orderId;
        private String orderCode;
        private String endStreet;
        private String startCityName;
        private String startProvinceName;
        private String startStreet;

        public String getEndAreaName() {
            return endAreaName;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public String getEndStreet() {
            return endStreet;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getStartAreaName() {
            return startAreaName;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getStartProvinceName() {
            return startProvinceName;
        }

        public String getStartStreet() {
            return startStreet;
        }

        public void setEndAreaName(String endAreaName) {
            this.endAreaName = endAreaName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public void setEndProvinceName(String endProvinceName) {
            this.endProvinceName = endProvinceName;
        }

        public void setEndStreet(String endStreet) {
            this.endStreet = endStreet;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setStartAreaName(String startAreaName) {
            this.startAreaName = startAreaName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public void setStartProvinceName(String startProvinceName) {
            this.startProvinceName = startProvinceName;
        }

        public void setStartStreet(String startStreet) {
            this.startStreet = startStreet;
        }
    }
}
