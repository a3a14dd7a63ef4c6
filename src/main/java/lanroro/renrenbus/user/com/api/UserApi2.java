/*
 * Retrofit endpoints for the signed-in user's account: profile and password changes, SMS codes and
 * phone changes, identity and company e-signature checks, invoices and invoice titles, and wallet
 * and cash top-up, withdrawal and records. It also covers bills and payment records, coupons,
 * comments, device notification switches, and login and logout. Methods mix Retrofit Call return
 * types with RxJava Observables, and the Observables need an RxJava call adapter on the Retrofit
 * instance. Most paged endpoints send currentPage and pageSize, but the driver score list sends
 * pageNum instead. Results arrive as typed beans, shared base wrappers or raw string-keyed maps.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.AccountAllRecordListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.bean.AliPayAuthBean;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.ComputeServiceChargeBean;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.IndustryBean;
import lanroro.renrenbus.user.com.bean.InvoiceBean;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.bean.MeCouponBean;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.bean.MineCollectBean;
import lanroro.renrenbus.user.com.bean.MyBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.PicRecognitionBean;
import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.RecordListBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;
import lanroro.renrenbus.user.com.bean.UploadImgBean;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.bean.WalletBean;
import lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean;
import lanroro.renrenbus.user.com.bean.mine.DeviceManageBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.base.BasePageResult;
import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Some paths are declared twice with different return types. The logout path returns a map through
 * a Call in one method and a BaseBean through an Observable in another. The user-info path maps to
 * both MyBean and UserInfoBean, so the caller picks the method by the shape it needs. The invoice
 * submit path also appears twice: once with only ids, total and title id, and once with the full
 * invoice details. Both versions send their values as query parameters on a POST, and with no body
 * parameter Retrofit sends an empty request body.
 */
public interface UserApi2 {


    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/api/v4/user/update/phone")
    io.reactivex.Observable<BaseBean> updatePhone(@Field("phone") String phone,
                                         @Field("sms_token") String sign_code,
                                         @Field("code") String smsCode);

    /**
     * 加载发票PDF
     */
    @GET("/api/v3/invoice/loadPdf")
    Call<Map<String, Object>> loadInvoicePdf(@Query("invoiceId") String invoiceId);

    /**
     * 图片识别
     */
    @GET("/api/v4/guestEnterprise/img/identify")
    Call<PicRecognitionBean> identifyPicture(
            @Query("url") String licensePicUrl,
            @Query("type") String types);

    /**
     * 退出登录
     */
    @POST("/api/v3/login/out")
    Call<Map<String, Object>> logout();

    /**
     * 账户管理--> 月度账单--> 详情
     */
    @GET("/api/v4/bill/payRecord/detail")
    io.reactivex.Observable<AccountPayDetailBean> getPayRecordDetail(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize, @Query("payId") String month_id);

    /**
     * 钱包提现
     */
    @FormUrlEncoded
    @POST("/api/v3.1/user/wallet/withdraw")
    Call<BaseResult> withdrawWallet(@Field("money") String money,
                                    @Field("type") String userClientType
    );

    /**
     * 意见反馈保存
     *
     * @param content
     * @param contact
     */
    @FormUrlEncoded
    @POST("/api/v3/suggestions/save")
    Call<Map<String, Object>> saveSuggestion(@Field("content") String content,
                                             @Field("contact") String contact

    );

    /**
     * 获取设备通知设置
     */
    @GET("/api/v4/device/notify")
    io.reactivex.Observable<lanroro.renrenbus.user.com.bean.mine.DeviceManageBean> getDeviceNotify();


    /**
     * Fetches the cash home data with no parameters and converts the response straight into a
     * RedPacketHomeBean. No request is made until the caller executes or enqueues the returned
     * Call. The related cash endpoints in this interface (sign-in, money records, receive records
     * and withdrawal) share the same cash path prefix.
     */
    @GET("/api/v3.1/cash/cashHome")
    Call<lanroro.renrenbus.user.com.bean.RedPacketHomeBean> getCashHome();

    /**
     * 微信充值钱包
     *
     * @param money
     */
    @POST("/api/v3/user/pay/weixin/changeWallet")
    Call<lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean> changeWxWallet(@Query("money") String money);

    /**
     * 发票历史记录
     */
    @GET("/api/v3/invoice/queryhistory")
    Call<InvoiceHistoryBean> getInvoiceHistory(@Query("currentPage") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 支付宝充值钱包
     *
     * @param money
     */
    @POST("/api/v3/user/pay/alipay/userWallet")
    Call<Map<String, Object>> chargeAlipayWallet(@Query("money") String money);

    /**
     * Requests a token for identity-card checking by sending the name and card number as URL query
     * parameters, which Retrofit percent-encodes. A null argument is left out of the URL. The
     * response uses the same RealPersonBean as checkIdCardStatus and verifyEsignPerson, and
     * verifyEsignPerson posts the same two values as form fields named name and cardNumber
     * instead.
     */
    @GET("/api/v3.1/auth/idcard/getToken")
    Call<lanroro.renrenbus.user.com.bean.RealPersonBean> getIdCardToken(@Query("name") String name, @Query("cardNumber") String cardNumber);

    /**
     * 抬头信息删除
     *
     * @param invoiceTitleId
     */
    @FormUrlEncoded
    @POST("/api/v3/invoice/delete/title")
    Call<Map<String, Object>> deleteInvoiceTitle(@Field("invoiceTitleId") String invoiceTitleId);

    /**
     * 司机评价点赞
     *
     * @param driverId
     * @param scoreId
     */
    @FormUrlEncoded
    @POST("/api/v4/comment/thumb/up")
    Call<BaseResult> thumbUpComment(@Field("driverId") String driverId, @Field("scoreId") String scoreId);

    /**
     * 申请添加发票
     * orderIds：订单id,多个订单id用","隔开
     * invoiceTitleId:发票抬头
     */
    @POST("/api/v3/invoice/submit")
    Call<Map<String, Object>> submitInvoice(@Query("orderIds") String orderIds
            , @Query("totalMoney") String totalMoney
            , @Query("invoiceTitleId") String invoiceTitleId);

    /**
     * 行业接口
     */
    @GET("/api/v4//user/information/industryList")
    Call<IndustryBean> getIndustryList();

    /**
     * 提现钱包----手续费计算
     *
     * @param money
     * @param type
     */
    @FormUrlEncoded
    @POST("/api/v3.1/user/wallet/calRate")
    Call<ComputeServiceChargeBean> computeServiceCharge(@Field("money") String money
            , @Field("type") String type);

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param timestamp
     * @param sign
     */
    @FormUrlEncoded
    @POST("/api/v4/user/auth/send-sms")
    io.reactivex.Observable<SendCodeBean> sendSmsCode(@Field("phone") String phone,
                                             @Field("timestamp") String timestamp,
                                             @Field("sign") String sign);

    /**
     * 新版优惠券
     *
     * @param pageNo   当前页
     * @param pageSize 每页数量
     * @param status   优惠券使用状态
     * @param driverId 司机id
     */
    @GET("/api/v4/coupon/user/list")
    Call<BasePageResult<MeCouponBean>> getCouponList(@Query("currentPage") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status, @Query("driverId") String driverId);

    /**
     * 全部账单记录
     *
     * @param currentPage
     * @param pageSize
     */
    @GET("/api/v4/bill/allRecord/list")
    io.reactivex.Observable<lanroro.renrenbus.user.com.bean.AccountAllRecordListBean> getAllBillRecord(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("isMonth") int isMonth);


    /**
     * 短信证验码校验
     *
     * @param phone
     * @param sign_code
     * @param smsCode
     */
    @FormUrlEncoded
    @POST("/api/v4/user/auth/sms")
    io.reactivex.Observable<BaseBean> verifySmsCode(@Field("phone") String phone,
                                           @Field("sms_token") String sign_code,
                                           @Field("code") String smsCode);

    /**
     * 收藏
     *
     * @param pageNum
     * @param pageSize
     */
    @GET("/api/v4/travel/home/myCollect")
    Call<MineCollectBean> getMyCollect(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 修改密码
     *
     * @param oldPass
     * @param newPass
     * @param comPass
     */
    @FormUrlEncoded
    @POST("/api/v3/passwd/update")
    Call<Map<String, Object>> updatePassword(@Field("oldPass") String oldPass
            , @Field("newPass") String newPass
            , @Field("comPass") String comPass);

    /**
     * 升级e签宝接口升级
     */
    @FormUrlEncoded
    @POST("/api/v3.1/auth/esign/upgrade")
    Call<BaseResult> upgradeEsign(@Field("companyName") String companyName, @Field("legalPerson") String legalPerson,
                                  @Field("legalPersonCard") String legalPersonCard, @Field("legalPersonPhone") String legalPersonPhone,
                                  @Field("legalPersonCode") String legalPersonCode, @Field("legalPersonCodeToken") String legalPersonCodeToken,
                                  @Field("companyCode") String companyCode, @Field("businessLicenseUrl") String businessLicenseUrl,
                                  @Field("companyBusinessUrl") String companyBusinessUrl);

    /**
     * Loads one page of period payment records, chosen by currentPage and pageSize. The detail
     * endpoint getPayRecordDetail takes the same pair plus a payId. For example, passing 2 and 10
     * produces currentPage=2&pageSize=10 on the path. The Observable is cold: no request is sent
     * until something subscribes, and each new subscription sends a new request.
     */
    @GET("/api/v4/bill/payRecord/list")
    io.reactivex.Observable<lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean> getPayRecordList(
            @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 个人信息
     */
    @GET("/api/v3.1/user/userInfo")
    Call<MyBean> getMyInfo();

    /**
     * 申请添加发票
     */
    @POST("/api/v3/invoice/submit")
    Call<Map<String, Object>> submitInvoiceDetails(@Query("orderIds") String orderIds,
                                                   @Query("invoiceName") String invoiceName,
                                                   @Query("invoicePhone") String invoicePhone,
                                                   @Query("invoiceType") String invoiceType,
                                                   @Query("invoiceTitle") String invoiceTitle,
                                                   @Query("invoiceEin") String invoiceEin,
                                                   @Query("totalMoney") String totalMoney,
                                                   @Query("invoiceTitleId") String invoiceTitleId,
                                                   @Query("invoiceEmail") String invoiceEmail

    );

    /**
     * 我的账单 获取全部账单数据
     */
    @GET("/api/v4/bill/getAllBill")
    Call<AccountManagerInfoBean> getAllBill();

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/api/v3.1/auth/phone/getCode")
    Call<SendCodeBean> getPhoneCode(@Field("phone") String phone);

    /**
     * 认证信息接口
     */
    @GET("/api/v3.1/auth/myCredence/info")
    Call<PersonalAuthInfoBean> getCredenceInfo();

    /**
     * 钱包记录
     */
    @GET("/api/v3.1/cash/moneyRecord")
    Call<DiscountRecordBean> getMoneyRecord(
            @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Withdraws from the cash balance, sending only the amount as a form field. The amount travels
     * as a string, so the caller does any number formatting. The wallet withdrawal posts to a
     * different path and also sends a client type. The wallet fee is computed separately by
     * computeServiceCharge, which this call does not consult.
     */
    @FormUrlEncoded
    @POST("/api/v3.1/cash/withdraw")
    Call<Map<String, Object>> withdrawCash(@Field("money") String money);

    /**
     * 推荐记录
     */
    @GET("/api/v4/recommend/user/record")
    io.reactivex.Observable<lanroro.renrenbus.user.com.bean.RecordListBean> getRecommendRecord(
            @Query("currentPage") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 未付款账单
     *
     * @param pageNum
     * @param pageSize
     */
    @GET("/api/v4/bill/getBill/unpaidOrder")
    Call<AccountManagerUnPaidListBean> getUnpaidOrders(
            @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 发票抬头列表
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("/api/v3/invoice/query/title")
    Call<InvoiceTitleBean> getInvoiceTitles(@Query("currentPage") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 签到接口
     */
    @GET("/api/v3.1/cash/signIn")
    Call<Map<String, Object>> signIn();

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("/api/v4/user/update/information")
    Call<Map<String, Object>> updateInformation(@Field("nickName") String nickName,
                                                @Field("generation") String age,
                                                @Field("industry") String industry,
                                                @Field("headPhoto") String headPhoto,
                                                @Field("gender") String gender,
                                                @Field("profession") String profession,
                                                @Field("birthday") String birthday);

    /**
     * 可开发票的订单列表
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("/api/v3/invoice/query/order")
    Call<InvoiceBean> getInvoiceOrders(@Query("currentPage") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 升级企业号e签宝
     */
    @FormUrlEncoded
    @POST("/api/v3.1/auth/esign/companyUpgrade")
    Call<BaseResult> upgradeCompanyEsign(@Field("legalPersonCode") String legalPersonCode,
                                         @Field("legalPersonCodeToken") String legalPersonCodeToken,
                                         @Field("businessLicenseUrl") String businessLicenseUrl,
                                         @Field("companyBusinessUrl") String companyBusinessUrl);

    /**
     * 红包领取记录
     */
    @GET("/api/v3.1/cash/receiveRecord")
    Call<RedEnvelopesBean> getReceiveRecord(
            @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 勾选的发票订单数据
     *
     * @param orderIds
     */
    @GET("/api/v3/invoice/query/selectedOrder")
    Call<InvoiceBean> getSelectedInvoiceOrders(@Query("ids") String orderIds);

    /**
     * 得到用户id,token
     */
    @GET("/api/v3/user/app/wx/getToken")
    Call<Map<String, Object>> getWxToken(@Query("code") String code);

    /**
     * 校验司机或企业是否通过认证
     *
     * @param type
     */
    @GET("/api/v3.1/auth/idcard/checkStatus")
    Call<RealPersonBean> checkIdCardStatus(@Query("authType") int type);

    /**
     * Fetches wallet info with a POST whose only input, code, goes in the query string, and
     * Retrofit sends an empty request body because there is no body parameter. The result is a raw
     * map, so callers read fields by string key and cast the values themselves. A missing key
     * yields null rather than an error.
     */
    @POST("/api/v3.1/user/wallet/getInfo")
    Call<Map<String, Object>> getWalletInfo(@Query("code") String code);

    /**
     * 获取时间戳
     */
    @GET("/api/v4/getTimestamp")
    Call<String> getTimestamp();

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("/api/v4/untie/sysinfo")
    Call<BaseResult> getUntieSysinfo(@Field("type") String type);

    /**
     * 退出登陆初始化session
     *
     * @param phone
     */
    @FormUrlEncoded
    @POST("/api/v4/user/loginOut/back")
    io.reactivex.Observable<BaseBean> logoutBack(@Field("phone") String phone);

    /**
     * 文章管理
     */
    @GET("/api/v4/user/article/managemen")
    Call<ArtManagerBean> getArticleManagement(@Query("amCode") String code);

    /**
     * Returns one page of wallet records for the given currentPage and pageSize. The ints are
     * written into the query as decimal text, so zero or negative values pass through unchanged
     * and their meaning is left to the server. As with the other Call methods here, nothing is
     * sent until execute or enqueue.
     */
    @GET("/api/v3.1/user/wallet/record")
    Call<WalletBean> getWalletRecord(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 保存新抬头
     */
    @FormUrlEncoded
    @POST("/api/v3/invoice/save/title")
    Call<Map<String, Object>> saveInvoiceTitle(@Field("invoiceType") String invoiceType,
                                               @Field("invoiceTitle") String invoiceTitle,
                                               @Field("invoiceEin") String invoiceEin,
                                               @Field("invoiceName") String invoiceName,
                                               @Field("invoicePhone") String invoicePhone,
                                               @Field("invoiceEmail") String invoiceEmail);

    /**
     * Sends an SMS code for changing the phone number. It posts phone, timestamp and sign as form
     * fields in the same shape as sendSmsCode, but to the update-phone path. The caller supplies
     * the timestamp and sign ready-made, and this declaration only forwards them. updatePhone then
     * takes the sms_token and code fields together with the new phone.
     */
    @FormUrlEncoded
    @POST("/api/v4/user/updatePhone/send-sms")
    io.reactivex.Observable<SendCodeBean> sendUpdatePhoneSms(@Field("phone") String phone,
                                                    @Field("timestamp") String timestamp,
                                                    @Field("sign") String sign);
    /**
     * 抬头信息修改
     *
     * @param invoiceTitleId
     * @param invoiceType
     * @param invoiceTitle
     * @param invoiceEin
     * @param invoiceName
     * @param invoicePhone
     * @param invoiceEmail
     */
    @FormUrlEncoded
    @POST("/api/v3/invoice/update/title")
    Call<Map<String, Object>> updateInvoiceTitle(@Field("invoiceTitleId") String invoiceTitleId,
                                                 @Field("invoiceType") String invoiceType,
                                                 @Field("invoiceTitle") String invoiceTitle,
                                                 @Field("invoiceEin") String invoiceEin,
                                                 @Field("invoiceName") String invoiceName,
                                                 @Field("invoicePhone") String invoicePhone,
                                                 @Field("invoiceEmail") String invoiceEmail);

    /**
     * Switches the device notification setting with a PUT to the same path that getDeviceNotify
     * reads with a GET. The Boolean status becomes status=true or status=false in the query, and a
     * null status leaves the parameter out. With no body parameter, Retrofit sends an empty body.
     * The advertising and content switches follow the same pattern on sub-paths and also return
     * DeviceManageBean.
     */
    @PUT("/api/v4/device/notify")
    io.reactivex.Observable<DeviceManageBean> updateDeviceNotify(@Query("status") Boolean status);

    /**
     * 用户直接退出
     */
    @POST("/api/v3/login/out")
    io.reactivex.Observable<BaseBean> logoutSession();

    /**
     * 个人认证接口
     *
     * @param realName
     * @param idNum
     * @param phone
     * @param sign_code
     * @param verifyCode
     */
    @FormUrlEncoded
    @POST("/api/v3.1/auth/esign/person")
    Call<RealPersonBean> verifyEsignPerson(@Field("name") String realName,
                                           @Field("cardNumber") String idNum,
                                           @Field("phone") String phone,
                                           @Field("sms_token") String sign_code,
                                           @Field("code") String verifyCode);

    /**
     * 提交企业认证
     */
    @FormUrlEncoded
    @POST("/api/v3.1/auth/esign/company")
    Call<BaseResult> submitEsignCompany(
            @Field("companyName") String companyName,
            @Field("legalPerson") String legalPerson,
            @Field("legalPersonCard") String legalPersonCard,
            @Field("legalPersonPhone") String legalPersonPhone,
            @Field("legalPersonCode") String legalPersonCode,
            @Field("businessLicenseUrl") String businessLicenseUrl,
            @Field("applicationPerson") String applicationPerson,
            @Field("applicationPersonPhone") String applicationPersonPhone,
            @Field("applicationPersonCode") String applicationPersonCode,
            @Field("legalPersonCodeToken") String legalPersonCodeToken,
            @Field("applicationPersonToken") String applicationPersonToken,
            @Field("idCard") String idCard,
            @Field("companyCode") String companyCode,
            @Field("companyBusinessUrl") String companyBusinessUrl);


    /***
     * 删除评价
     */
    @FormUrlEncoded
    @POST("/api/v4/delete/comment")
    Call<MeEvaluationBean> deleteComment(@Field("orderId") String orderId);

    /**
     * Fetches a sign for Alipay login with no arguments and returns an AliPayAuthBean. The related
     * bindAliAccount posts a single code field to the Alipay binding path.
     */
    @GET("/api/v4/aliLogin/getSign")
    Call<AliPayAuthBean> getAlipaySign();

    /**
     * 使用记录
     *
     * @param currentPage
     * @param pageSize
     */
    @GET("/api/v4/bill/useRecord/list")
    io.reactivex.Observable<lanroro.renrenbus.user.com.bean.AccountUseBean> getUseRecords(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize);

    /**
     * Binds an Alipay account by posting the single code form field. The caller must check the
     * BaseResult response, since a Retrofit Call reports failure only for transport or conversion
     * errors. An HTTP error status still arrives as a Response whose body is null.
     */
    @FormUrlEncoded
    @POST("/api/v4/user/ali/bindingInfo")
    Call<BaseResult> bindAliAccount(@Field("code") String code);

    /**
     * 已还款账单
     *
     * @param currentPage
     * @param pageSize
     * @param month
     */
    @GET("/api/v4/bill/getBill/paidOrder")
    Call<PaidAccountDetailListBean> getPaidAccountDetail(@Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("month") String month);

    /**
     * 信息推送详情
     *
     * @param status
     */
    @PUT("/api/v4/device/notify/advertis")
    io.reactivex.Observable<DeviceManageBean> updateDeviceAdvertis(@Query("status") Boolean status);

    /**
     * 司机评分
     */
    @GET("/api/v4/driver/scoreList")
    Call<MeEvaluationBean> getDriverScoreList(@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize,
                                              @Query("accountType") int accountType,
                                              @Query("driverId") String driverId);

    /**
     * 注销登录，需短信验证
     */
    @FormUrlEncoded
    @POST("/api/v4/user/loginOut/out")
    io.reactivex.Observable<BaseBean> loginOut(@Field("sms_token") String sign_code,
                                      @Field("code") String smsCode);

    /**
     * 内容推送开关
     *
     * @param status
     */
    @PUT("/api/v4/device/notify/content")
    io.reactivex.Observable<DeviceManageBean> updateDeviceContent(@Query("status") Boolean status);

    /**
     * 发布评价
     */
    @FormUrlEncoded
    @POST("/api/v4/public/comment")
    Call<Map<String, Object>> publishComment(@Field("orderId") String orderId,
                                             @Field("score") String score,
                                             @Field("comment") String comment,
                                             @Field("imageUrl") String imageUrl,
                                             @Field("leableIds") String leableIds,
                                             @Field("leableContent") String leableContent,
                                             @Field("driverScore") String driverScore,
                                             @Field("replyType") int replyType,
                                             @Field("type") int type,
                                             @Field("files") String[] files);

    /**
     * 用户信息
     */
    @GET("/api/v3.1/user/userInfo")
    Call<UserInfoBean> getUserInfo();

    /**
     * 按月份的已付款账单
     */
    @GET("/api/v4/bill/getBill/paidOrderByMonth")
    Call<AccountManagerPaidListBean> getPaidOrdersByMonth(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("/api/v3/upload/attachmentOss")
    Call<UploadImgBean> uploadImage(@Field("img") String img);

    /**
     * 修改企业认证信息
     */
    @FormUrlEncoded
    @POST("/api/v3.1/auth/esign/updateCompanyInfo")
    Call<BaseResult> updateCompanyInfo(@Field("companyBusinessUrl") String companyBusinessUrl,
                                       @Field("businessLicenseUrl") String businessLicenseUrl,
                                       @Field("companyName") String companyName,
                                       @Field("companyCode") String companyCode,
                                       @Field("legalPerson") String legalPerson,
                                       @Field("legalPersonCard") String legalPersonCard,
                                       @Field("legalPersonPhone") String legalPersonPhone);

}
