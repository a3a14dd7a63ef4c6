/*
 * Loads the payment detail of one order from OrderApi2.getOrderPayInfo and shows it on an
 * OrderPayDetailView. The call is enqueued, and each callback ends the view's loading indicator
 * before anything else. A body whose success flag is true goes to showOrderPayDetail, and every
 * other outcome becomes a toast. The constructor creates two API proxies; loadOrderPayDetail uses
 * the OrderApi2 one.
 */
package lanroro.renrenbus.user.com.presenter.orderpay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.OrderDetailApi;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.contract.order.OrderPayDetailView;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class OrderPayDetailPresenter implements ApiResult {

    private OrderPayDetailView view;

    private OrderDetailApi userApi;

    private OrderApi2 orderApi;

    public OrderPayDetailPresenter(OrderPayDetailView view) {
        if (userApi == null) {
            userApi = ApiClient.getRetrofit().create(OrderDetailApi.class);
        }
        if (orderApi == null) {
            orderApi = ApiClient.getRetrofit().create(OrderApi2.class);
        }
        this.view = view;
    }

    /**
     * orderNo is passed unchanged to getOrderPayInfo. hideLoading runs first in both callbacks, so
     * a loading indicator shown before this call is ended on failure and on any response while a
     * view is set.
     */
    public void loadOrderPayDetail(String orderNo) {
        Call<OrderPayDetailBean> call = orderApi.getOrderPayInfo(orderNo);
        call.enqueue(new Callback<OrderPayDetailBean>() {
                         @Override
                         public void onFailure(Call<OrderPayDetailBean> call, Throwable t) {
                             view.hideLoading();
                             showToast("网络错误");
                         }

                         @Override
                         public void onResponse(Call<OrderPayDetailBean> call, Response<OrderPayDetailBean> response) {
                             if (view != null) {
                                 view.hideLoading();
                             }
                             // Three cases. With no body (non-2xx or empty), a fixed toast is
                             // shown. With a body whose success flag is false, its msg is toasted.
                             // Only a successful body reaches the view.
                             if (response.body() != null) {
                                 if (response.body().getSuccess()) {
                                     view.showOrderPayDetail(response.body());
                                 } else {
                                     showToast("" + response.body().getMsg());
                                 }
                             } else {
                                 showToast("网络请求错误");
                             }
                         }
                     }

        );

    }


    /**
     * Routes every error from loadOrderPayDetail through ToastUtil instead of the view.
     */
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }


}
