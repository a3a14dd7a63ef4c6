/*
 * Loads the recommendation poster and its link info through one RecommendApi proxy built in the
 * constructor. release clears the view reference, and every callback checks view for null before
 * touching it. Replies that arrive after release therefore skip their view updates. Toasts still
 * appear after release because they go through ToastUtil, not the view.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.RecommendPosterBean;
import lanroro.renrenbus.user.com.contract.RecommendView;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class RecommendPresenter implements ApiResult {

    private RecommendView view;
    RecommendApi api;

    public RecommendPresenter(RecommendView view) {
        if (api == null) {
            api = ApiClient.getRetrofit().create(RecommendApi.class);
        }
        this.view = view;
    }

    /**
     * After this, loadPoster must not be called, because it calls showLoading on the view before
     * enqueueing.
     */
    public void release() {
        view = null;
    }

    /**
     * Shows loading before the request; both callbacks hide it if the view is still attached. A
     * body reaches showRecommendPoster only when its success flag is non-null and true.
     */
    public void loadPoster() {
        view.showLoading();
        api.getPoster().enqueue(new Callback<RecommendPosterBean>() {
            @Override
            public void onFailure(Call<RecommendPosterBean> call, Throwable throwable) {
                showToast("网络错误");
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onResponse(Call<RecommendPosterBean> call, Response<RecommendPosterBean> response) {
                if (view != null) {
                    view.hideLoading();
                    if (response.body() != null) {
                        if (response.body().getSuccess() != null && response.body().getSuccess()) {
                            view.showRecommendPoster(response.body());
                        } else {
                            showToast(response.body().getMsg() + "");
                        }
                    }
                }
            }
        });
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * No loading indicator is shown or hidden here, and a transport failure just toasts. A
     * detached view or a null body drops the result.
     */
    public void loadRecommendInfo() {
        api.getPosterLink().enqueue(new Callback<RecommendInfoBean>() {
            @Override
            public void onFailure(Call<RecommendInfoBean> call, Throwable throwable) {
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<RecommendInfoBean> call, Response<RecommendInfoBean> response) {
                if (view != null && response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showRecommendInfo(response.body());
                    } else {
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }
}
