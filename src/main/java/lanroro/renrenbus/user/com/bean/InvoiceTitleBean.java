/*
 * Holds one paged response of invoice titles as parsed by Gson. The top-level object carries the
 * success flag and message, a Page with paging counters, and the "result" array mapped into a list
 * of Result entries. Each annotated field is tied to its JSON key through @SerializedName, so
 * renaming the Java field leaves the mapping intact, while changing the annotation value breaks
 * it. The outer class and both nested classes implement Serializable, so a parsed response can be
 * serialized as one object graph, provided the list instance is serializable too.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvoiceTitleBean implements Serializable{

    @SerializedName("page")
    private Page page;
    @SerializedName("result")
    private List<Result> listResult;
    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private Boolean success;

    public List<Result> getListResult() {
        return listResult;
    }

    public String getMsg() {
        return msg;
    }

    public Page getPage() {
        return page;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setListResult(List<Result> listResult) {
        this.listResult = listResult;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * One invoice title record from the "result" array. The annotated fields follow their JSON
     * keys, while the unannotated userId, invoiceStatus, invoiceAddress and isCheck are matched by
     * their own field names under Gson's default naming.
     */
    public static class Result implements Serializable {

        @SerializedName("id")
        private long id;
        /**
         * Has no annotation, so with Gson's default naming this reads the JSON key "userId". As a
         * primitive it is 0 when the key is missing.
         */
        private int userId;
        @SerializedName("invoicePhone")
        private String invoicePhone;
        @SerializedName("invoiceEin")
        private String invoiceEin;
        @SerializedName("invoiceEmail")
        private String invoiceEmail;
        @SerializedName("invoiceType")
        private int invoiceType;
        @SerializedName("invoiceTitles")
        private String invoiceTitles;
        @SerializedName("invoiceName")
        private String invoiceName;
        private int invoiceStatus;
        private String invoiceAddress;
        /**
         * Initialised to false so each entry starts unchecked. When Gson builds the object through
         * the class's no-argument constructor this initialiser runs, so the value stays false
         * unless the JSON carries an "isCheck" key. Within this class, getCheck and setCheck are
         * the only methods that read or change it.
         */
        private Boolean isCheck = false;

        public Boolean getCheck() {
            return isCheck;
        }

        public long getId() {
            return id;
        }

        public String getInvoiceAddress() {
            return invoiceAddress;
        }

        public String getInvoiceEin() {
            return invoiceEin;
        }

        public String getInvoiceEmail() {
            return invoiceEmail;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public String getInvoicePhone() {
            return invoicePhone;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getInvoiceTitles() {
            return invoiceTitles;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public int getUserId() {
            return userId;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInvoiceAddress(String invoiceAddress) {
            this.invoiceAddress = invoiceAddress;
        }

        public void setInvoiceEin(String invoiceEin) {
            this.invoiceEin = invoiceEin;
        }

        public void setInvoiceEmail(String invoiceEmail) {
            this.invoiceEmail = invoiceEmail;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public void setInvoicePhone(String invoicePhone) {
            this.invoicePhone = invoicePhone;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setInvoiceTitles(String invoiceTitles) {
            this.invoiceTitles = invoiceTitles;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }


    /**
     * Paging counters for the response. All counts are primitive longs that read as 0 when their
     * key is absent, while the two has-page flags are boxed and read as null in that case.
     */
    public static class Page implements Serializable{

        @SerializedName("currentPage")
        private long currentPage;
        @SerializedName("everyPage")
        private long everyPage;
        @SerializedName("totalPage")
        private long totalPage;
        @SerializedName("beginIndex")
        private long beginIndex;
        @SerializedName("totalCount")
        private long totalCount;
        @SerializedName("hasNextPage")
        private Boolean hasNextPage;
        @SerializedName("hasPrePage")
        private Boolean hasPrePage;

        public long getBeginIndex() {
            return beginIndex;
        }

        public long getCurrentPage() {
            return currentPage;
        }

        public long getEveryPage() {
            return everyPage;
        }

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public Boolean getHasPrePage() {
            return hasPrePage;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public long getTotalPage() {
            return totalPage;
        }

        public void setBeginIndex(long beginIndex) {
            this.beginIndex = beginIndex;
        }

        public void setCurrentPage(long currentPage) {
            this.currentPage = currentPage;
        }

        public void setEveryPage(long everyPage) {
            this.everyPage = everyPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPrePage(Boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(long totalPage) {
            this.totalPage = totalPage;
        }
    }

}
