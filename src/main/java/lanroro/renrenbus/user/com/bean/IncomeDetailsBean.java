/*
 * Holds a paged list of income records with a message, a success flag and a total. Gson's
 * SerializedName annotations bind each field to a JSON key. Most keys equal the field name, but
 * pageList reads "page" and recordList reads "list", so those fields can be renamed only while
 * their annotations stay. Each Record is a flat set of order and money fields with plain
 * accessors; no method computes or checks anything.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeDetailsBean {
    /**
     * Static nested class, so it can be created without an outer IncomeDetailsBean; each instance
     * holds one row of the record list.
     */
    public static class Record {
        /**
         * Money values here are double, so sums carry binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        @SerializedName("bugetMoney")
        private double bugetMoney;
        /**
         * Times are kept as the raw strings received, with no parsing or time-zone handling.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("currentPage")
        private int currentPage;
        @SerializedName("finishTime")
        private String finishTime;
        /**
         * id is an int while orderId, orderUserId and userId are Strings, which must be compared
         * with equals rather than ==.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("orderCode")
        private String orderCode;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("orderMargin")
        private double orderMargin;
        @SerializedName("orderRealMoney")
        private double orderRealMoney;
        @SerializedName("orderUserId")
        private String orderUserId;
        @SerializedName("pageSize")
        private int pageSize;
        @SerializedName("paginationType")
        private String paginationType;
        @SerializedName("queryKey")
        private String queryKey;
        @SerializedName("realMoney")
        private double realMoney;
        @SerializedName("remark")
        private String remark;
        @SerializedName("status")
        private int status;
        @SerializedName("userId")
        private String userId;

        /**
         * Getters come first and setters follow; each returns or stores one field unchanged.
         */
        public double getBugetMoney() {
            return bugetMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public int getId() {
            return id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getOrderMargin() {
            return orderMargin;
        }

        public double getOrderRealMoney() {
            return orderRealMoney;
        }

        public String getOrderUserId() {
            return orderUserId;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPaginationType() {
            return paginationType;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Setters store values without range checks, so a negative amount is kept as given.
         */
        public void setBugetMoney(double bugetMoney) {
            this.bugetMoney = bugetMoney;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderMargin(double orderMargin) {
            this.orderMargin = orderMargin;
        }

        public void setOrderRealMoney(double orderRealMoney) {
            this.orderRealMoney = orderRealMoney;
        }

        public void setOrderUserId(String orderUserId) {
            this.orderUserId = orderUserId;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaginationType(String paginationType) {
            this.paginationType = paginationType;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    /**
     * msg, success and total sit beside the list; there is no base class here.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Public as well as exposed by accessors, so code can assign it directly and bypass
     * setPageList; both paths write the same field.
     */
    @SerializedName("page")
    public Page pageList;
    /**
     * Also public, and getRecordList returns this same reference, so changes made through either
     * route affect the bean.
     */
    @SerializedName("list")
    public List<Record> recordList;

    /**
     * Boxed Boolean, so if the JSON lacks "success" it stays null. Writing if (bean.getSuccess())
     * then throws NullPointerException on unboxing, whereas Boolean.TRUE.equals(bean.getSuccess())
     * does not.
     */
    @SerializedName("success")
    private Boolean success;
    /**
     * Primitive int, so a missing "total" reads as 0; nothing checks it against recordList's size.
     */
    @SerializedName("total")
    private int total;

    public String getMsg() {
        return msg;
    }


    public Page getPageList(){
        return pageList;
    }

    public List<Record> getRecordList(){
        return recordList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageList(Page pageList) {
        this.pageList = pageList;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
