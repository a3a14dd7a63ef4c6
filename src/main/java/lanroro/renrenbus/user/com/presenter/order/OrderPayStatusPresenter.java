/*
 * Queries an order's payment status and payment detail by order number through OrderApi2. It
 * reports them to an OrderPayStatusCallback supplied with each call, not to a stored view. Each
 * request is an enqueued Retrofit Call, so the callback fires later on Retrofit's callback thread,
 * which is the main thread on Android. A body goes to onOrderPayStatus or onOrderPayDetail. A
 * transport failure or a null body goes to onError with the same fixed message, and a null
 * callback discards the result. The two methods are independent and either can be called first.
 */
package lanroro.renrenbus.user.com.presenter.order;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayStatusBean;
import lanroro.renrenbus.user.com.contract.OrderPayContract;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderPayStatusPresenter implements OrderPayContract.OrderPayPresenter {

    /**
     * Package-private. It is created once by the constructor and used by both request methods.
     */
    OrderApi2 orderApi;

    public OrderPayStatusPresenter() {
        if (orderApi == null) {
            orderApi = ApiClient.getRetrofit().create(OrderApi2.class);
        }
    }


    @Override
    public void requestOrderPayStatus(String orderNo, OrderPayContract.OrderPayStatusCallback callback) {
        if (orderApi != null) {
            Call<OrderPayStatusBean> call = orderApi.getOrderPayStatus(orderNo);
            if (call != null) {
                call.enqueue(new Callback<OrderPayStatusBean>() {
                    @Override
                    public void onFailure(Call<OrderPayStatusBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<OrderPayStatusBean> call, Response<OrderPayStatusBean> response) {
                        // The callback arrives with each call, so it is checked in each response
                        // handler. response.body() is null on a non-2xx status, and that case is
                        // reported like a transport failure.
                        if (callback != null) {
                            if (response.body() != null) {
                                callback.onOrderPayStatus(response.body());
                            } else {
                                callback.onError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void requestOrderPayDetail(String orderNo, OrderPayContract.OrderPayStatusCallback callback) {
        if (orderApi != null) {
            Call<OrderPayDetailBean> call = orderApi.getOrderPayInfo(orderNo);
            if (call != null) {
                call.enqueue(new Callback<OrderPayDetailBean>() {
                    @Override
                    public void onFailure(Call<OrderPayDetailBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<OrderPayDetailBean> call, Response<OrderPayDetailBean> response) {
                        // If the callback is null the body is discarded; otherwise a missing body
                        // becomes onError with the fixed message.
                        if (callback != null) {
                            if (response.body() != null) {
                                callback.onOrderPayDetail(response.body());
                            } else {
                                callback.onError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

}
