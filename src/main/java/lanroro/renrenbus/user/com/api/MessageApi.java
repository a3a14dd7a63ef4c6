/*
 * Declares the Retrofit calls for system messages: type list, detail by id, paged list by type,
 * mark all read, unread count, attention status, order and system message pages, and delete. Every
 * method returns an RxJava Observable except getSystemMessages and deleteSystemMessage, which
 * return Call. Observable methods only work if the Retrofit instance has an RxJava call adapter,
 * and Call methods run through execute or enqueue.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import lanroro.renrenbus.user.com.bean.MeassageBean;
import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.bean.MessageDetailBean;
import lanroro.renrenbus.user.com.bean.MessageTypeBean;
import lanroro.renrenbus.user.com.bean.MessageUnReadBean;
import lanroro.renrenbus.user.com.bean.OrderMessageBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

/**
 * getOrderMessages and getSystemMessages send a GET to the same path with the same currentPage and
 * pageSize query. They differ only in the return wrapper and the target bean, so one response
 * shape is parsed into either OrderMessageBean or MeassageBean. No method here declares an
 * Access-Token header.
 */
public interface MessageApi {
    /*
     *获取消息类型列表
     * */
    @GET("/api/v3/message/system/typeList")
    Observable<MessageBean> getMessageTypes();

    /*
     * 根据消息id查询消息详情
     * */
    @GET("/api/v3/message/system/messageDetail")
    Observable<MessageDetailBean> getMessageDetail(@Query("messageId") String messageId);

    /*
     *查询系统消息列表
     * */
    @GET("/api/v3/message/system/list")
    Observable<MessageTypeBean> getMessageList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("type") int type);

    /*
     *标记所有消息为已读
     * */
    @POST("/api/v3/message/system/updateHaveRead")
    Observable<BaseBean> markAllRead();

    /*
     *查询未读消息的数量
     * */

    @GET("/api/v3/message/system/messageCount")
    Observable<MessageUnReadBean> getUnreadCount();

    /*
     *修改关注公众号状态
     * */
    @FormUrlEncoded
    @POST("/api/v3/message/system/updateWxAttention")

    Observable<BaseBean> updateWxAttention(@Field("openId") String openId);

    /*
     *获取系统订单信息
     * */
    @GET("/api/v3/message/system")
    Observable<OrderMessageBean> getOrderMessages(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);
    /*
     *获取系统消息
     * */

    @GET("/api/v3/message/system")
    Call<MeassageBean> getSystemMessages(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /*
     *删除系统消息
     * */
    @POST("/api/v3/message/system/delete/{messageId}")
    Call<Map<String, Object>> deleteSystemMessage(@Path("messageId") long messageId);

}
