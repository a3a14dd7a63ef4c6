package lanroro.renrenbus.user.com.api;

import java.util.Map;

import retrofit2.b_2;
import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.f;
import retrofit2.q.k;
import retrofit2.q.o;
import retrofit2.q.s;
import retrofit2.q.t;

import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;

/**
 * Route strings are matched verbatim, so spellings such as order-cancle and get-cancle must stay
 * exactly as written.
 */
public interface CancelOrderApi {
    /*
 *取消不同订单接口
 * */
    @k({"App-Token:YOUR_APP_TOKEN"})
    @e_2
    @o("/api/v3.1/user/order-cancle/{id}")
    b_2<Map<String, Object>> cancelOrder(@retrofit2.q.i("Access-Token") String accessToken, @s("id") String id, @c_2("reasons") String reasons);

    /*
     *取消订单原因列表
     * */
    @k({"App-Token:YOUR_APP_TOKEN"})
    @f("/api/v3.1/user/ordercancel/list")
    b_2<CancelOrderReasonBean> listCancelReasons(@retrofit2.q.i("Access-Token") String accessToken, @t("type") int type, @t("id") long id);

    /**
     * Unlike the two calls above, this one takes no Access-Token argument, only the order id.
     */
    @k({"App-Token:YOUR_APP_TOKEN"})
    @f("/api/v3.1/user/order/get-cancle")
    b_2<Map<String, Object>> getCancelDetail(@t("id") long id);
}
