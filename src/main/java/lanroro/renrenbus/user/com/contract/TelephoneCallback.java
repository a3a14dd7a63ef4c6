/*
 * Receives the telephone result as an OrderTelephoneResult, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderTelephoneResult;

public interface TelephoneCallback {

    void onTelephone(OrderTelephoneResult result);

    void onError(String error);
}
