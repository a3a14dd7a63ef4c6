/*
 * Extends ApiResult with a message callback that receives an Android Context alongside the text.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import android.content.Context;
import lanroro.renrenbus.user.com.net.data.ApiResult;

public interface ContextMessageView extends ApiResult {
    void showMessage(Context context, String message);
}
