/*
 * Shows real-person info, a sent code as a SendCodeBean, the submit result, and error text. Both
 * info and submit arrive as a RealPersonBean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;

public interface RealPersonDisplay {
    void showRealPersonInfo(RealPersonBean realPersonBean);
    void showCodeSent(SendCodeBean sendCodeBean);
    void showRealPersonSubmit(RealPersonBean realPersonBean);

    void showError(String s);
}
