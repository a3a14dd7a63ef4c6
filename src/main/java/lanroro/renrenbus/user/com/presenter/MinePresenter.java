/*
 * Serves two requests through one RecommendApi service built in the constructor. requestMark sends
 * an appraisal list and reports a computed amount as text. requestRecommend fetches order-count
 * information and forwards the typed body as it is. requestMark reads its untyped map reply key by
 * key, turning missing values into strings or failures.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.contract.MarkCallback;
import lanroro.renrenbus.user.com.contract.RecommendCallback;
import lanroro.renrenbus.user.com.network.ApiClient;

public class MinePresenter implements lanroro.renrenbus.user.com.contract.RecommendApi {

    /**
     * This is the Retrofit interface RecommendApi from the api package, not the contract interface
     * with the same simple name that this class implements.
     */
    private RecommendApi recommendApi;

    public MinePresenter() {
        if (recommendApi == null) {
            recommendApi = ApiClient.getRetrofit().create(RecommendApi.class);
        }
    }

    /**
     * appraiseJsonList goes to calculateReward exactly as given, and the reply is read as a map of
     * keys to values rather than as a bean.
     */
    @Override
    public void requestMark(String appraiseJsonList, MarkCallback callback) {

        Call<Map<String, Object>> call = recommendApi.calculateReward(appraiseJsonList);

        call.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (callback != null) {

                    callback.onError("网络错误");
                }

            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (callback != null) {
                    if (response.body() != null) {

                        // The cast assumes the success value is a Boolean. A missing key gives
                        // null, which the check below treats as failure.
                        Boolean success = (Boolean) response.body().get("success");

                        // Built before the branch, so a missing msg becomes the text "null" when
                        // passed to onError.
                        String msg = "" + response.body().get("msg");

                        if (success != null && success) {

                            // calMoney is turned into its string form, so a numeric 12.5 in the
                            // map arrives as "12.5" and a missing key arrives as "null".
                            String calMoney = "" + response.body().get("calMoney");
                            callback.onSuccess(calMoney);

                        } else {

                            callback.onError(msg);
                        }
                    } else {

                        callback.onError("网络错误");
                    }



                }
            }
        });

    }

    @Override
    public void requestRecommend(RecommendCallback callback) {

        Call<RecommendInfoBean> call = recommendApi.getOrderCount();

        call.enqueue(new Callback<RecommendInfoBean>() {
            @Override
            public void onFailure(Call<RecommendInfoBean> call, Throwable t) {
                if (callback != null)
                    callback.onError("网络错误");
            }

            @Override
            public void onResponse(Call<RecommendInfoBean> call, Response<RecommendInfoBean> response) {
                // The body is passed on even when null, for example after a non-2xx reply, so the
                // callback has to handle null itself.
                if (callback != null)
                    callback.onRecommendInfo(response.body());
            }
        });

    }
}
