/*
 * Submits order cancellations and loads the reasons a user can choose from, both through a
 * CancelOrderApi service created in the constructor. Each method starts one asynchronous call and
 * hands the raw body to the callback. Only transport failures are reported through onError; HTTP
 * error replies arrive as a null body.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.CancelOrderApi;
import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;
import lanroro.renrenbus.user.com.contract.CancelReasonCallback;
import lanroro.renrenbus.user.com.contract.ReasonApi;
import lanroro.renrenbus.user.com.contract.ReasonCallback;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderPresenter implements ReasonApi {

    CancelOrderApi orderService;

    public OrderPresenter() {
        orderService = ApiClient.getRetrofit().create(CancelOrderApi.class);

    }


    /**
     * token, reasonId and reason go to cancelOrder unchanged, and the reply is an untyped map that
     * the callback must interpret.
     */
    @Override
    public void submitCancelReason(String token, String reasonId, String reason, ReasonCallback callback) {

        // If the service or the call is null, the method returns without ever invoking the
        // callback.
        if (orderService != null) {

            Call<Map<String, Object>> call = orderService.cancelOrder(token, reasonId, reason);

            if (call != null) {

                call.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (callback != null)
                            callback.onError("网络错误");
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        // A non-2xx reply gives a null body, which is forwarded like any other
                        // body rather than reported as an error.
                        if (callback != null)
                            callback.onResponse(response.body());
                    }
                });
            }

        }


    }


    /**
     * status and type are passed straight to listCancelReasons, and the reasons arrive through
     * onReasons as a CancelOrderReasonBean, possibly null.
     */
    @Override
    public void loadCancelReasons(String token, int status, long type, CancelReasonCallback callback) {

        if (orderService != null) {

            Call<CancelOrderReasonBean> call = orderService.listCancelReasons(token, status, type);

            if (call != null)
                call.enqueue(new Callback<CancelOrderReasonBean>() {
                    @Override
                    public void onFailure(Call<CancelOrderReasonBean> call, Throwable t) {
                        if (callback != null)
                            callback.onError("网络错误");
                    }

                    @Override
                    public void onResponse(Call<CancelOrderReasonBean> call, Response<CancelOrderReasonBean> response) {
                        if (callback != null)
                            callback.onReasons(response.body());
                    }
                });

        }
    }
}
