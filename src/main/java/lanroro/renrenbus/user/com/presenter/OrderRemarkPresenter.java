/*
 * Fetches the labels for one order and reports them to a view that is passed with each request, so
 * one presenter can serve several views. The OrderApi2 proxy is created in the constructor, and
 * requestRemark enqueues the call. Transport failures and missing bodies both reach showError with
 * the same fixed message, not a toast.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.OrderRemarkBean;
import lanroro.renrenbus.user.com.contract.OrderRemarkApi;
import lanroro.renrenbus.user.com.contract.OrderRemarkView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderRemarkPresenter implements OrderRemarkApi {

    OrderApi2 api;

    public OrderRemarkPresenter() {
        if(api==null){
            api=ApiClient.getRetrofit().create(OrderApi2.class);
        }
    }

    /**
     * The id goes unchanged to getOrderLabels. If the view is null when the callback runs, the
     * result or error is dropped silently.
     */
    @Override
    public void requestRemark(String id, OrderRemarkView view) {
        if(api!=null){
            Call<OrderRemarkBean> remark = api.getOrderLabels(id);
            if(remark!=null){
                remark.enqueue(new Callback<OrderRemarkBean>() {
                    @Override
                    public void onFailure(Call<OrderRemarkBean> call, Throwable throwable) {
                        if(view!=null) view.showError("网络错误");
                    }

                    @Override
                    public void onResponse(Call<OrderRemarkBean> call, Response<OrderRemarkBean> response) {
                        if(view!=null){
                            if(response.body()!=null){
                                view.showRemark(response.body());
                            }else{
                                view.showError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }
}
