package lanroro.renrenbus.user.com.api;

import java.util.Map;

import io.reactivex.l;
import retrofit2.b_2;
import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.f;
import retrofit2.q.o;
import retrofit2.q.t;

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

/**
 * Field names are sent verbatim and differ between calls. loginWithSms sends passWord, while
 * resetPassword and registerUser send the confirmation as cmPass. The binding calls send aliId and
 * aliToken or openid and wxToken. All five sms-v2 senders take the same phone, timestamp and sign
 * fields, so renaming one means checking all five. loginWithWx, loginWithAli, loginWithPassword,
 * loginWithSms and both binding calls carry registId. Routes such as picturemanagement/banana are
 * matched as written.
 */
public interface UserApi {
    /*
     *设备信息上报接口
     * */

    @e_2
    @o("/byte/dance/")
    io.reactivex.e_2<BaseResult> reportDeviceInfo(@c_2("phone") String phone, @c_2("ip") String ip, @c_2("mac") String mac, @c_2("os") String os, @c_2("androidid") String androidId, @c_2("flag") String flag, @c_2("imei") String imei, @c_2("oaid") String oaid, @c_2("ua") String userAgent, @c_2("model") String model);

    /*
     *
     * 找回密码时获取短信验证码
     * */
    @e_2
    @o("/api/v3/passwd/send/sms-v2")
    l<SendCodeBean> sendPasswordSms(@c_2("phone") String phone, @c_2("timestamp") String timestamp, @c_2("sign") String sign);

    /*
     *发送注册短信验证码接口
     * */

    @e_2
    @o("/api/v3/register/send/sms-v2")
    b_2<Map<String, Object>> sendRegisterSms(@c_2("phone") String phone, @c_2("timestamp") String timestamp, @c_2("sign") String sign);

    /*
     *发送短信登录验证码
     * */

    @e_2
    @o("/api/v3/user/login/send-sms-v2")
    l<SendCodeBean> sendLoginSms(@c_2("phone") String phone, @c_2("timestamp") String timestamp, @c_2("sign") String sign);

    /*
     *重设密码
     * */

    @e_2
    @o("/api/v3/passwd/forget")
    l<BaseBean> resetPassword(@c_2("phone") String phone, @c_2("sms_token") String smsToken, @c_2("code") String code, @c_2("password") String password, @c_2("cmPass") String confirmPassword);

    /*
     *微信登录时获取到的token
     * */

    @f("/api/v3/user/app/wx/getToken")
    b_2<BaseResult> getWxToken(@t("code") String code);

    /*
     *微信登录接口
     * */

    @f("/api/v3/user/app/wx/login")
    b_2<LoginBean> loginWithWx(@t("code") String code, @t("registId") String registId);

    /*
     *支付宝登录时获取的code 换成access token
     * */

    @f("/api/v3/user/app/ali/login")
    b_2<LoginBean> loginWithAli(@t("code") String code, @t("registId") String registId);


    /*
     *账号密码登录接口
     * */

    @e_2
    @o("/api/v3/user/login")
    b_2<LoginBean> loginWithPassword(@c_2("username") String username, @c_2("password") String password, @c_2("registId") String registId);


    /*
     *绑定支付宝
     * */

    @e_2
    @o("/api/v3/user/aliApp/bindingInfo")
    l<LoginBean> bindAliAccount(@c_2("phone") String phone, @c_2("sms_token") String smsToken, @c_2("code") String code, @c_2("password") String password, @c_2("registId") String registId, @c_2("aliId") String aliId, @c_2("aliToken") String aliToken);

    /*
     *绑定微信
     * */
    @e_2
    @o("/api/v3/user/wxApp/bindingInfo")
    l<LoginBean> bindWxAccount(@c_2("phone") String phone, @c_2("sms_token") String smsToken, @c_2("code") String code, @c_2("password") String password, @c_2("registId") String registId, @c_2("openid") String openId, @c_2("wxToken") String wxToken);


    /**
     * No parameters are declared, so nothing in this signature says which user's login time is
     * updated.
     */
    @f("/api/v3/login/update/loginTime")
    b_2<Map<String, Object>> updateLoginTime();

    /*
     *获取开机屏图片地址
     * */
    @f("/api/v3.1/user/picturemanagement/start")
    b_2<Map<String, Object>> getStartPicture(@t("type") String type);

    /*
     *微信发送短信验证码
     * */
    @e_2
    @o("/api/v3/wxApp/send/sms-v2")
    l<SendCodeBean> sendSmsCode(@c_2("phone") String phone, @c_2("timestamp") String timestamp, @c_2("sign") String sign);

    /*
     *支付宝发送短信验证码
     * */
    @e_2
    @o("/api/v3/aliApp/send/sms-v2")
    l<SendCodeBean> sendAliSmsCode(@c_2("phone") String phone, @c_2("timestamp") String timestamp, @c_2("sign") String sign);

    /*
     *短信验证码登录
     * */

    @e_2
    @o("/api/v3/user/login/sms")
    l<LoginBean> loginWithSms(@c_2("phone") String phone, @c_2("sms_token") String smsToken, @c_2("code") String code, @c_2("registId") String registId, @c_2("passWord") String password);

    /*
     *提交注册信息
     * */
    @e_2
    @o("/api/v3/user/register")
    b_2<Map<String, Object>> registerUser(@c_2("phone") String phone, @c_2("sms_token") String smsToken, @c_2("code") String code, @c_2("password") String password, @c_2("cmPass") String confirmPassword);

    /*
     *获取首页数据
     * */
    @f("/api/v3.1/user/homeInfo")
    l<HomeEntity> getHomeInfo();

    /**
     * This uses the same route as getHomeInfo but a different return wrapper, so a path change
     * must be made in both.
     */
    @f("/api/v3.1/user/homeInfo")
    io.reactivex.e_2<HomeEntity> getHomeInfoStream();

    /*
     *首页类型列表
     * */
    @f("/api/v4/travel/home/typeList")
    b_2<HomeTypeBean> getTravelTypes();

    /*
     *旅游基金首页产品列表查询
     * */
    @f("/api/v4/travel/home/productList")
    b_2<TravelAgencyBean> listTravelProducts(@t("currentPage") int currentPage, @t("pageSize") int pageSize, @t("type") String type, @t("largeArea") String largeArea, @t("onlyCode") String onlyCode);

    /*
     *旅游基金产品详情
     * */
    @f("/api/v4/travel/home/productDetail")
    b_2<TravelProductDetailBean> getTravelProductDetail(@t("id") String id, @t("onlyCode") String onlyCode);

    /*
     *旅游基金点赞或收藏接口
     *
     * */
    @e_2
    @o("/api/v4/travel/home/likeOrCollect")
    b_2<BaseResult> likeOrCollectProduct(@c_2("productId") String productId, @c_2("type") String type, @c_2("onlyCode") String onlyCode);

    /*
     *取消收藏
     * */
    @e_2
    @o("/api/v4/travel/home/cancelCollect")
    b_2<BaseResult> cancelCollect(@c_2("ids") String ids);

    /*
     *产品数据统计
     * */
    @e_2
    @o("/api/v4/travel/home/countOperate")
    b_2<BaseResult> countProductOperate(@c_2("id") String id, @c_2("productId") String productId);

    /*
     *获取小程序分享内容
     * */
    @f("/api/v4/travel/home/productShare")
    b_2<AppletShareBean> getProductShare(@t("id") String id);


    /*
     *获取首页banner
     * */
    @f("/api/v3.1/user/picturemanagement/banana")
    b_2<MainBannerBean> getBanner(@t("type") String type, @t("imgType") String imgType, @t("imgCode") String imgCode);

    /*
     *获取app授权token
     * */
    @f("/api/v3/auth/token/app/auth")
    b_2<Map<String, Object>> getAuthToken();
}
