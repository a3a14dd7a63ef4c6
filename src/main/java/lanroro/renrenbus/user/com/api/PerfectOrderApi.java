/*
 * Declares Retrofit calls for picking a company and car for an order. They cover listing and
 * searching companies, looking up cities, listing cars and saving a changed choice. Every method
 * returns Call.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.bean.CityBean;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.bean.HotCityBean;
import lanroro.renrenbus.user.com.net.base.BasePageResult;

public interface PerfectOrderApi {
    @GET("/api/v4/order/perfect/list")
    Call<BasePageResult<EnjoymentCompanyBean.ListBean>> listEnjoymentCompanies(@Query("queryKey") String queryKey, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("sort") String sort, @Query("model") String model, @Query("cityCode") String cityCode, @Query("companyId") String companyId);

    /**
     * Takes the same query set as listEnjoymentCompanies, but orderId replaces companyId.
     */
    @GET("/api/v4/order/perfect/changeList")
    Call<BasePageResult<EnjoymentCompanyBean.ListBean>> listChangeCompanies(@Query("queryKey") String queryKey, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("sort") String sort, @Query("model") String model, @Query("cityCode") String cityCode, @Query("orderId") String orderId);

    @GET("/api/v4/order/perfect/cityQuery")
    Call<BasePageResult<CityBean>> searchCity(@Query("keyWord") String keyWord);

    /**
     * The paging values are Strings here, while the list calls take int.
     */
    @GET("/api/v4/order/perfect/hotCity")
    Call<HotCityBean> getHotCities(@Query("currentPage") String currentPage, @Query("pageSize") String pageSize);

    /**
     * The Java parameter areaCode is sent under the query name arearCode.
     */
    @GET("/api/v4/order/perfect/areaToCity")
    Call<AreaBean> getCityByArea(@Query("arearCode") String areaCode);

    /**
     * companyId is an int here but a String in listEnjoymentCompanies.
     */
    @GET("/api/v4/order/perfect/carList")
    Call<BasePageResult<CarInfoBean>> listCars(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("model") String model, @Query("companyId") int companyId);

    @POST("/api/v4/perfect/save/changeOrder")
    @FormUrlEncoded
    Call<Map<String, Object>> saveChangeOrder(@Field("orderId") String orderId, @Field("companyId") String companyId, @Field("carsSeat") String carsSeat, @Field("carsSeatString") String carsSeatString);

    /**
     * Looks up by driverId and returns one EnjoymentCompanyBean.ListBean, the same type as each
     * item in the list calls.
     */
    @GET("/api/v4/order/perfect/detail")
    Call<EnjoymentCompanyBean.ListBean> getPerfectDetail(@Query("driverId") String driverId);
}
