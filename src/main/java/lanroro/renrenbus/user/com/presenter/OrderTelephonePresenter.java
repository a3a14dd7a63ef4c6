/*
 * Fetches the phone result for an order id through getDriverPhone and passes it to a
 * TelephoneCallback, or the network-error text if the request fails to complete.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.OrderDetailApi;
import lanroro.renrenbus.user.com.bean.OrderTelephoneResult;
import lanroro.renrenbus.user.com.contract.TelephoneCallback;
import lanroro.renrenbus.user.com.contract.TelephoneRequestApi;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderTelephonePresenter implements TelephoneRequestApi {

    /**
     * 返回车主电话
     */
    @Override
    public void requestTelephone(int orderId, TelephoneCallback callback) {
        // A fresh OrderDetailApi proxy is made for each request; nothing is stored between calls.
        Call<OrderTelephoneResult> retrofit = ApiClient.getRetrofit().create(OrderDetailApi.class).getDriverPhone(orderId);
        retrofit.enqueue(new Callback<OrderTelephoneResult>() {
            @Override
            public void onFailure(Call<OrderTelephoneResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<OrderTelephoneResult> call, Response<OrderTelephoneResult> response) {
                if (callback != null) {
                    // The body goes through unchecked, so onTelephone receives null for a non-2xx
                    // reply.
                    callback.onTelephone(response.body());
                }
            }
        });
    }
}
