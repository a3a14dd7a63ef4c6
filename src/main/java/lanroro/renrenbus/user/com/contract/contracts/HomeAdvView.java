/*
 * Receives an H5UrlBean, a VersionInfoBean or an AdvEntity, or an error; it does not extend
 * BaseView.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.AdvEntity;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.VersionInfoBean;

public interface HomeAdvView {
    void onH5UrlLoaded(H5UrlBean data);

    void onError(String errMsg);

    void onVersionLoaded(VersionInfoBean data);

    void onAdvLoaded(AdvEntity data);
}
