/*
 * Loads the travel fund support record list page by page and passes it to a TravelFundDetailView
 * held since construction. A transport failure hides loading, switches the view to its empty state
 * and toasts a network error. A null body only toasts and leaves the view's current content as it
 * is.
 */
package lanroro.renrenbus.user.com.presenter.travel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.TravelFundApi;
import lanroro.renrenbus.user.com.bean.TravelFundDetailBean;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundDetailView;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 *出行支持金支持记录明细
 */
public class TravelFundDetailPresenter implements ApiResult {

    private TravelFundApi apiService;
    private TravelFundDetailView view;

    /**
     * Creates the API service from ApiClient's Retrofit instance; the view must be non-null
     * because both callbacks call it.
     */
    public TravelFundDetailPresenter(TravelFundDetailView view) {
        if (this.apiService == null)
            this.apiService = ApiClient.getRetrofit().create(TravelFundApi.class);
        this.view = view;
    }

    /**
     *支持记录列表
     */
    public void fetchTravelFundDetail(int type, int page, int pageSize) {
        // type, page and pageSize are sent as given, and any non-null body is forwarded without a
        // success check.
        apiService.getRecordList(type, page, pageSize)
                .enqueue(new Callback<TravelFundDetailBean>() {
                    @Override
                    public void onFailure(Call<TravelFundDetailBean> call, Throwable throwable) {
                        view.hideLoading();
                        view.showEmpty();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<TravelFundDetailBean> call, Response<TravelFundDetailBean> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            view.showTravelFundDetail(response.body());
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    public void showToast(String s) {
        ToastUtil.show(s);
    }
}
