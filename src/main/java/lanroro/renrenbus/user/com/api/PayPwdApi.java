/*
 * Declares pay-password and order-deposit payment endpoints as a Retrofit interface returning Call
 * objects, which do nothing until the caller executes or enqueues them. The password calls cover
 * reading the info, sending an SMS with a timestamp and sign the caller computes, checking the SMS
 * code, and then verifying or setting the password. The deposit calls come in wallet, WeChat and
 * Alipay variants under exclusive, perfect and v3 paths, and each takes an order number plus
 * insuranceType and insuranceInfoId as query parameters.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface PayPwdApi {
    @GET("/api/v4/user/password/getInfo")
    Call<PayPwdInfoBean> getPayPwdInfo();

    /**
     * Both timestamp and sign go in the query string of this POST rather than in a body, and
     * nothing in this interface builds the sign.
     */
    @POST("/api/v4/user/password/sendSms-v2")
    Call<SendCodeBean> sendSmsCode(@Query("timestamp") String timestamp,@Query("sign") String sign);

    @POST("/api/v4/user/password/verificationSms")
    Call<BaseResult> verifySmsCode(@Query("sms_token") String sms_token, @Query("code") String code);

    /**
     * The password goes into the form body exactly as passed, with no hashing here. Callers must
     * pass the digest that md5Password names.
     */
    @FormUrlEncoded
    @POST("/api/v4/user/password/verification")
    Call<BaseResult> verifyPayPwd(@Field("password") String md5Password);

    /**
     * Same rule as verifyPayPwd: the value is sent as a form field unchanged.
     */
    @FormUrlEncoded
    @POST("/api/v4/user/password/setPassword")
    Call<BaseResult> setPayPwd(@Field("password") String md5Password);

    /**
     * Sends a fixed App-Token header from the annotation plus an Access-Token header supplied on
     * each call; the exclusive, perfect and other v3 deposit calls set neither header themselves.
     */
    @Headers("App-Token:YOUR_APP_TOKEN")
    @POST("/api/v3/user/pay/alipay/order-margin-frezz")
    Call<Map<String, Object>> aliPay4Threw(@Header("Access-Token") String token, @Query("out_trade_no") String order_id, @Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    /**
     * Wallet variants name the order parameter id, while the WeChat and Alipay variants name it
     * out_trade_no.
     */
    @POST("/api/v4/exclusive/wallet/order-margin")
    Call<Map<String, Object>> walletExclusiveAdvance(@Query("id") String order_id,@Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    /**
     * Returns a typed WeChat bean, whereas the Alipay and wallet calls return a raw Map whose keys
     * the caller must read itself.
     */
    @POST("/api/v4/exclusive/weixin/order-margin/app")
    Call<WxAdvanceChargeBean> weixinAdvanceCharge(@Query("out_trade_no") String out_trade_no,@Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    @POST("/api/v4/exclusive/ali/order-margin/app")
    Call<Map<String, Object>> aliAdvanceCharge(@Query("out_trade_no") String out_trade_no,@Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    /**
     * The order number fills the {id} path segment instead of a query parameter, and the two token
     * headers are set the same way as in aliPay4Threw.
     */
    @Headers("App-Token:YOUR_APP_TOKEN")
    @GET("/api/v3/user/order-payStatus/{id}")
    Call<Map<String,Object>> checkOrderExpired(@Header("Access-Token") String token, @Path("id") String out_trade_no);

    @POST("/api/v4/perfect/wallet/order-margin")
    Call<Map<String, Object>> walletPerfectAdvance(@Query("id") String out_trade_no,@Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    @POST("/api/v4/perfect/weixin/order-margin/app")
    Call<WxAdvanceChargeBean> WXPerfectAdvance(@Query("out_trade_no") String out_trade_no,@Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    @POST("/api/v4/perfect/ali/order-margin/app")
    Call<Map<String, Object>> aliPerfectAdvance(@Query("out_trade_no") String out_trade_no,@Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    @POST("/api/v3/user/pay/weixin/order-margin")
    Call<WxAdvanceChargeBean> wxPay4Threw(@Query("out_trade_no") String out_trade_no, @Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    /**
     * Uses the v3.1 path, unlike the other v3 and v4 deposit calls.
     */
    @POST("/api/v3.1/order/wallet/pay-margin")
    Call<Map<String,Object>> walletPay4Threw(@Query("id") String order_id, @Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);

    @POST("/api/v4/exclusive/ali/order-margin/forMeow")
    Call<Map<String, Object>> aliPay4ThrewForMeow(@Query("out_trade_no") String order_id, @Query("insuranceType") String insuranceType, @Query("insuranceInfoId") String insuranceInfoId);
}
