package lanroro.renrenbus.user.com.api;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.AdvEntity;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.bean.TravelFundDetailBean;
import lanroro.renrenbus.user.com.bean.VersionInfoBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Paging names differ here. getHelpList sends currentPage and getRecordList sends pageNum.
 * launchCampaign and extractPrice declare no parameters. getResultShare takes a Java id but sends
 * it as activityId, the name endActivity and getShareInfo also use. getH5Url, getAdvert and
 * getVersionInfo return Observable, the rest Call.
 */
public interface TravelFundApi {

    /*
     *旅游基金接口
     * */

    /*
     * 获取访问H5的地址
     * */
    @GET("/api/v4/third/party/getH5Url")
    Observable<H5UrlBean> getH5Url(@Query("code") String code);

    /*
     *记录第三方数据
     * */
    @FormUrlEncoded
    @POST("/api/v4/third/party/countData")
    Call<BaseResult> countThirdPartyData(@Field("accessUrl") String accessUrl, @Field("payStatus") String payStatus, @Field("onlyCode") String onlyCode, @Field("type") String type);

    /*
     *查询点亮结果和进度信息
     * */
    @GET("/api/v4/travel/activity/helpList")
    Call<HelpProgressBean> getHelpList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /*
     *点亮用户列表
     * */
    @GET("/api/v4/travel/activity/recordList")
    Call<TravelFundDetailBean> getRecordList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("payType") int payType);

    /*
     *发起点亮活动
     * */
    @POST("/api/v4/travel/activity/launch")
    Call<LaunchCampaignBean> launchCampaign();

    /*
     *终止活动
     * */
    @FormUrlEncoded
    @POST("/api/v4/travel/activity/endActivity")
    Call<BaseResult> endActivity(@Field("activityId") String activityId);

    /*
     *获取分享信息
     * */
    @GET("/api/v4/travel/activity/share")
    Call<RecommendInfoBean> getShareInfo(@Query("activityId") String activityId);

    /*
     *提取价保费用
     * */
    @POST("/api/v4/travel/activity/extractPrice")

    Call<BaseResult> extractPrice();

    /*
     *查询活动信息
     * */
    @GET("/api/v4/travel/activity/activityInfo")

    Call<TravelFundActivityBean> getActivityInfo();

    /*
     *获取分享图
     * */
    @GET("/api/v4/travel/activity/resultShare")
    Call<SharePicBean> getResultShare(@Query("activityId") String id);


    /*
     *获取广告
     * */
    @GET("/api/v3.1/user/picturemanagement/remind")
    Observable<AdvEntity> getAdvert(@Query("type") String type);

    /*
     *获取版本信息
     * */
    @GET("/api/v3/user/update")
    Observable<VersionInfoBean> getVersionInfo();
}
