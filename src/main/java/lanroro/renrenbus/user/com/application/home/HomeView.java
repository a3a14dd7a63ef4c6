package lanroro.renrenbus.user.com.application.home;

import lanroro.renrenbus.user.com.bean.AppInfoBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;

/**
 * Callbacks through which the home presenter delivers home data, app info or an error message.
 */
public interface HomeView {

    void onHomeLoaded(HomeEntity homeEntity);

    void onAppInfoLoaded(AppInfoBean appInfoBean);

    void onError(String message);
}
