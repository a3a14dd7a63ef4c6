/*
 * Same two methods as InvoiceCallback, receiving an InvoiceBean or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.InvoiceBean;

public interface InvoiceCallback2 {
    void onInvoice(InvoiceBean bean);

    void onError(String error);
}
