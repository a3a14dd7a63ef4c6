/*
 * Retrofit declarations for reading order data: a label summary, a filtered page of all orders,
 * and address-share data for one order id, each returned as an RxJava stream.
 */
package lanroro.renrenbus.user.com.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.OrderBean;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelBean;

public interface OrderApi {


    @GET("/api/order/listInfo")
    io.reactivex.Observable<OrderLabelBean> getOrderListInfo();

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's full path
     * rather than its host root. Null filter strings are left out of the query.
     */
    @GET("api/v4/user/new/order-all")
    io.reactivex.Flowable<OrderBean> getAllOrders(
            @Query("currentPage") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("st") String st,
            @Query("orderType") String orderType,
            @Query("keyword") String keywords,
            @Query("carQuery") String carQuery,
            @Query("numQuery") String numQuery,
            @Query("isInsurance") String isInsurance
    );


    /**
     * 订单地址分享
     */
    @GET("/api/v4/user/order-detail/addressShare")
    io.reactivex.Observable<AppletShareBean> getAddressShare(@Query("id") String id);
}
