/*
 * Declares order-detail endpoints as a Retrofit service for order detail, driver phone, route,
 * call logging and track detail. Each returns a Call that the caller executes or enqueues.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderTelephoneResult;

public interface OrderDetailApi {

    /**
     * The App-Token header is fixed on every request, while Access-Token is supplied per call.
     * Retrofit omits a null header value.
     */
    @GET("/api/v4/user/orderDetail/{id}")
    @Headers("App-Token:YOUR_APP_TOKEN")
    Call<OrderDetailBean> getOrderDetail(@Header("Access-Token") String token, @Path("id") int orderId);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path rather than
     * the host root.
     */
    @GET("api/v4/user/orderDetail/getDriverPhone/{id}")
    Call<OrderTelephoneResult> getDriverPhone(@Path("id") int driverId);

    @GET("api/v4/gaode/route")
    Call<Map<String, Object>> getRoute(@Query("orderId") String orderId);

    @POST("/api/v4/user/orderDetail/saveCallLog")
    Call<Map<String, Object>> saveCallLog(@Query("orderNid") int orderNid, @Query("callName") String callName, @Query("callPhone") String callPhone);

    @GET("/api/v4/order/Locus/detail")
    Call<Map<String, Object>> getLocusDetail(@Query("orderId") String orderId);
}
