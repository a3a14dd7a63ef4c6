/*
 * Receives an InvoiceBean when an invoice request succeeds, or error text otherwise.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.InvoiceBean;

public interface InvoiceCallback {

    void onInvoice(InvoiceBean bean);

    void onError(String error);
}
