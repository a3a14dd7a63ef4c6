/*
 * Declares the referral endpoints as a Retrofit interface: poster, QR code, share and mini-program
 * links, reward and income statistics, and reward withdrawal. Each method returns a Call that the
 * caller must execute, and the list endpoints page through the currentPage and pageSize query
 * parameters.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

import lanroro.renrenbus.user.com.bean.AwardAmountWaterBean;
import lanroro.renrenbus.user.com.bean.IncomeDetailsBean;
import lanroro.renrenbus.user.com.bean.RecommendAppleUrlBean;
import lanroro.renrenbus.user.com.bean.RecommendBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendPosterBean;
import lanroro.renrenbus.user.com.bean.RecommendQrBean;

/**
 * getShareUrl reuses the poster bean and getOrderCount reuses the promotion-detail bean, so a
 * change to either bean affects two endpoints. The two POST calls send money as a form string and
 * return an untyped Map.
 */
public interface RecommendApi {
    //海报
    @GET("/api/v4/user/generate/poster")
    Call<RecommendPosterBean> getPoster();

    //海报二维码
    @GET("/api/v4/recommend/getQrCode")
    Call<RecommendQrBean> getQrCode();
    //分享链接
    @GET("/api/v4/recommend/getShareUrl")
    Call<RecommendPosterBean> getShareUrl();

    //小程序Url
    @GET("/api/v4/recommend/getAppletUrl")
    Call<RecommendAppleUrlBean> getAppletUrl(@Query("type") int type);

    //小程序推广详情
    @GET("/api/v4/user/generate/poster/link")
    Call<RecommendInfoBean> getPosterLink();

    //奖励金额流水
    @GET("/api/v4/recommend/record")
    Call<AwardAmountWaterBean> getAwardRecord(@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);

    //推荐统计
    @GET("/api/v4/recommend/count")
    Call<RecommendBean> getRecommendCount();

    //订单奖励流水
    @GET("/api/v4/recommend/order/count")
    Call<RecommendInfoBean> getOrderCount();

    //计算可提现金额
    @FormUrlEncoded
    @POST("/api/v4/recommend/reward/cal")
    Call<Map<String,Object>> calculateReward(@Field("money") String money);

    //申请提现
    @FormUrlEncoded
    @POST("/api/v4/recommend/user/withdraw")
    Call<Map<String,Object>> withdrawRecommendReward(@Field("money") String money);

    //收入明细
    @GET("/api/v4/recommend/order/record")
    Call<IncomeDetailsBean> getIncomeDetails(@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);
}
