/*
 * Fetches a page of suggested travel agencies through a Retrofit Call to
 * OrderApi2.getGuessYouLikeTravel and shows the body on a HomeAgencyView. The request runs
 * asynchronously through enqueue, and on Android Retrofit delivers the callback on the main
 * thread. Failures and empty bodies are shown only as a toast and never passed to the view.
 */
package lanroro.renrenbus.user.com.presenter.order;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.contract.HomeAgencyView;
import lanroro.renrenbus.user.com.contract.ReportView;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class HomeTravelAgencyPresenter implements ReportView {

    /**
     * Created once in the constructor and reused by every submitReport call on this instance.
     */
    private OrderApi2 orderApi;
    private HomeAgencyView view;

    /**
     * The field starts null on a new instance, so the API proxy is created here exactly once per
     * presenter.
     */
    public HomeTravelAgencyPresenter(HomeAgencyView view) {
        if (orderApi == null) {
            orderApi = ApiClient.getRetrofit().create(OrderApi2.class);

        }
        this.view = view;
    }

    @Override
    public void submitReport(int pageNumber, int pageSize, String cityCode, String sortType) {
        if (orderApi != null) {
            Call<HomeTravelAgencyBean> call = orderApi.getGuessYouLikeTravel(pageNumber, pageSize, cityCode, sortType);
            if (call != null) {
                call.enqueue(new Callback<HomeTravelAgencyBean>() {
                    @Override
                    public void onFailure(Call<HomeTravelAgencyBean> call, Throwable t) {
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<HomeTravelAgencyBean> call, Response<HomeTravelAgencyBean> response) {
                        // With no view, the response is dropped entirely, including an empty body,
                        // which then shows no toast. response.body() is null for a non-2xx status
                        // and is treated the same as a network failure.
                        if (view != null) {
                            if (response.body() != null) {
                                view.showHomeAgency(response.body());
                            } else {
                                showToast("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Thin wrapper so both callbacks report errors the same way through ToastUtil.
     */
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }


}
