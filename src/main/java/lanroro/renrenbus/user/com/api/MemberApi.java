/*
 * Declares the member-related HTTP endpoints as a Retrofit interface, each returning an RxJava
 * Observable that emits the parsed response bean. Read calls pass their arguments as URL query
 * parameters. The two order-creation calls are form-encoded POSTs that carry only a productId, one
 * returning WeChat pay data and the other Alipay data.
 */
package lanroro.renrenbus.user.com.api;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.InterestBean;
import lanroro.renrenbus.user.com.bean.MemberH5Bean;
import lanroro.renrenbus.user.com.bean.MemberInfoBean;
import lanroro.renrenbus.user.com.bean.PayDetailBean;
import lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

/**
 * Nothing is sent until an implementation built by Retrofit is subscribed to, and paging in
 * getPayDetailList depends entirely on the caller's currentPage and pageSize.
 */
public interface MemberApi {

    //会员信息
    @GET("/api/v4/member/info")
    Observable<MemberInfoBean> getMemberInfo();

    //产品列表
    @GET("/api/v4/member/productList")
    Observable<InterestBean> getProductList();

    //支付详情
    @GET("/api/v4/member/payDetailList")
    Observable<PayDetailBean> getPayDetailList(@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);

    //回显
    @GET("/api/v4/member/payResult")
    Observable<BaseBean> getPayResult(@Query("code") String code);

    //限下H5充值
    @GET("/api/v4/member/recharge")
    Observable<MemberH5Bean> getMemberRecharge(@Query("phone") String phone ,@Query("type") String type);

    // 创建订单(微信)
    @FormUrlEncoded
    @POST("/api/v4/member/weixin/pay")
    Observable<WalletWXAdvanceChargeBean> createWeixinPay(@Field("productId") String productId);

    // 创建订单(支付宝)
    @FormUrlEncoded
    @POST("/api/v4/member/ali/pay")
    Observable<AliPayBean> createAliPay(@Field("productId") String productId);

}
