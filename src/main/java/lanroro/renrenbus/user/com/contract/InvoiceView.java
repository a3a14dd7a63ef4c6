/*
 * Receives invoice titles and invoice history as separate beans, plus error text, from
 * InvoiceApi's paged loaders.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;

public interface InvoiceView {

    void showInvoiceTitle(InvoiceTitleBean resultBean);

    void showInvoiceHistory(InvoiceHistoryBean resultBean);

    void showError(String error);
}
