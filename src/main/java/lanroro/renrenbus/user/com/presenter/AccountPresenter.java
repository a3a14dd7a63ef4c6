/*
 * Wraps three Retrofit requests on one shared UserApi2 proxy and reports their results to view
 * callbacks. requestConfig fetches account info and passes the system account's money to a
 * CountdownView. requestRefund and requestCancel send order-related requests and hand the body to
 * a ServiceChargeView. Each request is enqueued, so the method returns at once and the callback
 * fires later, and every failure path shows the same network-error text.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.ComputeServiceChargeBean;
import lanroro.renrenbus.user.com.bean.MyBean;
import lanroro.renrenbus.user.com.contract.ConfigApi;
import lanroro.renrenbus.user.com.contract.CountdownView;
import lanroro.renrenbus.user.com.contract.RefundApi;
import lanroro.renrenbus.user.com.contract.ServiceChargeView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AccountPresenter implements ConfigApi, RefundApi {

    UserApi2 accountApi;
    /**
     * Holds the most recent account-info body; each response overwrites it, so with several
     * requests in flight the last one to arrive wins.
     */
    MyBean myInfo;

    public AccountPresenter() {
        // The field is still null in a new instance, so the proxy is built once per presenter and
        // reused by all three requests.
        if (accountApi == null) {
            accountApi = ApiClient.getRetrofit().create(UserApi2.class);
        }
    }


    @Override
    public void requestConfig(CountdownView callback) {
        if (accountApi != null) {
            Call<MyBean> myInfoCall = accountApi.getMyInfo();
            if (myInfoCall != null) {
                myInfoCall.enqueue(new Callback<MyBean>() {
                    @Override
                    public void onFailure(Call<MyBean> call, Throwable t) {
                        if (callback != null) {
                            callback.showMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<MyBean> call, Response<MyBean> response) {
                        myInfo = response.body();
                        // getSuccess() returns a boxed Boolean, so it is null-checked before
                        // unboxing; a missing body, a null flag or false all fall to the error
                        // branch, as does a non-2xx reply, whose body Retrofit leaves null.
                        if (myInfo != null && myInfo.getSuccess() != null && myInfo.getSuccess()) {
                            if (callback != null) {
                                // Only the system account's money reaches the view; the rest of
                                // the body stays in myInfo.
                                callback.updateCountdown(myInfo.getSysAccount().getMoney());
                            }
                        } else {
                            if (callback != null) {
                                callback.showMessage("网络错误");
                            }
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.showMessage("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.showMessage("网络错误");
            }
        }
    }

    @Override
    public void requestRefund(String orderIds, String battery, ServiceChargeView callback) {
        // The order ids and battery value go to computeServiceCharge unchanged.
        Call<ComputeServiceChargeBean> chargeBeanCall = accountApi.computeServiceCharge(orderIds, battery);
        chargeBeanCall.enqueue(new Callback<ComputeServiceChargeBean>() {
            @Override
            public void onFailure(Call<ComputeServiceChargeBean> call, Throwable t) {
                if (callback != null) {
                    callback.showError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<ComputeServiceChargeBean> call, Response<ComputeServiceChargeBean> response) {
                if (callback != null) {
                    // The body is forwarded without a success check, so showServiceCharge receives
                    // null for a non-2xx reply and must handle it.
                    callback.showServiceCharge(response.body());
                }
            }
        });
    }

    @Override
    public void requestCancel(String orderNo, String money, ServiceChargeView callback) {
        // Sends the order number and amount through withdrawWallet; the reply is a plain
        // BaseResult.
        Call<BaseResult> chargeBeanCall = accountApi.withdrawWallet(orderNo, money);
        chargeBeanCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.showError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    // As in requestRefund, a null body reaches showResult for any non-2xx reply.
                    callback.showResult(response.body());
                }
            }
        });
    }
}
