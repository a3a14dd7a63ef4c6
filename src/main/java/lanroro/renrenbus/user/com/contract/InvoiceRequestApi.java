/*
 * Requests either a page of invoices by page number and size, or one invoice by id, both through
 * InvoiceCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface InvoiceRequestApi {

    void requestInvoicePage(
            int currentPage,
            int pageSize,
            InvoiceCallback callback
    );

    void requestInvoice(
            String id,
            InvoiceCallback callback
    );
}
