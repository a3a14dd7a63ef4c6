/*
 * Backs the travel product detail screen through one UserApi proxy. It loads the product detail
 * and its share data, records an operation on the product, and sends a like or collect request.
 * Every call is enqueued. Each callback hides loading, then passes the body to the view when its
 * success flag holds, or else toasts the server's msg. showLoading runs before the detail load and
 * the operation count, but not before the share or like/collect requests.
 */
package lanroro.renrenbus.user.com.invite.stats;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.TravelProductDetailBean;
import lanroro.renrenbus.user.com.contract.TravelDetailView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class TravelDetailPresenter implements ApiResult {

    private UserApi api;
    private TravelDetailView view;

    public TravelDetailPresenter(TravelDetailView view) {
        if (api == null) {
            api = ApiClient.getRetrofit().create(UserApi.class);
        }
        this.view = view;
    }

    /**
     * productId and action are passed to countProductOperate; a reply whose success flag is
     * non-null and true goes to showCollectResult.
     */
    public void submitTravelAction(String productId, String action) {
        view.showLoading();
        api.countProductOperate(productId, action).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                view.hideLoading();
                if (view != null && response.body() != null) {
                    // The flag is a boxed Boolean, so testing null before unboxing keeps a missing
                    // flag from throwing and sends it to the toast branch.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showCollectResult(response.body());
                    } else {
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * Hides loading on completion without showing it first, so any spinner is one the caller
     * started. A null body is ignored.
     */
    public void loadShareInfo(String productId) {
        api.getProductShare(productId).enqueue(new Callback<AppletShareBean>() {
            @Override
            public void onFailure(Call<AppletShareBean> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<AppletShareBean> call, Response<AppletShareBean> response) {
                if(view!=null) view.hideLoading();
                if (response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showShareApplet(response.body());
                    } else {
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * id and companyId together select the detail record. Success is read here with isSuccess on
     * the bean, not the boxed getSuccess the other calls use.
     */
    public void loadProductDetail(String id, String companyId) {
        view.showLoading();
        api.getTravelProductDetail(id, companyId).enqueue(new Callback<TravelProductDetailBean>() {
            @Override
            public void onFailure(Call<TravelProductDetailBean> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<TravelProductDetailBean> call, Response<TravelProductDetailBean> response) {
                view.hideLoading();
                if (view != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        view.showTravelDetail(response.body());
                    } else {
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * type and orderId are forwarded unchanged. The result goes to showOpResult rather than
     * showCollectResult, so the view can tell this reply from submitTravelAction's.
     */
    public void updateOrder(String productId, String type, String orderId) {
        api.likeOrCollectProduct(productId, type, orderId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (view != null) view.hideLoading();
                if (response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showOpResult(response.body());
                    } else {
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
