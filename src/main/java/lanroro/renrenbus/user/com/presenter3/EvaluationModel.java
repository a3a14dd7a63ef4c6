/*
 * Implements two contract interfaces by issuing Retrofit calls through a UserApi2 service built
 * from ApiClient's shared Retrofit instance. Each method builds a Call and enqueues it, so the
 * response is delivered asynchronously, then routes the outcome to the view or ResultView supplied
 * by the caller. A non-null response body goes to the success method. A null body, which Retrofit
 * gives for a non-2xx reply, or a transport failure goes to an error method with a fixed message.
 * With a null view the call still runs, but its outcome is dropped.
 */
package lanroro.renrenbus.user.com.presenter3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.contract.EvaluationPresenter;
import lanroro.renrenbus.user.com.contract.MeEvaluationView;
import lanroro.renrenbus.user.com.contract.ProfileUpdatePresenter;
import lanroro.renrenbus.user.com.contract.ResultView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class EvaluationModel implements EvaluationPresenter, ProfileUpdatePresenter {

    private UserApi2 api;

    public EvaluationModel() {
        // api is always null at this point in a new instance, so the Retrofit service is created
        // on every construction.
        if (api == null) {
            api = ApiClient.getRetrofit().create(UserApi2.class);
        }
    }

    @Override
    public void loadMeEvaluation(String customerId, final MeEvaluationView view) {
        if (api != null) {
            Call<MeEvaluationBean> call = api.deleteComment(customerId);
            if (call != null) {
                call.enqueue(new Callback<MeEvaluationBean>() {
                    @Override
                    public void onFailure(Call<MeEvaluationBean> call, Throwable t) {
                        if (view != null) {
                            view.showMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<MeEvaluationBean> call, Response<MeEvaluationBean> response) {
                        if (response.body() != null) {
                            if (view != null) {
                                view.showEvaluation(response.body());
                            }
                        } else {
                            if (view != null) {
                                view.showError6("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void submitEvaluation(int page, int count, int complaint, String customerId, String shortId, final MeEvaluationView view) {
        if (api != null) {
            Call<MeEvaluationBean> call = api.getDriverScoreList(page, count, complaint,customerId);
            if (call != null) {
                call.enqueue(new Callback<MeEvaluationBean>() {
                    @Override
                    public void onFailure(Call<MeEvaluationBean> call, Throwable t) {
                        if (view != null) {
                            view.showMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<MeEvaluationBean> call, Response<MeEvaluationBean> response) {
                        if (response.body() != null) {
                            if (view != null) {
                                view.showEvaluationWithTip(response.body(), shortId);
                            }
                        } else {
                            if (view != null) {
                                view.showMessage("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void submitProfileUpdate(String shortId, String messageId, final ResultView resultView) {
        if (api != null) {
            Call<BaseResult> call = api.thumbUpComment(shortId, messageId);
            if (call != null) {
                call.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        if (resultView != null) {
                            resultView.showError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (response.body() != null) {
                            if (resultView != null) {
                                resultView.showResult(response.body());
                            }
                        } else {
                            if (resultView != null) {
                                resultView.showError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }
}
