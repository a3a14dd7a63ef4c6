package lanroro.renrenbus.user.com.api;

import io.reactivex.l;
import retrofit2.b_2;
import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.f;
import retrofit2.q.o;
import retrofit2.q.t;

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
 * getVersionInfo return l, the rest b_2.
 */
public interface TravelFundApi {

    /*
     *旅游基金接口
     * */

    /*
     * 获取访问H5的地址
     * */
    @f("/api/v4/third/party/getH5Url")
    l<H5UrlBean> getH5Url(@t("code") String code);

    /*
     *记录第三方数据
     * */
    @e_2
    @o("/api/v4/third/party/countData")
    b_2<BaseResult> countThirdPartyData(@c_2("accessUrl") String accessUrl, @c_2("payStatus") String payStatus, @c_2("onlyCode") String onlyCode, @c_2("type") String type);

    /*
     *查询点亮结果和进度信息
     * */
    @f("/api/v4/travel/activity/helpList")
    b_2<HelpProgressBean> getHelpList(@t("currentPage") int currentPage, @t("pageSize") int pageSize);

    /*
     *点亮用户列表
     * */
    @f("/api/v4/travel/activity/recordList")
    b_2<TravelFundDetailBean> getRecordList(@t("pageNum") int pageNum, @t("pageSize") int pageSize, @t("payType") int payType);

    /*
     *发起点亮活动
     * */
    @o("/api/v4/travel/activity/launch")
    b_2<LaunchCampaignBean> launchCampaign();

    /*
     *终止活动
     * */
    @e_2
    @o("/api/v4/travel/activity/endActivity")
    b_2<BaseResult> endActivity(@c_2("activityId") String activityId);

    /*
     *获取分享信息
     * */
    @f("/api/v4/travel/activity/share")
    b_2<RecommendInfoBean> getShareInfo(@t("activityId") String activityId);

    /*
     *提取价保费用
     * */
    @o("/api/v4/travel/activity/extractPrice")

    b_2<BaseResult> extractPrice();

    /*
     *查询活动信息
     * */
    @f("/api/v4/travel/activity/activityInfo")

    b_2<TravelFundActivityBean> getActivityInfo();

    /*
     *获取分享图
     * */
    @f("/api/v4/travel/activity/resultShare")
    b_2<SharePicBean> getResultShare(@t("activityId") String id);


    /*
     *获取广告
     * */
    @f("/api/v3.1/user/picturemanagement/remind")
    l<AdvEntity> getAdvert(@t("type") String type);

    /*
     *获取版本信息
     * */
    @f("/api/v3/user/update")
    l<VersionInfoBean> getVersionInfo();
}
