/*
 * Home page view contract on top of BaseView: banners, home types, travel agencies, the H5 URL
 * bean and the request parameter map each arrive through their own callback, and onRefreshComplete
 * carries no data.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

/**
 *
 * 获取首页Home banner
 */
public interface HomePageView extends BaseView {

    void showBanners(MainBannerBean mainBannerBean);

    void showHomeTypes(HomeTypeBean homeTypeBean);

    void showTravelAgencies(TravelAgencyBean travelAgencyBean);

    void showHomeParams(Map<String, Object> requestParams);

    void showH5Url(H5UrlBean h5UrlBean);

    void onRefreshComplete();

}
