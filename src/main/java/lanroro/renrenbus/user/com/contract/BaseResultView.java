/*
 * BaseView extension that routes a BaseResult to either a success callback or a failure callback.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface BaseResultView extends BaseView {
    void showSuccess(BaseResult baseResult);
    void showFailure(BaseResult baseResult);
}
