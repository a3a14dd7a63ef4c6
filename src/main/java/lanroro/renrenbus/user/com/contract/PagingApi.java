/*
 * Loads items by page number and size, and requests or cancels items through an InvoiceCallback2.
 */
package lanroro.renrenbus.user.com.contract;

public interface PagingApi {

    void loadPageItems(
            int currentPage,
            int pageSize
    );

    void requestItems(InvoiceCallback2 callback);

    void cancelItems(InvoiceCallback2 cancelInvoiceTicketCallback);
}
