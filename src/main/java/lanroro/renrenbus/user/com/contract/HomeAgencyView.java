/*
 * BaseView extension that receives the home travel agency bean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface HomeAgencyView extends BaseView {
    void showHomeAgency(HomeTravelAgencyBean homeTravelAgencyBean);

}
