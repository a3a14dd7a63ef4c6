package lanroro.renrenbus.user.com.api;

import java.util.Map;

import io.reactivex.l;
import retrofit2.b_2;
import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.f;
import retrofit2.q.o;
import retrofit2.q.s;
import retrofit2.q.t;

import lanroro.renrenbus.user.com.bean.MeassageBean;
import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.bean.MessageDetailBean;
import lanroro.renrenbus.user.com.bean.MessageTypeBean;
import lanroro.renrenbus.user.com.bean.MessageUnReadBean;
import lanroro.renrenbus.user.com.bean.OrderMessageBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

/**
 * getOrderMessages and getSystemMessages call the same /api/v3/message/system route with the same
 * paging names but parse into OrderMessageBean and MeassageBean, so one response change affects
 * both. deleteSystemMessage fills the {messageId} path placeholder with a long, while
 * getMessageDetail sends messageId as a String.
 */
public interface MessageApi {
    /*
     *获取消息类型列表
     * */
    @f("/api/v3/message/system/typeList")
    l<MessageBean> getMessageTypes();

    /*
     * 根据消息id查询消息详情
     * */
    @f("/api/v3/message/system/messageDetail")
    l<MessageDetailBean> getMessageDetail(@t("messageId") String messageId);

    /*
     *查询系统消息列表
     * */
    @f("/api/v3/message/system/list")
    l<MessageTypeBean> getMessageList(@t("currentPage") int currentPage, @t("pageSize") int pageSize, @t("type") int type);

    /*
     *标记所有消息为已读
     * */
    @o("/api/v3/message/system/updateHaveRead")
    l<BaseBean> markAllRead();

    /*
     *查询未读消息的数量
     * */

    @f("/api/v3/message/system/messageCount")
    l<MessageUnReadBean> getUnreadCount();

    /*
     *修改关注公众号状态
     * */
    @e_2
    @o("/api/v3/message/system/updateWxAttention")

    l<BaseBean> updateWxAttention(@c_2("openId") String openId);

    /*
     *获取系统订单信息
     * */
    @f("/api/v3/message/system")
    l<OrderMessageBean> getOrderMessages(@t("currentPage") int currentPage, @t("pageSize") int pageSize);
    /*
     *获取系统消息
     * */

    @f("/api/v3/message/system")
    b_2<MeassageBean> getSystemMessages(@t("currentPage") int currentPage, @t("pageSize") int pageSize);

    /*
     *删除系统消息
     * */
    @o("/api/v3/message/system/delete/{messageId}")
    b_2<Map<String, Object>> deleteSystemMessage(@s("messageId") long messageId);

}
