/*
 * Callback for a raw BaseResult response, or an error message when the request fails.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface BaseResultCallback {
    void onResult(BaseResult baseResult);

    void onError(String errorMessage);
}
