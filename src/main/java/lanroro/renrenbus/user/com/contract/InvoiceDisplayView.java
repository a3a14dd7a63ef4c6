/*
 * Shows an invoice title list or an invoice history list, each from its own bean, and reports
 * errors through onInvoiceError.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;

public interface InvoiceDisplayView {
    void showInvoiceTitleList(InvoiceTitleBean invoiceTitleBean);
    void showInvoiceHistoryList(InvoiceHistoryBean invoiceHistoryBean);
    void onInvoiceError(String error);
}
