/*
 * Shows a computed service charge as a ComputeServiceChargeBean, a calculation outcome as a
 * BaseResult, and error text through showError4.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.ComputeServiceChargeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface ServiceChargeDisplay {
    void showServiceChargeResult(ComputeServiceChargeBean serviceChargeBean);
    void showCalcResult(BaseResult baseResult);
    void showError4(String s);
}
