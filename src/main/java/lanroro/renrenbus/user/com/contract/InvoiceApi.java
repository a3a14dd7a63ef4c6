/*
 * Declares invoice operations: paged loading of invoice history and invoice titles into an
 * InvoiceView, and id-based or field-based requests that report a string-keyed map through
 * MapCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface InvoiceApi {

    /**
     * Both paged loaders take the same page number and page size and report to an InvoiceView,
     * which has separate show methods for titles and history.
     */
    void loadInvoiceHistory(
            int currentPage,
            int pageSize,
            InvoiceView view
    );

    void loadInvoiceTitles(
            int currentPage,
            int pageSize,
            InvoiceView view
    );

    void deleteInvoice(
            String id,
            MapCallback callback
    );

    /**
     * submitInvoice and createInvoice take many positional strings; argument order must match
     * exactly.
     */
    void submitInvoice(
            String type,
            String unit,
            String taxCode,
            String address,
            String tel,
            String bankName,
            String account,
            String email,
            String remark,
            MapCallback callback
    );

    void loadInvoiceTitle(
            String id,
            MapCallback callback
    );

    /**
     * Unlike submitInvoice, it takes an id in place of the bank name and account, and has no
     * remark.
     */
    void createInvoice(
            String type,
            String unit,
            String taxCode,
            String address,
            String tel,
            String id,
            String email,
            MapCallback callback
    );

    /**
     * Leads with the id and drops the type, keeping unit, tax code, address, tel and email.
     */
    void updateInvoice(
            String id,
            String unit,
            String taxCode,
            String address,
            String tel,
            String email,
            MapCallback callback
    );
}
