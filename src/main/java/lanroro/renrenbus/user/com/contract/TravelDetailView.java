/*
 * View contract, extending BaseView, for a travel product. It shows the detail bean, two separate
 * BaseResult outcomes through showCollectResult and showOpResult, and applet share data as an
 * AppletShareBean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.TravelProductDetailBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface TravelDetailView extends BaseView {
    void showTravelDetail(TravelProductDetailBean resultBean);
    void showCollectResult(BaseResult result);
    void showOpResult(BaseResult result);
    void showShareApplet(AppletShareBean resultBean);
}
