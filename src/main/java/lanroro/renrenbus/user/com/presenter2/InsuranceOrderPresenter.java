/*
 * Fetches an insurance order's detail and submits an insurance update for an order over Retrofit,
 * reporting outcomes to an InsuranceOrderView. Both requests follow the same pattern. A body whose
 * success flag is true goes to the view, any other body has its msg shown as a toast, and a
 * transport failure toasts a fixed network error. A null body or a null view produces no output.
 */
package lanroro.renrenbus.user.com.presenter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.bean.InsuranceOrderDetailBean;
import lanroro.renrenbus.user.com.contract.InsuranceOrderView;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.net.data.ApiResult;

public class InsuranceOrderPresenter implements ApiResult {
    /**
     * Proxy for the order endpoints, created once per presenter in the constructor from the
     * Retrofit instance ApiClient returns.
     */
    OrderApi2 api;
    private InsuranceOrderView view;

    public InsuranceOrderPresenter(InsuranceOrderView view) {
        if (api == null) {
            api = ApiClient.getRetrofit().create(OrderApi2.class);
        }
        this.view = view;
    }

    public void showError(String error) {
        ToastUtil.show(error);
    }

    /**
     * 获取保险订单详情
     */
    public void loadOrderDetail(String orderId, String insuranceId) {
        view.hideLoading();
        // Retrofit runs the call asynchronously and on Android delivers the callbacks on the main
        // thread, so the view can be updated directly inside them.
        api.queryInsurancePrice(orderId, insuranceId).enqueue(new Callback<InsuranceOrderDetailBean>() {
            @Override
            public void onFailure(Call<InsuranceOrderDetailBean> call, Throwable t) {
                showError("网络错误");
            }

            @Override
            public void onResponse(Call<InsuranceOrderDetailBean> call, Response<InsuranceOrderDetailBean> response) {
                if (view != null && response.body() != null) {
                    // getSuccess returns a Boolean, so the null test guards the unboxing and a
                    // null flag counts as failure; concatenating with "" turns a null msg into the
                    // text null.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showInsuranceOrder(response.body());
                    } else {
                        showError("" + response.body().getMsg());
                    }
                }
            }
        });
    }

    public void updateOrder(String orderId, String insuranceId, String premium) {
        view.hideLoading();
        api.updateInsurance(orderId, insuranceId, premium).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                showError("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (view != null && response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        // On success the whole BaseResult goes to showBaseResult, leaving the view
                        // to read its fields.
                        view.showBaseResult(response.body());
                    } else {
                        showError("" + response.body().getMsg());
                    }
                }
            }
        });
    }
}
