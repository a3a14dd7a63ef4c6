/*
 * Retrofit endpoints for payments: checking and confirming Alipay trades; finishing, ending and
 * confirming money for an order; paying margins and bills; and paying insurance fees by wallet,
 * WeChat or Alipay. Most methods return a Retrofit Call, which the caller runs with execute or
 * enqueue. The bill-payment and bill-result methods return RxJava Observables instead, which need
 * an RxJava call adapter on the Retrofit instance. Every POST here is form-encoded and sends each
 * argument as a named field, while each GET puts its argument in the query string.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

import lanroro.renrenbus.user.com.net.data.BaseResponse;

/**
 * Retrofit generates the implementation at runtime from these annotations, so callers get an
 * instance from a configured Retrofit object rather than implementing it. Null arguments are
 * dropped from the form or query instead of being sent empty. The two insurance app-pay methods
 * send their first argument under the field name out_trade_no, although the parameter is called
 * id. The Alipay variant yields a raw string-keyed map while the WeChat variant yields a typed
 * bean, so their callers read the results differently.
 */
public interface PayApi {

    /**
     * 查询支付宝订单是否完成
     */
    @FormUrlEncoded
    @POST("/api/v3/user/pay/alipay/order-finish-query")
    Call<BaseResult> verifyAlipayOrder(@Field("out_trade_no") String tradeNo
                                       );

    /**
     * 支付完成后台请求成功
     *
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("/api/v4/bill/payFinish")
    Call<BaseResult> finishPay(@Field("orderId") String orderId);

    /**
     * 申请结束获得价格
     *
     * @param orderId
     */
    @FormUrlEncoded
    @POST("/api/v4/order/change/endOrder")
    Call<BaseResult> endOrder(@Field("orderId") String orderId);

    /**
     * 确认收款
     *
     * @param orderId
     */
    @FormUrlEncoded
    @POST("/api/v4/perfect/user/sureMoney")
    Call<BaseResult> sureMoney(@Field("orderId") String orderId);

    /**
     * 查询是否支付成功
     *
     * @param id
     */
    @GET("/api/v4/user/insurance/pay/query")
    Call<BaseResult> queryInsurancePay(@Query("id") String id);

    /**
     * 账单支付宝支付
     *
     * @param timeStr
     */
    @FormUrlEncoded
    @POST("/api/v4/bill/payBill/aliPay")
    io.reactivex.Observable<AliPayBean> payAlipayBill(@Field("timeStr") String timeStr);

    /**
     * 查询账单支付结果
     */
    @GET("/api/v4/bill/payBill/getResult")
    io.reactivex.Observable<BaseResponse> getPayResult(@Query("code") String code);

    /**
     * 确认支付宝订单
     */
    @GET("/api/v3/user/pay/alipay/sureOrder")
    Call<BaseResult> sureAlipayOrder(@Query("out_trade_no") String tradeNo);

    /**
     * 支付保证金
     *
     * @param orderId
     */
    @FormUrlEncoded
    @POST("/api/v4/bill/payMargin")
    Call<BaseResult> payMargin(@Field("orderId") String orderId);

    /**
     * 账单微信支付
     *
     * @param timeStr
     */
    @FormUrlEncoded
    @POST("/api/v4/bill/payBill/wxPay")
    io.reactivex.Observable<WxAdvanceChargeBean> payWxBill(@Field("timeStr") String timeStr);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("/api/v4/user/insurance/fee/wallet")
    Call<BaseResult> payInsuranceWallet(@Field("id") String id,
                                        @Field("insuranceType") String insuranceType,
                                        @Field("insuranceInfoId") String insuranceInfoId);

    /**
     * 微信支付
     *
     * @param id              主表id
     * @param insuranceType   险种code
     * @param insuranceInfoId 险种id
     */
    @FormUrlEncoded
    @POST("/api/v4/user/insurance/fee/wx-app")
    Call<WxAdvanceChargeBean> payInsuranceWxApp(@Field("out_trade_no") String id,
                                                @Field("insuranceType") String insuranceType,
                                                @Field("insuranceInfoId") String insuranceInfoId);

    /**
     * 确认收款接口定制
     *
     * @param orderId
     */
    @FormUrlEncoded
    @POST("/api/v4/exclusive/user/sureMoney")
    Call<BaseResult> sureExclusiveMoney(@Field("orderId") String orderId);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("/api/v4/user/insurance/fee/ali-app")
    Call<Map<String, Object>> payInsuranceAliApp(@Field("out_trade_no") String id,
                                                 @Field("insuranceType") String insuranceType,
                                                 @Field("insuranceInfoId") String insuranceInfoId);
}
