/*
 * Receives a request's outcome: a BaseResult on success, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface ApiResultCallback {

    void onSuccess(BaseResult result);

    void onError(String error);
}
