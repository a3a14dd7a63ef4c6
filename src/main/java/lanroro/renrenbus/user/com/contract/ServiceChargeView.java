/*
 * Shows a computed service charge bean, a BaseResult, and error text, matching
 * ServiceChargeDisplay's shape under other method names.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.ComputeServiceChargeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface ServiceChargeView {
    void showServiceCharge(ComputeServiceChargeBean serviceCharge);
    void showResult(BaseResult result);
    void showError(String s);
}
