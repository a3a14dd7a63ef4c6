package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.b_2;
import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.f;
import retrofit2.q.o;
import retrofit2.q.t;

import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.bean.CityBean;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.bean.HotCityBean;
import lanroro.renrenbus.user.com.net.base.BasePageResult;

/**
 * The names inside the annotations are what gets sent. Java parameter names can change freely, but
 * those strings cannot.
 */
public interface PerfectOrderApi {
    /**
     * This takes the same parameters as listChangeCompanies except the last. This list is narrowed
     * by companyId, that one by orderId.
     */
    @f("/api/v4/order/perfect/list")
    b_2<BasePageResult<EnjoymentCompanyBean.ListBean>> listEnjoymentCompanies(@t("queryKey") String queryKey, @t("currentPage") int currentPage, @t("pageSize") int pageSize, @t("sort") String sort, @t("model") String model, @t("cityCode") String cityCode, @t("companyId") String companyId);

    @f("/api/v4/order/perfect/changeList")
    b_2<BasePageResult<EnjoymentCompanyBean.ListBean>> listChangeCompanies(@t("queryKey") String queryKey, @t("currentPage") int currentPage, @t("pageSize") int pageSize, @t("sort") String sort, @t("model") String model, @t("cityCode") String cityCode, @t("orderId") String orderId);

    @f("/api/v4/order/perfect/cityQuery")
    b_2<BasePageResult<CityBean>> searchCity(@t("keyWord") String keyWord);

    /**
     * Paging values are Strings here, unlike the int paging of the other lists.
     */
    @f("/api/v4/order/perfect/hotCity")
    b_2<HotCityBean> getHotCities(@t("currentPage") String currentPage, @t("pageSize") String pageSize);

    /**
     * The sent name is arearCode, not areaCode, so keep the annotation string unchanged.
     */
    @f("/api/v4/order/perfect/areaToCity")
    b_2<AreaBean> getCityByArea(@t("arearCode") String areaCode);

    @f("/api/v4/order/perfect/carList")
    b_2<BasePageResult<CarInfoBean>> listCars(@t("currentPage") int currentPage, @t("pageSize") int pageSize, @t("model") String model, @t("companyId") int companyId);

    /**
     * This path has no order segment, unlike every other route in this interface.
     */
    @o("/api/v4/perfect/save/changeOrder")
    @e_2
    b_2<Map<String, Object>> saveChangeOrder(@c_2("orderId") String orderId, @c_2("companyId") String companyId, @c_2("carsSeat") String carsSeat, @c_2("carsSeatString") String carsSeatString);

    @f("/api/v4/order/perfect/detail")
    b_2<EnjoymentCompanyBean.ListBean> getPerfectDetail(@t("driverId") String driverId);
}
