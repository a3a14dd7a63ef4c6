/*
 * Declares the Retrofit calls for cancelling an order. listCancelReasons fetches reasons for a
 * type and order id, cancelOrder posts the chosen reasons as a form field with the id in the path,
 * and getCancelDetail reads cancellation details by id.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;

public interface CancelOrderApi {
    /*
 *取消不同订单接口
 * */
    @Headers({"App-Token:YOUR_APP_TOKEN"})
    @FormUrlEncoded
    @POST("/api/v3.1/user/order-cancle/{id}")
    Call<Map<String, Object>> cancelOrder(@retrofit2.http.Header("Access-Token") String accessToken, @Path("id") String id, @Field("reasons") String reasons);

    /*
     *取消订单原因列表
     * */
    @Headers({"App-Token:YOUR_APP_TOKEN"})
    @GET("/api/v3.1/user/ordercancel/list")
    Call<CancelOrderReasonBean> listCancelReasons(@retrofit2.http.Header("Access-Token") String accessToken, @Query("type") int type, @Query("id") long id);

    /**
     * Unlike the other two calls, this one takes no Access-Token parameter, so it sends only the
     * fixed App-Token header.
     */
    @Headers({"App-Token:YOUR_APP_TOKEN"})
    @GET("/api/v3.1/user/order/get-cancle")
    Call<Map<String, Object>> getCancelDetail(@Query("id") long id);
}
