/*
 * Holds the parsed invoice-history answer: the success flag and message, a page object whose
 * hasNextPage tells whether more can be loaded, and the list of issued invoices. Each Result keeps
 * amounts and times as the strings the server sent, and only invoiceStatus and invoiceWay are
 * numbers, so formatting and parsing are left to the screen that shows them.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v3/invoice/queryhistory (UserApi2.getInvoiceHistory). */
public class InvoiceHistoryBean {
    /**
     * Boxed, so it stays null when the key is absent, and unboxing it directly in a condition
     * would then throw.
     */
    private Boolean success;
    private String msg;
    /**
     * May be null when the answer carries no page object, so check it before calling
     * getHasNextPage.
     */
    private Page page;
    /**
     * Null rather than empty when the key is missing, so callers must check before iterating.
     */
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
         * Boxed like success, so the three states are true, false and null (not sent).
         */
        private Boolean hasNextPage;

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One issued invoice in `listResult`; invoiceCreatTime is "yyyy-MM-dd HH:mm:ss". */
    public static class Result {
        private String id;
        private String invoiceContent;
        /**
         * Kept as text so the shown amount matches the server exactly, with no floating-point
         * rounding.
         */
        private String invoiceTotalMoney;
        /**
         * Plain text; a caller that needs a time must parse it with the pattern in the class
         * comment.
         */
        private String invoiceCreatTime;
        /**
         * A primitive, so it reads 0 when the field was never set.
         */
        private int invoiceStatus;
        private int invoiceWay;
        private String invoiceExpressType;
        private String invoiceCourierNumber;
        private String invoiceEmail;

        public String getId() {
            return id;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceTotalMoney() {
            return invoiceTotalMoney;
        }

        public String getInvoiceCreatTime() {
            return invoiceCreatTime;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public int getInvoiceWay() {
            return invoiceWay;
        }

        public String getInvoiceExpressType() {
            return invoiceExpressType;
        }

        public String getInvoiceCourierNumber() {
            return invoiceCourierNumber;
        }

        public String getInvoiceEmail() {
            return invoiceEmail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceTotalMoney(String invoiceTotalMoney) {
            this.invoiceTotalMoney = invoiceTotalMoney;
        }

        public void setInvoiceCreatTime(String invoiceCreatTime) {
            this.invoiceCreatTime = invoiceCreatTime;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setInvoiceWay(int invoiceWay) {
            this.invoiceWay = invoiceWay;
        }

        public void setInvoiceExpressType(String invoiceExpressType) {
            this.invoiceExpressType = invoiceExpressType;
        }

        public void setInvoiceCourierNumber(String invoiceCourierNumber) {
            this.invoiceCourierNumber = invoiceCourierNumber;
        }

        public void setInvoiceEmail(String invoiceEmail) {
            this.invoiceEmail = invoiceEmail;
        }
    }
}
