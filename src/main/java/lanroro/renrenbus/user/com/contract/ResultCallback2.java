/*
 * Receives a BaseResult through onSuccess or onFinish, and error text through showError4.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface ResultCallback2 {
    void onSuccess(BaseResult result);
    void onFinish(BaseResult s);
    void showError4(String error);
}
