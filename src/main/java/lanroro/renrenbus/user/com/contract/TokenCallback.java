/*
 * Extends ApiResult with one more method that receives a token string.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.data.ApiResult;

public interface TokenCallback extends ApiResult {

    void onToken(String token);
}
