/*
 * Holds one page of orders that can be put on an invoice, for both the open-order and the
 * selected-order queries, with page.hasNextPage for paging. Each order carries its id, price,
 * start and end times, start and end addresses in three parts, and a check flag that the screen
 * toggles. The flags here are Boolean wrappers, so they are null when absent rather than false.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v3/invoice/query/order and GET /api/v3/invoice/query/selectedOrder. */
public class InvoiceBean {
    /**
     * Null when never set, and unboxing it in a condition then throws NullPointerException.
     */
    private Boolean success;
    private String msg;
    private Page page;
    private List<Result> listResult;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Page getPage() {
        return page;
    }

    public List<Result> getListResult() {
        return listResult;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setListResult(List<Result> listResult) {
        this.listResult = listResult;
    }

    /** The `page` object; callers read only hasNextPage. */
    public static class Page {
        /**
         * Also a Boolean: a missing value is null, and using getHasNextPage() directly as a
         * condition would throw rather than read false.
         */
        private Boolean hasNextPage;

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One invoiceable order in `listResult`; `check` is set by the screen. */
    public static class Result {
        private String id;
        /**
         * A double, so sums of several prices carry binary rounding error.
         */
        private double realPrice;
        /**
         * Both times are kept as text and are not parsed here.
         */
        private String startTime;
        private String endTime;
        /**
         * Start and end addresses each come in three parts, city, area and street, like the
         * unpaid-order rows.
         */
        private String startCity;
        private String startArea;
        private String startStreet;
        private String endCity;
        private String endArea;
        private String endStreet;
        /**
         * Starts false, so getCheck is non-null for a new row unless setCheck(null) is called.
         */
        private Boolean check = false;

        public String getId() {
            return id;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getStartArea() {
            return startArea;
        }

        public String getStartStreet() {
            return startStreet;
        }

        public String getEndCity() {
            return endCity;
        }

        public String getEndArea() {
            return endArea;
        }

        public String getEndStreet() {
            return endStreet;
        }

        public Boolean getCheck() {
            return check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setStartArea(String startArea) {
            this.startArea = startArea;
        }

        public void setStartStreet(String startStreet) {
            this.startStreet = startStreet;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
        }

        public void setEndStreet(String endStreet) {
            this.endStreet = endStreet;
        }

        /**
         * Accepts null, and this setter is the only way getCheck can return null.
         */
        public void setCheck(Boolean check) {
            this.check = check;
        }
    }
}
