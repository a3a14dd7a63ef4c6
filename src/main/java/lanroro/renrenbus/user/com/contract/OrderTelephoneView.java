/*
 * Shows the telephone result as an OrderTelephoneResult, or error text through showError.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderTelephoneResult;

public interface OrderTelephoneView {
    void showTelephone(OrderTelephoneResult resultBean);
    void showError(String s);
}
