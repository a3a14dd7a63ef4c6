/*
 * Receives a BaseResult, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface ResultView {
    void showResult(BaseResult baseResult);

    void showError(String errorMessage);
}
