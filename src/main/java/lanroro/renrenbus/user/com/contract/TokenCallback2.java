/*
 * Callback that receives either a failure message or the raw BaseResult.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface TokenCallback2 {
    void onSendCodeFailure(String errMsg);
    void onResult(BaseResult data);
}
