/*
 * View contract, extending BaseView, that receives area data as an AreaBean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface AreaView extends BaseView {

    void showAreas(AreaBean resultBean);
}
