/*
 * Loads the home screen data from UserApi.getHomeInfo on an IO thread and delivers it to a
 * HomeView on the main thread. A successful HomeEntity goes to onHomeLoaded; a failed one, or a
 * transport failure, goes to onError with its message.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.contract.contracts.HomeView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class HomePresenter implements ApiResult {

    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * Takes no paging or filter arguments. Each call issues a fresh request with its own
     * subscription, so two calls give two separate deliveries to the view.
     */
    public void loadHome(Context context) {
        ApiClient.getRetrofit().create(UserApi.class)
                .getHomeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<HomeEntity>(context) {
                    @Override
                    public void onNext(HomeEntity homeEntity) {
                        if(homeEntity.isSuccess()){
                            view.onHomeLoaded(homeEntity);
                        } else {
                            view.onError(""+homeEntity.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
