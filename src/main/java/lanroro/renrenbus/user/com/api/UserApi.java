/*
 * Declares the Retrofit calls for accounts and the home screen. The account calls cover device
 * reporting, SMS codes, password reset, registration, and login by password, SMS, Wx or Ali code,
 * plus the Ali and Wx binding calls. The home screen calls cover home data, travel products,
 * banners and an app auth token. Each SMS-sending call posts phone, timestamp and sign.
 * resetPassword, registerUser, loginWithSms and both bind calls post phone, sms_token and code.
 * The return types mix Call, Observable and Flowable, so the Retrofit instance needs an RxJava
 * adapter for the latter two.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.bean.TravelProductDetailBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public interface UserApi {
    /*
     *设备信息上报接口
     * */

    @FormUrlEncoded
    @POST("/byte/dance/")
    io.reactivex.Flowable<BaseResult> reportDeviceInfo(@Field("phone") String phone, @Field("ip") String ip, @Field("mac") String mac, @Field("os") String os, @Field("androidid") String androidId, @Field("flag") String flag, @Field("imei") String imei, @Field("oaid") String oaid, @Field("ua") String userAgent, @Field("model") String model);

    /*
     *
     * 找回密码时获取短信验证码
     * */
    @FormUrlEncoded
    @POST("/api/v3/passwd/send/sms-v2")
    Observable<SendCodeBean> sendPasswordSms(@Field("phone") String phone, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /*
     *发送注册短信验证码接口
     * */

    @FormUrlEncoded
    @POST("/api/v3/register/send/sms-v2")
    Call<Map<String, Object>> sendRegisterSms(@Field("phone") String phone, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /*
     *发送短信登录验证码
     * */

    @FormUrlEncoded
    @POST("/api/v3/user/login/send-sms-v2")
    Observable<SendCodeBean> sendLoginSms(@Field("phone") String phone, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /*
     *重设密码
     * */

    @FormUrlEncoded
    @POST("/api/v3/passwd/forget")
    Observable<BaseBean> resetPassword(@Field("phone") String phone, @Field("sms_token") String smsToken, @Field("code") String code, @Field("password") String password, @Field("cmPass") String confirmPassword);

    /*
     *微信登录时获取到的token
     * */

    @GET("/api/v3/user/app/wx/getToken")
    Call<BaseResult> getWxToken(@Query("code") String code);

    /*
     *微信登录接口
     * */

    @GET("/api/v3/user/app/wx/login")
    Call<LoginBean> loginWithWx(@Query("code") String code, @Query("registId") String registId);

    /*
     *支付宝登录时获取的code 换成access token
     * */

    @GET("/api/v3/user/app/ali/login")
    Call<LoginBean> loginWithAli(@Query("code") String code, @Query("registId") String registId);


    /*
     *账号密码登录接口
     * */

    @FormUrlEncoded
    @POST("/api/v3/user/login")
    Call<LoginBean> loginWithPassword(@Field("username") String username, @Field("password") String password, @Field("registId") String registId);


    /*
     *绑定支付宝
     * */

    @FormUrlEncoded
    @POST("/api/v3/user/aliApp/bindingInfo")
    Observable<LoginBean> bindAliAccount(@Field("phone") String phone, @Field("sms_token") String smsToken, @Field("code") String code, @Field("password") String password, @Field("registId") String registId, @Field("aliId") String aliId, @Field("aliToken") String aliToken);

    /*
     *绑定微信
     * */
    @FormUrlEncoded
    @POST("/api/v3/user/wxApp/bindingInfo")
    Observable<LoginBean> bindWxAccount(@Field("phone") String phone, @Field("sms_token") String smsToken, @Field("code") String code, @Field("password") String password, @Field("registId") String registId, @Field("openid") String openId, @Field("wxToken") String wxToken);


    /**
     * Takes no arguments and declares no header of its own. The result is an untyped Map<String,
     * Object>, so callers have to read each value by key and cast it themselves.
     */
    @GET("/api/v3/login/update/loginTime")
    Call<Map<String, Object>> updateLoginTime();

    /*
     *获取开机屏图片地址
     * */
    @GET("/api/v3.1/user/picturemanagement/start")
    Call<Map<String, Object>> getStartPicture(@Query("type") String type);

    /*
     *微信发送短信验证码
     * */
    @FormUrlEncoded
    @POST("/api/v3/wxApp/send/sms-v2")
    Observable<SendCodeBean> sendSmsCode(@Field("phone") String phone, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /*
     *支付宝发送短信验证码
     * */
    @FormUrlEncoded
    @POST("/api/v3/aliApp/send/sms-v2")
    Observable<SendCodeBean> sendAliSmsCode(@Field("phone") String phone, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /*
     *短信验证码登录
     * */

    @FormUrlEncoded
    @POST("/api/v3/user/login/sms")
    Observable<LoginBean> loginWithSms(@Field("phone") String phone, @Field("sms_token") String smsToken, @Field("code") String code, @Field("registId") String registId, @Field("passWord") String password);

    /*
     *提交注册信息
     * */
    @FormUrlEncoded
    @POST("/api/v3/user/register")
    Call<Map<String, Object>> registerUser(@Field("phone") String phone, @Field("sms_token") String smsToken, @Field("code") String code, @Field("password") String password, @Field("cmPass") String confirmPassword);

    /*
     *获取首页数据
     * */
    @GET("/api/v3.1/user/homeInfo")
    Observable<HomeEntity> getHomeInfo();

    /**
     * Hits the same path as getHomeInfo and differs only by returning Flowable instead of
     * Observable. A single HTTP response emits at most one item either way. With the RxJava
     * adapter, each new subscription sends a fresh request rather than reusing an earlier result.
     */
    @GET("/api/v3.1/user/homeInfo")
    io.reactivex.Flowable<HomeEntity> getHomeInfoStream();

    /*
     *首页类型列表
     * */
    @GET("/api/v4/travel/home/typeList")
    Call<HomeTypeBean> getTravelTypes();

    /*
     *旅游基金首页产品列表查询
     * */
    @GET("/api/v4/travel/home/productList")
    Call<TravelAgencyBean> listTravelProducts(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("type") String type, @Query("largeArea") String largeArea, @Query("onlyCode") String onlyCode);

    /*
     *旅游基金产品详情
     * */
    @GET("/api/v4/travel/home/productDetail")
    Call<TravelProductDetailBean> getTravelProductDetail(@Query("id") String id, @Query("onlyCode") String onlyCode);

    /*
     *旅游基金点赞或收藏接口
     *
     * */
    @FormUrlEncoded
    @POST("/api/v4/travel/home/likeOrCollect")
    Call<BaseResult> likeOrCollectProduct(@Field("productId") String productId, @Field("type") String type, @Field("onlyCode") String onlyCode);

    /*
     *取消收藏
     * */
    @FormUrlEncoded
    @POST("/api/v4/travel/home/cancelCollect")
    Call<BaseResult> cancelCollect(@Field("ids") String ids);

    /*
     *产品数据统计
     * */
    @FormUrlEncoded
    @POST("/api/v4/travel/home/countOperate")
    Call<BaseResult> countProductOperate(@Field("id") String id, @Field("productId") String productId);

    /*
     *获取小程序分享内容
     * */
    @GET("/api/v4/travel/home/productShare")
    Call<AppletShareBean> getProductShare(@Query("id") String id);


    /*
     *获取首页banner
     * */
    @GET("/api/v3.1/user/picturemanagement/banana")
    Call<MainBannerBean> getBanner(@Query("type") String type, @Query("imgType") String imgType, @Query("imgCode") String imgCode);

    /*
     *获取app授权token
     * */
    @GET("/api/v3/auth/token/app/auth")
    Call<Map<String, Object>> getAuthToken();
}
