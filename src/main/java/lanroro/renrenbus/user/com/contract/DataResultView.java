/*
 * Shows two kinds of BaseResult, a plain result and a detail result, plus error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface DataResultView {
    void showResult(BaseResult result);
    void showDetailResult(BaseResult result);
    void showError7(String s);
}
