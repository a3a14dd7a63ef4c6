/*
 * Travel fund activity presenter: each public fetch or submit method sends one asynchronous
 * Retrofit call on TravelFundApi and routes the result back to the TravelFundActivityView given at
 * construction. Every callback first calls hideLoading, then either hands the body to the matching
 * view method or shows a toast. Transport failures and null bodies produce the network-error
 * toast. Endpoints whose bean exposes a success flag also toast the server message when that flag
 * is not true. The only state is the API service and the view, both set once in the constructor.
 */
package lanroro.renrenbus.user.com.presenter.travel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.TravelFundApi;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 *出行金活动
 */
public class ActivityPresenter implements ApiResult {

    /**
     * Retrofit proxy for the travel fund endpoints; every request method here enqueues through it.
     */
    private TravelFundApi apiService;
    /**
     * Receives all results; it is set once and not cleared by this class, so a late response still
     * reaches it.
     */
    private TravelFundActivityView view;

    /**
     * Builds the API service from ApiClient's Retrofit instance and stores the view, which should
     * be non-null because every callback dereferences it.
     */
    public ActivityPresenter(TravelFundActivityView view) {
        if (this.apiService == null)
            this.apiService = ApiClient.getRetrofit().create(TravelFundApi.class);
        this.view = view;
    }

    /**
     *结束活动
     */
    public void submitRequest(String sesionId) {
        // Ends the activity for the given session id; success needs a non-null Boolean true, and a
        // null or false flag toasts the server message instead.
        apiService.endActivity(sesionId)
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable throwable) {
                        // Retrofit calls onFailure for transport or conversion errors; loading is
                        // hidden before the toast so the indicator does not outlive the request.
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        view.hideLoading();
                        // Retrofit leaves body() null for non-2xx statuses, so an HTTP error
                        // reaches the else branch and shows the network-error toast.
                        if (response.body() != null) {
                            view.hideLoading();
                            // The Boolean is checked for null before unboxing, so a missing flag
                            // counts as failure instead of throwing NullPointerException.
                            if (response.body().getSuccess() != null && response.body().getSuccess()) {
                                view.showResult(response.body());
                            } else {
                                // Appending an empty string guarantees a String argument, so a
                                // null message is shown as the text "null".
                                showToast(response.body().getMsg() + "");
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    /**
     *获取活动分享图片
     */
    public void fetchSharePic(String sesionId) {
        // Requests the share picture for the session; success is read through isSuccess() rather
        // than the null-checked getSuccess() used by the other checking methods.
        apiService.getResultShare(sesionId)
                .enqueue(new Callback<SharePicBean>() {
                    @Override
                    public void onFailure(Call<SharePicBean> call, Throwable throwable) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<SharePicBean> call, Response<SharePicBean> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            if (response.body().isSuccess()) {
                                view.showSharePic(response.body());
                            } else {
                                showToast(response.body().getMsg() + "");
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    /**
     *助力进度
     */
    public void fetchHelpProgress(int page, int pageSize) {
        // Loads one page of help progress; page and pageSize go to the endpoint unchanged, so
        // callers keep the page counter.
        apiService.getHelpList(page, pageSize)
                .enqueue(new Callback<HelpProgressBean>() {
                    @Override
                    public void onFailure(Call<HelpProgressBean> call, Throwable throwable) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<HelpProgressBean> call, Response<HelpProgressBean> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            // No success check here: a body that reports a server-side failure
                            // still reaches showHelpProgress, and the view would have to read its
                            // status itself.
                            view.showHelpProgress(response.body());
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    /**
     *推荐页面信息
     */
    public void fetchRecommendInfo(String shareId) {
        // Loads the recommendation page for a share id, with the same null-guarded success check
        // as submitRequest.
        apiService.getShareInfo(shareId)
                .enqueue(new Callback<RecommendInfoBean>() {
                    @Override
                    public void onFailure(Call<RecommendInfoBean> call, Throwable throwable) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<RecommendInfoBean> call, Response<RecommendInfoBean> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            if (response.body().getSuccess() != null && response.body().getSuccess()) {
                                view.showRecommendInfo(response.body());
                            } else {
                                showToast(response.body().getMsg() + "");
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    /**
     *发起活动页面信息
     */
    public void fetchLaunchCampaign() {
        // Loads launch page data; like fetchHelpProgress, it forwards any non-null body without
        // checking success.
        apiService.launchCampaign()
                .enqueue(new Callback<LaunchCampaignBean>() {
                    @Override
                    public void onFailure(Call<LaunchCampaignBean> call, Throwable throwable) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<LaunchCampaignBean> call, Response<LaunchCampaignBean> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            view.showLaunchCampaign(response.body());
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    /**
     *活动信息
     */
    public void fetchTravelFundActivity() {
        // Loads the activity info and forwards any non-null body to showActivity without a success
        // check.
        apiService.getActivityInfo()
                .enqueue(new Callback<TravelFundActivityBean>() {
                    @Override
                    public void onFailure(Call<TravelFundActivityBean> call, Throwable throwable) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<TravelFundActivityBean> call, Response<TravelFundActivityBean> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            view.showActivity(response.body());
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }

    /**
     * Thin wrapper so every callback here shows messages the same way, through ToastUtil.
     */
    public void showToast(String s) {
        ToastUtil.show(s);
    }

    /**
     *提取至余额
     */
    public void fetchBaseResult() {
        // Moves the fund into the balance through extractPrice; it reports through the same
        // showResult as submitRequest, so the view cannot tell the two results apart by method
        // alone.
        apiService.extractPrice()
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable throwable) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        view.hideLoading();
                        if (response.body() != null) {
                            view.hideLoading();
                            if (response.body().getSuccess() != null && response.body().getSuccess()) {
                                view.showResult(response.body());
                            } else {
                                showToast(response.body().getMsg() + "");
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
    }
}
