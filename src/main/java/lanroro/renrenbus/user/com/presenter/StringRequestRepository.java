/*
 * Maps seven ResultRequestApi methods, one to one, onto PayApi endpoints that each take a single
 * String, and relays the outcome through ApiResultCallback. Every method builds a PayApi proxy
 * from ApiClient, enqueues the call and returns at once. A transport failure reaches onError with
 * the fixed "网络错误" (network error) message. Any HTTP response reaches onSuccess with its
 * BaseResult body, which Retrofit leaves null for non-2xx statuses. A call to onSuccess therefore
 * does not by itself mean the server accepted the request. No state is kept between calls, so the
 * methods carry no required order.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.PayApi;
import lanroro.renrenbus.user.com.contract.ApiResultCallback;
import lanroro.renrenbus.user.com.contract.ResultRequestApi;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class StringRequestRepository implements ResultRequestApi{
    /**
     * Sends str unchanged to verifyAlipayOrder. Its content and format are not checked here, so an
     * empty or null string goes out as given.
     */
    @Override
    public void requestStatus(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.verifyAlipayOrder(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // A null callback is allowed. The request still runs, and its outcome is
                // discarded.
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Reached for every HTTP status, so the callback has to handle a null body.
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Follows the same pattern as requestStatus, sending str to sureExclusiveMoney and relaying
     * the result the same way.
     */
    @Override
    public void requestDetail(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.sureExclusiveMoney(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Sends str to finishPay. A failure goes to onError, and any response body, possibly null,
     * goes to onSuccess.
     */
    @Override
    public void requestList(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.finishPay(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Sends str to sureAlipayOrder with the same failure and response handling as the methods
     * above.
     */
    @Override
    public void requestSummary(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.sureAlipayOrder(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Sends str to sureMoney. A proxy is built for this call alone and is not reused afterwards.
     */
    @Override
    public void requestRecord(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.sureMoney(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Sends str to payMargin. The outcome arrives later on the callback, not as a return value.
     */
    @Override
    public void requestCount(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.payMargin(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Sends str to endOrder. As with every method in this class, onSuccess can receive null when
     * the server answers with an error status.
     */
    @Override
    public void requestOptions(String str, final ApiResultCallback callback) {
        PayApi api = ApiClient.getRetrofit().create(PayApi.class);
        Call<BaseResult> apiCall = api.endOrder(str);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

}
