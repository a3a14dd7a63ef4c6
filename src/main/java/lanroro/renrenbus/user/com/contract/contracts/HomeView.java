/*
 * Extends BaseView to receive a HomeEntity or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface HomeView extends BaseView {
    void onError(String errMsg);
    void onHomeLoaded(HomeEntity data);
}
