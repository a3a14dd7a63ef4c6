/*
 * View contract, extending BaseView, that shows the collect list as a MineCollectBean and a
 * separate BaseResult through showCollectResult.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.MineCollectBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface MineCollectView extends BaseView {
    void showCollectList(MineCollectBean resultBean);
    void showCollectResult(BaseResult resultBean);
}
