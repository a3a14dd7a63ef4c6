/*
 * Lists, adds and removes policy holders through the order API, splitting output between two
 * views. A PolicyHolderView receives each list page, while a BaseResultView shows loading for the
 * add and delete calls and receives their replies. Every reply body, even a null one, is passed to
 * a view without checking its success flag, so the views must judge the outcome themselves.
 * Transport failures toast a fixed network error.
 */
package lanroro.renrenbus.user.com.presenter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.contract.BaseResultView;
import lanroro.renrenbus.user.com.contract.PolicyHolderView;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.net.data.ApiResult;

public class PolicyHolderPresenter implements ApiResult {
    OrderApi2 api;
    /**
     * Carries the loading state and the replies of the add and delete calls; holderView only
     * receives list pages.
     */
    private BaseResultView view;
    private PolicyHolderView holderView;

    public PolicyHolderPresenter(PolicyHolderView holderView, BaseResultView view) {
        if (api == null) {
            api = ApiClient.getRetrofit().create(OrderApi2.class);
        }
        this.holderView = holderView;
        this.view = view;
    }

    public void showToast(String content) {
        ToastUtil.show(content);
    }

    public void removePolicyHolder(String id) {
        view.showLoading();
        api.deleteInsurance(id).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                showToast("网络错误");
                view.hideLoading();
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // The delete reply goes to showSuccess whatever its success flag, and may be null
                // when the response has no body.
                if (view != null) {
                    view.showSuccess(response.body());
                }
                view.hideLoading();
            }
        });
    }

    /**
     * 获取投保人列表
     */
    public void loadPolicyHolders(int page, int size) {
        // List pages show no loading indicator; page and size pass straight to the query, so the
        // caller keeps the paging state.
        api.getInsuranceInfoList(page, size).enqueue(new Callback<PolicyHolderBean>() {
            @Override
            public void onFailure(Call<PolicyHolderBean> call, Throwable t) {
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<PolicyHolderBean> call, Response<PolicyHolderBean> response) {
                if (holderView != null) {
                    // A null body, as on an unparsable or error response, is forwarded as null to
                    // showPolicyHolder.
                    holderView.showPolicyHolder(response.body());
                }
            }
        });
    }

    public void addPolicyHolder(String username, String documentTypeId, String documentNumber,
                                String mobile, String gender, String birthday, String relation) {
        view.showLoading();
        api.addInsuranceInfo(username, documentTypeId, documentNumber, mobile, gender, birthday, relation)
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        view.hideLoading();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (view != null) {
                            // The add reply, successful or not, goes to showFailure, so the view
                            // must read its success flag to tell the outcomes apart.
                            view.showFailure(response.body());
                        }
                        view.hideLoading();
                    }
                });
    }
}
