/*
 * Drives the user's collection screen: it loads a page of collected items and cancels a single
 * collection. The list uses the UserApi2 service and the cancel uses the UserApi service. Both
 * requests are enqueued, and each callback hides the loading indicator and then either passes the
 * body to the view or shows a toast. The list load accepts a body only when its success flag is
 * non-null and true; otherwise it shows the server's msg.
 */
package lanroro.renrenbus.user.com.invite.stats;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.MineCollectBean;
import lanroro.renrenbus.user.com.contract.MineCollectView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class CollectPresenter implements ApiResult {


    private UserApi2 mediaApi;
    private UserApi collectApi;
    private MineCollectView view;

    public CollectPresenter(MineCollectView view) {
        if (mediaApi == null) {
            mediaApi = ApiClient.getRetrofit().create(UserApi2.class);
        }
        if (collectApi == null) {
            collectApi = ApiClient.getRetrofit().create(UserApi.class);
        }
        this.view = view;
    }

    /**
     * Shows the loading indicator before enqueueing; whichever callback fires hides it again. Any
     * non-null body goes to showCollectResult without a success check, so the view decides how to
     * present a server-side refusal.
     */
    public void cancelCollect(String collectId) {
        view.showLoading();
        collectApi.cancelCollect(collectId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                view.hideLoading();
                if (view != null) {
                    if (response.body() != null) {
                        view.showCollectResult(response.body());
                    } else {
                        showToast("网络错误");
                    }
                }
            }
        });
    }

    /**
     * Hides the loading indicator on completion but never shows it, so a caller that wants a
     * spinner shows it before calling. page and pageSize are passed to getMyCollect unchanged.
     */
    public void loadCollects(int page, int pageSize) {
        mediaApi.getMyCollect(page, pageSize).enqueue(new Callback<MineCollectBean>() {
            @Override
            public void onFailure(Call<MineCollectBean> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<MineCollectBean> call, Response<MineCollectBean> response) {
                view.hideLoading();
                // A null body gives no toast and no view update; apart from hiding the loading
                // indicator nothing happens.
                if (view != null && response.body() != null) {
                    // getSuccess returns a boxed Boolean; testing for null first sends a missing
                    // flag to the else branch instead of failing on unboxing.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showCollectList(response.body());
                    } else {
                        // Concatenating with an empty string turns a null msg into the text "null"
                        // rather than passing null to the toast.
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
