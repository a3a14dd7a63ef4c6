/*
 * Declares the order-side HTTP endpoints of the user app as a Retrofit service. They cover fare
 * quotes, order saves, trip changes and their price, payment completion for several order routes
 * and channels, policy holders and insurance, ratings, messages, coupons and lookup lists.
 * Retrofit builds each request from the annotations, putting arguments in the query string, the
 * path or a form body. A method returns either a Call, which the caller must execute or enqueue,
 * or an RxJava Observable, which sends the request on subscription. The interface holds no state
 * and enforces no order between calls.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ChangeTripPriceBean;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;
import lanroro.renrenbus.user.com.bean.EnjoyOrderBean;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.bean.InsuranceOrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayStatusBean;
import lanroro.renrenbus.user.com.bean.OrderRemarkBean;
import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.bean.UsedCouponEntity;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseResponse;

/**
 * No class implements this directly: Retrofit's create method produces the instance. The methods
 * that return Observable need an RxJava 2 call adapter registered on that Retrofit instance, or
 * Retrofit rejects them when they are first used.
 */
public interface OrderApi2 {

    /**
     * The parameter is Integer rather than int, so it can be null. Retrofit drops null query
     * values, so a null driverId sends the request with no driverId parameter at all rather than
     * an empty one. The reply is parsed straight into the nested list-item bean.
     */
    @GET("/api/v4/order/perfect/detail")
    Call<EnjoymentCompanyBean.ListBean> getPerfectOrderDetail(@Query("driverId") Integer driverId);


    @POST("/api/v3/user/pay/weixin/finsh-order")
    @FormUrlEncoded
    Call<WxAdvanceChargeBean> finishWeixinPay(@Field("out_trade_no") String out_trade_no);

    /**
     * The id is placed in the URL path and percent-encoded by default, so a slash inside it
     * becomes %2F instead of a new segment. Path values may not be null: Retrofit throws when it
     * builds the request. The reply stays an untyped map, so callers read the status keys
     * themselves.
     */
    @GET("/api/v3/user/order-payStatus/{id}")
    Call<Map<String, Object>> getUserPayStatus(@Path("id") String id);

    /**
     * This completes a WeChat payment on the exclusive route with out_trade_no as a form field.
     * finishWeixinPerfectOrder sends a parameter of the same name in the URL instead, so the two
     * are not interchangeable even though they share a parameter and a result type.
     */
    @POST("/api/v4/exclusive/weixin/order-finish/app")
    @FormUrlEncoded
    Call<WxAdvanceChargeBean> finishWeixinOrderApp(@Field("out_trade_no") String out_trade_no);

    @POST("/api/v4/perfect/weixin/order-finish/app")
    Call<WxAdvanceChargeBean> finishWeixinPerfectOrder(@Query("out_trade_no") String out_trade_no);

    /**
     * Because it returns an Observable, nothing is sent until subscription. Each further
     * subscription sends the save request again. All twenty values are strings, coordinates
     * included, so callers format numbers themselves. Any null value is left out of the form.
     * carsSeat and carsSeatString are sent as two separate fields.
     */
    @POST("/api/v4/perfect/save/order")
    @FormUrlEncoded
    Observable<EnjoyOrderBean> savePerfectOrder(@Field("PNumber") String PNumber,
                                                @Field("goBack") String goBack,
                                                @Field("startArea") String startArea,
                                                @Field("startStreet") String startStreet,
                                                @Field("startLongitude") String startLongitude,
                                                @Field("startLatitude") String startLatitude,
                                                @Field("endArea") String endArea,
                                                @Field("endStreet") String endStreet,
                                                @Field("stopPoint") String stopPoint,
                                                @Field("endLongitude") String endLongitude,
                                                @Field("endLatitude") String endLatitude,
                                                @Field("startTimeStr") String startTimeStr,
                                                @Field("endTimeStr") String endTimeStr,
                                                @Field("driverId") String driverId,
                                                @Field("carsSeat") String carsSeat,
                                                @Field("incloudeEat") String incloudeEat,
                                                @Field("incloudeLive") String incloudeLive,
                                                @Field("incloudeStop") String incloudeStop,
                                                @Field("vehicleUse") String vehicleUse,
                                                @Field("carsSeatString") String carsSeatString);

    /**
     * It posts to the same route as computeCustomMargin, but every value goes into the URL query
     * string of a body-less POST, and the reply stays an untyped map. Its 21 parameters lack
     * insuranceType, useTravelPrice and couponId, so those three never appear in this request.
     * Long address strings are all percent-encoded into the URL.
     */
    @POST("/api/v3.1/order/custom/compute-money")
    Call<Map<String, Object>> computeCustomMoney(@Query("PNumber") String PNumber,
                                                 @Query("grade") String grade,
                                                 @Query("useType") String useType,
                                                 @Query("goBack") String goBack,
                                                 @Query("startArea") String startArea,
                                                 @Query("startStreet") String startStreet,
                                                 @Query("startLongitude") String startLongitude,
                                                 @Query("startLatitude") String startLatitude,
                                                 @Query("endArea") String endArea,
                                                 @Query("endStreet") String endStreet,
                                                 @Query("endLongitude") String endLongitude,
                                                 @Query("endLatitude") String endLatitude,
                                                 @Query("startTimeStr") String startTimeStr,
                                                 @Query("endTimeStr") String endTimeStr,
                                                 @Query("incloudeEat") String incloudeEat,
                                                 @Query("incloudeLive") String incloudeLive,
                                                 @Query("incloudeStop") String incloudeStop,
                                                 @Query("howLong") String howLong,
                                                 @Query("stopPoint") String stopPoint,
                                                 @Query("vehicleUse") String vehicleUse,
                                                 @Query("carsSeat") String carsSeat);

    /**
     * It carries the same 21 trip values as computeCustomMoney, but as a form body, plus
     * insuranceType, useTravelPrice and couponId, for 24 fields. The reply is mapped onto
     * ComputerMarginBean. Null fields are omitted, so a null couponId sends the quote with no
     * couponId field at all, not an empty one.
     */
    @POST("/api/v3.1/order/custom/compute-money")
    @FormUrlEncoded
    Call<ComputerMarginBean> computeCustomMargin(@Field("PNumber") String PNumber,
                                                 @Field("grade") String grade,
                                                 @Field("useType") String useType,
                                                 @Field("goBack") String goBack,
                                                 @Field("startArea") String startArea,
                                                 @Field("startStreet") String startStreet,
                                                 @Field("startLongitude") String startLongitude,
                                                 @Field("startLatitude") String startLatitude,
                                                 @Field("endArea") String endArea,
                                                 @Field("endStreet") String endStreet,
                                                 @Field("endLongitude") String endLongitude,
                                                 @Field("endLatitude") String endLatitude,
                                                 @Field("startTimeStr") String startTimeStr,
                                                 @Field("endTimeStr") String endTimeStr,
                                                 @Field("incloudeEat") String incloudeEat,
                                                 @Field("incloudeLive") String incloudeLive,
                                                 @Field("incloudeStop") String incloudeStop,
                                                 @Field("howLong") String howLong,
                                                 @Field("stopPoint") String stopPoint,
                                                 @Field("vehicleUse") String vehicleUse,
                                                 @Field("carsSeat") String carsSeat,
                                                 @Field("insuranceType") String insuranceType,
                                                 @Field("useTravelPrice") String useTravelPrice,
                                                 @Field("couponId") String couponId);

    //使用利用投保单价购买保险
    @POST("/api/v4/user/insurance/update-insurance")
    @FormUrlEncoded
    Call<BaseResult> updateInsurance(@Field("id") String id,
                                     @Field("insuranceType") String insuranceType,
                                     @Field("insuranceInfoId") String insuranceInfoId);

    /**
     * It posts to the same save route as saveCustomOrder with six extra fields: insuranceType,
     * insuranceInfoId, useTravelPrice, couponId, rideContact and rideContactPhone. That makes 31
     * form fields, and the reply is typed as CustomOrderBean. All 31 are positional Strings.
     * Swapping two adjacent arguments, such as margin and budgetPrice, still compiles and sends
     * each value under the other's name.
     */
    @POST("/api/v3.1/order/custom/save")
    @FormUrlEncoded
    Call<CustomOrderBean> saveCustomOrderWithInsurance(@Field("PNumber") String PNumber,
                                                       @Field("grade") String grade,
                                                       @Field("useType") String useType,
                                                       @Field("goBack") String goBack,
                                                       @Field("startArea") String startArea,
                                                       @Field("startStreet") String startStreet,
                                                       @Field("startLongitude") String startLongitude,
                                                       @Field("startLatitude") String startLatitude,
                                                       @Field("endArea") String endArea,
                                                       @Field("endStreet") String endStreet,
                                                       @Field("endLongitude") String endLongitude,
                                                       @Field("endLatitude") String endLatitude,
                                                       @Field("startTimeStr") String startTimeStr,
                                                       @Field("endTimeStr") String endTimeStr,
                                                       @Field("incloudeEat") String incloudeEat,
                                                       @Field("incloudeLive") String incloudeLive,
                                                       @Field("incloudeStop") String incloudeStop,
                                                       @Field("howLong") String howLong,
                                                       @Field("stopPoint") String stopPoint,
                                                       @Field("margin") String margin,
                                                       @Field("budgetPrice") String budgetPrice,
                                                       @Field("driverBudgetPrice") String driverBudgetPrice,
                                                       @Field("vehicleUse") String vehicleUse,
                                                       @Field("carsSeat") String carsSeat,
                                                       @Field("source") String source,
                                                       @Field("insuranceType") String insuranceType,
                                                       @Field("insuranceInfoId") String insuranceInfoId,
                                                       @Field("useTravelPrice") String useTravelPrice,
                                                       @Field("couponId") String couponId,
                                                       @Field("rideContact") String rideContact,
                                                       @Field("rideContactPhone") String rideContactPhone);

    /**
     * This is the 25-field form of the custom order save, returning an untyped map. margin,
     * budgetPrice and driverBudgetPrice are passed through as the caller's strings. Nothing in the
     * interface links them to an earlier compute-money reply, so callers carry those figures
     * across themselves.
     */
    @POST("/api/v3.1/order/custom/save")
    @FormUrlEncoded
    Call<Map<String, Object>> saveCustomOrder(@Field("PNumber") String PNumber,
                                              @Field("grade") String grade,
                                              @Field("useType") String useType,
                                              @Field("goBack") String goBack,
                                              @Field("startArea") String startArea,
                                              @Field("startStreet") String startStreet,
                                              @Field("startLongitude") String startLongitude,
                                              @Field("startLatitude") String startLatitude,
                                              @Field("endArea") String endArea,
                                              @Field("endStreet") String endStreet,
                                              @Field("endLongitude") String endLongitude,
                                              @Field("endLatitude") String endLatitude,
                                              @Field("startTimeStr") String startTimeStr,
                                              @Field("endTimeStr") String endTimeStr,
                                              @Field("incloudeEat") String incloudeEat,
                                              @Field("incloudeLive") String incloudeLive,
                                              @Field("incloudeStop") String incloudeStop,
                                              @Field("howLong") String howLong,
                                              @Field("stopPoint") String stopPoint,
                                              @Field("margin") String margin,
                                              @Field("budgetPrice") String budgetPrice,
                                              @Field("driverBudgetPrice") String driverBudgetPrice,
                                              @Field("vehicleUse") String vehicleUse,
                                              @Field("carsSeat") String carsSeat,
                                              @Field("source") String source);


    //更改立即用车的行程
    @POST("/api/v4/order/change/custom")
    Call<Map<String, Object>> changeCustomOrder(@Query("PNumber") String PNumber,
                                                @Query("grade") String grade,
                                                @Query("useType") String useType,
                                                @Query("goBack") String goBack,
                                                @Query("startArea") String startArea,
                                                @Query("startStreet") String startStreet,
                                                @Query("startLongitude") String startLongitude,
                                                @Query("startLatitude") String startLatitude,
                                                @Query("endArea") String endArea,
                                                @Query("endStreet") String endStreet,
                                                @Query("endLongitude") String endLongitude,
                                                @Query("endLatitude") String endLatitude,
                                                @Query("startTimeStr") String startTimeStr,
                                                @Query("endTimeStr") String endTimeStr,
                                                @Query("incloudeEat") String incloudeEat,
                                                @Query("incloudeLive") String incloudeLive,
                                                @Query("incloudeStop") String incloudeStop,
                                                @Query("stopPoint") String stopPoint,
                                                @Query("vehicleUse") String vehicleUse,
                                                @Query("carsSeat") String carsSeat,
                                                @Query("id") String id,
                                                @Query("howLong") String howLong);

    //更改行程
    @POST("/api/v4/order/change")
    Call<Map<String, Object>> changeOrder(@Query("PNumber") String PNumber,
                                          @Query("grade") String grade,
                                          @Query("useType") String useType,
                                          @Query("goBack") String goBack,
                                          @Query("startArea") String startArea,
                                          @Query("startStreet") String startStreet,
                                          @Query("startLongitude") String startLongitude,
                                          @Query("startLatitude") String startLatitude,
                                          @Query("endArea") String endArea,
                                          @Query("endStreet") String endStreet,
                                          @Query("endLongitude") String endLongitude,
                                          @Query("endLatitude") String endLatitude,
                                          @Query("startTimeStr") String startTimeStr,
                                          @Query("endTimeStr") String endTimeStr,
                                          @Query("incloudeEat") String incloudeEat,
                                          @Query("incloudeLive") String incloudeLive,
                                          @Query("incloudeStop") String incloudeStop,
                                          @Query("stopPoint") String stopPoint,
                                          @Query("vehicleUse") String vehicleUse,
                                          @Query("carsSeat") String carsSeat,
                                          @Query("id") String id,
                                          @Query("howLong") String howLong);

    /**
     * It takes the same 22 query parameters, in the same order, as changeCustomOrder and
     * changeOrder, so one argument list fits all three. Two of the three are POSTs whose reply is
     * an untyped map. This one is a GET with no body that reads the reply into
     * ChangeTripPriceBean. id and howLong come last, after carsSeat, unlike the compute and save
     * methods, where howLong sits before stopPoint.
     */
    @GET("/api/v4/order/change/orderMoney")
    Call<ChangeTripPriceBean> getChangeOrderMoney(@Query("PNumber") String PNumber,
                                                  @Query("grade") String grade,
                                                  @Query("useType") String useType,
                                                  @Query("goBack") String goBack,
                                                  @Query("startArea") String startArea,
                                                  @Query("startStreet") String startStreet,
                                                  @Query("startLongitude") String startLongitude,
                                                  @Query("startLatitude") String startLatitude,
                                                  @Query("endArea") String endArea,
                                                  @Query("endStreet") String endStreet,
                                                  @Query("endLongitude") String endLongitude,
                                                  @Query("endLatitude") String endLatitude,
                                                  @Query("startTimeStr") String startTimeStr,
                                                  @Query("endTimeStr") String endTimeStr,
                                                  @Query("incloudeEat") String incloudeEat,
                                                  @Query("incloudeLive") String incloudeLive,
                                                  @Query("incloudeStop") String incloudeStop,
                                                  @Query("stopPoint") String stopPoint,
                                                  @Query("vehicleUse") String vehicleUse,
                                                  @Query("carsSeat") String carsSeat,
                                                  @Query("id") String id,
                                                  @Query("howLong") String howLong);

    /**
     * The trade number goes in the query string of a body-less POST. The Alipay completions
     * further down send out_trade_no as a form field instead. The reply is left as an untyped map.
     */
    @POST("/api/4/perfect/ali/order-finish/app")
    Call<Map<String, Object>> finishAliPerfectOrder(@Query("out_trade_no") String out_trade_no);

    /**
     * This wallet completion for the perfect route is keyed by id. The Alipay and WeChat
     * completions above are keyed by out_trade_no.
     */
    @POST("/api/v4/perfect/wallet/order-finish")
    Call<Map<String, Object>> finishWalletPerfectOrder(@Query("id") String id);

    /**
     * For the change-trip Alipay completion, out_trade_no is a query parameter on a POST without a
     * body. The reply is an untyped map.
     */
    @POST("/api/v4/order/change/ali/app")
    Call<Map<String, Object>> finishAliChangeOrder(@Query("out_trade_no") String out_trade_no);

    /**
     * This is the change-trip WeChat counterpart. It shares WxAdvanceChargeBean with the other
     * WeChat completions, so the same reply handling can be reused.
     */
    @POST("/api/v4/order/change/weixin/app")
    Call<WxAdvanceChargeBean> finishWeixinChangeOrder(@Query("out_trade_no") String out_trade_no);

    /**
     * Unlike the other wallet completions in this interface, which send an id, this change-trip
     * wallet call sends out_trade_no in the query string.
     */
    @POST("/api/v4/order/change/wallet")
    Call<Map<String, Object>> finishWalletChangeOrder(@Query("out_trade_no") String out_trade_no);

    /**
     * This GET reads the change-payment check by orderId. The result is an untyped map, so the
     * caller decides which keys mean paid.
     */
    @GET("/api/v4/order/change/pay-check")
    Call<Map<String, Object>> checkChangePay(@Query("orderId") String orderId);

    /**
     * Downwind quote: 22 values go in the query string of a POST. Compared with
     * computeCustomMoney, it has no vehicleUse and adds insuranceType and couponId. It also
     * returns a typed ComputerMarginBean instead of a map.
     */
    @POST("/api/v3.1/order/downwind/compute-money")
    Call<ComputerMarginBean> computeDownwindMoney(@Query("PNumber") String PNumber,
                                                  @Query("grade") String grade,
                                                  @Query("useType") String useType,
                                                  @Query("goBack") String goBack,
                                                  @Query("startArea") String startArea,
                                                  @Query("startStreet") String startStreet,
                                                  @Query("startLongitude") String startLongitude,
                                                  @Query("startLatitude") String startLatitude,
                                                  @Query("endArea") String endArea,
                                                  @Query("endStreet") String endStreet,
                                                  @Query("endLongitude") String endLongitude,
                                                  @Query("endLatitude") String endLatitude,
                                                  @Query("startTimeStr") String startTimeStr,
                                                  @Query("endTimeStr") String endTimeStr,
                                                  @Query("incloudeEat") String incloudeEat,
                                                  @Query("incloudeLive") String incloudeLive,
                                                  @Query("incloudeStop") String incloudeStop,
                                                  @Query("howLong") String howLong,
                                                  @Query("stopPoint") String stopPoint,
                                                  @Query("carsSeat") String carsSeat,
                                                  @Query("insuranceType") String insuranceType,
                                                  @Query("couponId") String couponId);

    /**
     * It sends the same 31 form fields, in the same order and with the same CustomOrderBean reply,
     * as saveCustomOrderWithInsurance, but to the downwind save route. One argument list and one
     * reply handler can serve both.
     */
    @POST("/api/v3.1/order/downwind/save")
    @FormUrlEncoded
    Call<CustomOrderBean> saveDownwindOrder(@Field("PNumber") String PNumber,
                                            @Field("grade") String grade,
                                            @Field("useType") String useType,
                                            @Field("goBack") String goBack,
                                            @Field("startArea") String startArea,
                                            @Field("startStreet") String startStreet,
                                            @Field("startLongitude") String startLongitude,
                                            @Field("startLatitude") String startLatitude,
                                            @Field("endArea") String endArea,
                                            @Field("endStreet") String endStreet,
                                            @Field("endLongitude") String endLongitude,
                                            @Field("endLatitude") String endLatitude,
                                            @Field("startTimeStr") String startTimeStr,
                                            @Field("endTimeStr") String endTimeStr,
                                            @Field("incloudeEat") String incloudeEat,
                                            @Field("incloudeLive") String incloudeLive,
                                            @Field("incloudeStop") String incloudeStop,
                                            @Field("howLong") String howLong,
                                            @Field("stopPoint") String stopPoint,
                                            @Field("margin") String margin,
                                            @Field("budgetPrice") String budgetPrice,
                                            @Field("driverBudgetPrice") String driverBudgetPrice,
                                            @Field("vehicleUse") String vehicleUse,
                                            @Field("carsSeat") String carsSeat,
                                            @Field("source") String source,
                                            @Field("insuranceType") String insuranceType,
                                            @Field("insuranceInfoId") String insuranceInfoId,
                                            @Field("useTravelPrice") String useTravelPrice,
                                            @Field("couponId") String couponId,
                                            @Field("rideContact") String rideContact,
                                            @Field("rideContactPhone") String rideContactPhone);

    //--------------------------------------保险部分------------------------------------------------//

    @GET("/api/v4/user/insurance/infoList")
    Call<PolicyHolderBean> getInsuranceInfoList(@Query("currentPage") int currentPage,
                                                @Query("pageSize") int pageSize);

    //保单添加
    @POST("/api/v4/user/insurance/addInfo")
    @FormUrlEncoded
    Call<BaseResult> addInsuranceInfo(@Field("id") String id,
                                      @Field("type") String type,
                                      @Field("cardNo") String cardNo,
                                      @Field("contactPerson") String contactPerson,
                                      @Field("phone") String phone,
                                      @Field("email") String email,
                                      @Field("linkManName") String linkManName);

    /**
     * The id goes in a form body. If id is null, the field is dropped and the form is sent empty.
     * The reply is the shared BaseResult type.
     */
    @POST("/api/v4/user/insurance/del")
    @FormUrlEncoded
    Call<BaseResult> deleteInsurance(@Field("id") String id);

    //获取保费
    @GET("/api/v4/user/insurance/query-price")
    Call<InsuranceOrderDetailBean> queryInsurancePrice(@Query("id") String id,
                                                       @Query("insuranceType") String insuranceType);

    /**
     * This wallet completion for the v3.1 order route sends the order id as a form field, not a
     * trade number.
     */
    @POST("/api/v3.1/order/wallet/pay-finish")
    @FormUrlEncoded
    Call<Map<String, Object>> finishWalletPay(@Field("id") String id);

    //--------------------------------------评分部分------------------------------------------------//
    //获取评分标签
    @GET("/api/v3.1/orderScore/lableList")
    Call<Map<String, Object>> getOrderScoreLabels(@Query("type") Integer type,
                                                  @Query("status") Integer status);

    //上传评分信息
    @POST("/api/v3.1/orderScore/saveUser")
    @FormUrlEncoded
    Call<Map<String, Object>> saveOrderScore(@Field("orderId") String orderId,
                                             @Field("score") String score,
                                             @Field("comment") String comment,
                                             @Field("type") String type,
                                             @Field("leableContent") String leableContent,
                                             @Field("replyType") String replyType);

    /**
     * It posts to the same route as saveLeaveMessageRx with the same two form fields. This variant
     * returns a Call and an untyped map. A Call can be executed only once, so a retry needs
     * clone().
     */
    @POST("/api/v3/order/leave-message/save")
    @FormUrlEncoded
    Call<Map<String, Object>> saveLeaveMessage(@Field("content") String content,
                                               @Field("orderId") String orderId);

    /**
     * This is the Rx variant of saveLeaveMessage. Each subscription posts the message again, and
     * the reply is read as BaseResult instead of a map.
     */
    @POST("/api/v3/order/leave-message/save")
    @FormUrlEncoded
    Observable<BaseResult> saveLeaveMessageRx(@Field("content") String content,
                                              @Field("orderId") String orderId);

    /**
     * It uses orderId as a query parameter and a typed OrderPayStatusBean reply. getUserPayStatus
     * puts the id in the path and returns a map.
     */
    @GET("/api/v4/order/getOrderPayStatus")
    Call<OrderPayStatusBean> getOrderPayStatus(@Query("orderId") String orderId);

    /**
     * The Alipay trade number is sent as a form field. This route and finishAlipayOrder take the
     * same single field but go to different paths.
     */
    @POST("/api/v3/user/pay/alipay/order-finish-query")
    @FormUrlEncoded
    Call<Map<String, Object>> queryAlipayOrderFinish(@Field("out_trade_no") String out_trade_no);

    /**
     * It takes the same out_trade_no form field as queryAlipayOrderFinish, posted to the finish
     * path. The reply is an untyped map.
     */
    @POST("/api/v3/user/pay/alipay/finsh-order")
    @FormUrlEncoded
    Call<Map<String, Object>> finishAlipayOrder(@Field("out_trade_no") String out_trade_no);

    // 包租车
    @POST("/api/v4/exclusive/ali/order-finish/app")
    @FormUrlEncoded
    Call<Map<String, Object>> finishAliExclusiveOrderApp(@Field("out_trade_no") String out_trade_no);

    // 包租车支付
    @POST("/api/v4/exclusive/wallet/order-finish")
    @FormUrlEncoded
    Call<Map<String, Object>> finishWalletExclusiveOrder(@Field("id") String id);

    /**
     * It uses the same exclusive Alipay form field as finishAliExclusiveOrderApp but a different
     * final path segment. The callers pick which route to hit.
     */
    @POST("/api/v4/exclusive/ali/order-finish/forMeow")
    @FormUrlEncoded
    Call<Map<String, Object>> finishAliExclusiveOrder(@Field("out_trade_no") String out_trade_no);

    //获取已领取的优惠券
    @GET("/api/v4/coupon/user/useList")
    Observable<UsedCouponEntity> getUsedCoupons(@Query("orderPrice") String orderPrice,
                                                @Query("isUseTravelMoney") int isUseTravelMoney);

    //选择优惠券后价格计算
    @POST("/api/v4/coupon/user/calculate")
    @FormUrlEncoded
    Call<SelectCouponBean> calculateCoupon(@Field("orderId") String orderId,
                                           @Field("couponTempletId") String couponTempletId);

    //乘车人资格查询
    @POST("/api/v4/user/account/Interestedbuyers")
    @FormUrlEncoded
    Observable<BaseResponse> queryInterestedBuyers(@Field("startArea") String startArea,
                                                   @Field("startStreet") String startStreet,
                                                   @Field("startTimeStr") String startTimeStr,
                                                   @Field("endArea") String endArea,
                                                   @Field("endStreet") String endStreet,
                                                   @Field("endTimeStr") String endTimeStr,
                                                   @Field("Pnumber") String Pnumber,
                                                   @Field("carsSeat") String carsSeat);

    /**
     * type is a String query parameter, so a null type sends the request without it.
     */
    @GET("/api/v3.1/order/getCarSet")
    Call<CarSeat> getCarSeatSet(@Query("type") String type);

    // 获取旅行社的首页
    @GET("/api/v4/travel/home/guessYouLike")
    Call<HomeTravelAgencyBean> getGuessYouLikeTravel(@Query("currentPage") int currentPage,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("largeArea") String largeArea,
                                                     @Query("onlyCode") String onlyCode);

    /**
     * The order code is percent-encoded into the path. A null code makes Retrofit throw before any
     * request is sent.
     */
    @GET("/api/v4/order/payInfo/{orderCode}")
    Call<OrderPayDetailBean> getOrderPayInfo(@Path("orderCode") String orderCode);

    /**
     * The Java parameter is named orderType, but the query key is "type". Renaming the parameter
     * changes nothing on the wire; only the annotation value does.
     */
    @GET("/api/v4/unite/lable")
    Call<OrderRemarkBean> getOrderLabels(@Query("type") String orderType);

}
