/*
 * Receives RealPersonApi's results: a RealPersonBean, a SendCodeBean after a code is sent, or
 * error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;

public interface RealPersonView {

    void showRealPerson(RealPersonBean bean);

    void showSendCode(SendCodeBean sendCode);

    void showError(String error);
}
