package lanroro.renrenbus.user.com.api;

import io.reactivex.l;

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
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

public interface MemberApi {

    //会员信息
    @GET("/api/v4/member/info")
    l<MemberInfoBean> getMemberInfo();

    //产品列表
    @GET("/api/v4/member/productList")
    l<InterestBean> getProductList();

    //支付详情
    @GET("/api/v4/member/payDetailList")
    l<PayDetailBean> getPayDetailList(@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);

    //回显
    @GET("/api/v4/member/payResult")
    l<BaseBean> getPayResult(@Query("code") String code);

    //限下H5充值
    @GET("/api/v4/member/recharge")
    l<MemberH5Bean> getMemberRecharge(@Query("phone") String phone ,@Query("type") String type);

    // 创建订单(微信)
    @FormUrlEncoded
    @POST("/api/v4/member/weixin/pay")
    l<WxAdvanceChargeBean> createWeixinPay(@Field("productId") String productId);

    // 创建订单(支付宝)
    @FormUrlEncoded
    @POST("/api/v4/member/ali/pay")
    l<AliPayBean> createAliPay(@Field("productId") String productId);

}
